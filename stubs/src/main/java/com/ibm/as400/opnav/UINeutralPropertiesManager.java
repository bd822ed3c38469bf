// Stand-in for the console's properties-manager base class (com.ibm.as400.opnav): the host calls
// initialize(), then getPages() for the pages to add to the object's properties, and the commit
// and cancel listeners it runs when the properties are closed with OK or Cancel. A plug-in
// overrides the four methods. Written only from how this project extends it.
package com.ibm.as400.opnav;

import java.awt.event.ActionListener;

public class UINeutralPropertiesManager
{
    public UINeutralPropertiesManager()
    {
    }

    /** @param names the objects whose properties are shown */
    public void initialize(ObjectName[] names)
    {
    }

    /** @return the pages to show (panels of the panel framework) */
    public Object[] getPages()
    {
        return new Object[0];
    }

    /** @return the listeners to call on OK, or null */
    public ActionListener[] getCommitListeners()
    {
        return null;
    }

    /** @return the listeners to call on Cancel, or null */
    public ActionListener[] getCancelListeners()
    {
        return null;
    }
}
