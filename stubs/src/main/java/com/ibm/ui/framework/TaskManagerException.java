// Stand-in for the console panel framework's panel exception (com.ibm.ui.framework): a panel that
// cannot be built or shown. Checked; declared by the UserTaskManager constructors and invoke().
// Written only from how this project calls it.
package com.ibm.ui.framework;

public class TaskManagerException extends Exception
{
  private static final long serialVersionUID = 1L;

  public TaskManagerException(String message)
  {
    super(message);
  }

  public TaskManagerException(String message, Throwable cause)
  {
    super(message, cause);
  }

  /** @return the text meant for the user (the message). */
  public String userMessage()
  {
    return getMessage();
  }
}
