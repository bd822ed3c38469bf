package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.opnav.UINeutralMessageLoader;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskMessage;
import com.ibm.ui.framework.TaskNotifyCompleteListener;
import com.ibm.ui.framework.TaskSelectionListener;
import com.ibm.ui.framework.UserTaskManager;

public class AppAdminSettingsDataBean implements DataBean, TaskSelectionListener, TaskNotifyCompleteListener  {

    //***************************************************************************
	// Global Variables
	//***************************************************************************

	private UserTaskManager m_oUTM = null;
	private AS400 m_oAS400 = null;

	private AdminRegistryData m_oARD;

	private AdminConnection m_oConnectionToCustomize = null;
	private String m_sMandatedIcon;
	private String m_sSuggestedIcon;
	private String m_sPrompt;


	//***************************************************************************
	// TreeData variables
	//***************************************************************************


	private String []m_sUsers;
	private String []m_sGroups;

	//***************************************************************************
	// Other private variables
	//***************************************************************************

	private boolean m_bDefaultUserExists;
	private boolean m_bInitialized;
	private boolean m_bUserCanModify = true;
	private boolean m_bEnableDialogAfterProfileAdded;
	ICciContext m_cciContext;

	//***************************************************************************

    private void refreshPanelData(){
    	debug ("refreshPanelData()");
        m_oUTM.refreshElement("DATAPANEL2.CONNECTPANEL.USERIDTEXTFIELD");
        m_oUTM.refreshElement("DATAPANEL2.CONNECTPANEL.NOPROMPTRADIOBUTTON");
        m_oUTM.refreshElement("DATAPANEL2.CONNECTPANEL.PROMPTRADIOBUTTON_GROUP");
        m_oUTM.refreshElement("DATAPANEL2.CONNECTPANEL.ALWAYSPROMPTRADIOBUTTON");
        m_oUTM.refreshElement("DATAPANEL2.CONNECTPANEL.KERBEROSRADIOBUTTON");
        m_oUTM.refreshElement("DATAPANEL2.CONNECTPANEL.LOOKUPFREQCOMBOBOX");
        m_oUTM.refreshElement("DATAPANEL2.CONNECTPANEL.IPADDRTEXTFIELD");
        m_oUTM.refreshElement("DATAPANEL2.CONNECTPANEL.LOOKUPPORTCOMBOBOX");
        m_oUTM.refreshElement("DATAPANEL2.CONNECTPANEL.SSLCHECKBOX");
        m_oUTM.refreshElement("DATAPANEL2.PWDPANEL.WARNCHECKBOX");
        m_oUTM.refreshElement("DATAPANEL2.PWDPANEL.WARNDAYSSPINNER");
        m_oUTM.refreshElement("DATAPANEL2.PWDPANEL.CACHEPWCHECKBOX");
        m_oUTM.refreshElement("DATAPANEL2.PWDPANEL.ALLOWRMTCMDCHECKBOX");
        m_oUTM.refreshElement("DATAPANEL2.NLSPANEL.ANSICOMBOBOX");
        m_oUTM.refreshElement("DATAPANEL2.NLSPANEL.OEMCOMBOBOX");
        m_oUTM.refreshElement("DATAPANEL2.NLSPANEL.EBCDICCOMBOBOX");
        m_oUTM.refreshElement("DATAPANEL2.NLSPANEL.BIDICHECKBOX");
        m_oUTM.refreshElement("DATAPANEL2.SERVICEPANEL.AUTOSTARTCHECKBOX");
        m_oUTM.refreshElement("DATAPANEL2.PLUGINPANEL.AUTOSCANCHECKBOX");
        m_oUTM.refreshElement("DATAPANEL2.PC5250PANEL.PC5250_MIGRATE_COMBO");

        //Environment Tab
        refreshEnvTree();
        m_oUTM.refreshElement("DATAPANEL2.ENVPANEL2.ADDENVCHECKBOX");
        m_oUTM.refreshElement("DATAPANEL2.ENVPANEL2.ADDCONNECTCHECKBOX");
        debug ("*** hide Mandate/Suggest buttons on Environments page");
        m_oUTM.setShown("DATAPANEL2.ENVPANEL2.SUGGESTBUTTON", false);
        m_oUTM.setShown("DATAPANEL2.ENVPANEL2.MANDATEBUTTON", false);

        enableButtons();

        //Hide the user ID field for a non-admin user when prompting with a default user ID
        if (!m_bUserCanModify && m_sPrompt.equals("PROMPTRADIOBUTTON")) {
        	m_oUTM.setShown("DATAPANEL2.CONNECTPANEL.USERIDTEXTFIELD", false);
        }
    }


