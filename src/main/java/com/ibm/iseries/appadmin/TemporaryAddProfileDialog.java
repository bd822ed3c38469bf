/*
 * Opens the temporary add-user-group dialog from its constructor. It wraps the settings bean in a
 * new AddUGDataBean, loads it, and builds a UserTaskManager for the TEMP_ADD_UG_DIALOG panel with
 * a null locale, owned by the manager passed in. It then gives the bean that manager and invokes
 * the dialog.
 */
package com.ibm.iseries.appadmin;

import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

//
//-----------------------------------------------------------------------------------------
//	
//	Class TemporaryAddProfileDialog
//
/////////////////////////////////////
public class TemporaryAddProfileDialog
{
		
    /**
     * The bean backing the panel; a new one is created and loaded for each dialog instance.
     */
    AddUGDataBean m_dataBean;
    
	
	//
	//-----------------------------------------
	// Constructors
	//-----------------------------------------
	//
	TemporaryAddProfileDialog(UserTaskManager utm, AppAdminSettingsDataBean dataBean) 
	{
		CommonFunctions.logInfo("TemporaryAddProfileDialog");
		
		// Create the data bean and load it.
        m_dataBean = new AddUGDataBean(dataBean);                                 
        m_dataBean.load();                                                        

        // Create the dialog
        DataBean[] dataBeans = new DataBean[1];                              
        dataBeans[0] = m_dataBean;                                      

        UserTaskManager dialog = null;                                            
        try 
		{                                                         
            // The utm parameter is passed as the owner here, and null is passed where a locale
            // would go.
            dialog = new UserTaskManager( "com.ibm.iseries.appadmin.AppAdminMRI"                                                     
                                         , "TEMP_ADD_UG_DIALOG"                  
                                         , dataBeans                                                                                 
                                         , null                                                                                      
                                         , utm );                                                                 

            // Set before invoke so the bean already holds its own manager while the panel is open.
            m_dataBean.setUTM(dialog);                                      
            dialog.invoke();                                                        
		} 
		catch (TaskManagerException e) 
		{                                                        
			// Only TaskManagerException is caught, from either construction or invoke, and only
			// its message is logged.
			CommonFunctions.logError(e.getMessage());                                     
            }                                                                  
        }                                                                      
	
	
	private static String getCopyright() {
		return "(C)Copyright Sample Corp. 1999, 2007";
	}
	
	
}
