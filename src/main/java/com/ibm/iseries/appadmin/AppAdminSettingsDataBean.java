package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.opnav.UINeutralMessageLoader;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.NodeDescriptor;
import com.ibm.ui.framework.TaskNotifyCompleteListener;
import com.ibm.ui.framework.TaskSelectionListener;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;

import java.util.Vector;

public class AppAdminSettingsDataBean implements DataBean, TaskSelectionListener, TaskNotifyCompleteListener
{
  private static final String LF_ALWAYS            = "LF_ALWAYS";
  private static final String LF_ONE_HOUR          = "LF_ONE_HOUR";
  private static final String LF_ONE_DAY           = "LF_ONE_DAY";
  private static final String LF_ONE_WEEK          = "LF_ONE_WEEK";
  private static final String LF_NEVER             = "LF_NEVER";
  private static final String LF_AFTER_STARTUP     = "LF_AFTER_STARTUP";
  private static final String LP_SERVER            = "LP_SERVER";
  private static final String LP_LOCAL             = "LP_LOCAL";
  private static final String LP_STANDARD          = "LP_STANDARD";

  private static       String PC5250_PROMPT_MIGRATE= "CD_PC5250_PROMPT_MIGRATE";
  private static       String PC5250_AUTO_MIGRATE  = "CD_PC5250_AUTO_MIGRATE";
  private static       String PC5250_NO_MIGRATE    = "CD_PC5250_NO_MIGRATE";

  private static final String SIGNON_PROMPT_AS_NEEDED = "PROMPTRADIOBUTTON";
  private static final String SIGNON_NOPROMPT = "NOPROMPTRADIOBUTTON";
  private static final String SIGNON_ALWAYS_PROMPT = "ALWAYSPROMPTRADIOBUTTON";
  private static final String SIGNON_KERBEROS = "KERBEROSRADIOBUTTON";
  
  private static final String TYPE_PRODUCT         = "Product";
  private static final String TYPE_DEFAULT_USER    = "DefUser";
  public static final String TYPE_USERS           = "Users";
  private static final String TYPE_USER            = "User";
  public static final String TYPE_GROUPS          = "Groups";
  private static final String TYPE_GROUP           = "Group";
  private static final String TYPE_ENV_ROOT        = "EnvRoot";
  private static final String TYPE_ENVIRONMENT     = "Environment";
  private static final int    TYPE_ENVIRONMENT_LENGTH = 12; // length of the "Environment:" prefix
  private static final String TYPE_CONNECTION             = "Connection";
  
  
  private static final String SIGNON_BUTTON        = "SIGNONBUTTON";
  private static final String LOOKUP_FREQ_BUTTON   = "LOOKUPFREQBUTTON";
  private static final String LOOKUP_PORT_BUTTON   = "LOOKUPPORTBUTTON";
  private static final String SSL_BUTTON           = "SSLBUTTON";
  private static final String ANSI_BUTTON          = "ANSIBUTTON";
  private static final String OEM_BUTTON           = "OEMBUTTON";
  private static final String EBCDIC_BUTTON        = "EBCDICBUTTON";
  private static final String BIDI_BUTTON          = "BIDIBUTTON";
  private static final String WARN_BUTTON          = "WARNBUTTON";
  private static final String CACHE_PW_BUTTON      = "CACHEPWBUTTON";
  private static final String ALLOW_RMT_CMD_BUTTON = "ALLOWRMTCMDBUTTON";
  private static final String AUTOSTART_BUTTON     = "AUTOSTARTBUTTON";
  private static final String MIGRATE_BUTTON       = "MIGRATEBUTTON";
  private static final String AUTOSCAN_BUTTON      = "AUTOSCANBUTTON";

  private static final String UG_TREE                = "UGTREE";

