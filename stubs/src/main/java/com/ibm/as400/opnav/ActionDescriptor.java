// Stand-in for the console's context-menu action (com.ibm.as400.opnav): an entry that an
// actions manager returns from queryActions(); it keeps what it is given so that the host can
// print the menu and hand the chosen id back to actionSelected(). Written only from how this
// project calls it.
package com.ibm.as400.opnav;

public class ActionDescriptor
{
    private int                m_id;
    private boolean            m_separator;
    private String             m_text;
    private String             m_helpText;
    private String             m_verb;
    private boolean            m_enabled = true;
    private ActionDescriptor[] m_subactions;

    /** A separator entry of the menu. */
    public ActionDescriptor()
    {
        m_id = -1;
        m_separator = true;
    }

    /** An action with the id given back to actionSelected(int, Frame). */
    public ActionDescriptor(int id)
    {
        m_id = id;
        m_separator = false;
    }

    public void setText(String text)                       { m_text = text; }
    public void setHelpText(String helpText)               { m_helpText = helpText; }
    public void setVerb(String verb)                       { m_verb = verb; }
    public void setEnabled(boolean enabled)                { m_enabled = enabled; }
    public void setSubactions(ActionDescriptor[] actions)  { m_subactions = actions; }
    public void setInsertBefore(String[] verbs)            { }  // the console lists the entries in order

    public int getId()                                     { return m_id; }
    public boolean isSeparator()                           { return m_separator; }
    public String getText()                                { return m_text; }
    public String getHelpText()                            { return m_helpText; }
    public String getVerb()                                { return m_verb; }
    public boolean isEnabled()                             { return m_enabled; }
    public ActionDescriptor[] getSubactions()              { return m_subactions; }

    public String toString()
    {
        if (m_separator)
            return "----";
        return m_id + " " + m_verb + " \"" + m_text + "\"" + (m_enabled ? "" : " (disabled)");
    }
}
