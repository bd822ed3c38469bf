// Stand-in for the console panel framework's item descriptor (com.ibm.ui.framework): one cell of a
// tree-table row (the column data of a TreeTableNodeDescriptor), whose title is its value and which
// may ask to be notified when edited. Written only from how this project calls it.
package com.ibm.ui.framework;

public class ItemDescriptor extends AbstractDescriptor
{
  private boolean m_notifyComplete;

  public ItemDescriptor(String name, String title)
  {
    super(name, title);
  }

  public void setTitle(String title)
  {
    super.setTitle(title);
  }

  /** @return true when a change of the cell is to be sent to the notify-complete listeners. */
  public boolean isNotifyComplete()
  {
    return m_notifyComplete;
  }

  public void setNotifyComplete(boolean notifyComplete)
  {
    m_notifyComplete = notifyComplete;
  }
}
