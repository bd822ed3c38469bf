// Stand-in for the console panel framework's message box (com.ibm.ui.framework): a message with a
// title and buttons. invoke() prints the title, the message and the numbered buttons, and reads the
// number of the one chosen (an empty line takes the default button). Written only from how this
// project calls it.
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

  /**
   * Prints the message; with buttons, reads the number of the one chosen.
   * @return the index of the button chosen (0 for a message without buttons), or -1 at the end of input.
   */
  public int invoke()
  {
    System.out.println();
    System.out.println("-- " + m_title);
    System.out.println(m_message);
    if (m_buttons == null || m_buttons.length == 0)
      return 0;
    int defaultIndex = -1;
    for (int i = 0; i < m_buttons.length; i++)
    {
      boolean isDefault = m_buttons[i] != null && m_buttons[i].equals(m_defaultButton);
      if (isDefault && defaultIndex < 0)
        defaultIndex = i;
      System.out.println("  " + (i + 1) + ". " + m_buttons[i] + (isDefault ? "  (default)" : ""));
    }
    while (true)
    {
      String line = ConsoleInput.readLine("choice> ");
      if (line == null)
        return -1;
      line = line.trim();
      if (line.length() == 0 && defaultIndex >= 0)
        return defaultIndex;
      if (line.matches("\\d{1,9}") && Integer.parseInt(line) >= 1 && Integer.parseInt(line) <= m_buttons.length)
        return Integer.parseInt(line) - 1;
      System.out.println("Type a number from 1 to " + m_buttons.length);
    }
  }

  public void dispose()
  {
  }
}
