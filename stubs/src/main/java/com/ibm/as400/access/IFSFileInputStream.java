// Stand-in for the client library's IFSFileInputStream (com.ibm.as400.access): a java.io.InputStream
// over the bytes of a file in the integrated file system (IFS) of a remote system: the real file below
// the stand-in system's "ifs" folder (RemoteSystem). The share option is not used; locks do nothing.
package com.ibm.as400.access;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class IFSFileInputStream extends InputStream
{
  private InputStream m_in;

  // Opens the file for reading, sharing it with others as shareOption says.
  public IFSFileInputStream(AS400 system, IFSFile file, int shareOption) throws IOException
  {
    File real = IFSFile.file(system, file.getAbsolutePath());
    if (!real.isFile())
    {
      throw new FileNotFoundException("IFS file " + file.getAbsolutePath() + " not found on "
                                      + system.getSystemName());
    }
    m_in = new FileInputStream(real);
  }

  // Opens the file, on its own system, for reading (no share option given).
  public IFSFileInputStream(IFSFile file) throws IOException
  {
    this(file.getSystem(), file, 0);
  }

  public int read() throws IOException
  {
    return m_in.read();
  }

  // Reads until length bytes are read or the file ends.
  public int read(byte[] buffer, int offset, int length) throws IOException
  {
    int done = 0;
    while (done < length)
    {
      int read = m_in.read(buffer, offset + done, length - done);
      if (read < 0)
      {
        return (done == 0) ? -1 : done;
      }
      done += read;
    }
    return done;
  }

  // The number of bytes left to read.
  public int available() throws IOException
  {
    return m_in.available();
  }

  public void close() throws IOException
  {
    m_in.close();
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
