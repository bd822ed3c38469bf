// Stand-in for the client library's RootPermission (com.ibm.as400.access): one user profile's (or
// *PUBLIC's) authority to an object in the integrated file system (IFS), as got from
// Permission.getUserPermission(); it keeps the values it is given until Permission.commit().
package com.ibm.as400.access;

public class RootPermission
{
  private String m_userProfileName;
  private String m_dataAuthority;
  private boolean m_alter;
  private boolean m_existence;
  private boolean m_management;
  private boolean m_reference;

  // Only Permission makes these.
  RootPermission(String userProfileName)
  {
    m_userProfileName = userProfileName;
    m_dataAuthority = "*NONE";
    m_alter = false;
    m_existence = false;
    m_management = false;
    m_reference = false;
  }

  // The data authority, such as "*R", "*RX" or "*RWX".
  public void setDataAuthority(String dataAuthority)
  {
    m_dataAuthority = dataAuthority;
  }

  public void setAlter(boolean alter)
  {
    m_alter = alter;
  }

  public void setExistence(boolean existence)
  {
    m_existence = existence;
  }

  public void setManagement(boolean management)
  {
    m_management = management;
  }

  public void setReference(boolean reference)
  {
    m_reference = reference;
  }

  String getDataAuthority()
  {
    return m_dataAuthority;
  }

  // The object authorities given, such as "*OBJEXIST,*OBJREF"; "*NONE" for none.
  String getObjectAuthorities()
  {
    String authorities = (m_alter ? ",*OBJALTER" : "") + (m_existence ? ",*OBJEXIST" : "")
                       + (m_management ? ",*OBJMGT" : "") + (m_reference ? ",*OBJREF" : "");
    return authorities.isEmpty() ? "*NONE" : authorities.substring(1);
  }
}
