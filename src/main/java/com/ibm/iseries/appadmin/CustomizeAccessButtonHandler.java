package com.ibm.iseries.appadmin;

import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.NodeDescriptor;
import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.TaskMessage;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;

import java.text.MessageFormat;
import java.util.Vector;

  /**
   * This object is the callback action listener within the Customize User Access 
   * dialogue wizard.
   * It handles the add, remove and set customize access button actions.
   */

public class CustomizeAccessButtonHandler implements TaskActionListener {
  
  /**
   * Taken from the UTM's data objects on each action. It keeps its earlier value if a later event
   * holds no CustomizeAccessDataBean.
   */
  private CustomizeAccessDataBean m_appBean;
  private UserTaskManager m_utm;

  // Dispatches the clicked button to the matching add or remove handler.
  public void actionPerformed(TaskActionEvent event) {
    
    // The event source must be a UserTaskManager, or this cast throws ClassCastException.
    m_utm = (UserTaskManager)event.getSource();
    Object [] array = m_utm.getDataObjects(); 
    
    String clickedId = event.getActionCommand();
    // The first CustomizeAccessDataBean found is used. The handlers below use m_appBean without a
    // null check, so one must be present on the first event.
    if ( array != null ) {
      for (int i = 0; i < array.length; i++) 
      {
        DataBean appBean = (DataBean) array[i];
        if (appBean instanceof CustomizeAccessDataBean) {
           m_appBean = (CustomizeAccessDataBean) appBean;
           break;
        }//if
      }
    } 
    
    // Command IDs must match exactly. Any other command is ignored.
    if (clickedId.equals("ADDACCESSBUTTON"))
      addButtonEvent("ADDACCESSBUTTON");
    else if (clickedId.equals("ADDNOACCESSBUTTON"))
           addButtonEvent("ADDNOACCESSBUTTON");
    else if (clickedId.equals("RMVACCESSBUTTON"))
      removeButtonEvent("RMVACCESSBUTTON");
    else if (clickedId.equals("RMVNOACCESSBUTTON"))
           removeButtonEvent("RMVNOACCESSBUTTON");
    else if (clickedId.equals("RMVCUSTOMBUTTON"))
           RemoveCustomized();
         
  }//com.ibm.iseries.appadmin.CustomizeAccessButtonHandler.actionPerformed()              
  
