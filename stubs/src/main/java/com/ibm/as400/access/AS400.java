// Stand-in for the client library's AS400 system object (com.ibm.as400.access): one remote system
// and the user who signs on to it. For now it only keeps the values it is given; sign-on and the
// connection come with the stand-in remote system.
package com.ibm.as400.access;

import java.beans.PropertyVetoException;

public class AS400
{
  // Release level reported by getVersion()/getRelease() (the project picks its newest formats for it).
  private static final int VERSION = 5;
  private static final int RELEASE = 4;

  private String m_systemName;
  private String m_userId;
  private String m_password;
  private boolean m_guiAvailable;
  private boolean m_connected;
  private SignonHandlerAdapter m_signonHandler;

  // A system object with no system name and no user yet.
  public AS400()
  {
    this("");
  }

  // A system object for the named system, with no user yet.
  public AS400(String systemName)
  {
    m_systemName = nonNull(systemName);
    m_userId = "";
    m_password = "";
    m_guiAvailable = true;
    m_connected = false;
    m_signonHandler = null;
  }

  // The system's name; "" when none was given, never null.
  public String getSystemName()
  {
    return m_systemName;
  }

  // The signed-on user profile; "" when none was given, never null.
  public String getUserId()
  {
    return m_userId;
  }

  public int getVersion()
  {
    return VERSION;
  }

  public int getRelease()
  {
    return RELEASE;
  }

  public boolean isConnected()
  {
    return m_connected;
  }

  // Whether the user may be asked for missing or wrong sign-on values.
  public boolean isGuiAvailable()
  {
    return m_guiAvailable;
  }

  public void setGuiAvailable(boolean guiAvailable) throws PropertyVetoException
  {
    m_guiAvailable = guiAvailable;
  }

  public void setSystemName(String systemName) throws PropertyVetoException
  {
    m_systemName = nonNull(systemName);
  }

  public void setUserId(String userId) throws PropertyVetoException
  {
    m_userId = nonNull(userId);
  }

  public void setPassword(String password) throws PropertyVetoException
  {
    m_password = nonNull(password);
  }

  // The handler asked for missing or wrong sign-on values (null: ask on the console).
  public void setSignonHandler(SignonHandlerAdapter handler)
  {
    m_signonHandler = handler;
  }

  private static String nonNull(String value)
  {
    return (value == null) ? "" : value;
  }
}
