// Stand-in for the console's tasks-manager base class (com.ibm.as400.opnav): the host calls
// initialize(), then queryTasks() to list the tasks of the selected object, then taskSelected()
// with the id of the chosen task. A plug-in overrides the three methods.
// Written only from how this project extends it.
package com.ibm.as400.opnav;

import java.awt.Frame;

public class UINeutralTasksManager
{
    public UINeutralTasksManager()
    {
    }

    /** @param object the object the tasks act on */
    public void initialize(ObjectName object)
    {
    }

    /**
     * @param type  the kind of object (bit 1: a user object, bit 8: a folder)
     * @param label the label of the place the tasks are listed in
     * @return the tasks to list (null or empty when there are none)
     */
    public TaskDescriptor[] queryTasks(int type, String label)
    {
        return new TaskDescriptor[0];
    }

    /**
     * @param action the id of the chosen TaskDescriptor
     * @param parent the owner of any window the task opens (may be null)
     */
    public void taskSelected(int action, Frame parent)
    {
    }
}
