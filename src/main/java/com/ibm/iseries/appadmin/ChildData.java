package com.ibm.iseries.appadmin;

import com.ibm.ui.framework.ActionDescriptor;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.ValueDescriptor;

/**
 * This class represents one app (child node) included in the tree panel. It
 * holds the function ID, name, product, group, description, image, item
 * descriptors, popup menu, access lists and whether the node is a leaf.
 */
public class ChildData {

	private String m_FunctionID;

	private String m_nameFunction;

	private String m_nodeProduct;

	private String m_nodeGroup;

	private int m_nodeType;

	private String m_nodeDescription;

	private String m_nodeImage;

	/**
	 * Starts as an empty array, so retrieveIds returns a zero-length array rather than null until
	 * a createIds method or setIds replaces it.
	 */
	private ItemDescriptor[] m_ids = new ItemDescriptor[0];

	/**
	 * All six access lists start as empty arrays, so their getters return a zero-length array
	 * rather than null until a setter runs. The setters store the caller's array itself, so later
	 * changes to that array show through here.
	 */
	private ValueDescriptor[] m_DeniedItems = new ValueDescriptor[0];

	private ValueDescriptor[] m_AllowedItems = new ValueDescriptor[0];

	private ValueDescriptor[] m_RemovedItems = new ValueDescriptor[0];

	/**
	 * The Old lists are held apart from the current ones, and nothing in this class copies one set
	 * into the other; callers keep them in step.
	 */
	private ValueDescriptor[] m_OldDeniedItems = new ValueDescriptor[0];

	private ValueDescriptor[] m_OldAllowedItems = new ValueDescriptor[0];

	private ValueDescriptor[] m_OldRemovedItems = new ValueDescriptor[0];

	/**
	 * Package-private, so classes in this package can reach it directly as well as through
	 * getPopMenu and setPopMenu. Starts as a fresh ActionDescriptor, not null.
	 */
	ActionDescriptor m_PopMenu = new ActionDescriptor();

	/**
	 * A node counts as a non-leaf until setLeaf(true) is called.
	 */
	private boolean m_Leaf = false;

	/**
	 * Contructs a ChildData node with the specified ID.
	 * 
	 * @param aFunctionID
	 *            The Function ID.
	 */
	public ChildData(String aFunctionID) {
		// Only the ID is set here. Name, product, group, description and image stay null and the
		// node type stays 0 until their setters run.
		setFunctionID(aFunctionID);

	}

	/**
	 * Sets the function ID of this node.
	 */
	public void setFunctionID(String aFunctionID) {
		m_FunctionID = aFunctionID;
	}

	/**
	 * Sets the Function name of this node that is displayed.
	 */
	public void setNameFunction(String aNameFunction) {
		m_nameFunction = aNameFunction;
	}

	/**
	 * Gets the node product ID
	 */
	public String getNodeProduct() {
		return m_nodeProduct;
	}

	/**
	 * Sets the node product ID
	 */
	public void setNodeProduct(String aPrdID) {
		m_nodeProduct = aPrdID;
	}

	/**
	 * Gets the node group
	 */
	public String getNodeGroup() {
		return m_nodeGroup;
	}

	/**
	 * Sets the node group
	 */
	public void setNodeGroup(String aGroupID) {
		m_nodeGroup = aGroupID;
	}

	/**
	 * Gets the node type.
	 */
	public int getNodeType() {
		return m_nodeType;
	}

	/**
	 * Set the node type.
	 */
	public void setNodeType(int aNodeType) {
		m_nodeType = aNodeType;
	}

	/**
	 * Gets the node description
	 */
	public String getNodeDescription() {
		return m_nodeDescription;
	}

	/**
	 * Sets the node description
	 */
	public void setNodeDescription(String aNodeDescrip) {
		m_nodeDescription = aNodeDescrip;
	}

	/**
	 * Gets the node function ID.
	 */
	public String getFunctionID() {
		return m_FunctionID;
	}

	/**
	 * Gets the node name.
	 */
	public String getNameFunction() {
		return m_nameFunction;
	}

