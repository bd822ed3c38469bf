// Stand-in for the client library's UserList (com.ibm.as400.access): the user and group profiles of a
// remote system that match a selection (profile kind such as "*USER", "*GROUP" or "*MEMBER", a group
// such as "*NONE", "*NOGROUP" or a group name, and a profile name filter such as "*ALL" or "ABC*"),
// read from the stand-in system (RemoteSystem) after signing on, sorted by name.
package com.ibm.as400.access;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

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

  // Reads the selected profiles from the system: *USER (no group profiles), *GROUP, *MEMBER of
  // *NOGROUP or of a group, or *ALL.
  public void load() throws IOException
  {
    RemoteSystem system = m_system.system();
    if (!Arrays.asList("*USER", "*GROUP", "*MEMBER", "*ALL").contains(m_userInfo))
    {
      throw new IOException("User information " + m_userInfo + " is not valid");
    }
    // The group profile that members must have (*NONE for *NOGROUP); null when any will do.
    String group = !m_userInfo.equals("*MEMBER") ? null
                 : m_groupInfo.equals("*NOGROUP") ? "*NONE" : m_groupInfo.trim().toUpperCase(Locale.ROOT);
    if (group != null && !group.equals("*NONE") && (system.profile(group) == null || !system.profile(group).m_isGroup))
    {
      throw new IOException("Group profile " + m_groupInfo + " not found on " + system.getName());
    }
    String filter = m_profileFilter.trim().toUpperCase(Locale.ROOT);
    List<User> users = new ArrayList<User>();
    for (RemoteSystem.Profile p : new TreeMap<String, RemoteSystem.Profile>(system.profiles()).values())
    {
      boolean selected = m_userInfo.equals("*ALL")
                      || (m_userInfo.equals("*GROUP") ? p.m_isGroup : !p.m_isGroup)
                         && (group == null || p.m_groupName.equals(group));
      boolean named = filter.equals(ALL_PROFILES) || p.m_name.equals(filter)
                   || (filter.endsWith("*") && p.m_name.startsWith(filter.substring(0, filter.length() - 1)));
      if (selected && named)
      {
        users.add(new User(m_system, p.m_name));
      }
    }
    m_users = users.toArray(new User[0]);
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

  /**
   * Does nothing here, unlike the library, whose close() releases the list held open on the
   * system.
   */
  public void close()
  {
  }
}
