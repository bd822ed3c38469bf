// Stand-in for the console panel framework's definition exception (com.ibm.ui.framework): a panel
// element (such as a tree-table row) defined wrongly. Checked; declared by the TreeTableNodeDescriptor
// constructor. Written only from how this project calls it.
package com.ibm.ui.framework;

public class TaskDefinitionException extends Exception
{
  private static final long serialVersionUID = 1L;

  public TaskDefinitionException(String message)
  {
    super(message);
  }
}
