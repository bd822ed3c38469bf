// Stand-in for the console's own panel manager (com.ibm.as400.opnav): a UserTaskManager built on
// the console's window, used as the parent of the plug-in's panels when the context holds none.
// Written only from how this project calls it.
package com.ibm.as400.opnav;

import com.ibm.ui.framework.UserTaskManager;

import java.awt.Frame;

public class OpNavUserTaskManager extends UserTaskManager
{
    private Frame m_frame;   // the console window the panels belong to (the stand-in draws nothing)

    public OpNavUserTaskManager(Frame frame)
    {
        super();
        m_frame = frame;
    }
}
