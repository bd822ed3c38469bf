/*
 * Handles the buttons of the customize user administration dialog, which moves users between an
 * administered list and a not-administered list. Each event finds the dialog's data bean among the
 * task manager's data objects and then dispatches on the action command. The add actions expand
 * the selected tree nodes into user names: a group becomes its members, and anything else is one
 * user. Each name is checked against both lists, and the user may be asked before a user is moved
 * from the other list. Remove and set-as-default take users out of the lists. Every action then
 * refreshes the list boxes and turns off buttons whose selection no longer applies.
 */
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

public class CustomizeUserAdminButtonHandler implements TaskActionListener
{
    /**
     * Task manager that raised the latest event, set again on each event and used by every handler
     * method.
     */
    private UserTaskManager m_utm;
    /**
     * Taken from the first matching data object on each event, so it keeps its old value when no
     * matching bean is present.
     */
    private CustomizeUserAdminDataBean m_appBean;

    public void actionPerformed (TaskActionEvent e)
    {

        m_utm = (UserTaskManager) e.getSource();
        Object[] dataObjects = m_utm.getDataObjects();
        String action = e.getActionCommand();
        if (dataObjects != null)
        {
            for (int i = 0; i < dataObjects.length; i++)
            {
                DataBean dataBean = (DataBean) dataObjects[i];
                if (dataBean instanceof CustomizeUserAdminDataBean)
                {
                    CommonFunctions.logInfo ("Customize User Admin DataBean found");
                    m_appBean = (CustomizeUserAdminDataBean) dataBean;
                    break;
                }
            }
        }

        // An unknown command is only logged and leaves the dialog unchanged.
        if ( action.equals("ADDADMINBUTTON") )
        {
            addButtonEvent("ADDADMINBUTTON");
        }
        else if ( action.equals("ADDNOADMINBUTTON") )
        {
            addButtonEvent("ADDNOADMINBUTTON");
        }
        else if ( action.equals("REMOVEADMINBUTTON") )
        {
            removeButtonEvent("REMOVEADMINBUTTON");
        }
        else if ( action.equals("REMOVENOADMINBUTTON") )
        {
            removeButtonEvent("REMOVENOADMINBUTTON");
        }

        else if ( action.equals("SETDEFAULTBUTTON") )
        setAsDefaultEvent();

        else
            CommonFunctions.logInfo ("SetInstallSystemDialog.actionPerformed()... Unexpected Customize user admin dialog event");
  }


