// Stand-in for the console panel framework's notify-complete listener (com.ibm.ui.framework): told
// when the user has finished changing the element it was registered for (a table cell, a tab).
// Written only from how this project calls it.
package com.ibm.ui.framework;

public interface TaskNotifyCompleteListener
{
  void taskCompleted(TaskNotifyCompleteEvent event);
}