	/**
	 * Sets the node Image.
	 */
	public void setNodeImage(String nodeImage) {
		m_nodeImage = nodeImage;
	}

	/**
	 * Gets the node Image.
	 */
	public String getNodeImage() {
		return m_nodeImage;
	}

	/**
	 * Creates the ItemDescriptor[] of three items, each holding a flag as an
	 * upper case string.
	 * 
	 * @param aFirstName
	 *            The name of the first item descriptor
	 * @param aSecondName
	 *            The name of the second item descriptor
	 * @param aThirdName
	 *            The name of the third item descriptor
	 * @param aFirstFlag
	 *            The flag of the first item descriptor
	 * @param aSecondFlag
	 *            The flag of the second item descriptor
	 * @param aThirdFlag
	 *            The flag of the third item descriptor
	 */
	public void createIds(String aFirstName, String aSecondName, String aThirdName, boolean aFirstFlag, boolean aSecondFlag,
			boolean aThirdFlag) {
		// Each createIds method replaces the whole array, so any item descriptors set before are
		// dropped. Flags are stored as "TRUE" or "FALSE": Boolean.toString(true) gives "true",
		// which upper-cases to "TRUE".
		m_ids = new ItemDescriptor[3];
		m_ids[0] = new ItemDescriptor(aFirstName, Boolean.toString(aFirstFlag).toUpperCase());
		// Every descriptor built by this class gets setNotifyComplete(true). Keep that on any item
		// added here so all items act alike.
		m_ids[0].setNotifyComplete(true);
		m_ids[1] = new ItemDescriptor(aSecondName, Boolean.toString(aSecondFlag).toUpperCase());
		m_ids[1].setNotifyComplete(true);
		m_ids[2] = new ItemDescriptor(aThirdName, Boolean.toString(aThirdFlag).toUpperCase());
		m_ids[2].setNotifyComplete(true);

	}

	/**
	 * Creates the ItemDescriptor[] of two items: a flag and a date/time.
	 * 
	 * @param aFlagName
	 *            The name of the flag item descriptor
	 * @param aDateTimeName
	 *            The name of the date/time item descriptor
	 * @param aFlag
	 *            The flag used to build the first item descriptor
	 * @param aDateTime
	 *            The value of the second item descriptor
	 */
	public void createIds(String aFlagName, String aDateTimeName, boolean aFlag, String aDateTime) {
		// The date/time value is stored exactly as passed. No formatting or parsing is done here.
		m_ids = new ItemDescriptor[2];
		m_ids[0] = new ItemDescriptor(aFlagName, Boolean.toString(aFlag).toUpperCase());
		m_ids[0].setNotifyComplete(true);
		m_ids[1] = new ItemDescriptor(aDateTimeName, aDateTime);
		m_ids[1].setNotifyComplete(true);
	}

	/**
	 * Sets the ItemDescriptor[] of this node.
	 * 
	 * @param aIDs
	 *            the ItemDescriptor array to set.
	 */
	public void setIds(ItemDescriptor[] aIDs) {
		// Stores the caller's array, not a copy. Passing null makes retrieveIds return null.
		m_ids = aIDs;
	}

	/**
	 * Retrieves the ItemDescriptor[] of this node.
	 * 
	 * @return m_ids
	 */
	public ItemDescriptor[] retrieveIds() {
		return m_ids;
	}

	/**
	 * Creates the ItemDescriptor[] of two items, each named by its value
	 * followed by the given index.
	 * 
	 * @param aFirstValue
	 *            The value of the first item descriptor
	 * @param aSecondValue
	 *            The value of the second item descriptor
	 * @param aIndex
	 *            The index appended to the item names
	 */
	public void createUGIds(String aFirstValue, String aSecondValue, int aIndex) {
		m_ids = new ItemDescriptor[2];
		// Each name is the value with the index appended. For example, value "USR" and index 3
		// give the name "USR3" with the value "USR". Names stay distinct only while the value and
		// index pairs differ.
		m_ids[0] = new ItemDescriptor(aFirstValue + aIndex, aFirstValue);
		m_ids[0].setNotifyComplete(true);
		m_ids[1] = new ItemDescriptor(aSecondValue + aIndex, aSecondValue);
		m_ids[1].setNotifyComplete(true);

	}

