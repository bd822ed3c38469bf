/*
 * Backs a panel for choosing which users are administered and which are not, using a tree of users
 * and groups read from the server and two list boxes. load fills in the localized root titles, the
 * server's user and group lists, and both lists from the shared SystemPropertiesDataBean, sorted
 * by title. save writes the default flag and both lists back to that bean. Selections in the tree,
 * the admin list and the non-admin list exclude one another: each selection setter clears the
 * other two and sets the five buttons through the UserTaskManager, which setUTM must supply before
 * any selection arrives.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.NodeDescriptor;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

/**
 * Holds the panel state between load and save; the add and remove methods replace whole descriptor
 * arrays rather than editing them in place, and the framework reads the new arrays back through
 * the getters.
 */
public class CustomizeUserAdminDataBean implements DataBean {

    private boolean m_bAdminUsersByDefault;
	/**
	 * Current tree selection; load resets it to an empty array, and the list-selection setters
	 * empty it again so only one control has a selection.
	 */
	private com.ibm.ui.framework.NodeDescriptor[] m_ndUserTreeSelection;
	/**
	 * Plain string values for the two list elements; load sets them to empty strings and nothing
	 * else here reads them.
	 */
	private String m_sUsersAdministeredList;
	private com.ibm.ui.framework.ValueDescriptor[] m_vdUsersAdministeredListSelection;
	/**
	 * Descriptors shown in the administered list, kept sorted by title after load and after each
	 * add.
	 */
	private com.ibm.ui.framework.ValueDescriptor[] m_vdUsersAdministeredList;
	private String m_sUsersNotAdministeredList;
	private com.ibm.ui.framework.ValueDescriptor[] m_vdUsersNotAdministeredListSelection;
	private com.ibm.ui.framework.ValueDescriptor[] m_vdUsersNotAdministeredList;
	/**
	 * Server connection used to read users, groups and group members.
	 */
	private com.ibm.as400.access.AS400 m_server;
	private SystemPropertiesDataBean m_spBean ;
	private UserTaskManager m_utm;
	/**
	 * Parent node name for the next getUserTreeChildren call; null means the root.
	 */
	private String m_sUserTree;
	
	/**
	 * User and group names read from the server by load; the tree children and
	 * isSelectedNodeAGroup depend on them being filled first.
	 */
	private String[] userListNotInGroup ;
	private String[] userListGroups ;
	private String[] userListAllUsers ;
	private com.ibm.ccp.ICciContext m_cciContext;

	/**
	 * Expansion state of the three root categories, written back into the root nodes each time the
	 * root is rebuilt.
	 */
	public boolean ExAllUsers;
	public boolean ExGroups;
	public boolean ExUsersNotInGroup;
	
	/**
	 * Localized titles of the three root nodes, loaded in load before the tree is first built.
	 */
	private String sUsers;
	private String sGroups;
	private String sUsersNotInGroup;

	/**
	 * Node names of the three root categories; VerifyNodeSelected compares against the same
	 * literal strings, and getUserTreeChildren matches them ignoring case.
	 */
	public static class Nodes
	{
		public static final String AllUsers = "Node_AllUsers";
		public static final String Groups = "Node_Groups";
		public static final String UsersNotInGroup = "Node_UsersNotInGroup";
	}

	/**
	 * Copies the context from the properties bean; the UserTaskManager is not set here and must be
	 * given later through setUTM.
	 */
	public CustomizeUserAdminDataBean(
	    com.ibm.as400.access.AS400 m_server,
	    SystemPropertiesDataBean bean)
	{
    	this.m_server = m_server ;
    	this.m_spBean = bean ;
    	this.m_cciContext = bean.getContext();
	}
	
	public ICciContext getContext() {
		return m_cciContext;
	}

	public void setAdminUsersByDefault(boolean adminUsersByDefault) throws com.ibm.ui.framework.IllegalUserDataException {
		this.m_bAdminUsersByDefault = adminUsersByDefault;
	}

	public boolean isAdminUsersByDefault() {
		return m_bAdminUsersByDefault;
	}

	/**
	 * Disables all five buttons first and then lets VerifyNodeSelected turn back on only the ones
	 * the new selection allows, so an empty selection leaves every button off. A non-empty
	 * selection also clears and refreshes both list selections, which keeps only one control
	 * selected.
	 */
	public void setUserTreeSelection(com.ibm.ui.framework.NodeDescriptor[] userTreeSelection) {
		
	  m_utm.setEnabled("SETDEFAULTBUTTON", false);	
	  m_utm.setEnabled("ADDNOADMINBUTTON", false);
	  m_utm.setEnabled("ADDADMINBUTTON", false);
	  m_utm.setEnabled("REMOVENOADMINBUTTON", false);
	  m_utm.setEnabled("REMOVEADMINBUTTON", false);

      
      if (userTreeSelection.length !=0)
      {
        m_vdUsersAdministeredListSelection = new ValueDescriptor[0];	  	
        m_vdUsersNotAdministeredListSelection = new ValueDescriptor[0];	  	
        
        m_utm.refreshElement("USERADMINLISTBOX");
        m_utm.refreshElement("USERNOADMINLIST");
	  	
        
        VerifyNodeSelected(userTreeSelection);
	  }
    	m_ndUserTreeSelection = userTreeSelection;
	}
	
