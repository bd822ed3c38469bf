/*
 * Shows the rename dialog entirely from its constructor. It prepares a RenameEnvDataBean, builds a
 * UserTaskManager for the RENAMEENVDIALOG panel with the user's locale when one is known, relabels
 * the panel when a server is being renamed, and runs it. A failure to build the panel is reported
 * to the user and ends the constructor, while a failure during the run is only printed.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.opnav.UINeutralMessageLoader;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

import java.util.Locale;

public class RenameEnvironmentDialog
{
    RenameEnvironmentDialog(UserTaskManager oUTM, boolean bRenamingServer, String oldEnvName, AppAdminSettingsDataBean oDataBean, ICciContext cciContext)
    {
        debug("RenameEnvironmentDialog");
        if (!bRenamingServer)
        {
            // Environment names keep only the text after the first colon, so "A:B" becomes "B";
            // with no colon, indexOf gives -1 and the whole name is kept.
            oldEnvName = oldEnvName.substring(oldEnvName.indexOf(":") + 1);
        }
        RenameEnvDataBean oRenameEnvDataBean = new RenameEnvDataBean(oldEnvName, bRenamingServer, oDataBean, cciContext);
        oRenameEnvDataBean.load();

        DataBean dataBeans[] = {
            oRenameEnvDataBean,
        };

        // A null locale is passed when the context or its user context is missing.
        Locale oLocale = null;
        if (cciContext != null && cciContext.getUserContext() != null)
        {
            oLocale = cciContext.getUserContext().getLocale();
        }

        UserTaskManager oTaskManager = null;
        try
        {
            oTaskManager = new UserTaskManager("com.ibm.iseries.appadmin.AppAdminMRI", "RENAMEENVDIALOG", dataBeans, oLocale, oUTM);
        }
        catch (TaskManagerException ex)
        {
            ex.userMessage();
            return;
        }

        if (bRenamingServer)
        {
            oTaskManager.setCaptionText("RENAMEENVDIALOG", oDataBean.getRenameButtonText());
            oTaskManager.setCaptionText("RENAMELABEL", UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "Connection", cciContext));
        }

        try
        {
            oTaskManager.invoke();
        }
        catch (TaskManagerException ex)
        {
            ex.printStackTrace();
        }
    }
    private static boolean m_bDebug = false;
    private static void debug(String s)
    {
        if (m_bDebug)
        {
            System.out.println(s);
        }
    }

    private static String getCopyright() { return "(C)Copyright Example Corp. 1999, 2007"; }

}
