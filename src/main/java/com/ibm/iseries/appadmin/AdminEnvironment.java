/*
 * Holds the connections of one named environment in a Vector that addConnection, renameConnection
 * and getConnectionData keep ordered by name, ignoring case. getConnectionData reads the Mandates
 * and Suggestions children of an environment node, builds an AdminConnection for each child and
 * lets that connection load its own settings. saveConnectionData walks the list and writes each
 * live connection under the branch that matches its mandated flag. It also removes nodes for
 * deleted connections and for connections whose branch changed since they were read. Removing and
 * renaming only mark entries deleted, so those entries stay in the list for saveConnectionData to
 * clean up.
 */
package com.ibm.iseries.appadmin;

import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.TaskMessage;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

//-------------------------------------------------------------------
//
// AdminEnvironment class for application admin: An AdminEnvironment
// is used to hold a list of connections that belong to one environment.
// Connections that are shared between all environments, are not
// stored within this object.
//
//-------------------------------------------------------------------

public class AdminEnvironment implements Comparable
{
    private String      m_sName;            // name of the AdminEnvironment object
    private boolean     m_bDeleted;         // AdminEnvironment object is marked for deletion
    /**
     * Public field, so callers may set it directly as well as through setMandated.
     */
    public boolean      m_bMandated;        // AdminEnvironment object is mandated
    private boolean     m_bVisible;         // AdminEnvironment is visible in the GUI list

    // states of the AdminEnvironment object - it must be changed for the next save of the customized data
    public static final int STATE_NEW       = 1; // in this state the environment is new - it did not exist in AdminCentral
    public static final int STATE_MANDATED  = 2; // in this state the environment is mandated - it is read from AdminCentral
    public static final int STATE_SUGGESTED = 3; // in this state the environment is suggested - it is read from AdminCentral

    /**
     * Records whether the environment was read as mandated or suggested, or is new; only the
     * accessors and the copy constructor use it here.
     */
    private int         m_nInitialState;    // initial state

    /**
     * Holds AdminConnection objects, including those marked deleted; lookups and counts skip
     * deleted entries, while saveConnectionData needs them to remove registry nodes.
     */
    private Vector      m_oConnections          = new Vector();

    /**
     * Used only to load the dialog title and button text shown when a save fails.
     */
    ICciContext			m_cciContext;				// stores cciContext




    //----------------------------------------------------------------------------------
    //
    // method: AdminEnvironment()
    //
    //----------------------------------------------------------------------------------

    AdminEnvironment(String sName, ICciContext cciContext)
    {
        // A new environment starts mandated, not deleted, hidden, in STATE_NEW and with no
        // connections.
        m_sName            = sName;
        m_bDeleted         = false;
        m_bMandated        = true;
        m_nInitialState    = STATE_NEW;
        m_bVisible         = false;

        m_oConnections.clear();

        m_cciContext		= cciContext;
    }



    //----------------------------------------------------------------------------------
    //
    // method: AdminEnvironment()
    //
    //----------------------------------------------------------------------------------

    AdminEnvironment(AdminEnvironment ae, ICciContext cciContext)
    {
        m_sName         = ae.getName();

        m_bDeleted      = ae.isDeleted();
        m_bMandated     = ae.isMandated();
        m_bVisible      = ae.isVisible();

        m_nInitialState = ae.getInitialState();

        // The list is shared, not copied: getConnections returns the original Vector, so adding,
        // renaming or deleting connections through either environment affects both.
        m_oConnections  = ae.getConnections();

        m_cciContext	= cciContext;
    }



    //----------------------------------------------------------------------------------
    //
    // access methods for the AdminEnvironment object
    //
    //----------------------------------------------------------------------------------

    public String getName()
    {
        return m_sName;
    }

    public void setName(String sName)
    {
        m_sName = sName;
    }

    public void setDeleted(boolean bNewState)
    {
        m_bDeleted = bNewState;
    }

    public boolean isDeleted()
    {
        return m_bDeleted;
    }

    public boolean isMandated()
    {
        return m_bMandated;
    }

    public void setMandated(boolean bState)
    {
        m_bMandated = bState;
    }

    public void setInitialState(int nState)
    {
        m_nInitialState = nState;
    }

        public int getInitialState()
        {
                return m_nInitialState;
        }



