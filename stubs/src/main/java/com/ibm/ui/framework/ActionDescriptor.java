// Stand-in for the console panel framework's action descriptor (com.ibm.ui.framework): a pop-up
// menu action of a tree node, with its sub-actions and the listener its choice is sent to.
// Not to be confused with com.ibm.as400.opnav.ActionDescriptor. Written only from how this project calls it.
package com.ibm.ui.framework;

public class ActionDescriptor extends AbstractDescriptor
{
  private ActionDescriptor[] m_subactions = new ActionDescriptor[0];
  private TaskActionListener m_listener;

  public ActionDescriptor()
  {
    super(null, null);
  }

  public ActionDescriptor(String name, String title)
  {
    super(name, title);
  }

  /** @return the sub-actions last set (an empty array when none were set). */
  public ActionDescriptor[] getSubactions()
  {
    return m_subactions;
  }

  public void setSubactions(ActionDescriptor[] subactions)
  {
    m_subactions = subactions;
  }

  /** @return the listener the action's choice is sent to, or null. */
  public TaskActionListener getTaskActionListener()
  {
    return m_listener;
  }

  public void setTaskActionListener(TaskActionListener listener)
  {
    m_listener = listener;
  }
}
