/*
 * Backs a dialog that edits who may use one application function: it loads that function's
 * settings from the management bean's per-tab tables, lets the user move server users and groups
 * into allowed and denied lists, and writes the result back. load() must run first. It picks the
 * data and node tables for the selected tab and finds the ChildData of the first selected
 * tree-table node. When the function is customized but holds no baseline lists, it asks the server
 * for them through QSYRTFUI. The tree and list selection setters switch the add and remove buttons
 * through m_utm, which only setUTM assigns. verifyChanges() compares current against baseline
 * values, and save() uses those flags to record or drop the function in the change table before
 * pushing the tables back and refreshing the tab's tree.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.NodeDescriptor;
import com.ibm.ui.framework.TreeTableNodeDescriptor;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CustomizeAccessDataBean implements DataBean
{

    /**
     * Name of the selected tree-table node; load() uses it as the key into m_dataHash, and save()
     * uses it as the key into both m_dataHash and m_changeHash.
     */
    private String  m_sFunction;
    /**
     * Holds the full "<node>$<id>" value while load() runs, then only the part after the first
     * "$".
     */
    private String  m_sFunctionID;         // Function ID
    /**
     * Key into m_nodeHash for the sibling array that contains the selected node.
     */
    private String  m_sNodeID;             //nodeID used to search in the nodeHash
    /**
     * Position of the selected node inside m_NodesFather; save() writes the node back at this
     * index. It keeps its previous value, initially 0, if no sibling name matches.
     */
    private int     m_NodeIdx;
    private String  m_sNameFunction;       // Function name
    private String  m_sNameProduct;        // Product name
    private String  m_sFunctionDescription;// Function description
    private boolean m_bDftAccess;          // Default (*PUBLIC) access indicator
    /**
     * Value of m_bDftAccess as load() set it; verifyChanges() compares the current value against
     * it.
     */
    private boolean m_bOldDftAccess;       // Default (*PUBLIC) access indicator
    private boolean m_bUsersAllObjSysPrv;  // *ALLOBJ special authority allowed indicator
    /**
     * Value of m_bUsersAllObjSysPrv as load() set it; verifyChanges() compares the current value
     * against it.
     */
    private boolean m_bOldUsersAllObjSysPrv;  // *ALLOBJ special authority allowed indicator
    private boolean m_bCustomized;         // Customized indicator
    private String  m_sUsrsGrpsTree;       // Users and groups tree
    private String  m_sUsrsGrpsTitle;      // Users and groups tree title
    private NodeDescriptor    m_ndUsrsGrpsTreeSelection[]; // Selected Users and groups tree node
    private String            m_sAccessAllowedList;        // Customized allowed list
    private ValueDescriptor[] m_vdAccessAllowedList;       // Customized allowed list
    /**
     * Baseline allowed list; anyChange() compares the edited list against it position by position.
     */
    private ValueDescriptor[] m_vdOldAllowedList;          // Customized allowed list
    private ValueDescriptor[] m_vdAccessAllowedListSelection;// Customized allowed list sel
    private String            m_sAccessDeniedList;          // Customized denied list
    private ValueDescriptor[] m_vdAccessDeniedList;          // Customized denied list
    /**
     * Baseline denied list, compared the same way as the allowed baseline.
     */
    private ValueDescriptor[] m_vdOldDeniedList;          // Customized denied list
    private ValueDescriptor[] m_vdAccessDeniedListSelection; // Customized denied list sel
    /**
     * Titles collected by AddToRemovedList(); save() stores this list only when the allowed or
     * denied lists changed.
     */
    private ValueDescriptor[] m_vdAccessRemovedList;          // Removed list
	/**
	 * Baseline removed list; save() falls back to it when the lists did not change.
	 */
	private ValueDescriptor[] m_vdOldRemovedList;
    /**
     * Set by verifyChanges() when the allowed or denied list differs from its baseline; read by
     * save().
     */
    private boolean         m_bCHGList   = false;
    /**
     * Set by verifyChanges() when either check box differs from its loaded value; read by save().
     */
    private boolean         m_bCHGChkBox = false;
	private	AS400	m_server;
	private AppAdminManagement m_MgmBean;
	private UserTaskManager m_utm;
	private UserTaskManager	m_owner;
	// Used to control what server node is select
	public int  tabSelected = 1;
	/**
	 * Copied from AddToRemovedList's firstTime argument; when true it forces save() into the
	 * change branch, which then clears it.
	 */
	private boolean m_bRemoved = false;
    private TreeTableNodeDescriptor[]	m_NodeSelected ;
    /**
     * Per-tab table from function name to ChildData; a product name maps instead to an ArrayList
     * whose first ChildData holds the product's display name.
     */
    private Hashtable		m_dataHash;
	/**
	 * Shared table of functions with pending edits; save() adds or removes the current function
	 * and hands it back to the management bean.
	 */
	private Hashtable		m_changeHash;
	/**
	 * Per-tab table from node ID to the array of tree-table nodes under it.
	 */
	private Hashtable		m_nodeHash;
	/**
	 * Column data of the selected node: index 0 is default access, 1 is *ALLOBJ, 2 is customized,
	 * each stored as the title text "TRUE" or another value.
	 */
	private ItemDescriptor[] m_AcsCustomize;
	private	ChildData childData;
	/**
	 * Sibling array taken from m_nodeHash; save() puts the updated node back into it at m_NodeIdx.
	 */
	private	TreeTableNodeDescriptor[] m_NodesFather;
	/**
	 * The three user lists are fetched from the server on every load() and feed the child nodes
	 * built by getUsrsGrpsTreeChildren().
	 */
	private	String[] userListNotInGroup;
	private	String[] userListGroups;
	private	String[] userListAllUsers;
	/**
	 * Expansion flags for the three top-level tree nodes; getUsrsGrpsTreeChildren() reads them
	 * when it rebuilds the root.
	 */
	public	boolean ExAllUsers;
	public	boolean	ExGroups;
	public	boolean	ExUsersNotInGroup;
    /**
     * Set when an allowed or denied list item is selected, so the next tree selection call clears
     * list selections even if the tree selection is empty.
     */
    private boolean selectAccessListChanged;

    // Localizable nodes. Set in load()
    private String sUsers;
    private String sGroups;
    private String sUsersNotInGroup;

    private ICciContext m_cciContext;

    //
    // Web Console Mode
    //
    private boolean m_WebConsole;

    /**
     * Internal names of the three fixed top-level tree nodes, matched against node names in
     * VerifyNodeSelected() and getUsrsGrpsTreeChildren().
     */
    public static class Nodes {

        public final static String AllUsers = "Node_AllUsers";
        public final static String Groups = "Node_Groups";
        public final static String UsersNotInGroup = "Node_UsersNotInGroup";
    }
    // ---------------------------------------------------------------

    public CustomizeAccessDataBean (UserTaskManager owner,AS400 system, com.ibm.iseries.appadmin.AppAdminManagement mgmtBean)
    {
        // m_utm is not set here; setUTM() must be called before any selection setter, because
        // those setters call m_utm.
        m_server = system;
        m_MgmBean = mgmtBean;
        m_cciContext = mgmtBean.getContext();
        m_WebConsole = mgmtBean.isWebConsole();

        // The tab is captured once at construction, so load() and save() act on the same tab's
        // tables.
        tabSelected = mgmtBean.getTabSelected();
        m_owner = owner;

    }

    public ICciContext getContext()
    {
        return m_cciContext;
    }

    /**
     * Set Function name
     */
    public void setNameFunction(String s) throws IllegalUserDataException
    {
        m_sNameFunction = s;
    }

    /**
     * Returns function name
     */
    public String getNameFunction()
    {
        return m_sNameFunction;
    }

    /**
     * Set Product name
     */
    public void setNameProduct(String s) throws IllegalUserDataException
    {
        m_sNameProduct = s;
    }

    /**
     * Returns product name
     */
    public String getNameProduct()
    {
        return m_sNameProduct;
    }
    /**
     * Set Description
     */
    public void setFunctionDescription(String s) throws IllegalUserDataException
    {
        m_sFunctionDescription = s;
    }

    /**
     * Returns function description
     */
    public String getFunctionDescription()
    {
        return m_sFunctionDescription;
    }
    /**
     * Set the default access
     */
    public void setDftAccess(boolean b) throws IllegalUserDataException
    {
        m_bDftAccess = b;
    }

    /**
     * Returns default access
     */
    public boolean isDftAccess()
    {
        return m_bDftAccess;
    }
    /**
     * Sets *ALLOBJ special enabled property
     */
    public void setUsersAllObjSysPrv(boolean b) throws IllegalUserDataException
    {
        m_bUsersAllObjSysPrv = b;
    }

    /**
     * Returns *ALLOBJ special enabled property
     */
    public boolean isUsersAllObjSysPrv()
    {
        return m_bUsersAllObjSysPrv;
    }
    /**
     * Sets customized property
     */
    public void setCustomized(boolean b) throws IllegalUserDataException
    {
        m_bCustomized = b;
    }

    /**
     * Returns customized property
     */
    public boolean isCustomized()
    {
        return m_bCustomized;
    }
    /**
     * Set user and groups tree selection
     */
    public void setUsrsGrpsTreeSelection(NodeDescriptor[] n)
    {
	/* All buttons start disabled; the new selection decides which ones get enabled */
        m_utm.setEnabled("RMVACCESSBUTTON", false);
        m_utm.setEnabled("RMVNOACCESSBUTTON",false);
        m_utm.setEnabled("ADDACCESSBUTTON",false);
        m_utm.setEnabled("ADDNOACCESSBUTTON",false);
		// List selections are reset only when the tree has a selection or a list item was selected
		// since the last call. This leaves at most one of the tree, allowed list and denied list
		// with a selection.
		if (n.length != 0 || selectAccessListChanged){
            m_vdAccessAllowedListSelection = new ValueDescriptor[0];
            m_vdAccessDeniedListSelection = new ValueDescriptor[0];
            m_utm.refreshElement("ACCESSALLOWEDLIST");
            m_utm.refreshElement("ACCESSDENIEDLIST");
			if (n.length != 0)
                VerifyNodeSelected(n);
			selectAccessListChanged = false;
        }
        // The new selection is stored after the button logic, so VerifyNodeSelected() works only
        // from its argument.
        m_ndUsrsGrpsTreeSelection = n;
    }

    /**
     * Updates expansion flags for top-level nodes and, for any other selected node, decides which
     * add buttons to enable. Each non-top-level node overwrites the button states, so with several
     * such nodes the last one processed decides. It relies on the buttons already being disabled
     * by setUsrsGrpsTreeSelection().
     */
    public void VerifyNodeSelected(NodeDescriptor[] n){
		int nrOfUsersInGroup=0;
  		// Snapshots of the current lists; matching is by title text only.
  		ValueDescriptor[] allowedUsers = getAccessAllowedListList();
  		ValueDescriptor[] deniedUsers = getAccessDeniedListList();
		String[] usersInGroup;
		String nodeTitle = "";
		int k = 0;
		int nrOfAllowedUsers = 0;
        int nrOfDeniedUsers = 0;
		for (int i=0; i<n.length; i++){
            if (n[i].getName().equals(Nodes.AllUsers))
                ExAllUsers = n[i].isExpandRequested();
            else if (n[i].getName().equals(Nodes.Groups))
                ExGroups = n[i].isExpandRequested();
            else if (n[i].getName().equals(Nodes.UsersNotInGroup))
                ExUsersNotInGroup = n[i].isExpandRequested();
            else{
                // The title is the bare user or group name, because child nodes are built with the
                // name as title and a prefixed key as name.
                nodeTitle = n[i].getTitle();
                CommonFunctions.logInfo("- selected nodeTitle = " + nodeTitle);
                boolean isLeaf = n[i].isLeaf();
                if (k != 0 && !nodeTitle.equals(sGroups)){
                    usersInGroup = CommonFunctions.getUsersInGroup(m_server,nodeTitle);
                    nrOfUsersInGroup = usersInGroup.length;
                    for (int m=0; m<nrOfUsersInGroup; m++) {
                        for (int m1 = 0; m1<allowedUsers.length; m1++){
                            String userTitle = allowedUsers[m1].getTitle();
                            CommonFunctions.logInfo("- user in selected group = " + userTitle);
                            if (userTitle.equals(usersInGroup[m])){
                                nrOfAllowedUsers = nrOfAllowedUsers + 1;
                                break;
                            }
                        }
                        for (int m2 = 0; m2<deniedUsers.length; m2++){
                            String userTitle1 = deniedUsers[m2].getTitle();
                            CommonFunctions.logInfo("- user in selected group = " + userTitle1);
                            if (userTitle1.equals(usersInGroup[m])){
                                nrOfDeniedUsers = nrOfDeniedUsers + 1;
                                break;
                            }
                        }
                    }
                    if (nrOfAllowedUsers < nrOfUsersInGroup)
                        m_utm.setEnabled("ADDACCESSBUTTON", true);
                    else m_utm.setEnabled("ADDACCESSBUTTON", false);
                    if (nrOfDeniedUsers < nrOfUsersInGroup)
                        m_utm.setEnabled("ADDNOACCESSBUTTON", true);
                    else m_utm.setEnabled("ADDNOACCESSBUTTON", false);
		}
		else if (isLeaf){
                    // For a leaf, each add button is offered only for a list that does not already
                    // hold the title. For example, a user already in the allowed list gets only
                    // the add-to-denied button. A title in both lists matches the allowed case
                    // first.
                    boolean insideAllowedList = VerifyUGinAccessAllowed(nodeTitle);
                    boolean insideDeniedList = VerifyUGinAccessDenied(nodeTitle);
                    if (insideAllowedList == false && insideDeniedList == false){
                        m_utm.setEnabled("ADDACCESSBUTTON", true);
                        m_utm.setEnabled("ADDNOACCESSBUTTON",true);
                    }
                    else if (insideAllowedList == true){
                        m_utm.setEnabled("ADDACCESSBUTTON", false);
                        m_utm.setEnabled("ADDNOACCESSBUTTON",true);
                    }
                    else if (insideDeniedList == true){
                        m_utm.setEnabled("ADDACCESSBUTTON", true);
                        m_utm.setEnabled("ADDNOACCESSBUTTON",false);
                    }
		}
            }
        }
    }
    /**
     * Get user and groups tree selection
     */
    public NodeDescriptor[] getUsrsGrpsTreeSelection()
    {
        return m_ndUsrsGrpsTreeSelection;
    }

    /**
     * Set user and groups tree node
     */
    public void setUsrsGrpsTreeTreeParent(String s)
    {
        m_sUsrsGrpsTree = s;
    }

    /**
     * Returns user and groups tree node title
     */
    public String getUsrsGrpsTreeTitleNode()
    {
        return m_sUsrsGrpsTitle;
    }

    /**
     * Returns user and groups tree node children
     */
    public NodeDescriptor[] getUsrsGrpsTreeChildren()
    {
        // m_sUsrsGrpsTree names the node being expanded, as set by setUsrsGrpsTreeTreeParent();
        // null means the root. An unknown name, or an empty or missing user list, yields a
        // zero-length array and leaves the expansion flags unchanged.
        int max;
        NodeDescriptor[] TreeChildren = new NodeDescriptor[0];

        if (m_sUsrsGrpsTree == null)
        {
           // The root always has these three non-leaf nodes, and each restores its expanded state
           // from the flags.
           TreeChildren = new NodeDescriptor[3];

           TreeChildren[0] = new NodeDescriptor(Nodes.AllUsers,
                                                sUsers,
                                                "com/ibm/iseries/appadmin/images/NonGroup.gif",
                                                "com/ibm/iseries/appadmin/images/NonGroup.gif");

            TreeChildren[0].setLeaf(false);
	        TreeChildren[0].setExpandRequested(ExAllUsers);

           TreeChildren[1] = new NodeDescriptor(Nodes.Groups,
                                                 sGroups,
                                                 "com/ibm/iseries/appadmin/images/grpnew.gif",
                                                 "com/ibm/iseries/appadmin/images/grpnew.gif");
           TreeChildren[1].setLeaf(false);
	       TreeChildren[1].setExpandRequested(ExGroups);
           TreeChildren[2] = new NodeDescriptor(Nodes.UsersNotInGroup,
                                                sUsersNotInGroup,
                                                "com/ibm/iseries/appadmin/images/Grpimg.gif",
                                                "com/ibm/iseries/appadmin/images/Grpimg.gif");

          TreeChildren[2].setLeaf(false);
          TreeChildren[2].setExpandRequested(ExUsersNotInGroup);
        }
        else if (m_sUsrsGrpsTree.equalsIgnoreCase(Nodes.AllUsers) )
        {
            // Node names join a branch prefix to the user name, such as "AllUsers_" plus the name.
            // This keeps the same user distinct across branches while the title stays the bare
            // name.
            if (userListAllUsers == null || userListAllUsers.length == 0) return TreeChildren;

            String strKeyElement;
            String strAliasElement;
            max = userListAllUsers.length;
            TreeChildren = new NodeDescriptor[max];
            for (int i=0; i< max; i++ )
            {
                strKeyElement = "AllUsers_" + userListAllUsers[i];
                strAliasElement = userListAllUsers[i];
                TreeChildren[i] = new NodeDescriptor(strKeyElement,
						     strAliasElement,
						    "com/ibm/iseries/appadmin/images/IndUser.gif",
						    "com/ibm/iseries/appadmin/images/IndUser.gif");
                    TreeChildren[i].setLeaf(true);
            }
            // Expanding one branch marks it expanded and the other two collapsed, so only one
            // branch reopens when the root is rebuilt.
            ExAllUsers = true;
            ExGroups = false;
            ExUsersNotInGroup = false;
        }
        else if (m_sUsrsGrpsTree.equalsIgnoreCase(Nodes.Groups))
        {
            // Group children are leaves too; the tree does not expand a group into its members.
            if (userListGroups == null || userListGroups.length == 0) return TreeChildren;
            String strKeyElement;
            String strAliasElement;
            max = userListGroups.length;
            TreeChildren = new NodeDescriptor[max];
            for (int i=0;  i < max; i++ )
            {
                strKeyElement = "Groups_" + userListGroups[i];
                strAliasElement = userListGroups[i];
                TreeChildren[i] = new NodeDescriptor( strKeyElement,
						   strAliasElement,
						   "com/ibm/iseries/appadmin/images/Group.gif",
						   "com/ibm/iseries/appadmin/images/Group.gif");
                TreeChildren[i].setLeaf(true);
            }
            ExAllUsers = false;
            ExGroups = true;
            ExUsersNotInGroup = false;
        }
        else if (m_sUsrsGrpsTree.equalsIgnoreCase(Nodes.UsersNotInGroup))
        {
            // Users-not-in-group children follow the same pattern with the "UsersNotInGroup_"
            // prefix.
            if (userListNotInGroup == null || userListNotInGroup.length == 0)return TreeChildren;
            String strKeyElement;
            String strAliasElement;
            max = userListNotInGroup.length;
            TreeChildren = new NodeDescriptor[max];
            for (int i=0; i< max; i++ )
            {
                strKeyElement = "UsersNotInGroup_" + userListNotInGroup[i];
                strAliasElement = userListNotInGroup[i];
                TreeChildren[i] = new NodeDescriptor(strKeyElement,
						     strAliasElement,
						     "com/ibm/iseries/appadmin/images/IndUser.gif",
						     "com/ibm/iseries/appadmin/images/IndUser.gif");
                TreeChildren[i].setLeaf(true);
            }
            ExAllUsers = false;
            ExGroups = false;
            ExUsersNotInGroup = true;
        }

        return TreeChildren;
    }

    /**
     * Set the Access Allowed List List
     */
    public void setAccessAllowedListList(ValueDescriptor[] vd) throws IllegalUserDataException
    {
             // The array is stored as given; later edits replace the field with new arrays rather
             // than changing entries in place.
             m_vdAccessAllowedList = vd;

    }

    /**
     * Returns the Access Allowed List List
     */
    public ValueDescriptor[] getAccessAllowedListList()
    {
        return m_vdAccessAllowedList;
    }
    /**
     * Set the Old Allowed List
     */
    public void setOldAllowedList(ValueDescriptor[] vd) throws IllegalUserDataException
    {
             m_vdOldAllowedList = vd;

    }

    /**
     * Returns the Old Allowed List
     */
    public ValueDescriptor[] getOldAllowedList()
    {
        return m_vdOldAllowedList;
    }
    /**
     * Set  Access Allowed List
     */
    public void setAccessAllowedList(String s) throws IllegalUserDataException
    {
        m_sAccessAllowedList = s;
    }

    /**
     * Returns the Access Allowed List
     */
    public String getAccessAllowedList()
    {
        return m_sAccessAllowedList;
    }
    /**
     * Set the Access Allowed List Selection
     */
    public void setAccessAllowedListSelection(ValueDescriptor[] vd) throws IllegalUserDataException
    {
	    // A non-empty allowed-list selection clears the denied-list selection and enables only the
	    // remove-from-allowed button. An empty array changes no buttons; it only becomes the
	    // stored selection.
	    if (vd.length != 0){
		selectAccessListChanged = true;
             	m_utm.setEnabled("RMVNOACCESSBUTTON",false);
             	m_utm.setEnabled("RMVACCESSBUTTON",true);

		m_vdAccessDeniedListSelection = new ValueDescriptor[0];
             	m_utm.refreshElement("ACCESSDENIEDLIST");

        }
        m_vdAccessAllowedListSelection = vd;
    }

    /**
     * Returns the Access Allowed List Selection
     */
    public ValueDescriptor[] getAccessAllowedListSelection()
    {
        return m_vdAccessAllowedListSelection;
    }

    /**
     * Set the Access Denied List List
     */
    public void setAccessDeniedListList(ValueDescriptor[] vd) throws IllegalUserDataException
    {
            m_vdAccessDeniedList = vd;
    }

    /**
     * Returns the Access Denied List List
     */
    public ValueDescriptor[] getAccessDeniedListList()
    {
        return m_vdAccessDeniedList;
    }
    /**
     * Set the Old Denied List
     */
    public void setOldDeniedList(ValueDescriptor[] vd) throws IllegalUserDataException
    {
             m_vdOldDeniedList = vd;

    }

    /**
     * Returns the Old Denied List
     */
    public ValueDescriptor[] getOldDeniedList()
    {
        return m_vdOldDeniedList;
    }
    /**
     * Set the Access Denied List
     */
    public void setAccessDeniedList(String s) throws IllegalUserDataException
    {
        m_sAccessDeniedList = s;
    }

    /**
     * Returns the Access Denied List
     */
    public String getAccessDeniedList()
    {
        return m_sAccessDeniedList;
    }
    /**
     * Set the Access Denied List Selection
     */
    public void setAccessDeniedListSelection(ValueDescriptor[] vd) throws IllegalUserDataException
    {

	    // Mirror of the allowed-list case: a non-empty selection clears the allowed-list selection
	    // and enables only the remove-from-denied button.
	    if (vd.length != 0){
		selectAccessListChanged = true;
		m_utm.setEnabled("RMVACCESSBUTTON",false);
             	m_utm.setEnabled("RMVNOACCESSBUTTON",true);

		m_vdAccessAllowedListSelection = new ValueDescriptor[0];
             	m_utm.refreshElement("ACCESSALLOWEDLIST");

	    }
        m_vdAccessDeniedListSelection = vd;
    }

    /**
     * Returns the Access Denied List Selection
     */
    public ValueDescriptor[] getAccessDeniedListSelection()
    {
        return m_vdAccessDeniedListSelection;
    }
    /**
     * Set the Removed List
     */
    public void setRemovedListList(ValueDescriptor[] vd) throws IllegalUserDataException
    {
        m_vdAccessRemovedList = vd;
    }

    /**
     * Returns the Removed List
     */
    public ValueDescriptor[] getRemovedListList()
    {
        return m_vdAccessRemovedList;
    }
    /**
     * Returns customize access dialog capabilities
     */
    public Capabilities getCapabilities()
    {
        // No capabilities object is supplied; callers receive null.
        return null;
    }

    /**
     * Load
     */
    public void load()
    {
        // Localizable nodes
        sUsers = AppAdminLoader.getString("IDS_ALL_USERS", "com.ibm.iseries.appadmin.NwAppAdminMRI",m_cciContext);
        sGroups = AppAdminLoader.getString("IDS_ALL_GROUPS", "com.ibm.iseries.appadmin.NwAppAdminMRI",m_cciContext);
        sUsersNotInGroup = AppAdminLoader.getString("IDS_NONGROUP_USERS", "com.ibm.iseries.appadmin.NwAppAdminMRI",m_cciContext);


	   // Expansion flags start false, so the root tree is shown collapsed when the dialog opens.
	   ExAllUsers = false;
	   ExGroups = false;
	   ExUsersNotInGroup = false;
	   // Stores the owner panel's current element values before the selected node is read from the
	   // management bean.
	   m_owner.storeAllElements();
	   // Picks the selection, data table and node table of the current tab. Any other tab value
	   // leaves these fields as they were.
	   switch (tabSelected){
		case AppAdminManagement.INAV:
		   m_NodeSelected = m_MgmBean.getAppiNavTreeTableSelection();
		   m_dataHash = m_MgmBean.getNavDataHash();
		   m_nodeHash = m_MgmBean.getNavNodeHash();
		   break;
		case AppAdminManagement.CLIENT:
		   m_NodeSelected = m_MgmBean.getAppClientTreeTableSelection();
		   m_dataHash = m_MgmBean.getCltDataHash();
		   m_nodeHash = m_MgmBean.getCltNodeHash();
		   break;
		case AppAdminManagement.HOST:
		   m_NodeSelected = m_MgmBean.getAppHostTreeTableSelection();
		   m_dataHash = m_MgmBean.getHstDataHash();
		   m_nodeHash = m_MgmBean.getHstNodeHash();
		   break;
		default:
	   }

	   // The change table is shared by all tabs, so no tab choice is needed.
	   m_changeHash = m_MgmBean.getChgDataHash();

	   // Identify de Function ID
	   m_sFunction = m_NodeSelected[0].getName();
	   // Get the list of Properties (Dft Access, *ALLOBJ, Customize)
	   m_AcsCustomize = m_NodeSelected[0].getColumnData();
	   // ChildData for the selected function; everything below reads from it.
	   childData = (ChildData) m_dataHash.get(m_sFunction);
	   m_sFunctionID = childData.getFunctionID();
       // The function ID must contain "$", otherwise substring throws. For a value shaped "N1$F1",
       // the node ID becomes "N1" and later the function ID becomes "F1".
       m_sNodeID = m_sFunctionID.substring(0,m_sFunctionID.indexOf("$"));
		   // when the node is of type Application it doesn't have a nodeID that is
		   // why the nodeID is put as *NONE for that nodes.
	   if (m_sNodeID.equals("*NONE")){
		  m_sNodeID = childData.getNodeProduct();
       }
	   // Finds the selected node among its siblings by name, so save() can replace it at the same
	   // index.
	   m_NodesFather = (TreeTableNodeDescriptor[]) m_nodeHash.get(m_sNodeID);
	   for (int i=0; i< m_NodesFather.length;i++)
		if (m_NodesFather[i].getName().equals(m_sFunction)){
		   m_NodeIdx=i;
	           break;
        }
	   // Drops the node prefix; QSYRTFUI and getFunctionID() use only the part after the first
	   // "$".
	   m_sFunctionID = m_sFunctionID.substring(m_sFunctionID.indexOf("$")+1);
       m_sNameFunction = childData.getNameFunction();
       m_sNameProduct = childData.getNodeProduct();
	   // The product's entry in m_dataHash is a list, and its first ChildData supplies the
	   // product's display name.
	   m_sNameProduct = ((ChildData)((ArrayList)m_dataHash.get(m_sNameProduct)).get(0)).getNameFunction();
       m_sFunctionDescription = childData.getNodeDescription();
	   m_vdAccessAllowedList = childData.getAllowedItems();
       m_vdAccessDeniedList = childData.getDeniedItems();
       m_vdAccessRemovedList = childData.getRemovedItems();
	   m_vdOldAllowedList = childData.getOldAllowedItems();
       m_vdOldDeniedList = childData.getOldDeniedItems();
       m_vdOldRemovedList = childData.getOldRemovedItems();
	// Only the exact title "TRUE" turns a flag on; any other text, including lower case, counts as
	// false.
	if (m_AcsCustomize[0].getTitle().equals("TRUE"))
            m_bDftAccess = true;
        else m_bDftAccess = false;

        if (m_AcsCustomize[1].getTitle().equals("TRUE"))
            m_bUsersAllObjSysPrv = true;
        else m_bUsersAllObjSysPrv = false;

        if (m_AcsCustomize[2].getTitle().equals("TRUE"))
            m_bCustomized = true;
        else m_bCustomized = false;

	// Baselines for verifyChanges(); the customized flag needs none because save() recomputes it.
	m_bOldDftAccess = m_bDftAccess;
        m_bOldUsersAllObjSysPrv = m_bUsersAllObjSysPrv;

   // The server is asked only when the function is customized and no baseline lists were kept. The
   // current lists take the server lists only if both are empty, so edits already held in
   // childData are kept.
   if  (m_bCustomized && m_vdOldAllowedList.length == 0 && m_vdOldDeniedList.length == 0) {
	QSYRTFUI qsyFunctUsgInfo = new QSYRTFUI(m_server,m_sFunctionID);
	qsyFunctUsgInfo.RetrieveFunctionUsageInfo();
	    m_vdOldAllowedList = qsyFunctUsgInfo.getAllowedList();
	    m_vdOldDeniedList = qsyFunctUsgInfo.getDeniedList();
        // The removed baseline is reset to an empty list whenever server lists are fetched.
        m_vdOldRemovedList = new ValueDescriptor[0];
	   if (m_vdAccessAllowedList.length == 0 && m_vdAccessDeniedList.length == 0){
	    m_vdAccessAllowedList = m_vdOldAllowedList;
        m_vdAccessDeniedList = m_vdOldDeniedList;
        m_vdAccessRemovedList = m_vdOldRemovedList;
	}
   }

        // All three user lists are fetched again on each load, so the tree reflects the server at
        // dialog open.
        userListNotInGroup = CommonFunctions.getUsersNotInGroup(m_server);
        userListGroups = CommonFunctions.getGroups(m_server);
        userListAllUsers = CommonFunctions.getAllUsers(m_server);
        // Clears text and selection state, so the dialog opens with nothing selected.
        m_sAccessAllowedList = "";
        m_sAccessDeniedList = "";
        m_ndUsrsGrpsTreeSelection = new NodeDescriptor[0];
        m_vdAccessAllowedListSelection = new ValueDescriptor[0];
        m_vdAccessDeniedListSelection = new ValueDescriptor[0];
    }

    /**
     * Returns the internal function ID
     */
    public String getFunctionID()
    {
        return m_sFunctionID;
    }

    /**
     * This method verifies if the USER or GROUP is inside the Access Allowed List
     */
    public boolean VerifyUGinAccessAllowed(String UGtitle)
    {
        // Exact, case-sensitive title match; a null list counts as not containing the title.
        if (m_vdAccessAllowedList != null){
            for (int i = 0; i < m_vdAccessAllowedList.length; i++)
            {
                if (m_vdAccessAllowedList[i].getTitle().equals(UGtitle)) return true;
            }
        }
        return false;
    }


    /**
     * This method verifies if the USER or GROUP is inside the Access Denied List
     */
    public boolean VerifyUGinAccessDenied(String UGtitle)
    {
        // Same exact title match against the denied list.
        if (m_vdAccessDeniedList != null){
            for (int i = 0; i < m_vdAccessDeniedList.length; i++)
             {
                    if (m_vdAccessDeniedList[i].getTitle().equals(UGtitle)) return true;
             }
        }
        return false;
    }
    /**
     * The method returns true if the selected node (nodeTitle) it's an AS/400 group.
     */
    public boolean isSelectedNodeAGroup(String nodeTitle){
	boolean isGroup = false;


	// Linear exact-match search of the loaded group names; userListGroups is only filled by
	// load().
	for (int i=0; i<userListGroups.length; i++) {
            if (userListGroups[i].equals(nodeTitle)){
    		isGroup = true;
    		break;
    	    }
	}

	return isGroup;
    }
	/**
     * This method removes selected USER or GROUP from the list specified.
     */
    public void removeUserFromList(String whichList,String UGtitle)
    {
       // Any list name other than "ACCESSALLOWEDLIST" acts on the denied list. Every entry with
       // the given title is dropped; the others keep their order and original descriptors.
       if (whichList.equals("ACCESSALLOWEDLIST")) {
        int max = m_vdAccessAllowedList.length;
        Vector vectorSALList = new Vector();
        for (int i=0; i < max; i++) {
            if (!UGtitle.equals(m_vdAccessAllowedList[i].getTitle())){
                try{
                    vectorSALList.addElement(m_vdAccessAllowedList[i]);
                }
                catch (Exception e)
                {
                    CommonFunctions.logInfo("EXCEPTION building selected items list after remove");
                }
            }
        }
        m_vdAccessAllowedList = new ValueDescriptor[vectorSALList.size()];
        vectorSALList.copyInto(m_vdAccessAllowedList);
       }
       else {
        int max = m_vdAccessDeniedList.length;
        Vector vectorSDLList = new Vector();
        for (int i=0; i < max; i++) {
            if (!UGtitle.equals(m_vdAccessDeniedList[i].getTitle())){
                try{
                    vectorSDLList.addElement(m_vdAccessDeniedList[i]);
                }
                catch (Exception e)
                {
                    CommonFunctions.logInfo("EXCEPTION building selected items list after remove");
                }
            }
        }
        m_vdAccessDeniedList = new ValueDescriptor[vectorSDLList.size()];
        vectorSDLList.copyInto(m_vdAccessDeniedList);
       }
    }

    /**
     * This method removes USERS/GROUPS from the selected specified lst.
     */
    public void removeSelectedUsersFromList(String buttonClickedText)
    {
        // Any button text other than "RMVACCESSBUTTON" acts on the denied list. storeAllElements()
        // first pushes the widgets' current values, including selections, into the bean.
        if (buttonClickedText.equals("RMVACCESSBUTTON"))
        {
    	m_utm.storeAllElements();
    	if (m_vdAccessAllowedListSelection.length != 0)
    	{
    	    String[] remListSel = new String[m_vdAccessAllowedListSelection.length];
    	    int max = m_vdAccessAllowedListSelection.length;
    	                Vector vectorSALList = new Vector();
    	    for (int k = 0 ; k< max; k++){
    	    	remListSel[k] = m_vdAccessAllowedListSelection[k].getTitle();
    	    }
    	    max = m_vdAccessAllowedList.length;
    	            int j=0;
    	    // The result is sized as list length minus selection count, which assumes each
    	    // selected title occurs once in the list.
    	    ValueDescriptor[] auxSALList = new ValueDescriptor[max-remListSel.length];
    	    for (int i=0; i<max;i++)
    	    {
                if (!FindUserinList(m_vdAccessAllowedList[i].getTitle(),remListSel)) {
                      try {
                        // Kept entries get fresh IDs of "ALWL_", the title and the new position.
                        // For example, keeping "B" as the first survivor gives "ALWL_B0".
                        auxSALList[j] = new ValueDescriptor("ALWL_"+ m_vdAccessAllowedList[i].getTitle()+j,
                                        m_vdAccessAllowedList[i].getTitle(),
                                        "com/ibm/iseries/appadmin/images/IndUser.gif");
                          vectorSALList.addElement(auxSALList[j]);
                          j = j+1;
                      }
                      catch (Exception e)
                      {
                          CommonFunctions.logInfo("EXCEPTION building selected items list after remove");
                      }
                 }
    	    }
    	    m_vdAccessAllowedList = new ValueDescriptor[vectorSALList.size()];
    	    vectorSALList.copyInto(m_vdAccessAllowedList);
    	    // When both lists end up empty there is nothing customized to remove, so the
    	    // remove-customization button is disabled.
    	    if (m_vdAccessAllowedList.length == 0 && m_vdAccessDeniedList.length == 0) {
    	    	    m_utm.setEnabled("RMVCUSTOMBUTTON", false);
    	    }
		       // m_vdAccessAllowedList has now the elements after FindUserinList() executed
        }
        }
        else {
            m_utm.storeAllElements();
            if (m_vdAccessDeniedListSelection.length != 0)
            {
        	String[] remListSel = new String[m_vdAccessDeniedListSelection.length];
        	int max = m_vdAccessDeniedListSelection.length;
        	            Vector vectorSDLList = new Vector();
        	for (int k = 0 ; k< max; k++){
        	    remListSel[k] = m_vdAccessDeniedListSelection[k].getTitle();
        	}
        	max = m_vdAccessDeniedList.length;
        	        int j=0;
        	// Denied-list counterpart, with "DNDL_" IDs and the same sizing assumption.
        	ValueDescriptor[] auxDNDLList = new ValueDescriptor[max-remListSel.length];
        	for (int i=0; i<max;i++)
        	{
                    if (!FindUserinList(m_vdAccessDeniedList[i].getTitle(),remListSel)) {
                          try {
                            auxDNDLList[j] = new ValueDescriptor("DNDL_"+ m_vdAccessDeniedList[i].getTitle()+j,
                                            m_vdAccessDeniedList[i].getTitle(),
                                            "com/ibm/iseries/appadmin/images/IndUser.gif");
                              vectorSDLList.addElement(auxDNDLList[j]);
                              j = j+1;
                          }
                          catch (Exception e)
                          {
                              CommonFunctions.logInfo("EXCEPTION building selected items list after remove");
                          }
                     }
        	}
        	m_vdAccessDeniedList = new ValueDescriptor[vectorSDLList.size()];
        	vectorSDLList.copyInto(m_vdAccessDeniedList);
        	// Same check as the allowed branch: disable remove-customization once both lists are
        	// empty.
        	if (m_vdAccessAllowedList.length == 0 && m_vdAccessDeniedList.length == 0) {
        	    m_utm.setEnabled("RMVCUSTOMBUTTON", false);
        	}
        	           // m_vdAccessDeniedList has now the elements after FindUserinList() executed
            }
        }
    }
    /**
     * This method addes selected USERS/GROUPS to the selected specified lst.
     */
    public void addSelectedItemsToList(NodeDescriptor[] SelectedList,String buttonClickedText)
    {
    	// Rebuilds the target list with fresh IDs and appends the selected nodes' titles, then
    	// sorts by title. Button text other than "ADDACCESSBUTTON" targets the denied list. No
    	// check for titles already present is made here.
    	ValueDescriptor[] listAddTemp = null;
    	int max;
        int k=0;
        ValueDescriptor auxIDList= new ValueDescriptor();
    	if (buttonClickedText.equals("ADDACCESSBUTTON"))
    	{
    	    listAddTemp = m_vdAccessAllowedList;
    	    max = listAddTemp.length;
    	                Vector vectorSALList = new Vector();
    	    try{
    	    	for (int i=0; i<max; i++){
    	    	    auxIDList = new ValueDescriptor("ALWL_"+listAddTemp[i].getTitle()+i,
							             listAddTemp[i].getTitle(),
							             "com/ibm/iseries/appadmin/images/IndUser.gif");
    	    	    vectorSALList.addElement(auxIDList);
    	    	}
    			// The numeric ID suffix continues after the existing entries. With two entries,
    			// they get suffixes 0 and 1 and a newly added "X" gets "ALWL_X2", so IDs stay
    			// distinct within the list.
    			k = k+max;
    	    for (int i=0; i<SelectedList.length;i++) {
    	    		auxIDList = new ValueDescriptor("ALWL_" + SelectedList[i].getTitle()+k,
							         SelectedList[i].getTitle(),
							        "com/ibm/iseries/appadmin/images/IndUser.gif");
    	    		vectorSALList.addElement(auxIDList);
    			k = k+1;
    	    }
    	    m_vdAccessAllowedList = new ValueDescriptor[vectorSALList.size()];
    	    vectorSALList.copyInto(m_vdAccessAllowedList);
    		// Sorting means position-based comparison in anyChange() sees an added entry as a
    		// change even if the final set equals the baseline.
    		sortIdArray(m_vdAccessAllowedList);
    	    }
    	    catch (Exception e)
    	    {
    	        CommonFunctions.logInfo("EXCEPTION building selected items list");
    	    }
        }
        else {
    	    // Denied-list counterpart using "DNDL_" IDs.
    	    listAddTemp = m_vdAccessDeniedList;
    	    max = listAddTemp.length;
    	                Vector vectorSDLList = new Vector();
    	    try{
    	    	for (int i=0; i<max; i++){
    	    	    auxIDList = new ValueDescriptor("DNDL_"+listAddTemp[i].getTitle()+i,
    							             listAddTemp[i].getTitle(),
    							             "com/ibm/iseries/appadmin/images/IndUser.gif");
    	    	    vectorSDLList.addElement(auxIDList);
    	    	}
    	    			k = k+max;
    	    	for (int i=0; i<SelectedList.length;i++) {
    	    	    	    	auxIDList = new ValueDescriptor("DNDL_" + SelectedList[i].getTitle()+k,
    							         SelectedList[i].getTitle(),
    							        "com/ibm/iseries/appadmin/images/IndUser.gif");
    	    	    	    	vectorSDLList.addElement(auxIDList);
    	    			k = k+1;
    	    	}
    	    	m_vdAccessDeniedList = new ValueDescriptor[vectorSDLList.size()];
    	    	vectorSDLList.copyInto(m_vdAccessDeniedList);
            	sortIdArray(m_vdAccessDeniedList);
    	     }
    	     catch (Exception e)
    	     {
    	    		CommonFunctions.logInfo("EXCEPTION building selected items list");
    	     }
    	}
    }
    /**
     * This method verifies if there is something to move to removed list.
     */

    public void AddToRemovedList(String buttonClicked, boolean firstTime)
    {
        // Merges titles into the removed list. The existing removed titles are always kept, and
        // the button decides what is added: the allowed selection, the denied selection, or, for
        // "RMVCUSTOMBUTTON", every entry of both lists. Keying a Hashtable by title drops
        // duplicates.
        m_bRemoved = firstTime;
        Hashtable refreshRemovedList = new Hashtable();
    	for (int i = 0; i< m_vdAccessRemovedList.length ; i++){
    	    refreshRemovedList.put(m_vdAccessRemovedList[i].getTitle(),m_vdAccessRemovedList[i].getTitle());
    	}
    	if (buttonClicked.equals("RMVACCESSBUTTON"))
    	{
    	    for (int i = 0; i<m_vdAccessAllowedListSelection.length; i++) {
    		refreshRemovedList.put(m_vdAccessAllowedListSelection[i].getTitle(),m_vdAccessAllowedListSelection[i].getTitle());
    	    }
    	}
    	else if (buttonClicked.equals("RMVNOACCESSBUTTON"))
    	{
    	    for (int i = 0; i<m_vdAccessDeniedListSelection.length; i++) {
    		refreshRemovedList.put(m_vdAccessDeniedListSelection[i].getTitle(),m_vdAccessDeniedListSelection[i].getTitle());
    	    }
    	}
        else if (buttonClicked.equals("RMVCUSTOMBUTTON"))
    	{
    	    for (int i = 0; i<m_vdAccessAllowedList.length; i++) {
    		refreshRemovedList.put(m_vdAccessAllowedList[i].getTitle(),m_vdAccessAllowedList[i].getTitle());
    	    }
    	    for (int i = 0; i<m_vdAccessDeniedList.length; i++) {
    		refreshRemovedList.put(m_vdAccessDeniedList[i].getTitle(),m_vdAccessDeniedList[i].getTitle());
    	    }
    	}
    	// Order follows Hashtable enumeration, not insertion. k++ in the index is evaluated before
    	// the ID text, so the first entry goes to index 0 with suffix 1, for example "RMVL_A1".
    	m_vdAccessRemovedList = new ValueDescriptor[refreshRemovedList.size()];
        Enumeration e = refreshRemovedList.elements();
        int k =0;
    	while (e.hasMoreElements()) {
    	    String titleRemoved = (String) e.nextElement();
    	    m_vdAccessRemovedList[k++]= new ValueDescriptor("RMVL_" + titleRemoved + k ,
				                          titleRemoved);

    	}
    }
    /**
     * This method sorts a User/Groups list by title
	    */
    private void sortIdArray(ValueDescriptor[] list) {
		// Sorts in place with String.compareTo, so ordering is case-sensitive and lexicographic.
		Arrays.sort(list,new Comparator() {
	      public int compare(Object obj1, Object obj2) {
		 return ((ValueDescriptor)obj1).getTitle().compareTo(((ValueDescriptor)obj2).getTitle());
	      }
	});
    }

    /**
     * This method searches an array of String for a title value
	    */
    private boolean FindUserinList(String usrTitle,String[] UsrList) {
	    boolean found = false;

	    // Scans the whole array without stopping early; a match is an exact, case-sensitive
	    // equality.
	    for (int j=0; j < UsrList.length; j++){
		    if (usrTitle.equals(UsrList[j]))
		    found = true;
	    }
    	return found;
    }

    /**
      * Verify changes
      */
    public void verifyChanges() throws IllegalUserDataException
    {
    	// List changes are order-sensitive: baseline [A,B] against current [B,A] counts as
    	// changed. This must run before save(), which reads only these flags.
    	m_bCHGList = anyChange(m_vdAccessAllowedList, m_vdOldAllowedList) || anyChange(m_vdAccessDeniedList,m_vdOldDeniedList);
    	// The customized flag is not compared, because save() derives it from the lists.
    	m_bCHGChkBox = (m_bDftAccess != m_bOldDftAccess || m_bUsersAllObjSysPrv != m_bOldUsersAllObjSysPrv);
    }

    /**
      * Save changes
      */
    public void save()
    {
	 // Takes the change branch if the lists or check boxes differ from their baselines, or a
	 // removal pass was flagged. Otherwise the function is dropped from the change table.
	 if (m_bCHGList || m_bRemoved || m_bCHGChkBox ) {
           m_bRemoved = false;
	   // Flags are written back as upper-case "TRUE" or "FALSE", the same text load() tests for.
	   m_AcsCustomize[0].setTitle
					((Boolean.toString(m_bDftAccess)).toUpperCase());
	   m_AcsCustomize[1].setTitle
					((Boolean.toString(m_bUsersAllObjSysPrv)).toUpperCase());
	   // Customized means at least one list is non-empty, for example allowed [] and denied [U1]
	   // gives TRUE.
	   if (m_vdAccessAllowedList.length == 0 && m_vdAccessDeniedList.length == 0 )
            m_bCustomized = false;
	   else m_bCustomized = true;
	   m_AcsCustomize[2].setTitle
					((Boolean.toString(m_bCustomized)).toUpperCase());
	   childData.setAllowedItems(m_vdAccessAllowedList);
	   childData.setDeniedItems(m_vdAccessDeniedList);
	   childData.setOldAllowedItems(m_vdOldAllowedList);
	   childData.setOldDeniedItems(m_vdOldDeniedList);
	   childData.setOldRemovedItems(m_vdOldRemovedList);
	   childData.setIds(m_AcsCustomize);
       m_NodeSelected[0].setColumnData(m_AcsCustomize);
	   // The removed list is stored only when the lists changed; after a check-box-only change the
	   // baseline removed list is stored instead.
	   if (m_bCHGList ) {
	    childData.setRemovedItems(m_vdAccessRemovedList);
       }else{
        childData.setRemovedItems(m_vdOldRemovedList);
       }

	   // Recording the function in the change table marks it as having pending edits for the
	   // management bean.
	   m_changeHash.put(m_sFunction,childData);
		       // Update the Hashtable with the modified childData
	   m_dataHash.put(m_sFunction,childData);
	   m_MgmBean.setChgDataHash(m_changeHash);
	   // Putting the node back at its index and re-storing the sibling array keeps the node table
	   // consistent with the edited column data.
	   m_NodesFather[m_NodeIdx] = m_NodeSelected[0];
		       // Update the Node Hash
	   m_nodeHash.put(m_sNodeID,m_NodesFather);
	}
	else {
            // With no changes, the removed list reverts to its baseline and any earlier pending
            // entry for this function is removed.
            childData.setRemovedItems(m_vdOldRemovedList);
	    m_dataHash.put(m_sFunction,childData);
	    m_changeHash.remove(m_sFunction);
	    m_MgmBean.setChgDataHash(m_changeHash);
	    m_NodesFather[m_NodeIdx] = m_NodeSelected[0];
		       // Update the Node Hash
	    m_nodeHash.put(m_sNodeID,m_NodesFather);
	}

	// Hands the updated tables back to the management bean for the same tab load() used, then
	// refreshes that tab's tree.
	switch (tabSelected){
	   case AppAdminManagement.INAV:
		  m_MgmBean.setAppiNavTreeTableSelection(m_NodeSelected);
		  m_MgmBean.setNavDataHash(m_dataHash);
		  m_MgmBean.setNavNodeHash(m_nodeHash);
		  m_owner.refreshElement("APPLICATIONS_INAV_PANEL.TreeiNav");
		  break;
	   case AppAdminManagement.CLIENT:
		  m_MgmBean.setAppClientTreeTableSelection(m_NodeSelected);
		  m_MgmBean.setCltDataHash(m_dataHash);
		  m_MgmBean.setCltNodeHash(m_nodeHash);
		  m_owner.refreshElement("APPLICATIONS_CLIENT_PANEL.TreeClient");
		  break;
	   case AppAdminManagement.HOST:
		  m_MgmBean.setAppHostTreeTableSelection(m_NodeSelected);
		  m_MgmBean.setHstDataHash(m_dataHash);
		  m_MgmBean.setHstNodeHash(m_nodeHash);
		  m_owner.refreshElement("APPLICATIONS_HOST_PANEL.TreeHost");
		  break;
	   default:
	}
    }

    /**
      * Returns true if the two lists differ in length
	    * or in the title of any entry
      */
    private boolean anyChange( ValueDescriptor[] vrd, ValueDescriptor []vrdOldList)
    {
	       // Compares by position and title only. For example, [A] against [A,B] differs by
	       // length, and [A,C] against [A,B] differs at index 1. Both arrays must be non-null.
	       if ( vrd.length != vrdOldList.length){
	       		return true;
	       }
	       for (int i=0;i<vrd.length; i++)
		       if (!vrd[i].getTitle().equals(vrdOldList[i].getTitle()))
			  return true;
	       return false;
    }
    public	AS400	getSystem(){
	return m_server;
    }
    public	void	setSystem(AS400 sys){
	m_server = sys;
    }
    public	UserTaskManager	getUTM(){
	return m_utm;
    }
    /**
     * Must be called before any tree or list selection setter, since those use m_utm to change
     * buttons.
     */
    public	void	setUTM(UserTaskManager utm){
	m_utm = utm;
    }
	/**
	 * Accessors for the expansion flags, which VerifyNodeSelected() and getUsrsGrpsTreeChildren()
	 * also change.
	 */
	public  boolean isAllUsers() {
		return ExAllUsers;
	}
	public  void setAllUsers(boolean allUsers) {
		this.ExAllUsers = allUsers;
	}
	public  boolean isGroups() {
		return ExGroups;
	}
	public  void setGroups(boolean groups) {
		this.ExGroups = groups;
	}
	public  boolean isUsersNotInGroup() {
		return ExUsersNotInGroup;
	}
	public  void setUsersNotInGroup(boolean usersNotInGroup) {
		this.ExUsersNotInGroup = usersNotInGroup;
	}


    private static String getCopyright() {
        return "(C)Copyright Example Corp. 1999, 2007";
    }
}
