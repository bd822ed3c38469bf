// Stand-in for the client library's QSYSObjectPathName (com.ibm.as400.access): the IFS path name of
// an object in a library of the remote system's QSYS library file system.
package com.ibm.as400.access;

import java.util.Locale;

public class QSYSObjectPathName
{
  private static final String ROOT = "/QSYS.LIB";
  private static final String SYSTEM_LIBRARY = "QSYS";

  private String m_library;
  private String m_object;
  private String m_type;

  // Object object of type type (such as "PGM" or "SRVPGM") in library library; names are uppercased.
  public QSYSObjectPathName(String library, String object, String type)
  {
    m_library = upper(library, "library");
    m_object = upper(object, "object");
    m_type = upper(type, "type");
  }

  // "/QSYS.LIB/OBJ.TYPE" for library QSYS, "/QSYS.LIB/LIB.LIB/OBJ.TYPE" otherwise.
  public String getPath()
  {
    String objectPart = "/" + m_object + "." + m_type;
    if (m_library.equals(SYSTEM_LIBRARY))
    {
      return ROOT + objectPart;
    }
    return ROOT + "/" + m_library + ".LIB" + objectPart;
  }

  private static String upper(String name, String what)
  {
    if (name == null)
    {
      throw new NullPointerException("QSYSObjectPathName: " + what + " is null");
    }
    return name.trim().toUpperCase(Locale.ROOT);
  }
}
