/*
 * Opens the customize user administration dialog for one system. It builds and loads a
 * CustomizeUserAdminDataBean from the system and the properties bean. It then creates the task
 * manager for the panel, with the properties bean's task manager as parent. The caption is set
 * with the system name, all five list buttons start turned off, and the bean gets the task
 * manager. A CustomizeUserAdminButtonHandler is registered before the dialog is invoked.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

import java.text.MessageFormat;

public class CustomizeUserAdminDialog
{

  /**
   * Holds the system name used in the dialog caption; it is set in the constructor before the
   * caption is built.
   */
  private String m_systemName = "";
  private CustomizeUserAdminDataBean m_dataBean;

  //------------------------------------------------------------------------
  // Constructor.
  //
  // as400 - the system you are on.
  // spdb - supplies the context and the parent dialog.
  //------------------------------------------------------------------------
  public CustomizeUserAdminDialog (UserTaskManager utm, AS400 as400, SystemPropertiesDataBean spdb)
  {
      CommonFunctions.logInfo("CustomizeUserAdminDialog");
      ICciContext context = spdb.getContext();

      UserTaskManager taskManager;
      m_dataBean = new CustomizeUserAdminDataBean(as400, spdb);

      this.m_systemName = as400.getSystemName();

      // The bean is loaded before the task manager is created, so the panel starts with the loaded
      // lists.
      m_dataBean.load();

      DataBean[] dataBeans = {m_dataBean};
      taskManager = null;

      try
      {
            taskManager = new UserTaskManager(
                                              "com.ibm.iseries.appadmin.AppAdminMRI",
                                              "CUSTOMIZEUSERADMINDIALOG",
                             dataBeans,
                                              CommonFunctions.getLocale(context),
                             spdb.getUTM()
                             );

            //set dialog title for the task window dialog depending on application *MRI*
            taskManager.setCaptionText("CUSTOMIZEUSERADMINDIALOG", MessageFormat.format(AppAdminLoader.getString("IDS_CUSTOMIZEUSERADMINDIALOG", "com.ibm.iseries.appadmin.NwAppAdminMRI", context),m_systemName));

            // Every button starts off because nothing is selected yet; the handler turns buttons
            // on and off as the selection changes.
            taskManager.setEnabled ("ADDADMINBUTTON", false);
            taskManager.setEnabled ("REMOVEADMINBUTTON", false);
            taskManager.setEnabled ("ADDNOADMINBUTTON", false);
            taskManager.setEnabled ("REMOVENOADMINBUTTON", false);
            taskManager.setEnabled ("SETDEFAULTBUTTON", false);

            //This is setting UTM in the databean
                  m_dataBean.setUTM(taskManager);
            // A new handler is created for each dialog, and it finds its data bean from the
            // event's task manager.
            taskManager.addTaskActionListener(new CustomizeUserAdminButtonHandler());

      }
      catch (Exception e)
      {
                  // Any setup failure is only logged, and the dialog is not shown.
                  CommonFunctions.logError("CustomizeUserAdminDialog.construct()"+ e);
            return;
      }

      //displaying UTM dialog window
      try
      {
            taskManager.invoke();
      }
      catch (TaskManagerException tme)
      {
                  // A failed invoke is logged, and no message is shown to the user.
                  CommonFunctions.logError ("TaskManagerException on invoke = "+tme.getMessage());
      }



  }

  private static String getCopyright()
  {
    return "(C)Copyright Example Vendor 1999, 2007";
  }
}