	/**
	 * Sets the add and set-default buttons from where the selected users already are. A root
	 * category node only records its expand state. A group node checks each member against both
	 * lists, and a leaf node checks its own title. Counts are reset for each node, so when several
	 * nodes are selected, the button states set for the last node processed are the ones that
	 * remain.
	 */
	public void VerifyNodeSelected(com.ibm.ui.framework.NodeDescriptor[] userTreeSelection)
	{
		ValueDescriptor[] UsersA = getUsersAdministeredListList();
		ValueDescriptor[] UsersNA = getUsersNotAdministeredListList();
		
		String sNodeTitle = "";
		String[] usersInGroup = null;
		int UsersInAdding_A = 0;
		int UsersInAdding_NA = 0;

	    // Each pass starts with fresh flags and counters, so results from one selected node do not
	    // carry into the next.
	    for (int x = 0; x < userTreeSelection.length; x++)
       	{
	    	boolean inAdminList = false;
	    	boolean inNoAdminList = false;
	    	UsersInAdding_A = 0; // counted for each selected node
	    	UsersInAdding_NA = 0;

	    	if ( userTreeSelection[x].getName().equals("Node_AllUsers") )
	    	{
	    		ExAllUsers = userTreeSelection[x].isExpandRequested();
	    	}
	    	else if ( userTreeSelection[x].getName().equals("Node_Groups") )
	    	{
	    		ExGroups = userTreeSelection[x].isExpandRequested();
	    	}
	    	else if ( userTreeSelection[x].getName().equals("Node_UsersNotInGroup") )
	    	{
	    		ExUsersNotInGroup = userTreeSelection[x].isExpandRequested();
	    	}
	    	else
	    	{
		    	sNodeTitle = userTreeSelection[x].getTitle() ;
		    	CommonFunctions.logInfo("- selected nodeTitle = "+sNodeTitle);	    	
	   	
		    	// A node whose title equals the localized all-groups label is not handled as a
		    	// single group; group nodes are not leaves, so such a node changes no buttons.
		    	boolean isGroup = isSelectedNodeAGroup(sNodeTitle);
		    	boolean isLeaf = userTreeSelection[x].isLeaf();
		    	
		    	if (isGroup && (!sNodeTitle.equals(sGroups)) ) // is a group but not all groups item
		    	{
		    		// Asks the server for the group's members on every selection.
		    		usersInGroup = CommonFunctions.getUsersInGroup(m_server, sNodeTitle) ;

			    	for (int z = 0; z < usersInGroup.length ; z++)
			    	{
						boolean inAdminList_A = false;
						boolean inAdminList_NA = false;
				       	for (int y = 0; y < UsersA.length;y++)
						{
							String ID = UsersA[y].getTitle();
							if (ID.equals(usersInGroup[z]))
							{
								CommonFunctions.logInfo("- user in selected group = "+ID);
								inAdminList_A = true;
								UsersInAdding_A ++;//how many users in the selected group are in this list
								break;
							}
						}
				       	for (int y = 0; y < UsersNA.length;y++)
						{
							String ID = UsersNA[y].getTitle();
							if (ID.equals(usersInGroup[z]))
							{
								CommonFunctions.logInfo("- user in selected group = "+ID);
								inAdminList_NA = true;
								UsersInAdding_NA ++;//how many users in the selected group are in this list
								break;
							}
						}
				       	// enable SETDEFAULT only if the user is already in one of the lists
				       	if ((inAdminList_A == false) && (inAdminList_NA == false))
				       	{
							m_utm.setEnabled("SETDEFAULTBUTTON", false);					       	    
				       	}
				       	else
				       	{
							m_utm.setEnabled("SETDEFAULTBUTTON", true);
				       	}
			        }
					//check if the admin list contains all the users in the selected group, in which case no need to enable the ADD button.
					if (UsersInAdding_A < usersInGroup.length)
			       	{//one or more users in the selected group are NOT in the admin list, so enable the ADDADMIN button.
						m_utm.setEnabled("ADDADMINBUTTON", true);
		    			if (UsersInAdding_NA < usersInGroup.length)
		    			{
				       		m_utm.setEnabled("ADDNOADMINBUTTON", true);
		    			}
		    			else
		    			{
				       		m_utm.setEnabled("ADDNOADMINBUTTON", false);
		    			}
		    		}
			       	else
			       	{
			       	    m_utm.setEnabled("ADDADMINBUTTON", false);//disable
		    			if (UsersInAdding_NA < usersInGroup.length)
		    			{
							m_utm.setEnabled("ADDNOADMINBUTTON", true);
			    		}
		    			else
		    			{
							m_utm.setEnabled("ADDNOADMINBUTTON", false);//disable
		    			}
			       	}					
		    	}
		    	else if (isLeaf)
		    	{
		    		inAdminList = false;
		    		inNoAdminList = false;
		       	    for (int i = 0; i < UsersA.length;i++)
		    		{
		       	    	String ID = UsersA[i].getTitle();
		       	    	if (ID.equals(sNodeTitle))
		    			{
		    				CommonFunctions.logInfo("- Admin , user selected = "+ID);
		    				inAdminList = true;
		    				UsersInAdding_A ++;
		    				break;
		    			}
		    		}
			        for (int i = 0; i < UsersNA.length;i++)
					{
				       	String ID = UsersNA[i].getTitle();
						if (ID.equals(sNodeTitle))
						{
							CommonFunctions.logInfo("- Not Admin, user selected = "+ID);
							inNoAdminList = true;
		    				UsersInAdding_NA ++;
							break;
						}
					}
					// enable SETDEFAULT only if the user is already in one of the lists
					if ((inAdminList == false) && (inNoAdminList == false))
					{
						m_utm.setEnabled("SETDEFAULTBUTTON", false);
					}
					else
					{
						m_utm.setEnabled("SETDEFAULTBUTTON", true);
					}
					// enable ADD only for the list(s) that do not contain the user yet
					if ((inAdminList == false) && (inNoAdminList == false))
		    		{
			       	    m_utm.setEnabled("ADDADMINBUTTON", true);
			       	    m_utm.setEnabled("ADDNOADMINBUTTON", true);						       	    
		    		}
					else
					{
					   	if (inAdminList != false)
					   	{
		    			    m_utm.setEnabled("ADDADMINBUTTON", false);
						    m_utm.setEnabled("ADDNOADMINBUTTON", true);					       	    					   	    
		    			}
					   	else
					   	{
			   	    		if (inNoAdminList != false)
			   	    		{
			   	    	        m_utm.setEnabled("ADDADMINBUTTON", true);
						    	m_utm.setEnabled("ADDNOADMINBUTTON", false);					       	    
			   	    		}
		    			}
					}		    		
		    		
			    }//end if group
	    	}//end if allUsers
       	}//end for		
	    
	}
	
