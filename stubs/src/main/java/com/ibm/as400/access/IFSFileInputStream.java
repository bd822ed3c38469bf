// Stand-in for the client library's IFSFileInputStream (com.ibm.as400.access): a java.io.InputStream
// over the bytes of a file in the integrated file system (IFS) of a remote system. Until the stand-in
// remote system exists it keeps the values it is given and reading fails with an IOException.
package com.ibm.as400.access;

import java.io.IOException;
import java.io.InputStream;

public class IFSFileInputStream extends InputStream
{
  private AS400 m_system;
  private IFSFile m_file;
  private int m_shareOption;

  // Opens the file for reading, sharing it with others as shareOption says.
  public IFSFileInputStream(AS400 system, IFSFile file, int shareOption) throws IOException
  {
    m_system = system;
    m_file = file;
    m_shareOption = shareOption;
  }

  // Opens the file, on its own system, for reading (no share option given).
  public IFSFileInputStream(IFSFile file) throws IOException
  {
    this(file.getSystem(), file, 0);
  }

  public int read() throws IOException
  {
    throw new IOException("Cannot read " + m_file.getAbsolutePath()
                          + ": the stand-in remote system is not implemented yet");
  }

  // Locks length bytes of the file; the key unlocks them.
  public IFSKey lock(int length)
  {
    return new IFSKey(length);
  }

  public void unlock(IFSKey key)
  {
  }
}
