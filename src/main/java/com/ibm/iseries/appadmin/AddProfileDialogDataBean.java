package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Trace;
import com.ibm.as400.access.User;
import com.ibm.as400.access.UserList;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.NodeDescriptor;

import java.util.Enumeration;
import java.util.Vector;

/*
 * Class name: AddProfileDialogDataBean
 * 
 * Purpose code area: The purpose of this code area is to implement the
 * DataBean interface for the AddProfileDialog. Fields: username The purpose of
 * this field is to represent the user name entered in the dialog.
 */
public class AddProfileDialogDataBean implements DataBean
{

	private AS400 m_AS400_Object = null;

	public String[] userListNotInGroup;

	public String[] userListGroups;

	public String[] userListAllUsers;

	public String[] existingUsers;

	public String[] existingGroups;

	/**
	 * The property that takes the value as *ALL users or *ALL GROUPs or
	 * <Group_name>
	 */
	private String m_sownerList;

	private String m_suserName;

	/**
	 * A reference to the application settings data bean to properly refresh the
	 * application settings tree
	 */
	private AppAdminSettingsDataBean m_appBean = null;

	private String[] namesarray = new String[] { "ADD_BUTTON" };

	private boolean defaultUserExists = false;

	private boolean m_groupExists = false;

	private boolean m_userExists = false;

	private ICciContext m_cciContext;

	private NodeDescriptor[] m_ndownerList;

	private NodeDescriptor[] m_ndownerListSelection;

	private String sUsers;

	private String sGroups;

	private String sUsersNotInGroup;

	private String sDlfUser;