	/**
	 * m_PopMenu is a ActionDescriptor that contains the PopupMenu that
	 * appears when the right mouse button is clicked
	 * 
	 * @param aPopMenu
	 *            the ActionDescriptor to set
	 */
	public void setPopMenu(ActionDescriptor aPopMenu) {
		m_PopMenu = aPopMenu;
	}

	public ActionDescriptor getPopMenu() {
		return m_PopMenu;
	}

	/**
	 * Set the m_DeniedItems array.
	 * 
	 * @param aValues
	 *            the ValueDescriptor array to set
	 */
	public void setDeniedItems(ValueDescriptor[] aValues) {
		m_DeniedItems = aValues;
	}

	/**
	 * Set the m_OldDeniedItems array.
	 * 
	 * @param aOldValues
	 *            the ValueDescriptor array to set
	 */
	public void setOldDeniedItems(ValueDescriptor[] aOldValues) {
		m_OldDeniedItems = aOldValues;
	}

	/**
	 * Gets the m_OldDeniedItems array
	 * 
	 * @return ValueDescriptor
	 */
	public ValueDescriptor[] getOldDeniedItems() {
		return m_OldDeniedItems;
	}

	/**
	 * Gets the m_DeniedItems array
	 * 
	 * @return ValueDescriptor
	 */
	public ValueDescriptor[] getDeniedItems() {
		return m_DeniedItems;
	}

	/**
	 * Set the m_AllowedItems array.
	 * 
	 * @param aValues
	 *            the ValueDescriptor array to set
	 */
	public void setAllowedItems(ValueDescriptor[] aValues) {
		m_AllowedItems = aValues;
	}

	/**
	 * Gets the m_AllowedItems array
	 * 
	 * @return ValueDescriptor
	 */
	public ValueDescriptor[] getAllowedItems() {
		return m_AllowedItems;
	}

	/**
	 * Set the m_OldAllowedItems array.
	 * 
	 * @param aOldValues
	 *            the ValueDescriptor array to set
	 */
	public void setOldAllowedItems(ValueDescriptor[] aOldValues) {
		m_OldAllowedItems = aOldValues;
	}

	/**
	 * Gets the m_OldAllowedItems array
	 * 
	 * @return ValueDescriptor
	 */
	public ValueDescriptor[] getOldAllowedItems() {
		return m_OldAllowedItems;
	}

	/**
	 * Set the m_RemovedItems array.
	 * 
	 * @param aValues
	 *            the ValueDescriptor array to set
	 */
	public void setRemovedItems(ValueDescriptor[] aValues) {
		m_RemovedItems = aValues;
	}

	/**
	 * Gets the m_RemovedItems array
	 * 
	 * @return ValueDescriptor
	 */
	public ValueDescriptor[] getRemovedItems() {
		return m_RemovedItems;
	}

	/**
	 * Set the m_OldRemovedItems array.
	 * 
	 * @param aOldValues
	 *            the ValueDescriptor array to set
	 */
	public void setOldRemovedItems(ValueDescriptor[] aOldValues) {
		m_OldRemovedItems = aOldValues;
	}

	/**
	 * Gets the m_OldRemovedItems array
	 * 
	 * @return ValueDescriptor
	 */
	public ValueDescriptor[] getOldRemovedItems() {
		return m_OldRemovedItems;
	}

	/**
	 * m_Leaf is a boolean that represents if the node is a leaf in the tree.
	 * 
	 * @param aLeaf
	 *            the boolean to set
	 */
	public void setLeaf(boolean aLeaf) {
		m_Leaf = aLeaf;
	}

	/**
	 * Determines whether or not this node is a leaf.
	 * 
	 * @return boolean true to show as leaf
	 */
	public boolean isLeaf() {
		return m_Leaf;
	}

	/*
	 * Returns the copyright string.
	 */
	@SuppressWarnings("unused")
	private static String getCopyright() {
		return "(C)Copyright IBM Corp. 1999, 2007";
	}

}// ChildData
