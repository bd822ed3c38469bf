/*
 * Handles task actions and tab selection changes for a settings panel backed by an
 * AppAdminSettingsDataBean. Each action records the source task manager, finds the first such bean
 * among its data objects, and initializes the bean's controls when the command is Activated. The
 * first action only also registers this object as the selection listener on the tabbed pane and
 * stores the bean's system. selectionChanged uses the task manager saved by actionPerformed, so an
 * action must come first.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.TaskSelectionEvent;
import com.ibm.ui.framework.TaskSelectionListener;
import com.ibm.ui.framework.UserTaskManager;

/**
* Action handler class.
*/

public class AppAdminSettingsActivationHandler
implements TaskActionListener, TaskSelectionListener
{

	/**
	 * Replaced on every action; selectionChanged relies on the last value.
	 */
	private UserTaskManager m_utm = null;
	/**
	 * Ensures the selection listener is added only once, so repeated actions do not register
	 * duplicate callbacks.
	 */
	private boolean m_panelListenersSet = false;
	AppAdminSettingsDataBean m_dataBean = null;
	private AS400 m_oAS400 = null;


	/**
	 * AppAdminSettingsActivationHandler
	 *
	 * Create the AppAdminSettingsActivationHandler object.
	 */
	public AppAdminSettingsActivationHandler()
	{
	}



	/**
	 * actionPerformed
	 *
	 * @param e the event
	 */
	public void actionPerformed(TaskActionEvent e)
	{
		m_utm = (UserTaskManager)e.getSource();
		// Reset on each event, so initializeControls runs again on every Activated action.
		m_bInitialized = false;

		Object[] oDataObjects = m_utm.getDataObjects();

	    // Takes the first matching bean; if none matches, m_dataBean keeps its earlier value.
	    for (int i = 0; i < oDataObjects.length; i++)
	    {
	    	DataBean oDataObject = (DataBean) oDataObjects[i];

	        if (oDataObject instanceof AppAdminSettingsDataBean)
	        {
	        	m_dataBean = (AppAdminSettingsDataBean) oDataObject;
	            break;
	        }
	    }

		// The comparison ignores case, so "activated" also matches.
		if ((e.getActionCommand()).compareToIgnoreCase(ACTIVATED) == 0)
		{
			debug("*** ACTIVATED");
			if (!m_bInitialized)
			{
				m_dataBean.initializeControls();
				m_bInitialized = true;
			}
		}

		if (!m_panelListenersSet)
		{
			m_panelListenersSet = true;
			setComponentReferences();
			m_utm.addTaskSelectionListener(this, "DATAPANEL2.TABBEDPANE2");

			m_oAS400 = m_dataBean.getSystem();
			createPopupMenu();
		}
	}

	/**
	 * selectionChanged
	 *
	 * @param e the event
	 */
	public void selectionChanged(TaskSelectionEvent e)
	{
        // Holds the previous tab index, used to put the selection back when the check fails.
        int[] iarRows = {m_selectedTab};

		// The listener is removed while the old row is reselected so the programmatic change does
		// not call this method again.
		if (!isDataSetCorrectly(m_selectedTab))	{
    		m_utm.removeTaskSelectionListener(this, "TABBEDPANE2");
  	 	    m_utm.setSelectedRows("TABBEDPANE2", iarRows);
            m_utm.addTaskSelectionListener(this, "TABBEDPANE2");
   	    }
   	    else
   	    	m_selectedTab = (m_utm.getSelectedRows("DATAPANEL2.TABBEDPANE2"))[0];
	}



	/**
	 * isDataSetCorrectly:
	 *
	 * @param dataSet - the tab index
	 *
	 * @return boolean - always true
	 */
	private boolean isDataSetCorrectly(int dataSet)
	{
		debug("AppAdminSettingsActivationHandler.isDataSetCorrectly()");
	  	// Always true, so selectionChanged always records the newly selected tab.
	  	return true;
	}

 	/**
 	 * setComponentReferences
 	 *
 	 * Set the component references in the other class fields.
 	 */
 	private void setComponentReferences()
 	{
 	}



 	/**
 	 * createPopupMenu
 	 *
 	 * Creates the popup menu; currently does nothing.
 	 */
 	public void createPopupMenu()
 	{
 	}

    ////////////////////////////////////////////////////////////////////////////
    //
    // Constants/member vars
    //
    ////////////////////////////////////////////////////////////////////////////

	private final int CONNECT_TAB = 0;
	private final int NLS_TAB = 2;
	private final int ENV_TAB = 4;
	/**
	 * Starts at the first tab, index 0.
	 */
	private int m_selectedTab = CONNECT_TAB;

	private boolean m_showMenu = true;
    private final String ACTIVATED = "Activated";

    private boolean m_bInitialized;
    private static boolean m_bDebug = false;

    ////////////////////////////////////////////////////////////////////////////
	//
	// Utility Methods
	//
    ////////////////////////////////////////////////////////////////////////////

    private static void debug(String s)
    {
        // m_bDebug is false and no shown code changes it, so nothing is printed.
        if (m_bDebug)
            System.out.println(s);
    }

	/**
	 * Returns copyright
	 */
	private static String  getCopyright() {
		return "(C)Copyright Example Corp. 1999, 2007";
	}
}
