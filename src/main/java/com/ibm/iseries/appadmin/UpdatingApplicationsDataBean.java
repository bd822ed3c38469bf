package com.ibm.iseries.appadmin;

import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;

import java.text.MessageFormat;

//
//-----------------------------------------------------------------------------------------
//
/////////////////////////////////////
public class UpdatingApplicationsDataBean implements DataBean 
{
	// String for the combo which contains the hosts to explore
	private String m_sUpdateAppList; 
	private ValueDescriptor[] m_vdUpdateAppList; 
	private String m_sUpdatingApp;				// Message showing the current updating Application
	private String m_sMessage;					// Message
	private String m_sAdvanced;					// Advanced Settings
	private double m_dUpdatingProcess;			// Updating progress
	private String m_sUpdatingTitle;				// Title
	private String m_SystemName;					// Name of the system.
	private ICciContext m_cciContext;
	/**
	 * Fixed at construction from the context and never changed afterwards.
	 */
	private boolean m_WebConsole = false;				// true if console has been started from Web Console

	// Class for Updating Status information.
	private UpdatingStatusApp m_Status;


	// Callback Task manager
    private UserTaskManager m_utm; 

	// Father Task manager
    private UserTaskManager m_utmFather; 

	//
	//-----------------------------------------
	//  Construtor
	//	Input : name of the system, father user task manager
	//-----------------------------------------
	//
	public UpdatingApplicationsDataBean(String system, UserTaskManager utm, ICciContext cr)
	{
		m_SystemName = system;
		// The father manager is fixed at construction, while the bean's own manager arrives later
		// through setUTM.
		m_utmFather = utm;
		m_cciContext = cr;
		m_WebConsole = CommonFunctions.isWebConsole(cr);
	}




    //
    //-----------------------------------------
    // Bean getters and setters
    //-----------------------------------------
    //
	public UserTaskManager getUTMFather(){
		return m_utmFather;
	}


	public ICciContext getContext(){
		return m_cciContext;
	}

	public boolean isWebConsole(){
		return m_WebConsole;
	}

	public String getAdvancedMsg(){
		return m_sAdvanced;
	}


	public UpdatingStatusApp getStatusUpdate(){
		return m_Status;
	}


	public void setStatusUpdate(UpdatingStatusApp advance){
		m_Status = advance;
	}



    //
    //-----------------------------------------
    // Bean getters and setters
	// Updating application List
    //-----------------------------------------
    //
	public ValueDescriptor[] getUpdateAppListList()
	{
		// Returned as stored; null until setUpdateAppListList is called.
		return m_vdUpdateAppList;
	}



	public void setUpdateAppListList( ValueDescriptor[] apps )
	{
		m_vdUpdateAppList = apps;
	}


	public void setUpdateAppList( String app ) throws IllegalUserDataException
	{
		m_sUpdateAppList = app;
	}


	public String getUpdateAppList()
	{
		return m_sUpdateAppList;
	}


	public void setUpdatingApp( String app ) throws IllegalUserDataException
	{
		m_sUpdatingApp = app;
	}


	public String getUpdatingApp()
	{
		return m_sUpdatingApp;
	}


	public void setUpdatingProcess( double dtprocess ) throws IllegalUserDataException
	{
		// Stored as given, with no range enforced on the progress value.
		m_dUpdatingProcess = dtprocess;
	}


	public double getUpdatingProcess()
	{
		return m_dUpdatingProcess;
	}




	// Capabilities
	public Capabilities getCapabilities()
	{
		// No capabilities are reported for this bean.
		return null;
	}


	// Verify changes
	public void verifyChanges() throws IllegalUserDataException
	{
	}


	public void setUpdatingTitle(String title) throws IllegalUserDataException
	{
		m_sUpdatingTitle = title;
	}


	public String getUpdatingTitle()
	{
		return m_sUpdatingTitle;
	}



 	// -----------------
 	// Load all the data 
 	// -----------------		
	public void load()
	{
		// Set the updating application title
		m_sMessage = AppAdminLoader.getString("UPDATING_APPLICATIONS.LABEL", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);

		// Message for Advanced Application
		m_sAdvanced = AppAdminLoader.getString("IDS_ADVSETTINGS_NAME", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);

		// The title is the UPDATING_APPLICATIONS.LABEL pattern with the system name as {0}, while
		// m_sMessage keeps the raw pattern. Until load runs, the title and the advanced text are
		// null.
		Object arg[] = {m_SystemName};
		m_sUpdatingTitle = MessageFormat.format(m_sMessage, arg);
	}



	
	// Save
	public void save()
	{
	}
		


	// -----------------
	// User task manager
	// -----------------		
	public UserTaskManager getUTM() {
		// Null until setUTM is called.
		return m_utm;
	}



	public void setUTM(UserTaskManager eclUtm) {
		m_utm = eclUtm;
	}


	private static String getCopyright() {
		return "(C)Copyright Sample Corp. 1999, 2007";
	}
}
