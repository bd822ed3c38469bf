package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileOutputStream;
import com.ibm.as400.access.IFSKey;
import com.ibm.as400.access.IFSTextFileInputStream;
import com.ibm.as400.opnav.ObjectName;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.TaskMessage;
import com.ibm.ui.framework.UserTaskManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.MessageFormat;

/**
 * Data bean for the Admin system properties page. Radio selections are held as one-element arrays
 * of page item names, and the settings are stored in the server registry under the AdminSys node.
 */
public class SystemPropertiesDataBean implements DataBean {
    // member vars
    private AS400 m_as400;
    private String m_systemName;
    private UserTaskManager m_utm;

    // names of page items
    public static String SYSTEM;
    public static String SYSINFO;
    public static String SETINSTALL;
    public static String CSTADMIN;
    public String ADMIN,
            NOT_ADMIN, EV_SESSION, NUMBER_OF_DAYS, SCANDAYS;

    public static String ADMUSR;

    // members of selection objects
    private String[] m_sAdminSystemSelection;

    private String[] m_sScanFrequencySelection;
    private double m_dNumberOfDays;
    private boolean m_bAdminUsersByDefault;
    private boolean restoreCancelButtonPressed = false;
    private boolean saveCancelButtonPressed = false;
    private boolean m_saveSpinnerValue = false;
    private boolean m_everySessionSelected = false;

    // members for the Set Install Image dialog
    private String m_sInstallAdminSystem;

    private String m_sInstallImagePath;



    // selected object name
    private ObjectName m_objectName;

    // Variables for restore settings
    private boolean m_bAdminSystemInitialSetting;

    private boolean m_bSavedAdminSystemSettingsExist;
    private boolean m_restoreDialogDisplayed = false;
    private boolean m_bRestoreSavedSettings = false;
    private AdminRegistryNode m_adminSystemNode;
    private AdminRegistryNode m_customUsersAdminNode;
    private AdminRegistryNode m_customUsersNotAdminNode;
    private AdminRegistryNode m_backupAdminSystemNode;
    private AdminRegistryNode m_backupCustomUsersAdminNode;
    private AdminRegistryNode m_backupCustomUsersNotAdminNode;
    private AdminRegistryNode m_imagePathNode;
    private AdminRegistryNode m_backupImagePathNode;

    // constants
    private final int DEFAULT_NUMBER_OF_DAYS = 7;
    private final String ADMIN_ROOT_NODE = "AdminSys";
    private final String ADMIN_DEF_KEY = "AdminDef";
    private final String SCAN_NUM_DAYS_KEY = "Scan";
    private final String CUSTOM_USERS_ADMIN_NODE = "CustomUsers/Admin";
    private final String CUSTOM_USERS_NOT_ADMIN_NODE = "CustomUsers/NotAdmin";
    private final String IMAGE_PATH_NODE = "Install/Image";
    private final String IMAGE_PATH_KEY = "Path";
    private final String ADMIN_SYSTEM_KEY = "AdminSystem";

    // admin user info
    String[] sUsersAdmin, sUsersNotAdmin;

    String m_path = "";

    private ICciContext m_cciContext;
    private boolean m_bWebConsole;


    public SystemPropertiesDataBean(AS400 as400, ICciContext cciContext) {
        m_as400 = as400;
        m_systemName = m_as400.getSystemName();
        m_cciContext = cciContext;

        m_bWebConsole = CommonFunctions.isWebConsole(m_cciContext);
    }

    public ICciContext getContext() {
        return m_cciContext;
    }

    /** Returns the number of days between scans.
     @return the number of days
     **/
    public double getNumberOfDays() {
        return m_dNumberOfDays;
    }

    /** Sets the m_dNumberOfDays value
     @param numberDays the value being set
     **/
    public void setNumberOfDays(double numberDays) throws IllegalUserDataException {
        // Any value other than 7 marks the spinner as changed. Setting 7 again does not clear the
        // mark; only saveSpinnerValue does that.
        if (numberDays != DEFAULT_NUMBER_OF_DAYS)
        {
            m_saveSpinnerValue = true;
        }
        m_dNumberOfDays = numberDays;
    }

    /** Tell the User interface to get the value of the checkbox
     @return m_bAdminUsersByDefault the checkbox value
     **/
    public boolean isAdminUsersByDefault() {
        return m_bAdminUsersByDefault;
    }

    /** Sets the m_bAdminUsersByDefault value
     @param bAdminUsersDefault value
     **/
    public void setAdminUsersByDefault(boolean bAdminUsersDefault) throws IllegalUserDataException {
        m_bAdminUsersByDefault = bAdminUsersDefault;
    }

