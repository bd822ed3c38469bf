// Stand-in for the console's actions-manager base class (com.ibm.as400.opnav): the host calls
// initialize(), then queryActions() to build the context menu of the selected objects, then
// actionSelected() with the id of the chosen action. A plug-in overrides the three methods.
// Written only from how this project extends it.
package com.ibm.as400.opnav;

import java.awt.Frame;

public class UINeutralActionsManager
{
    public UINeutralActionsManager()
    {
    }

    /**
     * @param names  the objects the actions act on
     * @param parent the folder above them in the tree (may be null)
     */
    public void initialize(ObjectName[] names, ObjectName parent)
    {
    }

    /**
     * @param contextFlags where the menu is shown (bit 0x10000: the object's own context menu)
     * @return the actions to add to the menu
     */
    public ActionDescriptor[] queryActions(int contextFlags)
    {
        return new ActionDescriptor[0];
    }

    /**
     * @param action the id of the chosen ActionDescriptor
     * @param parent the owner of any window the action opens (may be null)
     */
    public void actionSelected(int action, Frame parent)
    {
    }
}
