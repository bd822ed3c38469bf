/*
 * Supplies the App Admin console tasks for an object and carries out the one the user picks.
 * initialize caches the object name and setContext stores the console context. taskSelected uses
 * that context directly, so setContext has to run before it. queryTasks builds task descriptors
 * from the object-type bits. taskSelected may replace the requested action with one taken from the
 * task's "type" parameter and hands permission and system checks to a new AppAdminActionsManager.
 * It then has that manager run the action, shows a warning or selection panel through a
 * UserTaskManager built on a SelectAppAdminDialog bean, or does nothing.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.opnav.Monitor;
import com.ibm.as400.opnav.ObjectName;
import com.ibm.as400.opnav.ObjectNameException;
import com.ibm.as400.opnav.TaskDescriptor;
import com.ibm.as400.opnav.UINeutralTasksManager;
import com.ibm.aui.UserContext;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

import java.awt.Frame;
import java.text.MessageFormat;

/** 
 * Central & Local Settings UI Neutral task manager for the App Admin feature. 
  */
public class AppAdminTasksManager extends UINeutralTasksManager
{
    /**
     * Action identifiers placed in task descriptors and passed on to
     * AppAdminActionsManager.actionSelected. ACTION_LOCAL_SETTINGS and ACTION_CENTRAL_SETTINGS are
     * not offered by queryTasks; taskSelected derives them from the task's type parameter.
     */
    static final int ACTION_LOCAL_SETTINGS = 6;
    static final int ACTION_CENTRAL_SETTINGS = 7;
    static final int ACTION_USERS_GROUPS = 8;
    static final int ACTION_APPADMINPROP = 9;
    static final int ACTION_SETTINGS = 10;

    // Verbs to tie to console task
    static final String VERB_APPADMIN = "appadmin";
    /**
     * Verb attached to the properties task descriptor; VERB_APPADMIN belongs to the settings task.
     */
    static final String VERB_APPADMINPROP = "appadminprop";

    /**
     * Verb for the single task offered on user objects.
     */
    static final String VERB_USERS_GROUPS = "USRSGRPS";
    ////////////////////////////////////////////////////////////////// 
    //
    // Private data
    //
    //////////////////////////////////////////////////////////////////

    private ObjectName m_objectName;
    /**
     * Parent folder of m_objectName, filled in by initialize when the lookup succeeds.
     */
    private ObjectName m_parentObjectName;

    /**
     * Console context from setContext; null until that is called.
     */
    private ICciContext m_cciContext = null;

    ////////////////////////////////////////////////////////////////// 
    //
    // Public methods
    //
    //////////////////////////////////////////////////////////////////

    public void initialize(ObjectName object)
    {
        // Cache the parameters away.
        try

        {
            // m_objectName is stored before the parent lookup. If getParentFolder throws
            // ObjectNameException, the object is still cached, m_parentObjectName keeps its
            // earlier value, and the error is only logged.
            m_objectName = object;
            m_parentObjectName = m_objectName.getParentFolder();
        }
        catch (ObjectNameException e)
        {
            CommonFunctions.logInfo(e.getMessage());
            CommonFunctions.logError("Caught ObjectNameException: " + e);
        }
    }

