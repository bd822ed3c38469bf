// Stand-in for the client library's AS400 system object (com.ibm.as400.access): one remote system
// and the user who signs on to it. At first use (a program call, IFS or profile access) it signs on
// to the stand-in system (RemoteSystem): the system must exist and the user and password must match
// one of its profiles. Missing or wrong values go to the sign-on handler when one is set (true: retry
// with the values it set; false: java.lang.SecurityException), else they are asked on the console.
package com.ibm.as400.access;

import com.ibm.ui.framework.ConsoleInput;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Locale;

public class AS400
{
  // Release level reported by getVersion()/getRelease() (the project picks its newest formats for it).
  private static final int VERSION = 5;
  private static final int RELEASE = 4;
  // Sign-on gives up after this many wrong values (missing ones are asked for until the input ends).
  private static final int MAX_TRIES = 5;
  private static final int MAX_USER_LENGTH = 10;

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

  // The signed-on user profile (upper case); "" when none was given, never null.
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

  // True once signed on with the current system name, user and password.
  public boolean isConnected()
  {
    return m_connected;
  }

  // Whether the user may be asked for missing or wrong sign-on values on the console.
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
    m_connected &= nonNull(systemName).equals(m_systemName);
    m_systemName = nonNull(systemName);
  }

  public void setUserId(String userId) throws PropertyVetoException
  {
    String user = nonNull(userId).trim().toUpperCase(Locale.ROOT);
    m_connected &= user.equals(m_userId);
    m_userId = user;
  }

  public void setPassword(String password) throws PropertyVetoException
  {
    m_connected &= nonNull(password).equals(m_password);
    m_password = nonNull(password);
  }

  // The handler asked for missing or wrong sign-on values (null: ask on the console).
  public void setSignonHandler(SignonHandlerAdapter handler)
  {
    m_signonHandler = handler;
  }

  // Stand-in's own: signs on now (the console host's sign-on) unless already signed on.
  public void signon()
  {
    system();
  }

  // The signed-on system: signs on first when not yet signed on (java.lang.SecurityException when the
  // sign-on is given up).
  synchronized RemoteSystem system()
  {
    RemoteSystem system = RemoteSystem.find(m_systemName);
    m_connected &= (system != null);
    for (int wrong = 0; !m_connected; )
    {
      String problem = problem(system);
      if (problem == null)
      {
        m_connected = true;
        break;
      }
      wrong += problem.endsWith("Missing") ? 0 : 1;
      String values = m_systemName + "\n" + m_userId + "\n" + m_password;
      boolean retry = (wrong <= MAX_TRIES) && ((m_signonHandler != null) ? askHandler(problem) : askConsole(problem));
      if (!retry || (m_signonHandler != null && values.equals(m_systemName + "\n" + m_userId + "\n" + m_password)))
      {
        throw new SecurityException("Sign-on to " + (m_systemName.length() == 0 ? "a system" : m_systemName)
                                    + " given up: " + describe(problem));
      }
      system = RemoteSystem.find(m_systemName);
    }
    return system;
  }

  // What is wrong with the sign-on values (the name of the handler's callback); null when nothing is.
  private String problem(RemoteSystem system)
  {
    if (m_systemName.trim().length() == 0) return "systemNameMissing";
    if (system == null) return "systemNameUnknown";
    if (m_userId.length() == 0) return "userIdMissing";
    if (m_userId.length() > MAX_USER_LENGTH) return "userIdLengthIncorrect";
    RemoteSystem.Profile profile;
    try
    {
      profile = system.profile(m_userId);
    }
    catch (IOException e)
    {
      throw new SecurityException("The profiles of " + m_systemName + " cannot be read: " + e.getMessage());
    }
    if (profile == null) return "userIdUnknown";
    if (m_password.length() == 0) return "passwordMissing";
    if (!m_password.equalsIgnoreCase(profile.m_password)) return "passwordIncorrect";
    return null;
  }

  private String describe(String problem)
  {
    switch (problem)
    {
      case "systemNameMissing": return "no system name";
      case "systemNameUnknown": return "system " + m_systemName + " not found";
      case "userIdMissing": return "no user";
      case "userIdLengthIncorrect": return "user " + m_userId + " is longer than " + MAX_USER_LENGTH + " characters";
      case "userIdUnknown": return "user profile " + m_userId + " not found on " + m_systemName;
      case "passwordMissing": return "no password for " + m_userId;
      default: return "password of " + m_userId + " is not correct";
    }
  }

  private boolean askHandler(String problem)
  {
    SignonEvent event = new SignonEvent(this);
    switch (problem)
    {
      case "systemNameMissing": return m_signonHandler.systemNameMissing(event);
      case "systemNameUnknown":
        return m_signonHandler.systemNameUnknown(event, new UnknownHostException(m_systemName));
      case "userIdMissing": return m_signonHandler.userIdMissing(event);
      case "userIdLengthIncorrect": return m_signonHandler.userIdLengthIncorrect(event);
      case "userIdUnknown": return m_signonHandler.userIdUnknown(event);
      case "passwordMissing": return m_signonHandler.passwordMissing(event);
      default: return m_signonHandler.passwordIncorrect(event);
    }
  }

  // Asks on the console for the value that is missing or wrong; false at the end of input.
  private boolean askConsole(String problem)
  {
    if (!m_guiAvailable)
    {
      return false;
    }
    if (!problem.endsWith("Missing"))
    {
      System.out.println("Sign-on: " + describe(problem) + ".");
    }
    String prompt = problem.startsWith("systemName") ? "System name: "
                  : problem.startsWith("userId") ? "User: " : "Password: ";
    // The password is not echoed in a transcript.
    boolean password = prompt.startsWith("Password");
    if (password)
    {
      System.out.print(prompt);
      System.out.flush();
    }
    String value = ConsoleInput.readLine(password ? null : prompt);
    if (password && System.console() == null)
    {
      System.out.println();
    }
    if (value == null)
    {
      return false;
    }
    if (problem.startsWith("systemName"))
    {
      m_systemName = value.trim();
    }
    else if (problem.startsWith("userId"))
    {
      m_userId = value.trim().toUpperCase(Locale.ROOT);
    }
    else
    {
      m_password = value.trim();
    }
    return true;
  }

  private static String nonNull(String value)
  {
    return (value == null) ? "" : value;
  }
}
