package com.ibm.iseries.appadmin;

import com.ibm.as400.access.Trace;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.NodeDescriptor;
import com.ibm.ui.framework.TaskMessage;
import com.ibm.ui.framework.TaskNotifyCompleteListener;
import com.ibm.ui.framework.TaskSelectionListener;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;

/**
*  The data bean class for the application administration settings.
*/
public class AppAdminSettingsDataBean
                     implements DataBean, TaskSelectionListener, TaskNotifyCompleteListener
{
  private static String PC5250_PROMPT_MIGRATE
                                  = "CD_PC5250_PROMPT_MIGRATE"; 
  private static String PC5250_NO_MIGRATE
                                  = "CD_PC5250_NO_MIGRATE"; 


  // Property data
  private String m_sMriIseriesNavigator;
  private int    m_selectedUGType           = 0;
  private String m_selectedUG               = "";


  private String m_sPrompt;
  private String m_sDefaultUserid;
  private String m_sLookupFrequency;
  private ValueDescriptor[] m_vdLookupFrequency;
  private String m_sIPAddress;
  private String m_sLookupPort;
  private ValueDescriptor[] m_vdLookupPort;
  private boolean m_bUseSSL;
  private String[] m_sPromptSelection;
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
  private String m_sPC5250Migration;
  private ValueDescriptor[] m_vdPC5250Migration;
  private boolean m_bAutoScanPlugins = true;

  private UserTaskManager m_oUTM = null;
  private AdminCentralAdvancedProduct m_oProduct = null;

  private AdminRegistry m_oModifiedDefaultUserRegistry;
  private boolean m_bDefaultUserExists;

  private AdminRegistry m_oAdminRegistry = null;
  private AdminRegistry m_oSelectedAdminRegistry = null;
  private String m_sSelectedUGName = null;
  private String m_sSelectedUG = null;
  private int m_nSelectedUGType = 0; 
  private String m_sSelectedEnvironment = null;
  private String m_sSelectedConnection = null;
  private AdminRegistryData m_oARD;
  private AdminConnection m_oConnectionToCustomize = null;

  private NodeDescriptor[] m_ndUsersAndGroupsSelection;
  private String sDefault;
  private String m_sUsersAndGroups;



  private void refreshEnvTree()
  {

    debug("*** refreshEnvTree()");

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
                                               1, null, null);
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
                                               1, null, null);
        }
      }
      else if (m_sSelectedUGName.equals("DefUser"))
      {
        try
        {
          m_oProduct.deleteDefaultUserRegistry();
          m_bDefaultUserExists = false;
        }
        catch (AdminCentralException e)
        {
          new TaskMessage(m_oUTM, e.getMessage(), m_sMriIseriesNavigator,
                                               1, null, null);
        }
      }
    }

    // Clear the current selection after the delete.
    m_oAdminRegistry = null;
    m_oARD = null;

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
    debug("copySelectedUG()");

    try 
    {
      if (m_selectedUGType == 1)
      {
        m_oSelectedAdminRegistry = m_oProduct.getUserRegistry(m_selectedUG);
      }
      else
      if (m_selectedUGType == 2)
      {
        m_oSelectedAdminRegistry = m_oProduct.getGroupRegistry(m_selectedUG);
      }
      else
      {
        m_oSelectedAdminRegistry = m_oProduct.getDefaultUserRegistry();
      }
    }
    catch (AdminCentralException e)
    {
      Trace.log(Trace.ERROR, "Caught AdminCentralException: " + e);
    }
    debug("- done copySelectedUG");
  }

  public void pasteSelectedUG()
  {
    debug("pasteSelectedUG()");

    // Set up new registry data using the copied admin registry
    m_oARD = new AdminRegistryData(m_oSelectedAdminRegistry);
    loadAdminRegistryData();


    // Set the selected AdminRegistry so the panel will be updated with current
    //    values.
    m_oARD.setAdminRegistryObject(m_oAdminRegistry);

    // Reset the selected environment/connection.
    m_sSelectedEnvironment = null;
    m_sSelectedConnection = null;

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
      m_oProduct.createAdminRegistry(sProfileName, nProfileType);

      // Add profile left nav node

      if (nProfileType == 1) {
        m_sUsers = m_oProduct.getUserList();
        new NodeDescriptor("User:" + sProfileName, sProfileName, "com/ibm/iseries/appadmin/images/IndUser.gif", "com/ibm/iseries/appadmin/images/IndUser.gif");
      }

      else if (nProfileType == 2) {
        m_sGroups = m_oProduct.getGroupList();
        new NodeDescriptor("Group:" + sProfileName, sProfileName, "com/ibm/iseries/appadmin/images/Group.gif", "com/ibm/iseries/appadmin/Group.gif");
       }

      else if (nProfileType == 3) {
        m_bDefaultUserExists = true;
      }
    }
    catch (AdminCentralException e)
    {
      new TaskMessage(m_oUTM, e.getMessage(), m_sMriIseriesNavigator,
                                               1, null, null);
    }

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
        debug("*** committing changes to the server");
        m_oProduct.commitToServer(); 
        debug("*** done!");
      }
      catch (AdminCentralException e)
      {
        new TaskMessage(m_oUTM, e.getMessage(), m_sMriIseriesNavigator,
                                                1, null, null);
      }
    }
  }

  public void saveConnectionCustomizations()
  {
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
    int promptDefault = 0;
    int promptValue;

    // Prompt mode
    if (m_sPrompt.equals("PROMPTRADIOBUTTON"))
    {
      promptValue = 1;
    }
    else
    if (m_sPrompt.equals("NOPROMPTRADIOBUTTON"))
    {
      promptValue = 3;
    }
    else
    if (m_sPrompt.equals("ALWAYSPROMPTRADIOBUTTON"))
    {
      promptValue = 2;
    }
    else promptValue = 4;

    return promptValue;
  }

  public int getLookupFrequencyValueFromCombobox()
  {
    int lookupFrequencyValue = 0;

    if (m_sLookupFrequency.equals("LF_ALWAYS"))
    {
      lookupFrequencyValue = 0;
    }
    else
    if (m_sLookupFrequency.equals("LF_ONE_HOUR"))
    {
      lookupFrequencyValue = 1;
    }
    else
    if (m_sLookupFrequency.equals("LF_ONE_DAY"))
    {
      lookupFrequencyValue = 2;
    }
    else
    if (m_sLookupFrequency.equals("LF_ONE_WEEK"))
    {
      lookupFrequencyValue = 3;
    }
    else
    if (m_sLookupFrequency.equals("LF_NEVER"))
    {
      lookupFrequencyValue = 4;
    }
    else
    if (m_sLookupFrequency.equals("LF_AFTER_STARTUP"))
    {
      lookupFrequencyValue = 5;
    }
    return lookupFrequencyValue;
  }

  public int getLookupPortValueFromCombobox()
  {
    int lookupPortValue = 0;

    if (m_sLookupPort.equals("LP_SERVER"))
    {
      lookupPortValue = 0;
    }
    else
    if (m_sLookupPort.equals("LP_LOCAL"))
    {
      lookupPortValue = 1;
    }
    else
    if (m_sLookupPort.equals("LP_STANDARD"))
    {
      lookupPortValue = 2;
    }
    return lookupPortValue;
  }

  public void saveProfileData()
  {
    debug("saveProfileData()");

    try 
    {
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
    if (m_sPrompt.equals("PROMPTRADIOBUTTON"))
    {
      m_oARD.m_nPrompt = 1;
    }
    else
    if (m_sPrompt.equals("NOPROMPTRADIOBUTTON"))
    {
      m_oARD.m_nPrompt = 3;
    }
    else
    if (m_sPrompt.equals("ALWAYSPROMPTRADIOBUTTON"))
    {
      m_oARD.m_nPrompt = 2;
    }
    else
    {
      m_oARD.m_nPrompt = 4;
    }
    // Default user id
    debug("- m_sDefaultUserid = " + m_sDefaultUserid);
    m_oARD.m_sDefaultUserid = m_sDefaultUserid;

    // Lookup frequency
    debug("- m_sLookupFrequency = " + m_sLookupFrequency);
    if (m_sLookupFrequency.equals("LF_ALWAYS"))
    {
      m_oARD.m_nLookupFreq = 0;
    }
    else
    if (m_sLookupFrequency.equals("LF_ONE_HOUR"))
    {
      m_oARD.m_nLookupFreq = 1;
    }
    else
    if (m_sLookupFrequency.equals("LF_ONE_DAY"))
    {
      m_oARD.m_nLookupFreq = 2;
    }
    else
    if (m_sLookupFrequency.equals("LF_ONE_WEEK"))
    {
      m_oARD.m_nLookupFreq = 3;
    }
    else
    if (m_sLookupFrequency.equals("LF_NEVER"))
    {
      m_oARD.m_nLookupFreq = 4;
    }
    else
    if (m_sLookupFrequency.equals("LF_AFTER_STARTUP"))
    {
      m_oARD.m_nLookupFreq = 5;
    }

    // IP Address
    debug("- m_sIPAddress = " + m_sIPAddress);
    m_oARD.m_sIPAddress = m_sIPAddress;

    // Lookup port
    debug("- m_sLookupPort = " + m_sLookupPort);
      if (m_sLookupPort.equals("LP_SERVER"))
      {
        m_oARD.m_nLookupRemotePort = 0;
      }
      else
      if (m_sLookupPort.equals("LP_LOCAL"))
      {
        m_oARD.m_nLookupRemotePort = 1;
      }
      else
      if (m_sLookupPort.equals("LP_STANDARD"))
      {
        m_oARD.m_nLookupRemotePort = 2;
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
    if (m_sAnsiCodePage.equals(sDefault) || !(CommonFunctions.isStringNumeric(m_sAnsiCodePage.toCharArray())))
    {
      m_oARD.m_nANSICodePage = 1000000;
    }
    else // Not Default
    {
      m_oARD.m_nANSICodePage = Integer.parseInt(m_sAnsiCodePage);
    }

    // OEM code page
    debug("- m_sOemCodePage = " + m_sOemCodePage);
    if (m_sOemCodePage.equals(sDefault) || !(CommonFunctions.isStringNumeric(m_sOemCodePage.toCharArray())))
    {
      m_oARD.m_nOEMCodePage = 1000000;
    }
    else
    {
      m_oARD.m_nOEMCodePage = Integer.parseInt(m_sOemCodePage);
    }

    // EBCDIC code page
    debug("- m_sEbcdicCodePage = " + m_sEbcdicCodePage);
    if (m_sEbcdicCodePage.equals(sDefault) || !(CommonFunctions.isStringNumeric(m_sEbcdicCodePage.toCharArray())))
    {
      m_oARD.m_nEBCDICCodePage = 1000000;
    }
    else
    {
      m_oARD.m_nEBCDICCodePage = Integer.parseInt(m_sEbcdicCodePage);
    }

    // PC5250 migration
    if (m_sPC5250Migration.equals(PC5250_PROMPT_MIGRATE))
    {
      m_oARD.m_nPC5250Migration = 0;
    }
    else if (m_sPC5250Migration.equals(PC5250_NO_MIGRATE))
    {
      m_oARD.m_nPC5250Migration = 2;
    }
    else
    {
      m_oARD.m_nPC5250Migration = 1;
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


    if (m_nSelectedUGType == 1)
    {
      saveModifiedUserRegistry(m_oAdminRegistry);
    }
    else if (m_nSelectedUGType == 2)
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

  public void setAnsiCodePage(String m_sAnsiCodePage) throws
                                     com.ibm.ui.framework.IllegalUserDataException
  { 
    this.m_sAnsiCodePage= m_sAnsiCodePage;
  }

  public String getOemCodePage()  { return m_sOemCodePage; }

  public ValueDescriptor[] getOemCodePageList()  { return m_vdOemCodePage; }

  public void setOemCodePage(String m_sOemCodePage) throws
                                     com.ibm.ui.framework.IllegalUserDataException
  { 
    this.m_sOemCodePage= m_sOemCodePage;
  }

  public ValueDescriptor[] getEbcdicCodePageList()  { return m_vdEbcdicCodePage; }

  public String getEbcdicCodePage()  { return m_sEbcdicCodePage; }

  public void setEbcdicCodePage(String m_sEbcdicCodePage) throws
                                     com.ibm.ui.framework.IllegalUserDataException
  { 
    this.m_sEbcdicCodePage= m_sEbcdicCodePage;
  }

  public String getPC5250Migration()  { return m_sPC5250Migration; }

  public ValueDescriptor[] getPC5250MigrationList()  { return m_vdPC5250Migration; }

  public void setPC5250Migration(String m_sPC5250Migration) throws
                                     com.ibm.ui.framework.IllegalUserDataException
  { 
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

}
