/*
 * Builds and shows the user and group settings property sheet, all from the constructor. It asks
 * AdminSystemMgmt whether the system is an admin system, loads an AppAdminUGSettingsBean, and
 * picks the USERGROUPPROPERTYSHEET panel for an admin system or USERGROUPPROPERTYSHEET1 otherwise.
 * The bean is set to the local tab and given the task manager and its column titles, and per-panel
 * completion handlers are registered before invoke. A failure while building stops the constructor
 * before anything is shown.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

/** 
 * Displays the user and group settings property sheet.
  */
public class AppAdminUGSettingsDialog

{

    //////////////////////////////////////////////////////////////////
    //
    // All fields must be private.
    //
    //////////////////////////////////////////////////////////////////

    private String m_systemName = "";

    /**
     * Bean backing the property sheet, created and loaded in the constructor.
     */
    private AppAdminUGSettingsBean m_dataBean;

    //////////////////////////////////////////////////////////////////
    //
    // All constructors must be public.
    //
    //////////////////////////////////////////////////////////////////

    public AppAdminUGSettingsDialog(AS400 as400, String UDKgroup, ICciContext cciContext)
    {

        CommonFunctions.logInfo("AppAdminUGSettingsDialog");

        boolean isParentUTMValid = true;
        UserTaskManager parentUTM = null;

        boolean isAdminSystem = false;

        try
        {
            // Any exception from the check is treated as a non-admin system. That leads to the
            // USERGROUPPROPERTYSHEET1 panel and no central handler.
            isAdminSystem = AdminSystemMgmt.isAdminSystem(as400);
        }
        catch (Exception e)
        {
            // Treat a failed check as a non-admin system
            isAdminSystem = false;
        }

        Object uc = CommonFunctions.getParentUC(cciContext);

        Object parent = CommonFunctions.getParentUTM(null, cciContext);

        // parentUTM is still null at this point, so the outcome depends on the parent from
        // CommonFunctions. A non-null parent is cast to UserTaskManager. A null parent clears
        // isParentUTMValid, and the sheet is later built on the user context instead.
        if (parentUTM == null)
        {
            if (parent != null)
            { // Will be an UTM
                parentUTM = (UserTaskManager) parent;
            }
            else
            {
                isParentUTMValid = false;
            }
        }

        m_systemName = as400.getSystemName();

        //Create databean
        m_dataBean = new AppAdminUGSettingsBean(as400, isAdminSystem,
                                             UDKgroup, cciContext );
        m_dataBean.load();
        // Create Local Settings dialog
        DataBean[] dataBeans = new DataBean[1];
        dataBeans[0] = m_dataBean;
        UserTaskManager utm = null;

        // Display
        try

        {

            if (isAdminSystem)
            {

                if (isParentUTMValid)
                {
					// With a parent manager, the sheet gets the context's locale and the parent;
					// without one, it gets only the user context object.
					utm = new UserTaskManager( "com.ibm.iseries.appadmin.AppAdminMRI",
                            "USERGROUPPROPERTYSHEET", dataBeans,
                            CommonFunctions.getLocale(cciContext), parentUTM);
                }
                else
                {
                    utm = new UserTaskManager( "com.ibm.iseries.appadmin.AppAdminMRI",
                            "USERGROUPPROPERTYSHEET", dataBeans, uc);
                }

            }

            else
            {

                if (isParentUTMValid)
                {
					utm = new UserTaskManager( "com.ibm.iseries.appadmin.AppAdminMRI",
                            "USERGROUPPROPERTYSHEET1", dataBeans,
                            CommonFunctions.getLocale(cciContext), parentUTM);
                }
                else
                {
                    utm = new UserTaskManager(
                        "com.ibm.iseries.appadmin.AppAdminMRI",
                        "USERGROUPPROPERTYSHEET1", dataBeans, uc);
                }

            }


			// The local tab is selected and the manager is handed to the bean before the
			// column-title notifications run.
			m_dataBean.setTabSelected(AppAdminUGSettingsBean.LOCAL);

            m_dataBean.setUTM(utm);
            
            //give column title string to dataBean.
            m_dataBean.NotifyColumsNav();
            m_dataBean.NotifyColumsClt();
            m_dataBean.NotifyColumsHst();
            


            // The local panel always gets a completion handler. The central panel and its columns
            // are set up only on an admin system, matching the admin sheet chosen above.
            utm.addTaskNotifyCompleteListener(new AppAdminUGSettingsHandler(), "UG_LOCAL_SETTINGS_PANEL" );
            if (isAdminSystem)
            {
                utm.addTaskNotifyCompleteListener(new AppAdminUGSettingsHandler(), "UG_CENTRAL_SETTINGS_PANEL");
                m_dataBean.NotifyColumsCtrl();
            }

        }

        catch (Exception e)

        {
            // Any exception during construction or setup is logged, and the constructor returns
            // without invoking, so no sheet appears.
            CommonFunctions.logError("AppAdminUGSettingsDialog.construct()"
                + e);
            return;
        }

        try

        {
            utm.invoke();
        }

        catch (TaskManagerException e)

        {
            CommonFunctions.logError("TaskManagerException on invoke = "
                + e.getMessage());
        }

    }

    private static final String copyright = "(C)Copyright IBM Corp. 1999, 2007";

    private static String getCopyright()

    {
        return copyright;
    }

}