  private static final String NO_PROMPT_RADIOBUTTON = "NOPROMPTRADIOBUTTON";
  private static final String PROMPT_RADIOBUTTON = "PROMPTRADIOBUTTON_GROUP";
  private static final String ALWAYS_PROMPT_RADIOBUTTON = "ALWAYSPROMPTRADIOBUTTON";
  private static final String KERBEROS_RADIOBUTTON = "KERBEROSRADIOBUTTON";
  private static final String USERID_TEXTFIELD       = "USERIDTEXTFIELD";
  private static final String LOOKUP_FREQ_COMBOBOX   = "LOOKUPFREQCOMBOBOX";
  private static final String IP_ADDR_TEXTFIELD      = "IPADDRTEXTFIELD";
  private static final String LOOKUP_PORT_COMBOBOX   = "LOOKUPPORTCOMBOBOX";
  private static final String SSL_CHECKBOX           = "SSLCHECKBOX";
  private static final String WARN_CHECKBOX          = "WARNCHECKBOX";
  private static final String WARN_DAYS_SPINNER      = "WARNDAYSSPINNER";
  private static final String CACHE_PW_CHECKBOX      = "CACHEPWCHECKBOX";
  private static final String ALLOW_RMT_CMD_CHECKBOX = "ALLOWRMTCMDCHECKBOX";
  private static final String ANSI_COMBOBOX          = "ANSICOMBOBOX";
  private static final String OEM_COMBOBOX           = "OEMCOMBOBOX";
  private static final String EBCDIC_COMBOBOX        = "EBCDICCOMBOBOX";
  private static final String BIDI_CHECKBOX          = "BIDICHECKBOX";
  private static final String AUTOSTART_CHECKBOX     = "AUTOSTARTCHECKBOX";
  private static final String AUTOSCAN_CHECKBOX      = "AUTOSCANCHECKBOX";

  private static final String ENV_TREETABLE          = "ENVTREETABLE";
  private static final String ADD_ENV_CHECKBOX       = "ADDENVCHECKBOX";
  private static final String ADD_CONNECT_CHECKBOX   = "ADDCONNECTCHECKBOX";

  private static final String ADD_UG_BUTTON        = "ADDUGBUTTON";
  private static final String REMOVE_UG_BUTTON     = "REMOVEUGBUTTON";
  
  private static final String ADD_ENVIRONMENT_BUTTON = "ADDENVBUTTON";
  private static final String ADD_SERVER_BUTTON    = "ADDSERVERBUTTON";
  private static final String REMOVE_BUTTON          = "REMOVEBUTTON";
  private static final String RENAME_BUTTON          = "RENAMEBUTTON";
  private static final String MANDATE_BUTTON         = "MANDATEBUTTON";
  private static final String SUGGEST_BUTTON         = "SUGGESTBUTTON";
  private static final String CUSTOMIZE_BUTTON       = "CUSTBUTTON";
  private static final String REMOVE_CUSTOMIZATION_BUTTON = "RMVCUSTBUTTON";
  
  private static final String ALLOW_ADD_CONNECT_CHECKBOX = "ADDCONNECTCHECKBOX";
  
  private static final String SIGNON_GROUPBOX        = "SIGNONGROUPBOX";
 
  private static final String PERFORMANCE_GROUPBOX   = "PERFGROUPBOX";
  private static final String LOOKUP_FREQ_LABEL      = "LOOKUPFREQLABEL";
  private static final String IP_ADDR_LABEL          = "IPADDRLABEL";
  private static final String LOOKUP_PORT_LABEL      = "LOOKUPPORTLABEL";

  private static final String CODE_PAGE_GROUPBOX     = "CODEPAGEGROUPBOX";
  private static final String ANSI_LABEL             = "ANSILABEL";
  private static final String OEM_LABEL              = "OEMLABEL";
  private static final String EBCDIC_LABEL           = "EBCDICLABEL";
  