	/**
	 * Constructor
	 */
	public AddProfileDialogDataBean(AppAdminSettingsDataBean appBean,
			ICciContext cciContext)
	{
		if (Trace.isTraceOn() && Trace.isTraceInformationOn())
			Trace.log(Trace.INFORMATION,
					"Entered  AddProfileDialogDataBean().");

		this.m_appBean = appBean;
		this.m_cciContext = cciContext;

		sUsers = AppAdminLoader.getString("IDS_ALL_USERS",
				"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
		sGroups = AppAdminLoader.getString("IDS_ALL_GROUPS",
				"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
		sUsersNotInGroup = AppAdminLoader.getString(
				"IDS_NONGROUP_USERS", "com.ibm.iseries.appadmin.NwAppAdminMRI",
				m_cciContext);
		sDlfUser = AppAdminLoader.getString("DefaultUser",
				"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);

		// m_appBean must be assigned before these two calls, because both read from it.
		loadASObject();
		constructExistingUGVectors();
	}

	/**
	 * Gets user and groups that are defined in tree node of appadmin
	 */
	private void constructExistingUGVectors()
	{
		// Snapshot of the profiles already in the tree, taken once here. getUserIDArray filters
		// against these arrays, so they must be set before load() runs.
		existingUsers =
			m_appBean.getUsersInTree();
		existingGroups =
			m_appBean.getGroupsInTree();
	}

	/**
	 * Return all the users in the group selected. If its a group to be fetched.
	 */
	public NodeDescriptor[] getownerListChildren()
	{

		// A null parent means the root of the tree, so the category nodes are returned. Any other
		// parent is either one of the category labels or a group node id.
		if (m_sownerList == null)
		{
			NodeDescriptor[] dr;
			// The default-user entry is offered only while no default user exists. It is a leaf,
			// so it cannot be expanded.
			if (m_appBean.getDoesDefaultUserExist() == false)
			{
				dr =
					new NodeDescriptor[] {
							new NodeDescriptor("#" + sDlfUser + "$", sDlfUser,
									"com/ibm/iseries/appadmin/images/IndUser.gif",
									"com/ibm/iseries/appadmin/images/IndUser.gif"),
							new NodeDescriptor(sUsers, sUsers,
									"com/ibm/iseries/appadmin/images/NonGroup.gif",
									"com/ibm/iseries/appadmin/images/NonGroup.gif"),
							new NodeDescriptor(sGroups, sGroups,
									"com/ibm/iseries/appadmin/images/grpnew.gif",
									"com/ibm/iseries/appadmin/images/grpnew.gif"),
							new NodeDescriptor(sUsersNotInGroup, sUsersNotInGroup,
									"com/ibm/iseries/appadmin/images/Grpimg.gif",
									"com/ibm/iseries/appadmin/images/Grpimg.gif") };
				dr[0].setLeaf(true);
			}
			else
			{
				dr =
					new NodeDescriptor[] {

							new NodeDescriptor(sUsers, sUsers,
									"com/ibm/iseries/appadmin/images/NonGroup.gif",
									"com/ibm/iseries/appadmin/images/NonGroup.gif"),
							new NodeDescriptor(sGroups, sGroups,
									"com/ibm/iseries/appadmin/images/grpnew.gif",
									"com/ibm/iseries/appadmin/images/grpnew.gif"),
							new NodeDescriptor(sUsersNotInGroup, sUsersNotInGroup,
									"com/ibm/iseries/appadmin/images/Grpimg.gif",
									"com/ibm/iseries/appadmin/images/Grpimg.gif") };
			}
			return dr;
		}
		else
		{
			NodeDescriptor[] ndList = null;
			// Category parents are matched case-insensitively against the same localized labels
			// used to build the root nodes.
			if (m_sownerList.equalsIgnoreCase(sUsers))
			{
				ndList = new NodeDescriptor[0];
				// A null list means the load has not run or has failed, so the category shows no
				// children.
				if (userListAllUsers == null)
				{
					return ndList;
				}
				else
				{
					ndList = new NodeDescriptor[userListAllUsers.length];
				}

				for (int i = 0; i < ndList.length; i++)
				{
					// Ids take the form label#name$1, so label L with user JOE gives "L#JOE$1".
					// Users are tagged 1 and groups 2.
					ndList[i] =
						new NodeDescriptor(sUsers + "#" + userListAllUsers[i]
								+ "$" + new Integer(1).toString(),
								userListAllUsers[i],
								"com/ibm/iseries/appadmin/images/IndUser.gif",
								"com/ibm/iseries/appadmin/images/IndUser.gif");
					ndList[i].setLeaf(true);
				}
			}
			else if (m_sownerList.equalsIgnoreCase(sGroups))
			{
				ndList = new NodeDescriptor[0];
				if (userListGroups == null)
				{
					return ndList;
				}
				else
				{
					ndList = new NodeDescriptor[userListGroups.length];
				}

				for (int i = 0; i < ndList.length; i++)
				{
					// Group ids carry no label prefix, so group DEPT gives "#DEPT$2". Groups are
					// not leaves, so expanding one calls back here with that id, and the final
					// branch handles it.
					ndList[i] =
						new NodeDescriptor("#" + userListGroups[i] + "$"
								+ new Integer(2).toString(), userListGroups[i],
								"com/ibm/iseries/appadmin/images/Group.gif",
								"com/ibm/iseries/appadmin/images/Group.gif");
					ndList[i].setLeaf(false);
				}
			}
			else if (m_sownerList.equalsIgnoreCase(sUsersNotInGroup))
			{
				ndList = new NodeDescriptor[0];

				if (userListNotInGroup == null)
				{
					return ndList;
				}
				else
				{
					ndList = new NodeDescriptor[userListNotInGroup.length];
				}

				for (int i = 0; i < ndList.length; i++)
				{
					ndList[i] =
						new NodeDescriptor(sUsersNotInGroup + "#"
								+ userListNotInGroup[i] + "$"
								+ new Integer(1).toString(),
								userListNotInGroup[i],
								"com/ibm/iseries/appadmin/images/IndUser.gif",
								"com/ibm/iseries/appadmin/images/IndUser.gif");
					ndList[i].setLeaf(true);
				}
			}
			else
			{
				// The group name runs from after the first '#' to the first '$', so "#DEPT$2"
				// gives substring(1, 5) = "DEPT".
				int startIndx =
					m_sownerList.indexOf("#");
				int endindx =
					m_sownerList.indexOf("$");
				String sGroupName =
					m_sownerList.substring(startIndx + 1, endindx);

				String[] list =
					CommonFunctions.getUsersInGroup(m_AS400_Object, sGroupName);
				ndList = new NodeDescriptor[list.length];
				for (int i = 0; i < list.length; i++)
				{
					ndList[i] =
						new NodeDescriptor("UserInGroup_" + sGroupName + "#"
								+ list[i] + "$" + new Integer(1).toString(),
								list[i],
								"com/ibm/iseries/appadmin/images/IndUser.gif",
								"com/ibm/iseries/appadmin/images/IndUser.gif");
					ndList[i].setLeaf(true);
				}
			}
			return ndList;
		}
	}

	public void setownerListSelection(NodeDescriptor[] arg)
	{
		m_ndownerListSelection =
			arg;
	}

	public NodeDescriptor[] getownerListSelection()
	{
		return m_ndownerListSelection;
	}

	public void setownerListTreeParent(String arg)
	{
		m_sownerList =
			arg;
	}

	/**
	 * Returns the property - user name
	 */
	public String getuserName()
	{
		return m_suserName;
	}

	/**
	 * Sets the property - user name
	 */
	public void setuserName(String content)
	{
		m_suserName =
			content;
	}

	/**
	 * Gets the AS400 object.
	 */
	public AS400 getAS400()
	{
		return m_AS400_Object;
	}

	public Capabilities getCapabilities()
	{
		return null;
	}

	public void verifyChanges()
	{
	}

	public void save()
	{
	}

	// The reason for making these functions is to chec whether a user has
	// entered a "valid" value for
	// the user or group name

	public boolean isValidName(String userGroupName)
	{
		// empty or null strings are not valid
		if (userGroupName == null)
		{
			return false;
		}

		if (userGroupName.trim().length() == 0)
		{
			return false;
		}

		// can add
		return true;
	}

	/**
	 * Checks if the name in the editfield already exists in this tree
	 * 
	 */
	public boolean isTypedNameAdministered(String userGroupName)
	{
		boolean isUser = false;
		// Names are matched case-insensitively. Groups are searched only when no user matched.
		for (int i = 0; i < existingUsers.length; i++)
		{
			if (existingUsers[i].equalsIgnoreCase(userGroupName))
			{
				isUser =
					true;
				break;
			}
		}

		boolean isGroup = false;
		if (isUser == false)
		{
			for (int i = 0; i < existingGroups.length; i++)
			{
				if (existingGroups[i].equalsIgnoreCase(userGroupName))
				{
					isGroup =
						true;
					break;
				}
			}
		}
		return (isUser | isGroup);
	}

	/**
	 * Checks if the entered user/group name exists in the server
	 * 
	 */
	public boolean isTypedNameValid(String userGroupName)
	{
		// As a side effect, this sets the flags returned by getUserExists and getGroupExists, so
		// call it before reading them. A null list counts as empty.
		m_userExists =
			false;
		for (int i = 0; userListAllUsers != null && i < userListAllUsers.length; i++)
		{
			if (userListAllUsers[i].equalsIgnoreCase(userGroupName))
			{
				m_userExists =
					true;
				break;
			}
		}

		m_groupExists =
			false;
		if (m_userExists == false)
		{
			for (int i = 0; userListGroups != null && i < userListGroups.length; i++)
			{
				if (userListGroups[i].equalsIgnoreCase(userGroupName))
				{
					m_groupExists =
						true;
					break;
				}
			}
		}

		// return if the name entered is a valid user or group name
		return !((m_userExists == false) && (m_groupExists == false));
	}

	public void load()
	{
		// Each loader fetches only while its list is null. A list that failed to load (null) is
		// fetched again on the next load().
		this.m_suserName = "";

		loadUsersNotInGroup();
		loadGroups();
		loadAllUsers();
	}

	public void loadASObject()
	{
		m_AS400_Object =
			m_appBean.getSystem();
	}

	/**
	 * Gets all the users not registered in a group.
	 * 
	 */
	public void loadUsersNotInGroup()
	{
		if (userListNotInGroup == null)
		{
			userListNotInGroup =
				getUserIDArray("*MEMBER", "*NOGROUP");
		}
	}

	/**
	 * Gets all the groups in a server.
	 * 
	 */
	public void loadGroups()
	{
		if (userListGroups == null)
		{
			userListGroups =
				getUserIDArray("*GROUP", "*NONE");
		}
	}

	/**
	 * Gets all the users in a server.
	 * 
	 */
	public void loadAllUsers()
	{
		if (userListAllUsers == null)
		{
			userListAllUsers =
				getUserIDArray("*USER", "*NONE");
		}
	}

	/**
	 * Gets the user IDs of the given profile type that are not yet in the tree.
	 * Returns null if the list cannot be retrieved.
	 */
	public String[] getUserIDArray(String profileType, String userGroupFilter)
	{
		Enumeration usersInServer = null;
		UserList ul = null;

		try
		{
			ul =
				new UserList(m_AS400_Object, profileType, userGroupFilter);
			ul.load();
			usersInServer =
				ul.getUsers();
			Vector v =
				new Vector(ul.getLength());

			while (usersInServer.hasMoreElements())
			{
				User u =
					(User) usersInServer.nextElement();
				v.addElement(u.getName());
			}

			// remove the profiles already present in the tree
			String[] ug = null;
			// *USER and *MEMBER results are trimmed by existingUsers and *GROUP results by
			// existingGroups. Any other type is returned unfiltered.
			if (profileType.equals("*USER")
					|| profileType.equals("*MEMBER"))
			{
				ug =
					existingUsers;
			}
			else if (profileType.equals("*GROUP"))
			{
				ug =
					existingGroups;
			}

			for (int i = 0; ug != null && i < ug.length; i++)
			{
				// This match uses exact, case-sensitive equals, unlike the case-insensitive checks
				// in isTypedNameAdministered and isTypedNameValid.
				if (v.indexOf(ug[i]) != -1)
				{
					v.remove(ug[i]);
				}
			}

			ul.close();
			// An empty result is a zero-length array. Null is returned only when an exception was
			// caught.
			return (String[]) v.toArray(new String[0]);

		}
		catch (Exception e)
		{
			if (Trace.isTraceOn() && Trace.isTraceErrorOn())
				Trace.log(Trace.ERROR,
						"AddProfileDialogDataBean.getUserIDArray: " + e);
			// The list is closed on the failure path too.
			if (ul != null)
				ul.close();
		}
		return null;
	}

	/**
	 * Returns true if the user entered is a existing user
	 * 
	 */
	public boolean getUserExists()
	{
		return m_userExists;
	}

	/**
	 * Returns true if the user entered is a existing group
	 * 
	 */
	public boolean getGroupExists()
	{
		return m_groupExists;
	}

	/**
	 * Converts any non quoted string to all upper.
	 * 
	 */
	public static String toUpperCaseForSystemObject(String name)
	{
		if (isQuoted(name))
		{
			return name;
		}
		return name.toUpperCase();
	}

	/**
	 * Converts any non quoted string to all lower.
	 * 
	 */
	public static String toLowerCaseForSystemObject(String name)
	{
		if (isQuoted(name))
		{
			return name;
		}
		return name.toLowerCase();
	}

	/**
	 * Determines if a string is quoted.
	 * 
	 */
	public static boolean isQuoted(String name)
	{
		// An empty name is not quoted. A single '"' counts as quoted, because its first and last
		// character are the same. A null name throws.
		if (name.length() == 0)
		{
			return false;
		}
		return name.charAt(0) == '"'
				&& name.charAt(name.length() - 1) == '"';
	}

	/**
	 * Replaces the first instance of %s within a string with a value.
	 * 
	 */
	public static String substitueValueInString(String aString, String value)
	{
		int index =
			aString.indexOf("%s");

		if (index == -1)
			return aString;

		// Only the first %s is replaced, and the value is upper-cased, so "Add %s?" with "joe"
		// gives "Add JOE?". A null value throws.
		return aString.substring(0, index) + value.toUpperCase()
					+ aString.substring(index + 2);
	}

	/**
	 * Returns a copyright statement that is suitable for inclusion in generated
	 * Java source code.
	 */
	private static String getCopyright()
	{
		return "(C)Copyright IBM Corp. 1999, 2007";
	}
}
