/*
 * Shows the SIGNON_SYSTEM panel from AppAdminMRI as a child of a given task manager, with the
 * given handler receiving its actions and the system name prefilled. The field is disabled when a
 * non-empty name was supplied.
 */
package com.ibm.iseries.appadmin;

import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

public class AppAdminLogOnBean
{
    private String m_sSystemName                        = null;
	private boolean m_bLogSuccesful						= false;
	private UserTaskManager utm 						= null;
	private ICciContext m_cciContext = null;	
	AppAdminLogOnHandler handler = null;

	public AppAdminLogOnBean(AppAdminLogOnHandler handler, String systemName, ICciContext context) {
		this.m_sSystemName = systemName;
		this.handler = handler;
		this.m_cciContext = context;		
	}
	
	public void show(UserTaskManager utm){
		try
		{
			// No data beans are passed, so the panel's values flow only through setValue here and
			// through the handler.
			this.utm = new UserTaskManager(
						"com.ibm.iseries.appadmin.AppAdminMRI",
						"SIGNON_SYSTEM",
						new DataBean[] { },
						CommonFunctions.getLocale(m_cciContext),
						utm);
			this.utm.addTaskActionListener(handler);
			this.utm.setValue("SystemName", m_sSystemName);

			// Disable the System Name element if the system name passed in is valid
			if (!m_sSystemName.equals(""))
				this.utm.setEnabled("SystemName",false);
			
			// Invoke opens the panel after the listener and values are set; a TaskManagerException
			// is logged and not rethrown.
			this.utm.invoke();
		}
		catch (TaskManagerException tme)
		{
			CommonFunctions.logError("AppAdminLogOnPanelBean  - Task Manager exception."+tme);      //$NON-NLS-1$
		}
	}

	/**
	 * Only stores the name; show reads it, so it must be set before show for it to appear in the
	 * panel.
	 */
	public void setSystemName(String systemName)
		throws IllegalUserDataException
	{
		this.m_sSystemName = systemName;
	}

	public String getSystemName()
	{
		return m_sSystemName;
	}
}
