/*
 * Responds to task actions on the update-progress panel: it takes the UpdatingApplicationsDataBean
 * from the task manager's data objects, and when the refresh button is pressed in the Web console,
 * it copies the status thread's progress onto the panel. Once the thread reports success, the
 * panel closes and the parent task's list is redrawn.
 */
package com.ibm.iseries.appadmin;

import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.UserTaskManager;

public class UpdatingApplicationsHandler implements TaskActionListener 
{
	UserTaskManager m_utm;
	/**
	 * Kept across events, so a later event without a matching bean reuses the earlier one.
	 */
	UpdatingApplicationsDataBean m_UpdateBean = null;
	
    public void actionPerformed(TaskActionEvent tae)
    {
    	m_utm = (UserTaskManager)tae.getSource();

    	Object[] dataObjects = m_utm.getDataObjects();   	
    	String taskElementName = tae.getElementName();
    	    	
		if (dataObjects != null) 
		{
		  for (int i=0; i < dataObjects.length ; i++)
		  {
			   DataBean dataBean = (DataBean) dataObjects[i];
			   if (dataBean instanceof UpdatingApplicationsDataBean) 
			   {
			        CommonFunctions.logInfo("Updating Applications DataBean found");
			        m_UpdateBean = (UpdatingApplicationsDataBean) dataBean;
			        // Only the first matching bean is used.
			        break;
			   }
		  }
		 }
    	 
		 // En la consola Web, REFRESHBUTTON refresca el progreso de UpdatingStatusApp
         if (taskElementName.equals("REFRESHBUTTON") && m_UpdateBean.isWebConsole()) 
         {
        	UpdatingStatusApp updApp = m_UpdateBean.getStatusUpdate();
        	
        	updApp.refreshData();
        	// refreshData only sets values; this call redraws them.
        	m_utm.refreshAllElements();
        	
        	/* Si el update ha terminado, se cierra y se refresca
        	 * la tarea padre para que se actualice la lista
        	 */
        	if (updApp.success)
        	{
        		// success is set by the status thread after every application finishes.
        		m_utm.dispose();
         
        		m_UpdateBean.getUTMFather().refreshAllElements();
        	}
         }       
    }
    
    private static String getCopyright() {
        return "(C)Copyright Sample Vendor Inc. 1999, 2007";      
    }    
}
