package com.ibm.iseries.appadmin;

import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.TaskNotifyCompleteEvent;
import com.ibm.ui.framework.TaskNotifyCompleteListener;
import com.ibm.ui.framework.TreeTableNodeDescriptor;
import com.ibm.ui.framework.UserTaskManager;

import java.util.ArrayList;
import java.util.Hashtable;

/**
*
* This handles all actions from the update group sets table within
* the advanced settings window. It is responsible for refreshing the model and GUI.
*
*/
public class AppAdminUGSettingsHandler implements TaskActionListener, TaskNotifyCompleteListener
{
   /**
    * The bean is found again on every event; if an event's data objects hold none, the bean from
    * an earlier event stays in use.
    */
   private AppAdminUGSettingsBean m_appBean; //Holds app bean
   private UserTaskManager m_utm;
   private String Value; //Boolean value of the check box.
   private String ChkBox; //Which column it should change.
   private Hashtable anyChange; //To keep track of the entries throughout the construction of the GUI.
   private Hashtable dataHash;
   private Hashtable nodeHash;
   private Hashtable nodeAllHash;
   private Hashtable dataRmv; //Used to remove the entries int he data hash which have been removed since they are not saved.
   /**
    * Runs the remove action of the update group sets table. Remove happens only for commands
    * ending in "REMOVE", and on the web console only while a row is selected on the active tab.
    */
   public void actionPerformed(TaskActionEvent event)
   {
      m_utm = (UserTaskManager) event.getSource();
  Object[] dataObjects = m_utm.getDataObjects();
  String elementName = event.getActionCommand();

    if (dataObjects != null)
    {
        for (int i=0; i<dataObjects.length; i++){
            DataBean bean = (DataBean) dataObjects[i];
            if (bean instanceof AppAdminUGSettingsBean)
            {
                m_appBean = (AppAdminUGSettingsBean) bean;
                break;
            }
        }
    }
    boolean nodesSelected = false;
    //On the web console a node has to be selected before anything can be removed.
    if(m_appBean.isWebConsole())
    {
     // An empty default means a tab value other than LOCAL or CENTRAL counts as nothing selected,
     // so nothing is removed.
     TreeTableNodeDescriptor activateds[] = new TreeTableNodeDescriptor[0];
     switch(m_appBean.getTabSelected())
     {
         case AppAdminUGSettingsBean.LOCAL: //Local settings tab.
         activateds = m_appBean.getLocalSetTreeTableSelection(); //Getting tree table node that is selected.
         break;
         case AppAdminUGSettingsBean.CENTRAL: //Central settings tab.
         activateds  = m_appBean.getCentralSetTreeTableSelection(); //Getting tree table node that is selected.
     }
     // A null or empty selection leaves nodesSelected false.
     if (activateds != null && activateds.length != 0)
         nodesSelected = true;
    }
    else
     nodesSelected = true;
    if (elementName.endsWith("REMOVE") && nodesSelected)
    {
      m_appBean.RemovedCustomized();
    }
  return;
  }

