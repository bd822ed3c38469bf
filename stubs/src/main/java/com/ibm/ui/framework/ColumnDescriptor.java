// Stand-in for the console panel framework's column descriptor (com.ibm.ui.framework): a column of
// a tree table and its read-only flag. The console draws nothing, so the layout hints (the
// constructor's flag and type, alignment, width, sorting) have no effect. Written only from how this
// project calls it.
package com.ibm.ui.framework;

public class ColumnDescriptor extends AbstractDescriptor
{
  private boolean m_readOnly;

  public ColumnDescriptor(String name, String title, boolean flag, int type)
  {
    super(name, title);
  }

  public void setAlignment(int alignment)
  {
  }

  public void setAllowSorting(boolean allowSorting)
  {
  }

  public void setDefaultWidth(int defaultWidth)
  {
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
