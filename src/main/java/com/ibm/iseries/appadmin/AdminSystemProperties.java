/*
 * Opens the system properties sheet for one host. It builds a data bean for the connection, loads
 * it, and passes it to a UserTaskManager panel whose button actions go to
 * SystemPropertiesButtonHandler.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

public class AdminSystemProperties
{
	SystemPropertiesDataBean m_oBean = null;

	public AdminSystemProperties(String szSystem)
	{
		AS400 system = new AS400(szSystem);
	    m_oBean = new SystemPropertiesDataBean(system, null);
		m_oBean.load();
		DataBean dataBeanSet[] = { m_oBean };
		UserTaskManager userTaskManager = null;
		try {
			// The panel is named by its resource bundle and panel identifier. If creating or
			// invoking it fails, the error is logged and the JVM exits with status 0.
			userTaskManager = new UserTaskManager("com.ibm.iseries.appadmin.AppAdminMRI", "ADMINSYSTEMPROPERTYSHEET", dataBeanSet, null, null);  // Create a handle to use for this invocation
			userTaskManager.addTaskActionListener(new SystemPropertiesButtonHandler());
			userTaskManager.invoke();                // Invoke it
		} catch (TaskManagerException e1) {
			CommonFunctions.logError("AdminSystemProperties.construct()" + e1);
			System.exit(0);
		}
	}

	public static void main(String args[]) 
    {
    	// A default host name is used when no argument is given.
    	String szSystem = "system1.example";
    	if (args.length > 0)
    		szSystem = args[0];
    	new AdminSystemProperties(szSystem);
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
