package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.SignonEvent;
import com.ibm.as400.access.SignonHandlerAdapter;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.UserTaskManager;

import java.beans.PropertyVetoException;
import java.net.UnknownHostException;

/**
 * Will create the Logon Panel to connect to the specified system.
 */
public class AppAdminLogOnHandler extends SignonHandlerAdapter
  implements TaskActionListener
{

  /**
   * Signon callbacks run connectionInitiated to show the logon panel and copy the entered values
   * to the AS400.
   */
  private AS400 myObj400 = null;
  private ICciContext m_cciContext = null;
  private UserTaskManager m_utmParent = null;
  UserTaskManager utm = null;
  private String SystemName ="";
  private String UserId ="";
  private String Password ="";
  /**
   * True until the first callback. The first prompt shows no error message; every later callback
   * shows its error before prompting again.
   */
  private boolean FirstRun = true;
    /**
     * Set only by the Cancel button and never reset, so once true every callback returns false and
     * the signon is abandoned.
     */
    private boolean exitNow = false;

  /**
   * Constructor
   */

  public AppAdminLogOnHandler(ICciContext cciContext)
  {
    super();
    m_cciContext = cciContext;
  }

    /**
     * A non-empty sName makes OK disable the SystemName field.
     */
    public void setParentUtm(UserTaskManager pUtm, String sName)
    {
	m_utmParent = pUtm;
	SystemName = sName;
    }

  /**
   * Handles TaskActionEvent for TaskManager
   * @param  event        TaskActionEvent
   */
  public void actionPerformed(TaskActionEvent event) {
    utm = (UserTaskManager)event.getSource();

    // Values are stored first so getValue returns what the user typed.
    utm.storeAllElements();
    utm.getDataObjects();

    // get the action performed
    if (event.getElementName().equals("BtnOK")) {
	if (!SystemName.equals(""))
	    utm.setEnabled("SystemName",false);
    // These fields are copied to the AS400 in connectionInitiated.
    SystemName = (String)utm.getValue("SystemName");
    UserId = (String)utm.getValue("UserId");
	Password = (String)utm.getValue("Password");
    }
    if (event.getElementName().equals("BtnCancel"))
    {
	exitNow = true;
    }
    // Both OK and Cancel close the panel.
    utm.dispose();
  }

  /**
   * Returns true to let the signon proceed with the values copied below, or false to abort.
   */
  public boolean connectionInitiated(SignonEvent e)
  {
	if (exitNow)
	{
	    return false;
	}
    AS400 sys = (AS400)e.getSource();
    AppAdminLogOnBean bean = new AppAdminLogOnBean(this, SystemName, m_cciContext);
    // A veto is only logged, and the panel is still shown.
    if (! sys.isGuiAvailable()) {
      try {
        sys.setGuiAvailable(true);
      }
      catch (PropertyVetoException exc) {
        CommonFunctions.logError("AppAdminLogOnPanelBean  -  PropertyVetoException: " + exc);
      }
    }
    bean.show(m_utmParent);
    // Checked again after the panel is shown, so Cancel pressed on it aborts before any value is
    // copied to the AS400.
    if (exitNow)
    {
      return false;
    }

    try
    {
      sys.setSystemName(SystemName);
      sys.setUserId(UserId);
      sys.setPassword(Password);
    }
    catch (PropertyVetoException exc)
    {
      // A veto is logged but true is still returned, so the signon retries with whatever values
      // the AS400 already holds.
      CommonFunctions.logError("AppAdminLogOnPanelBean  -  PropertyVetoException:" + exc);
    }
    return true;
  }

/**
 * Callback to prompt the user for a new password.
 *
 * @param  e  The signon event object.
 *
 * @return  true to retry the signon, false to abort.
 */
  public boolean passwordIncorrect(SignonEvent e)
  {
	  if (exitNow)
	  {
	      return false;
	  }
	  if (!FirstRun)
	  {
	      incorrectPassword();
	  }
	  FirstRun = false;
	 return connectionInitiated(e);
  }
  /**
   * Callback to prompt the user for a new password.
   *
   * @param  e  The signon event object.
   *
   * @return  true to retry the signon, false to abort.
   */

  public boolean passwordLengthIncorrect(SignonEvent e)
  {
	  if (exitNow)
	  {
	      return false;
	  }
	  if (!FirstRun)
	  {
	      incorrectPassword();
	  }
	  FirstRun = false;
	 return connectionInitiated(e);

  }
  /**
   * Callback to prompt the user for a new password.
   *
   * @param  e  The signon event object.
   *
   * @return  true to retry the signon, false to abort.
   */

  public boolean passwordMissing(SignonEvent e)
  {
	  if (exitNow)
	  {
	      return false;
	  }
	  if (!FirstRun)
	  {
	      incorrectPassword();
	  }
	  FirstRun = false;
	 return connectionInitiated(e);

  }
  /**
   * Callback to prompt the user for a new system name.
   *
   * @param  e  The signon event object.
   *
   * @return  true to retry the signon, false to abort.
   */

  public boolean systemNameUnknown(SignonEvent e, UnknownHostException ex)
  {
	  if (exitNow)
	  {
	      return false;
	  }
	  if (!FirstRun)
	  {
	      UnknownSystem();
	  }
	  FirstRun = false;
	 return connectionInitiated(e);

  }
  /**
   * Callback to prompt the user for a new system name.
   *
   * @param  e  The signon event object.
   *
   * @return  true to retry the signon, false to abort.
   */

  public boolean systemNameMissing(SignonEvent e)
  {
	  if (exitNow)
	  {
	      return false;
	  }
	  if (!FirstRun)
	  {
	      UnknownSystem();
	  }
	  FirstRun = false;
	 return connectionInitiated(e);
  }
  /**
   * Callback to prompt the user for a new user id.
   *
   * @param  e  The signon event object.
   *
   * @return  true to retry the signon, false to abort.
   */

  public boolean userIdMissing(SignonEvent e)
  {
	  if (exitNow)
	  {
	      return false;
	  }
	  if (!FirstRun)
	  {
	      userUnknown();
	  }
	  FirstRun = false;
	 return connectionInitiated(e);
  }
  /**
   * Callback to prompt the user for a new user id.
   *
   * @param  e  The signon event object.
   *
   * @return  true to retry the signon, false to abort.
   */

  public boolean userIdUnknown(SignonEvent e)
  {
	  if (exitNow)
	  {
	      return false;
	  }
	  if (!FirstRun)
	  {
	    userUnknown();
	  }
      FirstRun = false;
	 return connectionInitiated(e);
  }

  /**
   * Callback to prompt the user for a new user id.
   *
   * @param  e  The signon event object.
   *
   * @return  true to retry the signon, false to abort.
   */

  public boolean userIdLengthIncorrect(SignonEvent e)
  {
	  if (exitNow)
	  {
	      return false;
	  }
	  if (!FirstRun)
	  {
	    userUnknown();
	  }
      FirstRun = false;
	 return connectionInitiated(e);

  }

  /**
 * Shows the unknown user error message.
 * @return  false if the signon was cancelled, true otherwise.
 */

  public boolean userUnknown()
  {
	  if (exitNow)
	  {
	      return false;
	  }
	  String sMsg = AppAdminLoader.getString("LOG_USER_NOT_EXIST","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
	  String sTitle = AppAdminLoader.getString("ERROR_TITLE","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
	  CommonFunctions.DisplayingMessageOK(m_utmParent,sMsg,sTitle,1, m_cciContext);
	  return true;
  }

  /**
 * Shows the invalid password error message.
 * @return  false if the signon was cancelled, true otherwise.
 */
  public boolean incorrectPassword()
  {
	  if (exitNow)
	  {
	      return false;
	  }
    String sMsg = AppAdminLoader.getString("LOG_INVALID_PASSWORD","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
	String sTitle = AppAdminLoader.getString("ERROR_TITLE","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
	CommonFunctions.DisplayingMessageOK(m_utmParent,sMsg,sTitle,1, m_cciContext);
	 return true;
  }

  /**
 * Shows the timeout error message.
 * @return  false if the signon was cancelled, true otherwise.
 */
  public boolean UnknownSystem()
  {
	  if (exitNow)
	  {
	      return false;
	  }
	String sMsg = AppAdminLoader.getString("LOG_TIMEOUT","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
	String sTitle = AppAdminLoader.getString("ERROR_TITLE","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
	CommonFunctions.DisplayingMessageOK(m_utmParent,sMsg,sTitle,1, m_cciContext);
	return true;
  }

  /**
 * Callback to prompt the user for a new password.
 *
 * @param  e  The signon event object.
 *
 * @return  true to retry the signon, false to abort.
 */
  public boolean passwordExpired(SignonEvent e)
  {
	  if (exitNow)
	  {
	      return false;
	  }
	  if (!FirstRun)
	  {
	     String sMsg = AppAdminLoader.getString("LOG_PASSWORD_EXPIRED","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
	     String sTitle = AppAdminLoader.getString("ERROR_TITLE","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
		   CommonFunctions.DisplayingMessage(m_utmParent,sMsg,sTitle,1, m_cciContext);
	  }
     FirstRun = false;
	 return connectionInitiated(e);
  }
  /**
 * Callback to prompt the user for a new password.
 *
 * @param  e  The signon event object.
 *
 * @return  true to retry the signon, false to abort.
 */

  public boolean userIdAboutToBeDisabled(SignonEvent e)
 {
	 if (exitNow)
	  {
	      return false;
	  }
	 if (!FirstRun)
	  {
	     String sMsg = AppAdminLoader.getString("LOG_USER_WILL_BE_DISABLED_ON_NEXT_INVALID_PWD","com.ibm.iseries.appadmin.NwAppAdminMRI",m_cciContext);
	     String sTitle = AppAdminLoader.getString("ERROR_TITLE","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
	     CommonFunctions.DisplayingMessageOK(m_utmParent,sMsg,sTitle,3, m_cciContext);
	  }
      FirstRun = false;
      return connectionInitiated(e);
  }
  /**
 * Callback to prompt the user for a new user id.
 *
 * @param  e  The signon event object.
 *
 * @return  true to retry the signon, false to abort.
 */

  public boolean userIdDisabled(SignonEvent e)
 {
	 if (exitNow)
	  {
	      return false;
	  }
	 if (!FirstRun)
	  {
	     String sMsg = AppAdminLoader.getString("LOG_USER_DISABLED","com.ibm.iseries.appadmin.NwAppAdminMRI",m_cciContext);
	     String sTitle = AppAdminLoader.getString("ERROR_TITLE","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
		     CommonFunctions.DisplayingMessageOK(m_utmParent,sMsg,sTitle,1, m_cciContext);
	  }
     FirstRun = false;
	 return connectionInitiated(e);
  }
}
