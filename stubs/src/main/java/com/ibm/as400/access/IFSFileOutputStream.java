// Stand-in for the client library's IFSFileOutputStream (com.ibm.as400.access): a java.io.OutputStream
// that creates, replaces or appends to a file in the integrated file system (IFS) of a remote system.
// Until the stand-in remote system exists it keeps the values it is given and writing fails with an
// IOException.
package com.ibm.as400.access;

import java.io.IOException;
import java.io.OutputStream;

public class IFSFileOutputStream extends OutputStream
{
  private AS400 m_system;
  private IFSFile m_file;
  private int m_shareOption;
  private boolean m_append;

  // Opens the file for writing, sharing it as shareOption says; append false replaces its contents.
  public IFSFileOutputStream(AS400 system, IFSFile file, int shareOption, boolean append) throws IOException
  {
    m_system = system;
    m_file = file;
    m_shareOption = shareOption;
    m_append = append;
  }

  // Opens the file, on its own system, for writing; its contents are replaced (no share option given).
  public IFSFileOutputStream(IFSFile file) throws IOException
  {
    this(file.getSystem(), file, 0, false);
  }

  public void write(int b) throws IOException
  {
    throw new IOException("Cannot write " + m_file.getAbsolutePath()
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