	public com.ibm.ui.framework.NodeDescriptor[] getUserTreeSelection() {
		return m_ndUserTreeSelection;
	}
	
	public void setUserTreeTreeParent(String parent) {
		m_sUserTree = parent;
	}

	/**
	 * Builds the children of m_sUserTree. At the root it returns the three category nodes with
	 * their stored expand state. Under a category it returns that category's names, and under any
	 * other name it treats the parent as a group and asks the server for its members. Node names
	 * are given prefixes so that the same user under different parents gets distinct names, for
	 * example "UserInGroup_DEV_AMY" for user AMY under group DEV.
	 */
	public com.ibm.ui.framework.NodeDescriptor[] getUserTreeChildren() {
		com.ibm.ui.framework.NodeDescriptor[] nodes = new NodeDescriptor[0];
		// If root node create an All Users and Groups icon
		if (m_sUserTree == null)
		{
	    	NodeDescriptor nAllUsers = new com.ibm.ui.framework.NodeDescriptor(
	    			Nodes.AllUsers,
	    			sUsers,
	    			"com/ibm/iseries/appadmin/images/NonGroup.gif",
	    			"com/ibm/iseries/appadmin/images/NonGroup.gif");
	    	nAllUsers.setLeaf(false);
	    	nAllUsers.setExpandRequested(ExAllUsers);
	    	
	    	NodeDescriptor nGroups = new NodeDescriptor(
	    			Nodes.Groups,
	    			sGroups,
	    			"com/ibm/iseries/appadmin/images/grpnew.gif",
	    			"com/ibm/iseries/appadmin/images/grpnew.gif");
	    	nGroups.setLeaf(false);
	    	nGroups.setExpandRequested(ExGroups);

	    	NodeDescriptor nUsersNotInGroup = new NodeDescriptor(
	    			Nodes.UsersNotInGroup,
	    			sUsersNotInGroup,
	    			"com/ibm/iseries/appadmin/images/Grpimg.gif",
	    			"com/ibm/iseries/appadmin/images/Grpimg.gif");
	    	nUsersNotInGroup.setLeaf(false);
	    	nUsersNotInGroup.setExpandRequested(ExUsersNotInGroup);
	    	
			nodes = new NodeDescriptor[3];
			nodes[0] = nAllUsers;
			nodes[1] = nGroups;
			nodes[2] = nUsersNotInGroup;
		}
		else if (m_sUserTree.equalsIgnoreCase(Nodes.AllUsers))
		{
			// A missing or empty list gives an empty array, so the category shows no children.
			if (userListAllUsers == null || userListAllUsers.length == 0)
				return nodes;
			
			int count = userListAllUsers.length;
			nodes = new com.ibm.ui.framework.NodeDescriptor[count];
		    	
			for (int i = 0 ; i < count ; i++) 
			{
				String s = "AllUsers_" + userListAllUsers[i];
				nodes[i] = new com.ibm.ui.framework.NodeDescriptor(
							    s, userListAllUsers[i],
				    		    "com/ibm/iseries/appadmin/images/IndUser.gif", 
	    		    		    "com/ibm/iseries/appadmin/images/IndUser.gif");
				nodes[i].setLeaf(true);
			}
			
			// Opening one category marks it expanded and the other two collapsed; the root is
			// rebuilt from these flags.
			ExAllUsers = true;
			ExGroups = false;
			ExUsersNotInGroup = false;
			
		}
		else if (m_sUserTree.equalsIgnoreCase(Nodes.Groups))
		{
			if (userListGroups == null || userListGroups.length == 0)
				return nodes;
			int count = userListGroups.length;
			nodes = new com.ibm.ui.framework.NodeDescriptor[count];
		    	
			for (int i = 0 ; i < count ; i++) 
			{
				// Group nodes use the bare group name as their node name and are not leaves, so
				// expanding one calls back here with the group name as parent and falls to the
				// last branch.
				nodes[i] = new com.ibm.ui.framework.NodeDescriptor(							    
						userListGroups[i],
						userListGroups[i],
		    		    "com/ibm/iseries/appadmin/images/Group.gif",
		    		    "com/ibm/iseries/appadmin/images/Group.gif");
				nodes[i].setLeaf(false);
			}
			
			ExAllUsers = false;
			ExGroups = true;
			ExUsersNotInGroup = false;
			
		}
		else if (m_sUserTree.equalsIgnoreCase(Nodes.UsersNotInGroup))
		{
			if (userListNotInGroup == null || userListNotInGroup.length == 0)
				return nodes;
			
			int count = userListNotInGroup.length;
			nodes = new com.ibm.ui.framework.NodeDescriptor[count];
		    	
			for (int i = 0 ; i < count ; i++) 
			{
				String s = "UsersNotInGroup_" + userListNotInGroup[i];
				nodes[i] = new com.ibm.ui.framework.NodeDescriptor(
							    s, userListNotInGroup[i],
				    		    "com/ibm/iseries/appadmin/images/IndUser.gif", 
				    		    "com/ibm/iseries/appadmin/images/IndUser.gif");
				nodes[i].setLeaf(true);
			}
			
			ExAllUsers = false;
			ExGroups = false;
			ExUsersNotInGroup = true;
			
		}
		else
		{
		    	
			// The parent is assumed to be a group name here; the member count from the server
			// sizes the array.
			String[] usersInGroup = CommonFunctions.getUsersInGroup(m_server, m_sUserTree) ;
			nodes = new com.ibm.ui.framework.NodeDescriptor[usersInGroup.length];
			for (int i = 0 ; i < usersInGroup.length ; i++) 
			{
				String s = "UserInGroup_" + m_sUserTree + "_" + usersInGroup[i];
				nodes[i] = new com.ibm.ui.framework.NodeDescriptor(
							    s, usersInGroup[i],
				    		    "com/ibm/iseries/appadmin/images/IndUser.gif", 
	    		    		    "com/ibm/iseries/appadmin/images/IndUser.gif");
				nodes[i].setLeaf(true);
			}
		}
		return nodes;
	}


