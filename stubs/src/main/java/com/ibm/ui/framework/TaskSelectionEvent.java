// Stand-in for the console panel framework's selection event (com.ibm.ui.framework): sent to the
// selection listeners of an element when its selection changes. Its source is the panel's
// UserTaskManager. Written only from how this project calls it.
package com.ibm.ui.framework;

public class TaskSelectionEvent
{
  private Object m_source;
  private String m_elementName;

  /**
   * @param source      the UserTaskManager of the panel
   * @param elementName the element whose selection changed
   */
  public TaskSelectionEvent(Object source, String elementName)
  {
    m_source = source;
    m_elementName = elementName;
  }

  public Object getSource()
  {
    return m_source;
  }

  public String getElementName()
  {
    return m_elementName;
  }

  public String toString()
  {
    return "TaskSelectionEvent[element=" + m_elementName + "]";
  }
}