  private static final String WARN_GROUPBOX          = "WARNGROUPBOX";
  private static final String WARN_DAYS_LABEL        = "WARNDAYSLABEL";
  private static final String ALLOW_RMT_CMD_LABEL    = "ALLOWRMTCMDLABEL";
  private static final String AUTOSCAN_LABEL         = "AUTOSCANLABEL";
  
  private static final String PC5250_MIGRATE_LBL     = "PC5250_MIGRATE_LBL";
  private static final String PC5250_MIGRATE_CMB     = "PC5250_MIGRATE_COMBO";
  
  
  private static final String m_sProduct            = "IBM.XE1";
  private String m_sMriDefault;
  private String m_sMriDefaultUser;
  private String m_sMriGroups;
  private String m_sMriUsers;
  private String m_sMriIseriesAccess;
  private String m_sMriIseriesNavigator;

  private int m_selectedUGType = 0;
  private String m_selectedUG = "";

  private static final String PACKAGE               = "com/ibm/iseries/appadmin/";
  private static final String IMAGESPACKAGE         = PACKAGE + "images/";
  private static final String MANDATED_ICON         = "Mandate.gif";
  private static final String SUGGESTED_ICON        = "Suggest.gif";
  private static final String DEFAULT_USER_ICON     = "Owner.gif";
  private static final String USERS_FOLDER_ICON     = "NonGroup.gif";
  private static final String USER_ICON             = "IndUser.gif";
  private static final String GROUPS_FOLDER_ICON    = "grpnew.gif";
  private static final String GROUP_ICON            = "Group.gif";

  private static final String SUGGESTED_ENVIRONMENT_ICON = "SuggEnv.gif";
  private static final String SUGGESTED_CONNECTION_ICON = "SuggConn.gif";
  private static final String MANDATED_ENVIRONMENT_ICON = "MandEnv.gif";
  private static final String MANDATED_CONNECTION_ICON = "MandConn.gif";
  private static final String PRODUCT_FOLDER_ICON    = "folder.gif";
  private static final String PRODUCT_FOLDER_OPEN_ICON    = "foldero.gif";

  private String m_sMandatedIcon;
  private String m_sSuggestedIcon;

  private String m_sUsersAndGroupsParent;
  private NodeDescriptor[] m_ndUsersAndGroups;
  private NodeDescriptor[] m_ndEnvironmentsColumn;
  private String m_sEnvironmentsColumnTreeParent;
  private String m_sPrompt;
  private String m_sDefaultUserid;
  private String m_sLookupFrequency;
  private ValueDescriptor[] m_vdLookupFrequency;
  private String m_sIPAddress;
  private String m_sLookupPort;
  private ValueDescriptor[] m_vdLookupPort;
  private boolean m_bUseSSL;
  private String m_sEnvironmentsColumn;
  private String[] m_sPromptSelection;
  private NodeDescriptor[] m_ndEnvironmentsColumnSelection;

  private ItemDescriptor[] m_idEnvironmentsColumn;

  private String[] m_sCustomizedColumn;
  private ItemDescriptor[] m_idCustomizedColumn;

  private boolean m_bAllowUserToAddEnvironment;
  private boolean m_bAllowUserToAddConnection;
  private String m_sAnsiCodePage;
  private ValueDescriptor[] m_vdAnsiCodePage;
  private String m_sOemCodePage;
  private ValueDescriptor[] m_vdOemCodePage;
  private String m_sEbcdicCodePage;
  private ValueDescriptor[] m_vdEbcdicCodePage;
  private boolean m_bEnableBidiTransform;
  private boolean m_bWarnUser;
  private int m_iWarnDays;
  private boolean m_bAllowPwCaching;
  private boolean m_bAllowRemoteCmd;
  private boolean m_bAutostartServiceJob;
  
  private String[] m_sUsers;
  private String[] m_sGroups;
  
  private String  m_sPC5250Migration;
  private ValueDescriptor[] m_vdPC5250Migration;
  private boolean m_bAutoScanPlugins = true;

