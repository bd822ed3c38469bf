// Stand-in for the console's task entry (com.ibm.as400.opnav): an entry that a tasks manager
// returns from queryTasks(); it keeps what it is given so that the host can print the task list
// and hand the chosen id back to taskSelected(). Written only from how this project calls it.
package com.ibm.as400.opnav;

public class TaskDescriptor
{
    private int     m_id;
    private String  m_name;
    private String  m_description;
    private String  m_verb;
    private boolean m_enabled = true;

    /** A task with the id given back to taskSelected(int, Frame). */
    public TaskDescriptor(int id)
    {
        m_id = id;
    }

    public void setName(String name)               { m_name = name; }
    public void setDescription(String description) { m_description = description; }
    public void setVerb(String verb)               { m_verb = verb; }
    public void setEnabled(boolean enabled)        { m_enabled = enabled; }

    public int getId()                             { return m_id; }
    public String getName()                        { return m_name; }
    public String getDescription()                 { return m_description; }
    public String getVerb()                        { return m_verb; }
    public boolean isEnabled()                     { return m_enabled; }

    public String toString()
    {
        return m_id + " " + m_verb + " \"" + m_name + "\"" + (m_enabled ? "" : " (disabled)");
    }
}
