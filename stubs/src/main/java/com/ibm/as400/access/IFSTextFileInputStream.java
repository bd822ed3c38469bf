// Stand-in for the client library's IFSTextFileInputStream (com.ibm.as400.access): reads a text file
// in the integrated file system (IFS) of a remote system as Strings: the real file below the stand-in
// system's "ifs" folder (RemoteSystem), decoded with the JVM's default charset.
package com.ibm.as400.access;

import java.io.IOException;

public class IFSTextFileInputStream
{
  private String m_text;
  private int m_position;

  // Opens the file, on its own system, for reading.
  public IFSTextFileInputStream(IFSFile file) throws IOException
  {
    IFSFileInputStream in = new IFSFileInputStream(file);
    try
    {
      m_text = new String(in.readAllBytes());
    }
    finally
    {
      in.close();
    }
    m_position = 0;
  }

  // The number of bytes left to read.
  public int available() throws IOException
  {
    return m_text.substring(m_position).getBytes().length;
  }

  // The next length characters of the file (fewer at its end).
  public String read(int length) throws IOException
  {
    int end = Math.min(m_text.length(), m_position + Math.max(0, length));
    String text = m_text.substring(m_position, end);
    m_position = end;
    return text;
  }

  /**
   * The constructor has already read the whole file and closed it, so there is nothing left to
   * release.
   */
  public void close() throws IOException
  {
  }
}