   /**
    *Event fired off from selection of tabs and also once the check boxes have been
    *selected.
    *
    */
   public void taskCompleted(TaskNotifyCompleteEvent event)
   {
    m_utm = (UserTaskManager) event.getSource();
    Object[] dataObjects = m_utm.getDataObjects();
    String elementName = event.getElementName();
    if (dataObjects != null)
    {
        for (int i=0; i<dataObjects.length; i++){
            DataBean bean = (DataBean) dataObjects[i];
            if (bean instanceof AppAdminUGSettingsBean)
            {
                m_appBean = (AppAdminUGSettingsBean) bean;
                break;
            }
        }
    }
    // Element names look like "CHKBOX1&key": the first seven characters name the column, and the
    // text after the first "&" is the key into nodeAllHash.
    if (elementName.startsWith("CHKBOX")) //The check box has been toggled.
    {
    String selectedName = "";
    dataHash = new Hashtable(); //Table to contain the data.
    nodeHash = new Hashtable();
    nodeAllHash = new Hashtable();
    TreeTableNodeDescriptor selected[] = new TreeTableNodeDescriptor[] {};
    int index = 0;
    // For a tab value other than LOCAL or CENTRAL the three tables stay empty, so the toggle finds
    // no node.
    switch(m_appBean.getTabSelected())
    {
        case AppAdminUGSettingsBean.LOCAL: //The user has the local settings tab selected.
        dataHash = m_appBean.getLclDataHash(); //Getting the correct array and hash table depending on the view.
        nodeHash = m_appBean.getLclNodeHash();
        nodeAllHash = m_appBean.getLclAllNodes();
        break;

        case AppAdminUGSettingsBean.CENTRAL: //The user has the central settings tab selected.
        dataHash = m_appBean.getCtrlDataHash();
        nodeHash = m_appBean.getCtrlNodeHash();
        nodeAllHash = m_appBean.getCtrlAllNodes();
    }

    try{
      Value = event.getValue().toUpperCase(); //Boolean value of the selection
      // For example, "CHKBOX1&ABC" gives "CHKBOX1".
      ChkBox = elementName.substring(0,7); //Determine where the check box has been.

      anyChange = m_appBean.getChgDataHash(); //We will be modifying the hashes so we need to continually keep track of its state.
      dataRmv = m_appBean.getRemoving(); //Data that is removed so that they do not get saved.
      // If there is no "&", indexOf gives -1 and head is the whole element name.
      String head = elementName.substring(elementName.indexOf("&") + 1, elementName.length()); //This is needed to determine which node is selected.
      selected = selectedNode(head, nodeAllHash);
      selectedName = selected[0].getName();
      // Any failure in this block goes to the catch, which treats the entry as a list of children.
      // This includes a selected name without "$" or a data entry that is a list rather than a
      // ChildData.
      String full_name = selectedName.substring(0, selectedName.indexOf("$"));
         ChildData dataChild = (ChildData) dataHash.get(selectedName);
         // A "*NONE" prefix means the parent key comes from the node product instead of the name.
         if(full_name.equals("*NONE"))
            full_name = dataChild.getNodeProduct();
      TreeTableNodeDescriptor childNodes[] = (TreeTableNodeDescriptor []) nodeHash.get(full_name);

            // index stays 0 when no child name matches the selected name.
            for (int i = 0; i < childNodes.length; i++)
            {
               String nodeName = childNodes[i].getName();
               if (nodeName.equals(selectedName))
               {
                  index = i;
                  break;
               }
            }

        // Only a toggle of the node's own first column changes its title. Leaves also record the
        // current user in column 1.
        if (selected[0].getColumnData()[0].getName().equals(elementName))
        {
            selected[0].getColumnData()[0].setTitle(Value); //Change the column to what the user has chosen in the panel.

            if (selected[0].isLeaf())
                selected[0].getColumnData()[1].setTitle(m_appBean.getUser());
        }
        // The ChildData keeps its own copy of the column ids, so it must match the node before it
        // is stored.
        dataChild.setIds(selected[0].getColumnData());
      childNodes[index] = selected[0];
      nodeHash.put(full_name, childNodes); //Refresh of the node descriptors array and the hash table.
      nodeAllHash.put(head, selected[0]);
      dataHash.put(selectedName, dataChild);
          anyChange.put(selectedName, dataChild); //Used to search out the information for saving.
          // Without this, an entry removed earlier and then re-ticked would still be dropped on
          // save.
          if (dataRmv.containsKey(selectedName)) //If it is in the removing table then that means that this data was removed
              dataRmv.remove(selectedName); //and now it has been reintroduced therefore we do not want to eliminate it.
    }

    catch(Exception exe){
        // The selected entry is a group: the toggle is applied to every child in its list.
        SelectingNodes((ArrayList) dataHash.get(selectedName), ChkBox);
        ItemDescriptor columns[] = selected[0].getColumnData();
        // Only the first check box column changes the node's title.
        if (ChkBox.equals("CHKBOX1"))
           columns[0].setTitle(Value);
        selected[0].setColumnData(columns);
        nodeAllHash.put(selectedName, selected[0]);
          if (dataRmv.containsKey(selectedName)) //If it is in the removing table.
              dataRmv.remove(selectedName);
    }
      // Write the edited tables back to the bean for the active tab. On the local tab they are
      // also copied into the set chosen by getSelected(): 1 nav, 2 clt, 3 hst.
      switch(m_appBean.getTabSelected())
      {
        case AppAdminUGSettingsBean.LOCAL:
        switch(m_appBean.getSelected()) //Which customer group the check box has been toggled when "All" is selected.
        {
            case 1:
            m_appBean.setNavDataHash(dataHash);
            m_appBean.setNavNodeHash(nodeHash);
            m_appBean.setNavAllNodes(nodeAllHash);
            break;
            case 2:
            m_appBean.setCltDataHash(dataHash);
            m_appBean.setCltNodeHash(nodeHash);
            m_appBean.setCltAllNodes(nodeAllHash);
            break;
            case 3:
            m_appBean.setHstDataHash(dataHash);
            m_appBean.setHstNodeHash(nodeHash);
            m_appBean.setHstAllNodes(nodeAllHash);
        }
            m_appBean.setLocalSetTreeTableSelection(selected);
            m_appBean.setLclDataHash(dataHash);
            m_appBean.setLclNodeHash(nodeHash);
            m_appBean.setLclAllNodes(nodeAllHash);
            break;
        case AppAdminUGSettingsBean.CENTRAL:
            m_appBean.setCentralSetTreeTableSelection(selected);
            m_appBean.setCtrlDataHash(dataHash);
            m_appBean.setCtrlNodeHash(nodeHash);
            m_appBean.setCtrlAllNodes(nodeAllHash);
      }
        // Both tables are shared with SelectingNodes and must be stored after every toggle so
        // saving sees all changes.
        m_appBean.setChgDataHash(anyChange);
      m_appBean.setRemoving(dataRmv);
   }

   //If user selects another panel, we must make sure that the column data does not get reset due to a selected value still.
   else if (m_utm.isSelected("UG_LOCAL_SETTINGS_PANEL"))
   {
    m_appBean.setTabSelected(AppAdminUGSettingsBean.LOCAL);
    m_appBean.setLocalSetTreeTableSelection(new TreeTableNodeDescriptor[0]);
   }
   else if (m_utm.isSelected("UG_CENTRAL_SETTINGS_PANEL"))
   {
    m_appBean.setTabSelected(AppAdminUGSettingsBean.CENTRAL);
    m_appBean.setCentralSetTreeTableSelection(new TreeTableNodeDescriptor[0]);
   }
   // The web console refreshes everything; otherwise only the panel of the active tab is redrawn.
   if (m_appBean.isWebConsole())
    m_utm.refreshAllElements();
   else
   {
      switch(m_appBean.getTabSelected())
      {
        case AppAdminUGSettingsBean.LOCAL:
        m_utm.refreshElement("UG_LOCAL_SETTINGS_PANEL");
        break;
        case AppAdminUGSettingsBean.CENTRAL:
        m_utm.refreshElement("UG_CENTRAL_SETTINGS_PANEL");
      }
   }

   return;
}


