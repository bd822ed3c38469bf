package com.ibm.iseries.appadmin;

import com.ibm.as400.access.Trace;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskNotifyCompleteListener;
import com.ibm.ui.framework.TaskSelectionListener;

import java.util.Vector;

public class AppAdminSettingsDataBean
   implements DataBean, TaskSelectionListener, TaskNotifyCompleteListener
{
   // members
   private String m_sMriDefault;       // MRI default value
   private String m_sDefaultUserid;    // default userid
   private String m_sIPAddress;        // system IP address or DNS name
   private boolean m_bUseSSL;          // enable SSL?
   private boolean m_bAllowUserToAddEnvironment;
   private boolean m_bAllowUserToAddConnection;
   private boolean m_bWarnUser;        // warn user of password expiration?
   private boolean m_bAutostartServiceJob;
   private boolean m_bAutoScanPlugins = true;
   ICciContext    m_cciContext;

   private class AdminRegistryData
   {
      // members
      public int m_nPrompt;
      public String m_sDefaultUserid;
      public boolean m_bPromptMandated;
      public int m_nLookupFreq;
      public boolean m_bLookupFreqMandated;
      public int m_nPC5250Migration;
      public boolean m_bPC5250MigrationMandated;
      public int m_nLookupRemotePort;
      public boolean m_bLookupRemotePortMandated;
      public String m_sIPAddress;
      public boolean m_bWarnUser;
      public int m_nWarnUserDays;
      public boolean m_bWarnUserMandated;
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
         m_nPrompt = 3;
         m_sDefaultUserid = name;
         m_bPromptMandated = true;
         m_sIPAddress = "255.255.255.255";
         m_nANSICodePage = 1000000;
         m_bANSICodePageMandated = true;
         m_nOEMCodePage = 1000000;
         m_bOEMCodePageMandated = true;
         m_nEBCDICCodePage = 1000000;
         m_bEBCDICCodePageMandated = true;

         // get root node
         try
         {
            debug( "- get AdminRegistry root node" );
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
         if ( isAttributeDefined( m_sMandatedCommAttributes, "Signon Mode" ))
         {
            m_nPrompt = m_MandatedCommNode.getIntValue( "Signon Mode", 1 );
            m_bPromptMandated = true;
         }
         else
         {
            m_nPrompt = m_SuggestedCommNode.getIntValue( "Signon Mode", 1 );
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
            m_nLookupFreq = m_MandatedCommNode.getIntValue( "IP address lookup mode", 0 );
            m_bLookupFreqMandated = true;
         }
         else
         {
            m_nLookupFreq = m_SuggestedCommNode.getIntValue( "IP address lookup mode", 0 );
            m_bLookupFreqMandated = false;
         }
         debug( "'IP address lookup mode' = " + m_nLookupFreq );
      }

      private void getPortLookupMode()
      {
         if ( isAttributeDefined( m_sMandatedCommAttributes, "Port lookup mode" ))
         {
            m_nLookupRemotePort = m_MandatedCommNode.getIntValue( "Port lookup mode", 0 );
            m_bLookupRemotePortMandated = true;
         }
         else
         {
            m_nLookupRemotePort = m_SuggestedCommNode.getIntValue( "Port lookup mode", 0 );
            m_bLookupRemotePortMandated = false;
         }
         debug( "'Port lookup mode' = " + m_nLookupRemotePort );
      }

      private void getUseSSL()
      {
         int nTemp;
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
         if ( (sTemp == null) || (sTemp.equals("")) || (sTemp.equals(m_sMriDefault)) )
         {
            m_nANSICodePage = 1000000;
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
            m_nOEMCodePage = 1000000;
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
            m_nEBCDICCodePage = 1000000;
         }
         else
            m_nEBCDICCodePage = Integer.parseInt( sTemp );
         debug( "'EBCDIC Codepage' = " + m_nEBCDICCodePage );
      }

      private void getBidiTransform()
      {
         int nTemp;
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
               env.setMandated( true );
               env.setInitialState( 2 );
               m_oEnvironments.addElement( env );
               debug( "- mandated environment = " + name );
               // get this environment's connections (if any)
               env.getConnectionData( mandatedEnvNodes[i] );
            }
         } // END - for all mandated environments...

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
               env.setInitialState( 3 );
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
            m_nPC5250Migration = m_MandatedPC5250Node.getIntValue( "Workstation Profile Migration", 1 );
            m_bPC5250MigrationMandated = true;
         }
         else
         {
            m_nPC5250Migration = m_SuggestedPC5250Node.getIntValue( "Workstation Profile Migration", 1 );
            m_bPC5250MigrationMandated = false;
         }
         debug( "Workstation Profile Migration = " + m_nPC5250Migration );
      }


   } // END - class AdminRegistryData
}
