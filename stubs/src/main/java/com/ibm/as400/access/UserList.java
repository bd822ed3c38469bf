// Stand-in for the client library's UserList (com.ibm.as400.access): the user and group profiles of a
// remote system that match a selection (profile kind such as "*USER", "*GROUP" or "*MEMBER", a group
// such as "*NONE", "*NOGROUP" or a group name, and a profile name filter such as "*ALL"). Until the
// stand-in remote system exists it keeps the values it is given and finds no profile.
package com.ibm.as400.access;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;

public class UserList
{
  private static final String ALL_PROFILES = "*ALL";

  private AS400 m_system;
  private String m_userInfo;
  private String m_groupInfo;
  private String m_profileFilter;
  private User[] m_users;

  // The selected profiles of every name.
  public UserList(AS400 system, String userInfo, String groupInfo)
  {
    this(system, userInfo, groupInfo, ALL_PROFILES);
  }

  public UserList(AS400 system, String userInfo, String groupInfo, String profileFilter)
  {
    m_system = system;
    m_userInfo = userInfo;
    m_groupInfo = groupInfo;
    m_profileFilter = profileFilter;
    m_users = new User[0];
  }

  // Reads the selected profiles from the system.
  public void load() throws IOException
  {
    m_users = new User[0];
  }

  // The number of profiles load() found.
  public int getLength()
  {
    return m_users.length;
  }

  // The profiles load() found.
  public Enumeration<User> getUsers() throws IOException
  {
    return Collections.enumeration(Arrays.asList(m_users.clone()));
  }

  // Loads the list and gives length profiles from index start; length -1 gives all from start,
  // so getUsers(-1, 0) gives every selected profile.
  public User[] getUsers(int length, int start) throws IOException
  {
    load();
    int from = Math.max(0, Math.min(start, m_users.length));
    int to = (length < 0) ? m_users.length : Math.min(m_users.length, from + length);
    User[] users = new User[to - from];
    System.arraycopy(m_users, from, users, 0, users.length);
    return users;
  }

  public void close()
  {
  }
}
