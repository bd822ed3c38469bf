/*
 * Supplies the navigator's context-menu actions for application administration and carries them
 * out when chosen. The host is expected to call setContext first, then initialize with the
 * selected objects. initialize records the object type, the AS400 connection, a
 * GeneralFunctionInstance for authority checks, whether the server is an admin system and whether
 * the user may use the function. queryActions reads that state, together with the web-console flag
 * taken from the context, to decide which descriptors to return. actionSelected maps a chosen
 * action ID back onto a dialog or property sheet, first re-reading the connection state when no
 * user ID is known.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.opnav.ActionDescriptor;
import com.ibm.as400.opnav.Monitor;
import com.ibm.as400.opnav.ObjectName;
import com.ibm.as400.opnav.ObjectNameException;
import com.ibm.as400.opnav.UINeutralActionsManager;
import com.ibm.ccp.ICciBindable;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

import java.awt.Frame;
import java.text.MessageFormat;

/**
 * Actions manager for Application Administration.
*/
public class AppAdminActionsManager extends UINeutralActionsManager implements ICciBindable
{

   // Internal class constants
   final static int ACTION_ADV_SETTINGS = 1;
   /**
    * Action IDs given to each ActionDescriptor in queryActions and matched again in the switch in
    * actionSelected, so every value must stay distinct.
    */
   final static int ACTION_UG_ADV_SETTINGS = 2;
   final static int ACTION_ADV_SETTINGS_RO = 3;
   final static int ACTION_UG_ADV_SETTINGS_RO = 4;
   final static int ACTION_APPADMIN = 5;
   final static int ACTION_LOCAL_SETTINGS = 6;
   final static int ACTION_CENTRAL_SETTINGS = 7;
   final static int ACTION_USERS_GROUPS = 8;
   final static int ACTION_APPADMINPROP = 9;
   final static int ACTION_SETTINGS = 10;

   /**
    * Verbs set on the descriptors. The advanced-settings branch of queryActions passes equal
    * string literals rather than these constants, so editing a constant here does not change that
    * branch.
    */
   static final String VERB_ADV_SETTINGS = "ADVSET";
   static final String VERB_UG_ADV_SETTINGS = "UGADVSET";
   static final String VERB_ADV_SETTINGS_RO = "ADVSET_RO";
   static final String VERB_UG_ADV_SETTINGS_RO = "UGADVSET_RO";
   static final String VERB_APPADMIN = "appadmin";
   static final String VERB_LOCAL_SETTINGS = "LOCALSET";
   static final String VERB_CENTRAL_SETTINGS = "CENTRALSET";
   static final String VERB_USERS_GROUPS = "USRSGRPS";                 
   static final String VERB_APPADMINPROP = "appadminprop";
   /**
    * Compared with ObjectName.getObjectType() of the first selected object to choose which branch
    * of queryActions builds the menu.
    */
   static final String OBJECT_TYPE_AS400 = "AS4";
   static final String OBJECT_TYPE_USER = "User";
   static final String OBJECT_TYPE_GROUP = "Group";

   // Action Descriptor with separator flagged
   ActionDescriptor  m_oSeparator = new ActionDescriptor();

   // Members related to OP Nav objects & server
   private ObjectName[]    m_ObjectNames; // List of names of objects on which the actions act
   /**
    * Empty when initialize finds no object or fails to resolve it, which sends queryActions to its
    * final branch.
    */
   private String          m_sObjectType; // Type of object
   private AS400           m_server;
   /**
    * Rebuilt by initialize, by the re-sign-on path in actionSelected and by
    * DisplaySystemProperties, and handed on to AppAdminPrincipalDialog.
    */
   GeneralFunctionInstance m_security;
   private String          m_systemName;
   /**
    * A null or empty value makes actionSelected sign on again before dispatching, when not in the
    * web console.
    */
   private String          m_userID;
   /**
    * Changed only by setContext, so it reads false until a context has been supplied.
    */
   private boolean         m_bWebConsole = false;
   /**
    * Set to true if the server on which we are opening app admin is an admin system
    * otherwise false.
    */
   private boolean         AppAdminBoth = false;

   /**
    * Used for every message lookup and passed to each dialog through getContext().
    */
   private ICciContext     m_cciContext;        // Connected CCI context to task manager
   /**
    * Starts true and turns false only when the function is registered and the usage check denies
    * the user.
    */
   private boolean AppAdminAllowed = true;