    //----------------------------------------------------------------------------------
    //
    // method: getConnection()
    //
    //----------------------------------------------------------------------------------

    public AdminConnection getConnection(String sConnName)
    {
        // Case-sensitive match that returns the first entry with this name not marked deleted, or
        // null when there is none; deleted entries with the name are passed over.
        CommonFunctions.logInfo("AdminEnvironment.getConnection()");

        for (int i = 0 ; i < m_oConnections.size() ; i++)
        {
            AdminConnection ac = (AdminConnection)m_oConnections.elementAt(i);

            if (sConnName.equals(ac.getName()))
            {
                if (ac.isDeleted() == false) {
                    return ac;
                }
            }
        }

        return null;
    }



    //----------------------------------------------------------------------------------
    //
    // method: getConnections()
    //
    //----------------------------------------------------------------------------------

    public Vector getConnections()
    {
        // Returns the live Vector, not a copy; callers that add to it directly bypass the sorting
        // done by addConnection.
        return m_oConnections;
    }



    //----------------------------------------------------------------------------------
    //
    // method: addConnection()
    //
    //----------------------------------------------------------------------------------

    public void addConnection(AdminConnection ac)
    {
        // Appends and then re-sorts the whole list, so entries stay ordered by name ignoring case;
        // duplicate names are not checked.
        m_oConnections.addElement(ac);

        sortConnections();
    }



        //----------------------------------------------------------------------------------
        //
        // method: removeConnection()
        //
        //----------------------------------------------------------------------------------

        public void removeConnection(String sConnection)
        {
        // Only the first live match is marked deleted, and it stays in the list so
        // saveConnectionData can remove its registry node; an unknown name changes nothing.
        AdminConnection ac = getConnection(sConnection);

                if (ac != null)
                {
                        ac.setDeleted(true);
                }
        }



    //----------------------------------------------------------------------------------
    //
    // method: renameConnection()
    //
    //----------------------------------------------------------------------------------

    public void renameConnection(String oldName, String newName)
    {
        // Replaces the live connection oldName with a copy named newName, and leaves the original
        // in the list marked deleted so that a save can remove its node under the old name. If a
        // deleted entry already has newName, the copy takes its slot, and no sort is needed
        // because the name at that slot does not change; otherwise the copy is appended and the
        // list re-sorted. For example, renaming "Test" to "Prod" when a deleted "Prod" sits at
        // index 2 puts the copy at index 2 and drops the old "Prod".
        CommonFunctions.logInfo("renameConnection() - " + oldName + " -> " + newName);

        AdminConnection oldAC = getConnection(oldName);
        if (oldAC == null) {
            return;
        }

        // The copy is taken before the original is marked deleted, so it starts live and keeps the
        // original's initial state and mandated flag.
        AdminConnection newAC = new AdminConnection(oldAC);

        oldAC.setDeleted(true);
        for (int i = 0 ; i < m_oConnections.size() ; i++)
        {
            AdminConnection ac = (AdminConnection)m_oConnections.elementAt(i);

            // Only a deleted entry whose name matches newName exactly, including case, is
            // replaced.
            if (newName.equals(ac.getName()))
            {
                if (ac.isDeleted())
                {
                    // there is already a deleted AdminConnection object with
                    // this name.  go ahead and rename the new one to the
                    // same name and replace the deleted object in the list
                    m_oConnections.removeElementAt(i);
                    newAC.setName(newName);
                    m_oConnections.insertElementAt(newAC, i);
                    return;

                }
            }
        }

        // no deleted AdminConnection object was found with this name, so just
        // rename this one and add it to the list
        newAC.setName(newName);
        m_oConnections.addElement(newAC);

        sortConnections();
    }



    //----------------------------------------------------------------------------------
    //
    // method: getConnectionData()
    //
    //----------------------------------------------------------------------------------

    public void getConnectionData(AdminRegistryNode environmentNode)
    {
        // Mandated connections are read first, then suggested ones, and then the list is sorted;
        // if a registry call throws, the exception is logged and the remaining steps, including
        // the sort, are skipped.
        CommonFunctions.logInfo("get connections in environment: " + m_sName);

        try
        {
            AdminRegistryNode mandatedNode = environmentNode.getNode("Mandates");
            getConnectionsAtNode(mandatedNode, true);

            AdminRegistryNode suggestedNode = environmentNode.getNode("Suggestions");
            getConnectionsAtNode(suggestedNode, false);

            sortConnections();
        }
        catch (AdminCentralException ace)
        {
            CommonFunctions.logError("Caught AdminCentralException: " + ace);
        }
    }