   /**
    * Applies a check box toggle to each ChildData in node_add, to its child nodes and to its
    * parent node, recursing into children whose data is a list. It works on the tables that
    * taskCompleted loads into the fields, so it must run only after they are set.
    */
   private void SelectingNodes(ArrayList node_add, String button)
   {
      int idx = 0;
      // A failure on one entry is swallowed and the loop moves on to the next entry.
      for (int i = 0; i < node_add.size(); ++i)
      {
         boolean stop = false;
         idx = i;
         try
         {
            ChildData data = (ChildData) node_add.get(idx);
            String fullID = data.getFunctionID();
            String parentName = "";
            // These two function ids are never changed by a toggle.
            if (fullID.endsWith("QIBM_XE1_OPNAV_MCHSFIX") || fullID.endsWith("QIBM_XE1_OPNAV_MCCOLL"))
                continue;
            try
            {
                // An id without "$" is used whole as the parent name. stop keeps such an id out of
                // the change and removal tables.
                parentName = fullID.substring(0, fullID.indexOf("$"));
            }
            catch (Exception exe)
            {
                parentName = fullID;
                stop = true;
            }
            if (parentName.equals("*NONE"))
               parentName = data.getNodeProduct();

            TreeTableNodeDescriptor[] childNodes = (TreeTableNodeDescriptor []) nodeHash.get(parentName); //Getting the children of the selected node
            TreeTableNodeDescriptor parent = (TreeTableNodeDescriptor) nodeAllHash.get(parentName); //Getting the selected node to adjust the check box accordingly

            //Getting the information needed to add to the hash.
            ItemDescriptor items [] = data.retrieveIds();

            if (button.equals("CHKBOX1")) //Which column the check box has been toggled.
            {

                items[0].setTitle(Value);
            if (parent.isLeaf())
                items[1].setTitle(m_appBean.getUser());

                if (dataRmv.containsKey(parentName)) //If it is in the removing table.
                    dataRmv.remove(parentName);
            }
            data.setIds(items);

            for (int k = 0; k < childNodes.length; ++k )
            {
                Object activated;
                ChildData children;
                ItemDescriptor columns [];
                // A child whose data is a list, rather than a ChildData, fails the cast and is
                // handled by recursion in the catch.
                try
                {
                    children = (ChildData) dataHash.get(childNodes[k].getName()); //Getting the data of the selected child

                    //Do not want to add/remove the id for the unused hardware fix which is obligatory.
                    if (children.getFunctionID().endsWith("QIBM_XE1_OPNAV_MCHSFIX") || children.getFunctionID().endsWith("QIBM_XE1_OPNAV_MCCOLL"))
                    {

                        continue;
                    }
                    columns = childNodes[k].getColumnData(); //Getting the label and the correct check box selected.
                    if (button.equals("CHKBOX1")) //Which column the check box has been toggled.
                    {

                        columns[0].setTitle(Value);
                        if (childNodes[k].isLeaf())
                            columns[1].setTitle(m_appBean.getUser());
                    }
                }
                catch (Exception exc)
                {
                    SelectingNodes((ArrayList) dataHash.get(childNodes[k].getName()), button);
                    ItemDescriptor childColumns[] = childNodes[k].getColumnData();
                    if (button.equals("CHKBOX1"))
                    {
                        childColumns[0].setTitle(Value);
            if (childNodes[k].isLeaf())
                childColumns[1].setTitle(m_appBean.getUser());
                    }
                    childNodes[k].setColumnData(childColumns);
                    continue;
                }
                children.setIds(columns);
                dataHash.put(childNodes[k].getName(), children);
                childNodes[k].setColumnData(columns);
                //We add to the anychanges hashtable because it might get traversed multiple times and we dont know
                //when it is the last time that this children will be touched.
                anyChange.put(childNodes[k].getName(), children); //Used to search out the information for saving.
                if (dataRmv.containsKey(childNodes[k].getName())) //If it is in the removing table.
                    dataRmv.remove(childNodes[k].getName());
            }
            nodeHash.put(parentName, childNodes); //Refresh of the node descriptors array and the hash table.
            items = parent.getColumnData();
            if (button.equals("CHKBOX1"))
            {
                items[0].setTitle(Value);
                if (parent.isLeaf())
                    items[1].setTitle(m_appBean.getUser());
            }
            // Column 0 of the parent is set here for any button, not only CHKBOX1.
            items[0].setTitle(Value);
            parent.setColumnData(items);
            nodeAllHash.put(parentName, parent);
            if (!stop)
            {
                anyChange.put(fullID, data);
                if (dataRmv.containsKey(fullID))
                    dataRmv.remove(fullID);
            }
            // The edited ChildData is stored back into the list passed in.
            node_add.set(idx, data);
         }
        catch(Exception exc){
        }
    }
   }

   /**
    * Returns a one-element array with the node stored under head, or an empty array when head is
    * unknown.
    */
   private TreeTableNodeDescriptor [] selectedNode(String head, Hashtable updated)
   {
      TreeTableNodeDescriptor [] selected;
      if (updated.containsKey(head))
    selected = new TreeTableNodeDescriptor[] {(TreeTableNodeDescriptor) updated.get(head)
            };
      else
    selected = new TreeTableNodeDescriptor[] {};
      return selected;
   }
}
