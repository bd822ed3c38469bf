package com.ibm.iseries.appadmin;

import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.TaskNotifyCompleteListener;
import com.ibm.ui.framework.TaskSelectionListener;
import com.ibm.ui.framework.UserTaskManager;

public class AppAdminSettingsDataBean implements DataBean,
                                             TaskSelectionListener,
                                             TaskNotifyCompleteListener
{
    private String             m_sMandatedIcon       = null;
    private String             m_sSuggestedIcon      = null;

    private String             m_sDefaultUserid;  
    private boolean            m_bUseSSL;
	
    private UserTaskManager    m_oUTM                = null;  
    private String             m_sSelectedUG  		 = null;
    private String             m_sSelectedEnvironment = null;
    private String             m_sSelectedConnection = null;
    private AdminRegistryData  m_oARD;

    private AdminConnection    m_oConnectionToCustomize = null;
    private String             m_selectedEnvTreePath = null;
    private String[]           m_expandEnvTreePath	= null;
    private boolean            m_bUserCanModify	    = true;
    ICciContext                m_cciContext;
    public void enableButtons()
    {
        debug("enableButtons()");
        debug("- selected environment = "+m_sSelectedEnvironment);
        debug("- selected connection = "+m_sSelectedConnection);
 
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

        if(m_sSelectedConnection == null)
        {
            AdminEnvironment oEnv = m_oARD.getEnvironment(m_sSelectedEnvironment);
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
        debug("handleMandateSuggestButton("+sID+")");
        if(sID.equals("SIGNONBUTTON"))
        {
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
        m_sSelectedEnvironment = null;
        m_sSelectedConnection  = null;
        refreshEnvPanel();
    }

    public void handleECRenameButton()
    {
        debug("handleECRenameButton()");
        boolean bIsConnection;
        String  sName;
        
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
        debug("customize: "+m_sSelectedConnection+" in environment: "+m_sSelectedEnvironment);

        AdminConnection oConn = m_oARD.getConnection(m_sSelectedEnvironment,m_sSelectedConnection);

        if(!oConn.isCustomized()) 
        {
            try 
            {
                m_oUTM.storeAllElements();
            } 
            catch (IllegalUserDataException e) 
            {
                debug("IllegalUserDataException caught");
            }

            //  Sign on mode
            oConn.setSignonMode(this.getSignonPromptValueFromRadioButtons());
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
			if (this.m_bUseSSL) useSSL = 1;	
			oConn.setUseSSL(useSSL);
			oConn.setUseSSLMandated(m_oARD.m_bUseSSLMandated);
			//  IP address
            oConn.setIPAddress("");
        }
        new CustomizeSettingsDialog(m_oUTM, this, oConn, m_cciContext);
        
        enableEnvButtons();
    }
    
    public void  handleServerRemoveCustButton()
    {
    	debug("handleServerRemoveCustButton()");
    	
    	AdminConnection oConn     = m_oARD.getConnection(m_sSelectedEnvironment,m_sSelectedConnection);
        oConn.setCustomized(false);
                    
        enableEnvButtons();
    }
    
    public void addEnvironment(String sEnvName)
    {
        debug("addEnvironment: "+sEnvName);
        m_oARD.addEnvironment(sEnvName);
        m_sSelectedConnection = null;
        m_sSelectedEnvironment = sEnvName;
        AdminEnvironment.sort(m_oARD.m_oEnvironments);
        refreshEnvPanel();
    }

    public void addServer(String sServerName)
    {
        debug("addServer: "+sServerName+" to environment: "+m_sSelectedEnvironment);
        m_oARD.getEnvironment(m_sSelectedEnvironment).addConnection(new AdminConnection(sServerName));
        m_sSelectedConnection   =   sServerName;
        debug("- m_selectedEnvTreePath = "+m_selectedEnvTreePath);
        if(m_selectedEnvTreePath != null)
        {
            m_expandEnvTreePath =
                m_oUTM.getSelectedElementNames("DATAPANEL2.ENVPANEL2.ENVTREETABLE");
        }
        refreshEnvPanel();
    }
    
    public void renameEnvironment(String oldName, String newName)
    {
        debug("renameEnvironment: "+oldName+" -> "+newName);
        m_oARD.renameEnvironment(oldName,newName);
        m_sSelectedEnvironment = newName;
        AdminEnvironment.sort(m_oARD.m_oEnvironments);
        refreshEnvPanel();
    }

    public void renameConnection(String oldName, String newName)
    {
        debug("renameConnection: "+oldName+" -> "+newName);
        m_oARD.renameConnection(oldName,newName,m_sSelectedEnvironment);
        m_sSelectedConnection = newName;
        refreshEnvPanel();
    }
    
    private void refreshEnvPanel()
    {
        debug("refreshEnvPanel()");
        refreshEnvTree();
        m_selectedEnvTreePath = null;
        enableEnvButtons();
        debug("- done");
    }
}
