// Stand-in for the console panel framework's action listener (com.ibm.ui.framework): told of a
// button, menu action, commit or cancel of a panel. Written only from how this project calls it.
package com.ibm.ui.framework;

public interface TaskActionListener
{
  void actionPerformed(TaskActionEvent event);
}