    //---------------------------------------------------------------------
    //
    // method: getConnectionCount()
    //
    //   Description:  Return the number of non-deleted connections.
    //---------------------------------------------------------------------

    public int getConnectionCount()
    {
        int cnt = 0;

        for (int i = 0 ; i < m_oConnections.size() ; i++)
        {
            AdminConnection ac = (AdminConnection)m_oConnections.elementAt(i);

            if (ac.isDeleted() == false) {
                cnt++;
            }
        }

        return cnt;
    }



    //---------------------------------------------------------------------
    //
    // method: getConnectionsAtNode()
    //
    //---------------------------------------------------------------------

    private void getConnectionsAtNode(AdminRegistryNode registryNode, boolean bMandated)
    {
        // Creates one AdminConnection per child of registryNode, marked mandated or suggested by
        // bMandated and given the matching initial state, so that a later save knows which branch
        // to clean up if the flag changes. Each connection reads its settings from this same node,
        // where its child is named after it. Entries are appended unsorted, and getConnectionData
        // sorts them afterwards.
        CommonFunctions.logInfo("getConnectionsAtNode(), node=" + registryNode + ", bMandated=" + bMandated);

        AdminRegistryNode[] connectionNodes = registryNode.getChildren();

        int nConnectionNodes = connectionNodes.length;
        CommonFunctions.logInfo("- nConnectionNodes = " + nConnectionNodes);

        for (int i = 0 ; i < nConnectionNodes ; i++)
        {
            String sConnectionName = connectionNodes[i].getName();
            CommonFunctions.logInfo("- sConnectionName = " + sConnectionName);

            AdminConnection ac = new AdminConnection(sConnectionName);

            ac.setMandated(bMandated);

            if (bMandated) {
                ac.setInitialState(AdminConnection.STATE_MANDATED);
            } else {
                ac.setInitialState(AdminConnection.STATE_SUGGESTED);
            }

            // Added before its custom data is read, so the connection stays in the list even if
            // that read fails and is only logged.
            m_oConnections.addElement(ac);

            ac.getCustomData(registryNode);
        }
    }



    //---------------------------------------------------------------------
    //
    // method: saveConnectionData()
    //
    //---------------------------------------------------------------------