  private NodeDescriptor m_ndRoot;
  private NodeDescriptor m_ndDefaultUser;
  private NodeDescriptor m_ndUsers;
  private NodeDescriptor m_ndGroups;

  private UserTaskManager m_oUTM = null;
  private AdminCentralAdvancedProduct m_oProduct = null;
  
  private Vector m_oModifiedUserRegistry = new Vector();
  private Vector m_oModifiedGroupRegistry = new Vector();
  private AdminRegistry m_oModifiedDefaultUserRegistry;
  private boolean m_bProductLoaded = false;
  private boolean m_bDefaultUserExists;
  private boolean m_bInitialized;
  private AdminRegistry m_oAdminRegistry = null;
  private AdminRegistry m_oSelectedAdminRegistry = null;
  private String m_sSelectedUGName = null;
  private String m_sSelectedUG = null; //selected User or Group
  private int m_nSelectedUGType = 0; //selected an User or a Group
  private String m_sSelectedEnvironment = null;
  private String m_sSelectedConnection = null;
  private int    m_nSelectedEnvIndex = 0;
  private AS400  m_oAS400 = null;
  private String m_sSystemName = null;

  private AdminRegistryData m_oARD;
  private AppAdminSettingsDataBean m_oMasterBean = null;
  private AdminConnection  m_oConnectionToCustomize = null;

  private String   m_selectedEnvTreePath = null;
  private String[] m_expandEnvTreePath   = null;
  private String[] m_selectedUGTreePath  = null;

  private boolean  m_bUserCanModify  = true;
  private NodeDescriptor[] m_ndUsersAndGroupsSelection;
  private boolean m_bEnableDialogAfterProfileAdded;
  

  ICciContext m_cciContext;
  private String sDefault;


/*************************************************************************/
  /**
  * Constructor
  */
  AppAdminSettingsDataBean(AS400 oSystem, boolean bUserCanModify, ICciContext cciContext)
  {
    debug("AppAdminSettingsDataBean.getSystem()");
    m_oAS400 = oSystem;
    m_bUserCanModify = bUserCanModify;
    m_cciContext = cciContext;
    m_sSystemName = m_oAS400.getSystemName();
    m_oConnectionToCustomize = null;
    initialize();
  }

/*************************************************************************/
  /**
  * Constructor
  */
  AppAdminSettingsDataBean(AppAdminSettingsDataBean oMasterBean,
                           AdminConnection          oConnectionToCustomize,
                           ICciContext              cciContext)
  {
    m_oMasterBean            = oMasterBean;
    m_oConnectionToCustomize = oConnectionToCustomize;
    m_cciContext             = cciContext;
    initialize();
  }

/*************************************************************************/

  public ICciContext getContext()
  {
     return m_cciContext;
  }

  /**
  * Initialize various options
  */
  private void initialize()
  {
    sDefault = AppAdminLoader.getString("Default", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);

    m_oARD = null;
    m_oModifiedUserRegistry.clear();
    m_oModifiedGroupRegistry.clear();
    m_oModifiedDefaultUserRegistry = null;
    m_bEnableDialogAfterProfileAdded = false;
    m_sUsers = new String[0];
    m_sGroups = new String[0];
    m_selectedEnvTreePath = "";
    m_sMandatedIcon = PACKAGE + "images/" + MANDATED_ICON;
    m_sSuggestedIcon = PACKAGE + "images/" + SUGGESTED_ICON;


    m_sMriDefault =  UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "Default", m_cciContext);

    m_sMriDefaultUser =  UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "DefaultUser", m_cciContext);
    
    m_sMriUsers = UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "Users", m_cciContext);

    m_sMriGroups = UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "Groups", m_cciContext);

    m_sMriIseriesAccess =  UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "iSeriesAccess", m_cciContext);

    m_sMriIseriesNavigator =  UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "iSeriesNavigator", m_cciContext);

    //Load the MRI for PC5250 migration
    PC5250_PROMPT_MIGRATE = UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
                                                             "IDS_PC5250_PROMPT_MIGRATE", m_cciContext);
    PC5250_AUTO_MIGRATE   = UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
                                                             "IDS_PC5250_AUTO_MIGRATE", m_cciContext);
    PC5250_NO_MIGRATE     = UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
                                                             "IDS_PC5250_NO_MIGRATE", m_cciContext);
}

