/*
 * Handles the buttons of the dialog that asks whether to administer applications locally or
 * centrally, and also serves as that dialog's data bean holding the system, context and security
 * object. On each event it finds the SelectAppAdminDialog instance among the task manager's data
 * objects and reads its later inputs from that instance. Choosing central first checks that the
 * system is an administration system, and if it is not, asks the user whether to continue in local
 * mode. Most paths end by opening AppAdminPrincipalDialog with the chosen mode.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.UserTaskManager;

import java.text.MessageFormat;

public class SelectAppAdminDialog implements TaskActionListener, DataBean
{
  private UserTaskManager      m_utm;
  /**
   * Bean instance found among the task manager's data objects on each event; system, context,
   * security and task manager for the next dialog are read from it.
   */
  private SelectAppAdminDialog m_dataBean;
  /**
   * True only when central administration was chosen and confirmed; passed to
   * AppAdminPrincipalDialog.
   */
  private boolean              selected;
  private ICciContext          m_cciContext;
  private AS400                m_as400;

  GeneralFunctionInstance m_security;

	private String          m_sMessage;

  public SelectAppAdminDialog(AS400 as400, ICciContext context, GeneralFunctionInstance security)
  {
    m_as400 = as400;
    m_cciContext = context;
    m_security = security;
  }

  public void actionPerformed(TaskActionEvent event)
  {
    // The event source is the task manager that owns the dialog; it is kept for message boxes on
    // this event.
    m_utm = (UserTaskManager) event.getSource();
    Object[] dataBeans = m_utm.getDataObjects();
    String actionCommand = event.getElementName();

    if (dataBeans != null)
    {
      for (int i = 0; i < dataBeans.length; i++)
      {
        DataBean ab = (DataBean) dataBeans[i];
        if (ab instanceof SelectAppAdminDialog)
        {
          CommonFunctions.logInfo("Select Application Administration Dialog DataBean found");
          m_dataBean = (SelectAppAdminDialog) ab;
          break;
        }
      }
    }
    // The element name tells which button fired: local, central, or one of the two buttons on the
    // warning page.
    if (actionCommand.equals("BTN_LOCAL"))
    {
    	selected = false;
    }
    else if (actionCommand.equals("BTN_CENTRAL"))
    {
    	selected = true;

    	boolean systemIsAdminSystem = false;
    	
    	// Check to see if the system is a central admin system.
    	try {
    		// If this check throws, an error box is shown and no further dialog opens.
    		systemIsAdminSystem = AdminSystemMgmt.isAdminSystem(m_dataBean.getAS400());
    	} catch (Exception e) {
    		CommonFunctions.logError("Caught Exception: " + e);
    		CommonFunctions.DisplayingMessageOK(m_utm, e.getMessage(), AppAdminLoader.getString("ERROR_TITLE", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_dataBean.getContext()), 1, m_dataBean.getContext());
    		return;
    	}
    	
    	// Not an administration system, so the mode falls back to local and the warning is
    	// formatted with the system name as its only argument.
    	if (!systemIsAdminSystem) {
    		selected = false;
    		
    		String message = AppAdminLoader.getString("WARNING_APPADMIN_NOCENTRAL", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_dataBean.getContext());
    		String title = AppAdminLoader.getString("IDS_APP_ADMIN", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_dataBean.getContext());
    		String formattedMessage = MessageFormat.format(message, new String[] {m_as400.getSystemName()});
    		
    		// A false answer returns to the selection dialog; a true answer falls through and
    		// opens the principal dialog in local mode.
    		if (!CommonFunctions.DisplayingMessage(m_utm, formattedMessage, title, 3, m_dataBean.getContext())) {
    			// this will go back to the original dialog
    			return;
    		}
    	}
    	
    }
    else if (actionCommand.equals("BTN_WRGOK"))
    {
    	// Continuing from the warning page proceeds in local mode.
    	selected = false;
    } else if (actionCommand.equals("BTN_WRGCNC"))
    {
    	// Cancelling from the warning page opens no further dialog.
    	return;
    }
    
    // in either sel or not, or continue with the incorrect category page
    AppAdminPrincipalDialog apad = new AppAdminPrincipalDialog(m_dataBean.getUTM(), m_dataBean.getAS400(), selected, m_dataBean.getContext(), m_dataBean.getSecurity());
    apad.DisplayAppAdminDialog();
  }

  /**
   * The DataBean lifecycle methods load, verifyChanges and save do nothing here.
   */
  public void load()
  {
  }
  
  public void verifyChanges() throws IllegalUserDataException
  {
  }

  public void save()
  {
  }
  
  public void setMessage(String msg) throws IllegalUserDataException
	{
		m_sMessage = msg;
	}

	public String getMessage()
	{
		return m_sMessage;
	}
	
	public void setAS400(AS400 as) { m_as400 = as; }
	public AS400 getAS400() { return m_as400; }


  public Capabilities getCapabilities()
  {
    return null;
  }
  
  public UserTaskManager getUTM()
  {
    return m_utm;
 }
  
  public void setUTM(UserTaskManager manager)
  {
    m_utm = manager;
 }
  
  public GeneralFunctionInstance getSecurity()
  {
    return m_security;
  }
  
  public ICciContext getContext() { return m_cciContext; }

  private static String getCopyright()
  {
    return "(C)Copyright Example Corp. 1999, 2007";
  }
}