	public com.ibm.ui.framework.ValueDescriptor[] getUsersAdministeredListList() {
		return m_vdUsersAdministeredList;
	}

	public void setUsersAdministeredListList(com.ibm.ui.framework.ValueDescriptor[] usersAdministeredList) throws com.ibm.ui.framework.IllegalUserDataException {
		this.m_vdUsersAdministeredList = usersAdministeredList;
	}

	/**
	 * Selecting in the admin list clears and refreshes the non-admin list and tree selections, and
	 * leaves only REMOVEADMIN enabled. An empty selection changes no buttons and is simply stored.
	 */
	public void setUsersAdministeredListSelection(ValueDescriptor[] sel) throws IllegalUserDataException {
      
	  if (sel.length !=0)
      {
        m_vdUsersNotAdministeredListSelection = new ValueDescriptor[0];	  	
        m_utm.refreshElement("USERNOADMINLIST");
      
	  	m_ndUserTreeSelection = new NodeDescriptor[0];
	  	m_utm.refreshElement("USERTREE");
	  	
	  	m_utm.setEnabled("REMOVEADMINBUTTON", true);
	  	m_utm.setEnabled("REMOVENOADMINBUTTON", false);
	  	m_utm.setEnabled("ADDADMINBUTTON", false);
	  	m_utm.setEnabled("ADDNOADMINBUTTON", false);
	  	m_utm.setEnabled("SETDEFAULTBUTTON", false);	  	
	  }
  		m_vdUsersAdministeredListSelection = sel;
	}