    //UC Button Mandate / Suggest methods
    //********************************************************

    private void setButtonIcons() {
    	debug ("setButtonIcons");

    	//the registry data may not have been loaded yet
    	if (m_oARD ==  null){
    		return;
    	}

    	//Connection tab Mandate Suggest icons
    	//--------------------------------------------------
	    if (m_oARD.m_bPromptMandated)
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SIGNONBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SIGNONBUTTON", m_sSuggestedIcon);
	    if (m_oARD.m_bLookupFreqMandated)
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPFREQBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPFREQBUTTON", m_sSuggestedIcon);

	    if (m_oARD.m_bLookupRemotePortMandated)
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPPORTBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPPORTBUTTON", m_sSuggestedIcon);

	    if (m_oARD.m_bUseSSLMandated)
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SSLBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SSLBUTTON", m_sSuggestedIcon);


	    //i18n tab Mandate Suggest icons
	    //--------------------------------------------------

	    //ANSI Code Page
	    if (m_oARD.m_bANSICodePageMandated)
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.ANSIBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.ANSIBUTTON", m_sSuggestedIcon);

	    //OEM Code Page
	    if (m_oARD.m_bOEMCodePageMandated)
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.OEMBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.OEMBUTTON", m_sSuggestedIcon);

	    //EBCDIC Coded Character Set ID
	    if (m_oARD.m_bEBCDICCodePageMandated)
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.EBCDICBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.EBCDICBUTTON", m_sSuggestedIcon);

	    //Enable Bi-Directional Support
	    if (m_oARD.m_bEnableBidiMandated)
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.BIDIBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.BIDIBUTTON", m_sSuggestedIcon);

	    //Security tab Mandate Suggest icons
	    //--------------------------------------------------

	    //Warn user each time profile is used
	    if (m_oARD.m_bWarnUserMandated)
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.PWDPANEL.WARNBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.PWDPANEL.WARNBUTTON", m_sSuggestedIcon);

	    //Cache Passwords
	    if (m_oARD.m_bCachePasswordsMandated)
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.PWDPANEL.CACHEPWBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.PWDPANEL.CACHEPWBUTTON", m_sSuggestedIcon);

	    //Allow Incoming Remote Commands
	    if (m_oARD.m_bAllowIncomingRmtCmdMandated)
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.PWDPANEL.ALLOWRMTCMDBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.PWDPANEL.ALLOWRMTCMDBUTTON", m_sSuggestedIcon);


	    //Service Tab Mandate Suggest icons
	    //--------------------------------------------------
	    if (m_oARD.m_bAutostartServiceJobMandated)
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.SERVICEPANEL.AUTOSTARTBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.SERVICEPANEL.AUTOSTARTBUTTON", m_sSuggestedIcon);


	    //PC5250 to 5250 Tab Mandate Suggest icons
	    //--------------------------------------------------
	    if (m_oARD.m_bPC5250MigrationMandated)
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.PC5250PANEL.MIGRATEBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.PC5250PANEL.MIGRATEBUTTON", m_sSuggestedIcon);

        if (m_oARD.m_bAutoScanPluginsMandated)
        {
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.PLUGINPANEL.AUTOSCANBUTTON", m_sMandatedIcon);
        }
        else
        {
        	m_oUTM.setCaptionImageSrc("DATAPANEL2.PLUGINPANEL.AUTOSCANBUTTON", m_sSuggestedIcon);
        }

    }

    //Customize Connection
    //********************************************************

    public void setCustomizeConnectionButtonIcons() {
    	debug ("setCustomizeConnectionButtonIcons");

	    if (m_oConnectionToCustomize.isSignonModeMandated())
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SIGNONBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SIGNONBUTTON", m_sSuggestedIcon);
	    if (m_oConnectionToCustomize.isAddrLookupModeMandated())
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPFREQBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPFREQBUTTON", m_sSuggestedIcon);

	    if (m_oConnectionToCustomize.isPortLookupModeMandated())
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPPORTBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPPORTBUTTON", m_sSuggestedIcon);

	    if (m_oConnectionToCustomize.isUseSSLMandated())
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SSLBUTTON", m_sMandatedIcon);
	    else
	    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SSLBUTTON", m_sSuggestedIcon);

	    //the migrate button always shows the "suggested" icon
    	m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.MIGRATEBUTTON", m_sSuggestedIcon);

    }


