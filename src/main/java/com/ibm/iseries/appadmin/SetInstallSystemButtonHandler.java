/*
 * Handles the Browse and OK buttons of the dialog that sets the install and administration
 * systems, working on the SetInstallSystemDataBean found among the task manager's data objects.
 * Browse lets the user pick a directory, appends it to the install system combo box list and
 * selects it. OK runs the bean's own message checks, then checks that the chosen administration
 * system really is one, possibly signing on to it, and warns the user if not. The bean's
 * verifyChanges and save run only when neither step has set the bean's error flag. Both helpers
 * use m_utm and m_dataBean, which actionPerformed sets on each event, so they depend on it having
 * run first.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.opnav.ObjectName;
import com.ibm.as400.opnav.ObjectNameException;
import com.ibm.as400.opnav.UINeutralFileChooser;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;

import java.text.MessageFormat;

import javax.swing.JFileChooser;

public class SetInstallSystemButtonHandler implements TaskActionListener
{
	private UserTaskManager 					m_utm;
	private SetInstallSystemDataBean 	m_dataBean;
	private UINeutralFileChooser 			Dialog;
	private String 										OldAdminSys;
	private String 										OldInstSys;
	private String m_path = "";
	/**
	 * Compared with the class name of the cause wrapped in AdminCentralException to tell a
	 * security failure apart from other errors.
	 */
	private final static String SECURITY_EXCEPTION = "java.lang.SecurityException";

	public void actionPerformed(TaskActionEvent event)
	{
		m_utm = (UserTaskManager) event.getSource();
		Object[] dataBeans = m_utm.getDataObjects();
		String actionCommand = event.getActionCommand();

		if (dataBeans != null)
		{
			for (int i = 0; i < dataBeans.length; i++)
			{
				DataBean ab = (DataBean) dataBeans[i];
				if (ab instanceof SetInstallSystemDataBean)
				{
					CommonFunctions.logInfo("Customize User Admin DataBean found");
					m_dataBean = (SetInstallSystemDataBean) ab;
					break;
				}
			}
		}

		if (actionCommand.equals("BROWSEBUTTON"))
		{
			DisplayBrowser();
		}
		else if (actionCommand.equals("OKBUTTON"))
		{
			// MessagesInstallSystem may set the bean's error flag; the administration system check
			// runs only while the flag is clear.
			m_dataBean.MessagesInstallSystem();
			if (!m_dataBean.isError())
			{
				itemAdminSysChanged();

				if (!m_dataBean.isError())
				{
					try
					{
						// If verifyChanges throws, save is skipped and the exception is only
						// logged.
						m_dataBean.verifyChanges();
						m_dataBean.save();
					}
					catch (IllegalUserDataException e)
					{
						CommonFunctions.logInfo("SetInstallSystemButtonHandler.actionPerformed()...saving = " + e);
					}
				}
			}
		}
		else
		{
			CommonFunctions.logInfo("SetInstallSystemButtonHandler.actionPerformed()... Unexpected Customize user admin dialog event");
		}
	}

	// DISPLAY BROWSE DIALOG NEUTRAL DIR
	public void DisplayBrowser()
	{
		String homeDir = System.getProperty("user.dir");
		UINeutralFileChooser chooser = new UINeutralFileChooser(homeDir, m_dataBean.getContext());

		ValueDescriptor[] oldDescriptors;
		ValueDescriptor[] newDescriptors;
		String path;

	    String fileChooserTitle = AppAdminLoader.getString("IDS_BROWSE_DIALOG_TITLE", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_dataBean.getContext());
		chooser.setDialogTitle(fileChooserTitle);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// Starting from ERROR_OPTION means a failure in showDialog changes nothing, and only the
		// final refresh runs.
		int returnVal = JFileChooser.ERROR_OPTION;
		
		try
		{
			returnVal = chooser.showDialog(m_utm, AppAdminLoader.getString("IDS_OK_BUTTON_TEXT", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_dataBean.getContext()));
		}
		catch (Exception e)
		{
			CommonFunctions.logInfo("SetInstallSystemButtonHandler.actionPerformed()...saving = " + e);
		}
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			path = chooser.getSelectedFile().getPath();
			m_dataBean.setPath(path);
			oldDescriptors = m_dataBean.getInstallSystemList();
			// The list grows by one entry, and each key gets its index as a suffix so repeated
			// titles stay distinct; for example, titles A and B plus path /x give keys IPC_A0,
			// IPC_B1 and IPC_/x2.
			newDescriptors = new ValueDescriptor[oldDescriptors.length + 1];
			for (int i=0; i < oldDescriptors.length; i++)
			{
			  newDescriptors[i] = new ValueDescriptor("IPC_"+oldDescriptors[i].getTitle() + i, oldDescriptors[i].getTitle());
			}
			newDescriptors[newDescriptors.length - 1] = new ValueDescriptor("IPC_"+path + (newDescriptors.length - 1), path);
			m_dataBean.setInstallSystemList(newDescriptors);
			m_dataBean.setInstallSystem(path);
			m_utm.refreshElement("INSTALLSYSTEMCOMBOBOX");
		}
		// Runs whether or not a directory was chosen.
		m_utm.refreshAllElements();

	} // void DisplayBrowser

	/**
	 * *************************************************
	 * 
	 * @ITEM ADMINISTARTION SYSTEM CHANGED
	 *************************************************/

	public void itemAdminSysChanged()
	{
		CommonFunctions.logInfo("itemAdminSystem() ");
		boolean adminsystem = false;
		boolean securityException = false;
		// Choosing the localized "none" entry skips the whole check and leaves the change flag
		// false.
		String noneName = AppAdminLoader.getString("IDS_NONE", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_dataBean.getContext());

		// Get system name from dropdown list
		String selectedAdmSys = m_dataBean.getAdminSystem();

		CommonFunctions.logInfo("- selectedAdmSys = " + selectedAdmSys);
		// Reset on each call; it becomes true again only if the user accepts the warning below.
		m_dataBean.setChangeAdmSys(false);

		// Check for adminsys specified by user
		if (!selectedAdmSys.equals(noneName))
		{
			// Check if system specified by user is an administration system
			AS400 as400UserSpecified = new AS400();

			try
			{
				// When the name matches the system being managed, that existing connection is
				// reused.
				if (m_dataBean.getSystem().getSystemName().equals(selectedAdmSys))
				{
					as400UserSpecified = m_dataBean.getSystem();
				}
				else if (m_dataBean.isWebConsole())
				{
					// This is for web console to prevent password prompt from the screen.
					AppAdminLogOnHandler signonHandler = new AppAdminLogOnHandler(m_dataBean.getContext());
					// In the web console, sign-on for the named system goes through this handler,
					// tied to the dialog's task manager.
					signonHandler.setParentUtm(m_utm, selectedAdmSys);
					as400UserSpecified.setSignonHandler(signonHandler);
				}
				else
				{
					// Asks for password to be set
					as400UserSpecified = (AS400) ObjectName.getSignedOnSystemObject(selectedAdmSys, null, (ObjectName) null);
				}
			}
			catch (ObjectNameException oee)
			{
				CommonFunctions.logError("itemAdminSystem() - Exception = " + oee);
			}
			catch (Exception e)
			{
				// Any other failure is treated like a security failure, so the user later sees the
				// cancelled-check message rather than the invalid-system one.
				CommonFunctions.logError("itemAdminSystem() - Exception = " + e);
				securityException = true;
			}

			try
			{
				// A security cause sets the security flag; any other AdminCentralException leaves
				// adminsystem false, which leads to the invalid-system message.
				adminsystem = AdminSystemMgmt.isAdminSystem(as400UserSpecified);
			}
			catch (AdminCentralException ae)
			{
				if (ae.getException().getClass().getName().equals(SECURITY_EXCEPTION))
				{
					securityException = true;
				}
				CommonFunctions.logError("SetInstallSystemDataBean.save()" + ae);
			}

			// Display message if needed
			boolean validUser = true;
			// When the system checks out, no message is shown and the error flag keeps whatever
			// MessagesInstallSystem set.
			if (!adminsystem || securityException) // If invalid admin system
			{
			  // Message: IDS_INVALID_ADMIN_SYSTEM
			  // Title format item in UI: ADMINSYSTEMPAGE.SETINSTALLBUTTON.TEXT
				String format = AppAdminLoader.getString("ADMINSYSTEMPAGE.SETINSTALLBUTTON.TEXT", "com.ibm.iseries.appadmin.AppAdminMRI", m_dataBean.getContext());
				Object[] fmtArgs = { selectedAdmSys };
				String message;
				if(securityException)
				{
	          message = AppAdminLoader.getString("IDS_CANCELLED_ADMIN_SYSTEM_CHECK", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_dataBean.getContext());
				}
				else
				{
	         message = AppAdminLoader.getString("IDS_INVALID_ADMIN_SYSTEM", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_dataBean.getContext());
				}
			
				message = MessageFormat.format(message, fmtArgs);
				// The user's answer decides: true keeps the change and clears the error, and false
				// sets the error so the OK handler skips saving.
				validUser = CommonFunctions.DisplayingMessage(m_utm, message, format, 3, m_dataBean.getContext());
				m_dataBean.setChangeAdmSys(validUser);
				m_dataBean.setError(!validUser);
			}
		} // User input admin system

	} // void itemAdminSystem()

	private static String getCopyright()
	{
		return "(C)Copyright Example Corp. 1999, 2007";
	}
}
