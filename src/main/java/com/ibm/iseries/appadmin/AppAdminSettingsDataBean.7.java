package com.ibm.iseries.appadmin;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskNotifyCompleteListener;
import com.ibm.ui.framework.TaskSelectionListener;
import com.ibm.ui.framework.UserTaskManager;

import java.util.Vector;

public class AppAdminSettingsDataBean implements DataBean,
													TaskSelectionListener,
													TaskNotifyCompleteListener
{

	private String m_sDefaultUserid = null;
	private String m_sIPAddress = null;
	private boolean m_bUseSSL = false;
	private boolean m_bAllowUserToAddEnvironment;
	private boolean m_bAllowUserToAddConnection;
	private boolean m_bWarnUser;
	private boolean m_bAutostartServiceJob = false;
	private boolean m_bAutoScanPlugins = true;

	private UserTaskManager m_oUTM = null;

	//	Caches of modified user and group profiles
	private Vector m_oModifiedUserRegistry = new Vector();
	private Vector m_oModifiedGroupRegistry = new Vector();

	public void makeDialogEditable() {
		debug ("*** makeDialogEditable()");
		m_oUTM.setEnabled("OKBUTTON", true);

		m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.NOPROMPTRADIOBUTTON", true); // Popup Prompt panel
		m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.PROMPTRADIOBUTTON_GROUP", true);
		m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.ALWAYSPROMPTRADIOBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.KERBEROSRADIOBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.USERIDTEXTFIELD", true);
		m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.LOOKUPFREQCOMBOBOX", true);	// Comm panel
		m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.IPADDRTEXTFIELD", true);
		m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.LOOKUPPORTCOMBOBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.SSLCHECKBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.SIGNONBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.LOOKUPFREQBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.LOOKUPPORTBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.SSLBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.SIGNONGROUPBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.PERFGROUPBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.WARNBUTTON", true); // Security panel
		m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.CACHEPWBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.ALLOWRMTCMDBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.WARNCHECKBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.WARNDAYSSPINNER", true);
		m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.CACHEPWCHECKBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.ALLOWRMTCMDCHECKBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.PWDPANEL.WARNGROUPBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.ANSIBUTTON", true); // NLS panel
		m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.OEMBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.EBCDICBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.BIDIBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.ANSICOMBOBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.OEMCOMBOBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.EBCDICCOMBOBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.BIDICHECKBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.NLSPANEL.CODEPAGEGROUPBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.SERVICEPANEL.AUTOSTARTBUTTON", true); // Service panel
		m_oUTM.setEnabled("DATAPANEL2.SERVICEPANEL.AUTOSTARTCHECKBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ENVTREETABLE", true); // Environments panel
		m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDENVCHECKBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDCONNECTCHECKBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDENVBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDSERVERBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.REMOVEBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.RENAMEBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.MANDATEBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.SUGGESTBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.CUSTBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.RMVCUSTBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDCONNECTCHECKBOX", true);
		m_oUTM.setEnabled("DATAPANEL2.PC5250PANEL.PC5250_MIGRATE_COMBO", true); // 5250 Profile Migration panel
		m_oUTM.setEnabled("DATAPANEL2.PC5250PANEL.MIGRATEBUTTON", true);
		m_oUTM.setEnabled("DATAPANEL2.PLUGINPANEL.AUTOSCANBUTTON", true); // Plug-ins panel
		m_oUTM.setEnabled("DATAPANEL2.PLUGINPANEL.AUTOSCANCHECKBOX", true);

		m_oUTM.setEnabled("TREEPANEL.UGTREE", true); // User Registry panel - User & Group Profiles tree
		m_oUTM.setEnabled("TREEPANEL.ADDUGBUTTON", true);	// User/Group profile mgmt buttons
		m_oUTM.setEnabled("TREEPANEL.REMOVEUGBUTTON", true);

	}

	private AdminRegistry findModifiedUserRegistry(String sUserName) {
		debug( "findModifiedUserRegistry");

		// search registry cache for the user profile
		for (int i = 0; i < m_oModifiedUserRegistry.size(); i++) {
			AdminRegistry oAR = (AdminRegistry)m_oModifiedUserRegistry.elementAt(i);
			debug( "- modified profile found - name = " + oAR.getName());
			if (sUserName.equals(oAR.getName())) {
				debug( "- profile found");
				return oAR;
			}
		}
		debug( "- modified profile not found");
		return null;
	}

	private AdminRegistry findModifiedGroupRegistry(String sGroupName) {
		debug( "findModifiedGroupRegistry");

		// search registry cache for the group profile
		for (int i = 0; i < m_oModifiedGroupRegistry.size(); i++) {
			AdminRegistry oAR = (AdminRegistry)m_oModifiedGroupRegistry.elementAt(i);
			debug( "- " + oAR.getName());
			if (sGroupName.equals(oAR.getName())) {
				debug( "- profile found");
				return oAR;
			}
		}
		return null;
	}

	private void saveModifiedUserRegistry(AdminRegistry oNewAR) {
		debug( "saveModifiedUserRegistry()");

		if (oNewAR == null) {
			return;
		}
		String sUserName = oNewAR.getName();
		debug( "- save user profile: " + sUserName);

		for (int i = 0; i < m_oModifiedUserRegistry.size(); i++) {
			AdminRegistry oAR = (AdminRegistry)m_oModifiedUserRegistry.elementAt(i);
			debug( "- " + oAR.getName());
			if (sUserName.equals(oAR.getName())) {
				//	Registry profile already exists in cache
				m_oModifiedUserRegistry.removeElementAt(i);
			}
		}
		//	Add the registry profile to the cache
		m_oModifiedUserRegistry.addElement(oNewAR);
	}

	private void saveModifiedGroupRegistry(AdminRegistry oNewAR) {
		debug( "saveModifiedGroupRegistry()");

		if (oNewAR == null) {
			return;
		}
		String sGroupName = oNewAR.getName();
		debug( "- save group profile: " + sGroupName);

		for (int i = 0; i < m_oModifiedGroupRegistry.size(); i++) {
			AdminRegistry oAR = (AdminRegistry)m_oModifiedGroupRegistry.elementAt(i);
			debug( "- " + oAR.getName());
			if (sGroupName.equals(oAR.getName())) {
				//	Registry profile already exists in cache
				m_oModifiedGroupRegistry.removeElementAt(i);
			}
		}
		//	Add the registry profile to the cache
		m_oModifiedGroupRegistry.addElement(oNewAR);
	}

	/**
	 * This class contains all the data of the profile being edited
	 * (User Admin Registry, default profile or group profile).
	 **/
	private class AdminRegistryData
	{
		// Component strings
		private static final String ATTR_SIGNON_MODE         = "Signon Mode";
		private static final String ATTR_DEFAULT_USERID      = "User ID";
		private static final String ATTR_PORT_LOOKUP_MODE    = "Port lookup mode";
		private static final String ATTR_IP_ADDR_LOOKUP_MODE = "IP address lookup mode";
		private static final String ATTR_SSL                 = "Secure Sockets Layer";
		private static final String ATTR_ALLOW_IRC           = "AllowIRC";
		private static final String ATTR_PW_CACHING          = "PasswordCaching";
		private static final String ATTR_PW_EXPIRATION       = "PasswordExpirationWarningDays";
		private static final String ATTR_OEM_CODEPAGE        = "OEM Codepage";
		private static final String ATTR_ANSI_CODEPAGE       = "ANSI Codepage";
		private static final String ATTR_EBCDIC_CODEPAGE     = "EBCDIC Codepage";
		private static final String ATTR_BIDI_TRANSFORM      = "Bidi Transform";
		private static final String ATTR_AUTOSTART_SERVICE_JOB    = "Autostart background service job";
		private static final String ATTR_ALLOW_ADD_ENV       = "Allow Add Env";
		private static final String ATTR_ALLOW_ADD_CON       = "Allow Add Con";
		private static final String ATTR_PC5250_MIGRATION    = "Workstation Profile Migration";
		private static final String ATTR_AUTOSCAN_PLUGINS    = "Autoscan plug-ins";


		//	Signon Security
		public static final int PROMPT_AS_NEEDED = 1;
		public static final int ALWAYS_PROMPT = 2;
		public static final int NO_PROMPT = 3;
		public static final int KERBEROS = 4;
		public int     m_nPrompt;
		public String  m_sDefaultUserid;
		public boolean m_bPromptMandated;

		//	Lookup Frequency Security
		public static final int LOOKUP_FREQ_ALWAYS = 0;
		public static final int LOOKUP_FREQ_HOUR = 1;
		public static final int LOOKUP_FREQ_DAY = 2;
		public static final int LOOKUP_FREQ_WEEK = 3;
		public static final int LOOKUP_FREQ_NEVER = 4;
		public static final int LOOKUP_FREQ_STARTUP = 5;
		public int     m_nLookupFreq;
		public boolean m_bLookupFreqMandated;

		// PC5250 Profile Migration
		public static final int PROMPT_MIGRATE = 0;
		public static final int AUTO_MIGRATE = 1;
		public static final int NO_MIGRATE = 2;
		public int     m_nPC5250Migration;
		public boolean m_bPC5250MigrationMandated;

		//	Lookup Remote Port Security
		public static final int RMT_PORT_SERVER = 0;
		public static final int RMT_PORT_LOCAL = 1;
		public static final int RMT_PORT_STANDARD = 2;

		public int     m_nLookupRemotePort;
		public boolean m_bLookupRemotePortMandated;

		//	IP Address Security
		public String  m_sIPAddress;
		public boolean m_bWarnUser;
		public int     m_nWarnUserDays;
		public boolean m_bWarnUserMandated;
		public boolean m_bCachePasswords;
		public boolean m_bCachePasswordsMandated;
		public boolean m_bAllowIncomingRmtCmd;
		public boolean m_bAllowIncomingRmtCmdMandated;
		public boolean m_bUseSSL;
		public boolean m_bUseSSLMandated;

		//	NLS Security - Codepages
		public static final int DEFAULT_CODE_PAGE_VALUE = 1000000;
		public static final String DEFAULT_CODE_PAGE = "";
		public int     m_nANSICodePage;
		public boolean m_bANSICodePageMandated;
		public int     m_nOEMCodePage;
		public boolean m_bOEMCodePageMandated;
		public int     m_nEBCDICCodePage;
		public boolean m_bEBCDICCodePageMandated;
		public boolean m_bEnableBidi;
		public boolean m_bEnableBidiMandated;

		//	Service
		public boolean m_bAutostartServiceJob;
		public boolean m_bAutostartServiceJobMandated;

		// Plug-in scan setting
		public boolean m_bAutoScanPlugins;
		public boolean m_bAutoScanPluginsMandated;

		//	Environments
		public Vector m_oEnvironments = new Vector();

		//	Flags to indicate if the 'Allow User' flags are set
		//	 Default is TRUE for both flags
		public boolean m_bAllowUserToAddEnvironment;
		public boolean m_bAllowUserToAddConnection;


		private AdminRegistry m_oAR = null;

		// the attribute settings
		private AdminRegistryNode m_MandatedCommNode;
		private AdminRegistryNode m_SuggestedCommNode;
		private AdminRegistryNode m_MandatedSecurityNode;
		private AdminRegistryNode m_SuggestedSecurityNode;
		private AdminRegistryNode m_MandatedNlsNode;
		private AdminRegistryNode m_SuggestedNlsNode;
		private AdminRegistryNode m_MandatedServiceNode;
		private AdminRegistryNode m_SuggestedServiceNode;
		private AdminRegistryNode m_MandatedPC5250Node;
		private AdminRegistryNode m_SuggestedPC5250Node;
		private AdminRegistryNode m_MandatedEnvNode;
		private AdminRegistryNode m_SuggestedEnvNode;
		private AdminRegistryNode m_MandatedAutoScanNode;
		private AdminRegistryNode m_SuggestedAutoScanNode;

		
		private String[] m_sMandatedCommAttributes;
		private String[] m_sSuggestedCommAttributes;
		private String[] m_sMandatedSecurityAttributes;
		private String[] m_sSuggestedSecurityAttributes;
		private String[] m_sMandatedNlsAttributes;
		private String[] m_sSuggestedNlsAttributes;
		private String[] m_sMandatedServiceAttributes;
		private String[] m_sSuggestedServiceAttributes;
		private String[] m_sMandatedPC5250Attributes;
		private String[] m_sSuggestedPC5250Attributes;
		private String[] m_sMandatedAutoScanAttributes;
		private String[] m_sSuggestedAutoScanAttributes;


		AdminRegistryData(AdminRegistry oAR) {
			m_oAR = oAR;
			debug( "- m_oAR = " + m_oAR);

                        // default values; all mandate checkboxes are unselected
            m_nPrompt = PROMPT_AS_NEEDED;
            m_sDefaultUserid = "";
            m_bPromptMandated = false;
            m_nLookupFreq = LOOKUP_FREQ_ALWAYS;
            m_bLookupFreqMandated = false;
            m_nLookupRemotePort = RMT_PORT_SERVER;
            m_bLookupRemotePortMandated = false;
            m_sIPAddress = "0.0.0.0";
            m_bUseSSL = false;
            m_bUseSSLMandated = false;
            m_bWarnUser = true;
            m_nWarnUserDays = 14;
            m_bWarnUserMandated = false;
            m_bCachePasswords = true;
            m_bCachePasswordsMandated = false;
            m_bAllowIncomingRmtCmd = true;
            m_bAllowIncomingRmtCmdMandated = false;
            m_nANSICodePage = 0;
            m_bANSICodePageMandated = false;
            m_nOEMCodePage = 0;
            m_bOEMCodePageMandated = false;
            m_nEBCDICCodePage = 0;
            m_bEBCDICCodePageMandated = false;
            m_bEnableBidi = false;
            m_bEnableBidiMandated = false;
            m_bAutostartServiceJob = false;
            m_bAutostartServiceJobMandated = false;
            m_oEnvironments.clear();
 			m_bAllowUserToAddEnvironment = true;
			m_bAllowUserToAddConnection = true;
			m_nPC5250Migration = AUTO_MIGRATE;
			m_bAutoScanPlugins = true;
			m_bAutoScanPluginsMandated = false;

		}

		void setAdminRegistryObject(AdminRegistry oAR)
		{
			m_oAR = oAR;
			debug( "- m_oAR = " + m_oAR);
		}

	}



}
