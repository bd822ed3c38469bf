/*
 * Builds and shows the task dialog for adding applications to, or removing them from, the
 * administered group. The constructor takes the application bean from the management object,
 * initialises it and records the parent task manager as its owner. It then creates a
 * UserTaskManager for the APPLICATIONS panel with that bean as its only data object. It formats a
 * local or central caption with the system name, registers the button handlers, hands the new
 * manager to the bean and invokes the dialog. A failure in creating or invoking the manager is
 * logged, and the constructor returns early.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

import java.text.MessageFormat;

/**
*
* Creates a Task Dialog in which the user can remove or add applications
* into the administered group.
*
*/

public class ApplicationsAdminDialog
{
   private String m_systemName = "";
   private com.ibm.iseries.appadmin.ApplicationsAdminDataBean m_dataBean;
   private UserTaskManager m_utm;

  /**
   * The task dialog is generated and shown.
   */
   public ApplicationsAdminDialog(UserTaskManager parentUTM, AS400 sys,
    AppAdminManagement managementBase)
   {
      String s_prop1;

      m_systemName = sys.getSystemName();
      ICciContext m_context = managementBase.getContext();
      m_dataBean = managementBase.getAppBean();
      // init runs before the bean is wrapped in the data bean array, so the new task manager is
      // built from the initialised bean.
      m_dataBean.init();
      m_dataBean.setUTMowner(parentUTM);
      DataBean[] m_db = { m_dataBean } ;

      UserTaskManager m_manager = null;

      try
      {
         m_manager = new UserTaskManager
         (
            "com.ibm.iseries.appadmin.AppAdminMRI",
            "APPLICATIONS",
            m_db,
            CommonFunctions.getLocale(m_context),
            parentUTM // is the owner of this task dialog
         );

         // The caption template comes from the NwAppAdminMRI bundle, not the panel's AppAdminMRI
         // bundle; MessageFormat substitutes the system name as argument 0.
         if (managementBase.isCentral())
         {
          s_prop1 = AppAdminLoader.getString("IDS_APPLICATIONS_CENTRAL_PANEL", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_context);
         }
         else
         {
          s_prop1 = AppAdminLoader.getString("IDS_APPLICATIONS_LOCAL_PANEL", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_context);
         }
         String [] tmpArray = {m_systemName};
    String caption = MessageFormat.format(s_prop1, tmpArray);
    // Each registration gets its own handler instance, so the handlers share no fields, and each
    // one finds the data bean again on every event.
    m_manager.addCommitListener(new ApplicationsAdminButtonHandler());
    m_manager.addTaskActionListener(new ApplicationsAdminButtonHandler());
    m_manager.addTaskSelectionListener(new ApplicationsAdminButtonHandler(), "APPAVADMINTREE");
    m_manager.addTaskSelectionListener(new ApplicationsAdminButtonHandler(), "APPBEADMINTREE");
    //The dialog title changes depending in which system we are.
    m_manager.setCaptionText("APPLICATIONS", caption); //Caption for the panel.
         // The bean receives the dialog's manager before invoke, so the reference is already set
         // once the dialog is showing.
         m_dataBean.setUTM(m_manager);
      }
      catch(TaskManagerException e)
      {
         CommonFunctions.logError("AdvancedSettingsDialog.construct()" + e);
         return;
      }
      try
      {
         // If invoke fails, the error is logged and the constructor ends, and the bean keeps the
         // manager set above.
         m_manager.invoke();
      }
      catch(TaskManagerException e)
      {
         CommonFunctions.logError("TaskManagerException on invoke = " + e.getMessage());
         return;
      }

   }

   private static String getCopyright()
   {
      return "(C)Copyright Sample Corp. 1999, 2007";
   }
}