  // This method does not allow adding of group or alluser to either table
  // and doesn't allow adding of a user if the user is already in either
  // the access allowed table or the access denied table.
  public void addButtonEvent(String task_id) {

    Vector userListAdd = new Vector();
    
    NodeDescriptor[] selectedArray = m_appBean.getUsrsGrpsTreeSelection();
    
    // With nothing selected, this returns before any table refresh or button change.
    if (selectedArray.length == 0)
      return;
        
    String curTableId;

    if (task_id.equals("ADDACCESSBUTTON"))
      curTableId = "ACCESSDENIEDLIST";
    else
      curTableId = "ACCESSALLOWEDLIST";

    ValueDescriptor[] deniedList = m_appBean.getAccessDeniedListList();
    ValueDescriptor[] allowedList = m_appBean.getAccessAllowedListList();

    // Need to emit messages to user before calling add methods.
    
    for (int i = 0; i < selectedArray.length; i++) 
    {
      
      // Adding alluser only records its expand state.
      if (selectedArray[i].getName().equals("Node_AllUsers"))
      {
         // The three category nodes are never added as entries. Only their expand-request state is
         // passed to the bean.
         m_appBean.setAllUsers(selectedArray[i].isExpandRequested());
      }
      // Adding group only records its expand state.
      else if (selectedArray[i].getName().equals("Node_Groups"))
      {
         m_appBean.setGroups(selectedArray[i].isExpandRequested());
      }
      // Adding users not in group only records its expand state.
      else if (selectedArray[i].getName().equals("Node_UsersNotInGroup"))
      {
         m_appBean.setUsersNotInGroup(selectedArray[i].isExpandRequested());
      }
      // Otherwise code evaluates whether or not the user exists in either
      // the access allowed table or the access denied table and if so
      // warn the user they are trying to add a user twice and ask if
      // user wants to remove the entry.
      // If the user hits yes then we remove the current entry.
      else
      {
          // The selection holds one title, so the inner loop runs once and count is 0. A title
          // "USER1" therefore gives the node name "USER10".
          String node = selectedArray[i].getTitle();
          String[] selection = new String[1];
          selection[0] = node;
          // add the entry to the vector
          int count = 0;
          for (int j = 0; j < selection.length; j++) 
          {                    
              boolean addUserOk = true;
              // are we already in allowed access table?
              boolean alreadyInAllowed = false;
              // are we already in denied access table?
              boolean alreadyInDenied = false;
              // is the currently selected user already in the accessallowed
              // table?
              for (int k = 0; alreadyInAllowed == false && k < allowedList.length; k++)
              {
                 // Titles are compared exactly and case-sensitively.
                 if (allowedList[k].getTitle().equals(selection[j]))
                 {
                   alreadyInAllowed = true;
                 }
              }
              // if not already in the allowed list then is the currently selected
              // user already in the accessdenied table?
              for (int k = 0; alreadyInAllowed == false && alreadyInDenied == false && 
                              k < deniedList.length; k++)
              {
                 // This loop is skipped once the name is found in the allowed list, so at most one
                 // of the two flags is true.
                 if (deniedList[k].getTitle().equals(selection[j]))
                 {
                   alreadyInDenied = true;
                 }
              }
              // does user want access allowed and is already in access allowed table ?
              if ((curTableId.equals("ACCESSALLOWEDLIST") &&
                  alreadyInAllowed == true) ||
              // does user want access denied and is already in access denied table ?    
                  (curTableId.equals("ACCESSDENIEDLIST") && 
                  alreadyInDenied == true)) {
                   // There are two different messages to user.
                   String addMessage;
                   if (curTableId.equals("ACCESSALLOWEDLIST"))
                     addMessage = AppAdminLoader.getString("IDS_MSG_IS_ALLOWED_VERIFY", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_appBean.getContext());
                   else
                     addMessage = AppAdminLoader.getString("IDS_MSG_IS_DENIED_VERIFY", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_appBean.getContext());
                           
                   boolean continueFlag = false;
                   // The title comes from AppAdminMRI, and the selected name fills the {0} slot of
                   // the message.
                   continueFlag = displayChoiceDialog(AppAdminLoader.getString("task.com.ibm.iseries.appadmin", "com.ibm.iseries.appadmin.AppAdminMRI", m_appBean.getContext()),
                                                      MessageFormat.format(addMessage,new Object[]{selection[j]}));
                   if (continueFlag == true)
                   {
                     m_appBean.removeUserFromList(curTableId, selection[j]);
                   }
                   else
                   {
                     addUserOk = false;
                   }
              }
              // does user want access allowed and is already in access denied ?
              else if ((curTableId.equals("ACCESSALLOWEDLIST") && 
                       alreadyInDenied == true) ||
              // does user want access denied and is already access allowed ?    
                       (curTableId.equals("ACCESSDENIEDLIST") && 
                        alreadyInAllowed == true))
              {
                   // A name already in the other table is skipped without any message.
                   addUserOk = false;
              } // else 
            if (addUserOk)
            {
              NodeDescriptor childNode = new NodeDescriptor(selection[j]+count, selection[j],
               "com/ibm/iseries/appadmin/images/IndUser.gif","com/ibm/iseries/appadmin/images/IndUser.gif");
              childNode.setLeaf(true);
              userListAdd.addElement(childNode);
              count++;
            }
        } // if
      } // outer else 
    }// for 
  
    // save the retrieved data from user list into a vector type
    NodeDescriptor[] nodeValDescArray = new NodeDescriptor[userListAdd.size()];
    // Dialogs and removals happen inside the loop. All additions are made here in one call, with
    // the original task_id.
    userListAdd.copyInto(nodeValDescArray);
  
    // add selected items to access list
    m_appBean.addSelectedItemsToList(nodeValDescArray, task_id);    
      
    //refresh the element
    m_utm.refreshElement("ACCESSALLOWEDLIST");
    // Both tables are refreshed because a duplicate removal may have changed either one.
    m_utm.refreshElement("ACCESSDENIEDLIST");  
              
    // set the selections to empty
    m_appBean.setUsrsGrpsTreeSelection(new NodeDescriptor[0]);
    // The tree selection is cleared, so add and remove stay disabled until the user selects again.
    // Remove-customized is enabled even when nothing was added.
    m_utm.refreshElement("ACCESSTREE");
    // make the buttons  false
    m_utm.setEnabled("ADDACCESSBUTTON",false);
    m_utm.setEnabled("ADDNOACCESSBUTTON",false);
    m_utm.setEnabled("RMVACCESSBUTTON",false);
    m_utm.setEnabled("RMVNOACCESSBUTTON",false);
    m_utm.setEnabled("RMVCUSTOMBUTTON",true);
    
  }//com.ibm.iseries.appadmin.CustomizeAccessButtonHandler.addButtonEvent()
    
    
  // Removes the selected users from the access allowed or access denied table.
  public void removeButtonEvent(String task_id) {
     
    // The removal is recorded with AddToRemovedList before removeSelectedUsersFromList changes the
    // list.
    m_appBean.AddToRemovedList(task_id, true);
    m_appBean.removeSelectedUsersFromList(task_id);
    
    // make the selections empty and refresh 
    m_appBean.setAccessAllowedListSelection(new ValueDescriptor[0]);
    m_appBean.setAccessDeniedListSelection(new ValueDescriptor[0]);
              
    m_utm.refreshElement("ACCESSALLOWEDLIST");
    m_utm.refreshElement("ACCESSDENIEDLIST");  
    
    //make the buttons false and refresh the value
    m_utm.setEnabled("ADDACCESSBUTTON",false);
    m_utm.setEnabled("ADDNOACCESSBUTTON",false);
    m_utm.setEnabled("RMVACCESSBUTTON",false);
    m_utm.setEnabled("RMVNOACCESSBUTTON",false);
      
  }//com.ibm.iseries.appadmin.CustomizeAccessButtontHandler.removeButtonEvent()
  
