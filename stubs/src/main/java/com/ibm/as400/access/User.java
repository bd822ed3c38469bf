// Stand-in for the client library's User (com.ibm.as400.access): a user or group profile on a remote
// system, named when made and read from the system by its getters. Until the stand-in remote system
// exists it keeps the values it is given and knows no profile: its getters fail with an IOException.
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
    throw notFound();
  }

  // The profile's special authorities, such as "*ALLOBJ" and "*SECADM".
  public String[] getSpecialAuthority() throws IOException
  {
    throw notFound();
  }

  public boolean isGroupHasMember() throws IOException
  {
    throw notFound();
  }

  private IOException notFound()
  {
    return new IOException("User profile " + m_name
                           + " not found: the stand-in remote system is not implemented yet");
  }
}