	public com.ibm.ui.framework.ValueDescriptor[] getUsersAdministeredListSelection() {
		return m_vdUsersAdministeredListSelection;
	}

	public void setUsersAdministeredList(String usersAdministeredList) throws com.ibm.ui.framework.IllegalUserDataException {
		this.m_sUsersAdministeredList = usersAdministeredList;
	}

	public String getUsersAdministeredList() {
		return m_sUsersAdministeredList;
	}

	public com.ibm.ui.framework.ValueDescriptor[] getUsersNotAdministeredListList() {
		return m_vdUsersNotAdministeredList;
	}

	public void setUsersNotAdministeredListList(com.ibm.ui.framework.ValueDescriptor[] usersNotAdministeredList) throws com.ibm.ui.framework.IllegalUserDataException {
		this.m_vdUsersNotAdministeredList = usersNotAdministeredList;
	}
	
	/**
	 * Mirror of setUsersAdministeredListSelection for the non-admin list: it clears the admin list
	 * and tree selections and leaves only REMOVENOADMIN enabled.
	 */
	public void setUsersNotAdministeredListSelection(ValueDescriptor[] sel) throws IllegalUserDataException {

	  if (sel.length !=0)
      {
      	m_vdUsersAdministeredListSelection = new ValueDescriptor[0];
      	m_utm.refreshElement("USERADMINLISTBOX");
      
	  	m_ndUserTreeSelection = new NodeDescriptor[0];
	  	m_utm.refreshElement("USERTREE");
	  			
	  	m_utm.setEnabled("REMOVENOADMINBUTTON", true);
	  	m_utm.setEnabled("REMOVEADMINBUTTON", false);
	  	m_utm.setEnabled("ADDADMINBUTTON", false);
	  	m_utm.setEnabled("ADDNOADMINBUTTON", false);
	  	m_utm.setEnabled("SETDEFAULTBUTTON", false);         	
	  }

      m_vdUsersNotAdministeredListSelection = sel;
	}

	public com.ibm.ui.framework.ValueDescriptor[] getUsersNotAdministeredListSelection() {
		return m_vdUsersNotAdministeredListSelection;
	}

	public void setUsersNotAdministeredList(String usersNotAdministeredList) throws com.ibm.ui.framework.IllegalUserDataException {
		this.m_sUsersNotAdministeredList = usersNotAdministeredList;
	}

	public String getUsersNotAdministeredList() {
		return m_sUsersNotAdministeredList;
	}

	/**
	 * Returns no capabilities object.
	 */
	public com.ibm.ui.framework.Capabilities getCapabilities() {
		return null;
	}

	/**
	 * Accepts any state; no checks are made before save.
	 */
	public void verifyChanges()  throws com.ibm.ui.framework.IllegalUserDataException {
	}

