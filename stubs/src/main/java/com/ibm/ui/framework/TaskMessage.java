// Stand-in for the console panel framework's message box (com.ibm.ui.framework): a message with a
// title and buttons, whose invoke() answers the index of the button chosen. The console behaviour
// (print, read the choice) comes later; for now invoke() answers the first button.
// Written only from how this project calls it.
package com.ibm.ui.framework;

public class TaskMessage
{
  private UserTaskManager m_owner;
  private String          m_message;
  private String          m_title;
  private int             m_type;
  private String[]        m_buttons;
  private String          m_defaultButton;

  /**
   * @param owner         the panel the message belongs to, or null
   * @param message       the text of the message
   * @param title         the title of the message box
   * @param type          the kind of message (the code uses 1, 2, 3 and 5)
   * @param buttons       the button labels, or null for a single OK button
   * @param defaultButton the label of the default button, or null
   */
  public TaskMessage(UserTaskManager owner, String message, String title, int type,
                     String[] buttons, String defaultButton)
  {
    m_owner = owner;
    m_message = message;
    m_title = title;
    m_type = type;
    m_buttons = buttons;
    m_defaultButton = defaultButton;
  }

  /** @return the index of the button chosen (for now always 0, the first button). */
  public int invoke()
  {
    return 0;
  }

  public void dispose()
  {
  }
}
