// Stand-in for the console panel framework's tree node descriptor (com.ibm.ui.framework): a node of
// a tree, with its icons, its leaf and expand flags and its pop-up action. Written only from how this
// project calls it.
package com.ibm.ui.framework;

public class NodeDescriptor extends AbstractDescriptor
{
  private String           m_icon;
  private String           m_openIcon;
  private boolean          m_leaf;
  private boolean          m_expandRequested;
  private ActionDescriptor m_action;

  /**
   * @param icon     image path of the node
   * @param openIcon image path of the node when it is expanded
   */
  public NodeDescriptor(String name, String title, String icon, String openIcon)
  {
    super(name, title);
    m_icon = icon;
    m_openIcon = openIcon;
  }

  public String getIcon()
  {
    return m_icon;
  }

  public String getOpenIcon()
  {
    return m_openIcon;
  }

  public boolean isLeaf()
  {
    return m_leaf;
  }

  public void setLeaf(boolean leaf)
  {
    m_leaf = leaf;
  }

  public boolean isExpandRequested()
  {
    return m_expandRequested;
  }

  public void setExpandRequested(boolean expandRequested)
  {
    m_expandRequested = expandRequested;
  }

  /** @return the pop-up action of the node, or null. */
  public ActionDescriptor getAction()
  {
    return m_action;
  }

  public void setAction(ActionDescriptor action)
  {
    m_action = action;
  }
}