	/**
	 * Order matters: the root titles must be loaded before the tree is built, and the server lists
	 * before tree children or group checks. Both user lists come from the properties bean and are
	 * sorted by title, so they start in the order the add methods keep.
	 */
	public void load() {
    	sUsers = AppAdminLoader.getString("IDS_ALL_USERS", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
    	sGroups = AppAdminLoader.getString("IDS_ALL_GROUPS", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
    	sUsersNotInGroup = AppAdminLoader.getString("IDS_NONGROUP_USERS", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);        	        	
    	
    	ExAllUsers = false;
    	ExGroups = false;
    	ExUsersNotInGroup = false;
    	
    	m_bAdminUsersByDefault = m_spBean.isAdminUsersByDefault();
		m_ndUserTreeSelection = new com.ibm.ui.framework.NodeDescriptor[0];
		userListNotInGroup = CommonFunctions.getUsersNotInGroup(m_server);
		userListGroups = CommonFunctions.getGroups(m_server);
		userListAllUsers = CommonFunctions.getAllUsers(m_server);
		m_sUsersAdministeredList = "";
		m_vdUsersAdministeredListSelection = new com.ibm.ui.framework.ValueDescriptor[0];
		m_sUsersNotAdministeredList = "";
		m_vdUsersNotAdministeredListSelection =  new com.ibm.ui.framework.ValueDescriptor[0];
      // get the admin and no admin users from the bean
      m_vdUsersAdministeredList = getUsersAdministered();
      sortIdArray(m_vdUsersAdministeredList);
      m_vdUsersNotAdministeredList = getUsersNotAdministered();
      sortIdArray(m_vdUsersNotAdministeredList);
	}

	/**
	 * Writes the default flag, refreshes the properties panel's element for it, and then replaces
	 * both user lists in the properties bean with the titles in their current order.
	 */
	public void save() {
		CommonFunctions.logInfo("CustomizeUserAdminDataBean.save()");
		m_spBean.setAdminUsersByDefault(m_bAdminUsersByDefault);
		m_spBean.getUTM().refreshElement(SystemPropertiesDataBean.ADMUSR);
		m_spBean.setUsersAdministered(
				IDtoStringArray(m_vdUsersAdministeredList));
		m_spBean.setUsersNotAdministered(
				IDtoStringArray(m_vdUsersNotAdministeredList));
		CommonFunctions.logInfo("- done");
	}

	/**
	 * Exact, case-sensitive match of the title against the server's group names loaded by load.
	 */
	public boolean isSelectedNodeAGroup(String sNodeTitle)
	{
    	boolean isGroup = false;

    	for (int i = 0; i < userListGroups.length ; i++)
    	{
    		String group = userListGroups[i];
    		
    		if (group.equals(sNodeTitle))
    		{
    			isGroup = true;
    			break;
    		}
    	}
    	return (isGroup);
	}

	/**
	 * Removes the selected entries from the admin list when listName is "REMOVEADMINBUTTON", and
	 * from the non-admin list for any other value. storeAllElements is called first so the
	 * selection setters receive the panel's current selection before it is read. Kept entries get
	 * new descriptors whose IDs are renumbered by kept position, e.g. [AMY, BOB, CAL] minus BOB
	 * gives UA_AMY0 and UA_CAL1.
	 */
	public void removeSelectedUsersFromList(String listName)
	{
	    int count = 0;
	    Vector ResultingList;
	    
		if (listName.equals("REMOVEADMINBUTTON"))
	    {
			m_utm.storeAllElements();

   		    if (m_vdUsersAdministeredListSelection.length !=0)
   		    {
				String selectedUsers[] = new String[m_vdUsersAdministeredListSelection.length];

				count = m_vdUsersAdministeredListSelection.length;
				ResultingList = new Vector();

		    	for (int j = 0; j < count ; j++) 
		    	{
		    		selectedUsers[j] = m_vdUsersAdministeredListSelection[j].getTitle();
		    	}
				ValueDescriptor[] vuaList = m_vdUsersAdministeredList;
				// The kept array is sized as list length minus selection count; the Vector is what
				// actually becomes the new list.
				int usersAToKeep = vuaList.length - count;
				ValueDescriptor[] vuaKept = new ValueDescriptor[usersAToKeep];
				int usersAKept = 0;

		    	for (int i = 0; i < vuaList.length ; i++) 
		    	{
		    		String userA = vuaList[i].getTitle();

		    		if (FindUserinList(userA, selectedUsers) == false)
		    		{
		    			try 
		    			{
		    			// add non-remove users to List
		    			vuaKept[usersAKept] = new ValueDescriptor("UA_"+vuaList[i].getTitle()+usersAKept,
		    					vuaList[i].getTitle(),
		    					"com/ibm/iseries/appadmin/images/IndUser.gif");
		    			ResultingList.addElement(vuaKept[usersAKept]);
		    			usersAKept++;
		    			}
		    			catch (Exception e)
		    			{
		    				CommonFunctions.logInfo("EXCEPTION building selected items list after remove");
		    			}
		    		}
		    	} // for
		    	
		    	// Empty the list and re-build
		    	m_vdUsersAdministeredList = new ValueDescriptor[ResultingList.size()];
		    	ResultingList.copyInto(m_vdUsersAdministeredList);
		    	
				// Turn off the remove button if there is no list
		    	if (m_vdUsersAdministeredList.length == 0)
		    		m_utm.setEnabled("REMOVEADMINBUTTON", false);
   		    }
	    }
	    else
	    {
			m_utm.storeAllElements();

			if (m_vdUsersNotAdministeredListSelection.length !=0)
			{
				String selectedUsers[] = new String[m_vdUsersNotAdministeredListSelection.length];

				count = m_vdUsersNotAdministeredListSelection.length;
				ResultingList = new Vector();
	        
				for (int j = 0; j < count ; j++) 
				{
					selectedUsers[j] = m_vdUsersNotAdministeredListSelection[j].getTitle();
				}
				ValueDescriptor[] vuNAList = m_vdUsersNotAdministeredList;
				int usersNAToKeep = vuNAList.length - count;
				ValueDescriptor[] vuNAKept = new ValueDescriptor[usersNAToKeep];
				int usersNAKept = 0;
	        
				for (int i = 0; i < vuNAList.length ; i++) 
				{
					String userNA = vuNAList[i].getTitle();
	            
					if (FindUserinList(userNA, selectedUsers) == false)
					{
						try 
						{
							// add non-remove users to List
							vuNAKept[usersNAKept] = new ValueDescriptor("UNA_"+vuNAList[i].getTitle()+usersNAKept,
								vuNAList[i].getTitle(),
								"com/ibm/iseries/appadmin/images/IndUser.gif");
							ResultingList.addElement(vuNAKept[usersNAKept]);
							usersNAKept++;
						}
						catch (Exception e)
						{
							CommonFunctions.logInfo("EXCEPTION building selected items list after remove");
						}
					}
				} // for
	        	
				// Empty the list and re-build
				m_vdUsersNotAdministeredList = new ValueDescriptor[ResultingList.size()];
				ResultingList.copyInto(m_vdUsersNotAdministeredList);
			
				// Turn off the remove button if there is no list
				if (m_vdUsersNotAdministeredList.length == 0)
					m_utm.setEnabled("REMOVENOADMINBUTTON", false);
			}
	    }//else
	}
		
	/**
	 * Linear, case-sensitive scan that checks every entry, without stopping at the first match.
	 */
	private boolean FindUserinList(String userID, String selectedUsers[])
	{
		boolean found = false;

        for (int i = 0; i < selectedUsers.length; i++)
        {
            if (userID.equals(selectedUsers[i])){
                found = true;
            }
        }
        return(found);
}
	
    /**
     * Drops every entry whose title equals user from the admin list when listName is "ADMINLIST",
     * or from the non-admin list otherwise. Kept entries keep their original descriptors and IDs,
     * and no UI refresh or button change is made.
     */
    public void removeUserFromList(String listName,String user)
    {
        int count = 0;
    	Vector ResultingList;

        if (listName.equals("ADMINLIST"))
        {
        	count = m_vdUsersAdministeredList.length;
        	ResultingList = new Vector();
        	
        	for (int i = 0; i < count ; i++) 
        	{
        		if (user.equals(m_vdUsersAdministeredList[i].getTitle()) == false)
        		{
        			try 
        			{
        				// add non-remove users to List
        				ResultingList.addElement(m_vdUsersAdministeredList[i]);
        			}
        			catch (Exception e)
        			{
        				CommonFunctions.logInfo("EXCEPTION building selected items list after remove");
        			}
        		}
        	} // for
        	
        	// Empty the list and re-build
        	m_vdUsersAdministeredList = new ValueDescriptor[ResultingList.size()];
        	ResultingList.copyInto(m_vdUsersAdministeredList);
        }
        else
        {
        	count = m_vdUsersNotAdministeredList.length;
        	ResultingList = new Vector();
        	
        	for (int i = 0; i < count ; i++) 
        	{
        		if (user.equals(m_vdUsersNotAdministeredList[i].getTitle()) == false)
        		{
        			try 
        			{
        				// add non-remove users to List
        				ResultingList.addElement(m_vdUsersNotAdministeredList[i]);
        			}
        			catch (Exception e)
        			{
        				CommonFunctions.logInfo("EXCEPTION building selected items list after remove");
        			}
        		}
        	} // for
        	
        	// Empty the list and re-build
        	m_vdUsersNotAdministeredList = new ValueDescriptor[ResultingList.size()];
        	ResultingList.copyInto(m_vdUsersNotAdministeredList);
        }
    }
    
	/**
	 * Rebuilds the chosen list from its current entries followed by the selected tree node titles,
	 * then sorts by title. IDs are "UA_" or "UNA_" plus title plus a running index that carries on
	 * past the existing entries: with [AMY, BOB] and selection CAL, the IDs are UA_AMY0, UA_BOB1
	 * and UA_CAL2. The titles are taken exactly as the tree shows them.
	 */
	public void addSelectedItemsToList(NodeDescriptor[] userTreeSelection, String listName )
	{

		int i, j;
		
		if (listName.equals("ADDADMINBUTTON"))
		{
		    
			ValueDescriptor[] vuaList = m_vdUsersAdministeredList;
			int usersAKept = vuaList.length;
			Vector ResultingList1 = new Vector();
			try
			{
				// first add the existing list
			    for (i = 0; i < usersAKept;i++)
				{			    	
			    	ResultingList1.addElement(new ValueDescriptor("UA_"+vuaList[i].getTitle()+i,
							vuaList[i].getTitle(),
							"com/ibm/iseries/appadmin/images/IndUser.gif"));			    	
				}
			    
	            // add the selected items
			    for (j=0;j<userTreeSelection.length;j++) 
	    		{
			    	ResultingList1.addElement(new ValueDescriptor("UA_"+userTreeSelection[j].getTitle()+i,
							userTreeSelection[j].getTitle(),
							"com/ibm/iseries/appadmin/images/IndUser.gif"));
		           i++;
	    		}
			    
			    // Empty the list and re-build
			    m_vdUsersAdministeredList = new ValueDescriptor[ResultingList1.size()];
			    ResultingList1.copyInto(m_vdUsersAdministeredList);
	            
	            sortIdArray(m_vdUsersAdministeredList);			    
			}
			catch (Exception e)
			{
				CommonFunctions.logInfo("EXCEPTION building selected items list");
			}
		    
		}
		else
		{
		    
			ValueDescriptor[] vuNAList = m_vdUsersNotAdministeredList;
			int usersNAKept = vuNAList.length;
			
			Vector ResultingList = new Vector();
			try
			{
               // first add the existing list
			    for (i = 0; i < usersNAKept;i++)
				{
                   ResultingList.addElement(new ValueDescriptor("UNA_"+vuNAList[i].getTitle()+i,
							vuNAList[i].getTitle(),
							"com/ibm/iseries/appadmin/images/IndUser.gif"));
				}
			    for (j=0;j<userTreeSelection.length;j++) 
	    		{				    
                   ResultingList.addElement(new ValueDescriptor("UNA_"+userTreeSelection[j].getTitle()+i,
							userTreeSelection[j].getTitle(),
							"com/ibm/iseries/appadmin/images/IndUser.gif"));
		           i++;
	    		}
			    	// Empty the list and re-build
			    	m_vdUsersNotAdministeredList = new ValueDescriptor[ResultingList.size()];
			    	ResultingList.copyInto(m_vdUsersNotAdministeredList);
	            
			    	sortIdArray(m_vdUsersNotAdministeredList);			    
			}
			catch (Exception e)
			{
				CommonFunctions.logInfo("EXCEPTION building selected items list");
			}
		}
	}


    /**
     * Wraps the properties bean's administered names as descriptors in that bean's order, with IDs
     * of "UA_" plus name plus index, e.g. "UA_AMY0"; load sorts the result afterwards.
     */
    public ValueDescriptor[] getUsersAdministered(){

        int i = 0;

        String[] usersAResults = null;
        ValueDescriptor[] vuaList = null;
        
        usersAResults = m_spBean.getUsersAdministered();
        vuaList = new ValueDescriptor[usersAResults.length];

        for (i = 0 ; i < usersAResults.length ; i++) 
        {
            vuaList[i] = new ValueDescriptor("UA_"+usersAResults[i]+i,
            		usersAResults[i],
					"com/ibm/iseries/appadmin/images/IndUser.gif");
        }
        return (vuaList);
    }

    /**
     * Same as getUsersAdministered for the non-administered names, with the "UNA_" prefix.
     */
    public ValueDescriptor[] getUsersNotAdministered(){

        int i = 0;

        String[] usersNAResults = null; 
        ValueDescriptor[] vuNAList = null;

        usersNAResults = m_spBean.getUsersNotAdministered();
        vuNAList = new ValueDescriptor[usersNAResults.length];

        for (i = 0 ; i < usersNAResults.length ; i++) 
        {
            vuNAList[i] = new ValueDescriptor("UNA_"+usersNAResults[i]+i,
            		usersNAResults[i],
    				"com/ibm/iseries/appadmin/images/IndUser.gif");
        }
        return (vuNAList);
    }
    
    /**
     * Sorts in place by title using String.compareTo, which is case-sensitive, so "Zed" sorts
     * before "amy".
     */
    private void sortIdArray(ValueDescriptor[] vdArray){
	// sort by title
	    Arrays.sort(vdArray,new Comparator()
	    {
		    public int compare(Object o1, Object o2)
		    {
		    	return (((ValueDescriptor)o1).getTitle().compareTo(((ValueDescriptor)o2).getTitle()));
		    }	  
	    });
	}
    
    /**
     * Returns the titles in array order; save relies on this to write the lists in their sorted
     * order.
     */
    public String[] IDtoStringArray(ValueDescriptor[] vdArray){
    	
    	int size = vdArray.length;
    	String[] sTitle = new String[size];
        for (int i = 0; i < size ;i++)
        {
        	sTitle[i] = vdArray[i].getTitle();
        }//end for
    	return sTitle;
    }

	public AS400 getSystem() {
		return m_server;
	}
	public void setSystem(AS400 server) {
		m_server = server;
	}

	/**
	 * The UserTaskManager is used by every selection setter and the remove path, so it has to be
	 * set before the panel delivers any selection.
	 */
	public UserTaskManager getUTM() {
		return m_utm;
	}
	public void setUTM(UserTaskManager UTM) {
		m_utm = UTM;
	}
	/**
	 * Accessors for the root category expand flags that getUserTreeChildren and VerifyNodeSelected
	 * also update.
	 */
	public boolean isAllUsers() {
		return ExAllUsers;
	}
	
	public void setAllUsers(boolean allUsers) {
		ExAllUsers = allUsers;
	}
	
	public boolean isGroups() {
		return ExGroups;
	}
	public void setGroups(boolean groups) {
		ExGroups = groups;
	}
	public boolean isUsersNotInGroup() {
		return ExUsersNotInGroup;
	}
	public void setUsersNotInGroup(boolean usersNotInGroup) {
		ExUsersNotInGroup = usersNotInGroup;
	}
	
	private static String getCopyright() { return "(C)Copyright Example Corp. 1999, 2007"; }

}
