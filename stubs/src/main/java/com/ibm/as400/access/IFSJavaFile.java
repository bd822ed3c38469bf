// Stand-in for the client library's IFSJavaFile (com.ibm.as400.access): a java.io.File-like name of
// a file or directory in the integrated file system (IFS) of a remote system; its members declare
// no checked exception. It works like IFSFile on the real files below the stand-in system's "ifs"
// folder, signing on at first use (a given-up sign-on throws java.lang.SecurityException).
package com.ibm.as400.access;

public class IFSJavaFile
{
  private AS400 m_system;
  private String m_path;

  // The entry name in the directory path ("" names the directory itself).
  public IFSJavaFile(AS400 system, String directory, String name)
  {
    m_system = system;
    m_path = IFSFile.join(directory, name);
  }

  // The entry name in the directory, on the directory's system.
  public IFSJavaFile(IFSJavaFile directory, String name)
  {
    m_system = directory.m_system;
    m_path = IFSFile.join(directory.getAbsolutePath(), name);
  }

  public String getAbsolutePath()
  {
    return m_path;
  }

  // True for an existing file or directory.
  public boolean exists()
  {
    return file().exists();
  }

  public boolean isFile()
  {
    return file().isFile();
  }

  public boolean isDirectory()
  {
    return file().isDirectory();
  }

  // The names of the directory's entries; null when this is not a directory.
  public String[] list()
  {
    return RemoteSystem.list(file());
  }

  // Creates this directory (one level); true when it was created.
  public boolean mkdir()
  {
    return IFSFile.mkdir(m_system, m_path);
  }

  // Deletes this file or empty directory; true when it was deleted.
  public boolean delete()
  {
    try
    {
      return m_system.system().delete(m_path);
    }
    catch (java.io.IOException e)
    {
      return false;
    }
  }

  // The real file of this entry on the signed-on system.
  private java.io.File file()
  {
    return IFSFile.file(m_system, m_path);
  }
}
