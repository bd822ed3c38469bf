/*
 * Holds the communication settings of one named connection: signon mode and default user ID,
 * address and port lookup modes, SSL use and IP address. Each setting has a flag saying whether it
 * is mandated or only suggested. getCustomData fills the settings from a registry node's
 * Communication/Mandates and Communication/Suggestions subnodes, taking a value from mandates
 * whenever that subnode defines the attribute. saveData writes them back under the same paths, or
 * drops the Communication subtree when the connection is not customized. Further flags track
 * deletion, GUI visibility, whether the connection itself is mandated and which branch it was
 * first read from, and AdminEnvironment uses these when saving; instances order by name, ignoring
 * case.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.Trace;

import java.util.Collections;
import java.util.List;

//-------------------------------------------------------------------
//
// AdminConnection object for application admin: An AdminConnection
// is used to contain information about a connection related to an
// application. This is used by the AdminApplication object.
//
//-------------------------------------------------------------------

public class AdminConnection implements Comparable
{
    // definition of nodes/attributes for custom application data
    private static final String ATTR_SIGNON_MODE        = "Signon Mode";
    private static final String ATTR_DEFAULT_USERID     = "User ID"; //$NON-NLS-1$
    /**
     * Each attribute name is the same key in both the Mandates and the Suggestions subnode, so
     * only the subnode a value sits in marks it as mandated or suggested.
     */
    private static final String ATTR_PORT_LOOKUP_MODE   = "Port lookup mode";
    private static final String ATTR_ADDR_LOOKUP_MODE   = "IP address lookup mode";
    private static final String ATTR_USE_SSL            = "Secure Sockets Layer";
    private static final String ATTR_IP_ADDRESS         = "IP Address";

    /**
     * The presence of this subtree marks a connection as customized; the two paths below lie
     * inside it and are relative to the connection's own node.
     */
    private static final String NODE_COMM               = "Communication";
    private static final String NODE_COMM_MANDATE       = "Communication/Mandates";
    private static final String NODE_COMM_SUGGEST       = "Communication/Suggestions";

    /**
     * PROMPT_AS_NEEDED is the default signon mode and the only one for which saveData stores a
     * default user ID.
     */
    public static final int PROMPT_AS_NEEDED        = 1;
    public static final int NO_PROMPT               = 3;

    /**
     * LOOKUP_FREQ_NEVER is the one address lookup mode for which saveData stores m_sIPAddress;
     * LOOKUP_FREQ_ALWAYS is the default when nothing is read.
     */
    public static final int LOOKUP_FREQ_ALWAYS      = 0;
    public static final int LOOKUP_FREQ_NEVER       = 4;

    /**
     * Default port lookup mode, used by the constructor and as the fallback when the registry
     * lacks the attribute.
     */
    public static final int RMT_PORT_SERVER         = 0;

    private String  m_sName;                    // name of AdminConnection object
    private boolean m_bDeleted;                 // AdminConnection object is marked to be deleted
    private boolean m_bMandated;                // AdminConnection object is for a mandated connection
    private boolean m_bVisible;                 // AdminConnection is visible in the GUI list

    // states of the AdminConnection object - it must be changed for the next save of the customized data
    public static final int STATE_NEW       = 1; // in this state the environment is new - it did not exist in AdminCentral
    public static final int STATE_MANDATED  = 2; // in this state the environment is mandated - it is read from AdminCentral
    public static final int STATE_SUGGESTED = 3; // in this state the environment is suggested - it is read from AdminCentral

    /**
     * Records which registry branch the connection was read from, or STATE_NEW; saveConnectionData
     * in AdminEnvironment compares it with m_bMandated to remove the node from the old branch when
     * the two differ.
     */
    private int m_nInitialState;                // initial state

    // customized data:
    private boolean m_bCustomized;                  // customized data exist for this connection

    private int     m_nSignonMode;                  // mandated or suggested mode for connection signon
    private boolean m_bSignonModeMandated;          // connection signon mode may not be changed by the user
    private String  m_sDefaultUserid;               // default userid for the connection

    private int     m_nAddrLookupMode;              // mandated or suggested mode for looking up IP address
    private boolean m_bAddrLookupModeMandated;      // IP address lookup mode may not be changed by the user
    private int     m_nPortLookupMode;              // mandated or suggested mode for looking up port number
    private boolean m_bPortLookupModeMandated;      // port number lookup mode may not be changed by the user
    /**
     * Stored as an int with 0 as both default and read fallback; no other values are named here.
     */
    private int     m_nUseSSL;                      // mandated or suggested mode for using secure sockets layer
    private boolean m_bUseSSLMandated;              // usage of secure sockets layer may not be changed by the user

    /**
     * Written by saveData only when the address lookup mode is LOOKUP_FREQ_NEVER.
     */
    private String  m_sIPAddress;                   // mandated or suggested ip address




    //----------------------------------------------------------------------------------
    //
    // method: AdminConnection()
    //
    //----------------------------------------------------------------------------------

    AdminConnection(String sName)
    {
        // general data

        m_sName             = sName;

        // A connection built from a name alone is a new, mandated, hidden, non-customized entry,
        // and every custom setting starts at its default and is mandated until getCustomData or
        // the setters change it.
        m_bDeleted          = false;
        m_bMandated         = true;
        m_bCustomized       = false;
        m_nInitialState     = STATE_NEW;
        m_bVisible          = false;

        // customized data

        m_nSignonMode          = PROMPT_AS_NEEDED;
        m_bSignonModeMandated  = true;
        m_sDefaultUserid       = "";

        m_nAddrLookupMode         = LOOKUP_FREQ_ALWAYS;
        m_bAddrLookupModeMandated = true;

        m_nPortLookupMode         = RMT_PORT_SERVER;
        m_bPortLookupModeMandated = true;

        m_nUseSSL               = 0;
        m_bUseSSLMandated       = true;

        m_sIPAddress            = "0.0.0.0";
    }



    //----------------------------------------------------------------------------------
    //
    // method: AdminConnection()
    //
    //----------------------------------------------------------------------------------

    AdminConnection(AdminConnection ac)
    {
        // Copies every field through the accessors, including the deleted flag and the initial
        // state; renameConnection relies on this to carry all settings over to the renamed entry
        // before it marks the original deleted.
        m_sName         = ac.getName();

        m_bDeleted      = ac.isDeleted();
        m_bMandated     = ac.isMandated();
        m_bCustomized   = ac.isCustomized();
        m_bVisible      = ac.isVisible();
        m_nInitialState = ac.getInitialState();

        // customized data

        m_nSignonMode             = ac.getSignonMode();
        m_bSignonModeMandated     = ac.isSignonModeMandated();
        m_sDefaultUserid          = ac.getDefaultUserid();

        m_nAddrLookupMode         = ac.getAddrLookupMode();
        m_bAddrLookupModeMandated = ac.isAddrLookupModeMandated();

        m_nPortLookupMode         = ac.getPortLookupMode();
        m_bPortLookupModeMandated = ac.isPortLookupModeMandated();

        m_nUseSSL                 = ac.getUseSSL();
        m_bUseSSLMandated         = ac.isUseSSLMandated();

        m_sIPAddress              = ac.getIPAddress();
    }



    //----------------------------------------------------------------------------------
    //
    // access methods for the AdminConnection object
    //
    //----------------------------------------------------------------------------------

    public String getName()
    {
        return m_sName;
    }

    public void setName(String sNewName)
    {
        m_sName = sNewName;
    }

    /**
     * Deleted connections stay in their environment's list: getConnection and getConnectionCount
     * skip them, and saveConnectionData removes their registry nodes.
     */
    public void setDeleted(boolean bDeleted)
    {
        m_bDeleted = bDeleted;
    }

    public boolean isDeleted()
    {
        return m_bDeleted;
    }

    /**
     * Chooses the branch, Mandates or Suggestions, under which saveConnectionData writes this
     * connection.
     */
    public void setMandated(boolean bMandated)
    {
        m_bMandated = bMandated;
    }

    public boolean isMandated()
    {
        return m_bMandated;
    }

    /**
     * getConnectionsAtNode sets this to STATE_MANDATED or STATE_SUGGESTED to match the branch it
     * read.
     */
    public void setInitialState(int nState)
    {
        m_nInitialState = nState;
    }

    public int getInitialState()
    {
        return m_nInitialState;
    }

    /**
     * When false, saveData removes the Communication subtree instead of writing values;
     * getCustomData resets this flag from whether that subtree exists.
     */
    public void setCustomized(boolean bCustomized)
    {
        m_bCustomized = bCustomized;
    }

    public boolean isCustomized()
    {
        return m_bCustomized;
    }

    /**
     * The value is not checked against the named signon constants.
     */
    public void setSignonMode(int nMode)
    {
        m_nSignonMode = nMode;
    }

    public int getSignonMode()
    {
        return m_nSignonMode;
    }

    public void setSignonModeMandated(boolean bMandated)
    {
        m_bSignonModeMandated = bMandated;
    }

    public boolean isSignonModeMandated()
    {
        return m_bSignonModeMandated;
    }

    /**
     * A null value is allowed here; saveData turns it into an empty string before writing.
     */
    public void setDefaultUserid(String sUserid)
    {
        m_sDefaultUserid = sUserid;
    }

    public String getDefaultUserid()
    {
        return m_sDefaultUserid;
    }

    public void setAddrLookupMode(int nMode)
    {
        m_nAddrLookupMode = nMode;
    }

    public int getAddrLookupMode()
    {
        return m_nAddrLookupMode;
    }

    public void setAddrLookupModeMandated(boolean bMandated)
    {
        m_bAddrLookupModeMandated = bMandated;
    }

    public boolean isAddrLookupModeMandated()
    {
        return m_bAddrLookupModeMandated;
    }

    public void setIPAddress(String sIPAddress)
    {
        m_sIPAddress = sIPAddress;
    }

    public String getIPAddress()
    {
        return m_sIPAddress;
    }

    public void setPortLookupMode(int nPortLookupMode)
    {
        m_nPortLookupMode = nPortLookupMode;
    }

    public int getPortLookupMode()
    {
        return m_nPortLookupMode;
    }

    public void setPortLookupModeMandated(boolean bPortLookupModeMandated)
    {
        m_bPortLookupModeMandated = bPortLookupModeMandated;
    }

    public boolean isPortLookupModeMandated()
    {
        return m_bPortLookupModeMandated;
    }

    public void setUseSSL(int nUseSSL)
    {
        m_nUseSSL = nUseSSL;
    }

    public int getUseSSL()
    {
        return m_nUseSSL;
    }

    public void setUseSSLMandated(boolean bUseSSLMandated)
    {
        m_bUseSSLMandated = bUseSSLMandated;
    }

    public boolean isUseSSLMandated()
    {
        return m_bUseSSLMandated;
    }



    //--------------------------------------------------------------------
    //
    // method: getCustomData()
    //
    //--------------------------------------------------------------------

    public void getCustomData(AdminRegistryNode registryNode)
    {
        // Reads this connection's settings from the child named m_sName under registryNode, which
        // AdminEnvironment passes as its Mandates or Suggestions node. For each setting, the value
        // comes from the mandates subnode when that subnode lists the attribute, and otherwise
        // from the suggestions subnode, falling back to the default given to getIntValue. An
        // AdminCentralException is logged and ends the read, leaving any settings not yet reached
        // unchanged.
        CommonFunctions.logInfo("get custom data for connection: " + m_sName);

        // Reset first, so that a missing Communication subtree, or an exception before the check
        // below, leaves the connection marked not customized.
        m_bCustomized = false;

        try
        {
            AdminRegistryNode registryConnNode = registryNode.createNode(m_sName);

            // Without a Communication subtree the method returns here and every setting keeps its
            // current value.
            if ((registryConnNode.nodeExists(NODE_COMM)) == false) {
                return;
            }

            m_bCustomized = true;

            AdminRegistryNode commNodeMan = registryConnNode.createNode(NODE_COMM_MANDATE);
            AdminRegistryNode commNodeSug = registryConnNode.createNode(NODE_COMM_SUGGEST);

            // Only the attribute names are fetched here, once, and they are used only to decide
            // for each setting which subnode to read.
            String[] sCustomMandatesAttributes = commNodeMan.getAttributes();
            for (int i = 0; i < sCustomMandatesAttributes.length; i++) {
                CommonFunctions.logInfo("- sCustomMandatesAttributes[" + i + "] = " + sCustomMandatesAttributes[i]);
            }

            String[] sCustomsSuggestionsAttributes = commNodeSug.getAttributes();
            for (int i = 0; i < sCustomsSuggestionsAttributes.length; i++) {
                CommonFunctions.logInfo("- sCustomsSuggestionsAttributes[" + i + "] = " + sCustomsSuggestionsAttributes[i]);
            }

            // signon data

            if (isAttributeDefined(sCustomMandatesAttributes, ATTR_SIGNON_MODE))
            {
                // Whether mandates holds the signon mode also decides where the user ID comes
                // from: if mandates holds Signon Mode but only suggestions holds User ID, the user
                // ID is still read from mandates.
                m_nSignonMode = commNodeMan.getIntValue(ATTR_SIGNON_MODE, PROMPT_AS_NEEDED);
                m_bSignonModeMandated = true;
                m_sDefaultUserid = commNodeMan.getValue(ATTR_DEFAULT_USERID);
            }
            else
            {
                m_nSignonMode = commNodeSug.getIntValue(ATTR_SIGNON_MODE, PROMPT_AS_NEEDED);
                m_bSignonModeMandated = false;
                m_sDefaultUserid = commNodeSug.getValue(ATTR_DEFAULT_USERID);
            }

            CommonFunctions.logInfo("- 'Signon Mode' = " + m_nSignonMode);
            CommonFunctions.logInfo("- 'Default userid' = " + m_sDefaultUserid);

            // host address data

            if (isAttributeDefined(sCustomMandatesAttributes, ATTR_ADDR_LOOKUP_MODE))
            {
                // Likewise, the IP address is read from whichever subnode supplies the address
                // lookup mode.
                m_nAddrLookupMode = commNodeMan.getIntValue(ATTR_ADDR_LOOKUP_MODE, LOOKUP_FREQ_ALWAYS);
                m_bAddrLookupModeMandated = true;
                m_sIPAddress = commNodeMan.getValue(ATTR_IP_ADDRESS);
            }
            else
            {
                m_nAddrLookupMode = commNodeSug.getIntValue(ATTR_ADDR_LOOKUP_MODE, LOOKUP_FREQ_ALWAYS);
                m_bAddrLookupModeMandated = false;
                m_sIPAddress = commNodeSug.getValue(ATTR_IP_ADDRESS);
            }

            CommonFunctions.logInfo("- 'Address Lookup Mode' = " + m_nAddrLookupMode);

            // port lookup mode

            if (isAttributeDefined(sCustomMandatesAttributes, ATTR_PORT_LOOKUP_MODE))
            {
                m_nPortLookupMode = commNodeMan.getIntValue(ATTR_PORT_LOOKUP_MODE, RMT_PORT_SERVER);
                m_bPortLookupModeMandated = true;
            }
            else
            {
                m_nPortLookupMode = commNodeSug.getIntValue(ATTR_PORT_LOOKUP_MODE, RMT_PORT_SERVER);
                m_bPortLookupModeMandated = false;
            }

            CommonFunctions.logInfo("- 'Port Lookup Mode' = " + m_nPortLookupMode);
            CommonFunctions.logInfo("- 'IP Address' = " + m_sIPAddress);


            // use ssl

            if (isAttributeDefined(sCustomMandatesAttributes, ATTR_USE_SSL))
            {
                m_nUseSSL = commNodeMan.getIntValue(ATTR_USE_SSL, 0);
                m_bUseSSLMandated = true;
            }
            else
            {
                m_nUseSSL = commNodeSug.getIntValue(ATTR_USE_SSL, 0);
                m_bUseSSLMandated = false;
            }

            CommonFunctions.logInfo("- 'Secure Sockets Layer' = " + m_nUseSSL);

            // always set the mandate flags to true


            m_bSignonModeMandated = true;
            // After these assignments all four flags are true, whichever subnode supplied each
            // value, so the flags set in the branches above do not outlast the read.
            m_bAddrLookupModeMandated = true;
            m_bPortLookupModeMandated = true;
            m_bUseSSLMandated = true;
        }
        catch (AdminCentralException ace)
        {
            // The failure is only logged and the caller is not told; m_bCustomized may already be
            // true while the settings are only partly read.
            CommonFunctions.logInfo(ace.getMessage());
            Trace.log(Trace.ERROR, "Caught AdminCentralException: " + ace);
        }
    }



    //--------------------------------------------------------------------
    //
    // method: saveData()
    //
    //--------------------------------------------------------------------

    public void saveData(AdminRegistryNode environmentNode)
    {
        // Writes the settings into the child named m_sName under environmentNode, which
        // AdminEnvironment passes as its Mandates or Suggestions node, using the same
        // Communication paths that getCustomData reads. Registry errors are logged and not passed
        // on, so a partly written connection gives the caller no signal.
        CommonFunctions.logInfo("Save custom data for connection: " + m_sName);

        // always set the mandates to be true

        m_bSignonModeMandated = true;
        // With these flags set to true, each branch below takes its mandated side and writes under
        // Communication/Mandates.
        m_bAddrLookupModeMandated = true;
        m_bPortLookupModeMandated = true;
        m_bUseSSLMandated = true;

        try
        {
            AdminRegistryNode connectionNode = environmentNode.createNode(m_sName);

            if (m_bCustomized)
            {
                CommonFunctions.logInfo("- connection is customized");

                AdminRegistryNode commNodeMan = connectionNode.createNode(NODE_COMM_MANDATE);
                AdminRegistryNode commNodeSug = connectionNode.createNode(NODE_COMM_SUGGEST);

                // signon data

                if (m_bSignonModeMandated)
                {
                    commNodeMan.putIntValue(ATTR_SIGNON_MODE, m_nSignonMode);

                    // The default user ID is stored only for PROMPT_AS_NEEDED; under NO_PROMPT no
                    // User ID is written, and any User ID already stored is not removed here.
                    if (m_nSignonMode == PROMPT_AS_NEEDED)
                    {
                        // A null user ID is saved as an empty string, and the field itself is
                        // updated to match.
                        if (m_sDefaultUserid == null) {
                            m_sDefaultUserid = "";
                        }

                        commNodeMan.putValue(ATTR_DEFAULT_USERID, m_sDefaultUserid);
                    }
                }
                else
                {
                    commNodeSug.putIntValue(ATTR_SIGNON_MODE, m_nSignonMode);

                    if (m_nSignonMode == PROMPT_AS_NEEDED)
                    {
                        if (m_sDefaultUserid == null) {
                            m_sDefaultUserid = "";
                        }

                        commNodeSug.putValue(ATTR_DEFAULT_USERID, m_sDefaultUserid);
                    }
                }

                // host address data

                if (m_bAddrLookupModeMandated)
                {
                    commNodeMan.putIntValue(ATTR_ADDR_LOOKUP_MODE, m_nAddrLookupMode);
                    // For LOOKUP_FREQ_ALWAYS only the mode is stored; the IP address is added only
                    // when lookup is LOOKUP_FREQ_NEVER.
                    if (m_nAddrLookupMode == LOOKUP_FREQ_NEVER) {
                        commNodeMan.putValue(ATTR_IP_ADDRESS, m_sIPAddress);
                    }
                }
                else
                {
                    commNodeSug.putIntValue(ATTR_ADDR_LOOKUP_MODE, m_nAddrLookupMode);
                    if (m_nAddrLookupMode == LOOKUP_FREQ_NEVER) {
                        commNodeSug.putValue(ATTR_IP_ADDRESS, m_sIPAddress);
                    }
                }

                // port lookup mode

                if (m_bPortLookupModeMandated)
                {
                    commNodeMan.putIntValue(ATTR_PORT_LOOKUP_MODE, m_nPortLookupMode);
                }
                else
                {
                    commNodeSug.putIntValue(ATTR_PORT_LOOKUP_MODE, m_nPortLookupMode);
                }

                // use ssl

                if (m_bUseSSLMandated)
                {
                    commNodeMan.putIntValue(ATTR_USE_SSL, m_nUseSSL);
                }
                else
                {
                    commNodeSug.putIntValue(ATTR_USE_SSL, m_nUseSSL);
                }
            }
            else
            {
                CommonFunctions.logInfo("- connection is not customized");
                // A non-customized connection keeps its node but loses the whole Communication
                // subtree, so a later getCustomData finds no subtree and marks it not customized.
                connectionNode.removeNode(NODE_COMM);
            }
        }
        catch (AdminCentralException ace)
        {
            CommonFunctions.logError("Caught AdminCentralException: " + ace);
        }
    }



    //--------------------------------------------------------------------
    //
    // method: isAttributeDefined()
    //
    //--------------------------------------------------------------------

    private boolean isAttributeDefined(String[] sAttributeNames, String sAttributeName)
    {
        // Exact, case-sensitive match found by linear scan; an empty array returns false.
        for (int i = 0; i < sAttributeNames.length; i++)
        {
            if (sAttributeNames[i].equals(sAttributeName)) {
                return true;
            }
        }

        return false;
    }

    public void setVisible(boolean bVisible)
    {
        m_bVisible = bVisible;
    }

    public boolean isVisible()
    {
        return m_bVisible;
    }


    //-------------------------------------------------------------------
    //
    // method: getCopyright()
    //
    //      Embeds the copyright statement in the compiled class.
    //
    //-------------------------------------------------------------------

    private static String getCopyright()
    {
        return "(C)Copyright IBM Corp. 1999, 2007";
    }

   /**
    * Sorts in place using compareTo, so every element must be an AdminConnection;
    * AdminEnvironment.sortConnections passes its Vector here.
    */
   public static void sort(List list) {
         Collections.sort(list);
   }

   public int compareTo( Object o )
   {
     AdminConnection other = (AdminConnection)o;
     // Names compare ignoring case, so "alpha" sorts before "Beta", whereas String.compareTo would
     // put "Beta" first because 'B' (66) is below 'a' (97); an argument that is not an
     // AdminConnection throws ClassCastException.
     return m_sName.compareToIgnoreCase( other.getName() );
   }
}
