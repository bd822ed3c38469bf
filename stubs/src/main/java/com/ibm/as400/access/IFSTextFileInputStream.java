// Stand-in for the client library's IFSTextFileInputStream (com.ibm.as400.access): reads a text file
// in the integrated file system (IFS) of a remote system as Strings. Until the stand-in remote system
// exists it keeps the file it is given and reading fails with an IOException.
package com.ibm.as400.access;

import java.io.IOException;

public class IFSTextFileInputStream
{
  private IFSFile m_file;

  // Opens the file, on its own system, for reading.
  public IFSTextFileInputStream(IFSFile file) throws IOException
  {
    m_file = file;
  }

  // The number of characters left to read.
  public int available() throws IOException
  {
    return 0;
  }

  // The next length characters of the file.
  public String read(int length) throws IOException
  {
    throw new IOException("Cannot read " + m_file.getAbsolutePath()
                          + ": the stand-in remote system is not implemented yet");
  }

  public void close() throws IOException
  {
  }
}
