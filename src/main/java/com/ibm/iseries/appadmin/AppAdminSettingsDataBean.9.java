package com.ibm.iseries.appadmin;

import com.ibm.as400.access.Trace;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskMessage;
import com.ibm.ui.framework.TaskNotifyCompleteEvent;
import com.ibm.ui.framework.TaskNotifyCompleteListener;
import com.ibm.ui.framework.TaskSelectionEvent;
import com.ibm.ui.framework.TaskSelectionListener;
import com.ibm.ui.framework.UserTaskManager;

import java.util.Vector;

/**
 Data bean for the application administration settings. The nested registry-data class
 writes the settings into the admin registry.
 */
public class AppAdminSettingsDataBean implements DataBean, TaskSelectionListener, TaskNotifyCompleteListener
{
  private static String PC5250_PROMPT_MIGRATE = "CD_PC5250_PROMPT_MIGRATE";
  private static String PC5250_NO_MIGRATE = "CD_PC5250_NO_MIGRATE";
  private static boolean m_bDebug = true; // Set to true to enable debug trace.

  private String m_sMriIseriesNavigator = null;

  private String m_sDefaultUserid = null;
  private boolean m_bUseSSL = false;

  private boolean m_bAllowUserToAddEnvironment;
  private boolean m_bAllowUserToAddConnection;

  private boolean m_bWarnUser;
  private boolean m_bAutostartServiceJob;

  private String m_sPC5250Migration;
  private boolean m_bAutoScanPlugins = true;

  private UserTaskManager m_oUTM = null;

  private String m_sSelectedEnvironment = null;
  private String m_sSelectedConnection = null;

  private AdminRegistryData m_oARD;
  private String m_selectedEnvTreePath = null; // Type of the node currently selected in the environment tree ("Environment" or "Connection").

  ICciContext m_cciContext = null;
  private String sDefault;


  private class AdminRegistryData
  {
    private void setPC5250Migration()
    {
      if(m_sPC5250Migration.equals(AppAdminSettingsDataBean.PC5250_PROMPT_MIGRATE))
      {
        m_nPC5250Migration = 0;
      }
      else if(m_sPC5250Migration.equals(AppAdminSettingsDataBean.PC5250_NO_MIGRATE))
      {
        m_nPC5250Migration = 2;
      }
      else
      {
        m_nPC5250Migration = 1; 
      }

      debug("set 'Workstation Profile Migration' = " + m_nPC5250Migration);
      if (m_bPC5250MigrationMandated)
      { m_MandatedPC5250Node.putIntValue("Workstation Profile Migration", m_nPC5250Migration); }
      else
      { m_SuggestedPC5250Node.putIntValue("Workstation Profile Migration", m_nPC5250Migration); }
    }
    private boolean isAttributeDefined(String[] sAttribs, String sAttribName)
    {
      int nAttribCount = sAttribs.length;
      for(int i = 0; i < nAttribCount; i++)
      { if(sAttribs[i].equals(sAttribName))
        { return true; } }
      return false;
    }

    public int m_nPrompt;
    public String m_sDefaultUserid;
    public boolean m_bPromptMandated;  // The current initial mandated state for the sign-on prompting mode and default userid.

    public int m_nLookupFreq;
    public boolean m_bLookupFreqMandated;  // The current initial mandated state for the IP address lookup mode.

    public int m_nPC5250Migration;
    public boolean m_bPC5250MigrationMandated;

    public int m_nLookupRemotePort;
    public boolean m_bLookupRemotePortMandated;  // The current initial mandated state for the remote port lookup mode.

    public boolean m_bWarnUser;
    public int m_nWarnUserDays; 
    public boolean m_bWarnUserMandated;  // The current initial mandated state for the password expiration warning flag.

    public boolean m_bCachePasswords;
    public boolean m_bCachePasswordsMandated;

    public boolean m_bAllowIncomingRmtCmd;
    public boolean m_bAllowIncomingRmtCmdMandated;

    public boolean m_bUseSSL;
    public boolean m_bUseSSLMandated;

    public int m_nANSICodePage;
    public boolean m_bANSICodePageMandated;

    public int m_nOEMCodePage;
    public boolean m_bOEMCodePageMandated;

    public int m_nEBCDICCodePage;
    public boolean m_bEBCDICCodePageMandated;

    public boolean m_bEnableBidi;
    public boolean m_bEnableBidiMandated;

    public boolean m_bAutostartServiceJob;
    public boolean m_bAutostartServiceJobMandated;

    public boolean m_bAutoScanPlugins;
    public boolean m_bAutoScanPluginsMandated;

    public Vector m_oEnvironments = new Vector();
    public boolean m_bAllowUserToAddEnvironment;
    public boolean m_bAllowUserToAddConnection;

    private AdminRegistry m_oAR = null;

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

    void setData()
    {
      debug("AdminRegistryData.setData()");
      try
      {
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
          setEnvironments();
          
          setPC5250Migration();

          setAutoDetermPlugins();
        }
      }
      catch (AdminCentralException e)
      { Trace.log(Trace.ERROR, "AdminRegistryData.setData(): AdminCentralException: " + e); debug(e.getMessage()); }
      debug("- done");
    }

    /* Set sign-on mode */
    private void setSignonMode()
    {
      debug("set 'Signon Mode' = " + m_nPrompt);
      if (m_bPromptMandated)
      { m_MandatedCommNode.putIntValue("Signon Mode", m_nPrompt); }
      else
      { m_SuggestedCommNode.putIntValue("Signon Mode", m_nPrompt); }
    }

