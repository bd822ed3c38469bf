// Stand-in for the console panel framework's value descriptor (com.ibm.ui.framework): one choice of a
// list or combo box, with an optional icon. Written only from how this project calls it.
package com.ibm.ui.framework;

public class ValueDescriptor extends AbstractDescriptor
{
  private String m_icon;

  public ValueDescriptor()
  {
    super(null, null);
  }

  public ValueDescriptor(String name, String title)
  {
    super(name, title);
  }

  /** @param icon image path shown with the choice */
  public ValueDescriptor(String name, String title, String icon)
  {
    super(name, title);
    m_icon = icon;
  }

  public String getIcon()
  {
    return m_icon;
  }
}