    /** Sets the m_sAdminSystemSelection value
     @param adminSelect value
     **/
    public void setAdminSystemSelection(String[] adminSelect) throws IllegalUserDataException {
        // show the restore prompt before the new selection is stored
        showRestoreDialog(adminSelect[0]);
        // showRestoreDialog can run loadPageData, which resets m_sAdminSystemSelection from the
        // initial setting (NOT_ADMIN on a system that was not an Admin system). Storing
        // adminSelect only after that call keeps the user's choice. adminSelect must hold at least
        // one element.
        m_sAdminSystemSelection = adminSelect;
    }

    /** Determines the radio button state value
     @return m_sAdminSystemSelection which radio button is selected.
     **/
    public String[] getAdminSystemSelection() {
        return m_sAdminSystemSelection;
    }

    /** sets the m_sScanFrequencySelection value
     @param scanFreqSelect value.
     **/
    public void setScanFrequencySelection(String[] scanFreqSelect) throws IllegalUserDataException {
        m_sScanFrequencySelection = scanFreqSelect;
    }

    /** Determines the radio button state value
     @return m_sScanFrequencySelection determines which radio button is selected.
     **/
    public String[] getScanFrequencySelection() {
        return m_sScanFrequencySelection;
    }

    public Capabilities getCapabilities() {
        return null;
    }

    public void verifyChanges() throws IllegalUserDataException {
    }

    /**
     * LoadNamesPanel must run first because the default selections below are page item names,
     * which would otherwise still be null.
     */
    public void load() {
        CommonFunctions.logInfo("SystemPropertiesDataBean.load()");
        LoadNamesPanel();
        m_sAdminSystemSelection = new String[1];
        m_sScanFrequencySelection = new String[1];

        // set default values
        //
        m_bAdminUsersByDefault = true;
        m_sScanFrequencySelection[0] = NUMBER_OF_DAYS;
        m_dNumberOfDays = DEFAULT_NUMBER_OF_DAYS;
        m_sAdminSystemSelection[0] = ADMIN;

        try {
            // When these queries fail, loading stops here. The selections keep the defaults above
            // and the registry nodes keep whatever an earlier load left, which is null on the
            // first load.
            m_bAdminSystemInitialSetting = AdminSystemMgmt.isAdminSystem(m_as400);
            m_bSavedAdminSystemSettingsExist = AdminSystemMgmt.savedAdminSystemSettingsExist(m_as400);
        }
        catch (AdminCentralException ex) {
            CommonFunctions.logError("SystemPropertiesDataBean.load(): " + ex);
            return;
        }

        // reset this each time page is loaded
        m_restoreDialogDisplayed = false;

        // load data from server
        loadDataFromServer();
    }

    // page item names differ between the web console and the client
    public void LoadNamesPanel() {
        if (m_bWebConsole) {
            SYSTEM = "ADMINSYSTEMPAGE.ADMINSYSTEMBUTTONGROUP";
            SYSINFO = "ADMINSYSTEMPAGE.SYSTEMINFOGROUPBOX";
            SETINSTALL = "ADMINSYSTEMPAGE.SETINSTALLBUTTON";
            CSTADMIN = "ADMINSYSTEMPAGE.CUSTOMIZEADMINBUTTON";
            ADMIN = "ADMINSYSTEMPAGE.ADMINSYSTEMRADIOBUTTON";
            NOT_ADMIN = "ADMINSYSTEMPAGE.NOTADMINSYSTEMRADIOBUTTON";
            EV_SESSION = "ADMINSYSTEMPAGE.EVERYSESSIONRADIOBUTTON";
            NUMBER_OF_DAYS = "ADMINSYSTEMPAGE.NUMBEROFDAYSRADIOBUTTON";
            SCANDAYS = "ADMINSYSTEMPAGE.SCANDAYSSPINNER";
            ADMUSR = "ADMINSYSTEMPAGE.ADMINUSERSCHECKBOX";
        }
        else {
            SYSTEM = "ADMINSYSTEMBUTTONGROUP";
            SYSINFO = "SYSTEMINFOGROUPBOX";
            SETINSTALL = "SETINSTALLBUTTON";
            CSTADMIN = "CUSTOMIZEADMINBUTTON";
            ADMIN = "ADMINSYSTEMRADIOBUTTON";
            NOT_ADMIN = "NOTADMINSYSTEMRADIOBUTTON";
            EV_SESSION = "EVERYSESSIONRADIOBUTTON";
            NUMBER_OF_DAYS = "NUMBEROFDAYSRADIOBUTTON";
            SCANDAYS = "SCANDAYSSPINNER";
            ADMUSR = "ADMINUSERSCHECKBOX";
        }

    }

