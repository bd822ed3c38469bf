// Stand-in for the console panel framework's descriptor base (com.ibm.ui.framework): what every
// descriptor of a panel element (action, column, item, node, tree-table node, value) has in common,
// its name and its title. Written only from how this project calls it.
package com.ibm.ui.framework;

public abstract class AbstractDescriptor
{
  private String m_name;
  private String m_title;

  protected AbstractDescriptor(String name, String title)
  {
    m_name = name;
    m_title = title;
  }

  /** @return the name the descriptor was given. */
  public String getName()
  {
    return m_name;
  }

  /** @return the title (the text shown) the descriptor was given. */
  public String getTitle()
  {
    return m_title;
  }

  protected void setTitle(String title)
  {
    m_title = title;
  }

  public String toString()
  {
    return getClass().getSimpleName() + "[" + m_name + ", " + m_title + "]";
  }
}