/*************************************************************************/
  /**
  * Set UserTaskManager
  */
  public void setUserTaskManager(UserTaskManager oUTM)
  {
debug("setUserTaskManager");
    m_oUTM = oUTM;

    if (m_oConnectionToCustomize != null)
    {
      // we're on the Customize Connection dialog.
debug("- add listener to Lookup Frequency combobox");
      String oPath = "DATAPANEL2.CONNECTPANEL." + LOOKUP_FREQ_COMBOBOX;
      m_oUTM.addTaskNotifyCompleteListener((TaskNotifyCompleteListener)this, oPath);
debug("*** hide Mandate/Suggest buttons on Customize Connection dialog");
      m_oUTM.setShown("DATAPANEL2.CONNECTPANEL." + SIGNON_BUTTON, false);
      m_oUTM.setShown("DATAPANEL2.CONNECTPANEL." + LOOKUP_FREQ_BUTTON, false);
      m_oUTM.setShown("DATAPANEL2.CONNECTPANEL." + LOOKUP_PORT_BUTTON, false);
      m_oUTM.setShown("DATAPANEL2.CONNECTPANEL." + SSL_BUTTON, false);
    } // end if
  }

/*************************************************************************/
  /**
  * On the Customize Connection dialog, show and enable the IP address field
  * only when the Lookup Frequency combobox is set to Never
  */
  private void handleLookupFrequencyComboChange()
  {
debug("handleLookupFrequencyComboChange()");
    if ((m_oConnectionToCustomize != null) && (m_oUTM != null)
        && (m_oUTM.getSelectedElements("DATAPANEL2.CONNECTPANEL.LOOKUPFREQCOMBOBOX") != null))
    {
        String sItemName = m_oUTM.getSelectedElements("DATAPANEL2.CONNECTPANEL.LOOKUPFREQCOMBOBOX")[0].getName();
debug("- selected item = " + sItemName);
        boolean bEnable = (sItemName.equals("DATAPANEL2.CONNECTPANEL." + LF_NEVER));
        m_oUTM.setShown("DATAPANEL2.CONNECTPANEL.IPADDRTEXTFIELD", bEnable);
        m_oUTM.setEnabled("DATAPANEL2.CONNECTPANEL.IPADDRTEXTFIELD", bEnable);
    }
  }

/*************************************************************************/
  /**
  * Get UserTaskManager
  *
  * @return the UserTaskManager
  */
  public UserTaskManager getUserTaskManager()
  {
    return m_oUTM;
  }