    public void save() {
        CommonFunctions.logInfo("SystemPropertiesDataBean.save()");

        boolean bAdminSystem = m_sAdminSystemSelection[0].equals(ADMIN);

        CommonFunctions.logInfo("- bAdminSystem = " + bAdminSystem);

        boolean bSaveSettings = false;
        int nResult = 0;

        // was the system admin system, but not anymore?
        // then prompt to save settings
        if (m_bAdminSystemInitialSetting && !bAdminSystem) {
            CommonFunctions.logInfo("- changing from Admin -> NOT Admin system");

            if (showSaveMessage()) {
                CommonFunctions.logInfo("- show save message");

                saveCancelButtonPressed = false;

                // prompt user whether or not to save settings for Admin system
                String sTitle = AppAdminLoader.getString("IDS_ADMIN_SYSTEM",
                        "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
                String sMsg = AppAdminLoader.getString("IDS_SAVE_SETTINGS",
                        "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
                String sYesButton = AppAdminLoader.getString("IDS_YES_BUTTON_TEXT",
                        "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
                String sNoButton = AppAdminLoader.getString("IDS_NO_BUTTON_TEXT",
                        "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
                String[] sButtons = {
                    sYesButton, sNoButton
                };
                TaskMessage tm = new TaskMessage(m_utm, sMsg, sTitle, 2,
                        sButtons, sButtons[0]);

                nResult = tm.invoke();
                // Setting this flag keeps showSaveMessage and showRestoreDialog from prompting
                // again during the same load.
                m_restoreDialogDisplayed = true;

                // Index 0 is the Yes button, the first entry of sButtons.
                if (nResult == 0) {
                    bSaveSettings = true;
                }
                else {
                    bSaveSettings = false;
                }

                tm.dispose();
            }
            else {
                CommonFunctions.logInfo("- don't show save message");
            }

            CommonFunctions.logInfo("- deactivate this admin system, bSaveSettings = "
                    + bSaveSettings);

            deactivateAdminSystem(bSaveSettings);
        }

        if (bAdminSystem) {
            // Activation runs on every save of an Admin system. If it fails, its error has already
            // been shown and no registry values are written.
            if (!activateAdminSystem(m_bRestoreSavedSettings)) {
                return;
            }

            CommonFunctions.logInfo("- save settings for Admin system");

            // save data for the admin system
            if (m_sScanFrequencySelection[0].equals(EV_SESSION)) {
                m_dNumberOfDays = 0;
            }

            // This is null when loadDataFromServer never completed, so no settings can be stored.
            if (m_adminSystemNode == null) {
                CommonFunctions.logInfo("- m_adminSystemNode = null");

                return;
            } // end if

            // The cast drops the fraction, for example 3.7 is stored as 3.
            m_adminSystemNode.putIntValue(SCAN_NUM_DAYS_KEY, (int) m_dNumberOfDays);

            int nAdminDefault = 0;

            if (m_bAdminUsersByDefault) {
                nAdminDefault = 1;
            }

            // The checkbox is stored as 1 or 0. loadPageData treats a missing key as 1, that is,
            // admin by default.
            m_adminSystemNode.putIntValue(ADMIN_DEF_KEY, nAdminDefault);

            // save admin users
            CommonFunctions.logInfo("- save 'admin' users - count = " + sUsersAdmin.length);

            for (int i = 0; i < sUsersAdmin.length; i++) {
                // Each user name is stored as an attribute whose value is its list position.
                // loadPageData reads the names back with getAttributes.
                m_customUsersAdminNode.putIntValue(sUsersAdmin[i], i);
            }

            // save non -admin users
            CommonFunctions
                    .logInfo("- save 'not admin' users - count = " + sUsersNotAdmin.length);

            for (int i = 0; i < sUsersNotAdmin.length; i++) {
                m_customUsersNotAdminNode.putIntValue(sUsersNotAdmin[i], i);
            } // end for loop

            // save image info
            saveInstallImageInfo();

            // now we need to commit node values to the server
            try {
                // A failed commit is shown to the user and also skips the admin host file update.
                m_adminSystemNode.commitToServer();
            }
            catch (AdminCentralException ex) {
                CommonFunctions.logError("SystemPropertiesDataBean:save():" + ex);
                displayError(ex);
                return;
            }

            // write the admin host file to the install image location
            if (m_sInstallImagePath != null && m_sInstallAdminSystem != null) {
                // A path without the local file separator is taken as a server (IFS) path; any
                // other path is a directory on this machine. With "\" as separator, "C:\Image"
                // goes to the PC branch and "/QIBM/x" to the server branch. The server branch
                // always writes the fixed IFS path, not m_sInstallImagePath.
                if (m_sInstallImagePath.indexOf(File.separator) == -1) {
                    prepareServerAdmhostWrite();
                }
                else {
                    preparePCAdmhostWrite();
                }
            }

        } // end if system is an admin system

    } // end save() method

    /**
     * Load the admin system data from the server
     */
    private void loadDataFromServer() {
        try {
            // load admin system data
            AdminRegistry adminRegistry = new AdminRegistry(m_as400, AdminRegistry.SERVER_REGISTRY);

            // load the registry
            adminRegistry.load();

            // get the root node
            AdminRegistryNode rootNode = adminRegistry.getRoot();

            CommonFunctions.logInfo("- rootNode path = " + rootNode.getFullName());

            // When any of these calls fails, loadPageData is skipped and the page keeps the
            // defaults set in load().
            m_adminSystemNode = rootNode.createNode(ADMIN_ROOT_NODE);

            CommonFunctions.logInfo("- m_adminSystemNode = " + m_adminSystemNode);

            m_customUsersAdminNode = m_adminSystemNode
                    .createNode(CUSTOM_USERS_ADMIN_NODE);
            m_customUsersNotAdminNode = m_adminSystemNode
                    .createNode(CUSTOM_USERS_NOT_ADMIN_NODE);
            m_imagePathNode = m_adminSystemNode.createNode(IMAGE_PATH_NODE);
        }
        catch (AdminCentralException ex) {
            CommonFunctions.logError("SystemPropertiesDataBean:load():" + ex);
            return;
        }

        // update visual elements from local vars
        loadPageData(m_adminSystemNode, m_customUsersAdminNode, m_customUsersNotAdminNode,
                m_imagePathNode);
    }

    /**
     * Load the saved backup settings
     */
    private void loadBackupDataFromServer() {
        try {
            // get the backup system node
            AdminRegistry adminRegistry = new AdminRegistry(m_as400, AdminRegistry.BACKUP_REGISTRY);

            // load the registry
            adminRegistry.load();

            // get the backup node
            AdminRegistryNode backupNode = adminRegistry.getRoot();
            m_backupAdminSystemNode = backupNode.createNode(ADMIN_ROOT_NODE);

            CommonFunctions.logInfo("- m_adminSystemNode = " + m_adminSystemNode);

            m_backupCustomUsersAdminNode = m_backupAdminSystemNode
                    .createNode(CUSTOM_USERS_ADMIN_NODE);
            m_backupCustomUsersNotAdminNode = m_backupAdminSystemNode
                    .createNode(CUSTOM_USERS_NOT_ADMIN_NODE);
            m_backupImagePathNode = m_backupAdminSystemNode
                    .createNode(IMAGE_PATH_NODE);
        }
        catch (AdminCentralException ex) {
            CommonFunctions.logError("SystemPropertiesDataBean:load(): " + ex);
            return;
        }

        // load the form data from locally stored vars
        loadPageData(m_backupAdminSystemNode, m_backupCustomUsersAdminNode,
                m_backupCustomUsersNotAdminNode, m_backupImagePathNode);
    }

    /**
     * Load the UI from the local member vars
     */
    private void loadPageData(AdminRegistryNode adminSystemNode,
            AdminRegistryNode customUsersAdminNode, AdminRegistryNode customUsersNotAdminNode,
            AdminRegistryNode imagePathNode) {
        // Set the Admin System radio button
        if (m_bAdminSystemInitialSetting) {
            m_sAdminSystemSelection[0] = ADMIN;
        }
        else {
            m_sAdminSystemSelection[0] = NOT_ADMIN;
        }

        // load data into local vars
        if (adminSystemNode.getIntValue(ADMIN_DEF_KEY, 1) == 1) {
            m_bAdminUsersByDefault = true;
        }
        else {
            m_bAdminUsersByDefault = false;
        }

        // When the key is missing, the default of 7 days applies.
        m_dNumberOfDays = adminSystemNode.getIntValue(SCAN_NUM_DAYS_KEY, DEFAULT_NUMBER_OF_DAYS);

        // A stored 0 means every session. The spinner still needs a valid count, so it gets the
        // default, and the flag records a non-default setting for showSaveMessage.
        if (m_dNumberOfDays == 0) {
            m_sScanFrequencySelection[0] = EV_SESSION;
            m_dNumberOfDays = DEFAULT_NUMBER_OF_DAYS;
            everySessionSelected(true);
        }
        else {
            m_sScanFrequencySelection[0] = NUMBER_OF_DAYS;
            // The spinner counts as changed only when the stored days differ from 7. For example,
            // 14 sets the flag and 7 clears it.
            saveSpinnerValue(m_dNumberOfDays != DEFAULT_NUMBER_OF_DAYS);
        }

        sUsersAdmin = customUsersAdminNode.getAttributes();
        sUsersNotAdmin = customUsersNotAdminNode.getAttributes();
        m_sInstallImagePath = imagePathNode.getValue(IMAGE_PATH_KEY);
        m_sInstallAdminSystem = imagePathNode.getValue(ADMIN_SYSTEM_KEY);
    }

    /**
     Returns whether the prompt to save the admin system settings should be shown.
     */
    public boolean showSaveMessage() {
        CommonFunctions.logInfo("showSaveMessage()");
        CommonFunctions.logInfo("- sUsersAdmin.length = " + sUsersAdmin.length);
        CommonFunctions.logInfo("- sUsersNotAdmin.length = " + sUsersNotAdmin.length);
        CommonFunctions.logInfo("- m_bAdminUsersByDefault = " + m_bAdminUsersByDefault);
        CommonFunctions.logInfo("- m_saveSpinnerValue = " + m_saveSpinnerValue);
        CommonFunctions.logInfo("- m_everySessionSelected = " + m_everySessionSelected);
        CommonFunctions.logInfo("- m_restoreDialogDisplayed = " + m_restoreDialogDisplayed);

        // When there are no custom users, users are admin by default and the scan frequency is at
        // its default, there is nothing worth saving, so no prompt is shown. A dialog already
        // shown since the last load also suppresses the prompt.
        if (sUsersAdmin.length == 0 && sUsersNotAdmin.length == 0 && m_bAdminUsersByDefault
                && m_saveSpinnerValue == false && m_everySessionSelected == false) {
            return false;
        }
        else {
            if (m_restoreDialogDisplayed) {
                return false;
            }
            else {
                return true;
            }
        }
    }

    /** Displays the restore dialog to let the user decide if he wants to restore previous settings
     for system.
     */
    public void showRestoreDialog(String selection) {
        CommonFunctions.logInfo("SystemPropertiesDataBean.showRestoreDialog()");

        boolean bCurStateAdmin = selection.equals(ADMIN);
        int nResult = 0;

        // The restore dialog is shown only the first time the Admin system radio button
        // is selected on a system that was not an Admin system to begin with.
        if (!m_bAdminSystemInitialSetting && bCurStateAdmin && !m_restoreDialogDisplayed) {
            if (m_bSavedAdminSystemSettingsExist) {
                m_restoreDialogDisplayed = true;

                String sTitle = AppAdminLoader.getString("IDS_ADMIN_SYSTEM",
                        "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
                String sMsg = AppAdminLoader.getString("IDS_RESTORE_SETTINGS",
                        "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
                String sRestoreButton = AppAdminLoader.getString("IDS_RESTORE_BUTTON_TEXT",
                        "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
                String sDeleteButton = AppAdminLoader.getString("IDS_DELETE_BUTTON_TEXT",
                        "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
                String[] sButtons = {
                    sRestoreButton, sDeleteButton
                };

                TaskMessage tm = new TaskMessage(m_utm, sMsg, sTitle,
                        3, sButtons, sButtons[0]);

                if (tm.invoke() == 0) {
                    nResult = 1;
                }
                else {
                    nResult = 0;
                }

                tm.dispose();
            } // end if saved settings exist

            // user chose to restore the saved backup settings
            m_bRestoreSavedSettings = (nResult != 0);
            if (nResult != 0) {
                loadBackupDataFromServer();
                m_utm.refreshAllElements();
            } // end if
        }

        CommonFunctions.logInfo("SystemPropertiesDataBean.showRestoreDialog()- done");
    } // end restore settings dialog

    public void saveSpinnerValue(boolean spinner) {
        m_saveSpinnerValue = spinner;
    }

    public void everySessionSelected(boolean everySession) {
        m_everySessionSelected = everySession;
    }

    public boolean getRestoreDialogDisplayed() {
        return m_restoreDialogDisplayed;
    }

    public void setRestoreDialogDisplayed(boolean bRestoreDialogDisplayed) {
        m_restoreDialogDisplayed = bRestoreDialogDisplayed;
    }

    public void setPath(String path) {
        m_path = path;
    }

    public String getPath() {
        return m_path;
    }

    /** Sets the users to be administered by this system
     * @param administeredUsers users to be administered
     */
    public void setUsersAdministered(String[] administeredUsers) {
        CommonFunctions.logInfo("SystemPropertiesDataBean.java.setUsersAdministered()");
        CommonFunctions.logInfo("- sUsersAdmin = " + sUsersAdmin);

        // if the user changes data, clear node and refresh
        //
        if (sUsersAdmin != null) {
            // The node is cleared when the list size or any entry differs, order included, so that
            // save() rewrites it without stale names. For example, [A,B] to [B,A] clears it, while
            // an identical list leaves it untouched. A non-null sUsersAdmin requires
            // m_customUsersAdminNode to be set.
            if (administeredUsers.length != sUsersAdmin.length) {
                CommonFunctions.logInfo("- list has changed size - clear it");

                m_customUsersAdminNode.clear();
            }
            else {
                for (int i = 0; i < sUsersAdmin.length; i++) {
                    if (!sUsersAdmin[i].equals(administeredUsers[i])) {
                        CommonFunctions.logInfo("- lists have changed - clear");

                        m_customUsersAdminNode.clear();
                    }
                } // end for loop
            } // end if
        }

        int numOfUsers = administeredUsers.length;

        CommonFunctions.logInfo("- numOfUsers = " + numOfUsers);

        // The argument is copied, so later changes to the caller's array do not reach the bean. It
        // must not be null.
        sUsersAdmin = new String[numOfUsers];

        for (int i = 0; i < numOfUsers; i++) {
            CommonFunctions.logInfo("- administeredUsers[" + i + "] = " + administeredUsers[i]);

            sUsersAdmin[i] = administeredUsers[i];
        }

        CommonFunctions.logInfo("- done");
    } // end setUsersAdministered

    /** Return the users administered as a string array
     * @return The array of users administered
     */
    public String[] getUsersAdministered() {
        // An empty array is returned when nothing was loaded or set. Otherwise this is the bean's
        // own array.
        if (sUsersAdmin == null) {
            return new String[0];
        }
        return sUsersAdmin;
    }

    /** Sets the users which are not administered by this system
     * @param notAdministeredUsers users not administered
     */
    public void setUsersNotAdministered(String[] notAdministeredUsers) {
        CommonFunctions.logInfo("SystemPropertiesDataBean.java.setUsersNotAdministered()");
        CommonFunctions.logInfo("- sUsersNotAdmin = " + sUsersNotAdmin);

        // if the user changes data, clear node and refresh
        //
        if (sUsersNotAdmin != null) {
            // This follows the same rule as setUsersAdministered: a changed size or any changed
            // entry clears the node.
            if (notAdministeredUsers.length != sUsersNotAdmin.length) {
                m_customUsersNotAdminNode.clear();
            }
            else if (sUsersNotAdmin != null) {
                for (int i = 0; i < sUsersNotAdmin.length; i++) {
                    if (!sUsersNotAdmin[i].equals(notAdministeredUsers[i])) {
                        m_customUsersNotAdminNode.clear();
                    }
                }
            } // end if
        } // end if

        int numOfUsers = notAdministeredUsers.length;
        sUsersNotAdmin = new String[numOfUsers];

        for (int i = 0; i < numOfUsers; i++) {
            sUsersNotAdmin[i] = notAdministeredUsers[i];
        }

        CommonFunctions.logInfo("- done");
    } // end setUsersNotAdministered

    /** Return the users which are not administered by this system
     * @return The array of users not administered
     */
    public String[] getUsersNotAdministered() {
        if (sUsersNotAdmin == null) {
            return new String[0];
        }
        return sUsersNotAdmin;
    }

    /** Removes the admin system setting from the system.
     * @param bSaveSettings to save the changes
     */
    private void deactivateAdminSystem(boolean bSaveSettings) {
        CommonFunctions.logInfo("SystemPropertiesDataBean.deactivateSystem()");

        try {
            // A failure is shown to the user, but save() still continues.
            AdminSystemMgmt.deactivateAdminSystem(m_as400, bSaveSettings);
        }
        catch (AdminCentralException ex) {
            CommonFunctions.logError("SystemPropertiesDataBean:deactivateAdminSystem(): " + ex);
            displayError(ex);
        }
    }

    /** Activates the system as an Admin system
     * @param bMigrate flag passed on to AdminSystemMgmt.activateAdminSystem
     * @return false when the activation failed and its error was shown
     */
    private boolean activateAdminSystem(boolean bMigrate) {
        CommonFunctions.logInfo("SystemPropertiesDataBean.activateSystem()");

        try {
            // The flag is passed on unchanged. save() supplies whether the user chose to restore
            // saved settings.
            AdminSystemMgmt.activateAdminSystem(m_as400, bMigrate);
        }
        catch (AdminCentralException ex) {
            CommonFunctions.logError("SystemPropertiesDataBean:activateAdminSystem():" + ex);
            displayError(ex);
            return false;
        }
        return true;
    }

    /**
     Returns a string of the current install path
     @return A string of the install path
     **/
    protected String getInstallPath() {
        return m_sInstallImagePath;

    } // end getInstallPath()

    /**
     Sets the current install path
     @param sPath The Path String
     **/
    protected void setInstallPath(String sPath) {
        m_sInstallImagePath = sPath;
    }

    /**
     Returns a string of the current Admin System from where the image will be installed.
     @return String of the admin system name
     **/
    protected String getInstallAdminSystem() {
        return m_sInstallAdminSystem;
    }

    protected void setInstallAdminSystem(String sAdminSystemName) {
        m_sInstallAdminSystem = sAdminSystemName;
    }

    /**
     * Saves the image path information. Entries are removed when no path or admin system is set.
     */
    private void saveInstallImageInfo() {
        String sNoneText = AppAdminLoader.getString("IDS_NONE",
                "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
        String adminSystem = m_as400.getSystemName();

        // A path equal to this system's name, ignoring case, counts as no path and removes the
        // entry.
        if ((m_sInstallImagePath != null) && (!m_sInstallImagePath.equalsIgnoreCase(adminSystem))) {
            m_imagePathNode.putValue(IMAGE_PATH_KEY, m_sInstallImagePath);
        }
        else {
            m_imagePathNode.remove(IMAGE_PATH_KEY);
        }

        // An admin system equal to the localized "None" text counts as unset and removes the
        // entry.
        if ((m_sInstallAdminSystem != null) && (!m_sInstallAdminSystem.equalsIgnoreCase(sNoneText))) {
            m_imagePathNode.putValue(ADMIN_SYSTEM_KEY, m_sInstallAdminSystem);
        }
        else {
            m_imagePathNode.remove(ADMIN_SYSTEM_KEY);
        }
    }

    private void prepareServerAdmhostWrite() {
        boolean bNoneChecked = false;
        String noneStr = AppAdminLoader.getString("IDS_NONE",
                "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
        // m_sInstallAdminSystem is non-null here, which save() checks before calling. When None is
        // chosen and no file exists, nothing is written.
        bNoneChecked = m_sInstallAdminSystem.equals(noneStr);

        IFSFile opFile = new IFSFile(m_as400, "/QIBM/PRODDATA/CA400/Express/Install/Image/ADMHOST.AHI");

        try {
            boolean exists = opFile.exists();

            // If None is chosen, the file is deleted. Otherwise it is rewritten with the kept
            // comment header followed by the system name on one line.
            if (bNoneChecked && exists) {
                opFile.delete();
            } // end if no admin system is set and the file exists
            else if (!bNoneChecked && exists) {
                IFSTextFileInputStream inFile = new com.ibm.as400.access.IFSTextFileInputStream(opFile);
                int size = inFile.available();
                String strFile = inFile.read(size);
                inFile.close();
                // keep everything up to the end of the line holding the last "//" comment
                int comment = strFile.lastIndexOf("//");
                // This keeps the text up to and including the newline that ends the last line
                // holding "//". For "// a\n// b\nOLD\r\n" that is "// a\n// b\n", and the new
                // system name then replaces OLD. When no "//" is present, or no "\n" follows the
                // last one, indexOf yields -1 and nothing is kept.
                strFile = (comment == -1) ? "" : strFile.substring(0, strFile.indexOf("\n", comment) + 1);

                //retrieve values put into file then write
                String sWholeString = null;
                sWholeString = strFile + m_sInstallAdminSystem + "\r\n";
                writeToServerFile(opFile, sWholeString);

            } //end if bNoneChecked is false and the file exists
            else if (!bNoneChecked && !exists) {
                String sWholeString = null;

                //retrieve values put into file then write
                sWholeString = m_sInstallAdminSystem + "\r\n";
                writeToServerFile(opFile, sWholeString);

            } //end else if
        }
        catch (Exception e) {
            // Read and delete failures are only logged. Write failures are also shown to the user
            // by writeToServerFile.
            CommonFunctions.logError("SystemPropertiesDataBean.prepareServerAdmhostWrite()" + e);
        } // end catch

    } //end prepareAdmhost

    private void preparePCAdmhostWrite() {
        //see if there is a file in the local harddrive directory
        //Use java vs. ifs javaclasses because it's local
        String sNoneText = AppAdminLoader.getString("IDS_NONE",
                "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
        boolean bNoneChecked = m_sInstallAdminSystem.equals(sNoneText);
        FileInputStream itemIn;

        // The PC file sits directly in the chosen image directory.
        File opFile = new File(m_sInstallImagePath + File.separator + "ADMHOST.AHI");
        boolean exists = opFile.exists();

        if (bNoneChecked && exists) {
            opFile.delete();
        } // end file on local path
        else if (!bNoneChecked && exists) {
            String strFile = ""; //local var to hold the leading comment lines of the file
            String line;

            try {
                itemIn = new FileInputStream(opFile);
                BufferedReader in = new BufferedReader(new InputStreamReader(itemIn));

                // the leading comment lines are kept in the rewritten file
                try {
                    line = in.readLine() + "\r\n";

                    while ((line != null) && (line.startsWith("//"))) {
                        strFile += line;
                        line = in.readLine() + "\r\n";
                    } //end while
                }
                finally {
                    in.close();
                }

                //retrieve values put into file then write
                String sWholeString = null;
                sWholeString = strFile + m_sInstallAdminSystem + "\r\n";

                writeToPCFile(opFile, sWholeString);

            }
            catch (Exception e) {
                CommonFunctions.logError("SetInstallSystemDataBean.save()" + e);
            } //end catch

        } //end if bNoneChecked is false and the file exists
        else if (!bNoneChecked && !exists) {
            String sWholeString = null;
            //retrieve values put into file then write
            sWholeString = m_sInstallAdminSystem + "\r\n";
            writeToPCFile(opFile, sWholeString);

        } //end else if

    }

    //Method to write to a server file
    private void writeToServerFile(IFSFile opFile, String sWholeString) {
        try {
            IFSFileOutputStream outFile;
            outFile = new com.ibm.as400.access.IFSFileOutputStream(opFile);

            byte[] bytes = sWholeString.getBytes();

            IFSKey key = null;
            try {
                // The byte range is locked for the write and unlocked before close, even when the
                // write fails.
                key = outFile.lock(bytes.length);
                outFile.write(bytes, 0, bytes.length);
            }
            finally {
                if (key != null) outFile.unlock(key);
                outFile.close();
            }
        } //end try
        catch (Exception e) {
            // Any failure while writing the server file, including opening it, shows the image
            // update error.
            displayImageUpdateError();
            CommonFunctions.logError("SetInstallSystemDataBean.save()" + e);
        } //end catch
    } // end writeToServerFile

    //write to a local PC based file
    private void writeToPCFile(File opFile, String sWholeString) {
        OutputStreamWriter out;

        try {
            // FileOutputStream without append replaces any existing content of the file.
            out = new OutputStreamWriter(new FileOutputStream(opFile));
            try {
                out.write(sWholeString, 0, sWholeString.length());
            }
            finally {
                out.close();
            }
        } //end try
        catch (IOException io) {
            displayImageUpdateError();
            CommonFunctions.logError("SetInstallSystemDataBean.writeToPCFile()" + io);
        } //end catch
    } //end writeToPCFile

    // Displays an error message in a TaskMessage to the user notifying of a failure to update
    // the image path information.
    private void displayImageUpdateError() {
        String sTitleFormat = AppAdminLoader.getString("IDS_SETINSTALLSYSTEMDIALOG",
                "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
        String sMessage = AppAdminLoader.getString("IDS_UPDATE_IMAGE_ERROR",
                "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
        Object[] sTitleArgs = {
            m_as400.getSystemName()
        };
        // The title format receives the system name as its first argument.
        String sTitle = MessageFormat.format(sTitleFormat, sTitleArgs);
        String sOkButton = AppAdminLoader.getString("IDS_OK_BUTTON_TEXT",
                "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
        String sButtons[] = {
            sOkButton
        };

        TaskMessage aTaskMsg = new TaskMessage(m_utm, sMessage, sTitle,
                5, sButtons, sOkButton);

        aTaskMsg.invoke();
        aTaskMsg.dispose();
    }

    // Displays the message of a change to the admin system that failed.
    private void displayError(AdminCentralException ex) {
        CommonFunctions.DisplayingMessageOK(m_utm, ex.getMessage(), AppAdminLoader.getString("ERROR_TITLE",
                "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext), 3, m_cciContext);
    }

    /** Handles the CustomizeUserAdminButton being pressed
     * @param utm the task manager the dialog is opened from
     */
    public void handleCustomizeUserAdminButton(UserTaskManager utm) {
        // The dialog receives this bean along with the task manager and system.
        new CustomizeUserAdminDialog(utm, m_as400, this);
    } // end

    /** Handles the SetInstallSystemButton being pressed
     * @param utm the task manager the dialog is opened from
     */
    public void handleSetInstallSystemButton(UserTaskManager utm) {
        new SetInstallSystemDialog(utm, m_as400, this);
    }

    public UserTaskManager getUTM() {
        return m_utm;
    }

    public void setUTM(UserTaskManager utm) {
        m_utm = utm;
    }

    public void setObjectName(ObjectName object) {
        m_objectName = object;
    }

    public ObjectName getObjectName() {
        return m_objectName;
    }

    private static String getCopyright() {
        return "(C)Copyright IBM Corp. 1999, 2007";
    }
}
