// Stand-in for the client library's IFSFileOutputStream (com.ibm.as400.access): a java.io.OutputStream
// that creates, replaces or appends to a file in the integrated file system (IFS) of a remote system:
// the real file below the stand-in system's "ifs" folder (RemoteSystem); a new file is owned by the
// signed-on user. The share option is not used; locks do nothing.
package com.ibm.as400.access;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class IFSFileOutputStream extends OutputStream
{
  private OutputStream m_out;

  // Opens the file for writing, sharing it as shareOption says; append false replaces its contents.
  public IFSFileOutputStream(AS400 system, IFSFile file, int shareOption, boolean append) throws IOException
  {
    RemoteSystem remote = system.system();
    File real = remote.file(file.getAbsolutePath());
    if (real.isDirectory() || !real.getParentFile().isDirectory())
    {
      throw new FileNotFoundException("IFS file " + file.getAbsolutePath() + " cannot be written on "
                                      + remote.getName() + ": it is a directory or its directory does not exist");
    }
    boolean created = !real.exists();
    m_out = new FileOutputStream(real, append);
    if (created)
    {
      remote.created(real, system.getUserId());
    }
  }

  // Opens the file, on its own system, for writing; its contents are replaced (no share option given).
  public IFSFileOutputStream(IFSFile file) throws IOException
  {
    this(file.getSystem(), file, 0, false);
  }

  public void write(int b) throws IOException
  {
    m_out.write(b);
  }

  public void write(byte[] buffer, int offset, int length) throws IOException
  {
    m_out.write(buffer, offset, length);
  }

  public void flush() throws IOException
  {
    m_out.flush();
  }

  public void close() throws IOException
  {
    m_out.close();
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
