package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Trace;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.ActionDescriptor;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.NodeDescriptor;
import com.ibm.ui.framework.TaskMessage;
import com.ibm.ui.framework.TaskNotifyCompleteListener;
import com.ibm.ui.framework.TaskSelectionListener;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;

public class AppAdminSettingsDataBean
    implements DataBean, TaskSelectionListener,
                        TaskNotifyCompleteListener
{

  private static String PC5250_PROMPT_MIGRATE = "CD_PC5250_PROMPT_MIGRATE";
  private static String PC5250_AUTO_MIGRATE = "CD_PC5250_AUTO_MIGRATE";
  private static String PC5250_NO_MIGRATE = "CD_PC5250_NO_MIGRATE";

  // The following are values pulled from the MRI file

  private String m_sMriDefault;
  private String m_sMriDefaultUser;
  private String m_sMriGroups;
  private String m_sMriUsers;
  private String m_sMriIseriesAccess;
  private String m_sMriIseriesNavigator;

  // The following values are tied directly to widgets

  private NodeDescriptor[] m_ndUsersAndGroups;                  // tree widget
  private NodeDescriptor[] m_ndEnvironmentsColumn;              // tree widget
  private String m_sEnvironmentsColumnTreeParent;               // tree widget
  private String m_sPrompt;                                     // radio button
  private String m_sDefaultUserid;                              // entryfield
  private String m_sLookupFrequency;                            // combobox
  private ValueDescriptor[] m_vdLookupFrequency;                // combobox
  private String m_sIPAddress;                                  // entryfield
  private String m_sLookupPort;                                 // combobox
  private ValueDescriptor[] m_vdLookupPort;                     // combobox
  private boolean m_bUseSSL;                                    // checkbox
  private String m_sEnvironmentsColumn;                         // listbox
  private ItemDescriptor[] m_idEnvironmentsColumn;              // listbox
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
  private boolean m_bEnableBidiTransform;                       // checkbox

  private boolean m_bWarnUser;                                  // checkbox
  private int m_iWarnDays;                                      // entryfield
  private boolean m_bAllowPwCaching;                            // checkbox
  private boolean m_bAllowRemoteCmd;                            // checkbox
  private boolean m_bAutostartServiceJob;                       // checkbox

  private String[] m_sUsers;                                    // server side data
  private String[] m_sGroups;                                   // server side data
  private String m_sPC5250Migration;                            // combobox
  private ValueDescriptor[] m_vdPC5250Migration;                // combobox
  private boolean m_bAutoScanPlugins = true;                    // checkbox

  private NodeDescriptor m_ndRoot;

  private NodeDescriptor m_ndDefaultUser;
  private NodeDescriptor m_ndUsers;
  private NodeDescriptor m_ndGroups;
  private UserTaskManager       m_oUTM = null;
  private AdminCentralAdvancedProduct m_oProduct = null;
  private boolean m_bProductLoaded = false;
  private boolean m_bDefaultUserExists;

  private AS400 m_oAS400 = null;
  private String m_sSystemName = null;

  private AdminRegistryData m_oARD;

  private AdminConnection m_oConnectionToCustomize = null;

  ICciContext m_cciContext;

  private String sDefault;

  private String m_sUsersAndGroups;

  public NodeDescriptor[] getUsersAndGroupsChildren()
  {
    debug("getUsersAndGroupsChildren()");
    debug("- m_sUsersAndGroups = " + m_sUsersAndGroups);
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
    return m_ndUsersAndGroups;
  }

  public ActionDescriptor createTreeAdvMenu(String sName, int iIndex)
  {
    ActionDescriptor remAction = new ActionDescriptor("NODEMENU_" + "NODEADV_" + sName + "_" + iIndex + "_" + "REMOVE",
        AppAdminLoader.getString("IDS_POPMENU_ADV_REMOVE",
                                 "com.ibm.iseries.appadmin.NwAppAdminMRI",
                                 m_cciContext));
    remAction.setTaskActionListener(new AppAdminSettingsButtonHandler());
    ActionDescriptor copyAction = new ActionDescriptor("NODEMENU_" + "NODEADV_" + sName + "_" + iIndex + "_" + "COPY",
        AppAdminLoader.getString("IDS_POPMENU_ADV_COPY",
                                 "com.ibm.iseries.appadmin.NwAppAdminMRI",
                                 m_cciContext));
    remAction.setTaskActionListener(new AppAdminSettingsButtonHandler());
    ActionDescriptor pasteAction = new ActionDescriptor("NODEMENU_" + "NODEADV_" + sName + "_" + iIndex + "_" + "PASTE",
        AppAdminLoader.getString("IDS_POPMENU_PASTE",
                                 "com.ibm.iseries.appadmin.NwAppAdminMRI",
                                 m_cciContext));
    remAction.setTaskActionListener(new AppAdminSettingsButtonHandler());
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

    if (m_oConnectionToCustomize != null)
    {
      loadConnectionCustomizations();
      return;
    }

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

      m_bDefaultUserExists = m_oProduct.defaultUserExists();
      debug("m_bDefaultUserExists = " + m_bDefaultUserExists);
    }
    catch (AdminCentralException ace)
    {
      new TaskMessage(m_oUTM,
                      ace.getMessage(),
                      m_sMriIseriesNavigator,
                      1,
                      null, null);

      if (ace.getRC() == 1003)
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
    int signonMode = m_oConnectionToCustomize.getSignonMode();
    if (signonMode == 1)
    {
      m_sPrompt = "PROMPTRADIOBUTTON";
    }
    else if (signonMode == 3)
    {
      m_sPrompt = "NOPROMPTRADIOBUTTON";
    }
    else if (signonMode == 2)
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
    if (addrLookupMode == 0)
    {
      m_sLookupFrequency = "LF_ALWAYS";
    }
    else if (addrLookupMode == 1)
    {
      m_sLookupFrequency = "LF_ONE_HOUR";
    }
    else if (addrLookupMode == 2)
    {
      m_sLookupFrequency = "LF_ONE_DAY";
    }
    else if (addrLookupMode == 3)
    {
      m_sLookupFrequency = "LF_ONE_WEEK";
    }
    else if (addrLookupMode == 4)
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
    if (portLookupMode == 0)
    {
      m_sLookupPort = "LP_SERVER";
    }
    else if (portLookupMode == 1)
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
    if (m_oARD == null)
    {
      return;
    }

    // get the values from the admin registry

    m_oARD.getData();

    if (m_oARD.m_nPrompt == 1)
    {
      m_sPrompt = "PROMPTRADIOBUTTON";
    }
    else if (m_oARD.m_nPrompt == 3)
    {
      m_sPrompt = "NOPROMPTRADIOBUTTON";
    }
    else if (m_oARD.m_nPrompt == 2)
    {
      m_sPrompt = "ALWAYSPROMPTRADIOBUTTON";
    }
    else
    {
      m_sPrompt = "KERBEROSRADIOBUTTON";
    }
    debug("- m_sPrompt = " + m_sPrompt);

    m_sDefaultUserid = m_oARD.m_sDefaultUserid;
    if (m_oARD.m_nLookupFreq == 0)
    {
      m_sLookupFrequency = "LF_ALWAYS";
    }
    else if (m_oARD.m_nLookupFreq == 1)
    {
      m_sLookupFrequency = "LF_ONE_HOUR";
    }
    else if (m_oARD.m_nLookupFreq == 2)
    {
      m_sLookupFrequency = "LF_ONE_DAY";
    }
    else if (m_oARD.m_nLookupFreq == 3)
    {
      m_sLookupFrequency = "LF_ONE_WEEK";
    }
    else if (m_oARD.m_nLookupFreq == 4)
    {
      m_sLookupFrequency = "LF_NEVER";
    }
    else if (m_oARD.m_nLookupFreq == 5)
    {
      m_sLookupFrequency = "LF_AFTER_STARTUP";
    }
    debug("- m_sLookupFrequency = " + m_sLookupFrequency);

    m_vdLookupFrequency = new ValueDescriptor[0];

    m_sIPAddress = m_oARD.m_sIPAddress;

    if (m_oARD.m_nLookupRemotePort == 0)
    {
      m_sLookupPort = "LP_SERVER";
    }
    else if (m_oARD.m_nLookupRemotePort == 1)
    {
      m_sLookupPort = "LP_LOCAL";
    }
    else if (m_oARD.m_nLookupRemotePort == 2)
    {
      m_sLookupPort = "LP_STANDARD";
    }
    debug("- m_sLookupPort = " + m_sLookupPort);

    m_vdLookupPort = new ValueDescriptor[0];

    m_bUseSSL = m_oARD.m_bUseSSL;

    m_sEnvironmentsColumn = "";
    m_idEnvironmentsColumn = new ItemDescriptor[0];

    m_sCustomizedColumn = new String[0];
    m_idCustomizedColumn = new ItemDescriptor[0];

    m_bAllowUserToAddEnvironment = m_oARD.m_bAllowUserToAddEnvironment;
    m_bAllowUserToAddConnection = m_oARD.m_bAllowUserToAddConnection;

    if (m_oARD.m_nANSICodePage == 1000000)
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

    if (m_oARD.m_nOEMCodePage == 1000000)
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

    if (m_oARD.m_nEBCDICCodePage == 1000000)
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

    switch (m_oARD.m_nPC5250Migration)
    {
      case 0:
        m_sPC5250Migration = PC5250_PROMPT_MIGRATE;
        break;

      case 2:
        m_sPC5250Migration = PC5250_NO_MIGRATE;
        break;

      default:
        m_sPC5250Migration = PC5250_AUTO_MIGRATE;
    }
    m_vdPC5250Migration = new ValueDescriptor[0];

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

}
