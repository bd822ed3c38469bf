/*
 * Routes button presses from the App Admin settings panels to the matching handler on the settings
 * data bean. actionPerformed treats the event source as the UserTaskManager, scans its data
 * objects for the first AppAdminSettingsDataBean and reads the context from it. It then cuts the
 * action command down to the text after its last dot and compares that with the button constants.
 * Exact names are tried first, then the REMOVE, COPY and PASTE suffix checks; a command that
 * matches nothing is only reported through debug. The bean and the manager are kept in fields and
 * replaced on each event.
 */
package com.ibm.iseries.appadmin;

import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.UserTaskManager;

public class AppAdminSettingsButtonHandler implements TaskActionListener
{	
    /**
     * Button identifiers compared with the trimmed action command. Many of them are also passed
     * unchanged to handleMandateSuggestButton, so one bean method can tell which setting's mandate
     * or suggest control was pressed.
     */
    private static final String ADD_UG_BUTTON = "ADDUGBUTTON";
    private static final String	REMOVE_UG_BUTTON = "REMOVEUGBUTTON";
    private static final String SIGNON_BUTTON = "SIGNONBUTTON";
    private static final String LOOKUP_FREQ_BUTTON = "LOOKUPFREQBUTTON";
    private static final String LOOKUP_PORT_BUTTON = "LOOKUPPORTBUTTON";
    private static final String SSL_BUTTON = "SSLBUTTON";
    private static final String ADD_ENV_BUTTON = "ADDENVBUTTON";
    private static final String ADD_SERVER_BUTTON = "ADDSERVERBUTTON";
    private static final String REMOVE_BUTTON = "REMOVEBUTTON";
    private static final String RENAME_BUTTON = "RENAMEBUTTON";
    private static final String MANDATE_BUTTON = "MANDATEBUTTON";
    private static final String SUGGEST_BUTTON = "SUGGESTBUTTON";
    private static final String CUST_BUTTON = "CUSTBUTTON";
    private static final String REMOVE_CUST_BUTTON = "RMVCUSTBUTTON";
    private static final String ANSI_BUTTON = "ANSIBUTTON";
    private static final String OEM_BUTTON = "OEMBUTTON";
    private static final String EBCDIC_BUTTON = "EBCDICBUTTON";
    private static final String BIDI_BUTTON = "BIDIBUTTON";
    private static final String WARN_BUTTON = "WARNBUTTON";
    private static final String CACHE_PW_BUTTON = "CACHEPWBUTTON";
    private static final String ALLOW_RMT_CMD_BUTTON = "ALLOWRMTCMDBUTTON";
    private static final String AUTOSTART_BUTTON = "AUTOSTARTBUTTON";
    private static final String MIGRATE_BUTTON = "MIGRATEBUTTON";
    private static final String AUTOSCAN_BUTTON = "AUTOSCANBUTTON";

    
	/**
	 * Holds the first settings bean found on the latest event. If a later event's manager has
	 * none, the bean from the earlier event stays in place.
	 */
	private AppAdminSettingsDataBean m_dataBean = null;
	private UserTaskManager m_utm = null;
    /**
     * Context taken from the settings bean on every event and handed to AddProfileDialog.
     */
    ICciContext m_cciContext;
	
  	public AppAdminSettingsButtonHandler()
  	{
  	}
	
