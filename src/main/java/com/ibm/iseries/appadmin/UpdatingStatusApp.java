package com.ibm.iseries.appadmin;

import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;

/* *****************************************************************
 * 
 * Muestra el progreso de actualizacion de cada aplicacion de la
 * lista de UpdatingApplicationsDataBean
 * 
 ***************************************************************** */   
public class UpdatingStatusApp implements Runnable 
{
	private static final int START_VALUE = 0; 
	private static final int END_VALUE = 100; 
	private static final int INCREMENT = 10;
	private static int SLEEP_TIME = 1850;
	private static final int RUN_ITERATIONS = 10;
	
	private UserTaskManager m_utm;
	
	private String m_sUpdateAppList;
	private ValueDescriptor[] m_vdUpdateAppList;
	private String m_sUpdatingApp;
	private String m_sAdvanced;
    private double m_dUpdatingProcess;
    private ICciContext m_cciContext;
    
	public volatile boolean closed = false;
	public volatile boolean success = false;	
	UpdatingApplicationsDataBean m_UpApp;
      
    public UpdatingStatusApp(UserTaskManager utm, UpdatingApplicationsDataBean UpApp)
    {
    	m_utm = utm;

    	m_vdUpdateAppList = UpApp.getUpdateAppListList();
    	m_sUpdateAppList = UpApp.getUpdateAppList();
    	m_sAdvanced = UpApp.getAdvancedMsg();
    	m_dUpdatingProcess = UpApp.getUpdatingProcess();
    	m_cciContext = UpApp.getContext();
    	    	
        m_UpApp = UpApp;
    }

    public UpdatingApplicationsDataBean getUpdatingApp()
    {
    	return m_UpApp;
    }
    
    public void refreshData()
    {
    	// Because the value is a double, it is shown as text like "30.0" and "30.0 %".
    	m_utm.setValue("PROGRESSBAR",m_dUpdatingProcess+"");
    	m_utm.setValue("APP_LBL1",m_dUpdatingProcess+" %");    	
    }
    
    /**
     * Each application runs RUN_ITERATIONS steps of INCREMENT, so progress goes from START_VALUE
     * to END_VALUE (10 × 10 = 100). A normal application takes about 10 × 1850 ms = 18.5 s, and
     * the Advanced one takes 10 × 100 ms = 1 s.
     */
    public void run()
    { 
        for (int listIndex=0; listIndex < m_vdUpdateAppList.length; listIndex++)
        {
        	// The post-increment test allows exactly RUN_ITERATIONS passes.
        	int current = 0;

        	m_sUpdateAppList = m_vdUpdateAppList[listIndex].getTitle();
        	m_sUpdatingApp = m_sUpdateAppList;
        	
        	m_UpApp.setUpdateAppList(m_sUpdateAppList);
        	m_UpApp.setUpdatingApp(m_sUpdatingApp);
        	// Progress restarts at 0 for every application, so the bar shows progress for the
        	// current application, not the whole list.
        	m_dUpdatingProcess = 0;
	       
        	// Para Advanced se pone SLEEP_TIME a 100, asi la barra de proceso
	        // termina en un segundo
			if (m_sUpdateAppList.equals(m_sAdvanced))
		    	SLEEP_TIME = 100;
			else
				SLEEP_TIME = 1850;
			
	        while (current++ != RUN_ITERATIONS ) {
	            try { 
	                Thread.sleep(SLEEP_TIME); 
	            } 
	            catch (Exception e) 
	            { 
	                e.printStackTrace(); 
	            } 

	            m_dUpdatingProcess+=INCREMENT;
	            
	            // Lo guardamos en UpdatingApplicationsDataBean para cuando llegue la siguiente actualizacion
	            // saber explicitamente que antiguo valor hay
	            m_UpApp.setUpdatingProcess(m_dUpdatingProcess);
	            
	        	// This is checked after the step is stored, so a closed update keeps its last
	        	// value and success stays false.
	        	if (closed) 
	        	{
	        		// Se ha cerrado el Update
	        		return;
	        	}
                m_utm.refreshAllElements();	        	
	        }	 		
        }

        success = true;
        
        // Si no es consola Web dispose; si es consola Web se sale con success cierto,
        // sin dispose, para que lo recoja el boton REFRESH
	    if (!m_UpApp.isWebConsole()) 
        {
	       m_utm.dispose(); 
        }              
    }  
    
    private static String getCopyright() {
        return "(C)Copyright Sample Vendor Inc. 1999, 2007";      
    } 
}
