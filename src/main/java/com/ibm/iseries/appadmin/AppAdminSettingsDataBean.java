/*
 * Holds the values behind the application administration settings dialogs and moves them between
 * the framework widgets and per-profile admin registries. After load() fetches the user, group and
 * default-user lists through an AdminCentralAdvancedProduct, handleAppSelection wraps the chosen
 * AdminRegistry in the nested AdminRegistryData. Its getData reads each attribute from a Mandates
 * or Suggestions node, and loadAdminRegistryData turns the numbers into combobox keys and flags.
 * Edits come back through the framework setters: saveProfileData maps them to numbers,
 * AdminRegistryData.setData writes them into registry nodes, and save() commits them through the
 * product object. When built with a connection, the same class drives the Customize Connection
 * dialog, where load and save copy values to and from that AdminConnection instead. Widgets are
 * addressed by dotted path through the UserTaskManager, so setUserTaskManager must run before any
 * handler that enables, shows or refreshes an element.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Trace;
import com.ibm.as400.opnav.UINeutralMessageLoader;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.AbstractDescriptor;
import com.ibm.ui.framework.ActionDescriptor;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.NodeDescriptor;
import com.ibm.ui.framework.TaskMessage;
import com.ibm.ui.framework.TaskNotifyCompleteEvent;
import com.ibm.ui.framework.TaskNotifyCompleteListener;
import com.ibm.ui.framework.TaskSelectionEvent;
import com.ibm.ui.framework.TaskSelectionListener;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;
import com.ibm.ui.framework.swing.InternetAddressFormatter;

import java.util.Vector;

/**
*  The data bean class for the application administration settings.
*/
/**
 Data bean for the application administration settings. The nested registry-data class
 writes the settings into the admin registry.
 */
public class AppAdminSettingsDataBean implements DataBean, TaskSelectionListener, TaskNotifyCompleteListener
{
  /**
   * Lookup frequency combobox item keys. getLookupFrequencyValueFromCombobox, saveProfileData,
   * loadAdminRegistryData and loadConnectionCustomizations use the same strings as literals to map
   * to and from AdminRegistryData.LOOKUP_FREQ_* numbers. The LF_NEVER key is also the one compared
   * against in setUserTaskManager and handleLookupFrequencyComboChange.
   */
  private static final String LF_ALWAYS            = "LF_ALWAYS";
  private static final String LF_ONE_HOUR          = "LF_ONE_HOUR";
  private static final String LF_ONE_DAY           = "LF_ONE_DAY";
  private static final String LF_ONE_WEEK          = "LF_ONE_WEEK";
  private static final String LF_NEVER             = "LF_NEVER";
  private static final String LF_AFTER_STARTUP     = "LF_AFTER_STARTUP";
  /**
   * Lookup port combobox item keys, mapped to AdminRegistryData.RMT_PORT_SERVER, RMT_PORT_LOCAL
   * and RMT_PORT_STANDARD (0, 1 and 2) by the same literal strings in the save and load methods.
   */
  private static final String LP_SERVER            = "LP_SERVER";
  private static final String LP_LOCAL             = "LP_LOCAL";
  private static final String LP_STANDARD          = "LP_STANDARD";

  /**
   * Not final: initialize overwrites all three with localized texts from the message bundle.
   * saveProfileData, loadAdminRegistryData and AdminRegistryData.setPC5250Migration compare the
   * migration combobox text against these, so what they match is the localized text, not the
   * literal keys written here.
   */
  private static       String PC5250_PROMPT_MIGRATE= "CD_PC5250_PROMPT_MIGRATE";
  private static       String PC5250_AUTO_MIGRATE  = "CD_PC5250_AUTO_MIGRATE";
  private static       String PC5250_NO_MIGRATE    = "CD_PC5250_NO_MIGRATE";

  /**
   * Values the sign-on radio buttons store in m_sPrompt. The save methods map them to
   * AdminRegistryData prompt numbers 1 to 4, and any other string ends up as KERBEROS.
   */
  private static final String SIGNON_PROMPT_AS_NEEDED = "PROMPTRADIOBUTTON";
  private static final String SIGNON_NOPROMPT = "NOPROMPTRADIOBUTTON";
  private static final String SIGNON_ALWAYS_PROMPT = "ALWAYSPROMPTRADIOBUTTON";
  private static final String SIGNON_KERBEROS = "KERBEROSRADIOBUTTON";
  
  /**
   * Type names used as prefixes of tree node names, in the form type + ":" + name, e.g.
   * "Environment:Test" or "Connection:SYS1". Handlers read the node type back as the text before
   * the first ':'.
   */
  private static final String TYPE_PRODUCT         = "Product";
  private static final String TYPE_DEFAULT_USER    = "DefUser";
  public static final String TYPE_USERS           = "Users";
  private static final String TYPE_USER            = "User";
  public static final String TYPE_GROUPS          = "Groups";
  private static final String TYPE_GROUP           = "Group";
  private static final String TYPE_ENV_ROOT        = "EnvRoot";
  private static final String TYPE_ENVIRONMENT     = "Environment";
  /**
   * Used with substring in getEnvironmentsColumnChildren; for "Environment:Test", substring(12)
   * yields "Test".
   */
  private static final int    TYPE_ENVIRONMENT_LENGTH = 12; // length of the "Environment:" prefix
  private static final String TYPE_CONNECTION             = "Connection";
  
  
  /**
   * Mandate/Suggest toggle button ids. handleMandateSuggestButton is called with the same strings
   * and swaps the button image between m_sMandatedIcon and m_sSuggestedIcon.
   */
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

  /**
   * Widget ids on the connection and other data panels. The prompt group radio button id ends in
   * "_GROUP", while the value stored in m_sPrompt for that choice is "PROMPTRADIOBUTTON".
   */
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

  /**
   * Environment panel widget ids; the full paths used with the task manager are
   * "DATAPANEL2.ENVPANEL2." followed by one of these.
   */
  private static final String ENV_TREETABLE          = "ENVTREETABLE";
  private static final String ADD_ENV_CHECKBOX       = "ADDENVCHECKBOX";
  private static final String ADD_CONNECT_CHECKBOX   = "ADDCONNECTCHECKBOX";

  /**
   * Buttons on the users-and-groups tree panel ("TREEPANEL."), and the environment panel buttons
   * that enableButtons and enableEnvButtons switch on and off.
   */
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
  
  /**
   * Group boxes and labels on the data panels; makeDialogReadOnly and makeDialogEditable toggle
   * the group boxes by their full literal paths.
   */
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
   // members
  // The following are values pulled from the MRI file
   private String m_sMriDefault;       // MRI default value
  // Translated name of the default user.
  private String m_sMriDefaultUser;
  private String m_sMriGroups;
  private String m_sMriUsers;
  private String m_sMriIseriesAccess;
  // Property data
  private String m_sMriIseriesNavigator;

  /**
   * Read and written only by getSelectedUG/setSelectedUG; the selection logic itself works on
   * m_sSelectedUG and m_nSelectedUGType.
   */
  private int m_selectedUGType = 0;
  private String m_selectedUG = "";

  /**
   * Image resource prefix; icon paths are built as PACKAGE + "images/" + file name.
   */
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

  /**
   * Full resource paths set in initialize. Each Mandate/Suggest button shows one or the other to
   * reflect its current flag.
   */
  private String m_sMandatedIcon;
  private String m_sSuggestedIcon;

  private String m_sUsersAndGroupsParent;
  // The following values are tied directly to widgets
  private NodeDescriptor[] m_ndUsersAndGroups;                  // tree widget
  /**
   * Last array handed out by getEnvironmentsColumnChildren. It is returned unchanged when no
   * profile data is loaded, or when the parent is neither null nor an environment node.
   */
  private NodeDescriptor[] m_ndEnvironmentsColumn;              // tree widget
  // The connections tree node value in the Environments column of the tree.
  private String m_sEnvironmentsColumnTreeParent;               // tree widget
  /**
   * One of the radio-button values listed above; set by loadAdminRegistryData or
   * loadConnectionCustomizations, and read back by the save methods.
   */
  private String m_sPrompt;                                     // radio button
   private String m_sDefaultUserid;    // default userid
  // Connection lookup frequency.
  private String m_sLookupFrequency;                            // combobox
  private ValueDescriptor[] m_vdLookupFrequency;                // combobox
  // IP address of the server used for connection lookup.
   private String m_sIPAddress;        // system IP address or DNS name
  // Port on the connection lookup server.
  private String m_sLookupPort;                                 // combobox
  private ValueDescriptor[] m_vdLookupPort;                     // combobox
  // Use SSL to secure the lookup
   private boolean m_bUseSSL;          // enable SSL?
  // Environments Column in Customization Settings.
  private String m_sEnvironmentsColumn;                         // listbox
  /**
   * Framework-bound selections; they are stored through their setters but not read elsewhere in
   * the bean.
   */
  private String[] m_sPromptSelection;
  private NodeDescriptor[] m_ndEnvironmentsColumnSelection;

  private ItemDescriptor[] m_idEnvironmentsColumn;              // listbox

  // Selection of the customized column.
  private String[] m_sCustomizedColumn;                         // listbox
  private ItemDescriptor[] m_idCustomizedColumn;                // listbox

  private boolean m_bAllowUserToAddEnvironment;                 // checkbox
  private boolean m_bAllowUserToAddConnection;                  // checkbox
  private String m_sAnsiCodePage;                               // combobox
  private ValueDescriptor[] m_vdAnsiCodePage;                   // combobox
  private String m_sOemCodePage;                                // combobox
  private ValueDescriptor[] m_vdOemCodePage;                    // combobox
  private String m_sEbcdicCodePage;                             // combobox
  private ValueDescriptor[] m_vdEbcdicCodePage;                 // combobox
  // Enable bidi transformation
  private boolean m_bEnableBidiTransform;                       // checkbox
  // Warn user when password expires
   private boolean m_bWarnUser;        // warn user of password expiration?
  /**
   * Set to 7 by load() and replaced from the registry data when a profile is selected;
   * saveProfileData copies it to m_nWarnUserDays.
   */
  private int m_iWarnDays;                                      // entryfield
  // Allow caching of password information.
  private boolean m_bAllowPwCaching;                            // checkbox
  // Allow commands to run on a remote client.
  private boolean m_bAllowRemoteCmd;                            // checkbox
  // Autostart the service job.
  private boolean m_bAutostartServiceJob;                       // checkbox
  
	//***************************************************************************
	// TreeData variables
	//***************************************************************************
  private String[] m_sUsers;                                    // server side data
  /**
   * Names returned by the product object for the user and group profiles. initialize sets them to
   * empty arrays, so the length checks in initializeUGTreeSelection and the tree builders work
   * before load() runs.
   */
  private String[] m_sGroups;                                   // server side data
  
  // PC5250 migration setting
  private String m_sPC5250Migration;                            // combobox
  private ValueDescriptor[] m_vdPC5250Migration;                // combobox
  // Automatically scan for plug-ins.
  private boolean m_bAutoScanPlugins = true;                    // checkbox

  /**
   * Nodes of the users-and-groups tree built in getUsersAndGroupsChildren: the product root, the
   * default user leaf, and the Users and Groups folders.
   */
  private NodeDescriptor m_ndRoot;
  private NodeDescriptor m_ndDefaultUser;
  private NodeDescriptor m_ndUsers;
  private NodeDescriptor m_ndGroups;

    //***************************************************************************
	// Global Variables
	//***************************************************************************
  // The task manager.
  private UserTaskManager m_oUTM = null;
  // The product object.
  private AdminCentralAdvancedProduct m_oProduct = null;
  
	//	Caches of modified user and group profiles
  private Vector m_oModifiedUserRegistry = new Vector();
  /**
   * saveProfileData appends each edited registry here by name. handleAppSelection looks here
   * before asking the product object, so edits stored but not yet committed reappear when the
   * profile is selected again.
   */
  private Vector m_oModifiedGroupRegistry = new Vector();
  // local copy of default user
  private AdminRegistry m_oModifiedDefaultUserRegistry;
  /**
   * True once load() finishes without an OBJECT_NOT_FOUND error; reported by isProductLoaded.
   */
  private boolean m_bProductLoaded = false;
	//***************************************************************************
	// Other private variables
	//***************************************************************************
  // Does default user exist?
  private boolean m_bDefaultUserExists;
  /**
   * False until the first initializeUGTreeSelection call, which uses it to choose between the
   * no-profile message and loading default data.
   */
  private boolean m_bInitialized;
  // The AdminRegistry object.
  private AdminRegistry m_oAdminRegistry = null;
  /**
   * Registry captured by copySelectedUG and read by pasteSelectedUG; getIsCopyPending reports
   * whether one is held.
   */
  private AdminRegistry m_oSelectedAdminRegistry = null;
  // The selected user or group name.
  private String m_sSelectedUGName = null;
  // The selected user's or group's name.
  private String m_sSelectedUG = null; //selected User or Group
  // The selected type: user, group, or default user.
  private int m_nSelectedUGType = 0; //selected an User or a Group
  // The selected environment's name.
  private String m_sSelectedEnvironment = null;
  // The selected connection's name.
  private String m_sSelectedConnection = null;
  // The selected environment's index.
  private int    m_nSelectedEnvIndex = 0;
  /**
   * Both stay null for a bean built for the Customize Connection dialog.
   */
  private AS400  m_oAS400 = null;
  private String m_sSystemName = null;

  // The structure to hold the current user/group data changes.
  private AdminRegistryData m_oARD;
  /**
   * Set only by the Customize Connection constructor; the bean that opened that dialog.
   */
  private AppAdminSettingsDataBean m_oMasterBean = null;
  /**
   * When non-null, the bean serves the Customize Connection dialog: load, save, setUserTaskManager
   * and the first four Mandate/Suggest buttons work on this connection instead of on profile data.
   */
  private AdminConnection  m_oConnectionToCustomize = null;

  // The type of the last selected object
  private String m_selectedEnvNodeType = null; // Type of the node currently selected in the environment tree ("Environment" or "Connection").
  /**
   * Set by addServer to the environment tree selection names at the time a connection was added.
   */
  private String[] m_expandEnvTreePath   = null;
  private String[] m_selectedUGTreePath  = null;

  // Determines if use can modify info
  private boolean  m_bUserCanModify  = true;
  /**
   * Selection pushed by the tree through setUsersAndGroupsSelection; stored and returned as is.
   */
  private NodeDescriptor[] m_ndUsersAndGroupsSelection;
  /**
   * Set by initializeUGTreeSelection when no profiles exist and the user may modify.
   */
  private boolean m_bEnableDialogAfterProfileAdded;
  

  /**
   * Passed to every message lookup and to each dialog this bean opens.
   */
  ICciContext m_cciContext;
  // Code page value that skips the numeric check.
  private String sDefault;

  /**
   * Parent node name the users-and-groups tree asks children for: null for the root, then
   * "Product", "Users" or "Groups".
   */
  private String m_sUsersAndGroups;

  /**
   * Gates both debug methods; when true, every debug call prints to standard output.
   */
  private static boolean m_bDebug = true; // Set to true to enable debug trace.


/*************************************************************************/
  /**
  * Constructor
  */
  AppAdminSettingsDataBean(AS400 oSystem, boolean bUserCanModify, ICciContext cciContext)
  {
    // Builds the bean for the main settings dialog. m_oConnectionToCustomize stays null, so load,
    // save and setUserTaskManager take their profile paths.
    debug("AppAdminSettingsDataBean.getSystem()");
    m_oAS400 = oSystem;
    m_bUserCanModify = bUserCanModify;
    m_cciContext = cciContext;
    // The system must not be null, since its name is read here.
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
    // Builds the bean for the Customize Connection dialog. m_oAS400 and m_sSystemName stay null,
    // so getSystem returns null and load() only reads the given connection.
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
    // sDefault comes through AppAdminLoader, while m_sMriDefault below reads the same key through
    // UINeutralMessageLoader. The code page setters and saveProfileData compare against sDefault;
    // loadAdminRegistryData puts m_sMriDefault into the comboboxes.
    sDefault = AppAdminLoader.getString("Default", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);

    // Both constructors run this, so every bean starts with no profile data, empty modification
    // caches and empty user and group lists.
    m_oARD = null;
    m_oModifiedUserRegistry.clear();
    m_oModifiedGroupRegistry.clear();
    m_oModifiedDefaultUserRegistry = null;
    m_bEnableDialogAfterProfileAdded = false;
    m_sUsers = new String[0];
    m_sGroups = new String[0];
    m_selectedEnvNodeType = "";
    // Built the same way as IMAGESPACKAGE + MANDATED_ICON.
    m_sMandatedIcon = PACKAGE + "images/" + MANDATED_ICON;
    m_sSuggestedIcon = PACKAGE + "images/" + SUGGESTED_ICON;


    // Localized labels: tree folder titles, the default user's display name, and the title used
    // for every error TaskMessage.
    m_sMriDefault =  UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "Default", m_cciContext);

