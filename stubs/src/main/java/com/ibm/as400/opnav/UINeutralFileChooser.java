// Stand-in for the console's file chooser (com.ibm.as400.opnav): asks the user for a path on the
// console, with javax.swing.JFileChooser's modes and answers. For now it keeps the start folder,
// title and mode and answers CANCEL_OPTION; asking for the path comes with the console start.
// Written only from how this project calls it.
package com.ibm.as400.opnav;

import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.UserTaskManager;

import java.io.File;
import javax.swing.JFileChooser;

public class UINeutralFileChooser
{
    private String      m_directory;
    private ICciContext m_context;
    private String      m_title = "";
    private int         m_mode = JFileChooser.FILES_ONLY;
    private File        m_selectedFile;

    /**
     * @param directory the folder to start in
     * @param context   the console context
     */
    public UINeutralFileChooser(String directory, ICciContext context)
    {
        m_directory = directory;
        m_context = context;
        m_selectedFile = new File(directory != null ? directory : ".");
    }

    public void setDialogTitle(String title)
    {
        m_title = title;
    }

    /** @param mode JFileChooser.FILES_ONLY, DIRECTORIES_ONLY or FILES_AND_DIRECTORIES */
    public void setFileSelectionMode(int mode)
    {
        m_mode = mode;
    }

    /**
     * @param parent      the panel that owns the dialog
     * @param approveText the text of the approve button
     * @return JFileChooser.APPROVE_OPTION or JFileChooser.CANCEL_OPTION
     */
    public int showDialog(UserTaskManager parent, String approveText)
    {
        return JFileChooser.CANCEL_OPTION;
    }

    public File getSelectedFile()
    {
        return m_selectedFile;
    }
}
