/*
 * Reacts to button presses and tree selections in the applications administration panel by working
 * through the ApplicationsAdminDataBean found among the task manager's data objects. Each event
 * first scans those data objects for the bean and keeps it and the task manager in fields. A
 * button press disables the pressed element, then calls the bean's add, remove or progress-bar
 * save operation. A selection change in either tree sets the Add and Remove buttons, clears the
 * other tree's selection and parent, and refreshes that other tree.
 */
package com.ibm.iseries.appadmin;

import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.NodeDescriptor;
import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.TaskSelectionEvent;
import com.ibm.ui.framework.TaskSelectionListener;
import com.ibm.ui.framework.UserTaskManager;

/**
*
* This class handles all actions from the applications administration panel.
*
*/
public class ApplicationsAdminButtonHandler implements TaskActionListener, TaskSelectionListener
{
    /**
     * Set on each event from the task manager's data objects; if none of them is an
     * ApplicationsAdminDataBean, the bean from an earlier event stays, and on a new handler it is
     * still null.
     */
    ApplicationsAdminDataBean m_dataBean;
    private UserTaskManager m_utm;
   //
   // Handles the events from the buttons in the applications administration
   // panel.
   //
   // @param event The action event.
   //
    public void actionPerformed(TaskActionEvent event)
    {
       m_utm = (UserTaskManager) event.getSource();
       Object[] dataObjects = m_utm.getDataObjects();
       String elementName = event.getElementName();
       if (dataObjects != null)
       {
        for (int i=0; i<dataObjects.length; i++)
        {
            DataBean bean = (DataBean) dataObjects[i];
            if (bean instanceof ApplicationsAdminDataBean)
            {
                CommonFunctions.logInfo("Applications Admin DataBean found");
                m_dataBean = (ApplicationsAdminDataBean) bean;
                break;
            }
        }
     }
       // The element is disabled before its action runs. Element names other than the three
       // buttons below are also disabled, with no further action.
       m_utm.setEnabled(elementName, false);
       if (elementName.equals("ADDAPPBUTTON")) //Add button.
       {
        m_dataBean.AddApplicationToAdmin();
       }

       else if (elementName.equals("RMVAPPBUTTON")) //Remove button.
       {
        m_dataBean.RmvApplicationToAdmin();
       }
       else if (elementName.equals("SAVEBUTTON"))
       {
       //For this operation, it might take some time thus a progress bar is provided.
        m_dataBean.ProgressBarProcess();
       }
       return;
   }



    public void selectionChanged(TaskSelectionEvent event)
    {
       String elementName = event.getElementName();

       m_utm = (UserTaskManager) event.getSource();
       Object[] dataObjects = m_utm.getDataObjects();

       if (dataObjects != null){
      for (int i=0; i<dataObjects.length; i++){
         DataBean bean = (DataBean) dataObjects[i];
         if (bean instanceof ApplicationsAdminDataBean)
         {
            CommonFunctions.logInfo("Applications Admin DataBean found");
            m_dataBean = (ApplicationsAdminDataBean) bean;
            break;
         }
      }
      }
     if (elementName.equals("APPAVADMINTREE"))
       {
       // A non-empty selection in the available tree enables only Add, and an empty one disables
       // both buttons. In either case the to-be-administered tree loses its selection and parent
       // and is redrawn.
       if (m_utm.getSelectedRows("APPAVADMINTREE").length!=0)
       {
          m_utm.setEnabled("ADDAPPBUTTON", true);
          m_utm.setEnabled("RMVAPPBUTTON", false);
          m_dataBean.setAppToBeAdminTreeTreeParent("");
          m_dataBean.setAppToBeAdminTreeSelection(new NodeDescriptor[] {});
          m_utm.refreshElement("APPBEADMINTREE");
       }
       else
       {
          m_utm.setEnabled("ADDAPPBUTTON", false);
          m_utm.setEnabled("RMVAPPBUTTON", false);
          m_dataBean.setAppToBeAdminTreeTreeParent("");
          m_dataBean.setAppToBeAdminTreeSelection(new NodeDescriptor[] {});
          m_utm.refreshElement("APPBEADMINTREE");
       }
    }

    else if (elementName.equals("APPBEADMINTREE"))
    {
        // Same steps as the case above, but with the trees swapped: a selection here enables only
        // Remove, and the available tree is the one that is cleared and redrawn.
        if (m_utm.getSelectedRows("APPBEADMINTREE").length!=0)
      {
         m_utm.setEnabled("ADDAPPBUTTON", false);
          m_utm.setEnabled("RMVAPPBUTTON", true);
          m_dataBean.setAppAvToAdminTreeTreeParent("");
          m_dataBean.setAppAvToAdminTreeSelection(new NodeDescriptor[] {});
          m_utm.refreshElement("APPAVADMINTREE");
      }
      else
      {
         m_utm.setEnabled("ADDAPPBUTTON", false);
         m_utm.setEnabled("RMVAPPBUTTON", false);
         m_dataBean.setAppAvToAdminTreeTreeParent("");
         m_dataBean.setAppAvToAdminTreeSelection(new NodeDescriptor[] {});
         m_utm.refreshElement("APPAVADMINTREE");
      }
    }
    return;
   }

   private static String getCopyright()
   {
      return "(C)Copyright Sample Corp. 1999, 2007";
   }
}
