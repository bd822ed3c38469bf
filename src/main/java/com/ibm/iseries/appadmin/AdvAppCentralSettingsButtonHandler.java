package com.ibm.iseries.appadmin;

import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.UserTaskManager;

/**
 * Handles button events from the central settings dialog. It only emits debug output and changes
 * no settings.
 */
public class AdvAppCentralSettingsButtonHandler implements TaskActionListener
{
	UserTaskManager m_owner = null;
	private static final String REMOVE_USER_SETTINGS_BUTTON = "RMVUSRSTGBUTTON";
	
	//
	// Constructor
	//
	public AdvAppCentralSettingsButtonHandler(UserTaskManager owner)
	{
		m_owner = owner;
	}

	
	//
	// Implement the abstract action Performed for the TaskActionListener interface 
	//
	public void actionPerformed(TaskActionEvent event)
	{
		// Both branches only call debug. Since m_bDebug is never set to true in this class,
		// nothing is printed.
		if (event.getActionCommand().equals(REMOVE_USER_SETTINGS_BUTTON))
			debug("Remove user settings");
		else
			debug("Unexpected central settings dialog event");
	}

	/**
	 * Turn debugging on or off
	 */
	private static boolean m_bDebug = false;

	/**
	 * Print a debug message
	 * 
	 * @param string
	 *            message to print
	 */
	private static void debug(String string) {
		if (m_bDebug) {
			System.out.println(string);
		}
	}

	/**
	 * Return the copyright statement.
	 * 
	 * @return copyright string
	 */
	private static String getCopyright() {
		return "(C)Copyright Example Corp. 1999, 2007";
	}

}
