// Stand-in for the console panel framework's tree-table node descriptor (com.ibm.ui.framework): a
// row of a tree table, a tree node that also holds one ItemDescriptor per column. Written only from
// how this project calls it.
package com.ibm.ui.framework;

public class TreeTableNodeDescriptor extends NodeDescriptor
{
  private ItemDescriptor[] m_columnData;

  /**
   * @param columnData the row's cells, one per column
   * @throws TaskDefinitionException declared for a bad row definition; the stand-in throws it for none
   */
  public TreeTableNodeDescriptor(String name, String title, ItemDescriptor[] columnData,
                                 String icon, String openIcon)
    throws TaskDefinitionException
  {
    super(name, title, icon, openIcon);
    m_columnData = columnData;
  }

  public ItemDescriptor[] getColumnData()
  {
    return m_columnData;
  }

  public void setColumnData(ItemDescriptor[] columnData)
  {
    m_columnData = columnData;
  }
}