    public void saveConnectionData(AdminRegistryNode environmentNode)
    {
        // Writes every entry under the Mandates or Suggestions child of environmentNode. A deleted
        // entry removes its node from the branch recorded by its initial state, unless a live
        // entry has the same name ignoring case, and a deleted STATE_NEW entry touches no node. A
        // live entry is created in the branch matching isMandated, after its node is removed from
        // the other branch if it was read from there, and then saves its own settings.
        CommonFunctions.logInfo("save connections in environment: " + m_sName);

        try
        {
            AdminRegistryNode mandatedNode = environmentNode.createNode("Mandates");
            AdminRegistryNode suggestedNode = environmentNode.createNode("Suggestions");

            // loop through the list of connection objects...

            for (int i = 0; i < m_oConnections.size() ; i++)
            {
                AdminConnection ac = (AdminConnection)m_oConnections.elementAt(i);

                String sConnectionName = ac.getName();
                CommonFunctions.logInfo("- sConnectionName = " + sConnectionName);
                CommonFunctions.logInfo("- ac.isMandated() = " + ac.isMandated());
                CommonFunctions.logInfo("- ac.getInitialState() = " + ac.getInitialState());
                CommonFunctions.logInfo("- ac.isDeleted() = " + ac.isDeleted());

                if (ac.isDeleted())
                {
                    //
                    // we only need to delete the mandated/suggested node for this
                    // connection if no active connection with the same name exists
                    //
                    boolean bFoundNodeForDeletedConnection = false;
                    // For example, a deleted "Prod" read from Mandates leaves the Mandates node in
                    // place when a live "PROD" is in the list, because the names match ignoring
                    // case.
                    for (int j = 0; j < m_oConnections.size() && bFoundNodeForDeletedConnection == false; j++)
                    {
                        AdminConnection tmpCC = (AdminConnection)m_oConnections.get(j);

                        if ((sConnectionName.equalsIgnoreCase(tmpCC.getName()))
                              && (!tmpCC.isDeleted()))
                        {
                            bFoundNodeForDeletedConnection = true;
                        }
                    }

                    if (!bFoundNodeForDeletedConnection)
                    {
                        if (ac.getInitialState() == AdminConnection.STATE_MANDATED) {
                            mandatedNode.removeNode(sConnectionName);
                        } else if (ac.getInitialState() == AdminConnection.STATE_SUGGESTED) {
                            suggestedNode.removeNode(sConnectionName);
                        }
                    }
                }
                else
                {
                    if (ac.isMandated())
                    {
                        // cleanup of states changed since read:
                        if (ac.getInitialState() == AdminConnection.STATE_SUGGESTED)
                        {
                            // remove the suggested node first
                            CommonFunctions.logInfo("- delete suggested node for this connection");
                            suggestedNode.removeNode(sConnectionName);
                        }

                        // create the mandated node
                        CommonFunctions.logInfo("- create mandated node for this connection");
                        // For example, a connection read from Suggestions and then set mandated
                        // loses its Suggestions node above, gets a Mandates node here, and
                        // saveData fills that node.
                        mandatedNode.createNode(sConnectionName);

                        // save the connection data
                        CommonFunctions.logInfo("- saving data for mandated connection: " + sConnectionName);
                        ac.saveData(mandatedNode);
                    }
                    else
                    {
                        // cleanup of states changed since read:
                        if (ac.getInitialState() == AdminConnection.STATE_MANDATED)
                        {
                            // remove the mandated node first
                            CommonFunctions.logInfo("- delete mandated node for this connection");
                            mandatedNode.removeNode(sConnectionName);
                        }

                        // create the suggested node
                        CommonFunctions.logInfo("- create suggested node for this connection");
                        suggestedNode.createNode(sConnectionName);

                        // save the connection data
                        CommonFunctions.logInfo("- saving data for suggested connection: " + sConnectionName);
                        ac.saveData(suggestedNode);
                    }
                }
            }
        }
        catch (AdminCentralException ace)
        {
            // On the first registry failure the loop is abandoned, leaving later entries unsaved,
            // and a TaskMessage with a single OK button shows the exception text; its labels come
            // from the message bundle through m_cciContext.
            String dialogTitle = AppAdminLoader.getString ("iSeriesNavigator", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
            String message = ace.getMessage();
            String buttonOKLabel = AppAdminLoader.getString ("IDS_OK_BUTTON_TEXT", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
            String[] buttonLabels = { buttonOKLabel };

			new TaskMessage(null, message, dialogTitle, 1,
							buttonLabels, buttonLabels[0]).invoke();
        }
    }



    //----------------------------------------------------------------------------------
    //
    // method: display()
    //
    //----------------------------------------------------------------------------------

    public void display()
    {
        // Logs every entry, including those marked deleted.
        CommonFunctions.logInfo("Connections in environment '" + m_sName + "':");

        for (int i = 0 ; i < m_oConnections.size() ; i++)
        {
            AdminConnection ac = (AdminConnection)m_oConnections.elementAt(i);

            CommonFunctions.logInfo("- " + ac.getName());
        }
    }



    //----------------------------------------------------------------------------------
    //
    // method: sortConnections()
    //
    //----------------------------------------------------------------------------------

    public void sortConnections()
    {
        // Sorts in place by name ignoring case through AdminConnection.compareTo; deleted entries
        // are sorted along with live ones.
        AdminConnection.sort(m_oConnections);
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
    // method: reverseArray()
    //
    //       Does nothing.
    //
    //-------------------------------------------------------------------

    static void reverseArray(Object[] rObjArray)
    {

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

    public static void sort(List list) {
          // Orders AdminEnvironment objects by name ignoring case through compareTo below, so
          // every element must be an AdminEnvironment.
          Collections.sort(list);
    }

    public int compareTo( Object o )
    {
      AdminEnvironment other = (AdminEnvironment)o;
      // Case-insensitive like AdminConnection.compareTo, so "dev" and "DEV" compare as 0; an
      // argument that is not an AdminEnvironment throws ClassCastException.
      return m_sName.compareToIgnoreCase( other.getName() );
    }
}