   /**
    * Called to initialize the actions manager and pass it the object names
    * on which it will be invoked.
    *
    * @param name The object names on which the actions manager will be
    * invoked.
    * @param parent The object name of the parent which will contain the
    * indicated objects in the tree above.
    */
   public void initialize(ObjectName[] name, ObjectName parent)
   {
      // Kept as given; later methods read element 0 of this array.
      m_ObjectNames = name;
      // Cleared first so that an empty array or a failed lookup leaves an empty type rather than a
      // stale one.
      m_sObjectType = "";
        
        // Logs the first object name, or null when the array is empty.
        CommonFunctions.logInfo("AppAdminActionsManager.initialize(): Object Name = " + (name.length > 0 ? m_ObjectNames[0] : null));

        try
      {
            // With an empty array nothing below runs, so the server, user and security fields keep
            // their earlier values.
            if (name.length > 0)
            {
               m_sObjectType = m_ObjectNames[0].getObjectType();
               m_server = (AS400)m_ObjectNames[0].getSystemObject();

               m_systemName=m_server.getSystemName();
               m_userID=m_server.getUserId();
               // getContext() returns whatever setContext stored, so setContext has to run before
               // initialize for the checker to receive a context.
               m_security= new GeneralFunctionInstance(m_server, getContext());
                m_security.Check_UserAuthority(m_userID);
               CommonFunctions.logInfo("object type = " + m_sObjectType );
               //  Check if the server on which we are opening App Admin is an admin system.
                AppAdminBoth = AdminSystemMgmt.isAdminSystem(m_server);

                // The usage check runs only when Registered reports the function present;
                // otherwise AppAdminAllowed keeps its current value.
                if (Registered(m_server)){
                    AppAdminAllowed = m_security.AppAdminUserUsageGroup(m_userID, "QIBM_XE1_OPNAV_APPADMIN", 0);
                }
            }
      }

        catch(ObjectNameException e)
      {
        // Reset so queryActions falls through to its final branch instead of acting on a
        // half-resolved object.
        m_sObjectType = "";
        CommonFunctions.logError(AppAdminLoader.getString("CantGetServerObject","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
            CommonFunctions.logError("Caught ObjectNameException: " + e);
      }

        catch(Exception e)
      {
            // Fields assigned before the failure keep their new values; the rest keep their old
            // ones.
            CommonFunctions.logError("Caught Exception: " + e);
      }
      return;
    }

    public ActionDescriptor[] queryActions(int contextFlags)
   {
        CommonFunctions.logInfo("AppAdminActionsManager.queryActions()");

        // Empty default, also returned when any exception below is caught, including the
        // NullPointerException raised if initialize never set the type.
        ActionDescriptor [] oResults = new ActionDescriptor[0];

        try
      {
         // The AS4 branch applies only in the web console; a desktop AS4 selection falls to the
         // final branch.
         if ((m_sObjectType.equals(OBJECT_TYPE_AS400)) && (m_bWebConsole == true))
         {
             // 0x10000 equals 65536, so this test passes only when that single bit of contextFlags
             // is set; for example 0x10001 continues and 0x00001 returns the empty array.
             if((contextFlags & 0x10000) != 65536) return oResults;

            if(AppAdminAllowed || m_bWebConsole){
                ActionDescriptor adTCPPropAction = null;

                // A non-admin system gets one plain action; an admin system gets the same action
                // carrying two subactions, local and central.
                if(!AppAdminBoth){
                    adTCPPropAction = new ActionDescriptor(ACTION_APPADMIN);
                    adTCPPropAction.setText(AppAdminLoader.getString("IDS_APP_ADMIN","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
                    adTCPPropAction.setHelpText(AppAdminLoader.getString("IDS_HELPCMD_APP_ADMIN","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
                    adTCPPropAction.setVerb( VERB_APPADMIN );

                    // Positions the entry before the verbs listed in
                    // AppAdminConstants.verbBeforeArray.
                    adTCPPropAction.setInsertBefore(AppAdminConstants.verbBeforeArray);
               }else{
                    ActionDescriptor adLocalSetting = null;
                    ActionDescriptor adCentralSetting = null;
                    // Two slots filled in order: local settings at index 0, central settings at
                    // index 1.
                    ActionDescriptor[] subAction = new ActionDescriptor[2];

                    adLocalSetting = new ActionDescriptor(ACTION_LOCAL_SETTINGS);
                    adLocalSetting.setText(AppAdminLoader.getString("IDS_APP_ADMIN_LOCAL","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
                    adLocalSetting.setHelpText(AppAdminLoader.getString("IDS_HELPCMD_APP_ADMIN_LOCAL","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
                    adLocalSetting.setVerb( VERB_LOCAL_SETTINGS );
                    subAction[0] = adLocalSetting;

                    adCentralSetting = new ActionDescriptor(ACTION_CENTRAL_SETTINGS);
                    adCentralSetting.setText(AppAdminLoader.getString("IDS_APP_ADMIN_CENTRAL","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
                    adCentralSetting.setHelpText(AppAdminLoader.getString("IDS_HELPCMD_APP_ADMIN_CENTRAL","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
                    adCentralSetting.setVerb( VERB_CENTRAL_SETTINGS );
                    subAction[1] = adCentralSetting;

                    adTCPPropAction = new ActionDescriptor(ACTION_APPADMIN);
                    adTCPPropAction.setText(AppAdminLoader.getString("IDS_APP_ADMIN","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
                    adTCPPropAction.setHelpText(AppAdminLoader.getString("IDS_HELPCMD_APP_ADMIN","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
                    adTCPPropAction.setVerb( VERB_APPADMIN );
                    adTCPPropAction.setSubactions(subAction);

                    adTCPPropAction.setInsertBefore(AppAdminConstants.verbBeforeArray);

               }

                // Exactly one entry is returned in either case.
                oResults  = new ActionDescriptor[1];
                oResults[0] = adTCPPropAction;
            }
            return oResults;


         }
         else if(m_sObjectType.equals(OBJECT_TYPE_USER) || m_sObjectType.equals(OBJECT_TYPE_GROUP))
         {
             // Same bit test as the AS4 branch; when the bit is clear the empty array is returned.
             if((contextFlags & 0x10000) == 65536)
            {
               ActionDescriptor adUsersGroups = new ActionDescriptor(ACTION_USERS_GROUPS);
               adUsersGroups.setText(AppAdminLoader.getString("IDS_APP_ADMIN","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
               adUsersGroups.setHelpText(AppAdminLoader.getString("IDS_HELPCMD_APP_ADMIN","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
               adUsersGroups.setVerb( VERB_USERS_GROUPS );
               // Places the entry ahead of the NEW_USER verb.
               adUsersGroups.setInsertBefore(new String[] {"NEW_USER"});
               // The action is still listed for a denied user, only disabled.
               adUsersGroups.setEnabled(AppAdminAllowed);

               oResults = new ActionDescriptor[1];
               oResults[0] = adUsersGroups;
            }
            return oResults;
         }
         else
         {

          // Reached for every other object type and for AS4 outside the web console, and builds
          // actions only in the desktop with the context bit set.
          if(!m_bWebConsole && (contextFlags & 0x10000) == 65536)
            {
               ActionDescriptor  adAdvSettings = new ActionDescriptor(ACTION_ADV_SETTINGS);
               // Labels and help text in this branch are fixed English strings, not loaded through
               // AppAdminLoader.
               adAdvSettings.setText("Advanced Settings...");
               adAdvSettings.setHelpText("help text for Advanced Settings");
               adAdvSettings.setVerb("ADVSET");

               ActionDescriptor  adUGAdvSettings = new ActionDescriptor(ACTION_UG_ADV_SETTINGS);
               adUGAdvSettings.setText("Users & Groups Advanced Settings...");
               adUGAdvSettings.setHelpText("help text for Users & Groups Advanced Settings");
               adUGAdvSettings.setVerb("UGADVSET");

               ActionDescriptor  adAdvSettingsRO = new ActionDescriptor(ACTION_ADV_SETTINGS_RO);
               adAdvSettingsRO.setText("Advanced Settings...RO");
               adAdvSettingsRO.setHelpText("help text for Advanced Settings RO");
               adAdvSettingsRO.setVerb("ADVSET_RO");

               ActionDescriptor  adUGAdvSettingsRO = new ActionDescriptor(ACTION_UG_ADV_SETTINGS_RO);
               adUGAdvSettingsRO.setText("Users & Groups Advanced Settings...RO");
               adUGAdvSettingsRO.setHelpText("help text for Users & Groups Advanced Settings RO");
               adUGAdvSettingsRO.setVerb("UGADVSET_RO");

                // Order is a separator first, then the two read/write entries, then their RO
                // counterparts.
                oResults = new ActionDescriptor[5];
               oResults[0] = m_oSeparator;
               oResults[1] = adAdvSettings;
               oResults[2] = adUGAdvSettings;
               oResults[3] = adAdvSettingsRO;
               oResults[4] = adUGAdvSettingsRO;
            }
             return oResults;
         }
      }

      catch(Exception e)
      {
         CommonFunctions.logError("Caught Build Actions Exception: " + e);
        }

        return oResults;
    }


  /**
    * Called to indicate that a particular action was selected on one of the
    * server level objects that has previously registered for server level actions.
    *
    * @param action The action that was selected.  This must be one of the
    * action values that the actions manager provided when queryActions() was invoked.
    * @param parent The frame which represents the object on which this action was
    * selected.  It can be used by the actions manager to set the dialog parent.
    */
   public void actionSelected(int action, java.awt.Frame parent)
   {
      CommonFunctions.logInfo("AppAdminActionsManager.actionSelected(): action = " + action);

      CommonFunctions.logInfo("selected system = " + m_systemName);

         // Runs only in the desktop and only when initialize left no user ID, so the connection,
         // authority and admin-system state are rebuilt here.
         if(!m_bWebConsole && (m_userID == null || m_userID.equals(""))){
                try{
                    // Replaces m_server with the signed-on system object for the stored system
                    // name.
                    m_server = (AS400) ObjectName.getSignedOnSystemObject(m_systemName, null, (ObjectName)null);
                    m_userID=m_server.getUserId();
                    m_security= new GeneralFunctionInstance(m_server, getContext());
                    m_security.Check_UserAuthority(m_userID);
                    AppAdminBoth = AdminSystemMgmt.isAdminSystem(m_server);
                    if (Registered(m_server)){
                        AppAdminAllowed = m_security.AppAdminUserUsageGroup(m_userID, "QIBM_XE1_OPNAV_APPADMIN", 0);
                    }

                    // A denial shows a warning and stops here, so no action in the switch is
                    // dispatched.
                    if(!AppAdminAllowed){
                        UserTaskManager rootTaskManager = (UserTaskManager) CommonFunctions.getParentUTM(parent, getContext());
                        String sTemp = AppAdminLoader.getString("WARNING_DISABLE_APPADMIN","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
                        String sTitle = AppAdminLoader.getString("IDS_APP_ADMIN", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
                        // Fills the loaded pattern with the system name as its only argument.
                        String sMessage = MessageFormat.format(sTemp, new String[] { m_systemName});
                        CommonFunctions.DisplayingMessageOK(rootTaskManager ,sMessage, sTitle, 3, getContext());
                        return;

                    }
                }
                catch(Exception e) {
                CommonFunctions.logError("Caught Exception: " + e);
                // Any failure while signing on abandons the action without dispatching.
                return;
                }
            }

      switch(action)
      {
         case ACTION_ADV_SETTINGS:
                    CommonFunctions.logInfo("launch the Advanced App Admin Settings dialog");
            // The read/write cases pass true and their _RO counterparts pass false; the dialogs
            // get no owning frame here.
            new AdvancedSettingsDialog(null, m_server, true, getContext());
                    break;

        case ACTION_UG_ADV_SETTINGS:
                    CommonFunctions.logInfo("launch the U/G version of the App Admin Settings dialog");
            new AdvAppCentralSettingsDialog(null, m_server, true, getContext());
                    break;

        case ACTION_ADV_SETTINGS_RO:
                    CommonFunctions.logInfo("launch the Advanced App Admin Settings dialog - RO");
            new AdvancedSettingsDialog(null, m_server, false, getContext());
                    break;

        case ACTION_UG_ADV_SETTINGS_RO:
                    CommonFunctions.logInfo("launch the U/G version of the App Admin Settings dialog");
            new AdvAppCentralSettingsDialog(null, m_server, false, getContext());
                    break;

        // The plain action and the local subaction both open the principal dialog with false.
        case ACTION_APPADMIN:
        case ACTION_LOCAL_SETTINGS:
               DisplayApplicationsSettingsAplications(false);
               break;

        // Central settings open only on an admin system; elsewhere the desktop shows a warning and
        // the web console does nothing.
        case ACTION_CENTRAL_SETTINGS:
               if(AppAdminBoth){
                DisplayApplicationsSettingsAplications(true);
               }else{
                    // cannot display central object for a server which is not admin system.
                    if(!m_bWebConsole){
                        UserTaskManager rootTaskManager = (UserTaskManager) CommonFunctions.getParentUTM(parent, getContext());
                        String sTemp = AppAdminLoader.getString("WARNING_APPADMIN_NOADMINSYS","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
                        String sTitle = AppAdminLoader.getString("IDS_APP_ADMIN", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
                        String sMessage = MessageFormat.format(sTemp, new String[] { m_systemName});
                        // Falls back to the local view only when DisplayingMessageOK returns true.
                        if(CommonFunctions.DisplayingMessageOK(rootTaskManager ,sMessage, sTitle, 3, getContext())){
                            DisplayApplicationsSettingsAplications(false);
                        }
                    }
               }
               break;

         case ACTION_USERS_GROUPS:
                    DisplayUsersGroupsProperties();
         break;
         // Opens the admin-system property sheet built by DisplaySystemProperties.
         case ACTION_APPADMINPROP:
                    DisplaySystemProperties();
         break;
        }
    }

   /*
    *  Display the App Admin settings for the selected user or group.
    */
   public void DisplayUsersGroupsProperties()
   {
      try
      {
         // Takes the display name of the first selected object as the user or group name; an empty
         // array or a lookup failure is caught and only logged.
         String user = m_ObjectNames[0].getDisplayName();
         new AppAdminUGSettingsDialog( m_server, user, getContext() );
      }
      catch( Exception e )
      {
         CommonFunctions.logError( "The Object Name is unable and the user name was not gotten. "+e.getMessage());
      }



    }

   /**
    * The flag tells the principal dialog whether to show central (true) or local (false) settings,
    * and m_security is shared with it.
    */
   public void DisplayApplicationsSettingsAplications(boolean bAppAdminBoth)
   {
      (new AppAdminPrincipalDialog(null, m_server, bAppAdminBoth, getContext(), m_security)).DisplayAppAdminDialog();
    }

   /*
    *  Display the admin system property sheet for the selected system.
    */
    public void DisplaySystemProperties()
   {

      CommonFunctions.logInfo("AppAdminActionsManager.DisplaySystemProperties");


       try
       {
            // Refreshes the system name from the first selected object before any reconnect.
            m_systemName=m_ObjectNames[0].getSystemName();
           CommonFunctions.logInfo("System Name = " + m_systemName);
            // Signs on again only when the current connection is down; a null m_server throws here
            // and lands in the outer catch.
            if(m_server.isConnected()==false){
                m_server = (AS400)m_ObjectNames[0].getSignedOnSystemObject(m_systemName, null );
            }
            m_userID=m_server.getUserId();
           CommonFunctions.logInfo("User Name = " + m_userID);
            m_security= new GeneralFunctionInstance(m_server, getContext());
            m_security.Check_UserAuthority(m_userID);
            // Both authorities are required; lacking either one disables the system-level fields
            // below.
            boolean bAuthorized = m_security.isALLOBJAuth() && m_security.isSECADMAuth();
           CommonFunctions.logInfo("bAuthorized = " + bAuthorized);


           DataBean databean = new SystemPropertiesDataBean(m_server, getContext());
              // The bean is loaded before the task manager exists, then given its object name and,
              // later, the task manager.
              databean.load();

            ((SystemPropertiesDataBean)databean).setObjectName(m_ObjectNames[0]);

            DataBean[] databean_list = new DataBean[1];
              databean_list[0] = databean;

           UserTaskManager utm = null;
            try
            {
                // The sheet becomes a child of the parent task manager when one is found,
                // otherwise it is created under the parent context from getParentUC.
                UserTaskManager oParentUTM = (UserTaskManager) CommonFunctions.getParentUTM(null, getContext());

                if (oParentUTM != null) {
                    utm = new UserTaskManager("com.ibm.iseries.appadmin.AppAdminMRI", "ADMINSYSTEMPROPERTYSHEET", databean_list, CommonFunctions.getLocale(getContext()), oParentUTM );
                } else {
                    utm = new UserTaskManager("com.ibm.iseries.appadmin.AppAdminMRI", "ADMINSYSTEMPROPERTYSHEET", databean_list, CommonFunctions.getParentUC(getContext()));
                }
            }
           catch(Exception e)
           {
                CommonFunctions.logError(" User Task Manager exception = " + e);
                Monitor.logThrowable(e);

                // Returning here keeps the null utm from being used below.
                return;
           }

         // If not authorized to modify this object, disable those fields that can be updated in a system context.
         if(bAuthorized == false)
         {
            // Only the SYSTEM and SETINSTALL fields are disabled; the rest of the sheet stays
            // enabled.
            utm.setEnabled(SystemPropertiesDataBean.SYSTEM, false);
            utm.setEnabled(SystemPropertiesDataBean.SETINSTALL, false);
         }

         // init databeans
         ((SystemPropertiesDataBean)databean).setUTM(utm);
         // The bean must hold the task manager before the listener is attached and invoke shows
         // the sheet.
         utm.addTaskActionListener(new SystemPropertiesButtonHandler());

         // show the property sheet
         try { utm.invoke(); }
           catch(TaskManagerException te) { CommonFunctions.logError("TaskManagerException on invoke = " + te.getMessage()); }

        }

       catch(Exception e)
       {
        CommonFunctions.logError("Caught Exception: " + e);
       }

        return;
    }


   //
   // Check if App Admin has been registered
   //
   public boolean Registered(AS400 system){
        // Starts true and flips only on the count test below.
        boolean bResult = true;

        QSYRTVFI qsyrtvfi = new QSYRTVFI(system, 0, "1");
        qsyrtvfi.LoadDatas();


        // Thirteen or fewer function IDs count as not registered; for example a list of 13 gives
        // false and a list of 14 gives true.
        if(qsyrtvfi.getFunctionsIDv().size()<=13) bResult = false;

        return bResult;
    }

    /**
     * Reflects the last usage check from initialize or from the re-sign-on in actionSelected.
     */
    public boolean isAppAdminAllowed(){
        return AppAdminAllowed;
    }

   public boolean isWebConsole(){
    return m_bWebConsole;
   }

   /**
    * True when the last check in initialize or actionSelected found the server to be an admin
    * system.
    */
   public boolean isAdminSystem(){
    return AppAdminBoth;
   }

  public String getSystemName(){
    return m_systemName;
  }

  /**
   * May have been replaced since initialize by actionSelected or DisplaySystemProperties.
   */
  public AS400 getSystem(){
    return m_server;
  }

  public GeneralFunctionInstance getSecurity(){
    return m_security;
  }

    // ------------------------------------------------------------------------
    // METHOD: resetContext
    //
    // Nothing to reset.
    // ------------------------------------------------------------------------
    public void resetContext() {

    }

    // ------------------------------------------------------------------------
    // METHOD: unsetContext
    //
    // Called when the hosting container is about to drop this object's
    // reference to a shared context. Nothing is released here.
    // ------------------------------------------------------------------------

    public void unsetContext() {

    }

    // ------------------------------------------------------------------------
    // METHOD: setContext
    //
    // This process sets the member data of this object's context to a context
    // supplied externally by the hosting framework, and records whether it is
    // a web console context.
    // ------------------------------------------------------------------------

    public void setContext(ICciContext cciContext  ) {


        // Stored before the web-console test so that later getContext() calls return this same
        // context.
        m_cciContext = cciContext;

      // Decides which branches queryActions and actionSelected take, so it must be set before
      // either runs.
      m_bWebConsole = CommonFunctions.isWebConsole(m_cciContext);

    }

    // ------------------------------------------------------------------------
    // METHOD: getContext
    //
    // This process returns the ICciContext object associated with this class.
    // ------------------------------------------------------------------------

    public ICciContext getContext() {


        return m_cciContext;

    }

    // ------------------------------------------------------------------------
    // METHOD: getCopyright
    //
    // Returns the copyright literal.
    // ------------------------------------------------------------------------

    private static String getCopyright() {

        return "(C)Copyright IBM Corp. 1999, 2007";

    }
}
