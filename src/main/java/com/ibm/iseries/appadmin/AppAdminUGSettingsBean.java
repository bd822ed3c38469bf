/*
 * Backs a settings panel that shows and edits the usage setting of each function for one target
 * user, in four sets of data: Ctrl (central tab, loaded only on an administrative system), Nav,
 * Clt and Hst. load reads the function records and that user's usage details for each set from the
 * system and merges them. GeneralFunctionInstance then builds the data tables and tree nodes that
 * the tree-table getters serve. The local tab reads one group of Lcl fields, which setStrAppLocal
 * points at the Nav, Clt or Hst objects, while m_tab chooses between central and local data.
 * RemovedCustomized marks the selected node and its descendants for reset, and save writes every
 * recorded change back through QSYCHFUI. setUTM and load must run before any panel callback,
 * because most callbacks use m_utm and the loaded tables.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.ActionDescriptor;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.ColumnDescriptor;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.TreeTableNodeDescriptor;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class AppAdminUGSettingsBean implements DataBean
{
	/**
	 * Nav set, built in load: merged function records, names of the elements that get completion
	 * listeners, a data table, a table of children arrays keyed by node name, nodes to disable or
	 * hide, all nodes, and the root nodes. The Clt, Hst and Ctrl groups below have the same shape.
	 */
	private Vector m_NavFunctionsIDv = new Vector();
	private Vector m_NavNodesColums = new Vector();
	private Hashtable m_NavDataHash;
	private Hashtable m_NavNodeHash;
	private Hashtable m_DisableNav = new Hashtable();
	private Hashtable m_NoShowNav = new Hashtable();
	private Hashtable m_NavAllNodes;
	private TreeTableNodeDescriptor m_NavROOTs[];
	
	private Vector m_CltFunctionsIDv = new Vector();
	private Vector m_CltNodesColums = new Vector();
	private Hashtable m_CltDataHash;
	private Hashtable m_CltNodeHash;
	private Hashtable m_DisableClt = new Hashtable();
	private Hashtable m_NoShowClt = new Hashtable();
	private Hashtable m_CltAllNodes;
	private TreeTableNodeDescriptor m_CltROOTs[] = new TreeTableNodeDescriptor[0];
	
	private Vector m_HstFunctionsIDv = new Vector();
	private Vector m_HstNodesColums = new Vector();
	private Hashtable m_HstDataHash;
	private Hashtable m_HstNodeHash;
	private Hashtable m_DisableHst = new Hashtable();
	private Hashtable m_NoShowHst = new Hashtable();
	private Hashtable m_HstAllNodes;
	private TreeTableNodeDescriptor m_HstROOTs[] = new TreeTableNodeDescriptor[0];
	
	/**
	 * Central tab state; the Ctrl tables stay null unless m_bAdminSys is true when load runs.
	 */
	private TreeTableNodeDescriptor m_ttndCentralSetTreeTableSelection[];
	private ColumnDescriptor m_cdCentralSetTreeTable[];
	private Vector m_CtrlFunctionsIDv = new Vector();
	private Vector m_CtrlNodesColums = new Vector();
	private Hashtable m_CtrlDataHash;
	private Hashtable m_CtrlNodeHash;
	private Hashtable m_DisableCtrl = new Hashtable();
	private Hashtable m_NoShowCtrl = new Hashtable();
	private Hashtable m_CtrlAllNodes;
	private TreeTableNodeDescriptor m_CtrlROOTs[] = new TreeTableNodeDescriptor[0];
	/**
	 * Combo value; when it equals STRING_NO, setStrUsrAdmin disables the central tree.
	 */
	private String m_sStrUsrAdmin;
	private ValueDescriptor m_vdStrUsrAdmin[];
	
	/**
	 * The Lcl tables are not separate copies: load and setStrAppLocal make them refer to the Nav,
	 * Clt or Hst objects, so edits made through them change that set.
	 */
	private TreeTableNodeDescriptor m_ttndLocalSetTreeTableSelection[];
	private ColumnDescriptor m_cdLocalSetTreeTable[];
	private Vector m_LclFunctionsIDv = new Vector();
	private Vector m_LclNodesColums = new Vector();
	private Hashtable m_LclDataHash;
	private Hashtable m_LclNodeHash;
	private Hashtable m_DisableLcl = new Hashtable();
	private Hashtable m_NoShowLcl = new Hashtable();
	private Hashtable m_LclAllNodes;
	private TreeTableNodeDescriptor m_LclROOTs[] = new TreeTableNodeDescriptor[0];
	private String m_sStrAppCentral;
	private ValueDescriptor m_vdStrAppCentral[];
	private String m_sStrAppLocal;
	private ValueDescriptor m_vdStrAppLocal[];
	
	private AS400 m_system;
	/**
	 * Decides whether load builds the central Ctrl set.
	 */
	private boolean m_bAdminSys = false;
	private UserTaskManager m_utm;
	/**
	 * m_sUser is the upper-cased target user, passed to every retrieval and to save; m_fUser is
	 * the user id of the AS400 connection.
	 */
	private String m_sUser;
	private String m_fUser;
	private ICciContext m_cciContext;
	/**
	 * Localized labels filled in by load; setStrAppLocal compares the combo value against
	 * LST_INAV, LST_CLIENT and LST_HOST.
	 */
	private String LST_INAV;
	private String LST_CLIENT;
	private String LST_HOST;
	private String COL_USRACCESS, COL_ACCESSFROM;
	private String DEFAULT;
	/**
	 * Son_ALLOBJAuth is true when the target user has ALLOBJ authority, and m_SECADMAuth when the
	 * connection user has SECADM. Column 0 and the node action become editable only when the
	 * second is true and the first is false.
	 */
	private boolean Son_ALLOBJAuth = false;
	private boolean m_SECADMAuth = false;
	/**
	 * Holds the changed entries keyed by function ID; save walks its values.
	 */
	private Hashtable m_ChgDataHash;
	
	public final static int CENTRAL = 2, LOCAL = 1;
	/**
	 * m_tab starts as LOCAL. m_op is 1, 2 or 3 for the Nav, Clt or Hst set, and RemovedCustomized
	 * uses it to write data back.
	 */
	private int m_tab = 1;
	private int m_op = 1;
	
	private String STRING_NO;
	private String sSystemName;
	
	/**
	 * Only updateColumns changes this, by adding the size of each list it visits, so it grows
	 * across every refresh of the tree.
	 */
	private int m_total ;
	/**
	 * Function IDs reset to default, mapped to a ChildData or an ArrayList. save sends usage '0'
	 * for any key found here, and load replaces the table.
	 */
	private Hashtable removing;
	
	/**
	 * Runs two authority checks: one for the connection's user, which sets m_SECADMAuth, and one
	 * for the target user, which sets Son_ALLOBJAuth. No usage data is read until load runs. user
	 * must be non-null, since it is upper-cased.
	 */
	public AppAdminUGSettingsBean(AS400 system, boolean bAdminSys, String user, ICciContext cciContext)
	{
		m_system = system;
		sSystemName = m_system.getSystemName();
		m_bAdminSys = bAdminSys;
		m_fUser = m_system.getUserId();
		GeneralFunctionInstance gfTest = new GeneralFunctionInstance(m_system,cciContext);
		gfTest.Check_UserAuthority(m_fUser);
		m_SECADMAuth = gfTest.isSECADMAuth();
		
		m_sUser = user.toUpperCase();
		gfTest = new GeneralFunctionInstance(m_system,cciContext);
		gfTest.Check_UserAuthority(m_sUser);
		Son_ALLOBJAuth = gfTest.isALLOBJAuth();
		
		m_cciContext = cciContext;
	}
	
	public ICciContext getContext()
	{
		return m_cciContext;
	}
	
	public boolean isWebConsole()
	{
		return CommonFunctions.isWebConsole(m_cciContext);
	}
	
	public ValueDescriptor[] getStrUsrAdminList()
	{
		return m_vdStrUsrAdmin;
	}
	
	/**
	 * The tree and access-control elements are enabled unless str equals the localized "No".
	 * STRING_NO is still null before load, so a call made then always enables them. m_utm must
	 * already be set.
	 */
	public void setStrUsrAdmin(String str)
			throws IllegalUserDataException
	{
		if (str.equals(STRING_NO)) 
		{
			m_utm.setEnabled("UG_CENTRAL_SETTINGS_PANEL.TreeCentral", false);
			m_utm.setEnabled("UG_CENTRAL_SETTINGS_PANEL.StrAccessCtl", false);
		} 
		else 
		{
			m_utm.setEnabled("UG_CENTRAL_SETTINGS_PANEL.TreeCentral", true);
			m_utm.setEnabled("UG_CENTRAL_SETTINGS_PANEL.StrAccessCtl", true);
		}
		m_sStrUsrAdmin = str;
	}
	
	public String getStrUsrAdmin()
	{
		return m_sStrUsrAdmin;
	}
	
	public ColumnDescriptor[] getCentralSetTreeTableRowStructure()
	{
		return m_cdCentralSetTreeTable;
	}
	
	/**
	 * Only the first selected node decides whether its action is enabled; an empty selection is
	 * stored without changing any enablement.
	 */
	public void setCentralSetTreeTableSelection(TreeTableNodeDescriptor descriptors[])
	{
		if (descriptors.length != 0) EnableButtonsPopMenu(descriptors[0]); 
		m_ttndCentralSetTreeTableSelection = descriptors;	
	}
	
	/**
	 * Each read re-applies the disabled and hidden states from m_DisableCtrl and m_NoShowCtrl
	 * before it returns the stored selection.
	 */
	public TreeTableNodeDescriptor[] getCentralSetTreeTableSelection()
	{
		
		if (m_DisableCtrl.size()!=0)
			DisableOrHideNodes(m_DisableCtrl, true, "UG_CENTRAL_SETTINGS_PANEL.TreeCentral");
		if (m_NoShowCtrl.size()!=0)
			DisableOrHideNodes(m_NoShowCtrl, false, "UG_CENTRAL_SETTINGS_PANEL.TreeCentral");
		return m_ttndCentralSetTreeTableSelection;
	}
	
	public void setCentralSetTreeTable(TreeTableNodeDescriptor descriptor)
	{
		
	}
	
	/**
	 * A null descriptor asks for the roots, and a node name missing from m_CtrlNodeHash gives an
	 * empty array. Group nodes have column 0 recomputed on the way out.
	 */
	public TreeTableNodeDescriptor[] getCentralSetTreeTableChildren(TreeTableNodeDescriptor descriptor)
	{
		TreeTableNodeDescriptor returnDescriptor[] = new TreeTableNodeDescriptor[0];
		if (descriptor == null)
			returnDescriptor = m_CtrlROOTs;
		else if (m_CtrlNodeHash.containsKey(descriptor.getName()))
			returnDescriptor = (TreeTableNodeDescriptor[])m_CtrlNodeHash.get(descriptor.getName());
		
		return selectCheckboxesGroup(returnDescriptor);
	}

	public ColumnDescriptor[] getLocalSetTreeTableRowStructure()
	{
		return m_cdLocalSetTreeTable;
	}
	
	public void setLocalSetTreeTableSelection(TreeTableNodeDescriptor descriptors[])
	{
		if (descriptors.length != 0) EnableButtonsPopMenu(descriptors[0]);
		m_ttndLocalSetTreeTableSelection = descriptors;
		m_utm.refreshElement("UG_LOCAL_SETTINGS_PANEL");
	}
	
	/**
	 * Same as the central getter, using whichever set the Lcl fields currently point to.
	 */
	public TreeTableNodeDescriptor[] getLocalSetTreeTableSelection()
	{
		
		if (m_DisableLcl.size()!=0)
			DisableOrHideNodes(m_DisableLcl, true, "UG_LOCAL_SETTINGS_PANEL.TreeLocal");
		if (m_NoShowLcl.size()!=0)
			DisableOrHideNodes(m_NoShowLcl, false, "UG_LOCAL_SETTINGS_PANEL.TreeLocal");
		return m_ttndLocalSetTreeTableSelection;
	}
	
	public void setLocalSetTreeTable(TreeTableNodeDescriptor descriptor)
	{
		
	}
	
	/**
	 * Enables the node's first subaction only when the connection user has SECADM, the target user
	 * lacks ALLOBJ, and column 0 of the node is not "TRUE". For example, a node just reset by
	 * RemovedCustomized has column 0 set to "TRUE", so its action is disabled.
	 */
	public void EnableButtonsPopMenu(TreeTableNodeDescriptor descriptor)
	{
		ActionDescriptor action[] = descriptor.getAction().getSubactions();
		boolean disable = descriptor.getColumnData()[0].getTitle().equals("TRUE"); 
		if (m_SECADMAuth && !Son_ALLOBJAuth && !disable)
		 	m_utm.setEnabled(action[0].getName(), true);
		else m_utm.setEnabled(action[0].getName(), false);
	}
	public TreeTableNodeDescriptor[] getLocalSetTreeTableChildren(TreeTableNodeDescriptor descriptor)
	{
		TreeTableNodeDescriptor returnDescriptor[] = new TreeTableNodeDescriptor[0];
		if (descriptor == null)
			returnDescriptor = m_LclROOTs;
		else if (m_LclNodeHash.containsKey(descriptor.getName()))
			returnDescriptor = (TreeTableNodeDescriptor[])m_LclNodeHash.get(descriptor.getName());
		
		return selectCheckboxesGroup(returnDescriptor);
	}
	
	/**
	 * For every group node in the array, finds the data list stored under the node's name and
	 * derives a group key from its first ChildData. A group of "*NONE" becomes function ID +
	 * "*NONE" for type 1, or product + "*NONE" for other types. Example: type 1 with ID "F1" gives
	 * "F1*NONE". updateColumns then sets column 0 from that key. The nodes are changed in place,
	 * and a missing or empty list leaves a node as it was.
	 */
	public TreeTableNodeDescriptor[] selectCheckboxesGroup(TreeTableNodeDescriptor returnDescriptor[])
	{
		Hashtable h = null;
		if (m_tab == CENTRAL)
			h = m_CtrlDataHash;
		else if (m_tab == LOCAL)
			h = m_LclDataHash;
			
			for (int i=0;i<returnDescriptor.length;i++)
			{
				if (!returnDescriptor[i].isLeaf())
				{
					String sNodeGroup;
					ItemDescriptor idn[] = returnDescriptor[i].getColumnData();
					ArrayList al = (ArrayList)h.get(returnDescriptor[i].getName());
					try
					{
						ChildData cd = (ChildData) al.get(0);
	
						sNodeGroup = cd.getNodeGroup();
	
						if (cd.getNodeType() == 1 && sNodeGroup.equals("*NONE"))
							sNodeGroup = cd.getFunctionID() + sNodeGroup;
						else if (sNodeGroup.equals("*NONE"))
							sNodeGroup = cd.getNodeProduct() + sNodeGroup;
						
						idn = updateColumns(sNodeGroup, idn, h);
					
						returnDescriptor[i].setColumnData(idn);
					}
					catch (Exception e)
					{
						
					}
				}
			}
		
		return returnDescriptor;
	}
	
	/**
	 * Looks up the child list under stitle and recurses into every child that is not type 3, so
	 * sums are built from the bottom up. It then counts children whose column 0 reads "TRUE".
	 * idn[0] becomes "TRUE" when that count equals the list size or m_total, and "FALSE"
	 * otherwise. Example: 3 children, 2 of them "TRUE", gives "FALSE" unless m_total happens to be
	 * 2. A missing list gives size 0 and count 0, so the result is "TRUE".
	 */
	public ItemDescriptor[] updateColumns(String stitle, ItemDescriptor[] idn, Hashtable h)
	{

		try
		{
			ArrayList al = (ArrayList) h.get(stitle);
			int size=0;
			if (al != null)
				size = al.size();
			
			m_total += size ;
			int tr=0, tr2=0, tr3=0;
			for (int i=0;i < size;i++)
			{
				try
				{
					ChildData cd = (ChildData) al.get(i);
					
					String funID = cd.getFunctionID();
					if (cd.getNodeType() != 3)
					{
						ItemDescriptor idn2[] = updateColumns(funID, cd.retrieveIds(), h);
						cd.setIds(idn2);
					}
						
					// When a child fails, the catch skips the rest of that child's counts, but the
					// loop goes on.
					if (cd.retrieveIds()[0].getTitle().equals("TRUE")) tr++;
					if (cd.retrieveIds()[1].getTitle().equals("TRUE")) tr2++;
					if (cd.retrieveIds()[2].getTitle().equals("TRUE")) tr3++;
				}
				catch (Exception e)
				{
				}
			}
				
			if (tr==size || tr==m_total)	//All_TRUE:
				idn[0].setTitle("TRUE");
			else if ((tr>0 && tr<size) || (tr>0 && tr<m_total))	//Some_TRUE:
				idn[0].setTitle("FALSE");
			else if (tr==0)	//Others:
				idn[0].setTitle("FALSE");
		}
		catch (Exception e)
		{
			
		}
		return idn;
	}
	
	/**
	 * Treats every value in h as a node and, for each of its column items that m_utm knows, either
	 * disables it or hides it. An exception stops work on that node's remaining columns, and the
	 * loop moves on to the next node.
	 */
	public void DisableOrHideNodes(Hashtable h, boolean disable, String panelTree)
	{
		Enumeration e;
		try
		{
			e = h.elements();
			while (e.hasMoreElements())
			{
				TreeTableNodeDescriptor ttnd = (TreeTableNodeDescriptor)e.nextElement();
				
				ItemDescriptor idn[] = ttnd.getColumnData();
				for (int i=0;i<idn.length;i++)
				{
					try
					{
						if (m_utm.isValid(idn[i].getName()))
						{
							if (disable)
								m_utm.setEnabled(idn[i].getName(), false);
							else
								m_utm.setShown(idn[i].getName(), false);
						}
					}
					catch (Exception ex)
					{
						break;
					}			
				}	
			}
		}
		catch(Exception ex)
		{
			
		}
		
	}
	
	/**
	 * Registers a new AppAdminUGSettingsHandler for each element name in the set's column list.
	 * Requires load and setUTM to have run first. The three methods below do the same for their
	 * own sets.
	 */
	public void NotifyColumsNav()
	{
		for (int i=0;i<m_NavNodesColums.size();i++)
		{
			String elementName = (String) m_NavNodesColums.elementAt(i);
			m_utm.addTaskNotifyCompleteListener(new AppAdminUGSettingsHandler(), elementName);
		}
	}
	
	public void NotifyColumsClt()
	{
		for (int i=0;i<m_CltNodesColums.size();i++)
		{
			String elementName = (String) m_CltNodesColums.elementAt(i);
			m_utm.addTaskNotifyCompleteListener(new AppAdminUGSettingsHandler(), elementName);
		}
	}
	
	public void NotifyColumsCtrl()
	{
		for (int i=0;i<m_CtrlNodesColums.size();i++)
		{
			String elementName = (String) m_CtrlNodesColums.elementAt(i);
			m_utm.addTaskNotifyCompleteListener(new AppAdminUGSettingsHandler(), elementName);
		}
	}
	
	public void NotifyColumsHst()
	{
		for (int i=0;i<m_HstNodesColums.size();i++)
		{
			String elementName = (String) m_HstNodesColums.elementAt(i);
			m_utm.addTaskNotifyCompleteListener(new AppAdminUGSettingsHandler(), elementName);
		}
	}
	
	/**
	 * Resets the first selected node on the current tab to its default usage. Assumes at least one
	 * node is selected; with none, ttnd[0] throws.
	 */
	public void RemovedCustomized()
	{
		// Stores the panel's current values into the bean before the data tables are read.
		m_utm.storeAllElements();
		TreeTableNodeDescriptor ttnd[] = new TreeTableNodeDescriptor[0];	
		Hashtable h = new Hashtable();
		switch(m_tab)
		{
			case LOCAL:
				h = getLclDataHash();
				ttnd = getLocalSetTreeTableSelection();
				break;
			case CENTRAL:
				h = getCtrlDataHash();
				ttnd = getCentralSetTreeTableSelection();
				break;
		}

		
		// The node shows "TRUE" in column 0, and a leaf also shows the default label in column 1.
		String funID = ttnd[0].getName();
		ItemDescriptor idn[] = ttnd[0].getColumnData();
		idn[0].setTitle("TRUE");
		if (ttnd[0].isLeaf())
		{
			idn[1].setTitle(DEFAULT);
		}
		
		ChildData cd;
		
		ttnd[0].setColumnData(idn);
		ttnd[0].setExpandRequested(false);
		
		try
		{
			// A leaf's function ID maps to a ChildData. A group's maps to an ArrayList, so the
			// cast throws and the catch resets every descendant instead.
			cd = RemovingData((ChildData)h.get(funID),ttnd[0].isLeaf());
			removing.put(funID,cd);
		}
		catch (Exception ex)
		{
			ArrayList al = (ArrayList)h.get(funID);
			GettingAllChildDataToRemove(al,h);
		}
		
		// Copies everything in removing, including entries from earlier calls, into both the tab's
		// data table and m_ChgDataHash, so save sends them.
		Enumeration e  = removing.keys();
		
		
		while (e.hasMoreElements())
		{
			String temp = (String)e.nextElement();
			h.put(temp,removing.get(temp));
			m_ChgDataHash.put(temp,removing.get(temp));
		}
		// On the local tab, h is the object the Lcl field points to, so it is also written back to
		// the Nav, Clt or Hst field chosen by m_op. Resetting the selection then disables the
		// node's action, because column 0 now reads "TRUE".
		switch(m_tab)
		{
			case LOCAL:
				
				switch(m_op)
				{
					case 1:
						setNavDataHash(h);
						break;
					case 2:
						setCltDataHash(h);
						break;
					case 3:
						setHstDataHash(h);
						break;
					
				}
				setLclDataHash(h);
				setLocalSetTreeTableSelection(ttnd);
				m_utm.refreshElement("UG_LOCAL_SETTINGS_PANEL");
				break;
			case CENTRAL:
				setCtrlDataHash(h);
				setCentralSetTreeTableSelection(ttnd);
				m_utm.refreshElement("UG_CENTRAL_SETTINGS_PANEL");
				break;
				
		}
		
		

	}
	
	/**
	 * Changes cd in place and returns it: column 0 becomes "TRUE", and a leaf also gets the
	 * default label in column 1.
	 */
	private ChildData RemovingData(ChildData cd, boolean leaf)
	{
		ItemDescriptor items[] = cd.retrieveIds();
		items[0].setTitle("TRUE");
		
		if (leaf)
			items[1].setTitle(DEFAULT);
		
		cd.setIds(items);
		return cd;
	}
	
	/**
	 * Walks list a recursively and records every descendant in removing. Group values come back as
	 * lists keyed by group, and type 3 entries also come back as single ChildData objects keyed by
	 * function ID.
	 */
	private void GettingAllChildDataToRemove(ArrayList a,Hashtable hashData)
	{
		ChildData cd;
		ChildData cd2 = null;
		ArrayList children = null;
		ArrayList al = null;
		String funID="", group="";
		int nodeType=0;
		int size = 0;
		if (a != null)
			size = a.size();
		for (int i=0; i<size; i++)
		{
			al = new ArrayList();
			funID = ((ChildData)a.get(i)).getFunctionID();
			nodeType = ((ChildData)a.get(i)).getNodeType();
			group = ((ChildData)a.get(i)).getNodeGroup();
			boolean bleaf=true;
			
			// When the stored value is a list, the cast fails; the list element itself is then
			// reset, and its children are looked up under the derived parent key, which for type 2
			// is the function ID.
			try
			{
				cd = (ChildData) hashData.get(funID);
			}
			catch(Exception e)
			{
				cd = (ChildData)a.get(i);
				
				String pname = cd.getNodeGroup();
				
				if (cd.getNodeType() == 1  && pname.equals("*NONE"))
					pname = cd.getFunctionID() + pname;
				else if (pname.equals("*NONE"))
					pname = cd.getNodeProduct() + pname;
				
				if (cd.getNodeType() == 2)
					pname = cd.getFunctionID();
					
					
				children = (ArrayList) hashData.get(pname);
				bleaf = false;
			}
			// Uses the same "*NONE" key derivation as selectCheckboxesGroup.
			if (nodeType == 1 && group.equals("*NONE"))
				group = funID + group;
			else if (group.equals("*NONE"))
				group = ((ChildData)a.get(i)).getNodeProduct() + group;
			// A type 2 entry is recorded with an empty list, its children are walked, and it is
			// treated as a non-leaf.
			if (nodeType == 2)
			{
				removing.put(funID,new ArrayList());	
				GettingAllChildDataToRemove(children,hashData);
				bleaf=false;
			}
			// Reuses a list already stored under the group key, so siblings collect in one list.
			if (removing.containsKey(group))
			{
				al = (ArrayList)removing.get(group);
			}
			cd2 = RemovingData(cd,bleaf);
			
			// Type 1 is stored under its own ID with the sibling list, gets a fresh list under its
			// group key, and then has its children walked.
			if (nodeType == 1)
			{
				al.add(cd2);
				removing.put(funID,al);
				removing.put(group,new ArrayList());	
				
				GettingAllChildDataToRemove(children,hashData);
			}
			else
			{
				al.add(cd2);
				
				// For other types, the list is written back only if the group key already exists.
				if (removing.containsKey(group))
					removing.put(group,al);
				
				if (nodeType == 3)
					removing.put(cd2.getFunctionID(), cd2);
				
			}
		}
	}
	
	public Capabilities getCapabilities()
	{
		return null;
	}
	
	/**
	 * No validation takes place; every panel value is accepted.
	 */
	public void verifyChanges()
			throws IllegalUserDataException
	{
		
	}
	
	public ValueDescriptor[] getStrAppCentralList()
	{
		return m_vdStrAppCentral;
	}
	
	public void setStrAppCentral(String str)
			throws IllegalUserDataException
	{
		m_sStrAppCentral = str;
	}
	
	public String getStrAppCentral()
	{
		return m_sStrAppCentral;
	}
	
	public ValueDescriptor[] getStrAppLocalList()
	{
		return m_vdStrAppLocal;
	}
	
	/**
	 * A value matching one of the localized labels points every Lcl table at that set, sets m_op
	 * and refreshes the panel. Any other value is only stored.
	 */
	public void setStrAppLocal(String str)
			throws IllegalUserDataException
	{
		m_sStrAppLocal = str;

		if (m_sStrAppLocal.equals(LST_INAV))
		{
			m_LclFunctionsIDv = m_NavFunctionsIDv;
			m_LclDataHash = m_NavDataHash;
			m_LclNodeHash = m_NavNodeHash;
			m_LclROOTs = m_NavROOTs;
			m_DisableLcl = m_DisableNav;
			m_NoShowLcl = m_NoShowNav;
			m_LclNodesColums = m_NavNodesColums;
			m_op = 1;	
			m_utm.refreshAllElements();
		}
		else if (m_sStrAppLocal.equals(LST_CLIENT))
		{
			m_LclFunctionsIDv = m_CltFunctionsIDv;
			m_LclDataHash = m_CltDataHash;
			m_LclNodeHash = m_CltNodeHash;
			m_LclROOTs = m_CltROOTs;
			m_DisableLcl = m_DisableClt;
			m_NoShowLcl = m_NoShowClt;
			m_LclNodesColums = m_CltNodesColums;
			m_op = 2;	
			m_utm.refreshAllElements();
		}
		else if (m_sStrAppLocal.equals(LST_HOST))
		{
			// Choosing the Hst set first shows a warning that is formatted with the target user
			// and the system name.
			String msg = AppAdminLoader.getString("WARNING_APPADMIN_UGHOST", "com.ibm.iseries.appadmin.NwAppAdminMRI", getContext());
			String title = AppAdminLoader.getString("IDS_APP_ADMIN", "com.ibm.iseries.appadmin.NwAppAdminMRI", getContext());
			
			msg = MessageFormat.format(msg, new Object[] {m_sUser, sSystemName});	
			CommonFunctions.DisplayingMessageOK(m_utm, msg, title, 3, getContext());
			
			m_LclFunctionsIDv = m_HstFunctionsIDv;
			m_LclDataHash = m_HstDataHash;
			m_LclNodeHash = m_HstNodeHash;
			m_LclROOTs = m_HstROOTs;
			m_DisableLcl = m_DisableHst;
			m_NoShowLcl = m_NoShowHst;
			m_LclNodesColums = m_HstNodesColums;
			m_op = 3;
			m_utm.refreshAllElements();
		}		
		
	}
	
	public String getStrAppLocal()
	{
		return m_sStrAppLocal;
	}
	
	/**
	 * Labels are loaded first, because getColumnsTable formats COL_USRACCESS. Each set then
	 * follows the same steps: retrieve function info and user usage for a category code, merge
	 * them, build the data table and the tree, and read roots, column names, disable, hide and
	 * all-node tables from gf before it builds the next set.
	 */
	public void load()
	{
		
		// Starting with empty change and reset tables means a new load drops any unsaved reset
		// marks.
		m_ChgDataHash = new Hashtable();
		removing = new Hashtable();
		
		LST_INAV = AppAdminLoader.getString("IDS_INAV_NAME", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
		LST_CLIENT = AppAdminLoader.getString("IDS_CLIENT_NAME", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
		LST_HOST = AppAdminLoader.getString("IDS_HOST_NAME", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
		
		
		
		COL_USRACCESS = AppAdminLoader.getString("IDS_ADMIN_USER_USAGE_HEADING", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
		COL_ACCESSFROM = AppAdminLoader.getString("IDS_ADMIN_USAGE_DERIVED_HEADING", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
		STRING_NO = AppAdminLoader.getString("No", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
		DEFAULT = AppAdminLoader.getString("IDS_ADMIN_USAGE_DERIVED_DEFAULT", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
		
		
		String sCode;
		GeneralFunctionInstance gf = null;
		gf = new GeneralFunctionInstance(m_system,m_cciContext);
		
		
		// On a non-administrative system, the Ctrl tables stay null and m_CtrlROOTs stays an empty
		// array.
		if (m_bAdminSys) // ADMINISTRATIVE SYSTEM
		{
			m_sStrUsrAdmin = "";
			m_cdCentralSetTreeTable = getColumnsTable("CENTRAL");
			
			m_ttndCentralSetTreeTableSelection = new TreeTableNodeDescriptor[0];
			sCode = String.valueOf(QSYRTVFI.CENTRAL_NONOPNAV);
			QSYRTVFI rtvfi = new QSYRTVFI(m_system, QSYRTVFI.SELECTION_CATEGORY, sCode, true);
			rtvfi.LoadDatas();	
			QSYRTUFI rtufi = new QSYRTUFI(m_system, QSYRTUFI.USAGE_DETAIL, QSYRTUFI.SELECTION_CATEGORY, sCode, m_sUser);	
			rtufi.LoadDatas();
			m_CtrlFunctionsIDv = getUpdateUserData(rtvfi.getFunctionsIDv(),rtufi.getFunctionsIDv());
			m_CtrlDataHash = gf.buildApplicationDataHashUser(m_CtrlFunctionsIDv, m_sUser);
			m_CtrlNodeHash = gf.createTreeUser(m_CtrlDataHash, m_CtrlFunctionsIDv,sCode);
			m_CtrlROOTs = gf.getRoots();
			m_CtrlNodesColums = gf.getNotifyColums();
			m_DisableCtrl = gf.getDisableNodes();
			m_NoShowCtrl = gf.getNoShowNodes();
			m_CtrlAllNodes = gf.getAllNodes();	
		}
		
		// The local tab starts on the Nav set, so its Lcl fields point at the Nav objects.
		m_sStrAppLocal = LST_INAV;
		m_cdLocalSetTreeTable = getColumnsTable("LOCAL");
		m_ttndLocalSetTreeTableSelection = new TreeTableNodeDescriptor[0];
		sCode = String.valueOf(QSYRTVFI.CLIENT_OPNAV);	
		QSYRTVFI rtvfi1 = new QSYRTVFI(m_system, QSYRTVFI.SELECTION_CATEGORY, sCode, true);
		rtvfi1.LoadDatas();	
		QSYRTUFI rtufi1 = new QSYRTUFI(m_system, QSYRTUFI.USAGE_DETAIL, QSYRTUFI.SELECTION_CATEGORY, sCode, m_sUser);	
		rtufi1.LoadDatas();
		m_NavFunctionsIDv = getUpdateUserData(rtvfi1.getFunctionsIDv(),rtufi1.getFunctionsIDv());
		m_NavDataHash = gf.buildApplicationDataHashUser(m_NavFunctionsIDv, m_sUser);
		m_NavNodeHash = gf.createTreeUser(m_NavDataHash, m_NavFunctionsIDv,sCode);
		m_NavROOTs = gf.getRoots();
		m_NavNodesColums = gf.getNotifyColums();
		m_DisableNav = gf.getDisableNodes();
		m_NoShowNav = gf.getNoShowNodes();
		m_NavAllNodes = gf.getAllNodes();
		
		
		
		m_LclFunctionsIDv = m_NavFunctionsIDv;
		m_LclDataHash = m_NavDataHash;
		m_LclNodeHash = m_NavNodeHash;
		m_LclROOTs = m_NavROOTs;
		m_LclNodesColums = m_NavNodesColums;
		m_DisableLcl = m_DisableNav;
		m_NoShowLcl = m_NoShowNav;
		m_LclAllNodes = m_NavAllNodes;
		
		sCode = String.valueOf(QSYRTVFI.CLIENT_NONOPNAV);
		QSYRTVFI rtvfi2 = new QSYRTVFI(m_system, QSYRTVFI.SELECTION_CATEGORY, sCode, true);
		rtvfi2.LoadDatas();	
		QSYRTUFI rtufi2 = new QSYRTUFI(m_system, QSYRTUFI.USAGE_DETAIL, QSYRTUFI.SELECTION_CATEGORY, sCode, m_sUser);	
		rtufi2.LoadDatas();
		m_CltFunctionsIDv = getUpdateUserData(rtvfi2.getFunctionsIDv(),rtufi2.getFunctionsIDv());
		m_CltDataHash = gf.buildApplicationDataHashUser(m_CltFunctionsIDv, m_sUser);
		m_CltNodeHash = gf.createTreeUser(m_CltDataHash,m_CltFunctionsIDv,sCode);
		m_CltROOTs = gf.getRoots();
		m_CltNodesColums = gf.getNotifyColums();
		m_DisableClt = gf.getDisableNodes();
		m_NoShowClt = gf.getNoShowNodes();
		m_CltAllNodes = gf.getAllNodes();
		
		sCode = String.valueOf(QSYRTVFI.HOST);
		QSYRTVFI rtvfi3 = new QSYRTVFI(m_system, QSYRTVFI.SELECTION_CATEGORY, sCode, true);
		rtvfi3.LoadDatas();	
		QSYRTUFI rtufi3 = new QSYRTUFI(m_system, QSYRTUFI.USAGE_DETAIL, QSYRTUFI.SELECTION_CATEGORY, sCode, m_sUser);	
		rtufi3.LoadDatas();
		m_HstFunctionsIDv = getUpdateUserData(rtvfi3.getFunctionsIDv(),rtufi3.getFunctionsIDv());
		m_HstDataHash = gf.buildApplicationDataHashUser(m_HstFunctionsIDv, m_sUser);
		m_HstNodeHash = gf.createTreeUser(m_HstDataHash,m_HstFunctionsIDv,sCode);
		m_HstROOTs = gf.getRoots();
		m_HstNodesColums = gf.getNotifyColums();
		m_DisableHst = gf.getDisableNodes();
		m_NoShowHst = gf.getNoShowNodes();
		m_HstAllNodes = gf.getAllNodes();
	}
	
	/**
	 * Returns the vfi records in order, with usage fields copied into type 3 records from the
	 * matching ufi record, found by function ID. A null vector makes both sizes 0, so the result
	 * is empty.
	 */
	private Vector getUpdateUserData(Vector vfi, Vector ufi)
	{
		QSYRTUFIDataSave vfiData, ufiData;
		int sizeV=0, sizeU=0, sizeSave=0;
		
		Vector v = new Vector();
		
		try
		{
			 sizeV = vfi.size();
			 sizeU = ufi.size();
		}
		catch(Exception e)
		{	
			sizeV = 0;
			sizeU = 0;
		}
		
		for (int i = 0; i < sizeV; i++)
		{
			vfiData = (QSYRTUFIDataSave)vfi.get(i);
			ufiData = null;
			if (vfiData.getFunctionType() == 3)
			{
				// The search starts after the number of matches so far, so it finds matches only
				// when ufi lists them in the same order as vfi. Example: with vfi A, B and ufi B,
				// A, A matches at index 1, B is then searched from index 1 only, and B keeps its
				// own values.
				for (int j = sizeSave; j < sizeU; j++)
				{
					ufiData = (QSYRTUFIDataSave) ufi.get(j);
					if (vfiData.getFunctionID().equals(ufiData.getFunctionID()))
					{
						vfiData.setFunctionID(ufiData.getFunctionID());
						vfiData.setFunctionName(ufiData.getFunctionName());
						vfiData.setFunctionGroupID(ufiData.getFunctionGroupID());
						vfiData.setFunctionProductID(ufiData.getFunctionProductID());
						vfiData.setUsageIndicator(ufiData.getUsageIndicator());
						vfiData.setUsageIndicatorIgnoring(ufiData.getUsageIndicatorIgnoring());
						vfiData.setUsageIndicatorIgnoringSpecUsage(ufiData.getUsageIndicatorIgnoringSpecUsage());
						vfiData.setUsageSource(ufiData.getUsageSource());
						vfiData.setUsageSourceIgnoring(ufiData.getUsageSourceIgnoring());
						vfiData.setUsageSourceIgnoringSpecUsage(ufiData.getUsageSourceIgnoringSpecUsage());
						sizeSave++;
						break;
					}
				}
			}
			v.add(vfiData);	
		}
		return v;
	}
	
	/**
	 * Sends each changed entry to the system with one usage code: the reset code if its ID is in
	 * removing, else one chosen from column 0. Each entry is sent on its own, so one failure does
	 * not stop the rest.
	 */
	public void save()
	{
		int value;
		QSYCHFUI chfui = new QSYCHFUI(m_system);
		String str = null;
		
		Enumeration e = m_ChgDataHash.elements();
		while (e.hasMoreElements())
		{
			
			try
			{
				ChildData cd = (ChildData)e.nextElement();
				str = cd.getFunctionID();
				
				ItemDescriptor idn[] = cd.retrieveIds();
				if (removing.containsKey(str))
					value = 48; //'0'
				else if (idn[0].getTitle().equals("FALSE"))
					value = 49; //'1'
				else value = 50; //'2'
				
				// Only the part after the first "$" is sent; with no "$", indexOf gives -1 and the
				// whole ID is used. Example: "X$ABC" sends "ABC".
				chfui.FunctionUsageInformation(str.substring(str.indexOf("$")+1, str.length()), m_sUser, (char)value);
			}
			catch(Exception ex)
			{
				// The usage of this function was not changed: tell the user why.
				CommonFunctions.DisplayingMessageOK(m_utm, ex.getMessage(), AppAdminLoader.getString("ERROR_TITLE", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext), 1, m_cciContext);
			}
		}
	}
	
	
	/**
	 * Builds two columns whose IDs embed Dev; for example, "LOCAL" gives "USR_LOCAL_ACS" and
	 * "FROM_LOCAL_ACS". The first heading includes the target user and can be edited only under
	 * the same authority rule as EnableButtonsPopMenu; the second column is always read-only.
	 */
	public ColumnDescriptor[] getColumnsTable(String Dev)
	{
		ColumnDescriptor columns[] = new ColumnDescriptor[2];	
		String temp = MessageFormat.format(COL_USRACCESS, new Object[] { m_sUser });
		
		columns[0] = new ColumnDescriptor("USR_"+Dev+"_ACS", temp, false, 4);
		columns[0].setAlignment(2);
		columns[0].setAllowSorting(false);
		columns[0].setDefaultWidth(14);
		if (m_SECADMAuth && !Son_ALLOBJAuth)
			columns[0].setReadOnly(false);
		else
			columns[0].setReadOnly(true);
		columns[1] = new ColumnDescriptor("FROM_"+Dev+"_ACS", COL_ACCESSFROM, false, 0);
		columns[1].setAlignment(1);
		columns[1].setAllowSorting(false);
		columns[1].setDefaultWidth(15); 
		columns[1].setReadOnly(true);
		
		return columns;
	}
	
	public int getTabSelected()
	{
		return m_tab;
	}
	
	/**
	 * Any int is accepted, but only CENTRAL and LOCAL choose a data table elsewhere.
	 */
	public void setTabSelected(int n)
	{
		m_tab = n;
	}
	
	public int getSelected()
	{
		return m_op;
	}
	
	public String getUser()
	{
		return m_sUser;
	}
	
	/**
	 * Stored as given; unlike the constructor, this does not upper-case it.
	 */
	public void setUser(String s)
	{
		m_sUser = s;
	}
	
	/**
	 * These accessors hand out the live tables themselves, so changes made by callers reach save.
	 */
	public Hashtable getRemoving()
	{
		return removing;
	}
	
	public void setRemoving(Hashtable h)
	{
		removing = h;
	}
	
	public Hashtable getChgDataHash()
	{
		return m_ChgDataHash;
	}
	
	public void setChgDataHash(Hashtable h)
	{
		m_ChgDataHash = h;
	}
	
	public Hashtable getNavDataHash()
	{
		return m_NavDataHash;
	}
	
	/**
	 * Replacing a set's field here does not repoint the Lcl fields; only load and setStrAppLocal
	 * do that.
	 */
	public void setNavDataHash(Hashtable h)
	{
		 m_NavDataHash = h;
	}
	
	public Hashtable getCltDataHash()
	{
		return m_CltDataHash;
	}
	
	public void setCltDataHash(Hashtable h)
	{
		 m_CltDataHash = h;
	}
	
	public Hashtable getHstDataHash()
	{
		return m_HstDataHash;
	}
	
	public void setHstDataHash(Hashtable h)
	{
		m_HstDataHash = h;
	}
	
	public Hashtable getCtrlDataHash()
	{
		return m_CtrlDataHash;
	}
	
	public void setCtrlDataHash(Hashtable h)
	{
		 m_CtrlDataHash = h;
	}
	
	public Hashtable getLclDataHash()
	{
		return m_LclDataHash;
	}
	
	public void setLclDataHash(Hashtable h)
	{
		 m_LclDataHash = h;
	}
	
	public Hashtable getNavNodeHash()
	{
		return m_NavNodeHash;
	}
	
	public void setNavNodeHash(Hashtable h)
	{
		 m_NavNodeHash = h;
	}
	
	public Hashtable getCltNodeHash()
	{
		return m_CltNodeHash;
	}
	
	public void setCltNodeHash(Hashtable h)
	{
		 m_CltNodeHash = h;
	}
	
	public Hashtable getHstNodeHash()
	{
		return m_HstNodeHash;
	}
	
	public void setHstNodeHash(Hashtable h)
	{
		m_HstNodeHash = h;
	}
	
	public Hashtable getCtrlNodeHash()
	{
		return m_CtrlNodeHash;
	}
	
	public void setCtrlNodeHash(Hashtable h)
	{
		 m_CtrlNodeHash = h;
	}
	
	public Hashtable getLclNodeHash()
	{
		return m_LclNodeHash;
	}
	
	public void setLclNodeHash(Hashtable h)
	{
		 m_LclNodeHash = h;
	}
	
	public Hashtable getNavAllNodes()
	{
		return m_NavAllNodes;
	}
	
	public void setNavAllNodes(Hashtable h)
	{
		 m_NavAllNodes = h;
	}
	
	public Hashtable getCltAllNodes()
	{
		return m_CltAllNodes;
	}
	
	public void setCltAllNodes(Hashtable h)
	{
		 m_CltAllNodes = h;
	}
	
	public Hashtable getHstAllNodes()
	{
		return m_HstAllNodes;
	}
	
	public void setHstAllNodes(Hashtable h)
	{
		m_HstAllNodes = h;
	}
	
	public Hashtable getCtrlAllNodes()
	{
		return m_CtrlAllNodes;
	}
	
	public void setCtrlAllNodes(Hashtable h)
	{
		 m_CtrlAllNodes = h;
	}

	public Hashtable getLclAllNodes()
	{
		return m_LclAllNodes;
	}
	
	public void setLclAllNodes(Hashtable h)
	{
		 m_LclAllNodes = h;
	}
	
	public void setDisableNav(Hashtable disable)
	{
		m_DisableNav = disable;
	}
	
	public void setNoShowNav(Hashtable disable)
	{
		m_NoShowNav = disable;
	}
	
	public Hashtable getDisableNav()
	{
		return m_DisableNav;
	}
	
	public Hashtable getNoShowNav()
	{
		return m_NoShowNav;
	}
	
	public void setDisableClt(Hashtable disable)
	{
		m_DisableClt = disable;
	}
	
	public void setNoShowClt(Hashtable disable)
	{
		m_NoShowClt = disable;
	}
	
	public Hashtable getDisableClt()
	{
		return m_DisableClt;
	}
	
	public Hashtable getNoShowClt()
	{
		return m_NoShowClt;
	}
	
	public void setDisableHst(Hashtable disable)
	{
		m_DisableHst = disable;
	}
	
	public void setNoShowHst(Hashtable disable)
	{
		m_NoShowHst = disable;
	}
	
	public Hashtable getDisableHst()
	{
		return m_DisableHst;
	}
	
	public Hashtable getNoShowHst()
	{
		return m_NoShowHst;
	}
	
	public TreeTableNodeDescriptor[] getNavROOTs()
	{
		return m_NavROOTs;
	}
	
	public void setNavROOTs(TreeTableNodeDescriptor ttn[])
	{
		m_NavROOTs = ttn;
	}
	
	public TreeTableNodeDescriptor[] getCltROOTs()
	{
		return m_CltROOTs;
	}
	
	public void setCltROOTs(TreeTableNodeDescriptor ttn[])
	{
		m_CltROOTs = ttn;
	}
	
	public TreeTableNodeDescriptor[] getHstROOTs()
	{
		return m_HstROOTs;
	}
	
	public void setHstROOTs(TreeTableNodeDescriptor ttn[])
	{
		m_HstROOTs = ttn;
	}
	
	public AS400 getSystem()
	{
		return m_system;
	}
	
	/**
	 * Only the reference changes; sSystemName and the authority flags keep the values set by the
	 * constructor.
	 */
	public void setSystem(AS400 system)
	{
		m_system = system;
	}
	
	
	public UserTaskManager getUTM()
	{
		return m_utm;
	}
	
	/**
	 * Must be called before load's callers use any method that enables, hides, refreshes or shows
	 * messages.
	 */
	public void setUTM(UserTaskManager utm)
	{
		m_utm= utm;
	}
	
	private static String getCopyright()
	{
		return "(C)Copyright Example Corp. 1999, 2007";
	}
}
