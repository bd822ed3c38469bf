/*
 * Opens the customize connection settings dialog for one connection. The constructor builds a
 * working data bean from the given settings bean, connection and context, and loads it. It then
 * creates the task manager for the CUSTOMIZEDIALOG panel and sets a caption that includes the
 * connection name. The task manager is handed back to the bean so the bean can set button icons
 * before the dialog is invoked. If the task manager cannot be created, no dialog is shown.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.opnav.UINeutralMessageLoader;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

import java.util.Locale;

// ---------------------------------------------------------------------------
// The Customize Connection Settings Dialog.
// ---------------------------------------------------------------------------
public class CustomizeSettingsDialog
{
    /**
     * Working data bean for this dialog, built from the caller's settings bean and loaded before
     * the panel is created.
     */
    AppAdminSettingsDataBean m_dataBean;
    
  //---------------------------------------------------------------------------
  // Constructor
  //---------------------------------------------------------------------------
  CustomizeSettingsDialog( UserTaskManager utmParent, 
                           AppAdminSettingsDataBean settingsDataBean,
                           AdminConnection c,
                           ICciContext context )
  {
    debug("CustomizeSettingsDialog");

    m_dataBean = new AppAdminSettingsDataBean(settingsDataBean, c, context);
    m_dataBean.load();

    DataBean[] dataBeans = { m_dataBean };

    UserTaskManager taskManager = null;
    // Stays null when there is no context or user context, and that null is passed to the task
    // manager as is.
    Locale locale = null;
    if (context != null && context.getUserContext() != null)
    {
      locale = context.getUserContext().getLocale();
    }

    try
    {
      taskManager = new UserTaskManager( "com.ibm.iseries.appadmin.AppAdminMRI",
                                         "CUSTOMIZEDIALOG",
                                         dataBeans,
                                         locale,
                                         utmParent
                                       );
    }
    catch( com.ibm.ui.framework.TaskManagerException tme )
    {
      // The constructor stops here, so the caption, icons and invoke are all skipped when the
      // panel cannot be built.
      tme.userMessage();
      return;
    }

    String title = UINeutralMessageLoader.formatString("com.ibm.iseries.appadmin.NwAppAdminMRI",
                                                       "CustSettingsDlgTitle", 
                                                       new Object[] {c.getName()},
                                                       context);
    taskManager.setCaptionText("CUSTOMIZEDIALOG", title);

    // The bean needs the task manager before its icon call, because the icons are set on this task
    // manager's panel.
    m_dataBean.setUserTaskManager(taskManager);
    //Setting Icons for all the buttons in the Dialog
    m_dataBean.setCustomizeConnectionButtonIcons();

    try
    {
      taskManager.invoke();
    }
    catch( com.ibm.ui.framework.TaskManagerException tme )
    {
        tme.printStackTrace();
        // A failed invoke is reported to the user in an OK message box whose parent is the
        // caller's task manager, not this dialog's.
        CommonFunctions.DisplayingMessageOK(utmParent, tme.userMessage(), AppAdminLoader.getString("ERROR_TITLE", "com.ibm.iseries.appadmin.NwAppAdminMRI", context), 1, context);
    }
  }


  /**
   * Debug output is printed only when this is true.
   */
  private static boolean m_bDebug = false;

  //---------------------------------------------------------------------------
  // print debug string if m_bDebug is set to true
  //---------------------------------------------------------------------------
  private static void debug( String message )
  {
    if (m_bDebug)
      System.out.println(message);
  }

  private static String getCopyright()
  {
    return "(C)Copyright Example Vendor 1999, 2007";
  }    
}
