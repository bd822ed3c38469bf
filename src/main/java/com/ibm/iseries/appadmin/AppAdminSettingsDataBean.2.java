package com.ibm.iseries.appadmin;

import com.ibm.as400.opnav.UINeutralMessageLoader;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.AbstractDescriptor;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.TaskMessage;
import com.ibm.ui.framework.TaskNotifyCompleteListener;
import com.ibm.ui.framework.TaskSelectionEvent;
import com.ibm.ui.framework.TaskSelectionListener;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;
import com.ibm.ui.framework.swing.InternetAddressFormatter;

import java.util.Vector;

public class AppAdminSettingsDataBean implements DataBean, TaskSelectionListener,
                                                 TaskNotifyCompleteListener
{

  // Translated name of the default user.
  private String m_sMriDefaultUser;

  private String m_sMriIseriesNavigator;

  // The connections tree node value in the Environments column of the tree.
  private String m_sEnvironmentsColumnTreeParent;

  // Connection lookup frequency.
  private String m_sLookupFrequency;

  private ValueDescriptor[] m_vdLookupFrequency;

  // IP address of the server used for connection lookup.
  private String m_sIPAddress;

  // Port on the connection lookup server.
  private String m_sLookupPort;

  private ValueDescriptor[] m_vdLookupPort;

  // Use SSL to secure the lookup
  private boolean m_bUseSSL;

  // Environments Column in Customization Settings.
  private String m_sEnvironmentsColumn;

  private ItemDescriptor[] m_idEnvironmentsColumn;

  // Selection of the customized column.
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

  // Enable bidi transformation
  private boolean m_bEnableBidiTransform;

  // Warn user when password expires
  private boolean m_bWarnUser;

  private int m_iWarnDays;

  // Allow caching of password information.
  private boolean m_bAllowPwCaching;

  // Allow commands to run on a remote client.
  private boolean m_bAllowRemoteCmd;

  // Autostart the service job.
  private boolean m_bAutostartServiceJob;

  // PC5250 migration setting
  private String m_sPC5250Migration;

  private ValueDescriptor[] m_vdPC5250Migration;

  // Automatically scan for plug-ins.
  private boolean m_bAutoScanPlugins = true;

  // The task manager.
  private UserTaskManager m_oUTM = null;

  // The product object.
  private AdminCentralAdvancedProduct m_oProduct = null;

  // local copy of default user
  private AdminRegistry m_oModifiedDefaultUserRegistry;
  
  // Does default user exist?
  private boolean m_bDefaultUserExists;

  // The AdminRegistry object.
  private AdminRegistry m_oAdminRegistry = null;

  // The selected user or group name.
  private String m_sSelectedUGName = null;

  // The selected user's or group's name.
  private String m_sSelectedUG = null;

  // The selected type: user, group, or default user.
  private int m_nSelectedUGType = 0;

  // The selected environment's name.
  private String m_sSelectedEnvironment = null;

  // The selected connection's name.
  private String m_sSelectedConnection = null;

  // The selected environment's index.
  private int m_nSelectedEnvIndex = 0;

  // The structure to hold the current user/group data changes.
  private AdminRegistryData m_oARD;

  // The type of the last selected object
  private String m_selectedEnvTreePath = null;

  // Determines if use can modify info
  private boolean m_bUserCanModify = true;

  ICciContext m_cciContext;

  // Code page value that skips the numeric check.
  private String sDefault;

  /********************* SUPPORTING METHODS AND CLASSES ********************/

  public void setLookupFrequency(Object oLookupFrequency)
  {
    debug("setLookupFrequency()");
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
    m_sLookupPort = ((ValueDescriptor) oLookupPort).getName();
  }

  public ValueDescriptor[] getLookupPortChoices()
  {
    return m_vdLookupPort;
  }

  public void setPC5250Migration(Object oLookupType)
  {
    m_sPC5250Migration = ((ValueDescriptor) oLookupType).getName();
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
    debug("getCustomizedColumnList()");
    
    debug("- m_sEnvironmentsColumnTreeParent = "+m_sEnvironmentsColumnTreeParent);

    Vector vDusc = new Vector();
    
    // the root of the tree
    debug("- add ItemDescriptor for root node");
    vDusc.addElement(new ItemDescriptor("EnvRoot","false"));
    
    if (m_oARD != null)
    {
      // data structure contains data
      int    nEnvs = m_oARD.getEnvironmentCount();

      for (int lcv1=0; lcv1<nEnvs; lcv1++)
      {
        AdminEnvironment oEnv = (AdminEnvironment) m_oARD.m_oEnvironments.elementAt(lcv1);
        debug("- process environment: "+oEnv.getName());

        if (oEnv.isVisible())
        {
          // this needs to be a dusc for the environment name
          debug("- add ItemDescriptor for environment: "+oEnv.getName());
          vDusc.addElement(new ItemDescriptor("Environment","false"));
          
          // get the environments connections
          Vector vConns  = oEnv.getConnections();
          int    nConns  = oEnv.getConnectionCount();

          // loop through connections
          for (int lcv2=0; lcv2<nConns; lcv2++)
          {
            AdminConnection oConn = (AdminConnection) vConns.elementAt(lcv2);
            debug("- process connection: "+oConn.getName());
            
            if (oConn.isVisible())
            {
              // this is a tree item descriptor for the connection
              String sCustomized = null;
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
    if (svAnsi instanceof ValueDescriptor)
    {
      m_sAnsiCodePage = ((ValueDescriptor) svAnsi).getName();
    }
    else
    {
      // Assume it is  string object
      m_sAnsiCodePage = (String) svAnsi;
    }
    debug("- m_sAnsiCodePage = "+m_sAnsiCodePage);
    if (m_sAnsiCodePage.equals(sDefault)) {
      return;
    }
    try
    {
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
    if (svOem instanceof ValueDescriptor)
    {
      m_sOemCodePage = ((ValueDescriptor) svOem).getName();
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
    if (svEbcdic instanceof ValueDescriptor)
    {
      m_sEbcdicCodePage = ((ValueDescriptor) svEbcdic).getName();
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
    
    m_sSelectedUG = m_oUTM.getSelectedElementNames(
            "TREEPANEL.UGTREE")[0];
    
    m_sSelectedUG = m_sSelectedUG.substring(m_sSelectedUG.indexOf(":") + 1);

    if ("TREEPANEL.UGTREE".equals(appSelectionEvent.getElementName()))
    {

      m_sSelectedUGName = m_oUTM.getSelectedElementNames(
              "TREEPANEL.UGTREE")[0];

      m_sSelectedUGName = m_sSelectedUGName.substring(m_sSelectedUGName.indexOf(".") + 1);

    }
    
    try
    {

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
        m_nSelectedUGType = 1;

        // Get the selected item's AdminRegistry object.
        m_oAdminRegistry = findModifiedUserRegistry(m_sSelectedUG);
        if (m_oAdminRegistry == null)
        {
          debug("- get AdminRegistry object from product object");
          m_oAdminRegistry = m_oProduct.getUserRegistry(m_sSelectedUG);
        }
      }
      else if (m_sSelectedUGName.startsWith("Group"))
      {
        debug("- m_nSelectedUGType = GROUP");
        m_nSelectedUGType = 2;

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
        debug("- m_nSelectedUGType = DEFUSR");
        m_nSelectedUGType = 3;

        // use temp copy if available, else get it from the product
        if (m_oModifiedDefaultUserRegistry != null) 
          m_oAdminRegistry = m_oModifiedDefaultUserRegistry;
        else 
          m_oAdminRegistry = m_oProduct.getDefaultUserRegistry();
      }
      else
      {
        return null;
      }

    }
    catch (AdminCentralException e)
    {
      // Show the error unless its return code is 1007.
      int nRC = e.getRC();
      debug("- AdminCentralException caught - RC = "+nRC);
      if (nRC != 1007)
      {
        new TaskMessage(
                m_oUTM,
                e.getMessage(),
                m_sMriIseriesNavigator,
                1,
                null,
                null).invoke();
      }

    }

    debug("- selected user/group type = "+m_nSelectedUGType);
    debug("- m_oAdminRegistry = "+m_oAdminRegistry);
    
    m_sSelectedEnvironment = null;
    m_sSelectedConnection = null;

    if (m_oAdminRegistry != null)
    {
      // Create the AdminRegistryData object and load its data.
      m_oARD = new AdminRegistryData(m_oAdminRegistry);
      loadAdminRegistryData();
    }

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

    return m_sSelectedUG;
  }

  public String getRenameButtonText()
  {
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

    if (m_nSelectedEnvIndex < 1)
    {
      return null;
    }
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
    AdminConnection  oComponent = null;
    AdminEnvironment oEnv       = null;
    int           nCurRow     = 0;
    
    // Get the environments for the selected user/group object.
    int nEnvs = m_oARD.getEnvironmentCount();
    
    for (int lcvEnv=0; lcvEnv<nEnvs; lcvEnv++)
    {
      oEnv = (AdminEnvironment) m_oARD.m_oEnvironments.elementAt(lcvEnv);
      debug("- process environment: "+oEnv.getName());

      if (!oEnv.isVisible())
      {
        continue;
      }
      debug("- visible environment: "+oEnv.getName());
      
      m_sSelectedEnvironment = oEnv.getName();

      nCurRow += 1;
      if (nCurRow == row)
      {
        // Select the current environment.
        return;
      }

      // Get the connections for the current environment.
      Vector vConns = oEnv.getConnections();
      int    nConns = oEnv.getConnectionCount();

      // Loop through the connections looking for the selected connection.
      for (int lcvConn=0; lcvConn<nConns; lcvConn++)
      {
        oComponent = (AdminConnection) vConns.elementAt(lcvConn);
        debug("- process connection: "+oComponent.getName());

        // don't count invisible connections
        if (!oComponent.isVisible())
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
    debug("handleEnvTreeCollapse - node = "+sNodePath);
    
    AdminEnvironment oEnv = null;
    AdminConnection oComponent = null;
    
    int nEnvs = m_oARD.getEnvironmentCount();
    
    // continue if user selected Connections or environment that isnt root
    if ((!sNodePath.equals("EnvRoot")) && (sNodePath.startsWith("Environment")))
    {
      // get the name of the environment that was collapsed
      int nLen = "Environment".length();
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
            
            oComponent.setVisible(false);
          }
        }
      }
    }
  }

  public void handleEnvTreeExpand(String sNodePath)
  {
    debug("handleEnvTreeExpand - node = "+sNodePath);
   
    AdminEnvironment    oEnv        = null;
    AdminConnection     oComponent  = null;
    
    int nEnvs = m_oARD.getEnvironmentCount();
    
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
    m_selectedEnvTreePath=isel[0].getName().substring(0,isel[0].getName().indexOf(":"));
    String sel=mgr.getSelectedElementNames(sTreeElement)[0];
    if(isel[0].getName().substring(0,isel[0].getName().indexOf(":")).equals("Environment"))
    {
      m_sSelectedEnvironment=sel;
      m_sSelectedConnection = null;
    }
    else if(isel[0].getName().substring(0,isel[0].getName().indexOf(":")).equals("Connection"))
    {
      m_sSelectedConnection=sel;
      m_sSelectedEnvironment=mgr.getSelectedElementNames(sTreeElement)[0];
    }
    
    debug("selected environment = "+m_sSelectedEnvironment);
    debug("selected connection = "+m_sSelectedConnection);
    this.enableEnvButtons();
    return m_sSelectedEnvironment; 
  }
}