	public void actionPerformed( TaskActionEvent event )
	{
		// The event source is cast to UserTaskManager, so this listener works only on events
		// raised by a task manager.
		m_utm = (UserTaskManager)event.getSource();
	
		// A null data object array skips the scan, leaving m_dataBean at whatever it held before.
		// Each element that is scanned is cast to DataBean.
		Object[] dataBeans = m_utm.getDataObjects();	
		if( dataBeans != null )
		{
			for ( int i=0; i<dataBeans.length; ++i )
			{
				DataBean dataBean = (DataBean)dataBeans[ i ];
				if( dataBean instanceof AppAdminSettingsDataBean )
				{
					CommonFunctions.logInfo("Add Profile Dialog DataBean found");
					m_dataBean = (AppAdminSettingsDataBean)dataBean;
					// Stops at the first match, so when there are several settings beans only the
					// earliest one in the array is used.
					break;
				}
			}
		}
	
        // Relies on a settings bean having been found, on this event or an earlier one.
        m_cciContext = m_dataBean.getContext();

    	// Determine which button has been pressed
		String cmdName = event.getActionCommand();
		// Keeps only the text after the last dot, so "PANEL.ADDUGBUTTON" gives "ADDUGBUTTON". With
		// no dot, lastIndexOf returns -1, the substring starts at 0 and the whole command is kept.
		cmdName = cmdName.substring( cmdName.lastIndexOf( "." )+1 );

    	debug( "ActionCommand=" + cmdName + ", event=" + event );
	
		// Exact names are tested before the suffix checks below. "REMOVEBUTTON" ends in BUTTON,
		// not REMOVE, so it still reaches handleECRemoveButton rather than removeSelectedUG.
		if ( cmdName.equals( ADD_UG_BUTTON ) )
		{
			debug( "Add user or group button" );
			// No reference to the new dialog is kept here.
			new AddProfileDialog( m_utm, m_dataBean, m_cciContext );
		}
		else if ( cmdName.equals( REMOVE_UG_BUTTON ) )
		{
			debug( "Remove user or group button" );
            m_dataBean.removeSelectedUG();
		}
		else if ( cmdName.equals( SIGNON_BUTTON ) )
		{
			debug( "Signon button" );
            // This button and the other single-setting buttons below share
            // handleMandateSuggestButton, which receives the constant so it knows which setting to
            // act on.
            m_dataBean.handleMandateSuggestButton( SIGNON_BUTTON );			
		}
		else if ( cmdName.equals( LOOKUP_FREQ_BUTTON ) )
		{
			debug( "Lookup frequency button" );
            m_dataBean.handleMandateSuggestButton( LOOKUP_FREQ_BUTTON );			
		}
		else if ( cmdName.equals( LOOKUP_PORT_BUTTON ) )
		{
			debug( "Lookup port button" );
            m_dataBean.handleMandateSuggestButton( LOOKUP_PORT_BUTTON );			
		}
		else if ( cmdName.equals( SSL_BUTTON ) )
		{
			debug( "SSL button" );
            m_dataBean.handleMandateSuggestButton( SSL_BUTTON );			
		}
		else if ( cmdName.equals( ADD_ENV_BUTTON ) )
		{
			debug( "Add environment button" );
            m_dataBean.handleAddEnvironmentButton();			
		}
		else if ( cmdName.equals( ADD_SERVER_BUTTON ) )
		{
			debug( "Add server button" );
            m_dataBean.handleAddServerButton();
		}
		else if ( cmdName.equals( REMOVE_BUTTON ) )
		{
			debug( "Remove button" );
            m_dataBean.handleECRemoveButton();
		}
		else if ( cmdName.equals( RENAME_BUTTON ) )
		{
			debug( "Rename button" );
            m_dataBean.handleECRenameButton();
		}
		else if ( cmdName.equals( MANDATE_BUTTON ) )
		{
			debug( "Mandate button" );
            m_dataBean.handleECMandateButton();
		}
		else if ( cmdName.equals( SUGGEST_BUTTON ) )
		{
			debug( "Suggest button" );
            m_dataBean.handleECSuggestButton();
		}
		else if ( cmdName.equals( CUST_BUTTON ) )
		{
			debug( "Customize button" );
            m_dataBean.handleServerCustButton();
		}
        else if ( cmdName.equals( REMOVE_CUST_BUTTON ) )
        {
            debug( "Remove customization button" );
            m_dataBean.handleServerRemoveCustButton();
        }
        else if ( cmdName.equals( ANSI_BUTTON ) )
        {
            debug( "ANSI button" );
            m_dataBean.handleMandateSuggestButton( ANSI_BUTTON );         
        }
        else if ( cmdName.equals( OEM_BUTTON ) )
        {
            debug( "OEM button" );
            m_dataBean.handleMandateSuggestButton( OEM_BUTTON );                   
        }
        else if ( cmdName.equals( EBCDIC_BUTTON ) )
        {
            debug( "EBCDIC button" );
            m_dataBean.handleMandateSuggestButton( EBCDIC_BUTTON );                   
        }
        else if ( cmdName.equals( BIDI_BUTTON ) )
        {
            debug( "Bidi button" );
            m_dataBean.handleMandateSuggestButton( BIDI_BUTTON );                   
        }
        else if ( cmdName.equals( WARN_BUTTON ) )
        {
            debug( "Warn button" );
            m_dataBean.handleMandateSuggestButton( WARN_BUTTON );                   
        }
        else if ( cmdName.equals( CACHE_PW_BUTTON ) )
        {
            debug( "Cache password button" );
            m_dataBean.handleMandateSuggestButton( CACHE_PW_BUTTON );                   
        }
        else if ( cmdName.equals( ALLOW_RMT_CMD_BUTTON ) )
        {
            debug( "Allow remote command button" );
            m_dataBean.handleMandateSuggestButton( ALLOW_RMT_CMD_BUTTON );                   
        }
        else if ( cmdName.equals( AUTOSTART_BUTTON ) )
        {
            debug( "Autostart job button" );
            m_dataBean.handleMandateSuggestButton( AUTOSTART_BUTTON );                   
        }
        else if ( cmdName.equals( AUTOSCAN_BUTTON ) )
        {
            debug( "Autoscan plug-ins button" );
            m_dataBean.handleMandateSuggestButton( AUTOSCAN_BUTTON );                   
        }
        else if ( cmdName.equals( MIGRATE_BUTTON ) )
        {
            debug( "PC5250 Migration button" );
            m_dataBean.handleMandateSuggestButton( MIGRATE_BUTTON );           
        }
        else if ( cmdName.endsWith( ("REMOVE") ) )
        {
            // Reached only when no exact name matched. Any command ending in REMOVE, such as one
            // trimmed to "UG_REMOVE", removes the selected user or group, just as REMOVEUGBUTTON
            // does.
            debug( "Remove User Selected in User & Group" );
            m_dataBean.removeSelectedUG();
        }        
        else if ( cmdName.endsWith( ("COPY") ) )
        {
            // copySelectedUG and pasteSelectedUG are reached only through these suffix checks; no
            // button constant names them.
            debug( "Copy User Selected in User & Group" );
            m_dataBean.copySelectedUG();
        }
        else if ( cmdName.endsWith( ("PASTE") ) )
        {
            debug( "Paste User Selected in User & Group" );
            m_dataBean.pasteSelectedUG();
        }
        else
            debug( "Unexpected Advanced Settings properties event" );	
	}
	
    // Debug mode 
    private static boolean m_bDebug = false;
	/**
	 * Prints to standard output only while the static m_bDebug flag is true, so tracing is off by
	 * default.
	 */
	private static void debug( String s )
	{
		if ( m_bDebug )
			System.out.println(s);
	}
    
    private static final String copyright = "(C)Copyright IBM Corp. 1999, 2007";
    private static String getCopyright() { return copyright; }
}
