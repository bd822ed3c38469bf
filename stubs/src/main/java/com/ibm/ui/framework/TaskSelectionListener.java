// Stand-in for the console panel framework's selection listener (com.ibm.ui.framework): told when the
// selection of the element it was registered for changes. Written only from how this project calls it.
package com.ibm.ui.framework;

public interface TaskSelectionListener
{
  void selectionChanged(TaskSelectionEvent event);
}
