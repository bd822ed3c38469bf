/*
 * Builds and shows the Set Install System dialog, all from the constructor. It makes a
 * SetInstallSystemDataBean from the properties bean and its context, loads it, and wraps it in a
 * UserTaskManager for the SETINSTALLSYSTEMDIALOG panel, owned by the properties bean's manager. It
 * then sets a caption with the system name, gives the bean the dialog's manager, attaches the
 * button handler and invokes the dialog.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

import java.text.MessageFormat;

//
//-----------------------------------------------------------------------------------------
//
//	Class SetInstallSystemDialog
//
/////////////////////////////////////
public class SetInstallSystemDialog
{

	private String m_systemName = "";
	private SetInstallSystemDataBean m_dataBean;

	
	//
	//-----------------------------------------
	// Constructors
	//-----------------------------------------
	//
	SetInstallSystemDialog(UserTaskManager utm, AS400 sys, SystemPropertiesDataBean dataBean)
	{
		CommonFunctions.logInfo("SetInstallSystemDialog");
		ICciContext cr = dataBean.getContext();
		m_dataBean = new SetInstallSystemDataBean(sys, dataBean, cr);
		m_systemName = sys.getSystemName();

		// Load fills the install-path and admin-system choice lists and their selections before
		// the panel is built from the bean.
		m_dataBean.load();
		DataBean[] dataBeans = new DataBean[1];
		dataBeans[0] = m_dataBean;

		UserTaskManager 	dialog = null;
		try
		{
			dialog = new UserTaskManager(
				"com.ibm.iseries.appadmin.AppAdminMRI", 
				"SETINSTALLSYSTEMDIALOG",
				dataBeans,
				CommonFunctions.getLocale(cr), 
				dataBean.getUTM());

			// MessageFormat puts the connected system name into the localized title's placeholder.
			String dialogTitle = MessageFormat.format(
				AppAdminLoader.getString(
					"IDS_SETINSTALLSYSTEMDIALOG",
					"com.ibm.iseries.appadmin.NwAppAdminMRI",
					cr),
				m_systemName);

			dialog.setCaptionText("SETINSTALLSYSTEMDIALOG", dialogTitle);

			// On the web console the bean's admin list holds only None and this system.
			if(CommonFunctions.isWebConsole(cr))
				dialog.setReadOnly("ADMINSYSTEMCOMBOBOX", false);

			// The bean uses this manager to refresh the admin combo box, show error messages and
			// dispose the dialog on save, so it is set before invoke.
			m_dataBean.setUTM(dialog);
			dialog.addTaskActionListener(new SetInstallSystemButtonHandler());
		}
		catch (Exception e) 
		{
			// Any failure while building the dialog is logged and the dialog is never shown.
			CommonFunctions.logError("SetInstallSystemDialog.construct()" + e);
			return;
		}

		try
		{
			dialog.invoke();
		}
		catch (TaskManagerException e)  
		{
			CommonFunctions.logError("TaskManagerException on invoke = " + e.getMessage());
		}		
		return;
	}
	
	
	private static String getCopyright() {
		return "(C)Copyright Sample Corp. 1999, 2007";
	}
}