/*************************************************************************/
  /**
  * Get the environments in the environment column
  *
  * @return array of NodeDescriptor defining the environments in the tree table column
  */
  public NodeDescriptor[] getEnvironmentsColumnChildren()
  {
debug("getEnvironmentsColumnChildren()");
debug("- m_sEnvironmentsColumnTreeParent = " + m_sEnvironmentsColumnTreeParent);

    //
    // See if we have anybody to talk to at all
    //
    if (m_oARD == null)
    {
debug("- no profile data loaded yet");
      return m_ndEnvironmentsColumn;
    }
    
    int iChildren = m_oARD.getEnvironmentCount();

if (m_sEnvironmentsColumnTreeParent == null)
{
  m_ndEnvironmentsColumn = new NodeDescriptor[iChildren];

  for (int i = 0, index = 0; i < m_oARD.m_oEnvironments.size(); i++) {
      AdminEnvironment env = (AdminEnvironment) m_oARD.m_oEnvironments.elementAt(i);
      String sEnvName = env.getName();
debug("- process environment: " + sEnvName);
debug("- env.isMandated() = " + env.isMandated());
      if (!env.isDeleted()) {
          String sIcon = (env.isMandated()) ? MANDATED_ENVIRONMENT_ICON : SUGGESTED_ENVIRONMENT_ICON;
debug("- create NodeDescriptor for environment: " + sEnvName);
          m_ndEnvironmentsColumn[index] = new NodeDescriptor(TYPE_ENVIRONMENT + ":" + sEnvName, sEnvName,
              PACKAGE + "images/" + sIcon, PACKAGE + "images/" + sIcon);
          env.setVisible(true);
          m_ndEnvironmentsColumn[index].setExpandRequested(true);
          index++;
      }
  }
} // end of handle top level elements
else if (m_sEnvironmentsColumnTreeParent.startsWith(TYPE_ENVIRONMENT))
{
  // we expanded an environment; strip the "Environment:" prefix to get its name
  String sEnvName = m_sEnvironmentsColumnTreeParent.substring(TYPE_ENVIRONMENT_LENGTH);
debug("- add connections for environment: " + sEnvName);
  AdminEnvironment env = m_oARD.getEnvironment(sEnvName);
   Vector oConnections = env.getConnections();
   int iConnection = env.getConnectionCount();
   m_ndEnvironmentsColumn = new NodeDescriptor[iConnection];
   for (int i = 0, index = 0; i < oConnections.size(); i++) 
   {
      AdminConnection connection = (AdminConnection) oConnections.elementAt(i);
      String sConnectionName = connection.getName();
debug("- process connection: " + sConnectionName);
      if (!connection.isDeleted()) 
      {
         String sIcon = (connection.isMandated()) ? MANDATED_CONNECTION_ICON : SUGGESTED_CONNECTION_ICON;
debug("- create NodeDescriptor for connection: " + sConnectionName);    
         m_ndEnvironmentsColumn[index] = new NodeDescriptor(TYPE_CONNECTION + ":" + sConnectionName, sConnectionName,
             PACKAGE + "images/" + sIcon, PACKAGE + "images/" + sIcon);
         connection.setVisible(true);
         m_ndEnvironmentsColumn[index].setLeaf(true);
         index++;
      }
   }

}

debug("- done");
    return m_ndEnvironmentsColumn;
}

/*************************************************************************/
  /**
  * Set the environments in the environment column
  *
  * @param ndEnvironmentsColumnSelection NodeDescriptor[] of the new environments column selection
  */
  public void setEnvironmentsColumnSelection(NodeDescriptor[] ndEnvironmentsColumnSelection)
  {
    m_ndEnvironmentsColumnSelection = ndEnvironmentsColumnSelection;
  }

/*************************************************************************/
  /**
  * Get the environments column selection
  *
  * @return NodeDescriptor[] of the environments column selection
  */
  public NodeDescriptor[] getEnvironmentsColumnSelection()
  {
    return m_ndEnvironmentsColumnSelection;
  }

/*************************************************************************/
  /**
  * Set the parent of the environments column tree
  *
  * @param sParent String representing parent of environments column tree
  */
  public void setEnvironmentsColumnTreeParent(String sParent)
  {
    m_sEnvironmentsColumnTreeParent = sParent;
  }


/*************************************************************************/
  /**
  * get the user prompting option
  */
  public String getPrompt()
  {
    return m_sPrompt;
  }


/*************************************************************************/
  /**
  * set the user prompting option
  */
  public void setPrompt(String sPrompt)
  {
    m_sPrompt = sPrompt;
  }



/*************************************************************************/
  /**
  * get the default user id
  */
  public String getDefaultUserid()
  {
    return m_sDefaultUserid; 
  }


/*************************************************************************/
  /**
  * set the default user id
  */
  public void setDefaultUserid(String sDefaultUserid)
  {
    m_sDefaultUserid = sDefaultUserid;
  }


}