  /**
   * Accepts only ADDADMINBUTTON or ADDNOADMINBUTTON, because userList stays null for any other
   * value. With ADDADMINBUTTON, a user already in the administered list is skipped. A user in the
   * not-administered list is moved only if the user answers yes. A user in neither list is added.
   * For example, with group G holding JOE and ANN, where ANN is already administered, adding G to
   * the admin list adds only JOE.
   */
  public void addButtonEvent(String transferFrom)
  {
       String userList= null;
       NodeDescriptor buttonSelectedItem = null;

       //Array of selections made on the Tree_Nodes
       Vector selections = new Vector();
       // Names queued during this call, so a user reached through two selected groups is added
       // once.
       Vector allUsers = new Vector();

       NodeDescriptor[] nodeSelections = m_appBean.getUserTreeSelection();
       // With nothing selected in the tree there is nothing to add, so the lists and buttons are
       // left as they are.
       if (nodeSelections.length == 0 )//no selections in the tree
       {
           return;
       }

       // the list the user is taken out of when it is moved to the other list
       if (transferFrom.equals("ADDADMINBUTTON"))
       {
           // userList names the list the user is moved out of, which is the opposite of the
           // button's target list.
           userList = new String("NOADMINLIST");
       }
       else if (transferFrom.equals("ADDNOADMINBUTTON"))
       {
            userList = new String("ADMINLIST");
       }

       // Both lists are read once before the loop, so the membership checks below use the lists as
       // they were when the event started.
       ValueDescriptor[] usersNotAdministeredList = m_appBean.getUsersNotAdministeredListList();
       ValueDescriptor[] usersAdministeredList = m_appBean.getUsersAdministeredListList();

       for (int n = 0; n < nodeSelections.length ; n++)
       {


           // These category nodes are folders, not users. Only their expand state is stored in the
           // bean, so it can query the tree, and then they are skipped.
           if ( nodeSelections[n].getName().equals("Node_AllUsers")
                 ||  nodeSelections[n].getName().equals("Node_Groups")
                 ||  nodeSelections[n].getName().equals("Node_UsersNotInGroup") )
           {
             /* Setting the option to expand in the data
                bean so that the tree can be queried */
             if ( nodeSelections[n].getName().equals("Node_AllUsers"))
             {
                 m_appBean.setAllUsers(nodeSelections[n].isExpandRequested());
             }
             else if ( nodeSelections[n].getName().equals("Node_Groups"))
             {
                 m_appBean.setGroups(nodeSelections[n].isExpandRequested());
             }
             else if ( nodeSelections[n].getName().equals("Node_UsersNotInGroup"))
             {
                 m_appBean.setUsersNotInGroup(nodeSelections[n].isExpandRequested());
             }
             continue;
           }

           boolean addToList = true; //flag which indicates whether to add or not
           boolean adminListContains = false;
           boolean notAdminListContains  = false;

           String selectedTitle=nodeSelections[n].getTitle();

           String[] allUsersInGroupArray;

           // A group node is expanded into its members by querying the system; any other node
           // title is treated as one user name.
           if (m_appBean.isSelectedNodeAGroup(selectedTitle))
           {
               allUsersInGroupArray = CommonFunctions.getUsersInGroup(m_appBean.getSystem(),selectedTitle );
           }
           else//for user in the no group folder
           {
               allUsersInGroupArray = new String[1];
               allUsersInGroupArray[0] = selectedTitle;
           }

           // k resets for each selected node and is appended to the node name. For example, adding
           // JOE and then ANN from one group creates nodes named JOE0 and ANN1.
           int k = 0;
           for (int j=0; j<allUsersInGroupArray.length; j++)
           {
               //to check, if this user was selected previously
               if ( allUsers.contains(allUsersInGroupArray[j]))
                   continue;//if in list, do nothing

               //reset the boolean flags
               addToList = true;
               adminListContains = false;
               notAdminListContains = false;

               //Going through and comparing adminList
               for (int i = 0; adminListContains==false && i < usersAdministeredList.length ; i++)
               {
                    String itemInAdminListTitle = usersAdministeredList[i].getTitle();
                    if (itemInAdminListTitle.equals(allUsersInGroupArray[j]) )
                    {
                      adminListContains = true;
                      break;
                    }
               }

               for (int i = 0; adminListContains==false && notAdminListContains==false
                               && i < usersNotAdministeredList.length ; i++ )
               {
                    String itemInNoAdminListTitle = usersNotAdministeredList[i].getTitle();
                    if (itemInNoAdminListTitle.equals(allUsersInGroupArray[j]))
                    {
                       notAdminListContains = true;
                       break;
                    }
               }


               // The user is in the source list. Moving the user needs a yes, and the user is
               // removed from that list before being added to the other one.
               if ( (userList.equals("ADMINLIST") && adminListContains == true) ||
                    (userList.equals("NOADMINLIST") && notAdminListContains == true) )
               {

                   String title = null;

                   if (userList.equals("ADMINLIST"))
                       title = AppAdminLoader.getString("IDS_USER_ADMINISTERED", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_appBean.getContext() );
                   else
                       title = AppAdminLoader.getString("IDS_USER_NOT_ADMINISTERED", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_appBean.getContext() );

                   boolean bRet = displayChoiceDialog(
                                                      AppAdminLoader.getString("IDS_USER_EXISTS_TITLE", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_appBean.getContext() ),
                                                      MessageFormat.format(title, allUsersInGroupArray[j])
                                                     );
                    if (bRet == true)
                    {
                        m_appBean.removeUserFromList(userList, allUsersInGroupArray[j]); //remove the user from the list
                    }
                    else
                    {
                        addToList = false;
                    }
              }
              else if ( (userList.equals("ADMINLIST") && notAdminListContains==true) ||
                        (userList.equals("NOADMINLIST") && adminListContains==true) )

              {
                   //no need to add the item into the list as the item already exists in the destination list
                   addToList = false;
              }

              if (addToList==true)
              {
                    buttonSelectedItem = new NodeDescriptor(allUsersInGroupArray[j]+k, allUsersInGroupArray[j],
                                             "com/ibm/iseries/appadmin/images/IndUser.gif",
                                             "com/ibm/iseries/appadmin/images/IndUser.gif");
                    buttonSelectedItem.setLeaf ( true );
                    allUsers.addElement(allUsersInGroupArray[j]);
                    selections.addElement( buttonSelectedItem );
                    k = k + 1;
              }
          }


      }
      // Queued nodes are added to the target list in one call. After that the tree selection is
      // cleared, which is why the add and set-default buttons are turned off.
      NodeDescriptor[] source = new NodeDescriptor[selections.size()];
      selections.copyInto(source);
      m_appBean.addSelectedItemsToList(source,transferFrom);
      m_utm.refreshElement("USERADMINLISTBOX");
      m_utm.refreshElement("USERNOADMINLIST");
      m_appBean.setUserTreeSelection(new NodeDescriptor[0]);
      m_utm.refreshElement("USERTREE");
      m_utm.setEnabled("ADDADMINBUTTON", false);
      m_utm.setEnabled("ADDNOADMINBUTTON", false);
      m_utm.setEnabled("SETDEFAULTBUTTON", false);

  }


