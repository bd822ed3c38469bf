// Stand-in for the client library's IFSJavaFile (com.ibm.as400.access): a java.io.File-like name of
// a file or directory in the integrated file system (IFS) of a remote system; its members declare
// no checked exception. Until the stand-in remote system exists it keeps its system and path and
// answers as for an empty file system.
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
    return false;
  }

  public boolean isFile()
  {
    return false;
  }

  public boolean isDirectory()
  {
    return false;
  }

  // The names of the directory's entries; null when this is not a directory.
  public String[] list()
  {
    return null;
  }

  // Creates this directory (one level); true when it was created.
  public boolean mkdir()
  {
    return false;
  }

  // Deletes this file or empty directory; true when it was deleted.
  public boolean delete()
  {
    return false;
  }
}
