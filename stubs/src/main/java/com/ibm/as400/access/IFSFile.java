// Stand-in for the client library's IFSFile (com.ibm.as400.access): a file or directory in the
// integrated file system (IFS) of a remote system, named by its path. It works on the real files below
// the stand-in system's "ifs" folder (RemoteSystem), signing on at first use: rename fails when the
// target exists and delete fails for a directory that is not empty.
package com.ibm.as400.access;

import java.io.IOException;

public class IFSFile
{
  private AS400 m_system;
  private String m_path;

  public IFSFile(AS400 system, String path)
  {
    m_system = system;
    m_path = normalize(path);
  }

  // The entry name in the directory path ("" names the directory itself).
  public IFSFile(AS400 system, String directory, String name)
  {
    m_system = system;
    m_path = join(directory, name);
  }

  // The entry name in the directory ("" names the directory itself).
  public IFSFile(AS400 system, IFSFile directory, String name)
  {
    m_system = system;
    m_path = join(directory.getAbsolutePath(), name);
  }

  public AS400 getSystem()
  {
    return m_system;
  }

  public String getAbsolutePath()
  {
    return m_path;
  }

  // The path of the directory that holds this entry; null for the root.
  public String getParent()
  {
    return parentOf(m_path);
  }

  // True for an existing file or directory.
  public boolean exists() throws IOException
  {
    return file().exists();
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
    return mkdir(m_system, m_path);
  }

  // Deletes this file or empty directory; true when it was deleted.
  public boolean delete() throws IOException
  {
    return m_system.system().delete(m_path);
  }

  // Renames this entry to the target's path; true when it was renamed, false when the target exists.
  public boolean renameTo(IFSFile target)
  {
    try
    {
      return m_system.system().rename(m_path, target.getAbsolutePath());
    }
    catch (IOException e)
    {
      return false;
    }
  }

  // The real file of this entry on the signed-on system.
  private java.io.File file()
  {
    return file(m_system, m_path);
  }

  // --- Helpers shared with IFSJavaFile and the IFS streams ---

  // The real file of an IFS path on the system, signing on first.
  static java.io.File file(AS400 system, String path)
  {
    return system.system().file(path);
  }

  // Makes the directory of an IFS path (one level), owned by the signed-on user.
  static boolean mkdir(AS400 system, String path)
  {
    try
    {
      return system.system().mkdir(path, system.getUserId());
    }
    catch (IOException e)
    {
      return false;
    }
  }

  // The path without trailing "/" (except for the root "/"); null is taken as "".
  static String normalize(String path)
  {
    String normalized = (path == null) ? "" : path;
    while (normalized.length() > 1 && normalized.endsWith("/"))
    {
      normalized = normalized.substring(0, normalized.length() - 1);
    }
    return normalized;
  }

  // The path of the entry name in the directory path; "" or null as name gives the directory.
  static String join(String directory, String name)
  {
    String dir = normalize(directory);
    if (name == null || name.length() == 0)
    {
      return dir;
    }
    return dir.endsWith("/") ? dir + name : dir + "/" + name;
  }

  // The directory part of path; null when path has none (the root or a bare name).
  static String parentOf(String path)
  {
    int slash = path.lastIndexOf('/');
    if (slash < 0 || path.equals("/"))
    {
      return null;
    }
    return (slash == 0) ? "/" : path.substring(0, slash);
  }
}
