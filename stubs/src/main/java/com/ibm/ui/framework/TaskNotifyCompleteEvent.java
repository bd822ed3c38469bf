// Stand-in for the console panel framework's notify-complete event (com.ibm.ui.framework): sent to the
// notify-complete listeners of an element when the user has finished changing it. Its source is the
// panel's UserTaskManager. Written only from how this project calls it.
package com.ibm.ui.framework;

public class TaskNotifyCompleteEvent
{
  private Object m_source;
  private String m_elementName;
  private String m_value;

  /**
   * @param source      the UserTaskManager of the panel
   * @param elementName the element that was changed
   * @param value       its new value as text (e.g. "TRUE" for a checked cell)
   */
  public TaskNotifyCompleteEvent(Object source, String elementName, String value)
  {
    m_source = source;
    m_elementName = elementName;
    m_value = value;
  }

  public Object getSource()
  {
    return m_source;
  }

  public String getElementName()
  {
    return m_elementName;
  }

  public String getValue()
  {
    return m_value;
  }

  public String toString()
  {
    return "TaskNotifyCompleteEvent[element=" + m_elementName + ", value=" + m_value + "]";
  }
}