  /**
   * The button name tells the bean which list's selected users to remove. Both list boxes are
   * refreshed, and the remove and set-default buttons are turned off afterward.
   */
  public void removeButtonEvent(String removeFrom)
  {
      m_appBean.removeSelectedUsersFromList(removeFrom);
      m_utm.refreshElement("USERADMINLISTBOX");
      m_utm.refreshElement("USERNOADMINLIST");
      m_utm.setEnabled("REMOVEADMINBUTTON", false);
      m_utm.setEnabled("REMOVENOADMINBUTTON", false);
      m_utm.setEnabled("SETDEFAULTBUTTON", false);
  }


  /**
   * Returns users to neither list. With no tree selection, the users selected in both list boxes
   * are removed. Otherwise, each selected user, or each member of a selected group, is removed
   * from whichever list holds that user.
   */
  public void setAsDefaultEvent()
  {
      int adminListCount = 0;
      int noAdminListCount = 0;


      ValueDescriptor[] usersAdministeredList = m_appBean.getUsersAdministeredListList();
      ValueDescriptor[] usersNotAdministeredList = m_appBean.getUsersNotAdministeredListList();
      String [] allUsersInGroup;

      NodeDescriptor[] nodeSelections = m_appBean.getUserTreeSelection();


      // Both list boxes are cleared of their selected users, and then the method returns early.
      if (nodeSelections.length == 0 )//no selections in the tree
      {
          m_appBean.removeSelectedUsersFromList("REMOVEADMINBUTTON");
          m_appBean.removeSelectedUsersFromList("REMOVENOADMINBUTTON");
          m_utm.refreshElement("USERADMINLISTBOX");
          m_utm.refreshElement("USERNOADMINLIST");
          return;
      }

      for (int n = 0; n < nodeSelections.length ; n++)
      {
           String removeList;

           boolean adminListContains = false;
           boolean notAdminListContains  = false;

           String selectedTitle=nodeSelections[n].getTitle();

           if (m_appBean.isSelectedNodeAGroup(selectedTitle))
           {
               allUsersInGroup = CommonFunctions.getUsersInGroup(m_appBean.getSystem(),selectedTitle );
           }
           else
           {
               allUsersInGroup = new String[1];
               allUsersInGroup[0] = selectedTitle;
           }


           for (int j=0; j<allUsersInGroup.length; j++)
           {
               //reset the boolean flags
               adminListContains = false;
               notAdminListContains = false;

               //Going through and comparing adminList
               for (int i = 0; adminListContains==false && i < usersAdministeredList.length ; i++)
               {
                    String itemInAdminListTitle = usersAdministeredList[i].getTitle();
                    if (itemInAdminListTitle.equals(allUsersInGroup[j]) )
                    {
                      adminListContains = true;
                      break;
                    }
               }

               // As in addButtonEvent, the second search runs only when the user is not in the
               // admin list.
               for (int i = 0; adminListContains==false && notAdminListContains==false
                               && i < usersNotAdministeredList.length ; i++ )
               {
                    String itemInNoAdminListTitle = usersNotAdministeredList[i].getTitle();
                    if (itemInNoAdminListTitle.equals(allUsersInGroup[j]))
                    {
                       notAdminListContains = true;
                       break;
                    }
               }

              if (adminListContains==true || notAdminListContains==true)
              {
                 if (adminListContains==true)
                 {
                      removeList = "ADMINLIST";
                 }
                 else
                 {
                     removeList = "NOADMINLIST";
                 }
                 // Once a user is taken out of a list, the add buttons are turned on and
                 // set-default is turned off; a user found in neither list leaves the buttons
                 // unchanged.
                 m_appBean.removeUserFromList(removeList,allUsersInGroup[j]);
                  //enable the add buttons after the remove operation
                 m_utm.setEnabled("ADDADMINBUTTON", true);
                 m_utm.setEnabled("ADDNOADMINBUTTON", true);

                 m_utm.setEnabled("SETDEFAULTBUTTON", false);
              }
          }

      }

      //refresh the lists displayed on the dialog to show the new list after the remove
      m_utm.refreshElement("USERADMINLISTBOX");
      m_utm.refreshElement("USERNOADMINLIST");
  }


  // Shows a yes/no dialog; returns true when the first (yes) button is chosen
  private boolean displayChoiceDialog(String title, String message)
  {
    boolean returnVal = false;

    String yesButtonText = AppAdminLoader.getString("IDS_YES_BUTTON_TEXT","com.ibm.iseries.appadmin.NwAppAdminMRI", m_appBean.getContext());
    String noButtonText = AppAdminLoader.getString("IDS_NO_BUTTON_TEXT", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_appBean.getContext());
    String[] buttons;
    buttons = new String[] {yesButtonText, noButtonText};
    // The yes button is the default, and the index returned by invoke maps 0 to the yes button.
    TaskMessage errorMessage = new TaskMessage(m_utm, message,title , 2, buttons, buttons[0] );
    int buttonNum = errorMessage.invoke();
    if ( buttonNum == 0 )
    {
        returnVal = true;
    }
    // The message is disposed after its answer has been read, whichever button was chosen.
    errorMessage.dispose();
    return returnVal;
  }
  private static String getCopyright()
  {
    return "(C)Copyright Example Vendor 1999, 2007";
  }
}
