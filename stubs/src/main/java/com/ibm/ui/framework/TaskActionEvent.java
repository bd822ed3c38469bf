// Stand-in for the console panel framework's action event (com.ibm.ui.framework): sent to the action
// listeners when a button or action of a panel is used. Its source is the panel's UserTaskManager.
// Written only from how this project calls it.
package com.ibm.ui.framework;

public class TaskActionEvent
{
  private Object m_source;
  private String m_elementName;
  private String m_actionCommand;
  private Object m_currentElement;

  /**
   * @param source         the UserTaskManager of the panel
   * @param elementName    the element the action came from
   * @param actionCommand  the command of the action
   * @param currentElement the element's current item (e.g. the selected row), or null
   */
  public TaskActionEvent(Object source, String elementName, String actionCommand, Object currentElement)
  {
    m_source = source;
    m_elementName = elementName;
    m_actionCommand = actionCommand;
    m_currentElement = currentElement;
  }

  public Object getSource()
  {
    return m_source;
  }

  public String getElementName()
  {
    return m_elementName;
  }

  public String getActionCommand()
  {
    return m_actionCommand;
  }

  public Object getCurrentElement()
  {
    return m_currentElement;
  }

  public String toString()
  {
    return "TaskActionEvent[element=" + m_elementName + ", command=" + m_actionCommand
        + ", current=" + m_currentElement + "]";
  }
}