  // This method allows one to remove all the users that have had their
  // access customized via the Customzied User Operational Access Panel.
  //
  public void RemoveCustomized() {
     
    // The removal is recorded before both lists and selections are emptied. Remove-customized is
    // then disabled, because no entries remain.
    m_appBean.AddToRemovedList("RMVCUSTOMBUTTON", true);
    
    //clear all lists
    m_appBean.setUsrsGrpsTreeSelection(new NodeDescriptor[0]);
    m_appBean.setAccessAllowedListSelection(new ValueDescriptor[0]);
    m_appBean.setAccessDeniedListSelection(new ValueDescriptor[0]);
              
    m_appBean.setAccessAllowedListList(new ValueDescriptor[0]);
    m_appBean.setAccessDeniedListList(new ValueDescriptor[0]);
    m_utm.refreshElement("ACCESSALLOWEDLIST");
    m_utm.refreshElement("ACCESSDENIEDLIST");  
    m_utm.refreshElement("ACCESSTREE");
    
    //make the buttons false and refresh the value
    m_utm.setEnabled("ADDACCESSBUTTON",false);
    m_utm.setEnabled("ADDNOACCESSBUTTON",false);
    m_utm.setEnabled("RMVACCESSBUTTON",false);
    m_utm.setEnabled("RMVNOACCESSBUTTON",false);
    m_utm.setEnabled("RMVCUSTOMBUTTON",false);
      
  }//com.ibm.iseries.appadmin.CustomizeAccessButtontHandler.RemoveCustomized()
  
  
  /**
  * Display a message dialog containing two buttons: 'Yes' and 'No' and
  * returns a boolean corresponding to which button was clicked, 'true' -> 'Yes',
  * 'false' -> 'No'.
  * @param dlgTitle the tile text.
  * @param msg the message text.
  * @return true if the user choice was 'yes', false otherwise.
  */
  private boolean displayChoiceDialog(String dlgTitle, String msg) {
                                                
    int answer = -1;
    boolean result = false;

    String okButtonLabel = AppAdminLoader.getString("IDS_YES_BUTTON_TEXT", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_appBean.getContext());
    String cancelButtonLabel = AppAdminLoader.getString("IDS_NO_BUTTON_TEXT", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_appBean.getContext());

    String[] buttons =
      new String[]{
        okButtonLabel, 
        cancelButtonLabel};                                
    // The first button, Yes, is the default, and an answer of 0 is the only one that returns true.
    TaskMessage tm =
      new TaskMessage(m_utm, msg, dlgTitle, 2, buttons, buttons[0]);
    answer = tm.invoke();

    if (answer == 0) {
      result = true;
    }//if
    tm.dispose();

    return result;
  }//displayChoiceDialog
  
  
  /*
  * Returns the copyright string.
  */
  private static String getCopyright()
  {
    return Copyright.copyright;
  } 
  
}//CustomizeAccessButtonHandler
