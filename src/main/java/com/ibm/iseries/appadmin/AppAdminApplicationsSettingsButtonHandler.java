/*
 * Handles button clicks, checkbox and tab events, and row-selection events for the
 * application-administration panels, working on the AppAdminManagement bean found among the task
 * manager's data objects. actionPerformed works out whether the current tab has selected rows and
 * dispatches the action command to a dialog or to a bean operation. For checkbox elements,
 * taskCompleted writes the new value into a column title of the affected node, or of every child
 * through SelectingNodes when the entry is a group, and then stores the tab's tables and the
 * change table back in the bean. For other elements it records the chosen tab. The fields Value,
 * ChkBox, anyChange, dataHash, nodeHash and nodeAllHash are set by taskCompleted before
 * SelectingNodes reads them, so SelectingNodes must only run from there.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.TaskNotifyCompleteEvent;
import com.ibm.ui.framework.TaskNotifyCompleteListener;
import com.ibm.ui.framework.TaskSelectionEvent;
import com.ibm.ui.framework.TaskSelectionListener;
import com.ibm.ui.framework.TreeTableNodeDescriptor;
import com.ibm.ui.framework.UserTaskManager;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.SwingUtilities;

public class AppAdminApplicationsSettingsButtonHandler implements  TaskActionListener, TaskNotifyCompleteListener, TaskSelectionListener
{


	//** Private fields
	private AS400 m_as400;
	private String m_systemName;
	private UserTaskManager m_utm;
	private boolean m_Central = false;
	private AppAdminManagement m_dataBean;
	/**
	 * Upper-cased value of the latest checkbox event, written as the title of the clicked column.
	 */
	private String Value;
	/**
	 * First seven characters of the checkbox element name, such as "CHKBOX2", which picks the
	 * column: CHKBOX1 is index 0, CHKBOX2 is index 1, and anything else is index 2.
	 */
	private String ChkBox;
	/**
	 * Change table taken from the bean, keyed by node name or function ID, holding each ChildData
	 * that was altered.
	 */
	private Hashtable anyChange;
	
	/**
	 * Entries keyed by node name: a ChildData for a single row, or an ArrayList of ChildData for a
	 * group.
	 */
	private Hashtable dataHash;
	/**
	 * Parent name mapped to the array of child node descriptors shown under that parent.
	 */
	private Hashtable nodeHash;
	/**
	 * Key mapped to a node descriptor; keys include function IDs, parent names and node names.
	 */
	private Hashtable nodeAllHash;
	// Clicking button
    public void actionPerformed(TaskActionEvent tae)
    {
    	// The source and the bean are read again on every event; if no AppAdminManagement bean is
    	// found, m_dataBean keeps the bean from an earlier event.
    	m_utm = (UserTaskManager)tae.getSource();
    	Object[] dataBeans = m_utm.getDataObjects();
    	String cmd = tae.getActionCommand();

	    if (dataBeans != null) {
		for (int i = 0; i < dataBeans.length; i++) {
		    DataBean dataBean = (DataBean)dataBeans[i];
		    if (dataBean instanceof AppAdminManagement) {
	                CommonFunctions.logInfo("AppAdminManagement bean found");
		    	m_dataBean = (AppAdminManagement)dataBean; 
		        break;
		    }
		}
	    }
	      // Outside the web console this is always true. In the web console it is true only when
	      // the current tab's tree table has a non-empty selection.
	      boolean hasSelectedNodes = false;
		    if (m_dataBean.isWebConsole()) {
			
			TreeTableNodeDescriptor[] theSelectedNodes = new TreeTableNodeDescriptor[0];
			switch(m_dataBean.getTabSelected())
			{
				case AppAdminManagement.INAV:
					theSelectedNodes = m_dataBean.getAppiNavTreeTableSelection();
					break;
				case AppAdminManagement.CLIENT:
					theSelectedNodes = m_dataBean.getAppClientTreeTableSelection();
					break;
				case AppAdminManagement.HOST:
					theSelectedNodes = m_dataBean.getAppHostTreeTableSelection();
					break;
				default:
					break;
			}
			if (theSelectedNodes != null && theSelectedNodes.length != 0) {
			    hasSelectedNodes = true;
			}
		    }else {
			hasSelectedNodes = true;
		    } 	    
		//	Advanced Settings listener
		if(cmd.equals("BTNADVSET"))
		{
			boolean advOpt = m_dataBean.isAvailableAdv();
		    new AdvancedSettingsDialog(m_utm, m_dataBean.getSystem(), advOpt, m_dataBean.getContext());
		    
		}else if(cmd.equals("BTNAPPCTL") || cmd.equals("BTNAPPLCL")){
			new ApplicationsAdminDialog(m_utm, m_dataBean.getSystem(), m_dataBean);
		//	Customize Access listener
		}else if(cmd.equals("APPLICATIONS_INAV_PANEL.BTNINAVCUS")|| 
			     cmd.equals("APPLICATIONS_CLIENT_PANEL.BTNCNTCUS")||
			     cmd.equals("APPLICATIONS_HOST_PANEL.BTNHSTCUS")||
			     cmd.endsWith("CUSTOMIZE")){
			
			    // A command matches either one of the three panel button names or any name ending
			    // in "CUSTOMIZE"; the exact names are tested before the suffix checks that follow.
			    if (hasSelectedNodes){
				new CustomizeAccessDialog(m_utm,m_dataBean.getSystem(),m_dataBean);
			    }
		
		}else if(cmd.equals("APPLICATIONS_INAV_PANEL.BTNINAVRMV") ||
			 cmd.equals("APPLICATIONS_CLIENT_PANEL.BTNCNTRMV")||
			 cmd.equals("APPLICATIONS_HOST_PANEL.BTNHSTRMV")||
			 cmd.endsWith("REMOVE")) {
		//	Remove Customize listener
		    if (hasSelectedNodes)m_dataBean.RemovedCustomized();
			
		}else if(cmd.endsWith("PASTE"))
		{
				if (hasSelectedNodes)m_dataBean.PasteAccessSettings();
			
		}else if(cmd.endsWith("COPY"))
		{
			    if (hasSelectedNodes) m_dataBean.CopyAccessSettings();
			
		}else if(cmd.endsWith("CANCEL") && m_dataBean.getUTMF() != null)
		{
		    // Runs only when getUTMF() is non-null; the bean's task manager is disposed before
		    // that one.
		    m_dataBean.getUTM().dispose();
		    m_dataBean.getUTMF().dispose();
		}
		
    }
  
    public void taskCompleted(TaskNotifyCompleteEvent event)
    {
    	m_utm = (UserTaskManager)event.getSource();
    	String eltName = event.getElementName();
    	Object[] dataBeans = m_utm.getDataObjects();
    	  if (dataBeans != null)
    	    {
    	    	for (int j=0; j<dataBeans.length; j++)
    	    	{
    	    		DataBean dataBean = (DataBean)dataBeans[j];
    	    		if (dataBean instanceof AppAdminManagement)
    	    		{
    			CommonFunctions.logInfo("AppAdminManagement bean found");
    	    			m_dataBean = (AppAdminManagement)dataBean; 
    	    			break;
    	    		}
    	    	}
    	    }
        
      // Element names starting with "CHKBOX" are checkbox changes; any other element is treated as
      // a tab switch.
      if(eltName.startsWith("CHKBOX"))
      {
      		String selectedName ="";
      		// These empty tables stay in place only when the selected tab is none of the three
      		// cases; otherwise the switch replaces them with the bean's tables for that tab.
      		dataHash = new Hashtable();
			nodeHash = new Hashtable();
			nodeAllHash = new Hashtable();
			TreeTableNodeDescriptor[] theSelectedNodes = new TreeTableNodeDescriptor[0];
			TreeTableNodeDescriptor[] nodeList = new TreeTableNodeDescriptor[0];
			
			int theSelectedRow = 0;
			switch(m_dataBean.getTabSelected())
			{
				case AppAdminManagement.INAV:
					dataHash = m_dataBean.getNavDataHash();
					nodeHash = m_dataBean.getNavNodeHash();
					nodeAllHash = m_dataBean.getNavAllNodes();
					break;
				case AppAdminManagement.CLIENT:
					dataHash = m_dataBean.getCltDataHash();
					nodeHash = m_dataBean.getCltNodeHash();
					nodeAllHash = m_dataBean.getCltAllNodes();
					break;
				case AppAdminManagement.HOST:
					dataHash = m_dataBean.getHstDataHash();
					nodeHash = m_dataBean.getHstNodeHash();
					nodeAllHash = m_dataBean.getHstAllNodes();
					break;
				default:
					break;
					
			}
			try
			{	
				Value = event.getValue().toUpperCase();
				ChkBox = eltName.substring(0,7);
				anyChange = m_dataBean.getChgDataHash();
				
				
				// The function ID is everything after the first '&', so "CHKBOX1&A$B" gives "A$B".
				// With no '&', indexOf returns -1 and the whole name is used.
				String selectedFunctionID = eltName.substring(eltName.indexOf("&") + 1,eltName.length()); //Shift to grab the node
				
				// An empty array comes back when the ID is not in nodeAllHash, so the [0] access
				// below throws and control passes to the catch block.
				theSelectedNodes = selectedNode(selectedFunctionID,nodeAllHash);
				selectedName = theSelectedNodes[0].getName()  ;
				// The parent is the text before the first '$', so "PROD$FUNC" gives "PROD".
				// "*NONE" is swapped for the node's product on the next line.
				String parentName = selectedName.substring(0,selectedName.indexOf("$"));
				
			    	ChildData cd = (ChildData)dataHash.get(selectedName);
			    	if(parentName.equals("*NONE"))parentName=cd.getNodeProduct();
			    	
			    	nodeList = (TreeTableNodeDescriptor[])nodeHash.get(parentName);
			    	
			    	// When no row matches, theSelectedRow stays 0.
			    	for(int i = 0; i<nodeList.length; i++)
			    	{
			    	if(nodeList[i].getName().equals(selectedName))
			    	{	
			    		theSelectedRow = i;
			    			break;
			    	}
			    	}
			    
					
			    	
			    	// The column is chosen by matching the element name against the column item
			    	// names; when neither of the first two matches, the third column is used.
			    	if(theSelectedNodes[0].getColumnData()[0].getName().equals(eltName))
			    	{
			    		theSelectedNodes[0].getColumnData()[0].setTitle(Value);
			    	}
			    	else if(theSelectedNodes[0].getColumnData()[1].getName().equals(eltName))
			    	{
			    		theSelectedNodes[0].getColumnData()[1].setTitle(Value);	
			    	
			    	}else{
			    		theSelectedNodes[0].getColumnData()[2].setTitle(Value);
			    	}

				// The changed node is written back to all three tables and recorded in the change
				// table, so later lookups by name, parent or function ID all see the new title.
				cd.setIds(theSelectedNodes[0].getColumnData());
				nodeList[theSelectedRow] = theSelectedNodes[0];
				nodeHash.put(parentName,nodeList);
				nodeAllHash.put(selectedFunctionID,theSelectedNodes[0]);	
				dataHash.put(selectedName,cd);

				anyChange.put(selectedName,cd);
			}
			catch(Exception e)
			{
				// This path is reached, for example, when the entry for the node name is an
				// ArrayList rather than a ChildData: the cast fails, so every child in the group
				// is updated and then the group row's own column.
				SelectingNodes((ArrayList)dataHash.get(selectedName),ChkBox);
			
	    		ItemDescriptor[] nd = theSelectedNodes[0].getColumnData();
	    		if(ChkBox.equals("CHKBOX1"))nd[0].setTitle(Value);
	    		else if(ChkBox.equals("CHKBOX2"))nd[1].setTitle(Value);
	    		else nd[2].setTitle(Value);
	    		theSelectedNodes[0].setColumnData(nd);
	    		nodeAllHash.put(selectedName,theSelectedNodes[0]); 
			} 
		// The tab's selection is replaced by theSelectedNodes, which may be an empty array when
		// the lookup failed.
		switch(m_dataBean.getTabSelected())
		{
			case AppAdminManagement.INAV:
				m_dataBean.setAppiNavTreeTableSelection(theSelectedNodes);
				m_dataBean.setNavDataHash(dataHash);
				m_dataBean.setNavNodeHash(nodeHash);
				m_dataBean.setNavAllNodes(nodeAllHash);
				break;
			case AppAdminManagement.CLIENT:
				m_dataBean.setAppClientTreeTableSelection(theSelectedNodes);
				m_dataBean.setCltDataHash(dataHash);
				m_dataBean.setCltNodeHash(nodeHash);
				m_dataBean.setCltAllNodes(nodeAllHash);
				break;
			case AppAdminManagement.HOST:
				m_dataBean.setAppHostTreeTableSelection(theSelectedNodes);
				m_dataBean.setHstDataHash(dataHash);
				m_dataBean.setHstNodeHash(nodeHash);
				m_dataBean.setHstAllNodes(nodeAllHash);
				break;
			default:
				break;
		
		
		}
		nodeList = null;
		m_dataBean.setChgDataHash(anyChange);
		
      }else{
	 // The chosen tab is recorded, its customize and remove buttons are disabled, and the other
	 // two tabs' selections are cleared, so stale rows from another tab cannot drive the buttons.
	 if(m_utm.isSelected("APPLICATIONS_INAV_PANEL"))
    	{
    	  m_dataBean.setTabSelected(AppAdminManagement.INAV);
    	  m_utm.setEnabled("APPLICATIONS_INAV_PANEL.BTNINAVCUS",false);
    	  m_utm.setEnabled("APPLICATIONS_INAV_PANEL.BTNINAVRMV",false);
    	  m_dataBean.setAppClientTreeTableSelection(new TreeTableNodeDescriptor[0]);
    	  m_dataBean.setAppHostTreeTableSelection(new TreeTableNodeDescriptor[0]);
    	}
    	else if(m_utm.isSelected("APPLICATIONS_CLIENT_PANEL"))
    	{
    	   m_dataBean.setTabSelected(AppAdminManagement.CLIENT);
    	   m_utm.setEnabled("APPLICATIONS_CLIENT_PANEL.BTNCNTCUS",false);
    	   m_utm.setEnabled("APPLICATIONS_CLIENT_PANEL.BTNCNTRMV",false);
    	   m_dataBean.setAppiNavTreeTableSelection(new TreeTableNodeDescriptor[0]);
    	   m_dataBean.setAppHostTreeTableSelection(new TreeTableNodeDescriptor[0]);
    	}
    	else if(m_utm.isSelected("APPLICATIONS_HOST_PANEL"))
    	{
    	  m_dataBean.setTabSelected(AppAdminManagement.HOST);
    	  m_utm.setEnabled("APPLICATIONS_HOST_PANEL.BTNHSTCUS",false);
    	  m_utm.setEnabled("APPLICATIONS_HOST_PANEL.BTNHSTRMV",false);
    	  m_dataBean.setAppiNavTreeTableSelection(new TreeTableNodeDescriptor[0]);
    	  m_dataBean.setAppClientTreeTableSelection(new TreeTableNodeDescriptor[0]);
    	}
      }
	
    	// In the web console the elements are refreshed directly. Otherwise the refresh runs on
    	// the Swing event thread and waits for it, and any exception is ignored.
    	if(m_dataBean.isWebConsole())m_utm.refreshAllElements();
    	 else
    	 {
    	
  		try{
  	  		SwingUtilities.invokeAndWait(new Runnable() {
                public void run()
                {
                	m_utm.refreshAllElements();
                } 
            }); 
    	 }catch(Exception e){}
    }
    }
    
    /**
     * For each ChildData in a group, sets the clicked column on that entry, on every sibling row
     * under its parent and on the parent row itself, and records the changes in anyChange; sibling
     * entries that are themselves lists are handled recursively.
     */
    private void SelectingNodes(ArrayList dataList, String aClickBox)
    {
	  for(int i = 0; i<dataList.size(); i++)
    	  {
    	  	boolean doPut = true;
    	  	try
    	  	{
    	  		doPut = true;
    	  		ChildData cd = (ChildData)dataList.get(i);
		  
    	  		
		  String functId = cd.getFunctionID();
		  String parentName = "";
		  
		  // Entries whose function ID ends with either of these two names are skipped entirely.
		  if(!functId.endsWith("QIBM_XE1_OPNAV_MCHSFIX") && !functId.endsWith("QIBM_XE1_OPNAV_MCCOLL")){
		   try
		   {
		    // The parent is the text before '$'. When there is no '$', the substring call throws,
		    // the whole ID is used as the parent, and the entry is not added to anyChange.
		    parentName = functId.substring(0,functId.indexOf("$"));
		   }
		   catch(Exception er)
		   {
		    parentName = functId;
		    doPut = false;
		   }
			 
		   if(parentName.equals("*NONE"))parentName=cd.getNodeProduct();
		   
		   TreeTableNodeDescriptor[] nodeList = (TreeTableNodeDescriptor[])nodeHash.get(parentName);
		   
		   
    	  	TreeTableNodeDescriptor  parentNode= (TreeTableNodeDescriptor)nodeAllHash.get(parentName);
					
		   ItemDescriptor[] item = cd.retrieveIds();
		   
		   if(aClickBox.equals("CHKBOX1")) item[0].setTitle(Value);
		   else if(aClickBox.equals("CHKBOX2"))item[1].setTitle(Value);
		   else item[2].setTitle(Value);
		  
		   cd.setIds(item);
		   
		   for(int j = 0; j<nodeList.length; j++)
		   {
		    ChildData ccd = null;
		    try
		    {
		     // When a sibling's entry is not a ChildData, the cast throws and the catch block
		     // recurses into it as a list.
		     ccd = (ChildData)dataHash.get(nodeList[j].getName());
		     
		     if(!ccd.getFunctionID().endsWith("QIBM_XE1_OPNAV_MCHSFIX") && 
		     !ccd.getFunctionID().endsWith("QIBM_XE1_OPNAV_MCCOLL"))
		     {
		     
		     ItemDescriptor[] o = nodeList[j].getColumnData();
		   
		     if(aClickBox.equals("CHKBOX1")) o[0].setTitle(Value);
		     else if(aClickBox.equals("CHKBOX2"))o[1].setTitle(Value);
		     else o[2].setTitle(Value);
		    
		     ccd.setIds(o);
		     dataHash.put(nodeList[j].getName(),ccd);
		     nodeList[j].setColumnData(o);	
		     anyChange.put(nodeList[j].getName(),ccd);
		     }
		    }
		    catch(Exception ef)
		    {
		       SelectingNodes((ArrayList)dataHash.get(nodeList[j].getName()), aClickBox);	
		       
		       ItemDescriptor[] nd = nodeList[j].getColumnData();
		       if(aClickBox.equals("CHKBOX1"))nd[0].setTitle(Value);
		       else if(aClickBox.equals("CHKBOX2"))nd[1].setTitle(Value);
		       else nd[2].setTitle(Value);
		       nodeList[j].setColumnData(nd);
		    }
		   }
		   
		   nodeHash.put(parentName,nodeList);
		   
					
		   // The parent row's column is set too, so the group row shows the same value as its
		   // children.
		   ItemDescriptor[] iNode = parentNode.getColumnData();
		   
		   if(aClickBox.equals("CHKBOX1"))iNode[0].setTitle(Value);
		   else if(aClickBox.equals("CHKBOX2"))iNode[1].setTitle(Value);
		   else iNode[2].setTitle(Value);
				
		   parentNode.setColumnData(iNode);
		   nodeAllHash.put(parentName,parentNode);
		   if(doPut)anyChange.put(functId,cd);
		   nodeList = null;
		   dataList.set(i,cd);
		  }
    	  	}catch(Exception ce){
    	  		// A failure on one entry is logged and the loop moves on to the next entry.
    	  		CommonFunctions.logError("SelectingNodes: " + ce);
    	  	}
    	   }
    }
    
    /**
     * Returns a one-element array holding the node stored under fid, or an empty array when fid is
     * not a key.
     */
    private TreeTableNodeDescriptor[] selectedNode(String fid, Hashtable all)
    { 
    	if(all.containsKey(fid))
    	{
    		TreeTableNodeDescriptor[] td = new TreeTableNodeDescriptor[1];
    		td[0] = (TreeTableNodeDescriptor)all.get(fid);
    		return td;
    	}
    	else return new TreeTableNodeDescriptor[0];
    }
    
    // Selecting a row on the table
    public void selectionChanged(TaskSelectionEvent tse) {
	// Only locates and remembers the AppAdminManagement bean; errors are logged as info.
	try {
	    m_utm = (UserTaskManager)tse.getSource();
	    tse.getElementName();
	    Object[] dataBeans = m_utm.getDataObjects();
	    if (dataBeans != null) {
		for (int j=0; j<dataBeans.length; j++) {
		    DataBean dataBean = (DataBean)dataBeans[j];
		    if (dataBean instanceof AppAdminManagement) {
			CommonFunctions.logInfo("AppAdminManagement bean found");
			m_dataBean =  (AppAdminManagement)dataBean;
			break;
		    }
		}
	    } else return;
	} catch(Exception e) {
	    CommonFunctions.logInfo("selectionChanged - Error - "+e.getMessage());
	}
    }  
    
    
    /**
     * Get the copyright.
     */
    private static String getCopyright() {
        return "(C)Copyright Sample Vendor 1999, 2007";
    }
}
