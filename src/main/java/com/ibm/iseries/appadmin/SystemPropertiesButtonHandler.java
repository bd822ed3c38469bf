package com.ibm.iseries.appadmin;

import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.UserTaskManager;

//
//-----------------------------------------------------------------------------------------
// 
//	Class SystemPropertiesButtonHandler
//
/////////////////////////////////////
public class SystemPropertiesButtonHandler implements TaskActionListener
{
	
	// callback UserTask manager
	UserTaskManager m_utm = null;

	// father UserTask manager 
	UserTaskManager m_owner = null;

	// reference to the current System Properties data bean
	private SystemPropertiesDataBean m_spBean = null;
		
	// action performed by the handler
	public void actionPerformed(TaskActionEvent eve)
	{
		// The source must be the panel's UserTaskManager, which is passed on to the bean handlers.
		m_utm = (UserTaskManager)eve.getSource();

		Object []obj = m_utm.getDataObjects();

		String action = eve.getActionCommand();
		
		// get the data bean
		if (obj != null)
		{
			for (int i=0; i<obj.length; i++)
			{
				// Every data object must be a DataBean or this cast throws. The first
				// SystemPropertiesDataBean wins and stays in the field across events.
				DataBean bean = (DataBean)obj[i];
				// if found the System Properties data bean found
				if (bean instanceof SystemPropertiesDataBean )
				{
					CommonFunctions.logInfo("system properties data bean found");
					m_spBean = (SystemPropertiesDataBean)bean;					
					break;
				}
			}
		}


		// -------------------------------- 
		// Selected the CustomizeButton on the SystemProperties panel.
		// -------------------------------- 
		if ( action.equals(SystemPropertiesDataBean.CSTADMIN) )
		{			
			// Commands are matched by exact string against the bean's constants; anything else is
			// only logged.
			m_spBean.handleCustomizeUserAdminButton(m_utm);
		}

		// -------------------------------- 
		// Selected the SetInstallSystem button on the SystemProperties panel.
		// -------------------------------- 
		else if ( action.equals(SystemPropertiesDataBean.SETINSTALL) )
		{			
			m_spBean.handleSetInstallSystemButton(m_utm);
		}
		
		// -------------------------------- 
		// Unexpected Event
		// -------------------------------- 
		else
		{
			CommonFunctions.logInfo("Unexpected System properties event");
		}
	}				
}