    //User Group Tree Methods
    //********************************************************
    public String[] getUsersInTree () {
    	return m_sUsers;
    }

    public String[] getGroupsInTree () {
    	return m_sGroups;
    }

    public AS400 getSystem() {
    	return m_oAS400;
    }

    //initialize buttons
    public void initializeControls(){

    	debug ("*** initializeControls()");

		// initialize user and group buttons on personal settings dialog
		initializeUGTreeSelection();

		// enable add user/group button only if the user can modify settings
		if (m_bUserCanModify) {
			m_oUTM.setEnabled("TREEPANEL.ADDUGBUTTON", true);
		}
		else {
			m_oUTM.setEnabled("TREEPANEL.ADDUGBUTTON", false);
		}
    }

    //Initialize Selection
    //********************************************************
    // if no default user, users or groups exist, the dialog is made read-only
    public void initializeUGTreeSelection()
    {
    	if (!m_bDefaultUserExists && m_sUsers.length == 0 && m_sGroups.length == 0)
    	{
    		if (!m_bInitialized)
    		{
    			// pop up dialog to notify user to first add a profile
    			String formatString = "NoProfileMsg";
    			Object[] args = new Object[] {(String)m_oAS400.getSystemName()};
            	String message = UINeutralMessageLoader.formatString("com.ibm.iseries.appadmin.NwAppAdminMRI", formatString, args, m_cciContext);
            	String title = UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "iSeriesNavigator", m_cciContext);
            	TaskMessage msg = new TaskMessage(m_oUTM, message, title, 2, null, null);
            	msg.invoke();
    		}
    		// load default data in the absence of existing user data
    		else {
    			m_oARD = new AdminRegistryData(null);
        		loadAdminRegistryData();
        		refreshPanelData();
    		}
    		makeDialogReadOnly(false, m_bInitialized);
    		// if the user is authorized
    		if (m_bUserCanModify)
    		{
    			m_bEnableDialogAfterProfileAdded = true;
    		}
    	}
    	m_bInitialized = true;
    }

    // disables the settings controls; OKBUTTON is enabled only when initialized
    public void makeDialogReadOnly(boolean disableRemove, boolean initialized){
    	debug ("*** makeDialogReadOnly()");
        m_oUTM.setEnabled("OKBUTTON", initialized);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.NOPROMPTRADIOBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.PROMPTRADIOBUTTON_GROUP", false);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.ALWAYSPROMPTRADIOBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.KERBEROSRADIOBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.USERIDTEXTFIELD", false);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.LOOKUPFREQCOMBOBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.IPADDRTEXTFIELD", false);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.LOOKUPPORTCOMBOBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.SSLCHECKBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.SIGNONBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.LOOKUPFREQBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.LOOKUPPORTBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.SSLBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.SIGNONGROUPBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.PERFGROUPBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.WARNBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.CACHEPWBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.ALLOWRMTCMDBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.WARNCHECKBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.WARNDAYSSPINNER", false);
        m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.CACHEPWCHECKBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.ALLOWRMTCMDCHECKBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.WARNGROUPBOX", false);

        m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.ANSIBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.OEMBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.EBCDICBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.BIDIBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.ANSICOMBOBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.OEMCOMBOBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.EBCDICCOMBOBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.BIDICHECKBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.CODEPAGEGROUPBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.SERVICEPANEL.AUTOSTARTBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.SERVICEPANEL.AUTOSTARTCHECKBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.PLUGINPANEL.AUTOSCANBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.PLUGINPANEL.AUTOSCANCHECKBOX", false);

        //Environment Panel
        m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ENVTREETABLE", false);
        m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDENVCHECKBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDCONNECTCHECKBOX", false);
        m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDENVBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDSERVERBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.REMOVEBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.RENAMEBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.MANDATEBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.SUGGESTBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.CUSTBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.RMVCUSTBUTTON", false);
        m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDCONNECTCHECKBOX", false);
        //PC5250 Migrate panel
        m_oUTM.setEnabled("DATAPANEL2.PC5250PANEL.PC5250_MIGRATE_COMBO", false);
        m_oUTM.setEnabled("DATAPANEL2.PC5250PANEL.MIGRATEBUTTON", false);

        if (disableRemove)
        	m_oUTM.setEnabled("TREEPANEL.REMOVEUGBUTTON", false);
    }


}