    public TaskDescriptor[] queryTasks( int type, String label )
    {
        // Stays null when neither bit 1 nor bit 8 is set, so a type of 2, for example, yields no
        // tasks.
        TaskDescriptor[] taskDesc = null;
        // Bit 1: user object, bit 8: folder
        if ( (type & 1) == 1 )
        {
            // Bit 1 wins over bit 8: a type of 9 has both bits set but gets only the users and
            // groups task.
            taskDesc = new TaskDescriptor[1];
            TaskDescriptor td = null;
            td = new TaskDescriptor( ACTION_USERS_GROUPS);
            // Name and description are looked up through AppAdminLoader in the named MRI bundle,
            // using the stored context.
            td.setName( AppAdminLoader.getString( "IDS_USER_GROUPS", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext ) ); 
            td.setDescription( AppAdminLoader.getString( "IDS_HELPCMD_USER_GROUPS", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext ) );
            td.setVerb( VERB_USERS_GROUPS );
            td.setEnabled(true);
            taskDesc[0] = td;
        }
        else if ( (type & 8) == 8 )
        {
            // add child tasks here.
            taskDesc = new TaskDescriptor[2];
            TaskDescriptor td = null;
            // Folders get two tasks in a fixed order: settings at index 0 and properties at index
            // 1.
            td = new TaskDescriptor( ACTION_SETTINGS);
            td.setName( AppAdminLoader.getString( "task.com.ibm.iseries.appadmin", "com.ibm.iseries.appadmin.AppAdminMRI", m_cciContext ) );
            td.setDescription( AppAdminLoader.getString( "task.com.ibm.iseries.appadmin.desc", "com.ibm.iseries.appadmin.AppAdminMRI", m_cciContext ) );
            td.setVerb( VERB_APPADMIN );
            td.setEnabled(true);
            taskDesc[0] = td;
            
            td = new TaskDescriptor( ACTION_APPADMINPROP);
            td.setName( AppAdminLoader.getString( "task.com.ibm.iseries.appadminprop", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext ) );
            td.setDescription( AppAdminLoader.getString( "task.com.ibm.iseries.appadminprop.desc", "com.ibm.iseries.appadmin.AppAdminMRI", m_cciContext ) );
            td.setVerb( VERB_APPADMINPROP );
            td.setEnabled( true );
            taskDesc[1] = td;
        }

        return taskDesc;
    }

