package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.opnav.ObjectName;
import com.ibm.as400.opnav.UINeutralPropertiesManager;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.UserTaskManager;

import java.awt.event.ActionListener;
import java.util.Properties;

/**
   The AppAdminPropertiesManager class provides the system properties
   pages that get plugged into the navigator Properties Dialog.
**/

public class AppAdminPropertiesManager
    extends UINeutralPropertiesManager
{
	private ObjectName[] m_ObjectNames;
	private String m_sObjectType;
	private String m_SystemName;
	private AS400 m_server;
	private String m_userID = "";
	/**
	 * Requires both ALLOBJ and SECADM; it is false after any signon failure.
	 */
	private boolean bAuthorized=false;
	private ICciContext m_cciContext;
	GeneralFunctionInstance m_security;

	/**
	 * Constructor
	 * */
    public AppAdminPropertiesManager()
    {

    }

	/**
	 * Initialize
	 * Store ObjectNames.
	 *
	 * @param ObjectNames The ObjectNames.
	 * */
    public void initialize(ObjectName[] ObjectNames)
    {
		m_ObjectNames = ObjectNames;
		m_sObjectType = "";
		try
		{
		if (ObjectNames.length > 0)
	    {
			m_sObjectType = m_ObjectNames[0].getObjectType();
				m_server = (AS400) m_ObjectNames[0].getSystemObject();
				m_SystemName = m_server.getSystemName();
				CommonFunctions.logInfo("- server name = "+m_SystemName);
				m_userID = m_server.getUserId();

				CommonFunctions.logInfo("- user name = "+ m_userID );
		   }
		}
		catch(Exception ex)
		{
			CommonFunctions.logInfo("AppAdminPropertiesManager.getPages() - Error"+ex);
		}
    }

	/**
	 * Get the pages.
	 * Returns an array of Objects that represent what pages are to be
	 * presented to the user.
	 * Returns an array holding the system properties UserTaskManager,
	 * or null if it could not be created.
	 *   * */

    public Object[] getPages()
    {
		CommonFunctions.logInfo("AppAdminPropertiesManager.getPages() - 11/21/06");

		// With no user ID from initialize, a signed-on system is looked up by name. Any failure
		// there leaves the page unauthorized rather than failing.
		if (m_userID.equals(""))
		{
			try
			{
				m_server  = (AS400)ObjectName.getSignedOnSystemObject(m_SystemName,null,(ObjectName)null);
				m_userID = m_server.getUserId();
				m_security = new GeneralFunctionInstance(m_server, getContext());
				m_security.Check_UserAuthority(m_userID);	  // Check user authorities
				bAuthorized = m_security.isALLOBJAuth() && m_security.isSECADMAuth();
			}
			catch (Exception e)
			{
				CommonFunctions.logInfo("Signon system Error"+e);
				bAuthorized = false;
			}
		}
		else
		{
			m_security = new GeneralFunctionInstance(m_server, getContext());
			m_security.Check_UserAuthority(m_userID);	  // Check user authorities
			bAuthorized = m_security.isALLOBJAuth() && m_security.isSECADMAuth();
		}

	    CommonFunctions.logInfo("bAuthorized = " + bAuthorized);
    	// The data bean is built even when the authority check failed.
    	SystemPropertiesDataBean data = new SystemPropertiesDataBean(m_server, getContext());
    	data.load();
    	DataBean[] datas = {data};
        // Needs at least one object name; this line is outside the try.
        data.setObjectName(m_ObjectNames[0]);

        UserTaskManager utm = null;
	    try
	    {
			Properties props = new Properties();
			props.put("@ADMINUSERSCHECKBOX", "HELPGEN:FALSE;");
			props.put("@CUSTOMIZEADMINBUTTON", "HELPGEN:FALSE;");
			props.put("@EVERYSESSIONRADIOBUTTON", "HELPGEN:FALSE;");
			props.put("@SETINSTALLBUTTON", "HELPGEN:FALSE;");

            utm = new UserTaskManager("com.ibm.iseries.appadmin.AppAdminMRI",props,"ADMINSYSTEMPAGE", datas, CommonFunctions.getLocale(m_cciContext), CommonFunctions.getParentUC(m_cciContext));
            utm.addTaskActionListener(new SystemPropertiesButtonHandler());

	        // Without both authorities only SYSTEM and SETINSTALL are disabled; the rest of the
	        // page stays usable.
	        if (!bAuthorized)
		    {
              utm.setEnabled(SystemPropertiesDataBean.SYSTEM,false);
              utm.setEnabled(SystemPropertiesDataBean.SETINSTALL,false);
		    }
		    data.setUTM(utm);
        }
	    catch (Exception e)
	    {
		    CommonFunctions.logError("AppAdminPropertiesManager.construct()" +e);
            // Null means no page could be built; otherwise the array holds the single UTM.
            return null;
        }
	    Object[] returnValue = {utm};
        return returnValue;
    }


	/**
	 * Get the Commit listener.
	 *
	 * @returns ActionListener[] The commit listener.
     *
	 * */
    public ActionListener[] getCommitListeners()
    {
        // No commit or cancel listeners are supplied.
        return null;
    }

	/**
	 * Get the Cancel listener.
	 *
	 * @returns ActionListener[] The cancel listener.
     *
	 * */
    public ActionListener[] getCancelListeners()
    {
        return null;
    }


    public void resetContext()
    {
    }


    public void unsetContext()
    {
    }


    public void setContext(ICciContext context)
    {
		m_cciContext = context;
	}


   	public ICciContext getContext()
    {
        return(m_cciContext);
    }

	/**
	 * Returns copyright
	 */
	private static String  getCopyright() {
		return "(C)Copyright Example Corp. 1999, 2007";
	}

}  // End of AppAdminPropertiesManager class
