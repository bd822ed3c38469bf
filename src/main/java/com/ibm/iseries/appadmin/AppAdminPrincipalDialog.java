/*
 * Builds and shows the application administration panel for the system behind the given AS400
 * object. The constructor reads the system name, the SECADM and ALLOBJ flags, the locale, the
 * console mode and the parent references. DisplayAppAdminDialog then loads an AppAdminManagement
 * bean and picks the central or local panel from m_selection. It creates the UserTaskManager,
 * registers button handlers, sets the caption and shows or hides buttons by authority before
 * invoke opens the panel. m_AdvAllow is only set inside DisplayAppAdminDialog, so
 * EnableSomeButtons must run after that assignment.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.opnav.Monitor;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Will create the Main AppAdmin Panel.
 */

public class AppAdminPrincipalDialog 
{
	/**
	 * Filled from the AS400 object in the constructor and inserted into the panel caption.
	 */
	private String m_systemName="";
	private UserTaskManager m_owner;
	private Object m_ParentUC;
	private Object m_ParentUTM;
	/**
	 * True selects the central panel and false the local one; it decides the panel id, the tab,
	 * the listeners and which buttons are toggled.
	 */
	private boolean m_selection;
	private Locale m_Locale;
	private AS400 m_as400;
	private boolean m_ALLOBJ=false;
	private boolean m_SECADM=false;
	private boolean m_BOTHAuth=false;
	/**
	 * Stays false until DisplayAppAdminDialog reads it from the data bean, just before the button
	 * state is set.
	 */
	private boolean m_AdvAllow=false;
	private boolean m_bWebConsole;
	private ICciContext m_cciContext;
	private GeneralFunctionInstance m_security;
  
	
	/** AppAdminPrincipalDialog.
	 *
	 * @param owner The parent UserTaskManager.
	 * @param as400 The AS400 object.
	 * @param selection which panel to display.
	 * @param cciContext Context object.
	 * @param security GeneralFunctionInstance object.
	 */	
	
	public AppAdminPrincipalDialog(UserTaskManager owner, AS400 as400,boolean selection, ICciContext cciContext,GeneralFunctionInstance security)
	{
	  m_owner = owner;
	  m_as400 = as400;
	  m_systemName = m_as400.getSystemName();
	  m_selection = selection;
	  m_cciContext = cciContext;
	  m_security = security;
	  m_SECADM =security.isSECADMAuth();
	  m_ALLOBJ = security.isALLOBJAuth();
	  // True only when both flags hold, for example SECADM true and ALLOBJ false gives false.
	  m_BOTHAuth = m_SECADM && m_ALLOBJ;
	  m_Locale =  CommonFunctions.getLocale(m_cciContext);
	  m_bWebConsole = CommonFunctions.isWebConsole(m_cciContext);
	  // The parent component and parent task manager are the fallback owners used when the panel
	  // is not opened from a web console owner.
	  m_ParentUC = CommonFunctions.getParentUC(m_cciContext);
	  m_ParentUTM = CommonFunctions.getParentUTM(null,m_cciContext);
	}
	
	/** DisplayAppAdminDialog.
	*  Will create the DataBean and the utm.
	*  Will set listeners.
	*  Will enable/disable depending the Authority.
	*  invoke the utm.
	*/	
	
