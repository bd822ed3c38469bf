// Stand-in for the client library's Permission (com.ibm.as400.access): the owner and the users'
// authorities of an object in the integrated file system (IFS) of a remote system, changed here and
// sent to the system by commit(). The stand-in system (RemoteSystem) keeps the owner and the *PUBLIC
// authority; commit() fails for an object that does not exist or an owner that is no profile.
package com.ibm.as400.access;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Permission
{
  private static final String PUBLIC = "*PUBLIC";
  private static final List<String> DATA_AUTHORITIES =
    Arrays.asList("*RWX", "*RW", "*RX", "*WX", "*R", "*W", "*X", "*EXCLUDE", "*NONE");

  private IFSFile m_file;
  private String m_owner;
  private Map<String, RootPermission> m_userPermissions;

  public Permission(IFSFile file)
  {
    m_file = file;
    m_owner = null;
    m_userPermissions = new LinkedHashMap<String, RootPermission>();
  }

  // The authority of a user profile (or "*PUBLIC") to the object, to be changed before commit().
  public RootPermission getUserPermission(String userProfileName)
  {
    RootPermission permission = m_userPermissions.get(userProfileName);
    if (permission == null)
    {
      permission = new RootPermission(userProfileName);
      m_userPermissions.put(userProfileName, permission);
    }
    return permission;
  }

  // Gives the object to a new owner at commit(); the old owner's authority is not kept either way.
  public void setOwner(String owner, boolean revokeOldAuthority)
  {
    m_owner = owner;
  }

  // Sends the changed owner and *PUBLIC authority to the system.
  public void commit() throws IOException
  {
    RootPermission permission = m_userPermissions.get(PUBLIC);
    for (String user : m_userPermissions.keySet())
    {
      if (!user.equals(PUBLIC))
      {
        throw new IOException("The authority of " + user + " to " + m_file.getAbsolutePath()
                              + " cannot be kept: the stand-in system keeps only the owner and *PUBLIC");
      }
    }
    String data = (permission == null) ? null : permission.getDataAuthority();
    if (data != null && !DATA_AUTHORITIES.contains(data))
    {
      throw new IOException("Data authority " + data + " is not valid");
    }
    m_file.getSystem().system().setAuthority(m_file.getAbsolutePath(), m_owner, data,
                                             (permission == null) ? null : permission.getObjectAuthorities());
  }
}