    public void taskSelected(int action, Frame f)
    {
        // m_cciContext is used directly here, so setContext has to come first. When there is no
        // task context, the method only logs an error.
        if  (m_cciContext.getTaskContext() != null)
        {
            String type = (String)m_cciContext.getTaskContext().getParameters().get("type");
            
            // A non-null type parameter overrides the action argument. "local" in any letter case
            // gives ACTION_LOCAL_SETTINGS; every other value, "central" or anything else, gives
            // ACTION_CENTRAL_SETTINGS.
            if (type != null)
            {
                if (type.toUpperCase().equals("LOCAL"))
                    action = ACTION_LOCAL_SETTINGS; // select local
                else
                    action = ACTION_CENTRAL_SETTINGS; // select central
            }
            // The actions manager works on a one-element array holding only the cached object, and
            // it shares this manager's context.
            ObjectName[] objectNames = { m_objectName };
            AppAdminActionsManager actionsManager = new AppAdminActionsManager();
            actionsManager.initialize( objectNames, null );
            actionsManager.setContext(m_cciContext);

            // The properties action goes ahead even when App Admin is not allowed; every other
            // action needs isAppAdminAllowed to be true.
            if ( actionsManager.isAppAdminAllowed() == true || action == ACTION_APPADMINPROP )
            {
                if ( action == ACTION_CENTRAL_SETTINGS )
                {
                    // Not a central system - ask the user on the iSeries Web Console
                    if ( !actionsManager.isAdminSystem() )
                    {
                        // Central settings on a non-admin system show a Yes/No warning only on the
                        // Web Console. Elsewhere this branch shows nothing and runs no action.
                        if ( actionsManager.isWebConsole() )
                        {
                            String dialogName = "IDD_WARNING";
                            String message = AppAdminLoader.getString( "WARNING_APPADMIN_NOCENTRAL",
                                    "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext );
                            String title = AppAdminLoader.getString( "IDS_APP_ADMIN",
                                    "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext );
                            String positiveButtonLabel = AppAdminLoader.getString(
                                    "IDS_YES_BUTTON_TEXT", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext );
                            String negativeButtonLabel = AppAdminLoader.getString(
                                    "IDS_NO_BUTTON_TEXT", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext );
                            // The MRI text is a MessageFormat pattern whose first placeholder
                            // receives the system name.
                            message = MessageFormat.format( message, new Object[] { actionsManager.getSystemName() } );
                            // The selection bean backs the warning panel. It is loaded, then given
                            // the system and the formatted message, and it is later registered for
                            // both the commit and the cancel outcome.
                            SelectAppAdminDialog wastDataBean = new SelectAppAdminDialog( actionsManager.getSystem(), 
                                    actionsManager.getContext(), actionsManager.getSecurity() );
                            wastDataBean.load();
                            wastDataBean.setAS400( actionsManager.getSystem() );
                            wastDataBean.setMessage( message );

                            // Create dialog
                            DataBean[] dataBeans = new DataBean[1];
                            dataBeans[0] = wastDataBean;
                            UserTaskManager utm = null;
                            try
                            {
                                // The user context object stays null when there is no console
                                // context. Any failure while building the manager is logged along
                                // with its throwable and ends the method without showing a dialog.
                                Object uc = null;
                                if ( m_cciContext != null )
                                {
                                    uc = m_cciContext.getUserContext().getContextObject( UserContext.class );
                                }
                                utm = new UserTaskManager( "com.ibm.iseries.appadmin.AppAdminMRI",
                                        dialogName, dataBeans, uc );
                            }
                            catch( Exception e )
                            {
                                CommonFunctions.logError( "TaskManagerException on create panel = " + e );
                                Monitor.logThrowable(e);
                                return;
                            }
                            try
                            {
                                // The generic warning panel's two buttons are relabelled Yes and
                                // No and both made visible. The panel caption, keyed by the dialog
                                // name, gets the App Admin title.
                                utm.setCaptionText( "BTN_WRGOK", positiveButtonLabel);
                                utm.setCaptionText( "BTN_WRGCNC", negativeButtonLabel);
                                utm.setShown( "BTN_WRGOK", true );
                                utm.setShown( "BTN_WRGCNC", true );
                                utm.setCaptionText( dialogName, title );   
                                // Listeners and the manager reference are all attached before
                                // invoke. An invoke failure is logged and nothing else happens.
                                utm.addCommitListener( wastDataBean );
                                utm.addCancelListener( wastDataBean );
                                wastDataBean.setUTM( utm );
                                utm.invoke();
                            }
                            catch (TaskManagerException tmex)
                            {
                                CommonFunctions.logError("AppAdminTasksManager::taskSelected UserTaskManager invoke() exception = " + tmex);
                            }
                        } // if isWebConsole
                    } // if adminSystem
                    else
                        actionsManager.actionSelected(ACTION_CENTRAL_SETTINGS, null); // Click on central button
                } // if central
                else if ( action == ACTION_SETTINGS )
                {
                    // Display select props dialog
                    // See what kind of system we are operating with
                    if (actionsManager.isAdminSystem())
                    {
                        // Admin system
                        if ( actionsManager.isWebConsole() )
                        {
                            // WebConsole
                            CommonFunctions.logInfo("DisplaySelectAppAdminDialog");
                            // On an admin system reached through the Web Console, the
                            // SELECT_SETTINGS panel lets the user choose. On an admin system
                            // outside the Web Console this branch shows nothing, and a non-admin
                            // system skips the panel and runs local settings directly.
                            String dialogName = "SELECT_SETTINGS";
                            SelectAppAdminDialog selectAppAdminDataBean = null;
                            selectAppAdminDataBean = new SelectAppAdminDialog( actionsManager.getSystem(), 
                                        	actionsManager.getContext(), actionsManager.getSecurity() );
                            selectAppAdminDataBean.load();
                            selectAppAdminDataBean.setAS400( actionsManager.getSystem() );

                            // Create dialog
                            DataBean[] dataBeans = new DataBean[1];
                            dataBeans[0] = selectAppAdminDataBean;
                            UserTaskManager utm = null;
                            
                            try
                            {
                            	Object uc = null;
                            	if ( m_cciContext != null )
                            	{
                            	    uc = m_cciContext.getUserContext().getContextObject( UserContext.class );
                            	}
                                utm = new UserTaskManager( "com.ibm.iseries.appadmin.AppAdminMRI",
                                        	dialogName, dataBeans, uc );
                            }
                            catch( Exception e )
                            {
                                CommonFunctions.logError("TaskManagerException on create panel = " + e);
                                Monitor.logThrowable(e);
                                return;
                            }
                            try
                            {
                                // Only a commit listener is attached here, unlike the Yes/No
                                // warning, which also registers for cancel.
                                utm.addCommitListener( selectAppAdminDataBean );
                                selectAppAdminDataBean.setUTM( utm );
                                utm.invoke();
                            }
                            catch (TaskManagerException e)
                            {
                                CommonFunctions.logError("TaskManagerException on invoke = " + e.getMessage());
                            }
                        }
                    }
                    else
                        actionsManager.actionSelected(ACTION_LOCAL_SETTINGS, null); // Click on local button
                } // settings
                else
                {
                    // action: local, user&group, prop
                    switch ( action )
                    {
                    // Reached for every action other than central and settings. A value that
                    // matches none of these cases, such as 99, does nothing.
                    case ACTION_LOCAL_SETTINGS:
                        actionsManager.actionSelected( ACTION_LOCAL_SETTINGS, null ); // Click on local button
                        break;
                    case ACTION_USERS_GROUPS:
                        actionsManager.actionSelected( ACTION_USERS_GROUPS, null ); // Click on User & Group
                        break;
                    case ACTION_APPADMINPROP:
                        actionsManager.actionSelected( ACTION_APPADMINPROP, null ); // Click on App Admin Properties
                        break;
                    } // switch
                } // else local, user&group, prop
            } // app admin allowed
            else if ( actionsManager.isWebConsole() == true )
            {
                // App Admin disabled - Display error dialog if this is iSeries Web Console
                String dialogName = "IDD_WARNING";
                // When App Admin is not allowed, only the Web Console gets feedback: the same
                // IDD_WARNING panel with a single OK button and the cancel button hidden. Other
                // consoles see nothing.
                String message = AppAdminLoader.getString( "WARNING_DISABLE_APPADMIN", 
                        "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext );
                String title = AppAdminLoader.getString( "IDS_APP_ADMIN",
                        "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext );
                String positiveButtonLabel = AppAdminLoader.getString( "IDS_OK_BUTTON_TEXT",
                        "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext );
                message = MessageFormat.format( message, new Object[] { actionsManager.getSystemName() } );
                // Here the bean only supplies the message text. No system is set on it, and no
                // commit or cancel listener is added.
                SelectAppAdminDialog wastDataBean = new SelectAppAdminDialog( actionsManager.getSystem(), 
	                		actionsManager.getContext(), actionsManager.getSecurity() );
                wastDataBean.load();
                wastDataBean.setMessage( message );

                // Create dialog
                DataBean[] dataBeans = new DataBean[1];
                dataBeans[0] = wastDataBean;
                UserTaskManager utm = null;
                try
                {
                    Object uc = null;
                    if ( m_cciContext != null )
                    {
                        uc = m_cciContext.getUserContext().getContextObject( UserContext.class );
                    }
                    utm = new UserTaskManager( "com.ibm.iseries.appadmin.AppAdminMRI",
                            dialogName, dataBeans, uc );
                }
                catch( Exception e )
                {
                    CommonFunctions.logError("TaskManagerException on create panel = " + e);
                    Monitor.logThrowable(e);
                    return;
                }
                try
                {
                    utm.setCaptionText( "BTN_WRGOK", positiveButtonLabel);
                    utm.setShown( "BTN_WRGOK", true );
                    utm.setShown( "BTN_WRGCNC", false );
                    utm.setCaptionText( dialogName, title );   
                    utm.invoke();
                }
                catch (TaskManagerException tmex)
                {
                    CommonFunctions.logError("AppAdminTasksManager::taskSelected UserTaskManager invoke() exception = " + tmex);
                }
            } // if not allowed
        }
        else
        {
            CommonFunctions.logError("AppAdminTasksManager::taskSelected " +
                                           "  task context not available.");
        }
    }
    
	//---------------------------------------------------------------------------
	//
	// Method: resetContext
	//
	//---------------------------------------------------------------------------

	public void resetContext ()
	{
	}

	//---------------------------------------------------------------------------
	//
	// Method: unsetContext
	//
	//---------------------------------------------------------------------------

	public void unsetContext ()
	{
	}

	//---------------------------------------------------------------------------
	//
	// Method: setContext
	//
	// Function: Set the context object.
	//
	//---------------------------------------------------------------------------

	public void setContext (ICciContext cciContext)
	{
		// Stores the context read by queryTasks and taskSelected; the empty resetContext and
		// unsetContext leave it in place.
		m_cciContext = cciContext;
	}
	
	public ICciContext getContext()
	{
		return m_cciContext;
	}
	
    private static final String copyright = "(C)Copyright IBM Corp. 1999, 2007";
    private static String getCopyright() { return copyright; }
}