    /* If using prompting mode, set default userid */
    private void setDefaultUserid()
    {
      debug("set 'Default userid' = " + m_sDefaultUserid);
      if(m_nPrompt == 1)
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
      String s = sDefault;
      if(m_nANSICodePage != 1000000)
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
      if(m_nOEMCodePage != 1000000)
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
      if(m_nEBCDICCodePage != 1000000)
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
          if (oADMENV.isDeleted())
          { AdminRegistryNode oCurNode = null;
            String sCurNode = null;
            // Initial state 2 is mandated, 3 is suggested.
            switch (oADMENV.getInitialState())
            { case 2:
              oCurNode = m_MandatedEnvNode;
              sCurNode = "Mandates";
              break;
              case 3:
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
              if(oADMENV.getInitialState() == 3)
              { debug("- delete suggested node for environment: " + sEnvName);
                m_SuggestedEnvNode.removeNode(sEnvName); }

              debug("- create mandated node for environment: " + sEnvName);
              oEnvNode = m_MandatedEnvNode.createNode(sEnvName);
              oADMENV.saveConnectionData(oEnvNode);
            }
            else
            { if(oADMENV.getInitialState() == 2)
              { debug("- delete mandated node for environment: " + sEnvName);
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
          new TaskMessage(m_oUTM, e.getMessage(), m_sMriIseriesNavigator, 1, null, null);
      }
    }

    /* Get the number of NOT-deleted Environments. */
    public int getEnvironmentCount()
    {
      debug("getEnvironmentCount()");
      AdminEnvironment oADMENV;
      int nCount = 0; // Count only NOT-DELETED environments!!!
      for(int i=0; i<m_oEnvironments.size(); i++)
      { oADMENV = (AdminEnvironment)m_oEnvironments.elementAt(i);
        if(oADMENV.isDeleted() == false) ++nCount; }
      return nCount;
     }

    /* Get an AdminEnvironment by it's name. */
    public AdminEnvironment getEnvironment(String sEnvName)
    { // Remove the environment name prefix.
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
      oADMENV = new AdminEnvironment(sEnvName, m_cciContext);
      oADMENV.setInitialState(1);
      m_oEnvironments.addElement(oADMENV); }

    /* Remove an environment. */
    public void removeEnvironment(String sEnvName)
    {
      AdminEnvironment oADMENV = null;
      oADMENV = getEnvironment(sEnvName);
      if(oADMENV != null)
      { oADMENV.setDeleted(true); } }

    /* Rename an environment.  This will mark the old entry as deleted and
     * add a second entry for the new environment. */
    public void renameEnvironment(String sOldEnvName, String sNewEnvName)
    { // Get the environment to be renamed.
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
      AdminEnvironment oADMENV = getEnvironment(sEnvironmentName);
      if(oADMENV == null)
      { return; } // Environment does not exist!!!

      oADMENV.renameConnection(sOldConnectionName, sNewConnectionName);
    }

    /* Get an connection by it's name. */
    public AdminConnection getConnection(String sEnvName, String sConnectionName)
    {
      AdminEnvironment oADMENV = getEnvironment(sEnvName);
      if(oADMENV != null)
      { return oADMENV.getConnection(sConnectionName);
      }
      return null;
    }

    private void removeChildNodes(AdminRegistryNode oNode)
    {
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

    private boolean m_bDebug = true; // Set to true to enable debug trace.
    private void debug(String sMessage)
    { if(m_bDebug)
      { System.out.println(sMessage); }
    }
  }

  private String m_sUsersAndGroups;

  private static void debug(String sMessage)
  {
    if(m_bDebug)
    { System.out.println(sMessage); }
  }

  private static String getCopyright()
  { return "(C)Copyright Sample Vendor 1999, 2007"; }

  private void adjustEnvTreeSelectionPath()
  {
    int nPathType = 0;

  }

  /* Enables the environment panel buttons according to the node type selected in the environment tree. */
  private void enableEnvButtons()
  {
    int nButtonCount = 0;
    boolean bCustomizable = false;
    int nConnectionCount = 0;
    boolean bEnvironment = false;
    boolean bConnection = false;

    /* If selected path refers to Environment node, enable appropriate buttons. */
    bEnvironment = (m_selectedEnvTreePath != null && m_selectedEnvTreePath.equals("Environment"));
    m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDSERVERBUTTON", bEnvironment);
    m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.REMOVEBUTTON", bEnvironment);
    m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.RENAMEBUTTON", bEnvironment);
    m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.ADDCONNECTCHECKBOX", true);

    /* If selected path refers to Connection node, enable appropriate buttons. */
    bConnection = (m_selectedEnvTreePath != null && m_selectedEnvTreePath.equals("Connection"));
    if(bConnection)
    {
      AdminConnection oADMCON = m_oARD.getConnection(m_sSelectedEnvironment, m_sSelectedConnection);
      if (oADMCON != null)
      { bCustomizable = oADMCON.isCustomized(); } // Connection exists, is customized!!!
    }
    m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.CUSTBUTTON", bConnection);
    m_oUTM.setEnabled("DATAPANEL2.ENVPANEL2.RMVCUSTBUTTON", bCustomizable);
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
  { }
}
