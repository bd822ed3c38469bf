package com.ibm.iseries.appadmin;

import com.ibm.as400.opnav.UINeutralMessageLoader;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.UserTaskManager;

/**
 * Backs the rename dialog's single text field, renaming either a connection or an environment
 * through the shared settings bean. load seeds the field with the old name. setNewNameTextField
 * rejects any name the settings bean already defines, and save passes the old and new names to the
 * matching rename method.
 */
public class RenameEnvDataBean implements DataBean
{


    private String m_sNewNameTextField;
    private String m_sOldEnvName;
    private AppAdminSettingsDataBean m_oSettingsDataBean;
    private UserTaskManager m_oUTM;
    private boolean m_bRenamingServer;
    private ICciContext m_cciContext;

    /**
     * The settings bean must be non-null, because its user task manager is fetched here.
     */
    RenameEnvDataBean(String oldEnvName, boolean bRenamingServer, AppAdminSettingsDataBean oSettingsDataBean, ICciContext cciContext)
    {
        m_oSettingsDataBean = oSettingsDataBean;
        m_sOldEnvName = oldEnvName;
        m_bRenamingServer = bRenamingServer;
        m_cciContext = cciContext;
        m_oUTM = m_oSettingsDataBean.getUserTaskManager();
    }

    public String getNewNameTextField()
    {
        return m_sNewNameTextField;
    }

    /**
     * The new value is stored before the check, so a rejected name stays in the field; the
     * duplicate check looks at connections when renaming a server and at environments otherwise,
     * and its error text is loaded for the given context.
     */
    public void setNewNameTextField(String newNameTextField)
    {
        debug("RenameEnvDataBean.setNewNameTextField()");
        m_sNewNameTextField = newNameTextField;

        if (m_bRenamingServer)
        {
            if (m_oSettingsDataBean.isConnectionDefined(m_sNewNameTextField) )
            {
                throw new IllegalUserDataException(
                    UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "ErrorServerAlreadyExists", m_cciContext));
            }
        }
        else
        {
            if (m_oSettingsDataBean.isEnvironmentDefined(m_sNewNameTextField) )
            {
                throw new IllegalUserDataException(UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "ErrorEnvAlreadyExists", m_cciContext));
            }
        }
    }

    public Capabilities getCapabilities()
    {
        return null;
    }

    public void verifyChanges()
    {
    }

    /**
     * Uses the same flag as the validation, so the rename goes to the kind of object that was
     * checked for duplicates.
     */
    public void save()
    {
        if (m_bRenamingServer)
        {
            m_oSettingsDataBean.renameConnection(m_sOldEnvName, m_sNewNameTextField);
        }
        else
        {
            m_oSettingsDataBean.renameEnvironment(m_sOldEnvName, m_sNewNameTextField);
        }
    }

    public void load()
    {
        m_sNewNameTextField = m_sOldEnvName;
    }

    private static boolean m_bDebug = false;
    /**
     * Prints only while m_bDebug is true, and it starts false.
     */
    private static void debug(String s)
    {
        if (m_bDebug)
        {
            System.out.println(s);
        }
    }
    private static String getCopyright() { return "(C)Copyright Example Corp. 1999, 2007"; }
}