    m_sMriDefaultUser =  UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "DefaultUser", m_cciContext);
    
    m_sMriUsers = UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "Users", m_cciContext);

    m_sMriGroups = UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "Groups", m_cciContext);

    m_sMriIseriesAccess =  UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "iSeriesAccess", m_cciContext);

    m_sMriIseriesNavigator =  UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "iSeriesNavigator", m_cciContext);

    //Load the MRI for PC5250 migration
    PC5250_PROMPT_MIGRATE = UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
                                                             "IDS_PC5250_PROMPT_MIGRATE", m_cciContext);
    // These assignments replace static fields, so the latest bean to initialize sets the migration
    // texts seen by every instance.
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
// Must run after load(). In connection mode it reads m_sLookupFrequency, which
// loadConnectionCustomizations sets, to decide whether the IP address field starts out shown; if
// the field is still null, the IP field starts hidden.
debug("setUserTaskManager");
    m_oUTM = oUTM;

    if (m_oConnectionToCustomize != null)
    {
      // we're on the Customize Connection dialog.
debug("- add listener to Lookup Frequency combobox");
      // Registers this bean so taskCompleted, and through it handleLookupFrequencyComboChange,
      // runs after each notify on the lookup frequency combobox.
      String oPath = "DATAPANEL2.CONNECTPANEL." + LOOKUP_FREQ_COMBOBOX;
      m_oUTM.addTaskNotifyCompleteListener(this, oPath);
      m_oUTM.setShown("DATAPANEL2.CONNECTPANEL.IPADDRTEXTFIELD", LF_NEVER.equals(m_sLookupFrequency));
debug("*** hide Mandate/Suggest buttons on Customize Connection dialog");
      // On the Customize Connection dialog, the four connection-level Mandate/Suggest buttons are
      // hidden.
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
    // Acts only on the Customize Connection dialog, once the task manager is set and the combobox
    // has a selection.
    if ((m_oConnectionToCustomize != null) && (m_oUTM != null)
        && (m_oUTM.getSelectedElements("DATAPANEL2.CONNECTPANEL.LOOKUPFREQCOMBOBOX") != null))
    {
        // Selected element names carry the panel path. Choosing LF_ONE_DAY gives
        // "DATAPANEL2.CONNECTPANEL.LF_ONE_DAY", which does not equal the LF_NEVER path, so the IP
        // field is hidden and disabled.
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
// Called by the tree after setEnvironmentsColumnTreeParent. A null parent yields the environments,
// an "Environment:" parent yields that environment's connections, and any other parent returns the
// previous array.
debug("getEnvironmentsColumnChildren()");
debug("- m_sEnvironmentsColumnTreeParent = " + m_sEnvironmentsColumnTreeParent);

    //
    // See if we have anybody to talk to at all
    //
    if (m_oARD == null)
    {
// Before a profile is selected this is whatever array load() or an earlier call left, starting as
// an empty array after load().
debug("- no profile data loaded yet");
      return m_ndEnvironmentsColumn;
    }
    
    // getEnvironmentCount counts only entries not marked deleted, and the loop below fills one
    // slot per such entry, so the array is filled exactly.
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
          // Mandated and suggested entries get different icons; the node name is "Environment:" +
          // name so later handlers can tell the type.
          String sIcon = (env.isMandated()) ? MANDATED_ENVIRONMENT_ICON : SUGGESTED_ENVIRONMENT_ICON;
debug("- create NodeDescriptor for environment: " + sEnvName);
          m_ndEnvironmentsColumn[index] = new NodeDescriptor(TYPE_ENVIRONMENT + ":" + sEnvName, sEnvName,
              PACKAGE + "images/" + sIcon, PACKAGE + "images/" + sIcon);
          // Marking the entry visible makes getCustomizedColumnList and setSelectionAtIndex count
          // it as a row.
          env.setVisible(true);
          // Asks the tree to expand each environment, which brings the framework back with that
          // node as parent to list its connections.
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
  // getEnvironment strips a prefix up to ':' again and skips deleted entries. A parent naming a
  // deleted environment would give null here.
  AdminEnvironment env = m_oARD.getEnvironment(sEnvName);
   Vector oConnections = env.getConnections();
   int iConnection = env.getConnectionCount();
   // Slots are filled only for connections not marked deleted, in the order held by the
   // environment.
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
         // Visible connections count as rows in setSelectionAtIndex; leaf nodes are not expanded
         // further.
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
    // Set by the tree before it asks for children; null selects the top level in
    // getEnvironmentsColumnChildren.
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

  /********************* SUPPORTING METHODS AND CLASSES ********************/

  public void setLookupFrequency(Object oLookupFrequency)
  {
    debug("setLookupFrequency()");
    // Keeps the descriptor's name, not its title. Unlike the String overload, this one does not
    // update the IP address field's visibility.
    m_sLookupFrequency = ((ValueDescriptor) oLookupFrequency).getName();
    debug("- m_sLookupFrequency = "+m_sLookupFrequency);
  }

  public ValueDescriptor[] getLookupFrequencyChoices()
  {
    debug("getLookupFrequencyChoices()");
    return m_vdLookupFrequency;
  }

  public String getIPAddress()
  {
    return m_sIPAddress;
  }

  public void setIPAddress(String sIPAddress)
  {
    try
    {
      // Any exception from the formatter becomes an IllegalUserDataException with the localized
      // host/IP message, and m_sIPAddress keeps its previous value.
      InternetAddressFormatter.validate(sIPAddress);
    }
    catch (Exception exception)
    {
      throw new IllegalUserDataException(UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
              "IDS_ERROR_VALUE_MUST_BE_HOST_IP4", m_cciContext));
    }

    m_sIPAddress = sIPAddress;
  }

  public void setLookupPort(Object oLookupPort)
  {
    // The argument must be a ValueDescriptor; its name, such as "LP_LOCAL", is the key the save
    // methods map.
    m_sLookupPort = ((ValueDescriptor) oLookupPort).getName();
  }

  public ValueDescriptor[] getLookupPortChoices()
  {
    return m_vdLookupPort;
  }

  public void setPC5250Migration(Object oPC5250Migration)
  {
    m_sPC5250Migration = ((ValueDescriptor) oPC5250Migration).getName();
  }

  public ValueDescriptor[] getPC5250MigrationChoices()
  {
    return m_vdPC5250Migration;
  }

  public boolean isUseSSL()
  {
    return m_bUseSSL;
  }

  public void setUseSSL(boolean isUseSSL)
  {
    m_bUseSSL = isUseSSL;
  }

  public ItemDescriptor[] getEnvironmentsColumnList()
  {
    debug("getEnvironmentsColumnList()");
    return m_idEnvironmentsColumn;
  }

  public void setEnvironmentsColumnList(ItemDescriptor[] theList)
  {
    m_idEnvironmentsColumn = theList;
  }

  public void setEnvironmentsColumnSelection(String newValue)
  {
    m_sEnvironmentsColumn = newValue;
  }

  public ItemDescriptor[] getCustomizedColumnList()
  {
    // Builds one entry per visible row of the environment tree, in row order: the root, then each
    // visible, non-deleted environment followed by its visible, non-deleted connections. For
    // environment A with customized c1 and plain c2, the list is EnvRoot/false, Environment/false,
    // Connection/true, Connection/false. This is the same order setSelectionAtIndex counts rows
    // in.
    debug("getCustomizedColumnList()");
    
    debug("- m_sEnvironmentsColumnTreeParent = "+m_sEnvironmentsColumnTreeParent);

    Vector vDusc = new Vector();
    
    // the root of the tree
    debug("- add ItemDescriptor for root node");
    vDusc.addElement(new ItemDescriptor("EnvRoot","false"));
    
    // With no profile data loaded, only the root entry is returned.
    if (m_oARD != null)
    {
      // data structure contains data
      int    nEnvs = m_oARD.m_oEnvironments.size();

      for (int lcv1=0; lcv1<nEnvs; lcv1++)
      {
        AdminEnvironment oEnv = (AdminEnvironment) m_oARD.m_oEnvironments.elementAt(lcv1);
        debug("- process environment: "+oEnv.getName());

        // Environments hidden by collapse or marked deleted are left out together with all of
        // their connections.
        if (oEnv.isVisible() && !oEnv.isDeleted())
        {
          // this needs to be a dusc for the environment name
          debug("- add ItemDescriptor for environment: "+oEnv.getName());
          vDusc.addElement(new ItemDescriptor("Environment","false"));
          
          // get the environments connections
          Vector vConns  = oEnv.getConnections();
          int    nConns  = vConns.size();

          // loop through connections
          for (int lcv2=0; lcv2<nConns; lcv2++)
          {
            AdminConnection oConn = (AdminConnection) vConns.elementAt(lcv2);
            debug("- process connection: "+oConn.getName());
            
            if (oConn.isVisible() && !oConn.isDeleted())
            {
              // this is a tree item descriptor for the connection
              String sCustomized = null;
              // Only the connection entries carry a real flag; the root and environment entries
              // always say "false".
              if (oConn.isCustomized())
                sCustomized = "true";
              else
                sCustomized = "false";
              
              debug("- sCustomized = "+sCustomized);
              
              // create and add the dusc
              debug("- add ItemDescriptor for connection: "+oConn.getName());
              vDusc.addElement(new ItemDescriptor("Connection", sCustomized));

            }
          }
        }
      }
    }
    
    // now generate the proper array from the vector
    ItemDescriptor [] idAllConns = new ItemDescriptor[vDusc.size()];
    // Vector.copyInto fills the array sized to the vector, so the result has no empty slots.
    vDusc.copyInto(idAllConns);
    return idAllConns;
  }

  public void setCustomizedColumnList(ItemDescriptor[] idCustomizedColumn)
  {
    debug("setCustomizedColumnList()");
    m_idCustomizedColumn = idCustomizedColumn;
  }

  public String[] getCustomizedColumnSelection()
  {
    return m_sCustomizedColumn;
  }

  public void setCustomizedColumnSelection(String[] newValue)
  {
    m_sCustomizedColumn = newValue;
  }

  public boolean isAllowUserToAddEnvironment()
  {
    return m_bAllowUserToAddEnvironment;
  }

  public void setAllowUserToAddEnvironment(boolean allowed)
  {
    m_bAllowUserToAddEnvironment = allowed;
  }

  public boolean isAllowUserToAddConnection()
  {
    return m_bAllowUserToAddConnection;
  }

  public void setAllowUserToAddConnection(boolean allowed)
  {
    m_bAllowUserToAddConnection = allowed;
  }

  public void setAnsiCodePage(Object svAnsi)
  {
    debug("setAnsiCodePage()");
    // A ValueDescriptor contributes its title, which for these comboboxes is the code page text or
    // the localized default label. Any other argument is cast to String.
    if (svAnsi instanceof ValueDescriptor)
    {
      m_sAnsiCodePage = ((ValueDescriptor) svAnsi).getTitle();
    }
    else
    {
      // Assume it is  string object
      m_sAnsiCodePage = (String) svAnsi;
    }
    debug("- m_sAnsiCodePage = "+m_sAnsiCodePage);
    // The default label skips validation and is stored as is; saveProfileData turns it into
    // DEFAULT_CODE_PAGE_VALUE.
    if (m_sAnsiCodePage.equals(sDefault)) {
      return;
    }
    try
    {
      // Accepts decimal values from 0 to 65535 (0xFFFF). "37" passes; "70000" fails the range
      // test; "12a" throws NumberFormatException. Each failure is reported as the same
      // IllegalUserDataException.
      int nCodePage = Integer.parseInt(m_sAnsiCodePage);
      debug("- nCodePage = "+nCodePage);

      if ((nCodePage < 0) || (nCodePage > 0xFFFF))
      {
        throw new IllegalUserDataException(
            UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
                "ErrorInvalidCodePage", m_cciContext));
      }
    }
    catch (NumberFormatException e)
    {
      throw new IllegalUserDataException(
          UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
              "ErrorInvalidCodePage", m_cciContext));
    }
  }

  public ValueDescriptor[] getAnsiCodePageChoices()
  {
    return m_vdAnsiCodePage;
  }

  public void setOemCodePage(Object svOem)
  {
    // Same rules as setAnsiCodePage: the default label is stored without checks, otherwise decimal
    // 0 to 65535.
    if (svOem instanceof ValueDescriptor)
    {
      m_sOemCodePage = ((ValueDescriptor) svOem).getTitle();
    }
    else
    {
      // Assume it is a string object
      m_sOemCodePage = (String) svOem;
    }
    if (m_sOemCodePage.equals(sDefault)) {
      return;
    }
    try
    {
      int nCodePage = Integer.parseInt(m_sOemCodePage);

      if ((nCodePage < 0) || (nCodePage > 0xFFFF))
      {
        throw new IllegalUserDataException(
            UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
                "ErrorInvalidCodePage", m_cciContext));
      }
    }
    catch (NumberFormatException e)
    {
      throw new IllegalUserDataException(
          UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
              "ErrorInvalidCodePage", m_cciContext));
    }
  }

  public ValueDescriptor[] getOemCodePageChoices()
  {
    return m_vdOemCodePage;
  }

  public void setEbcdicCodePage(Object svEbcdic)
  {
    // Same rules as setAnsiCodePage: the default label is stored without checks, otherwise decimal
    // 0 to 65535.
    if (svEbcdic instanceof ValueDescriptor)
    {
      m_sEbcdicCodePage = ((ValueDescriptor) svEbcdic).getTitle();
    }
    else
    {
      // Assume it is a string object.
      m_sEbcdicCodePage = (String) svEbcdic;
    }
    if (m_sEbcdicCodePage.equals(sDefault)) {
      return;
    }
    try
    {
      int nCodePage = Integer.parseInt(m_sEbcdicCodePage);

      if ((nCodePage < 0) || (nCodePage > 0xFFFF))
      {
        throw new IllegalUserDataException(
            UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
                "ErrorInvalidCodePage", m_cciContext));
      }
    }
    catch (NumberFormatException e)
    {
      throw new IllegalUserDataException(
          UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
              "ErrorInvalidCodePage", m_cciContext));
    }
  }

  public ValueDescriptor[] getEbcdicCodePageChoices()
  {
    return m_vdEbcdicCodePage;
  }

  public boolean isEnableBidiTransform()
  {
    return m_bEnableBidiTransform;
  }

  public void setEnableBidiTransform(boolean enableBidiTransform)
  {
    m_bEnableBidiTransform = enableBidiTransform;
  }

  public boolean isWarnUser()
  {
    return m_bWarnUser;
  }

  public void setWarnUser(boolean warnUser)
  {
    m_bWarnUser = warnUser;
  }

  public int getWarnDays()
  {
    return m_iWarnDays;
  }

  public void setWarnDays(int warnDays)
  {
    m_iWarnDays = warnDays;
  }

  public boolean isAllowPwCaching()
  {
    return m_bAllowPwCaching;
  }

  public void setAllowPwCaching(boolean allowPwCaching)
  {
    m_bAllowPwCaching = allowPwCaching;
  }

  public boolean isAllowRemoteCmd()
  {
    return m_bAllowRemoteCmd;
  }

  public void setAllowRemoteCmd(boolean allowRemoteCmd)
  {
    m_bAllowRemoteCmd = allowRemoteCmd;
  }

  public boolean isAutostartServiceJob()
  {
    return m_bAutostartServiceJob;
  }

  public void setAutostartServiceJob(boolean autostartServiceJob)
  {
    m_bAutostartServiceJob = autostartServiceJob;
  }

  public boolean isAutoScanPlugins()
  {
    return m_bAutoScanPlugins;
  }

  public void setAutoScanPlugins(boolean newValue)
  {
    m_bAutoScanPlugins = newValue;
  }

  public boolean getDoesDefaultUserExist()
  {
    return m_bDefaultUserExists;
  }

  public boolean isConnectionDefined(String sConn)
  {
    // Compares case-insensitively within the currently selected environment and ignores deleted
    // connections, so "sys1" matches an existing "SYS1". Needs loaded profile data and a selected
    // environment that exists.
    boolean       bExists = false;
    AdminEnvironment oEnv = m_oARD.getEnvironment(m_sSelectedEnvironment);
    Vector        vConns = oEnv.getConnections();

    for (int i=0; i<vConns.size() && !bExists; i++)
    {
      AdminConnection oConn = (AdminConnection) vConns.get(i);

      if (sConn.equalsIgnoreCase(oConn.getName()) && (!oConn.isDeleted()))
      {
        bExists = true;
      }
    }

    return bExists;
  }

  public boolean isEnvironmentDefined(String sEnv)
  {
    // Case-insensitive search over every environment of the loaded profile, ignoring deleted ones.
    // AdminRegistryData.setEnvironments also calls this while writing.
    boolean               bExists = false;

    for (int i=0; i<m_oARD.m_oEnvironments.size() && !bExists; i++)
    {
      AdminEnvironment oEnvComp = (AdminEnvironment) m_oARD.m_oEnvironments.get(i);

      if (sEnv.equalsIgnoreCase(oEnvComp.getName()) && (!oEnvComp.isDeleted()))
      {
        bExists = true;
      }
    }

    return bExists;
  }

  public String handleAppSelection(TaskSelectionEvent appSelectionEvent)
  {
    debug("handleAppSelection");
    
    // Node names are "User:BOB" or "Group:DEV", so the text after the first ':' is the profile
    // name. "DefUser" has no ':', and indexOf returns -1, so the whole name is kept.
    m_sSelectedUG = m_oUTM.getSelectedElementNames(
            "TREEPANEL.UGTREE")[0];
    
    m_sSelectedUG = m_sSelectedUG.substring(m_sSelectedUG.indexOf(":") + 1);

    // m_sSelectedUGName is refreshed only for events from the users-and-groups tree; other events
    // reuse the name from the last tree selection.
    if ("TREEPANEL.UGTREE".equals(appSelectionEvent.getElementName()))
    {

      m_sSelectedUGName = m_oUTM.getSelectedElementNames(
              "TREEPANEL.UGTREE")[0];

      // Keeps the text after the first '.', or the whole name when it contains none; the prefix
      // tests below run on this value.
      m_sSelectedUGName = m_sSelectedUGName.substring(m_sSelectedUGName.indexOf(".") + 1);

    }
    
    try
    {

      // The folder test must stay ahead of the prefix tests, because "Users" also starts with
      // "User" and "Groups" with "Group". Folders only disable the remove button and leave the
      // loaded profile in place.
      if (m_sSelectedUGName.equals("Product")
              || m_sSelectedUGName.equals("Users")
              || m_sSelectedUGName.equals("Groups"))
      {
        m_oUTM.setEnabled("TREEPANEL.REMOVEUGBUTTON", false);
        return null;
      }
      else if (m_sSelectedUGName.startsWith("User"))
      {
        debug("- m_nSelectedUGType = USER");
        m_nSelectedUGType = AdminCentralAdvancedProduct.USER;

        // Get the selected item's AdminRegistry object.
        m_oAdminRegistry = findModifiedUserRegistry(m_sSelectedUG);
        // No cached edit for this user, so the registry is fetched from the product object.
        if (m_oAdminRegistry == null)
        {
          debug("- get AdminRegistry object from product object");
          m_oAdminRegistry = m_oProduct.getUserRegistry(m_sSelectedUG);
        }
      }
      else if (m_sSelectedUGName.startsWith("Group"))
      {
        debug("- m_nSelectedUGType = GROUP");
        m_nSelectedUGType = AdminCentralAdvancedProduct.GROUP;

        // Get the selected item's AdminRegistry object.
        m_oAdminRegistry = findModifiedGroupRegistry(m_sSelectedUG);
        if (m_oAdminRegistry == null)
        {
          m_oAdminRegistry = m_oProduct.getGroupRegistry(m_sSelectedUG);
        }
      }
      else if (m_sSelectedUG.equals(m_sMriDefaultUser)
              || m_sSelectedUG.equals("DefUser"))
      {
        // The default user node matches by its translated title or by its node name "DefUser"; a
        // stored but uncommitted copy takes precedence over the product's.
        debug("- m_nSelectedUGType = DEFUSR");
        m_nSelectedUGType = AdminCentralAdvancedProduct.DEFUSR;

        // use temp copy if available, else get it from the product
        if (m_oModifiedDefaultUserRegistry != null) 
          m_oAdminRegistry = m_oModifiedDefaultUserRegistry;
        else 
          m_oAdminRegistry = m_oProduct.getDefaultUserRegistry();
      }
      else
      {
        // Any other node returns without changing the loaded profile or the panel.
        return null;
      }

    }
    catch (AdminCentralException e)
    {
      // Show the error unless its return code is 1007.
      int nRC = e.getRC();
      debug("- AdminCentralException caught - RC = "+nRC);
      // A deleted object is not reported, but it is handled like any other failure below.
      if (nRC != AdminRegistryErrors.OBJECT_WAS_DELETED)
      {
        new TaskMessage(
                m_oUTM,
                e.getMessage(),
                m_sMriIseriesNavigator,
                1,
                null,
                null).invoke();
      }

      // nothing of the previous profile stays loaded under this selection
      m_oAdminRegistry = null;
      m_oARD = null;
      // Controls are disabled and OK follows the user's modify right; the remove button is left as
      // it was.
      makeDialogReadOnly(false, m_bUserCanModify);
      return null;
    }

    debug("- selected user/group type = "+m_nSelectedUGType);
    debug("- m_oAdminRegistry = "+m_oAdminRegistry);
    
    // Environment and connection names belong to the previous profile, so they are cleared before
    // new data loads.
    m_sSelectedEnvironment = null;
    m_sSelectedConnection = null;

    if (m_oAdminRegistry != null)
    {
      // Create the AdminRegistryData object and load its data.
      m_oARD = new AdminRegistryData(m_oAdminRegistry);
      // getData reads the registry nodes, then the panel fields and combobox choices are set from
      // the result.
      loadAdminRegistryData();
    }

    // Editing is enabled only for users who may modify; read-only users keep the current enabled
    // states.
    if (m_bUserCanModify)
      makeDialogEditable();

    // load the panel data
    refreshPanelData();
    
    // default prompt radiobutton to the first choice
    m_oUTM.setSelected("DATAPANEL2.CONNECTPANEL.PROMPTRADIOBUTTON_GROUP", true);

    // enable or disable the remove button
    m_oUTM.setEnabled("TREEPANEL.REMOVEUGBUTTON", m_bUserCanModify);
    
    // set the icons for the enable env selection buttons
    setButtonIcons();

    debug("- done in handleAppSelection()");

    // Returns the bare profile name, e.g. "BOB" for node "User:BOB".
    return m_sSelectedUG;
  }

  public String getRenameButtonText()
  {
    // Reads the caption text currently shown on the environment panel's rename button.
    debug("getRenameButtonText()");
    String renameButton = 
        m_oUTM.getCaptionText("DATAPANEL2.ENVPANEL2.RENAMEBUTTON");
    
    debug("- renameButton text = "+renameButton);
    
    return renameButton;
  }
  
  public String handleEnvSelection(TaskSelectionEvent selectionEvent)
  {
    debug("ListSelectionEvent = "+selectionEvent.toString());

    m_sSelectedEnvironment = null;
    m_sSelectedConnection = null;

    // the selected row of the tree table; row 0 is its root
    int[] rows = ((UserTaskManager) selectionEvent.getSource()).getSelectedRows(selectionEvent.getElementName());
    // With no selected row this falls back to 0. Row 0 is the tree root, so the method returns
    // null with both selections cleared.
    m_nSelectedEnvIndex = (rows.length > 0) ? rows[0] : 0;
    if (m_nSelectedEnvIndex < 1)
    {
      return null;
    }
    // Translates the row number into environment and connection names by walking the visible tree
    // rows.
    setSelectionAtIndex(m_nSelectedEnvIndex);
    
    debug("- selected environment = "+m_sSelectedEnvironment);
    debug("- selected connection = "+m_sSelectedConnection);

    this.enableButtons();
    return m_sSelectedEnvironment;
  }

  /**
   * Selects the environment or connection at the given row, counting only
   * visible environments and connections.
   * @param row The row to make selected.
   */
  private void setSelectionAtIndex(int row)
  {
    // Counts rows the way the tree shows them, skipping hidden or deleted entries. With
    // environment A (connections c1, c2) and environment B, all visible, row 1 selects A, row 2 is
    // c1 in A, row 3 is c2 in A, and row 4 is B.
    AdminConnection  oComponent = null;
    AdminEnvironment oEnv       = null;
    int           nCurRow     = 0;
    
    // Get the environments for the selected user/group object.
    int nEnvs = m_oARD.m_oEnvironments.size();
    
    for (int lcvEnv=0; lcvEnv<nEnvs; lcvEnv++)
    {
      oEnv = (AdminEnvironment) m_oARD.m_oEnvironments.elementAt(lcvEnv);
      debug("- process environment: "+oEnv.getName());

      if (!oEnv.isVisible() || oEnv.isDeleted())
      {
        continue;
      }
      debug("- visible environment: "+oEnv.getName());
      
      // The environment name is set before its row is compared, so when a connection row matches,
      // its parent environment is already selected. A row past the last visible row leaves the
      // last visible environment selected with no connection.
      m_sSelectedEnvironment = oEnv.getName();

      nCurRow += 1;
      if (nCurRow == row)
      {
        // Select the current environment.
        return;
      }

      // Get the connections for the current environment.
      Vector vConns = oEnv.getConnections();
      int    nConns = vConns.size();

      // Loop through the connections looking for the selected connection.
      for (int lcvConn=0; lcvConn<nConns; lcvConn++)
      {
        oComponent = (AdminConnection) vConns.elementAt(lcvConn);
        debug("- process connection: "+oComponent.getName());

        // don't count invisible or deleted connections
        if (!oComponent.isVisible() || oComponent.isDeleted())
        {
          continue;
        }
        debug("- visible connection: "+oComponent.getName());

        nCurRow += 1;
        if (nCurRow == row)
        {
          // Select the current connection.
          m_sSelectedConnection = oComponent.getName();
          return;
        }
      }
    }
  }

  public void handleEnvTreeCollapse(String sNodePath)
  {
    // Hiding an environment's connections removes them from the row count in setSelectionAtIndex
    // and from getCustomizedColumnList, matching the collapsed tree.
    debug("handleEnvTreeCollapse - node = "+sNodePath);
    
    AdminEnvironment oEnv = null;
    AdminConnection oComponent = null;
    
    int nEnvs = m_oARD.m_oEnvironments.size();
    
    // continue if user selected Connections or environment that isnt root
    if ((!sNodePath.equals("EnvRoot")) && (sNodePath.startsWith("Environment")))
    {
      // get the name of the environment that was collapsed
      int nLen = "Environment".length();
      // Skips "Environment:" (11 letters plus the colon); "Environment:Test" gives "Test". The
      // match below is exact and also covers entries marked deleted.
      String sColEnv = sNodePath.substring(nLen+1);
      debug("- handle collapse of environment: "+sColEnv);

      for (int lcv1 = 0; lcv1 < nEnvs; lcv1++)
      {
        oEnv = (AdminEnvironment) m_oARD.m_oEnvironments.elementAt(lcv1);

        // Search for the environment specified.
        if (oEnv.getName().equals(sColEnv))
        {
          // Get all the connections for the specified environment.
          Vector vConns = oEnv.getConnections();
          int    nConns = oEnv.getConnectionCount();

          // Hide all the connections within the environment.
          for (int lcv2 = 0; lcv2 < nConns; lcv2++)
          {
            oComponent = (AdminConnection) vConns.elementAt(lcv2);

            // Indicate connection is not visible
            debug("- indicate invisible connection: "+oComponent.getName());
            
            // Every connection of the matching environment is marked, including deleted ones.
            oComponent.setVisible(false);
          }
        }
      }
    }
  }

  public void handleEnvTreeExpand(String sNodePath)
  {
    // Mirror of handleEnvTreeCollapse: marks the expanded environment's connections visible again
    // so they count as rows.
    debug("handleEnvTreeExpand - node = "+sNodePath);
   
    AdminEnvironment    oEnv        = null;
    AdminConnection     oComponent  = null;
    
    int nEnvs = m_oARD.m_oEnvironments.size();
    
    // continue if user selected Connections or environment that isnt root
    if ((!sNodePath.equals("EnvRoot")) && (sNodePath.startsWith("Environment")))
    {
      // get the name of the environment that was expanded
      int nLen = "Environment".length();
      String sColEnv = sNodePath.substring(nLen+1);
      debug("- handle expansion of environment: "+sColEnv);

      for (int lcv1 = 0; lcv1 < nEnvs; lcv1++)
      {
        // Get the environment object that matches the selected environment.
        oEnv = (AdminEnvironment) m_oARD.m_oEnvironments.elementAt(lcv1);

        // Search for the environment specified.
        if (oEnv.getName().equals(sColEnv))
        {
          // Get the connections which is a vector of AdminConnection objects.
          Vector vConns = oEnv.getConnections();
          int    nConns = oEnv.getConnectionCount();

          // Loop through each connection making it visible.
          for (int lcv2 = 0; lcv2 < nConns; lcv2++)
          {
            oComponent = (AdminConnection) vConns.elementAt(lcv2);

            debug("- indicate visible connection: "+oComponent.getName());
            
            // Indicate connection is visible
            oComponent.setVisible(true);
          }
        }
      }
    }
  }

  public String handleEnvTreeSelection(TaskSelectionEvent dbtse)
  {
    String sTreeElement =dbtse.getElementName();
    UserTaskManager mgr = (UserTaskManager) dbtse.getSource();
    AbstractDescriptor[] isel=mgr.getSelectedElements(sTreeElement);
    // The node type is the text before the first ':' of the descriptor name, e.g. "Environment"
    // for "Environment:Test". enableEnvButtons reads it later.
    m_selectedEnvNodeType=isel[0].getName().substring(0,isel[0].getName().indexOf(":"));
    String sel=mgr.getSelectedElementNames(sTreeElement)[0];
    if(isel[0].getName().substring(0,isel[0].getName().indexOf(":")).equals("Environment"))
    {
      // The name is kept as returned. getEnvironment strips anything up to a ':', so both "Test"
      // and "Environment:Test" find the environment.
      m_sSelectedEnvironment=sel;
      m_sSelectedConnection = null;
    }
    else if(isel[0].getName().substring(0,isel[0].getName().indexOf(":")).equals("Connection"))
    {
      // The connection name is the text after the first ':'.
      m_sSelectedConnection=sel.substring(sel.indexOf(":")+1);
      m_sSelectedEnvironment=null;
      // the environment that holds the connection
      for(int i=0; i<m_oARD.m_oEnvironments.size() && m_sSelectedEnvironment==null; i++)
      {
        // The first non-deleted environment holding a connection with this name becomes the
        // selected environment. If two environments share the connection name, list order decides;
        // if none holds it, the environment stays null.
        AdminEnvironment oEnv=(AdminEnvironment)m_oARD.m_oEnvironments.elementAt(i);
        if(!oEnv.isDeleted() && oEnv.getConnection(m_sSelectedConnection)!=null)
          m_sSelectedEnvironment=oEnv.getName();
      }
    }
    
    debug("selected environment = "+m_sSelectedEnvironment);
    debug("selected connection = "+m_sSelectedConnection);
    // Buttons follow the node type just recorded, not the row-based rules in enableButtons.
    this.enableEnvButtons();
    return m_sSelectedEnvironment; 
  }

    public void enableButtons()
    {
        // Enables buttons in three tiers: adding environments needs a selected profile, editing
        // needs a selected environment, and customizing needs a selected connection. The Mandate
        // and Suggest buttons always show the opposite of the current state.
        debug("enableButtons()");
        debug("- selected environment = "+m_sSelectedEnvironment);
        debug("- selected connection = "+m_sSelectedConnection);
 
        // No profile selected, so adding environments or connections is blocked.
        if(m_sSelectedUG == null)
        {
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDENVBUTTON",false);            // disable add environment button
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDCONNECTCHECKBOX",false);            // disable add connection check box
        }
        else
        {
            if(m_bUserCanModify)
            {
                m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDENVBUTTON",true);             // enable add environment button 
                m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDCONNECTCHECKBOX",true);             // enable add connection check box
            }
        }
        // Nothing selected in the environment tree: every edit button is disabled and the
        // remaining checks are skipped.
        if(m_sSelectedEnvironment == null)
        {
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDSERVERBUTTON" ,false);
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.REMOVEBUTTON"    ,false);            
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.RENAMEBUTTON"    ,false);            
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.MANDATEBUTTON"    ,false);            
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.SUGGESTBUTTON"    ,false);            
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.CUSTBUTTON"       ,false);            
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.RMVCUSTBUTTON"    ,false);            
            return;
        }
        if(m_bUserCanModify)
        {
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDSERVERBUTTON" ,true);
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.REMOVEBUTTON"    ,true);            
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.RENAMEBUTTON"    ,true);            
        }

        // Environment only: one of Mandate/Suggest turns on, depending on the current state, and
        // both customization buttons turn off because customizing applies to connections.
        if(m_sSelectedConnection == null)
        {
            AdminEnvironment oEnv = m_oARD.getEnvironment(m_sSelectedEnvironment);
            // A name that no longer resolves, e.g. an environment just marked deleted, leaves the
            // buttons as they are.
            if(oEnv == null)return; // sanity check

            if(oEnv.isMandated())
            {
                m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.SUGGESTBUTTON",true);
                m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.MANDATEBUTTON",false);
                m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.CUSTBUTTON"   ,false);
                m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.RMVCUSTBUTTON",false);
            }
            else
            {
                m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.MANDATEBUTTON",true);
                m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.SUGGESTBUTTON",false);
                m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.CUSTBUTTON"   ,false);
                m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.RMVCUSTBUTTON",false);
            }
            return;
        }

        // Connection selected: Mandate/Suggest follow the connection's own state, and Customize is
        // offered to users who may modify.
        AdminConnection oConn = m_oARD.getConnection(m_sSelectedEnvironment,m_sSelectedConnection);

        if(oConn == null)return; // sanity check

        if(oConn.isMandated())
        {
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.SUGGESTBUTTON",true);
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.MANDATEBUTTON",false);
        }
        else
        {
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.MANDATEBUTTON",true);
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.SUGGESTBUTTON",false);
        }

        if(m_bUserCanModify)
        {
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.CUSTBUTTON",true);
        }
        
        if(oConn.isCustomized()) // only a customized connection allows removing the customization
        {
            if(m_bUserCanModify)
            {
                m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.RMVCUSTBUTTON",true);
            }
        }
        else
        {
            m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.RMVCUSTBUTTON"   ,false);
        }
    }

    public void handleMandateSuggestButton(String sID)
    {
        // Each id toggles one mandated flag and swaps its button image, e.g. SIGNONBUTTON with
        // m_bPromptMandated true sets it false and shows the suggested icon. The flags are written
        // to the registry later by setData.
        debug("handleMandateSuggestButton("+sID+")");
        if(sID.equals("SIGNONBUTTON"))
        {
            // The first four buttons check the dialog mode: on Customize Connection they toggle
            // the connection's own flag instead of the profile's.
            if(m_oConnectionToCustomize != null)
            {
                if(m_oConnectionToCustomize.isSignonModeMandated())
                {
                    m_oConnectionToCustomize.setSignonModeMandated(false);
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SIGNONBUTTON",m_sSuggestedIcon);
                }
                else
                {
                    m_oConnectionToCustomize.setSignonModeMandated(true);
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SIGNONBUTTON",m_sMandatedIcon);
                }
            }
            else
            {
                if(m_oARD.m_bPromptMandated)
                {
                    m_oARD.m_bPromptMandated = false;
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SIGNONBUTTON",m_sSuggestedIcon);
                }
                else
                {
                    m_oARD.m_bPromptMandated = true;
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SIGNONBUTTON",m_sMandatedIcon);
                }
            }
        }
        else if(sID.equals("LOOKUPFREQBUTTON"))
        {
            if(m_oConnectionToCustomize != null)
            {
                if(m_oConnectionToCustomize.isAddrLookupModeMandated())
                {
                    m_oConnectionToCustomize.setAddrLookupModeMandated(false);
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPFREQBUTTON",m_sSuggestedIcon);
                }
                else
                {
                    m_oConnectionToCustomize.setAddrLookupModeMandated(true);
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPFREQBUTTON",m_sMandatedIcon);
                }
            }
            else
            {
                if(m_oARD.m_bLookupFreqMandated)
                {
                    m_oARD.m_bLookupFreqMandated = false;
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPFREQBUTTON",m_sSuggestedIcon);
                }
                else
                {
                    m_oARD.m_bLookupFreqMandated = true;
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPFREQBUTTON",m_sMandatedIcon);
                }
            }
        }
        else if(sID.equals("LOOKUPPORTBUTTON"))
        {
            if(m_oConnectionToCustomize != null)
            {
                if(m_oConnectionToCustomize.isPortLookupModeMandated())
                {
                    m_oConnectionToCustomize.setPortLookupModeMandated(false);
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPPORTBUTTON",m_sSuggestedIcon);
                }
                else
                {
                    m_oConnectionToCustomize.setPortLookupModeMandated(true);
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPPORTBUTTON",m_sMandatedIcon);
                }
            }
            else
            {
                if(m_oARD.m_bLookupRemotePortMandated)
                {
                    m_oARD.m_bLookupRemotePortMandated = false;
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPPORTBUTTON",m_sSuggestedIcon);
                }
                else
                {
                    m_oARD.m_bLookupRemotePortMandated = true;
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.LOOKUPPORTBUTTON",m_sMandatedIcon);
                }
            }
        }
        else if(sID.equals("SSLBUTTON"))
        {
            if(m_oConnectionToCustomize != null)
            {
                if(m_oConnectionToCustomize.isUseSSLMandated())
                {
                    m_oConnectionToCustomize.setUseSSLMandated(false);
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SSLBUTTON",m_sSuggestedIcon);
                }
                else
                {
                    m_oConnectionToCustomize.setUseSSLMandated(true);
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SSLBUTTON",m_sMandatedIcon);
                }
            }
            else
            {
                if(m_oARD.m_bUseSSLMandated)
                {
                    m_oARD.m_bUseSSLMandated = false;
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SSLBUTTON",m_sSuggestedIcon);
                }
                else
                {
                    m_oARD.m_bUseSSLMandated = true;
                    m_oUTM.setCaptionImageSrc("DATAPANEL2.CONNECTPANEL.SSLBUTTON",m_sMandatedIcon);
                }
            }
        }
        else if(sID.equals("ANSIBUTTON"))
        {
            // The remaining buttons always toggle flags on the loaded profile data.
            if(m_oARD.m_bANSICodePageMandated)
            {
                m_oARD.m_bANSICodePageMandated = false;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.ANSIBUTTON",m_sSuggestedIcon);
            }
            else
            {
                m_oARD.m_bANSICodePageMandated = true;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.ANSIBUTTON",m_sMandatedIcon);
            }
        }
        else if(sID.equals("OEMBUTTON"))
        {
            if(m_oARD.m_bOEMCodePageMandated)
            {
                m_oARD.m_bOEMCodePageMandated = false;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.OEMBUTTON",m_sSuggestedIcon);
            }
            else
            {
                m_oARD.m_bOEMCodePageMandated = true;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.OEMBUTTON",m_sMandatedIcon);
            }
        }
        else if(sID.equals("EBCDICBUTTON"))
        {
            if(m_oARD.m_bEBCDICCodePageMandated)
            {
                m_oARD.m_bEBCDICCodePageMandated = false;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.EBCDICBUTTON",m_sSuggestedIcon);
            }
            else
            {
                m_oARD.m_bEBCDICCodePageMandated = true;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.EBCDICBUTTON",m_sMandatedIcon);
            }
        }
        else if(sID.equals("BIDIBUTTON"))
        {
            if(m_oARD.m_bEnableBidiMandated)
            {
                m_oARD.m_bEnableBidiMandated = false;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.BIDIBUTTON",m_sSuggestedIcon);
            }
            else
            {
                m_oARD.m_bEnableBidiMandated = true;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.NLSPANEL.BIDIBUTTON",m_sMandatedIcon);
            }
        }
        else if(sID.equals("WARNBUTTON"))
        {                      
            if(m_oARD.m_bWarnUserMandated)
            {
                m_oARD.m_bWarnUserMandated = false;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.PWDPANEL.WARNBUTTON",m_sSuggestedIcon);
            }
            else
            {
                m_oARD.m_bWarnUserMandated = true;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.PWDPANEL.WARNBUTTON",m_sMandatedIcon);
            }
        }
        else if(sID.equals("CACHEPWBUTTON"))
        {
            if(m_oARD.m_bCachePasswordsMandated)
            {
                m_oARD.m_bCachePasswordsMandated = false;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.PWDPANEL.CACHEPWBUTTON",m_sSuggestedIcon);
            }
            else
            {
                m_oARD.m_bCachePasswordsMandated = true;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.PWDPANEL.CACHEPWBUTTON",m_sMandatedIcon);
            }
        }
        else if(sID.equals("ALLOWRMTCMDBUTTON"))
        {
            if(m_oARD.m_bAllowIncomingRmtCmdMandated)
            {
                m_oARD.m_bAllowIncomingRmtCmdMandated = false;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.PWDPANEL.ALLOWRMTCMDBUTTON",m_sSuggestedIcon);
            }
            else
            {
                m_oARD.m_bAllowIncomingRmtCmdMandated = true;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.PWDPANEL.ALLOWRMTCMDBUTTON",m_sMandatedIcon);
            }
        }
        else if(sID.equals("AUTOSTARTBUTTON"))
        {
            if(m_oARD.m_bAutostartServiceJobMandated)
            {
                m_oARD.m_bAutostartServiceJobMandated = false;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.SERVICEPANEL.AUTOSTARTBUTTON",m_sSuggestedIcon);
            }
            else
            {
                m_oARD.m_bAutostartServiceJobMandated = true;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.SERVICEPANEL.AUTOSTARTBUTTON",m_sMandatedIcon);
            }
        }
        else if(sID.equals("AUTOSCANBUTTON"))
        {
            if(m_oARD.m_bAutoScanPluginsMandated)
            {
                m_oARD.m_bAutoScanPluginsMandated = false;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.PLUGINPANEL.AUTOSCANBUTTON",m_sSuggestedIcon);
            }
            else
            {
                m_oARD.m_bAutoScanPluginsMandated = true;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.PLUGINPANEL.AUTOSCANBUTTON",m_sMandatedIcon);
            }
        }
        else if(sID.equals("MIGRATEBUTTON"))
        {
            if(m_oARD.m_bPC5250MigrationMandated)
            {
                m_oARD.m_bPC5250MigrationMandated = false;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.PC5250PANEL.MIGRATEBUTTON",m_sSuggestedIcon);
            }
            else
            {
                m_oARD.m_bPC5250MigrationMandated = true;
                m_oUTM.setCaptionImageSrc("DATAPANEL2.PC5250PANEL.MIGRATEBUTTON",m_sMandatedIcon);
            }
        }
    }
    
    public void handleAddServerButton()
    {
        debug("handleAddServerButton()");
        
        // Passes false with the selected environment, for a connection. handleAddEnvironmentButton
        // passes true with no environment, for a new environment.
        new AddEnvironmentDialog(m_oUTM, false, m_sSelectedEnvironment, this, m_cciContext);
    }

    public void handleAddEnvironmentButton()
    {
        debug("handleAddEnvironmentButton()");
        
        new AddEnvironmentDialog(m_oUTM, true, null, this, m_cciContext);
    }

    public void handleECRemoveButton()
    {
    	debug("handleECRemoveButton()");
        // With no connection selected the environment is removed. removeEnvironment only marks it
        // deleted and keeps it in the list, so setData can later remove its registry node.
        if(m_sSelectedConnection == null)
        {
            debug("- remove environment: "+m_sSelectedEnvironment);
            m_oARD.removeEnvironment(m_sSelectedEnvironment);      
        }
        else
        {
            debug("- remove: "+m_sSelectedConnection+" from environment: "+m_sSelectedEnvironment);
            m_oARD.getEnvironment(m_sSelectedEnvironment).removeConnection(m_sSelectedConnection);
        }
        // The removed item can't stay selected; refreshEnvPanel also clears the node type, so the
        // edit buttons turn off.
        m_sSelectedEnvironment = null;
        m_sSelectedConnection  = null;
        refreshEnvPanel();
    }

    public void handleECRenameButton()
    {
        debug("handleECRenameButton()");
        boolean bIsConnection;
        String  sName;
        
        // The dialog gets the connection name when one is selected, otherwise the environment
        // name, plus a flag telling which kind it is.
        if(m_sSelectedConnection == null)
        {
            bIsConnection = false;
            sName = m_sSelectedEnvironment;
        }
        else
        {
            bIsConnection = true;
            sName = m_sSelectedConnection;
        }
        new RenameEnvironmentDialog(m_oUTM, bIsConnection, sName, this, m_cciContext);
    }
    
    public void handleECMandateButton()
    {
        // A selected connection takes precedence over its environment. With nothing selected, only
        // the panel is refreshed.
        if(m_sSelectedConnection != null)
        {
            m_oARD.getConnection(m_sSelectedEnvironment,m_sSelectedConnection).setMandated(true);
        }
        else if(m_sSelectedEnvironment != null)
        {
            m_oARD.getEnvironment(m_sSelectedEnvironment).setMandated(true);
        }
        refreshEnvPanel();
    }

    public void handleECSuggestButton()
    {
        debug("handleECSuggestButton()");

        // Same precedence as handleECMandateButton: the connection if selected, otherwise the
        // environment.
        if(m_sSelectedConnection != null)
        {
            AdminConnection oConn = m_oARD.getConnection(m_sSelectedEnvironment,m_sSelectedConnection);
            debug("- set connection "+m_sSelectedConnection+" = suggested");
            oConn.setMandated(false);
        }
        else if(m_sSelectedEnvironment != null)
        {
            AdminEnvironment oEnv = m_oARD.getEnvironment(m_sSelectedEnvironment);
            debug("- set environment "+m_sSelectedEnvironment+" = suggested");
            oEnv.setMandated(false);
        }
        refreshEnvPanel();
    }

    
    public void handleServerCustButton()
    {
        // Opens the customization dialog for the selected connection; a connection that is not
        // customized yet is first seeded from the profile values on the panel.
        debug("customize: "+m_sSelectedConnection+" in environment: "+m_sSelectedEnvironment);

        AdminConnection oConn = m_oARD.getConnection(m_sSelectedEnvironment,m_sSelectedConnection);

        if(!oConn.isCustomized()) 
        {
            try 
            {
                // Pulls the current widget values into this bean's fields so the seeding below
                // copies what the panel shows. Invalid input is only logged, and the fields keep
                // their earlier values.
                m_oUTM.storeAllElements();
            } 
            catch (IllegalUserDataException e) 
            {
                debug("IllegalUserDataException caught");
            }

            //  Sign on mode
            oConn.setSignonMode(this.getSignonPromptValueFromRadioButtons());
            // Each setting's mandated flag comes from the loaded profile data, so the connection
            // starts with the profile's mandate choices.
            oConn.setSignonModeMandated(m_oARD.m_bPromptMandated);
            //  Default user name
            oConn.setDefaultUserid(m_sDefaultUserid);
            //  IP address lookup mode
            oConn.setAddrLookupMode(this.getLookupFrequencyValueFromCombobox());
            oConn.setAddrLookupModeMandated(m_oARD.m_bLookupFreqMandated);
            //  IP port lookup mode
            oConn.setPortLookupMode(this.getLookupPortValueFromCombobox());
            oConn.setPortLookupModeMandated(m_oARD.m_bLookupRemotePortMandated);
           	//  use SSL
			int useSSL = 0;							//0=false; 1=true
			// The connection stores SSL as an int: 1 for on, 0 for off.
			if (this.m_bUseSSL) useSSL = 1;	
			oConn.setUseSSL(useSSL);
			oConn.setUseSSLMandated(m_oARD.m_bUseSSLMandated);
			//  IP address
            oConn.setIPAddress("");
        }
        // The dialog opens even when the connection was already customized; only first-time
        // seeding is skipped.
        new CustomizeSettingsDialog(m_oUTM, this, oConn, m_cciContext);
        
        enableEnvButtons();
    }
    
    public void  handleServerRemoveCustButton()
    {
    	debug("handleServerRemoveCustButton()");
    	
    	// Only the customized flag is cleared; the values stored on the connection remain.
    	AdminConnection oConn     = m_oARD.getConnection(m_sSelectedEnvironment,m_sSelectedConnection);
        oConn.setCustomized(false);
                    
        enableEnvButtons();
    }
    
    public void addEnvironment(String sEnvName)
    {
        debug("addEnvironment: "+sEnvName);
        // The new environment gets STATE_NEW and becomes the selection; sorting keeps the list in
        // the order AdminEnvironment.sort defines, as after getData.
        m_oARD.addEnvironment(sEnvName);
        m_sSelectedConnection = null;
        m_sSelectedEnvironment = sEnvName;
        AdminEnvironment.sort(m_oARD.m_oEnvironments);
        refreshEnvPanel();
    }

    public void addServer(String sServerName)
    {
        debug("addServer: "+sServerName+" to environment: "+m_sSelectedEnvironment);
        // The connection is added to the currently selected environment, which must exist.
        m_oARD.getEnvironment(m_sSelectedEnvironment).addConnection(new AdminConnection(sServerName));
        m_sSelectedConnection   =   sServerName;
        debug("- m_selectedEnvNodeType = "+m_selectedEnvNodeType);
        // When the environment tree had a typed selection, its selected names are remembered in
        // m_expandEnvTreePath.
        if(m_selectedEnvNodeType != null)
        {
            m_expandEnvTreePath =
                m_oUTM.getSelectedElementNames("DATAPANEL2.ENVPANEL2.ENVTREETABLE");
        }
        refreshEnvPanel();
    }
    
    public void renameEnvironment(String oldName, String newName)
    {
        debug("renameEnvironment: "+oldName+" -> "+newName);
        // renameEnvironment marks the old entry deleted and adds a copy under the new name; the
        // list is sorted again so the renamed entry takes its place.
        m_oARD.renameEnvironment(oldName,newName);
        m_sSelectedEnvironment = newName;
        AdminEnvironment.sort(m_oARD.m_oEnvironments);
        refreshEnvPanel();
    }

    public void renameConnection(String oldName, String newName)
    {
        debug("renameConnection: "+oldName+" -> "+newName);
        // Connections are renamed within the selected environment; the connection list is not
        // sorted here.
        m_oARD.renameConnection(oldName,newName,m_sSelectedEnvironment);
        m_sSelectedConnection = newName;
        refreshEnvPanel();
    }
    
    private void refreshEnvPanel()
    {
        debug("refreshEnvPanel()");
        refreshEnvTree();
        // Clearing the node type makes enableEnvButtons disable the environment and connection
        // buttons until the user selects again.
        m_selectedEnvNodeType = null;
        enableEnvButtons();
        debug("- done");
    }



  private void refreshEnvTree()
  {

    debug("*** refreshEnvTree()");

    // The tree is refreshed here only when AdvancedSettingsDialog is not using its tree table.
    if (!AdvancedSettingsDialog.usingTreeTable())
    {
      m_oUTM.refreshElement("DATAPANEL2.ENVPANEL2.ENVTREETABLE");

      if (m_sSelectedEnvironment != null)
        adjustEnvTreeSelectionPath();
    }

  }

  private void refreshUGTree(String sUGName)
  {
    debug("refreshUGTree()");

    m_oUTM.refreshElement("TREEPANEL.UGTREE");

    // A null name means no profile is being selected, so the starting selection logic runs, which
    // may make the dialog read-only when no profiles remain.
    if (sUGName == null)
    {
      initializeUGTreeSelection();
    }
    else
    {
      setUGTreeSelection(sUGName);
    }
  }
  
  public void setUGTreeSelection(String sUGName)
  {
  }

  public void removeSelectedUG()
  {
    // The kind of profile comes from the tree node name prefix. After a delete, the matching name
    // list is reloaded from the product object so the tree rebuilds without the removed profile.
    if (m_sSelectedUG != null)
    {
      if (m_sSelectedUGName.startsWith("User"))
      {
        try
        {
          m_oProduct.deleteUserRegistry(m_sSelectedUG);
          m_sUsers = m_oProduct.getUserList();
        }
        catch (AdminCentralException e)
        {
          new TaskMessage(m_oUTM, e.getMessage(), m_sMriIseriesNavigator,
                                               1, null, null).invoke();
        }
      }
      else
      if (m_sSelectedUGName.startsWith("Group"))
      {
        try
        {
          m_oProduct.deleteGroupRegistry(m_sSelectedUG);
          m_sGroups = m_oProduct.getGroupList();
        }
        catch (AdminCentralException e)
        {
          new TaskMessage(m_oUTM, e.getMessage(), m_sMriIseriesNavigator,
                                               1, null, null).invoke();
        }
      }
      else if (m_sSelectedUGName.equals("DefUser"))
      {
        try
        {
          m_oProduct.deleteDefaultUserRegistry();
          // The flag also drops the default user node from the next getUsersAndGroupsChildren
          // result.
          m_bDefaultUserExists = false;
        }
        catch (AdminCentralException e)
        {
          new TaskMessage(m_oUTM, e.getMessage(), m_sMriIseriesNavigator,
                                               1, null, null).invoke();
        }
      }
    }

    // Clear the current selection after the delete.
    m_oAdminRegistry = null;
    m_oARD = null;

    // Loaded data is cleared even when the delete failed, and the tree is rebuilt with no profile
    // selected.
    refreshUGTree(null);
  }

  public boolean getIsCopyPending()
  {

    if (m_oSelectedAdminRegistry == null)
      return false;
    else return true;
  }

  public void copySelectedUG()
  {
    // The source registry is fetched from the product object, not from the modified caches, so
    // edits stored only in those caches are not part of the copy.
    debug("copySelectedUG()");

    try 
    {
      if (m_nSelectedUGType == AdminCentralAdvancedProduct.USER)
      {
        m_oSelectedAdminRegistry = m_oProduct.getUserRegistry(m_sSelectedUG);
      }
      else
      if (m_nSelectedUGType == AdminCentralAdvancedProduct.GROUP)
      {
        m_oSelectedAdminRegistry = m_oProduct.getGroupRegistry(m_sSelectedUG);
      }
      else
      {
        // Any type other than user or group is treated as the default user.
        m_oSelectedAdminRegistry = m_oProduct.getDefaultUserRegistry();
      }
    }
    catch (AdminCentralException e)
    {
      Trace.log(Trace.ERROR, "Caught AdminCentralException: " + e);
      new TaskMessage(m_oUTM, e.getMessage(), m_sMriIseriesNavigator, 1, null, null).invoke();
    }
    debug("- done copySelectedUG");
  }

  public void pasteSelectedUG()
  {
    debug("pasteSelectedUG()");

    // Set up new registry data using the copied admin registry
    m_oARD = new AdminRegistryData(m_oSelectedAdminRegistry);
    // The panel fields are filled from the copied profile. The target registry is switched to the
    // selected profile afterwards, so a later setData writes these values into the selected
    // profile.
    loadAdminRegistryData();


    // Set the selected AdminRegistry so the panel will be updated with current
    //    values.
    m_oARD.setAdminRegistryObject(m_oAdminRegistry);

    // Reset the selected environment/connection.
    m_sSelectedEnvironment = null;
    m_sSelectedConnection = null;

    // Widgets and Mandate/Suggest images are redrawn from the pasted values; nothing reaches the
    // registry until saveProfileData.
    refreshPanelData();

    setButtonIcons();

    debug("- done pasteSelectedUG");
  }

  public void setSelectedUG(String m_selectedUG)  { this.m_selectedUG= m_selectedUG; }
  public String getSelectedUG()  { return m_selectedUG; }
  public void setSelectedUGType(int m_selectedUGType)  { this.m_selectedUGType= m_selectedUGType; }
  public int getSelectedUGType()  { return m_selectedUGType; }

  public void addProfile(String sProfileName, int nProfileType)
  {
    debug("addProfile: sProfileName = " + sProfileName + ", nProfileType = " + nProfileType);

    try 
    {
      // Creates the profile through the product object; the lists are then reloaded so the tree
      // shows the new name.
      m_oProduct.createAdminRegistry(sProfileName, nProfileType);

      // Add profile left nav node

      if (nProfileType == AdminCentralAdvancedProduct.USER) {
        m_sUsers = m_oProduct.getUserList();
        new NodeDescriptor("User:" + sProfileName, sProfileName, "com/ibm/iseries/appadmin/images/IndUser.gif", "com/ibm/iseries/appadmin/images/IndUser.gif");
      }

      else if (nProfileType == AdminCentralAdvancedProduct.GROUP) {
        m_sGroups = m_oProduct.getGroupList();
        new NodeDescriptor("Group:" + sProfileName, sProfileName, "com/ibm/iseries/appadmin/images/Group.gif", "com/ibm/iseries/appadmin/Group.gif");
       }

      else if (nProfileType == AdminCentralAdvancedProduct.DEFUSR) {
        // Only the flag changes for the default user; getUsersAndGroupsChildren then adds its
        // node.
        m_bDefaultUserExists = true;
      }
    }
    catch (AdminCentralException e)
    {
      new TaskMessage(m_oUTM, e.getMessage(), m_sMriIseriesNavigator,
                                               1, null, null).invoke();
    }

    // The tree is rebuilt even when creation failed.
    refreshUGTree(sProfileName);
  }

  public Capabilities getCapabilities()
  {
     return null;
  }

  public void verifyChanges()
  {
    debug("verifyChanges()");
  }

  public void save()
  {
    debug("save()");

    // On the Customize Connection dialog only the connection object is updated; committing is left
    // to the main bean's save.
    if (m_oConnectionToCustomize != null)
    {
      // Save customizations of a single connection.
      saveConnectionCustomizations();
    }
    else
    {
      // Save all profiles
      if (m_oARD != null)
        saveProfileData();


      // Now commit all changes to server
      try 
      {
        // The commit is attempted whether or not a profile is loaded; a failure is shown in a
        // message box and not rethrown.
        debug("*** committing changes to the server");
        m_oProduct.commitToServer(); 
        debug("*** done!");
      }
      catch (AdminCentralException e)
      {
        new TaskMessage(m_oUTM, e.getMessage(), m_sMriIseriesNavigator,
                                                1, null, null).invoke();
      }
    }
  }

  public void saveConnectionCustomizations()
  {
    // Marks the connection customized, then copies each panel value onto it. Its mandated flags
    // are not set here because the Mandate/Suggest buttons write them directly onto the
    // connection.
    debug("saveConnectionCustomizations()");

    m_oConnectionToCustomize.setCustomized(true);

    // Signon prompt
    int signonPromptValueFromRadioButtons = getSignonPromptValueFromRadioButtons();
    m_oConnectionToCustomize.setSignonMode(signonPromptValueFromRadioButtons);

    // Default user id
    m_oConnectionToCustomize.setDefaultUserid(m_sDefaultUserid);

    // Look up mode
    int lookupFrequencyValueFromCombobox = getLookupFrequencyValueFromCombobox();
    m_oConnectionToCustomize.setAddrLookupMode(lookupFrequencyValueFromCombobox);

    // Port lookup mode
    int lookupPortValueFromCombobox = getLookupPortValueFromCombobox();
    m_oConnectionToCustomize.setPortLookupMode(lookupPortValueFromCombobox);

    // Use SSL
    int sslFlag = 0;
    if (m_bUseSSL)
      sslFlag = 1;
    m_oConnectionToCustomize.setUseSSL(sslFlag);

    // IP Address
    m_oConnectionToCustomize.setIPAddress(m_sIPAddress);
  }

  public int getSignonPromptValueFromRadioButtons()
  {
    // Maps the stored radio value to the AdminRegistryData number: PROMPTRADIOBUTTON gives 1,
    // ALWAYSPROMPTRADIOBUTTON gives 2, NOPROMPTRADIOBUTTON gives 3, and any other value gives
    // KERBEROS (4).
    int promptValue;

    // Prompt mode
    if (m_sPrompt.equals("PROMPTRADIOBUTTON"))
    {
      promptValue = AdminRegistryData.PROMPT_AS_NEEDED;
    }
    else
    if (m_sPrompt.equals("NOPROMPTRADIOBUTTON"))
    {
      promptValue = AdminRegistryData.NO_PROMPT;
    }
    else
    if (m_sPrompt.equals("ALWAYSPROMPTRADIOBUTTON"))
    {
      promptValue = AdminRegistryData.ALWAYS_PROMPT;
    }
    else promptValue = AdminRegistryData.KERBEROS;

    return promptValue;
  }

  public int getLookupFrequencyValueFromCombobox()
  {
    // Maps the combobox key to a LOOKUP_FREQ_* number, e.g. "LF_ONE_WEEK" gives 3. An unknown key
    // keeps the starting 0, which equals LOOKUP_FREQ_ALWAYS.
    int lookupFrequencyValue = 0;

    if (m_sLookupFrequency.equals("LF_ALWAYS"))
    {
      lookupFrequencyValue = AdminRegistryData.LOOKUP_FREQ_ALWAYS;
    }
    else
    if (m_sLookupFrequency.equals("LF_ONE_HOUR"))
    {
      lookupFrequencyValue = AdminRegistryData.LOOKUP_FREQ_HOUR;
    }
    else
    if (m_sLookupFrequency.equals("LF_ONE_DAY"))
    {
      lookupFrequencyValue = AdminRegistryData.LOOKUP_FREQ_DAY;
    }
    else
    if (m_sLookupFrequency.equals("LF_ONE_WEEK"))
    {
      lookupFrequencyValue = AdminRegistryData.LOOKUP_FREQ_WEEK;
    }
    else
    if (m_sLookupFrequency.equals("LF_NEVER"))
    {
      lookupFrequencyValue = AdminRegistryData.LOOKUP_FREQ_NEVER;
    }
    else
    if (m_sLookupFrequency.equals("LF_AFTER_STARTUP"))
    {
      lookupFrequencyValue = AdminRegistryData.LOOKUP_FREQ_STARTUP;
    }
    return lookupFrequencyValue;
  }

  public int getLookupPortValueFromCombobox()
  {
    // "LP_STANDARD" gives 2; an unknown key keeps 0, which equals RMT_PORT_SERVER.
    int lookupPortValue = 0;

    if (m_sLookupPort.equals("LP_SERVER"))
    {
      lookupPortValue = AdminRegistryData.RMT_PORT_SERVER;
    }
    else
    if (m_sLookupPort.equals("LP_LOCAL"))
    {
      lookupPortValue = AdminRegistryData.RMT_PORT_LOCAL;
    }
    else
    if (m_sLookupPort.equals("LP_STANDARD"))
    {
      lookupPortValue = AdminRegistryData.RMT_PORT_STANDARD;
    }
    return lookupPortValue;
  }

  public void saveProfileData()
  {
    // Copies every panel field into the loaded AdminRegistryData as registry numbers, has setData
    // write them into the registry nodes, and then caches the registry so save() and later
    // selections see it.
    debug("saveProfileData()");

    try 
    {
      // Flushes widget contents into this bean's setters first; invalid input is only logged, and
      // the affected fields keep their prior values.
      m_oUTM.storeAllElements(); 
    } 
    catch (IllegalUserDataException e) 
    { 
debug("IllegalUserDataException caught");
    }


    // Copy the values shown in the panel into the registry data, then
    //   set them on the AdminRegistry so it can be committed to the server.

    // Prompt
    debug("- m_sPrompt = " + m_sPrompt);
    // Same mapping as getSignonPromptValueFromRadioButtons: any unrecognized value is saved as
    // KERBEROS.
    if (m_sPrompt.equals("PROMPTRADIOBUTTON"))
    {
      m_oARD.m_nPrompt = AdminRegistryData.PROMPT_AS_NEEDED;
    }
    else
    if (m_sPrompt.equals("NOPROMPTRADIOBUTTON"))
    {
      m_oARD.m_nPrompt = AdminRegistryData.NO_PROMPT;
    }
    else
    if (m_sPrompt.equals("ALWAYSPROMPTRADIOBUTTON"))
    {
      m_oARD.m_nPrompt = AdminRegistryData.ALWAYS_PROMPT;
    }
    else
    {
      m_oARD.m_nPrompt = AdminRegistryData.KERBEROS;
    }
    // Default user id
    debug("- m_sDefaultUserid = " + m_sDefaultUserid);
    m_oARD.m_sDefaultUserid = m_sDefaultUserid;

    // Lookup frequency
    debug("- m_sLookupFrequency = " + m_sLookupFrequency);
    // Unlike the combobox helper, an unrecognized key here leaves m_nLookupFreq at its loaded
    // value.
    if (m_sLookupFrequency.equals("LF_ALWAYS"))
    {
      m_oARD.m_nLookupFreq = AdminRegistryData.LOOKUP_FREQ_ALWAYS;
    }
    else
    if (m_sLookupFrequency.equals("LF_ONE_HOUR"))
    {
      m_oARD.m_nLookupFreq = AdminRegistryData.LOOKUP_FREQ_HOUR;
    }
    else
    if (m_sLookupFrequency.equals("LF_ONE_DAY"))
    {
      m_oARD.m_nLookupFreq = AdminRegistryData.LOOKUP_FREQ_DAY;
    }
    else
    if (m_sLookupFrequency.equals("LF_ONE_WEEK"))
    {
      m_oARD.m_nLookupFreq = AdminRegistryData.LOOKUP_FREQ_WEEK;
    }
    else
    if (m_sLookupFrequency.equals("LF_NEVER"))
    {
      m_oARD.m_nLookupFreq = AdminRegistryData.LOOKUP_FREQ_NEVER;
    }
    else
    if (m_sLookupFrequency.equals("LF_AFTER_STARTUP"))
    {
      m_oARD.m_nLookupFreq = AdminRegistryData.LOOKUP_FREQ_STARTUP;
    }

    // IP Address
    debug("- m_sIPAddress = " + m_sIPAddress);
    m_oARD.m_sIPAddress = m_sIPAddress;

    // Lookup port
    debug("- m_sLookupPort = " + m_sLookupPort);
      // An unrecognized port key leaves the loaded m_nLookupRemotePort unchanged.
      if (m_sLookupPort.equals("LP_SERVER"))
      {
        m_oARD.m_nLookupRemotePort = AdminRegistryData.RMT_PORT_SERVER;
      }
      else
      if (m_sLookupPort.equals("LP_LOCAL"))
      {
        m_oARD.m_nLookupRemotePort = AdminRegistryData.RMT_PORT_LOCAL;
      }
      else
      if (m_sLookupPort.equals("LP_STANDARD"))
      {
        m_oARD.m_nLookupRemotePort = AdminRegistryData.RMT_PORT_STANDARD;
      }


    // Use SSL
    debug("- m_bUseSSL = " + m_bUseSSL);
    m_oARD.m_bUseSSL = m_bUseSSL;

    // Allow user to add an environment
    debug("- m_bAllowUserToAddEnvironment = " + m_bAllowUserToAddEnvironment);
    m_oARD.m_bAllowUserToAddEnvironment = m_bAllowUserToAddEnvironment;

    // Allow user to add an connection
    debug("- m_bAllowUserToAddConnection = " + m_bAllowUserToAddConnection);
    m_oARD.m_bAllowUserToAddConnection = m_bAllowUserToAddConnection;

    // ANSI code page
    debug("- m_sAnsiCodePage = " + m_sAnsiCodePage);
    // The default label or any non-numeric text is saved as DEFAULT_CODE_PAGE_VALUE. "850" is
    // saved as 850, while the default label becomes 1000000.
    if (m_sAnsiCodePage.equals(sDefault) || !(CommonFunctions.isStringNumeric(m_sAnsiCodePage.toCharArray())))
    {
      m_oARD.m_nANSICodePage = AdminRegistryData.DEFAULT_CODE_PAGE_VALUE;
    }
    else // Not Default
    {
      m_oARD.m_nANSICodePage = Integer.parseInt(m_sAnsiCodePage);
    }

    // OEM code page
    debug("- m_sOemCodePage = " + m_sOemCodePage);
    if (m_sOemCodePage.equals(sDefault) || !(CommonFunctions.isStringNumeric(m_sOemCodePage.toCharArray())))
    {
      m_oARD.m_nOEMCodePage = AdminRegistryData.DEFAULT_CODE_PAGE_VALUE;
    }
    else
    {
      m_oARD.m_nOEMCodePage = Integer.parseInt(m_sOemCodePage);
    }

    // EBCDIC code page
    debug("- m_sEbcdicCodePage = " + m_sEbcdicCodePage);
    if (m_sEbcdicCodePage.equals(sDefault) || !(CommonFunctions.isStringNumeric(m_sEbcdicCodePage.toCharArray())))
    {
      m_oARD.m_nEBCDICCodePage = AdminRegistryData.DEFAULT_CODE_PAGE_VALUE;
    }
    else
    {
      m_oARD.m_nEBCDICCodePage = Integer.parseInt(m_sEbcdicCodePage);
    }

    // PC5250 migration
    if (m_sPC5250Migration.equals(PC5250_PROMPT_MIGRATE))
    {
      // The combobox text is compared with the localized migration texts loaded in initialize; any
      // other text is saved as AUTO_MIGRATE.
      m_oARD.m_nPC5250Migration = AdminRegistryData.PROMPT_MIGRATE;
    }
    else if (m_sPC5250Migration.equals(PC5250_NO_MIGRATE))
    {
      m_oARD.m_nPC5250Migration = AdminRegistryData.NO_MIGRATE;
    }
    else
    {
      m_oARD.m_nPC5250Migration = AdminRegistryData.AUTO_MIGRATE;
    }

    // Enable Bidi transform
    debug("- m_bEnableBidiTransform = " + m_bEnableBidiTransform);
    m_oARD.m_bEnableBidi = m_bEnableBidiTransform;


    // Warn user.
    debug("- m_bWarnUser = " + m_bWarnUser);
    m_oARD.m_bWarnUser = m_bWarnUser;

    // Number of days for the user warning.
    debug("- m_iWarnDays = " + m_iWarnDays);
    m_oARD.m_nWarnUserDays = m_iWarnDays;

    // Allow passwords to be saved on this machine.
    debug("- m_bAllowPwCaching = " + m_bAllowPwCaching);
    m_oARD.m_bCachePasswords = m_bAllowPwCaching;

    // Allow client to receive remote commands from other devices.
    debug("- m_bAllowRemoteCmd = " + m_bAllowRemoteCmd);
    m_oARD.m_bAllowIncomingRmtCmd = m_bAllowRemoteCmd;

    // Autostart the service job.
    debug("- m_bAutostartServiceJob = " + m_bAutostartServiceJob);
    m_oARD.m_bAutostartServiceJob = m_bAutostartServiceJob;

    // Allow plugin scan on client.
    debug("- m_bAutoScanPlugins = " + m_bAutoScanPlugins);
    m_oARD.m_bAutoScanPlugins = m_bAutoScanPlugins;

    // Now set the values on the registry object.
    m_oARD.setData();


    // The registry object is cached by its profile type so handleAppSelection finds it again;
    // anything not a user or group is kept as the default user's copy.
    if (m_nSelectedUGType == AdminCentralAdvancedProduct.USER)
    {
      saveModifiedUserRegistry(m_oAdminRegistry);
    }
    else if (m_nSelectedUGType == AdminCentralAdvancedProduct.GROUP)
    {
      saveModifiedGroupRegistry(m_oAdminRegistry);
    }
    else
    {
      m_oModifiedDefaultUserRegistry = m_oAdminRegistry;
    }

    debug("- done");
  }


  public String getAnsiCodePage()  { return m_sAnsiCodePage; }

  public ValueDescriptor[] getAnsiCodePageList()  { return m_vdAnsiCodePage; }

  /**
   * The String overloads delegate to the Object versions, so typed text gets the same
   * default-label and 0 to 65535 checks.
   */
  public void setAnsiCodePage(String m_sAnsiCodePage) throws
                                     com.ibm.ui.framework.IllegalUserDataException
  { 
    setAnsiCodePage((Object) m_sAnsiCodePage);
  }

  public String getOemCodePage()  { return m_sOemCodePage; }

  public ValueDescriptor[] getOemCodePageList()  { return m_vdOemCodePage; }

  public void setOemCodePage(String m_sOemCodePage) throws
                                     com.ibm.ui.framework.IllegalUserDataException
  { 
    setOemCodePage((Object) m_sOemCodePage);
  }

  public ValueDescriptor[] getEbcdicCodePageList()  { return m_vdEbcdicCodePage; }

  public String getEbcdicCodePage()  { return m_sEbcdicCodePage; }

  public void setEbcdicCodePage(String m_sEbcdicCodePage) throws
                                     com.ibm.ui.framework.IllegalUserDataException
  { 
    setEbcdicCodePage((Object) m_sEbcdicCodePage);
  }

  public String getPC5250Migration()  { return m_sPC5250Migration; }

  public ValueDescriptor[] getPC5250MigrationList()  { return m_vdPC5250Migration; }

  public void setPC5250Migration(String m_sPC5250Migration) throws
                                     com.ibm.ui.framework.IllegalUserDataException
  { 
    // Stored without validation; saveProfileData maps unrecognized text to automatic migration.
    this.m_sPC5250Migration= m_sPC5250Migration;
  }

  public void setPromptSelection (String[] m_sPromptSelection) throws
                                     com.ibm.ui.framework.IllegalUserDataException
  { 
    this.m_sPromptSelection= m_sPromptSelection;
  }
  public String[] getPromptSelection ()  { return m_sPromptSelection; }


  public String getLookupFrequency()  { return m_sLookupFrequency; }

  public ValueDescriptor[] getLookupFrequencyList()  { return m_vdLookupFrequency; }

  public void setLookupFrequency(String m_sLookupFrequency) throws
                                     com.ibm.ui.framework.IllegalUserDataException
  { 
    // Unlike the Object overload, this one also shows or hides the IP address field on the
    // Customize Connection dialog.
    this.m_sLookupFrequency= m_sLookupFrequency;
    handleLookupFrequencyComboChange();

  }

  public String getLookupPort()  { return m_sLookupPort; }

  public ValueDescriptor[] getLookupPortList()  { return m_vdLookupPort; }

  public void setLookupPort(String m_sLookupPort) throws
                                     com.ibm.ui.framework.IllegalUserDataException
  { 
    this.m_sLookupPort= m_sLookupPort;
  }


  public void setUsersAndGroupsSelection(NodeDescriptor[] m_ndUsersAndGroupsSelection) 
                                                         { this.m_ndUsersAndGroupsSelection= m_ndUsersAndGroupsSelection; }
  public NodeDescriptor[] getUsersAndGroupsSelection()   { return m_ndUsersAndGroupsSelection; }

  public void setUsersAndGroupsTreeParent(String m_sUsersAndGroups)   
                                                         { this.m_sUsersAndGroups= m_sUsersAndGroups; }

  public NodeDescriptor[] getUsersAndGroupsChildren()
  {
    debug("getUsersAndGroupsChildren()");
    debug("- m_sUsersAndGroups = " + m_sUsersAndGroups);
    // Null parent: a single expandable root node, whose expansion brings the framework back with
    // parent "Product".
    if (m_sUsersAndGroups == null)
    {
      m_ndUsersAndGroups = new NodeDescriptor[1];
      m_ndRoot = new NodeDescriptor("Product",
                                     m_sMriIseriesAccess,
                                     "com/ibm/iseries/appadmin/images/foldero.gif",
                                     "com/ibm/iseries/appadmin/images/foldero.gif");
      m_ndUsersAndGroups[0] = m_ndRoot;
      m_ndUsersAndGroups[0].setExpandRequested(true);
    }
    else if (m_sUsersAndGroups.equals("Product"))
    {
      // Two children (Users, Groups), or three when a default user exists, which then comes first
      // at index 0.
      int i = 2;

      if (m_bDefaultUserExists)
      {
        i = 3;
      }

      m_ndUsersAndGroups = new NodeDescriptor[i];

      int nodeIndex = 0;

      if (m_bDefaultUserExists)
      {
        m_ndDefaultUser = new NodeDescriptor("DefUser",
                                                      m_sMriDefaultUser,
                                                      "com/ibm/iseries/appadmin/images/Owner.gif",
                                                      "com/ibm/iseries/appadmin/images/Owner.gif");
        // The default user node gets a pop-up menu built with index 0 and has no children.
        m_ndDefaultUser.setAction(createTreeAdvMenu(m_sMriDefaultUser, nodeIndex));
        m_ndDefaultUser.setLeaf(true);
        m_ndUsersAndGroups[nodeIndex] = m_ndDefaultUser;
        nodeIndex++;
      }

      m_ndUsersAndGroups[nodeIndex] = new NodeDescriptor("Users",
                                                                 m_sMriUsers,
                                                                 "com/ibm/iseries/appadmin/images/NonGroup.gif",
                                                                 "com/ibm/iseries/appadmin/images/NonGroup.gif");
      m_ndUsersAndGroups[nodeIndex].setExpandRequested(true);
      m_ndUsers = m_ndUsersAndGroups[nodeIndex];
      nodeIndex++;
      m_ndUsersAndGroups[nodeIndex] = new NodeDescriptor("Groups",
                                                                 m_sMriGroups,
                                                                 "com/ibm/iseries/appadmin/images/grpnew.gif",
                                                                 "com/ibm/iseries/appadmin/images/grpnew.gif");
      m_ndUsersAndGroups[nodeIndex].setExpandRequested(true);
      m_ndGroups = m_ndUsersAndGroups[nodeIndex];
    }
    else if (m_sUsersAndGroups.equals("Users"))
    {
      // One leaf per user, named "User:" + name, which is the prefix handleAppSelection strips to
      // get the profile name.
      int length = m_sUsers.length;
      m_ndUsersAndGroups = new NodeDescriptor[length];
      for (int i = 0; i < length; i++)
      {
        m_ndUsersAndGroups[i] = new NodeDescriptor("User:" + m_sUsers[i],
                                                                       m_sUsers[i],
                                                                       "com/ibm/iseries/appadmin/images/IndUser.gif",
                                                                       "com/ibm/iseries/appadmin/images/IndUser.gif");
        m_ndUsersAndGroups[i].setAction(createTreeAdvMenu(m_sUsers[i], i));
        m_ndUsersAndGroups[i].setLeaf(true);
      }
    }
    else if (m_sUsersAndGroups.equals("Groups"))
    {
      // Same as users, with "Group:" prefixed names and group icons.
      int length = m_sGroups.length;
      m_ndUsersAndGroups = new NodeDescriptor[length];
      for (int i = 0; i < length; i++)
      {
        m_ndUsersAndGroups[i] = new NodeDescriptor("Group:" + m_sGroups[i],
                                                                       m_sGroups[i],
                                                                       "com/ibm/iseries/appadmin/images/Group.gif",
                                                                       "com/ibm/iseries/appadmin/images/Group.gif");
        m_ndUsersAndGroups[i].setAction(createTreeAdvMenu(m_sGroups[i], i));
        m_ndUsersAndGroups[i].setLeaf(true);
      }
    }
    // For any other parent the previous array is returned again.
    return m_ndUsersAndGroups;
  }

  public ActionDescriptor createTreeAdvMenu(String sName, int iIndex)
  {
    // Sub-action ids embed the name, index and action; "BOB" at index 2 gives
    // "NODEMENU_NODEADV_BOB_2_REMOVE", "..._COPY" and "..._PASTE" under a parent "NODEMENU_BOB_2".
    // Each action gets its own new button handler.
    ActionDescriptor remAction = new ActionDescriptor("NODEMENU_" + "NODEADV_" + sName + "_" + iIndex + "_" + "REMOVE",
        AppAdminLoader.getString("IDS_POPMENU_ADV_REMOVE",
                                 "com.ibm.iseries.appadmin.NwAppAdminMRI",
                                 m_cciContext));
    remAction.setTaskActionListener(new AppAdminSettingsButtonHandler());
    ActionDescriptor copyAction = new ActionDescriptor("NODEMENU_" + "NODEADV_" + sName + "_" + iIndex + "_" + "COPY",
        AppAdminLoader.getString("IDS_POPMENU_ADV_COPY",
                                 "com.ibm.iseries.appadmin.NwAppAdminMRI",
                                 m_cciContext));
    copyAction.setTaskActionListener(new AppAdminSettingsButtonHandler());
    ActionDescriptor pasteAction = new ActionDescriptor("NODEMENU_" + "NODEADV_" + sName + "_" + iIndex + "_" + "PASTE",
        AppAdminLoader.getString("IDS_POPMENU_PASTE",
                                 "com.ibm.iseries.appadmin.NwAppAdminMRI",
                                 m_cciContext));
    pasteAction.setTaskActionListener(new AppAdminSettingsButtonHandler());
    ActionDescriptor actionDescriptor = new ActionDescriptor("NODEMENU_" + sName + "_" + iIndex,
                                                             AppAdminLoader.getString("IDS_POPMENU_MENU",
                                                                                      "com.ibm.iseries.appadmin.NwAppAdminMRI",
                                                                                      m_cciContext));
    actionDescriptor.setSubactions(new ActionDescriptor[]{remAction, copyAction, pasteAction});
    return actionDescriptor;
  }

  public void load()
  {
    debug("load()");

    // The customization bean only reads its connection and keeps the rest of its state.
    if (m_oConnectionToCustomize != null)
    {
      loadConnectionCustomizations();
      return;
    }

    // Trees and code page choice lists restart empty so the dialog can draw before any profile is
    // selected.
    m_sUsersAndGroups = null;
    m_ndUsersAndGroups = new NodeDescriptor[0];
    m_ndEnvironmentsColumn = new NodeDescriptor[0];
    m_sEnvironmentsColumnTreeParent = null;
    m_idCustomizedColumn = new ItemDescriptor[0];

    m_vdAnsiCodePage = new ValueDescriptor[0];
    m_vdOemCodePage = new ValueDescriptor[0];
    m_vdEbcdicCodePage = new ValueDescriptor[0];
    m_iWarnDays = 7;

    debug("create AdminCentralAdvancedProduct object");
    debug("m_sSystemName = " + m_sSystemName);
    debug("m_sProduct = IBM.XE1");
    // A new product object is created on every main load and replaces the previous one.
    m_oProduct = new AdminCentralAdvancedProduct(m_oAS400, "IBM.XE1", m_cciContext);

    debug("load the product data");
    try
    {
      m_oProduct.load();
      m_sUsers = m_oProduct.getUserList();

      for (int i = 0; i < m_sUsers.length; i++)
      {
        debug("m_sUsers[" + i + "] = " + m_sUsers[i]);
      }

      m_sGroups = m_oProduct.getGroupList();

      for (int i = 0; i < m_sGroups.length; i++)
      {
        debug("m_sGroups[" + i + "] = " + m_sGroups[i]);
      }

      // Drives whether the tree shows a default user node and whether removeSelectedUG offers its
      // delete.
      m_bDefaultUserExists = m_oProduct.defaultUserExists();
      debug("m_bDefaultUserExists = " + m_bDefaultUserExists);
    }
    catch (AdminCentralException ace)
    {
      new TaskMessage(m_oUTM,
                      ace.getMessage(),
                      m_sMriIseriesNavigator,
                      1,
                      null, null).invoke();

      // Only OBJECT_NOT_FOUND leaves the product unloaded. Other failures are shown and then fall
      // through, and a SecurityException is only logged, so both end with m_bProductLoaded true.
      if (ace.getRC() == AdminRegistryErrors.OBJECT_NOT_FOUND)
      {
        m_bProductLoaded = false;
        return;
      }
    }
    catch (SecurityException exc)
    {
      debug(exc.getMessage());
      Trace.log(Trace.ERROR, "Caught SecurityException: " + exc);
    }

    m_bProductLoaded = true;
  }

  /**
   * Tells whether the AdminCentralAdvancedProduct object has been loaded.
   */
  public boolean isProductLoaded()
  {
    return m_bProductLoaded;
  }

  private void loadConnectionCustomizations()
  {
    debug("loadConnectionCustomizations()");
    // Maps the connection's ints back to panel keys. Unrecognized values fall to the last choice
    // of each list: Kerberos, LF_AFTER_STARTUP and LP_STANDARD.
    int signonMode = m_oConnectionToCustomize.getSignonMode();
    if (signonMode == AdminRegistryData.PROMPT_AS_NEEDED)
    {
      m_sPrompt = "PROMPTRADIOBUTTON";
    }
    else if (signonMode == AdminRegistryData.NO_PROMPT)
    {
      m_sPrompt = "NOPROMPTRADIOBUTTON";
    }
    else if (signonMode == AdminRegistryData.ALWAYS_PROMPT)
    {
      m_sPrompt = "ALWAYSPROMPTRADIOBUTTON";
    }
    else
    {
      m_sPrompt = "KERBEROSRADIOBUTTON";
    }
    debug("- 'Signon Mode' = " + m_sPrompt);
    debug("- 'Signon Mode Mandated' = " + m_oConnectionToCustomize.isSignonModeMandated());
    m_sDefaultUserid = m_oConnectionToCustomize.getDefaultUserid();

    debug("- 'Default userid' = " + m_sDefaultUserid);

    int addrLookupMode = m_oConnectionToCustomize.getAddrLookupMode();
    if (addrLookupMode == AdminRegistryData.LOOKUP_FREQ_ALWAYS)
    {
      m_sLookupFrequency = "LF_ALWAYS";
    }
    else if (addrLookupMode == AdminRegistryData.LOOKUP_FREQ_HOUR)
    {
      m_sLookupFrequency = "LF_ONE_HOUR";
    }
    else if (addrLookupMode == AdminRegistryData.LOOKUP_FREQ_DAY)
    {
      m_sLookupFrequency = "LF_ONE_DAY";
    }
    else if (addrLookupMode == AdminRegistryData.LOOKUP_FREQ_WEEK)
    {
      m_sLookupFrequency = "LF_ONE_WEEK";
    }
    else if (addrLookupMode == AdminRegistryData.LOOKUP_FREQ_NEVER)
    {
      m_sLookupFrequency = "LF_NEVER";
    }
    else
    {
      m_sLookupFrequency = "LF_AFTER_STARTUP";
    }
    debug("- 'Lookup Frequency' = " + m_sLookupFrequency);
    debug("- 'Lookup Frequency Mandated' = " + m_oConnectionToCustomize.isAddrLookupModeMandated());

    int portLookupMode = m_oConnectionToCustomize.getPortLookupMode();
    if (portLookupMode == AdminRegistryData.RMT_PORT_SERVER)
    {
      m_sLookupPort = "LP_SERVER";
    }
    else if (portLookupMode == AdminRegistryData.RMT_PORT_LOCAL)
    {
      m_sLookupPort = "LP_LOCAL";
    }
    else
    {
      m_sLookupPort = "LP_STANDARD";
    }
    debug("- 'Lookup Port' = " + m_sLookupPort);
    debug("- 'Lookup Port Mandated' = " + m_oConnectionToCustomize.isPortLookupModeMandated());

    m_sIPAddress = m_oConnectionToCustomize.getIPAddress();
    debug("- 'IP Address' = " + m_sIPAddress);

    // Only the int value 1 means SSL is on; every other value reads as off.
    if (m_oConnectionToCustomize.getUseSSL() == 1)
    {
      m_bUseSSL = true;
    }
    else
    {
      m_bUseSSL = false;
    }
    debug("- 'Use SSL' = " + m_bUseSSL);
    debug("- 'Use SSL Mandated' = " + m_oConnectionToCustomize.isUseSSLMandated());
  }

  private void loadAdminRegistryData()
  {
    debug("loadAdminRegistryData");
    // Nothing is loaded until a profile has been wrapped in AdminRegistryData.
    if (m_oARD == null)
    {
      return;
    }

    // get the values from the admin registry

    m_oARD.getData();

    // Unrecognized prompt numbers show as Kerberos, but unrecognized lookup frequency or port
    // numbers leave the previous panel value in place.
    if (m_oARD.m_nPrompt == AdminRegistryData.PROMPT_AS_NEEDED)
    {
      m_sPrompt = "PROMPTRADIOBUTTON";
    }
    else if (m_oARD.m_nPrompt == AdminRegistryData.NO_PROMPT)
    {
      m_sPrompt = "NOPROMPTRADIOBUTTON";
    }
    else if (m_oARD.m_nPrompt == AdminRegistryData.ALWAYS_PROMPT)
    {
      m_sPrompt = "ALWAYSPROMPTRADIOBUTTON";
    }
    else
    {
      m_sPrompt = "KERBEROSRADIOBUTTON";
    }
    debug("- m_sPrompt = " + m_sPrompt);

    m_sDefaultUserid = m_oARD.m_sDefaultUserid;
    if (m_oARD.m_nLookupFreq == AdminRegistryData.LOOKUP_FREQ_ALWAYS)
    {
      m_sLookupFrequency = "LF_ALWAYS";
    }
    else if (m_oARD.m_nLookupFreq == AdminRegistryData.LOOKUP_FREQ_HOUR)
    {
      m_sLookupFrequency = "LF_ONE_HOUR";
    }
    else if (m_oARD.m_nLookupFreq == AdminRegistryData.LOOKUP_FREQ_DAY)
    {
      m_sLookupFrequency = "LF_ONE_DAY";
    }
    else if (m_oARD.m_nLookupFreq == AdminRegistryData.LOOKUP_FREQ_WEEK)
    {
      m_sLookupFrequency = "LF_ONE_WEEK";
    }
    else if (m_oARD.m_nLookupFreq == AdminRegistryData.LOOKUP_FREQ_NEVER)
    {
      m_sLookupFrequency = "LF_NEVER";
    }
    else if (m_oARD.m_nLookupFreq == AdminRegistryData.LOOKUP_FREQ_STARTUP)
    {
      m_sLookupFrequency = "LF_AFTER_STARTUP";
    }
    debug("- m_sLookupFrequency = " + m_sLookupFrequency);

    // The lookup frequency, port and migration choice arrays are reset to empty here.
    m_vdLookupFrequency = new ValueDescriptor[0];

    m_sIPAddress = m_oARD.m_sIPAddress;

    if (m_oARD.m_nLookupRemotePort == AdminRegistryData.RMT_PORT_SERVER)
    {
      m_sLookupPort = "LP_SERVER";
    }
    else if (m_oARD.m_nLookupRemotePort == AdminRegistryData.RMT_PORT_LOCAL)
    {
      m_sLookupPort = "LP_LOCAL";
    }
    else if (m_oARD.m_nLookupRemotePort == AdminRegistryData.RMT_PORT_STANDARD)
    {
      m_sLookupPort = "LP_STANDARD";
    }
    debug("- m_sLookupPort = " + m_sLookupPort);

    m_vdLookupPort = new ValueDescriptor[0];

    m_bUseSSL = m_oARD.m_bUseSSL;

    // Environment list selections start empty for every newly loaded profile.
    m_sEnvironmentsColumn = "";
    m_idEnvironmentsColumn = new ItemDescriptor[0];

    m_sCustomizedColumn = new String[0];
    m_idCustomizedColumn = new ItemDescriptor[0];

    m_bAllowUserToAddEnvironment = m_oARD.m_bAllowUserToAddEnvironment;
    m_bAllowUserToAddConnection = m_oARD.m_bAllowUserToAddConnection;

    // The default value gives a single choice showing the localized default label. Code page 1252,
    // for example, gives two choices, "ACP_1252" titled "1252" and the default entry, with "1252"
    // selected.
    if (m_oARD.m_nANSICodePage == AdminRegistryData.DEFAULT_CODE_PAGE_VALUE)
    {
      m_vdAnsiCodePage = new ValueDescriptor[1];
      m_vdAnsiCodePage[0] = new ValueDescriptor("ACP_" + sDefault, m_sMriDefault);
      m_sAnsiCodePage = m_sMriDefault;
    }
    else
    {
      m_sAnsiCodePage = new Integer(m_oARD.m_nANSICodePage).toString();
      m_vdAnsiCodePage = new ValueDescriptor[2];
      m_vdAnsiCodePage[0] = new ValueDescriptor("ACP_" + m_sAnsiCodePage, m_sAnsiCodePage);
      m_vdAnsiCodePage[1] = new ValueDescriptor("ACP_" + sDefault, m_sMriDefault);
    }

    debug("- m_sAnsiCodePage = " + m_sAnsiCodePage);

    if (m_oARD.m_nOEMCodePage == AdminRegistryData.DEFAULT_CODE_PAGE_VALUE)
    {
      m_vdOemCodePage = new ValueDescriptor[1];
      m_vdOemCodePage[0] = new ValueDescriptor("OCP_" + sDefault, m_sMriDefault);
      m_sOemCodePage = m_sMriDefault;
    }
    else
    {
      m_sOemCodePage = new Integer(m_oARD.m_nOEMCodePage).toString();
      m_vdOemCodePage = new ValueDescriptor[2];
      m_vdOemCodePage[0] = new ValueDescriptor("OCP_" + m_sOemCodePage, m_sOemCodePage);
      m_vdOemCodePage[1] = new ValueDescriptor("OCP_" + sDefault, m_sMriDefault);
    }

    debug("- m_sOemCodePage = " + m_sOemCodePage);

    if (m_oARD.m_nEBCDICCodePage == AdminRegistryData.DEFAULT_CODE_PAGE_VALUE)
    {
      m_vdEbcdicCodePage = new ValueDescriptor[1];
      m_vdEbcdicCodePage[0] = new ValueDescriptor("ECP_" + sDefault, m_sMriDefault);
      m_sEbcdicCodePage = m_sMriDefault;
    }
    else
    {
      m_sEbcdicCodePage = new Integer(m_oARD.m_nEBCDICCodePage).toString();
      m_vdEbcdicCodePage = new ValueDescriptor[2];
      m_vdEbcdicCodePage[0] = new ValueDescriptor("ECP_" + m_sEbcdicCodePage, m_sEbcdicCodePage);
      m_vdEbcdicCodePage[1] = new ValueDescriptor("ECP_" + sDefault, m_sMriDefault);
    }

    debug("- m_sEbcdicCodePage = " + m_sEbcdicCodePage);

    // The panel shows the localized migration texts; any number other than prompt or no-migrate
    // shows as automatic.
    switch (m_oARD.m_nPC5250Migration)
    {
      case AdminRegistryData.PROMPT_MIGRATE:
        m_sPC5250Migration = PC5250_PROMPT_MIGRATE;
        break;

      case AdminRegistryData.NO_MIGRATE:
        m_sPC5250Migration = PC5250_NO_MIGRATE;
        break;

      default:
        m_sPC5250Migration = PC5250_AUTO_MIGRATE;
    }
    m_vdPC5250Migration = new ValueDescriptor[0];

    // The remaining flags copy straight across from the registry data.
    m_bEnableBidiTransform = m_oARD.m_bEnableBidi;
    debug("- m_bEnableBiDiTransform = " + m_bEnableBidiTransform);
    m_bWarnUser = m_oARD.m_bWarnUser;
    debug("- m_bWarnUser = " + m_bWarnUser);
    m_iWarnDays = m_oARD.m_nWarnUserDays;
    debug("- m_iWarnDays = " + m_iWarnDays);
    m_bAllowPwCaching = m_oARD.m_bCachePasswords;
    debug("- m_bAllowPwCaching = " + m_bAllowPwCaching);
    m_bAllowRemoteCmd = m_oARD.m_bAllowIncomingRmtCmd;
    debug("- m_bAllowRemoteCmd = " + m_bAllowRemoteCmd);

	m_bAutostartServiceJob = m_oARD.m_bAutostartServiceJob;
	debug("- m_bAutostartServiceJob = " + m_bAutostartServiceJob);

    m_bAutoScanPlugins = m_oARD.m_bAutoScanPlugins;
    debug("- m_bAutoScanPlugins = " + m_bAutoScanPlugins);
  }

	//***************************************************************************

    private void refreshPanelData(){
    	debug ("refreshPanelData()");
        // Each bound widget re-reads its getter, so this must follow every change to the panel
        // fields.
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
        // Environment Mandate/Suggest buttons are hidden each time the panel is refreshed.
        m_oUTM.setShown("DATAPANEL2.ENVPANEL2.SUGGESTBUTTON", false);
        m_oUTM.setShown("DATAPANEL2.ENVPANEL2.MANDATEBUTTON", false);

        // Recomputes the environment buttons against the selection cleared by the caller.
        enableButtons();

        //Hide the user ID field for a non-admin user when prompting with a default user ID
        if (!m_bUserCanModify && m_sPrompt.equals("PROMPTRADIOBUTTON")) {
        	// Read-only users with prompting as needed do not see the default user ID field.
        	m_oUTM.setShown("DATAPANEL2.CONNECTPANEL.USERIDTEXTFIELD", false);
        }
    }


    //UC Button Mandate / Suggest methods
    //********************************************************

    private void setButtonIcons() {
    	// Sets each Mandate/Suggest button image from its flag in the loaded profile data: the
    	// mandated image when the flag is true, the suggested image otherwise.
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
    	// Needs the Customize Connection bean, since it reads flags from m_oConnectionToCustomize,
    	// which is null otherwise.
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
    	m_oUTM.setCaptionImageSrc("DATAPANEL2.PC5250PANEL.MIGRATEBUTTON", m_sSuggestedIcon);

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

    	// Sets up the starting tree selection, then enables adding profiles only for users who may
    	// modify.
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
    	// Runs its body only when there is no default user, no users and no groups. On the first
    	// call it asks the user to add a profile; on later calls it shows default values.
    	if (!m_bDefaultUserExists && m_sUsers.length == 0 && m_sGroups.length == 0)
    	{
    		if (!m_bInitialized)
    		{
    			// pop up dialog to notify user to first add a profile
    			String formatString = "NoProfileMsg";
    			// The message is formatted with the system name, so it can't be reached from a
    			// bean built for Customize Connection, where the system is null.
    			Object[] args = new Object[] {m_oAS400.getSystemName()};
            	String message = UINeutralMessageLoader.formatString("com.ibm.iseries.appadmin.NwAppAdminMRI", formatString, args, m_cciContext);
            	String title = UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "iSeriesNavigator", m_cciContext);
            	TaskMessage msg = new TaskMessage(m_oUTM, message, title, 2, null, null);
            	msg.invoke();
    		}
    		// load default data in the absence of existing user data
    		else {
    			// With a null registry, getData returns at once, so the panel shows the
    			// constructor defaults.
    			m_oARD = new AdminRegistryData(null);
        		loadAdminRegistryData();
        		refreshPanelData();
    		}
    		// OK stays disabled on the first call; later, it is enabled only for users who may
    		// modify.
    		makeDialogReadOnly(false, m_bInitialized && m_bUserCanModify);
    		// if the user is authorized
    		if (m_bUserCanModify)
    		{
    			m_bEnableDialogAfterProfileAdded = true;
    		}
    	}
    	// Set on every call, so the no-profile message appears at most once per bean.
    	m_bInitialized = true;
    }

    // disables the settings controls; OKBUTTON is enabled only when initialized
    public void makeDialogReadOnly(boolean disableRemove, boolean initialized){
    	debug ("*** makeDialogReadOnly()");
        // The OK button follows the second argument; every settings control listed here is
        // disabled.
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

        // The remove profile button is disabled only when the caller asks for it.
        if (disableRemove)
        	m_oUTM.setEnabled("TREEPANEL.REMOVEUGBUTTON", false);
    }

	public void makeDialogEditable() {
		debug ("*** makeDialogEditable()");
		// Enables every settings control, including the tree and the add and remove profile
		// buttons; handleAppSelection calls this only for users who may modify.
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
		// Case-sensitive match on the registry name; returns the first cached entry or null.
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
		// Same lookup as findModifiedUserRegistry, over the group cache.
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
		// Null registries are ignored. Otherwise an older cached entry with the same name is
		// dropped and the new one appended.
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
		// Same replace-then-append rule as saveModifiedUserRegistry, over the group cache.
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
		/**
		 * Attribute names as stored in the registry nodes; the getters and setters below use the
		 * same strings as literals.
		 */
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
		/**
		 * Sign-on numbers stored under "Signon Mode": 1 prompt as needed, 2 always prompt, 3 no
		 * prompt, 4 Kerberos.
		 */
		public static final int ALWAYS_PROMPT = 2;
		public static final int NO_PROMPT = 3;
		public static final int KERBEROS = 4;
      // members
		public int     m_nPrompt;
		public String  m_sDefaultUserid;
    public boolean m_bPromptMandated;  // The current initial mandated state for the sign-on prompting mode and default userid.

		//	Lookup Frequency Security
		public static final int LOOKUP_FREQ_ALWAYS = 0;
		/**
		 * IP address lookup frequencies 0 to 5, stored under "IP address lookup mode".
		 */
		public static final int LOOKUP_FREQ_HOUR = 1;
		public static final int LOOKUP_FREQ_DAY = 2;
		public static final int LOOKUP_FREQ_WEEK = 3;
		public static final int LOOKUP_FREQ_NEVER = 4;
		public static final int LOOKUP_FREQ_STARTUP = 5;
		public int     m_nLookupFreq;
    public boolean m_bLookupFreqMandated;  // The current initial mandated state for the IP address lookup mode.

		// PC5250 Profile Migration
		public static final int PROMPT_MIGRATE = 0;
		/**
		 * Migration choices stored under "Workstation Profile Migration"; readers default to
		 * AUTO_MIGRATE (1).
		 */
		public static final int AUTO_MIGRATE = 1;
		public static final int NO_MIGRATE = 2;
		public int     m_nPC5250Migration;
		public boolean m_bPC5250MigrationMandated;

		//	Lookup Remote Port Security
		public static final int RMT_PORT_SERVER = 0;
		/**
		 * Remote port lookup modes 0 to 2, stored under "Port lookup mode".
		 */
		public static final int RMT_PORT_LOCAL = 1;
		public static final int RMT_PORT_STANDARD = 2;

		public int     m_nLookupRemotePort;
    public boolean m_bLookupRemotePortMandated;  // The current initial mandated state for the remote port lookup mode.

		//	IP Address Security
		public String  m_sIPAddress;
		public boolean m_bWarnUser;
		public int     m_nWarnUserDays;
    public boolean m_bWarnUserMandated;  // The current initial mandated state for the password expiration warning flag.
		public boolean m_bCachePasswords;
		public boolean m_bCachePasswordsMandated;
		public boolean m_bAllowIncomingRmtCmd;
		public boolean m_bAllowIncomingRmtCmdMandated;
		public boolean m_bUseSSL;
		public boolean m_bUseSSLMandated;

		//	NLS Security - Codepages
		public static final int DEFAULT_CODE_PAGE_VALUE = 1000000;
		/**
		 * DEFAULT_CODE_PAGE_VALUE, 1000000, lies outside the 0 to 65535 range the outer code page
		 * setters accept, so it can't be confused with a real code page.
		 */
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
		/**
		 * Both flags are read from and written to the Mandates environment node only;
		 * getEnvAllowUserSettings defaults them to allowed.
		 */
		public boolean m_bAllowUserToAddConnection;


		/**
		 * The registry read by getData and written by setData; with null, both return without
		 * touching any node.
		 */
		private AdminRegistry m_oAR = null;

		// the attribute settings
		private AdminRegistryNode m_MandatedCommNode;
		/**
		 * Node handles recreated from the registry root by both getData and setData.
		 */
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

		
		/**
		 * Attribute names present on each node, filled by getData and searched by
		 * isAttributeDefined to decide whether a value is mandated.
		 */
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

    /**
     * Separate from the outer static flag; gates the inner debug method.
     */
    private boolean m_bDebug = true; // Set to true to enable debug trace.


		AdminRegistryData(AdminRegistry oAR) {
			// Defaults used when no registry is given or before getData reads one.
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
			// Changes which registry setData writes to, without reloading any values.
			m_oAR = oAR;
			debug( "- m_oAR = " + m_oAR);
		}

      void getData()
      {
         debug( "AdminRegistryData.getData()" );
         if ( m_oAR == null )
         {
            debug( "Can't get AdminRegistry data - object is null" );
            return;
         }
         // get AdminRegistry profile name
         String name = m_oAR.getName();
         debug( "- AdminRegistry profile name = " + name );
         // get AdminRegistry profile type
         int type = m_oAR.getType();
         debug( "- AdminRegistry profile type = " + type );

         // set defaults before the registry values are read
         m_nPrompt = NO_PROMPT;
         // These values stand if reading the nodes fails, because the catch below returns before
         // any attribute is read. Sign-on mode, user ID and code pages are overwritten by the
         // readers that follow.
         m_sDefaultUserid = name;
         m_bPromptMandated = true;
         // No reader below loads an IP address attribute, so after getData the panel shows this
         // value.
         m_sIPAddress = "255.255.255.255";
         m_nANSICodePage = DEFAULT_CODE_PAGE_VALUE;
         m_bANSICodePageMandated = true;
         m_nOEMCodePage = DEFAULT_CODE_PAGE_VALUE;
         m_bOEMCodePageMandated = true;
         m_nEBCDICCodePage = DEFAULT_CODE_PAGE_VALUE;
         m_bEBCDICCodePageMandated = true;

         // get root node
         try
         {
            debug( "- get AdminRegistry root node" );
            // Every section is looked up by path under the root, both its Mandates and its
            // Suggestions variant.
            AdminRegistryNode root = m_oAR.getRoot();
            debug( "- AdminRegistry root node fullname = " + root.getFullName() );

            // create mandated and suggested nodes
            m_MandatedCommNode = root.createNode( "Mandates/Communication" );
            m_SuggestedCommNode = root.createNode( "Suggestions/Communication" );
            m_MandatedSecurityNode = root.createNode( "Mandates/Security" );
            m_SuggestedSecurityNode = root.createNode( "Suggestions/Security" );
            m_MandatedNlsNode = root.createNode( "Mandates/NLS" );
            m_SuggestedNlsNode = root.createNode( "Suggestions/NLS" );

            m_MandatedServiceNode = root.createNode( "Mandates/Service/Cwbsvd" );
            m_SuggestedServiceNode = root.createNode( "Suggestions/Service/Cwbsvd" );

            m_MandatedAutoScanNode = root.createNode( "Mandates/Plug_ins" );
            m_SuggestedAutoScanNode = root.createNode( "Suggestions/Plug_ins" );

            m_MandatedPC5250Node = root.createNode( "Mandates/PC5250" );
            m_SuggestedPC5250Node = root.createNode( "Suggestions/PC5250" );

            // get environment nodes
            m_MandatedEnvNode = root.createNode( "Mandates/Environments" );
            m_SuggestedEnvNode = root.createNode( "Suggestions/Environments" );

            // get list of attributes for each node
            m_sMandatedCommAttributes = m_MandatedCommNode.getAttributes();
            for ( int i = 0; i < m_sMandatedCommAttributes.length; i++ )
            {
               debug( "- m_sMandatedCommAttributes[" + i + "] = " + m_sMandatedCommAttributes[i] );
            }
            m_sSuggestedCommAttributes = m_SuggestedCommNode.getAttributes();
            for ( int i = 0; i < m_sSuggestedCommAttributes.length; i++ )
            {
               debug( "- m_sSuggestedCommAttributes[" + i + "] = " + m_sSuggestedCommAttributes[i] );
            }
            m_sMandatedSecurityAttributes = m_MandatedSecurityNode.getAttributes();
            for ( int i = 0; i < m_sMandatedSecurityAttributes.length; i++ )
            {
               debug( "- m_sMandatedSecurityAttributes[" + i + "] = " + m_sMandatedSecurityAttributes[i] );
            }
            m_sSuggestedSecurityAttributes = m_SuggestedSecurityNode.getAttributes();
            for ( int i = 0; i < m_sSuggestedSecurityAttributes.length; i++ )
            {
               debug( "- m_sSuggestedSecurityAttributes[" + i + "] = " + m_sSuggestedSecurityAttributes[i] );
            }
            m_sMandatedNlsAttributes = m_MandatedNlsNode.getAttributes();
            for ( int i = 0; i < m_sMandatedNlsAttributes.length; i++ )
            {
               debug( "- m_sMandatedNlsAttributes[" + i + "] = " + m_sMandatedNlsAttributes[i] );
            }
            m_sSuggestedNlsAttributes = m_SuggestedNlsNode.getAttributes();
            for ( int i = 0; i < m_sSuggestedNlsAttributes.length; i++ )
            {
               debug( "- m_sSuggestedNlsAttributes[" + i + "] = " + m_sSuggestedNlsAttributes[i] );
            }

            m_sMandatedServiceAttributes = m_MandatedServiceNode.getAttributes();
            for ( int i = 0; i < m_sMandatedServiceAttributes.length; i++ )
            {
               debug( "- m_sMandatedServiceAttributes[" + i + "] = " + m_sMandatedServiceAttributes[i] );
            }
            m_sSuggestedServiceAttributes = m_SuggestedServiceNode.getAttributes();
            for ( int i = 0; i < m_sSuggestedServiceAttributes.length; i++ )
            {
               debug( "- m_sSuggestedServiceAttributes[" + i + "] = " + m_sSuggestedServiceAttributes[i] );
            }

            m_sMandatedAutoScanAttributes = m_MandatedAutoScanNode.getAttributes();
            for ( int i = 0; i < m_sMandatedAutoScanAttributes.length; i++ )
            {
               debug( "- m_sMandatedAutoScanAttributes[" + i + "] = " + m_sMandatedAutoScanAttributes[i] );
            }
            m_sSuggestedAutoScanAttributes = m_SuggestedAutoScanNode.getAttributes();
            for ( int i = 0; i < m_sSuggestedAutoScanAttributes.length; i++ )
            {
               debug( "- m_sSuggestedAutoScanAttributes[" + i + "] = " + m_sSuggestedAutoScanAttributes[i] );
            }

            m_sMandatedPC5250Attributes = m_MandatedPC5250Node.getAttributes();
            for ( int i = 0; i < m_sMandatedPC5250Attributes.length; i++ )
            {
               debug( "- m_sMandatedPC5250Attributes[" + i + "] = " + m_sMandatedPC5250Attributes[i] );
            }
            m_sSuggestedPC5250Attributes = m_SuggestedPC5250Node.getAttributes();
            for ( int i = 0; i < m_sSuggestedPC5250Attributes.length; i++ )
            {
               debug( "- m_sSuggestedPC5250Attributes[" + i + "] = " + m_sSuggestedPC5250Attributes[i] );
            }
         }
         catch (AdminCentralException e)
         {
            debug( e.getMessage() );
            Trace.log( Trace.ERROR, "AdminRegistryData.getData(): AdminCentralException: " + e );
            new TaskMessage(m_oUTM, e.getMessage(), m_sMriIseriesNavigator, 1, null, null).invoke();
            // On failure the error is shown and no attribute is read; environments stay as the
            // constructor left them.
            return;
         }

         // and process it
         this.getSignonMode();
         this.getDefaultUserid();
         this.getIPAddressLookupMode();
         this.getPortLookupMode();
         this.getUseSSL();
         this.getPasswordExpirationWarningDays();
         this.getPasswordCaching();
         this.getAllowIRC();
         this.getANSICodepage();
         this.getOEMCodepage();
         this.getEBCDICCodepage();
         this.getBidiTransform();
         this.getAutostartBackgroundServiceJob();
         this.getAutoDetermPlugins();
         this.getPC5250Migration();

         // Environment flags and lists are read last, after all attribute values.
         this.getEnvAllowUserSettings();
         this.getEnvironments();
         debug( "- ENVIRONMENTS retrieved from the registry:" );
         for ( int i=0; i<m_oEnvironments.size(); i++ )
         {
            ((AdminEnvironment)m_oEnvironments.elementAt(i)).display();
         }
         debug( "- done" );
      }  // END - AdminRegistryData.getData()

      private void getSignonMode()
      {
         // A value under Mandates wins and sets the mandated flag; otherwise the Suggestions value
         // is read, with PROMPT_AS_NEEDED when missing there.
         if ( isAttributeDefined( m_sMandatedCommAttributes, "Signon Mode" ))
         {
            m_nPrompt = m_MandatedCommNode.getIntValue( "Signon Mode", PROMPT_AS_NEEDED );
            m_bPromptMandated = true;
         }
         else
         {
            m_nPrompt = m_SuggestedCommNode.getIntValue( "Signon Mode", PROMPT_AS_NEEDED );
            m_bPromptMandated = false;
         }
         debug( "'Signon Mode' = " + m_nPrompt );
      }

      private void getDefaultUserid()
      {
         if ( isAttributeDefined( m_sMandatedCommAttributes, "User ID" ))
         {
            m_sDefaultUserid = m_MandatedCommNode.getValue( "User ID" );
         }
         else
         {
            m_sDefaultUserid = m_SuggestedCommNode.getValue( "User ID" );
         }
         // With no stored user ID, the profile's own name is used.
         if ( m_sDefaultUserid == null )
         {
            m_sDefaultUserid = m_oAR.getName();
         }
         debug( "'Default userid' = " + m_sDefaultUserid );
      }

      private void getIPAddressLookupMode()
      {
         if ( isAttributeDefined( m_sMandatedCommAttributes, "IP address lookup mode" ))
         {
            m_nLookupFreq = m_MandatedCommNode.getIntValue( "IP address lookup mode", LOOKUP_FREQ_ALWAYS );
            m_bLookupFreqMandated = true;
         }
         else
         {
            m_nLookupFreq = m_SuggestedCommNode.getIntValue( "IP address lookup mode", LOOKUP_FREQ_ALWAYS );
            m_bLookupFreqMandated = false;
         }
         debug( "'IP address lookup mode' = " + m_nLookupFreq );
      }

      private void getPortLookupMode()
      {
         if ( isAttributeDefined( m_sMandatedCommAttributes, "Port lookup mode" ))
         {
            m_nLookupRemotePort = m_MandatedCommNode.getIntValue( "Port lookup mode", RMT_PORT_SERVER );
            m_bLookupRemotePortMandated = true;
         }
         else
         {
            m_nLookupRemotePort = m_SuggestedCommNode.getIntValue( "Port lookup mode", RMT_PORT_SERVER );
            m_bLookupRemotePortMandated = false;
         }
         debug( "'Port lookup mode' = " + m_nLookupRemotePort );
      }

      private void getUseSSL()
      {
         int nTemp;
         // Stored as 1 or 0; only 1 turns SSL on.
         if ( isAttributeDefined( m_sMandatedCommAttributes, "Secure Sockets Layer" ))
         {
            nTemp = m_MandatedCommNode.getIntValue( "Secure Sockets Layer", 0 );
            m_bUseSSLMandated = true;
         }
         else
         {
            nTemp = m_SuggestedCommNode.getIntValue( "Secure Sockets Layer", 0 );
            m_bUseSSLMandated = false;
         }
         if ( nTemp == 1 )
         {
            m_bUseSSL = true;
         }
         else
         {
            m_bUseSSL = false;
         }
         debug( "'Secure Sockets Layer' = " + m_bUseSSL );
      }

      private void getPasswordExpirationWarningDays()
      {
         // "14" is used when neither node holds the attribute; the mandated flag then keeps its
         // earlier value.
         String sTemp = "14";
         m_bWarnUser = false;
         if ( isAttributeDefined( m_sMandatedSecurityAttributes, "PasswordExpirationWarningDays" ))
         {
            sTemp = m_MandatedSecurityNode.getValue( "PasswordExpirationWarningDays" );
            m_bWarnUserMandated = true;
         }
         else if ( isAttributeDefined( m_sSuggestedSecurityAttributes, "PasswordExpirationWarningDays" ))
         {
            sTemp = m_SuggestedSecurityNode.getValue( "PasswordExpirationWarningDays" );
            m_bWarnUserMandated = false;
         }
         m_nWarnUserDays = Integer.parseInt( sTemp );
         // 0 means warnings are off, and the spinner shows 14 again: a stored "0" gives warning
         // off with 14 days, while "30" gives warning on with 30.
         if ( m_nWarnUserDays == 0 )
         {
            m_bWarnUser = false;
            m_nWarnUserDays = 14;
         }
         else
            m_bWarnUser = true;
         debug( "'Warn user' = " + m_bWarnUser );
         debug( "'PasswordExpirationWarningDays' = " + m_nWarnUserDays );
      }

      private void getPasswordCaching()
      {
         String sTemp;
         if ( isAttributeDefined( m_sMandatedSecurityAttributes, "PasswordCaching" ))
         {
            sTemp = m_MandatedSecurityNode.getValue( "PasswordCaching" );
            m_bCachePasswordsMandated = true;
         }
         else
         {
            sTemp = m_SuggestedSecurityNode.getValue( "PasswordCaching" );
            m_bCachePasswordsMandated = false;
         }
         // Stored as text; only "1" enables caching, and a missing value disables it.
         if ( (sTemp != null) && (sTemp.equals("1")) )
         {
            m_bCachePasswords = true;
         }
         else
         {
            m_bCachePasswords = false;
         }
         debug( "'PasswordCaching' = " + m_bCachePasswords );
      }

      private void getAllowIRC()
      {
         String sTemp;
         if ( isAttributeDefined( m_sMandatedSecurityAttributes, "AllowIRC" ))
         {
            sTemp = m_MandatedSecurityNode.getValue( "AllowIRC" );
            m_bAllowIncomingRmtCmdMandated = true;
         }
         else
         {
            sTemp = m_SuggestedSecurityNode.getValue( "AllowIRC" );
            m_bAllowIncomingRmtCmdMandated = false;
         }

         // Only "1" allows incoming remote commands; missing or other text disallows them.
         if ( (sTemp != null) && (sTemp.equals("1")) )
         {
            m_bAllowIncomingRmtCmd = true;
         }
         else
         {
            m_bAllowIncomingRmtCmd = false;
         }
         debug( "'AllowIRC' = " + m_bAllowIncomingRmtCmd );
      }

      private void getANSICodepage()
      {
         debug( "getANSICodePage()" );
         String sTemp;
         if ( isAttributeDefined( m_sMandatedNlsAttributes, "ANSI Codepage" ))
         {
            sTemp = m_MandatedNlsNode.getValue( "ANSI Codepage" );
            m_bANSICodePageMandated = true;
         }
         else
         {
            sTemp = m_SuggestedNlsNode.getValue( "ANSI Codepage" );
            m_bANSICodePageMandated = false;
         }
         debug( "- sTemp = " + sTemp );
         // Missing text, an empty string or the localized default label all mean
         // DEFAULT_CODE_PAGE_VALUE; any other text must parse as an int.
         if ( (sTemp == null) || (sTemp.equals("")) || (sTemp.equals(m_sMriDefault)) )
         {
            m_nANSICodePage = DEFAULT_CODE_PAGE_VALUE;
         }
         else
            m_nANSICodePage = Integer.parseInt( sTemp );
         debug( "'ANSI Codepage' = " + m_nANSICodePage );
      }

      private void getOEMCodepage()
      {
         String sTemp;
         if ( isAttributeDefined( m_sMandatedNlsAttributes, "OEM Codepage" ))
         {
            sTemp = m_MandatedNlsNode.getValue( "OEM Codepage" );
            m_bOEMCodePageMandated = true;
         }
         else
         {
            sTemp = m_SuggestedNlsNode.getValue( "OEM Codepage" );
            m_bOEMCodePageMandated = false;
         }
         if ( (sTemp == null) || (sTemp.equals("")) || (sTemp.equals(m_sMriDefault)) )
         {
            m_nOEMCodePage = DEFAULT_CODE_PAGE_VALUE;
         }
         else
            m_nOEMCodePage = Integer.parseInt( sTemp );
         debug( "'OEM Codepage' = " + m_nOEMCodePage );
      }

      private void getEBCDICCodepage()
      {
         String sTemp;
         if ( isAttributeDefined( m_sMandatedNlsAttributes, "EBCDIC Codepage" ))
         {
            sTemp = m_MandatedNlsNode.getValue( "EBCDIC Codepage" );
            m_bEBCDICCodePageMandated = true;
         }
         else
         {
            sTemp = m_SuggestedNlsNode.getValue( "EBCDIC Codepage" );
            m_bEBCDICCodePageMandated = false;
         }
         if ( (sTemp == null) || (sTemp.equals("")) || (sTemp.equals(m_sMriDefault)) )
         {
            m_nEBCDICCodePage = DEFAULT_CODE_PAGE_VALUE;
         }
         else
            m_nEBCDICCodePage = Integer.parseInt( sTemp );
         debug( "'EBCDIC Codepage' = " + m_nEBCDICCodePage );
      }

      private void getBidiTransform()
      {
         int nTemp;
         // Stored as 1 or 0; only 1 enables the bidi transform.
         if ( isAttributeDefined( m_sMandatedNlsAttributes, "Bidi Transform" ))
         {
            nTemp = m_MandatedNlsNode.getIntValue( "Bidi Transform", 0 );
            m_bEnableBidiMandated = true;
         }
         else
         {
            nTemp = m_SuggestedNlsNode.getIntValue( "Bidi Transform", 0 );
            m_bEnableBidiMandated = false;
         }
         if ( nTemp == 1 )
         {
            m_bEnableBidi = true;
         }
         else
         {
            m_bEnableBidi = false;
         }
         debug( "'Bidi Transform' = " + m_bEnableBidi );
      }

      private void getAutostartBackgroundServiceJob()
      {
         int nTemp;
         if ( isAttributeDefined( m_sMandatedServiceAttributes, "Autostart background service job" ))
         {
            nTemp = m_MandatedServiceNode.getIntValue( "Autostart background service job", 0 );
            m_bAutostartServiceJobMandated = true;
         }
         else
         {
            nTemp = m_SuggestedServiceNode.getIntValue( "Autostart background service job", 0 );
            m_bAutostartServiceJobMandated = false;
         }
         if ( nTemp == 1 )
         {
            m_bAutostartServiceJob = true;
         }
         else
         {
            m_bAutostartServiceJob = false;
         }
         debug( "'Autostart background service job' = " + m_bAutostartServiceJob );
      }

      private void getAutoDetermPlugins()
      {
         int nTemp;
         // Unlike the other flags, a missing value defaults to 1, so plug-in scanning is on unless
         // 0 is stored.
         if ( isAttributeDefined( m_sMandatedAutoScanAttributes, "Autoscan plug-ins" ))
         {
            nTemp = m_MandatedAutoScanNode.getIntValue( "Autoscan plug-ins", 1 );
            m_bAutoScanPluginsMandated = true;
         }
         else
         {
            nTemp = m_SuggestedAutoScanNode.getIntValue( "Autoscan plug-ins", 1 );
            m_bAutoScanPluginsMandated = false;
         }
         if ( nTemp == 1 )
         {
            m_bAutoScanPlugins = true;
         }
         else
         {
            m_bAutoScanPlugins = false;
         }
         debug( "'AutoScan plug-ins' = " + m_bAutoScanPlugins );
      }

      private void getEnvAllowUserSettings()
      {
         int nTemp;
         // Read only from the Mandates environment node; a missing value counts as 1, which means
         // allowed.
         nTemp = m_MandatedEnvNode.getIntValue( "Allow Add Env", 1 );
         if ( nTemp == 1 )
            m_bAllowUserToAddEnvironment = true;
         else
            m_bAllowUserToAddEnvironment = false;
         debug( "'Allow user to add environment' = " + m_bAllowUserToAddEnvironment );

         nTemp = m_MandatedEnvNode.getIntValue( "Allow Add Con", 1 );
         if ( nTemp == 1 )
            m_bAllowUserToAddConnection = true;
         else
            m_bAllowUserToAddConnection = false;
         debug( "'Allow user to add connection' = " + m_bAllowUserToAddConnection );
      }

      private void getEnvironments()
      {
         debug( "getEnvironments()" );
         // Mandated environments are loaded first, so a name present under both nodes keeps only
         // the mandated entry; suggested duplicates are skipped below.
         AdminRegistryNode mandatedEnvNodes[] = m_MandatedEnvNode.getChildren();
         // process all mandated environments
         for ( int i = 0; i < mandatedEnvNodes.length; i++ )
         {
            String name = mandatedEnvNodes[i].getName();
            // ignore if marked for deletion or if it's a duplicate
            if ( !mandatedEnvNodes[i].isMarkedForDeletion() &&
               getEnvironment( name ) == null )
            {
               // create an environment and add it
               AdminEnvironment env = new AdminEnvironment( name, m_cciContext );
               // The initial state records where the entry came from, so setEnvironments can
               // remove the node on the old side when the user switches mandate state.
               env.setMandated( true );
               env.setInitialState( AdminEnvironment.STATE_MANDATED );
               m_oEnvironments.addElement( env );
               debug( "- mandated environment = " + name );
               // get this environment's connections (if any)
               env.getConnectionData( mandatedEnvNodes[i] );
            }
         } // END - for all mandated environments...

         // Suggested environments are added only when no live entry with that name already exists;
         // nodes marked for deletion are skipped on both sides.
         AdminRegistryNode suggestedEnvNodes[] = m_SuggestedEnvNode.getChildren();
         // process suggested environments
         for ( int i = 0; i < suggestedEnvNodes.length; i++ )
         {
            String name = suggestedEnvNodes[i].getName();
            // ignore if marked for deletion or if it's a duplicate
            if ( !suggestedEnvNodes[i].isMarkedForDeletion() &&
               getEnvironment( name ) == null )
            {
               // create an environment and add it
               AdminEnvironment env = new AdminEnvironment( name, m_cciContext );
               env.setMandated( false );
               env.setInitialState( AdminEnvironment.STATE_SUGGESTED );
               m_oEnvironments.addElement( env );
               debug( "- suggested environment = " + name );
               // get this environment's connections (if any)
               env.getConnectionData( suggestedEnvNodes[i] );
            }
         } // END - for all suggested environments...

         // sort mandated + suggested environment(s)
         AdminEnvironment.sort( m_oEnvironments );
      }

      private void getPC5250Migration()
      {
         if ( isAttributeDefined( m_sMandatedPC5250Attributes, "Workstation Profile Migration" ))
         {
            m_nPC5250Migration = m_MandatedPC5250Node.getIntValue( "Workstation Profile Migration", AUTO_MIGRATE );
            m_bPC5250MigrationMandated = true;
         }
         else
         {
            m_nPC5250Migration = m_SuggestedPC5250Node.getIntValue( "Workstation Profile Migration", AUTO_MIGRATE );
            m_bPC5250MigrationMandated = false;
         }
         debug( "Workstation Profile Migration = " + m_nPC5250Migration );
      }

    private void setPC5250Migration()
    {
      // Recomputes the migration number from the outer bean's combobox text, matching the mapping
      // saveProfileData used.
      if(m_sPC5250Migration.equals(AppAdminSettingsDataBean.PC5250_PROMPT_MIGRATE))
      {
        m_nPC5250Migration = PROMPT_MIGRATE;
      }
      else if(m_sPC5250Migration.equals(AppAdminSettingsDataBean.PC5250_NO_MIGRATE))
      {
        m_nPC5250Migration = NO_MIGRATE;
      }
      else
      {
        m_nPC5250Migration = AUTO_MIGRATE; 
      }

      debug("set 'Workstation Profile Migration' = " + m_nPC5250Migration);
      if (m_bPC5250MigrationMandated)
      { m_MandatedPC5250Node.putIntValue("Workstation Profile Migration", m_nPC5250Migration); }
      else
      { m_SuggestedPC5250Node.putIntValue("Workstation Profile Migration", m_nPC5250Migration); }
    }
    /**
     * Exact, case-sensitive match on the attribute names read by getData.
     */
    private boolean isAttributeDefined(String[] sAttribs, String sAttribName)
    {
      int nAttribCount = sAttribs.length;
      for(int i = 0; i < nAttribCount; i++)
      { if(sAttribs[i].equals(sAttribName))
        { return true; } }
      return false;
    }

    void setData()
    {
      debug("AdminRegistryData.setData()");
      try
      {
        // Without a registry nothing is written and no exception is raised.
        if(m_oAR != null)
        {
          debug("- get AdminRegistry root node");
          AdminRegistryNode oRootNode = m_oAR.getRoot();
          debug("- AdminRegistry root node fullname = " + oRootNode.getFullName());

          m_MandatedCommNode = oRootNode.createNode("Mandates/Communication");
          m_SuggestedCommNode = oRootNode.createNode("Suggestions/Communication");
          m_MandatedSecurityNode = oRootNode.createNode("Mandates/Security");
          m_SuggestedSecurityNode = oRootNode.createNode("Suggestions/Security");
          m_MandatedNlsNode = oRootNode.createNode("Mandates/NLS");
          m_SuggestedNlsNode = oRootNode.createNode("Suggestions/NLS");
          m_MandatedServiceNode = oRootNode.createNode("Mandates/Service/Cwbsvd");
          m_SuggestedServiceNode = oRootNode.createNode("Suggestions/Service/Cwbsvd");
          m_MandatedAutoScanNode = oRootNode.createNode("Mandates/Plug_ins");
          m_SuggestedAutoScanNode = oRootNode.createNode("Suggestions/Plug_ins");
          m_MandatedPC5250Node = oRootNode.createNode("Mandates/PC5250");
          m_SuggestedPC5250Node = oRootNode.createNode("Suggestions/PC5250");
          m_MandatedEnvNode = oRootNode.createNode("Mandates/Environments");
          m_SuggestedEnvNode = oRootNode.createNode("Suggestions/Environments");

          // Each setter below writes to only one node of its Mandates/Suggestions pair, so
          // clearing first keeps a value switched from mandated to suggested from lingering under
          // Mandates. Environment nodes are not cleared here; setEnvironments handles them entry
          // by entry.
          debug("- clear attribute data");
          m_MandatedCommNode.clear();
          m_SuggestedCommNode.clear();
          m_MandatedSecurityNode.clear();
          m_SuggestedSecurityNode.clear();
          m_MandatedNlsNode.clear();
          m_SuggestedNlsNode.clear();
          m_MandatedServiceNode.clear();
          m_SuggestedServiceNode.clear();
          m_MandatedAutoScanNode.clear();
          m_SuggestedAutoScanNode.clear();

          m_MandatedPC5250Node.clear();
          m_SuggestedPC5250Node.clear();

          debug("- store attribute data");
          setSignonMode();
          setDefaultUserid();
          setIPAddressLookupMode();
          setPortLookupMode();
          setUseSSL();
          setPasswordExpirationWarningDays();
          setPasswordCaching();
          setAllowIRC();
          setANSICodepage();
          setOEMCodepage();
          setEBCDICCodepage();
          setBidiTransform();
          setAutostartBackgroundServiceJob();

          setEnvAllowUserSettings();
          // Environments are written after the allow-user flags and before migration and plug-in
          // settings.
          setEnvironments();
          
          setPC5250Migration();

          setAutoDetermPlugins();
        }
      }
      catch (AdminCentralException e)
      { Trace.log(Trace.ERROR, "AdminRegistryData.setData(): AdminCentralException: " + e); debug(e.getMessage());
        // Registry failures surface as IllegalUserDataException so the framework treats the save
        // as invalid input.
        throw new IllegalUserDataException(e.getMessage()); }
      debug("- done");
    }

    /* Set sign-on mode */
    private void setSignonMode()
    {
      debug("set 'Signon Mode' = " + m_nPrompt);
      // Written to the Mandates node when mandated, otherwise to Suggestions; the same rule holds
      // for every setter below.
      if (m_bPromptMandated)
      { m_MandatedCommNode.putIntValue("Signon Mode", m_nPrompt); }
      else
      { m_SuggestedCommNode.putIntValue("Signon Mode", m_nPrompt); }
    }

    /* If using prompting mode, set default userid */
    private void setDefaultUserid()
    {
      debug("set 'Default userid' = " + m_sDefaultUserid);
      // The user ID is written only for prompt-as-needed mode; null is written as an empty string.
      if(m_nPrompt == PROMPT_AS_NEEDED)
      {
        if(m_sDefaultUserid == null)
        { m_sDefaultUserid = ""; }
        if (m_bPromptMandated)
        { m_MandatedCommNode.putValue("User ID", m_sDefaultUserid); }
        else
        { m_SuggestedCommNode.putValue("User ID", m_sDefaultUserid); }
      }
    }

    /* Set IP address lookup mode */
    private void setIPAddressLookupMode()
    {
      debug("set 'IP address lookup mode' = " + m_nLookupFreq);
      if (m_bLookupFreqMandated)
      { m_MandatedCommNode.putIntValue("IP address lookup mode", m_nLookupFreq); }
      else
      { m_SuggestedCommNode.putIntValue("IP address lookup mode", m_nLookupFreq); }
    }

    /* Set port lookup mode */
    private void setPortLookupMode()
    {
      debug("set 'Port lookup mode' = " + m_nLookupRemotePort);
      if (m_bLookupRemotePortMandated)
      { m_MandatedCommNode.putIntValue("Port lookup mode", m_nLookupRemotePort); }
      else
      { m_SuggestedCommNode.putIntValue("Port lookup mode", m_nLookupRemotePort); }
    }

    private void setUseSSL()
    {
      debug("set 'Secure Sockets Layer' = " + m_bUseSSL);
      // SSL is stored as int 1 or 0 on the side matching its mandated flag.
      if (m_bUseSSL)
      { if (m_bUseSSLMandated)
        { m_MandatedCommNode.putIntValue("Secure Sockets Layer", 1); }
        else
        { m_SuggestedCommNode.putIntValue("Secure Sockets Layer", 1); } }
      else
      { if (m_bUseSSLMandated)
        { m_MandatedCommNode.putIntValue("Secure Sockets Layer", 0); }
        else
        { m_SuggestedCommNode.putIntValue("Secure Sockets Layer", 0); } }
    }

    private void setPasswordExpirationWarningDays()
    {
      // A disabled warning is stored as "0", which getPasswordExpirationWarningDays reads back as
      // warning off with 14 days.
      if (!m_bWarnUser)
      { m_nWarnUserDays = 0; }
      String s = new Integer(m_nWarnUserDays).toString();
      debug("set 'PasswordExpirationWarningDays' = " + s);
      if (m_bWarnUserMandated)
      { m_MandatedSecurityNode.putValue("PasswordExpirationWarningDays", s); }
      else
      { m_SuggestedSecurityNode.putValue("PasswordExpirationWarningDays", s); }
    }

    private void setPasswordCaching()
    {
      debug("set 'PasswordCaching' = " + m_bCachePasswords);
      if(m_bCachePasswords)
      { if (m_bCachePasswordsMandated)
        { m_MandatedSecurityNode.putValue("PasswordCaching", "1"); }
      else
      { m_SuggestedSecurityNode.putValue("PasswordCaching", "1"); }
      }
      else
      { if (m_bCachePasswordsMandated)
        { m_MandatedSecurityNode.putValue("PasswordCaching", "0"); }
        else
        { m_SuggestedSecurityNode.putValue("PasswordCaching", "0"); } }
    }

    private void setAllowIRC()
    {
      debug("set 'AllowIRC' = " + m_bAllowIncomingRmtCmd);
      if(m_bAllowIncomingRmtCmd)
      { if (m_bAllowIncomingRmtCmdMandated)
        { m_MandatedSecurityNode.putValue("AllowIRC", "1"); }
        else
        { m_SuggestedSecurityNode.putValue("AllowIRC", "1"); } }
      else
      { if (m_bAllowIncomingRmtCmdMandated)
        { m_MandatedSecurityNode.putValue("AllowIRC", "0"); }
        else
        { m_SuggestedSecurityNode.putValue("AllowIRC", "0"); } }
    }

    private void setANSICodepage()
    {
      // The default value is written as the sDefault text, and any other value as its decimal
      // text, e.g. 1252 as "1252".
      String s = sDefault;
      if(m_nANSICodePage != DEFAULT_CODE_PAGE_VALUE)
      { s = new Integer(m_nANSICodePage).toString(); }
      debug("set 'ANSI Codepage' = " + s);
      if (m_bANSICodePageMandated)
      { m_MandatedNlsNode.putValue("ANSI Codepage", s); }
      else
      { m_SuggestedNlsNode.putValue("ANSI Codepage", s); }
    }

    private void setOEMCodepage()
    { 
      String s = sDefault;
      if(m_nOEMCodePage != DEFAULT_CODE_PAGE_VALUE)
      { s = new Integer(m_nOEMCodePage).toString(); }
      debug("set 'OEM Codepage' = " + s);
      if (m_bOEMCodePageMandated)
      { m_MandatedNlsNode.putValue("OEM Codepage", s); }
      else
      { m_SuggestedNlsNode.putValue("OEM Codepage", s); }
    }

    private void setEBCDICCodepage()
    { 
      String s = sDefault;
      if(m_nEBCDICCodePage != DEFAULT_CODE_PAGE_VALUE)
      { s = new Integer(m_nEBCDICCodePage).toString(); }
      debug("set 'EBCDIC Codepage' = " + s);
      if (m_bEBCDICCodePageMandated)
      { m_MandatedNlsNode.putValue("EBCDIC Codepage", s); }
      else
      { m_SuggestedNlsNode.putValue("EBCDIC Codepage", s); }
    }

    private void setBidiTransform()
    {
      debug("set 'Bidi Transform' = " + m_bEnableBidi);
      if(m_bEnableBidi)
      { if (m_bEnableBidiMandated)
        { m_MandatedNlsNode.putIntValue("Bidi Transform", 1); }
        else
        { m_SuggestedNlsNode.putIntValue("Bidi Transform", 1); } }
      else
      { if (m_bEnableBidiMandated)
        { m_MandatedNlsNode.putIntValue("Bidi Transform", 0); }
        else
        { m_SuggestedNlsNode.putIntValue("Bidi Transform", 0); } }
    }

    private void setAutostartBackgroundServiceJob()
    {
      debug("set 'Autostart background service job' = " + m_bAutostartServiceJob);
      if(m_bAutostartServiceJob)
      { if (m_bAutostartServiceJobMandated)
        { m_MandatedServiceNode.putIntValue("Autostart background service job", 1); }
        else
        { m_SuggestedServiceNode.putIntValue("Autostart background service job", 1); } }
      else
      { if (m_bAutostartServiceJobMandated)
        { m_MandatedServiceNode.putIntValue("Autostart background service job", 0); }
        else
        { m_SuggestedServiceNode.putIntValue("Autostart background service job", 0); } }
    }

    private void setAutoDetermPlugins()
    {
      debug("set 'AutoScan for plug-ins' = " + m_bAutoScanPlugins);
      if (m_bAutoScanPlugins)
      { if (m_bAutoScanPluginsMandated)
        { m_MandatedAutoScanNode.putIntValue("Autoscan plug-ins", 1); }
        else
        { m_SuggestedAutoScanNode.putIntValue("Autoscan plug-ins", 1); } }
      else
      { if (m_bAutoScanPluginsMandated)
        { m_MandatedAutoScanNode.putIntValue("Autoscan plug-ins", 0); }
        else
        { m_SuggestedAutoScanNode.putIntValue("Autoscan plug-ins", 0); } }
    }

    private void setEnvAllowUserSettings()
    {
      debug("set 'allow user to add environment' = " + m_bAllowUserToAddEnvironment);
      // Both allow flags go to the Mandates environment node as 1 or 0.
      if (m_bAllowUserToAddEnvironment)
      { m_MandatedEnvNode.putIntValue("Allow Add Env", 1); }
      else
      { m_MandatedEnvNode.putIntValue("Allow Add Env", 0); }

      debug("set 'allow user to add connection' = " + m_bAllowUserToAddConnection);
      if (m_bAllowUserToAddConnection)
      { m_MandatedEnvNode.putIntValue("Allow Add Con", 1); }
      else
      { m_MandatedEnvNode.putIntValue("Allow Add Con", 0); }
    }

    private void setEnvironments()
    {
      // Writes each environment to the registry according to its current and initial states, then
      // saves its connections under the node.
      debug("setEnvironments()");
      AdminEnvironment oADMENV;
      AdminRegistryNode oEnvNode = null;
      try
      {
        for(int i=0; i < m_oEnvironments.size(); i++)
        {
          oADMENV = (AdminEnvironment)m_oEnvironments.elementAt(i);
          String sEnvName = oADMENV.getName();
          debug("- sEnvName = " + sEnvName);
          debug("- env.isMandated() = " + oADMENV.isMandated());
          debug("- env.getInitialState() = " + oADMENV.getInitialState());
          debug("- env.isDeleted() = " + oADMENV.isDeleted());
          // A deleted entry's node is removed from the side it was loaded from. If the outer
          // isEnvironmentDefined still finds a live entry with that name, the node is kept and
          // only its child named after the section is removed. Entries that were new have no
          // initial side and are skipped.
          if (oADMENV.isDeleted())
          { AdminRegistryNode oCurNode = null;
            String sCurNode = null;
            // Initial state 2 is mandated, 3 is suggested.
            switch (oADMENV.getInitialState())
            { case AdminEnvironment.STATE_MANDATED:
              oCurNode = m_MandatedEnvNode;
              sCurNode = "Mandates";
              break;
              case AdminEnvironment.STATE_SUGGESTED:
              oCurNode = m_SuggestedEnvNode;
              sCurNode = "Suggestions";
              break;
              default: {}
            }
            if(isEnvironmentDefined(sEnvName) && oCurNode != null)
            {
              oEnvNode = oCurNode.createNode(sEnvName);
              oEnvNode.removeChild(sCurNode);
            }
            else if (oCurNode != null)
            { oCurNode.removeNode(sEnvName); }
          }
          else
          { if(oADMENV.isMandated())
            {
              // An environment moved from suggested to mandated loses its Suggestions node, so it
              // is not stored on both sides.
              if(oADMENV.getInitialState() == AdminEnvironment.STATE_SUGGESTED)
              { debug("- delete suggested node for environment: " + sEnvName);
                m_SuggestedEnvNode.removeNode(sEnvName); }

              debug("- create mandated node for environment: " + sEnvName);
              oEnvNode = m_MandatedEnvNode.createNode(sEnvName);
              oADMENV.saveConnectionData(oEnvNode);
            }
            else
            { if(oADMENV.getInitialState() == AdminEnvironment.STATE_MANDATED)
              { debug("- delete mandated node for environment: " + sEnvName);
                // Mirror case: an environment moved from mandated to suggested loses its Mandates
                // node.
                m_MandatedEnvNode.removeNode(sEnvName); }

              debug("- create suggested node for environment: " + sEnvName);
              oEnvNode = m_SuggestedEnvNode.createNode(sEnvName);
              oADMENV.saveConnectionData(oEnvNode);
              }
            }
          }
        }
        catch (AdminCentralException e)
        { /* Notify the user. */
          // Failures here are shown in a message box and not rethrown, unlike those in setData
          // itself.
          new TaskMessage(m_oUTM, e.getMessage(), m_sMriIseriesNavigator, 1, null, null).invoke();
      }
    }

    /* Get the number of NOT-deleted Environments. */
    public int getEnvironmentCount()
    {
      debug("getEnvironmentCount()");
      AdminEnvironment oADMENV;
      // Deleted entries stay in the list until setData writes them, so they are excluded here.
      int nCount = 0; // Count only NOT-DELETED environments!!!
      for(int i=0; i<m_oEnvironments.size(); i++)
      { oADMENV = (AdminEnvironment)m_oEnvironments.elementAt(i);
        if(oADMENV.isDeleted() == false) ++nCount; }
      return nCount;
     }

    /* Get an AdminEnvironment by it's name. */
    public AdminEnvironment getEnvironment(String sEnvName)
    { // Remove the environment name prefix.
      // Everything up to the first ':' is removed, so "Environment:Test" and "Test" both find
      // Test; only entries not marked deleted match.
      int nPos = sEnvName.indexOf(":");
      sEnvName = sEnvName.substring(nPos + 1); 
      AdminEnvironment oADMENV = null;
      for(int i=0; i<m_oEnvironments.size(); i++)
      { oADMENV = (AdminEnvironment)m_oEnvironments.elementAt(i);
        if(sEnvName.equals(oADMENV.getName()) && oADMENV.isDeleted() == false)
        { return oADMENV; } }
      return null;
    }

    /* Add a new environment. */
    public void addEnvironment(String sEnvName)
    { AdminEnvironment oADMENV;
      // New environments start with STATE_NEW, which setEnvironments treats as having no existing
      // registry node.
      oADMENV = new AdminEnvironment(sEnvName, m_cciContext);
      oADMENV.setInitialState(AdminEnvironment.STATE_NEW);
      m_oEnvironments.addElement(oADMENV); }

    /* Remove an environment. */
    public void removeEnvironment(String sEnvName)
    {
      // The entry is only flagged; setEnvironments removes its registry node when the data is
      // written.
      AdminEnvironment oADMENV = null;
      oADMENV = getEnvironment(sEnvName);
      if(oADMENV != null)
      { oADMENV.setDeleted(true); } }

    /* Rename an environment.  This will mark the old entry as deleted and
     * add a second entry for the new environment. */
    public void renameEnvironment(String sOldEnvName, String sNewEnvName)
    { // Get the environment to be renamed.
      // The old entry is marked deleted so its node gets removed, and a copy under the new name is
      // added. Any entry already holding the new name, deleted or not, is removed from the list
      // and the copy takes its place.
      AdminEnvironment oADMENVOld = null;
      oADMENVOld = getEnvironment(sOldEnvName);
      if(oADMENVOld == null)
      { return; }
      // Create a NEW entry out of the old one.
      AdminEnvironment oADMENVNew = new AdminEnvironment(oADMENVOld, m_cciContext);
      // Delete the old entry.
      oADMENVOld.setDeleted(true);
      // Search for an existing entry with the new name to replace it.
      for(int i=0; i < m_oEnvironments.size(); i++)
      { AdminEnvironment oADMENV = (AdminEnvironment)m_oEnvironments.elementAt(i);
        if(sNewEnvName.equals(oADMENV.getName()))
        { // Delete the old environment and reinsert the new one.
          m_oEnvironments.removeElement(oADMENV);
          oADMENVNew.setName(sNewEnvName);
          m_oEnvironments.addElement(oADMENVNew);
          return; } }
      // No entry exists with the new name.
      oADMENVNew.setName(sNewEnvName);  // Just add the new one.
      m_oEnvironments.addElement(oADMENVNew);       
    }

    /* Rename a connection within an environment. */
    public void renameConnection(String sOldConnectionName, String sNewConnectionName, String sEnvironmentName)
    {
      // An unknown or deleted environment makes this do nothing.
      AdminEnvironment oADMENV = getEnvironment(sEnvironmentName);
      if(oADMENV == null)
      { return; } // Environment does not exist!!!

      oADMENV.renameConnection(sOldConnectionName, sNewConnectionName);
    }

    /* Get an connection by it's name. */
    public AdminConnection getConnection(String sEnvName, String sConnectionName)
    {
      // Null when the environment is missing or deleted; otherwise the environment's own lookup
      // decides.
      AdminEnvironment oADMENV = getEnvironment(sEnvName);
      if(oADMENV != null)
      { return oADMENV.getConnection(sConnectionName);
      }
      return null;
    }

    private void removeChildNodes(AdminRegistryNode oNode)
    {
      // Removes each child of the node by name.
      AdminRegistryNode[] oNodes = oNode.getChildren();
      AdminRegistryNode oChild;
      String sName;
      int nSize = oNodes.length;
      for (int i = 0; i < nSize; i++)
      {
        oChild = oNodes[i];
        sName = oChild.getName();
        debug("- removing child node: " + sName);
        oNode.removeNode(sName);
      }
    }

    private void debug(String sMessage)
    { if(m_bDebug)
      { System.out.println(sMessage); }
    }

   } // END - class AdminRegistryData

  private static void debug(String sMessage)
  {
    // Prints to standard output only while m_bDebug is true.
    if(m_bDebug)
    { System.out.println(sMessage); }
  }

  private static String getCopyright()
  { return "(C)Copyright Sample Vendor 1999, 2007"; }

  private void adjustEnvTreeSelectionPath()
  {

  }

  /* Enables the environment panel buttons according to the node type selected in the environment tree. */
  private void enableEnvButtons()
  {
    // Enables buttons from the node type recorded by handleEnvTreeSelection. After refreshEnvPanel
    // clears the type, all edit buttons are off until the next selection.
    boolean bCustomizable = false;
    boolean bEnvironment = false;
    boolean bConnection = false;

    /* If selected path refers to Environment node, enable appropriate buttons. */
    bEnvironment = (m_selectedEnvNodeType != null && m_selectedEnvNodeType.equals("Environment"));
    m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDSERVERBUTTON", m_bUserCanModify && bEnvironment);
    // Remove and rename work on either kind of node; adding a connection needs an environment
    // node.
    m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.REMOVEBUTTON", m_bUserCanModify && (bEnvironment || "Connection".equals(m_selectedEnvNodeType)));
    m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.RENAMEBUTTON", m_bUserCanModify && (bEnvironment || "Connection".equals(m_selectedEnvNodeType)));
    m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDCONNECTCHECKBOX", m_bUserCanModify);

    /* If selected path refers to Connection node, enable appropriate buttons. */
    bConnection = (m_selectedEnvNodeType != null && m_selectedEnvNodeType.equals("Connection"));
    if(bConnection)
    {
      // The remove-customization button is offered only when the selected connection is already
      // customized.
      AdminConnection oADMCON = m_oARD.getConnection(m_sSelectedEnvironment, m_sSelectedConnection);
      if (oADMCON != null)
      { bCustomizable = oADMCON.isCustomized(); } // Connection exists, is customized!!!
    }
    m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.CUSTBUTTON", m_bUserCanModify && bConnection);
    m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.RMVCUSTBUTTON", m_bUserCanModify && bCustomizable);
  }

  /**
   * This is the event listener for a task selection event. It is invoked whenever the task selection
   * within the current category changes.
   * @param event The _TaskSelectionEvent_ that specifies the currently selected task.
   */
  public void selectionChanged(TaskSelectionEvent event)
  { }

  /**
  * This is the event listener for a task notify complete event. It is invoked whenever the task finishes processing a notify.
  */
  public void taskCompleted(TaskNotifyCompleteEvent event)
  { handleLookupFrequencyComboChange(); }


}
