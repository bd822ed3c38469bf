// Stand-in for the console panel framework's column descriptor (com.ibm.ui.framework): a column of
// a tree table, with its alignment, width, sorting and read-only flags. Written only from how this
// project calls it.
package com.ibm.ui.framework;

public class ColumnDescriptor extends AbstractDescriptor
{
  private boolean m_flag;          // third constructor argument; the code does not show its meaning
  private int     m_type;          // fourth constructor argument (4 for the access columns, 0 for text)
  private int     m_alignment;
  private boolean m_allowSorting = true;
  private int     m_defaultWidth;
  private boolean m_readOnly;

  public ColumnDescriptor(String name, String title, boolean flag, int type)
  {
    super(name, title);
    m_flag = flag;
    m_type = type;
  }

  /** @return the boolean given to the constructor. */
  public boolean getFlag()
  {
    return m_flag;
  }

  /** @return the int given to the constructor. */
  public int getType()
  {
    return m_type;
  }

  public int getAlignment()
  {
    return m_alignment;
  }

  public void setAlignment(int alignment)
  {
    m_alignment = alignment;
  }

  public boolean isAllowSorting()
  {
    return m_allowSorting;
  }

  public void setAllowSorting(boolean allowSorting)
  {
    m_allowSorting = allowSorting;
  }

  public int getDefaultWidth()
  {
    return m_defaultWidth;
  }

  public void setDefaultWidth(int defaultWidth)
  {
    m_defaultWidth = defaultWidth;
  }

  public boolean isReadOnly()
  {
    return m_readOnly;
  }

  public void setReadOnly(boolean readOnly)
  {
    m_readOnly = readOnly;
  }
}