	public void DisplayAppAdminDialog()
	{
	  CommonFunctions.logInfo("AppAdminPrincipalDialog");
	  String captionText = "";
	   
      AppAdminManagement data = new AppAdminManagement(m_as400,m_selection, m_cciContext, m_bWebConsole,m_security);
	  // Loaded before it is placed in the array, so the panel opens with the loaded values.
	  data.load();
	  DataBean[] datas = {data};
		  
	  String sPanelToDisplay;
	  
	  if (m_selection)
	  {
	    sPanelToDisplay ="APPADMIN_CENTRAL_PANEL";
	  }
	  else
	  {
	    sPanelToDisplay ="APPADMIN_LOCAL_PANEL";
	  }
	  
	  UserTaskManager utm = null;
	  try
	  {
	    // Three-way choice of owner: a web console with an owner uses m_owner and also gets a
	    // cancel listener; otherwise a parent task manager is used if present, else the parent
	    // component.
	    if ((m_bWebConsole) && (m_owner!=null ))
	    {
		  data.setUTMF(m_owner);
	      utm = new UserTaskManager("com.ibm.iseries.appadmin.AppAdminMRI",sPanelToDisplay, datas, m_Locale, m_owner);
          utm.addCancelListener(new AppAdminApplicationsSettingsButtonHandler());
	    }
	    else	
	    {
	      if (m_ParentUTM!= null)
		  {
		    utm = new UserTaskManager("com.ibm.iseries.appadmin.AppAdminMRI",sPanelToDisplay, datas, m_Locale,(UserTaskManager)m_ParentUTM);
		  }
		  else
		  {
			utm = new UserTaskManager("com.ibm.iseries.appadmin.AppAdminMRI",sPanelToDisplay, datas,  m_ParentUC);
		  }
	    }    
	  }
	  catch (Exception e)
	  {
	    CommonFunctions.logError("TaskManagerException on create panel = "+e);
		Monitor.logThrowable(e);
	    // On a creation failure nothing is shown and the method ends here, because every later
	    // step needs utm.
	    return;
	  }
	  utm.addTaskActionListener(new AppAdminApplicationsSettingsButtonHandler());
	  
	  // Register the handlers for the application panels.
	  if (m_selection)
	  {
	    data.setTabSelected(AppAdminManagement.CLIENT);
	    captionText = AppAdminLoader.getString("IDS_APPADMIN_CENTRAL_PANEL", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
        // The central panel registers completion only for the client sub-panel, while the local
        // panel registers it for the INAV, client and host sub-panels.
        utm.addTaskNotifyCompleteListener(new AppAdminApplicationsSettingsButtonHandler(),"APPLICATIONS_CLIENT_PANEL");
	  }
      else
	  {
	    data.setTabSelected(AppAdminManagement.INAV);
	    captionText = AppAdminLoader.getString("IDS_APPADMIN_LOCAL_PANEL", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
        utm.addTaskNotifyCompleteListener(new AppAdminApplicationsSettingsButtonHandler(),"APPLICATIONS_INAV_PANEL");
		utm.addTaskNotifyCompleteListener(new AppAdminApplicationsSettingsButtonHandler(),"APPLICATIONS_CLIENT_PANEL");
		utm.addTaskNotifyCompleteListener(new AppAdminApplicationsSettingsButtonHandler(),"APPLICATIONS_HOST_PANEL");
      }
	  // MessageFormat replaces {0} in the resource text with the system name, so a text of "Apps
	  // on {0}" for system SYS1 gives "Apps on SYS1".
	  utm.setCaptionText(sPanelToDisplay,MessageFormat.format(captionText,m_systemName) );
	  // The bean and its application bean get the task manager before the column notifications
	  // below, which run against it.
	  data.setUTM(utm);
	  data.getAppBean().setUTMowner(utm);
      data.NotifyColumsClt();	
	  if (!m_selection)
	  {
		// INAV and host columns are notified only for the local panel, the only one that registers
		// those sub-panels.
		data.NotifyColumsNav();	
		data.NotifyColumsHst();
      }
	    
	  m_AdvAllow = data.isAvailableAdv();

	  // Disable All buttons for Central/Local Panels if the Auth is Not SECADM
		if (m_SECADM)
		{
            CommonFunctions.logInfo("SECADM check OK");
			EnableSomeButtons(utm, m_selection);
            // Applications are verified only for a user with SECADM.
            data.getAppBean().VerifyApplications();			
		}
			  
		else
		{
		  CommonFunctions.logInfo("SECADM check failed");
		  DisableAllButtons( utm, m_selection);
		}
	  //display the dlg box
	  try
	  {
	    utm.invoke();
      }
	  catch (TaskManagerException e)
	  {
	    CommonFunctions.logError("TaskManagerException on invoke = "+e.getMessage());
	    // A failure to open is logged and its user message is shown in an OK box owned by m_owner.
	    CommonFunctions.DisplayingMessageOK(m_owner, e.userMessage(), AppAdminLoader.getString("ERROR_TITLE", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext), 1, m_cciContext);

	   }
	}
 	 /**
	  *  Disable Buttons.
	  */
	
	private void DisableAllButtons(UserTaskManager utm, boolean selection)
	{
	  // Hides the buttons rather than disabling them; the two client buttons exist on both panels.
	  utm.setShown("APPLICATIONS_CLIENT_PANEL.BTNCNTCUS",false);
	  utm.setShown("APPLICATIONS_CLIENT_PANEL.BTNCNTRMV",false);
	  if (selection) // CENTRAL PANEL
	  {
	    utm.setShown("BTNAPPCTL",false);
	    utm.setShown("BTNADVSET",false);
	  }
	  else // LOCAL PANEL
	  {
        utm.setShown("APPLICATIONS_HOST_PANEL.BTNHSTCUS",false);
	    utm.setShown("APPLICATIONS_HOST_PANEL.BTNHSTRMV",false);
	    utm.setShown("APPLICATIONS_INAV_PANEL.BTNINAVCUS",false);
	    utm.setShown("APPLICATIONS_INAV_PANEL.BTNINAVRMV",false);
	    utm.setShown("BTNAPPLCL",false);
	  }
	}
	/**
	 * Enable buttons depending the authority.
	 */
	 private void EnableSomeButtons(UserTaskManager utm, boolean selection)
	 {
	   utm.setShown("APPLICATIONS_CLIENT_PANEL.BTNCNTCUS",true);
	   utm.setShown("APPLICATIONS_CLIENT_PANEL.BTNCNTRMV",true);
	   if (selection)
	   {
	     utm.setShown("BTNAPPCTL",true);
		 if (m_ALLOBJ && m_AdvAllow)
		 {
		   CommonFunctions.logInfo("ALLOBJ check OK");
		   // The advanced settings button is enabled or disabled instead of shown, and needs both
		   // ALLOBJ and an available advanced setting from the bean.
		   utm.setEnabled("BTNADVSET",true);
		   CommonFunctions.logInfo("Disable the Advanced Settings button if no apps are currently registered.");
		 }
		 else
		 {
		   CommonFunctions.logInfo("ALLOBJ check failed");
           utm.setEnabled("BTNADVSET",false);
	 	 }
	   }
	  else // Local panel
	  {
	    // The same five local panel buttons that DisableAllButtons hides are shown here.
	    utm.setShown("APPLICATIONS_HOST_PANEL.BTNHSTCUS",true);
	    utm.setShown("APPLICATIONS_HOST_PANEL.BTNHSTRMV",true);
	    utm.setShown("APPLICATIONS_INAV_PANEL.BTNINAVCUS",true);
	    utm.setShown("APPLICATIONS_INAV_PANEL.BTNINAVRMV",true);
	    utm.setShown("BTNAPPLCL",true);
	  }
	 } 
	/**
	 * Returns copyright
	 */
	 private static String  getCopyright() {
		return "(C)Copyright Example Corp. 1999, 2007";
	}
		
}  // End of AppAdminPrincipalDialog
