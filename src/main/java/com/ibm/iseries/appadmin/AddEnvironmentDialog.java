package com.ibm.iseries.appadmin;

import com.ibm.as400.opnav.UINeutralMessageLoader;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

import java.util.Locale;

//==============================================================================
// Class: AddEnvironmentDialog
//
// Description:
//
//   This class shows the dialog used to add a new environment.
//
//==============================================================================
public class AddEnvironmentDialog
{
   //----------------------------------------------------------------------------
   // CLASS DATA
   //----------------------------------------------------------------------------
   // The trace   
   private static boolean   m_bDebug = false;
   private static void debug(String s) { if (m_bDebug) System.out.println(s); }

   // The copyright
   private static String getCopyright() { return "(C)Copyright Example Vendor 1999, 2007"; }

   //----------------------------------------------------------------------------
   // INSTANCE DATA
   //----------------------------------------------------------------------------
   private AddEnvironmentDataBean m_dataBean;

   //----------------------------------------------------------------------------
   // CONSTRUCTORS
   //----------------------------------------------------------------------------

   //------------------------------------------------------------------------------
   // Method: AddEnvironmentDialog
   //
   //------------------------------------------------------------------------------
   AddEnvironmentDialog(UserTaskManager owner, boolean bAddingEnv, 
      String sEnvName, AppAdminSettingsDataBean aDataBean, ICciContext cciContext)
   {
    debug("AddEnvironmentDialog");
    if (sEnvName != null)
    {
      // Keeps only the text after the first colon. For example, "ENV:SRV1" becomes "SRV1". With no
      // colon, indexOf gives -1 and the whole name is kept.
      sEnvName = sEnvName.substring(sEnvName.indexOf(":") + 1);
    }
    // Create task manager and data bean
    m_dataBean = new AddEnvironmentDataBean(bAddingEnv,
        sEnvName, aDataBean, cciContext);

    // Populate data bean
    m_dataBean.load();

    // Create array of data beans for constructor
    DataBean[] adbBeans = { m_dataBean };
    
    // Get locale
    Locale locale = null;
    // The locale stays null when the context or its user context is missing, and that null is
    // passed to the task manager.
    if ((cciContext != null) && (cciContext.getUserContext() != null)) {                
        locale = cciContext.getUserContext().getLocale();                             
    }
    
    // Create task manager object using the Application Administration properties file
    // that is a child of the owning task acton group  
    UserTaskManager               utm              = null;
    try
    {
      // ADDENVDIALOG names the panel in the AppAdminMRI resource. Passing owner makes this dialog
      // a child of the owning task.
      utm = new UserTaskManager("com.ibm.iseries.appadmin.AppAdminMRI", "ADDENVDIALOG", adbBeans, 
              locale, owner );
    }
    catch ( TaskManagerException e )
    {
      e.printStackTrace();
    }
    
    // Set the requested name of what we are adding
    // Only change it if we are adding a server.
    if (!bAddingEnv)
    {
      // Only server mode changes the texts. The caption is formatted with the stripped environment
      // name, and the field label is set both in the bean and on the panel so the two agree.
      // Environment mode keeps the panel captions and the label from load().
      debug("- adding server to environment: " + sEnvName);
      utm.setCaptionText( "ADDENVDIALOG", UINeutralMessageLoader.formatString("com.ibm.iseries.appadmin.NwAppAdminMRI",
              "AddServerDlgTitle", new Object[] {sEnvName}, cciContext ));
      final String NEW_SERVER_LABEL = UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
                                                                       "NewServer", 
                                                                       cciContext);
      debug("- NEW_SERVER_LABEL = " + NEW_SERVER_LABEL);
      m_dataBean.setAddEnvironmentLabel(NEW_SERVER_LABEL);
      utm.setCaptionText("ADDENVTEXTFIELD", NEW_SERVER_LABEL);
    }
    

    // Invoke the task manager
    try
    { 
      utm.invoke(); 
    }
    catch ( TaskManagerException e )
    { 
      e.printStackTrace(); 
    } 
  
  }

}
