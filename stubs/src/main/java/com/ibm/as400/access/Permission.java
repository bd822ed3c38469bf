// Stand-in for the client library's Permission (com.ibm.as400.access): the owner and the users'
// authorities of an object in the integrated file system (IFS) of a remote system, changed here and
// sent to the system by commit(). Until the stand-in remote system exists it keeps the values it is
// given and commit() fails with an IOException.
package com.ibm.as400.access;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class Permission
{
  private IFSFile m_file;
  private String m_owner;
  private boolean m_revokeOldAuthority;
  private Map<String, RootPermission> m_userPermissions;

  public Permission(IFSFile file)
  {
    m_file = file;
    m_owner = null;
    m_revokeOldAuthority = false;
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

  // Gives the object to a new owner at commit(); revokeOldAuthority drops the old owner's authority.
  public void setOwner(String owner, boolean revokeOldAuthority)
  {
    m_owner = owner;
    m_revokeOldAuthority = revokeOldAuthority;
  }

  // Sends the changed owner and authorities to the system.
  public void commit() throws IOException
  {
    throw new IOException("Cannot change the authorities of " + m_file.getAbsolutePath()
                          + ": the stand-in remote system is not implemented yet");
  }
}
