// Stand-in for the client library's User (com.ibm.as400.access): a user or group profile on a remote
// system, named when made; its getters sign on at first use and read the profile from the stand-in
// system (RemoteSystem). A profile that does not exist makes them fail with an IOException.
package com.ibm.as400.access;

import java.io.IOException;

public class User
{
  private AS400 m_system;
  private String m_name;

  public User(AS400 system, String name)
  {
    m_system = system;
    m_name = name;
  }

  // The profile's name, as given.
  public String getName()
  {
    return m_name;
  }

  // The profile's group profile, "*NONE" when it has none.
  public String getGroupProfileName() throws IOException
  {
    return profile().m_groupName;
  }

  // The profile's special authorities, such as "*ALLOBJ" and "*SECADM".
  public String[] getSpecialAuthority() throws IOException
  {
    return profile().m_specialAuthorities.toArray(new String[0]);
  }

  // True for a group profile that has members.
  public boolean isGroupHasMember() throws IOException
  {
    RemoteSystem.Profile group = profile();
    for (RemoteSystem.Profile profile : m_system.system().profiles().values())
    {
      if (group.m_isGroup && profile.m_groupName.equals(group.m_name))
      {
        return true;
      }
    }
    return false;
  }

  private RemoteSystem.Profile profile() throws IOException
  {
    // Reads the profile anew on every call, unlike the library's User, which keeps what it first
    // read.
    RemoteSystem system = m_system.system();
    RemoteSystem.Profile profile = system.profile(m_name);
    if (profile == null)
    {
      throw new IOException("User profile " + m_name + " not found on " + system.getName());
    }
    return profile;
  }
}
