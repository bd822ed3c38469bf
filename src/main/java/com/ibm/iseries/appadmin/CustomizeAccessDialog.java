/*
 * Builds and shows the Customize Access dialog for one function on one system, all within the
 * constructor. A CustomizeAccessDataBean is created and loaded, then passed as the only data bean
 * to a new UserTaskManager whose parent is the app admin's UTM. The caption, checkbox and button
 * states are set and a CustomizeAccessButtonHandler is registered before invoke. Later button
 * clicks go to that handler, which finds the bean among the task manager's data objects. If setup
 * fails, the error is logged and the dialog is not shown.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

import java.text.MessageFormat;

public class CustomizeAccessDialog
{
   //user panel mapping
 private CustomizeAccessDataBean m_dataBean;
 private CustomizeAccessButtonHandler m_Listener;
 private String m_systemName = "";
 private boolean m_Central = false;/**
   * Constructor for CustomizeAccessDialog.   
   * Build the host context and the Task Manager and invoke the dialog.
   * @param utm the User Task Manager
   */
  public CustomizeAccessDialog(UserTaskManager utm, AS400 as400, AppAdminManagement aAppAdmin)
  {
    CommonFunctions.logInfo("CustomizeAccessDialog");
    ICciContext cciContext = aAppAdmin.getContext();
    
    //build the host context to handle customized user information
    m_Central = aAppAdmin.isCentral();
    m_dataBean = new CustomizeAccessDataBean(utm, as400, aAppAdmin);
    m_systemName = as400.getSystemName();
    // load() runs before getFunctionID() and isCustomized() are read further down.
    m_dataBean.load();
    DataBean[] db = new DataBean[1];
    db[0] = m_dataBean;

    //create the UTM for CustomizeaccessDialog
    UserTaskManager taskmanager = null;
    try
    {
      taskmanager = new UserTaskManager("com.ibm.iseries.appadmin.AppAdminMRI",
                                        "CUSTOMIZEACCESSDIALOG",
                                        db,
                                        CommonFunctions.getLocale(cciContext),
                                        aAppAdmin.getUTM());

      String captionText;

      // Central and local modes use different caption texts. In both, the system name is passed to
      // MessageFormat as argument 0.
      if(m_Central)
        captionText = AppAdminLoader.getString("IDS_CSTACCESS_CENTRAL_PANEL","com.ibm.iseries.appadmin.NwAppAdminMRI", cciContext);
      else
        captionText = AppAdminLoader.getString("IDS_CSTACCESS_LOCAL_PANEL","com.ibm.iseries.appadmin.NwAppAdminMRI", cciContext);


      taskmanager.setCaptionText("CUSTOMIZEACCESSDIALOG", MessageFormat.format(captionText,new Object[]{m_systemName}));

      //we make a difference between hosts
      if( m_dataBean.getFunctionID().equals("QIBM_XE1_OPNAV_MCCOLL") ||
          m_dataBean.getFunctionID().equals("QIBM_XE1_OPNAV_MCHSFIX") )
      {
        // Only these two function IDs get the two checkboxes disabled.
        taskmanager.setEnabled("DFTACCESS_CHKBOX", false);
        taskmanager.setEnabled("USROBJSYS_CHKBOX", false);
      }

      //at the start the buttons must be disable
      taskmanager.setEnabled("ADDACCESSBUTTON", false);
      taskmanager.setEnabled("ADDNOACCESSBUTTON", false);
      taskmanager.setEnabled("RMVACCESSBUTTON", false);
      taskmanager.setEnabled("RMVNOACCESSBUTTON", false);

      // The four add and remove buttons start disabled. Remove Customized is enabled only if the
      // bean reports existing customization.
      if ( (m_dataBean.isCustomized() ) )
      {
        taskmanager.setEnabled("RMVCUSTOMBUTTON", true);
      }
      else
      {
        taskmanager.setEnabled("RMVCUSTOMBUTTON", false);
      }

      // The bean gets this dialog's task manager, not the utm passed to the constructor.
      m_dataBean.setUTM(taskmanager);
      taskmanager.addTaskActionListener(m_Listener = new CustomizeAccessButtonHandler());

    }
    catch (Exception ex)
    {
      // Any setup exception ends the constructor here, so invoke is never reached.
      CommonFunctions.logError("CustomizeUserAdminDialog.construct()" + ex);
      return;
    }//catch

    //launch the CustomizeAccess dialogue.
    try
    {
      // Opens the dialog. A TaskManagerException is only logged.
      taskmanager.invoke();
    }
    catch (TaskManagerException e)
    {
      CommonFunctions.logError("TaskManagerException on invoke = " + e.getMessage());
    }
  }

	/*
	* Returns the copyright string.
	*/
	@SuppressWarnings("unused")
	private static String getCopyright()
	{
	return Copyright.copyright;
	}//getCopyright

}
