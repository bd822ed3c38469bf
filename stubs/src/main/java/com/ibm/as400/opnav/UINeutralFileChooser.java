// Stand-in for the console's file chooser (com.ibm.as400.opnav): asks the user for a path on the
// console (ConsoleInput), with javax.swing.JFileChooser's modes and answers. A relative path is taken
// from the start folder; an empty line (or the end of input) cancels. Written only from how this
// project calls it.
package com.ibm.as400.opnav;

import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.ConsoleInput;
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
        boolean folders = m_mode == JFileChooser.DIRECTORIES_ONLY;
        System.out.println(m_title + " (" + (folders ? "a folder" : "a file") + " from " + m_directory
            + "; " + approveText + " with a path, cancel with an empty line)");
        while (true)
        {
            String line = ConsoleInput.readLine("Path: ");
            if (line == null || line.trim().length() == 0)
                return JFileChooser.CANCEL_OPTION;
            File file = new File(line.trim());
            if (!file.isAbsolute())
                file = new File(m_directory, line.trim());
            if (file.exists() && (m_mode == JFileChooser.FILES_AND_DIRECTORIES || file.isDirectory() == folders))
            {
                m_selectedFile = file;
                return JFileChooser.APPROVE_OPTION;
            }
            System.out.println("No such " + (folders ? "folder: " : "file: ") + file.getPath());
        }
    }

    public File getSelectedFile()
    {
        return m_selectedFile;
    }
}
