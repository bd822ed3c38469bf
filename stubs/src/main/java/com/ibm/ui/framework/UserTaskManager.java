// Stand-in for the console panel framework's panel manager (com.ibm.ui.framework): one panel (dialog,
// property page or wizard) named in a panel-definition bundle and bound to the project's DataBeans.
// It keeps the state the code sets on the panel's elements, per element name, and the listeners the
// code registers. Showing the panel on the console (invoke) comes later; for now invoke() throws.
// Written only from how this project calls it.
package com.ibm.ui.framework;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class UserTaskManager
{
  /** The state of one element of the panel, made when the code first sets something on it
   *  (so the elements kept are those whose state the code changed). */
  private static class ElementState
  {
    boolean               m_enabled = true;
    boolean               m_shown = true;
    boolean               m_selected;
    boolean               m_readOnly;
    String                m_captionText;
    String                m_captionImageSrc;
    Object                m_value;
    int[]                 m_selectedRows;
    String[]              m_selectedNames;
    AbstractDescriptor[]  m_selectedElements;
  }

  private String     m_bundleName;        // the panel-definition bundle
  private Properties m_properties;        // panel options (e.g. "@ELEMENT" -> "HELPGEN:FALSE;"), or null
  private String     m_panelName;
  private DataBean[] m_dataBeans;
  private Locale     m_locale;
  private Object     m_owner;             // the parent UserTaskManager or the console's user context, or null
  private boolean    m_disposeOnTermination = true;
  private boolean    m_disposed;

  private Map<String, ElementState> m_elements = new LinkedHashMap<String, ElementState>();
  private List<TaskActionListener>  m_actionListeners = new ArrayList<TaskActionListener>();
  private List<TaskActionListener>  m_commitListeners = new ArrayList<TaskActionListener>();
  private List<TaskActionListener>  m_cancelListeners = new ArrayList<TaskActionListener>();
  private Map<String, List<TaskSelectionListener>> m_selectionListeners =
      new LinkedHashMap<String, List<TaskSelectionListener>>();
  private Map<String, List<TaskNotifyCompleteListener>> m_notifyCompleteListeners =
      new LinkedHashMap<String, List<TaskNotifyCompleteListener>>();

  /** A panel manager with no panel and no beans, for the console's own manager (a parent only). */
  protected UserTaskManager()
  {
    m_dataBeans = new DataBean[0];
  }

  /**
   * @param bundleName  the panel-definition bundle
   * @param panelName   the panel in it
   * @param dataBeans   the beans the panel is bound to
   * @param userContext the console's user context (or null)
   */
  public UserTaskManager(String bundleName, String panelName, DataBean[] dataBeans, Object userContext)
    throws TaskManagerException
  {
    this(bundleName, null, panelName, dataBeans, null, userContext);
  }

  /**
   * @param locale the locale of the panel, or null for the default
   * @param parent the panel this one belongs to, or null
   */
  public UserTaskManager(String bundleName, String panelName, DataBean[] dataBeans, Locale locale,
                         UserTaskManager parent)
    throws TaskManagerException
  {
    this(bundleName, null, panelName, dataBeans, locale, (Object) parent);
  }

  /** @param properties panel options, or null */
  public UserTaskManager(String bundleName, Properties properties, String panelName, DataBean[] dataBeans,
                         Locale locale, UserTaskManager parent)
    throws TaskManagerException
  {
    this(bundleName, properties, panelName, dataBeans, locale, (Object) parent);
  }

  /** @param owner the parent UserTaskManager or the console's user context, or null */
  public UserTaskManager(String bundleName, Properties properties, String panelName, DataBean[] dataBeans,
                         Locale locale, Object owner)
    throws TaskManagerException
  {
    if (panelName == null || panelName.length() == 0)
      throw new TaskManagerException("No panel name given (bundle " + bundleName + ")");
    m_bundleName = bundleName;
    m_properties = properties;
    m_panelName = panelName;
    m_dataBeans = (dataBeans != null) ? dataBeans : new DataBean[0];
    m_locale = locale;
    m_owner = owner;
  }

  // ---- the panel ------------------------------------------------------------------------------

  /**
   * Shows the panel until it is closed.
   * @throws TaskManagerException always for now: the console panel is not written yet
   */
  public void invoke() throws TaskManagerException
  {
    throw new TaskManagerException("Panel " + m_panelName + " cannot be shown: the console panel is not available yet");
  }

  /** Closes the panel. */
  public void dispose()
  {
    m_disposed = true;
  }

  public boolean isDisposed()
  {
    return m_disposed;
  }

  public void setDisposeOnTermination(boolean disposeOnTermination)
  {
    m_disposeOnTermination = disposeOnTermination;
  }

  /** @return the beans the panel was built with. */
  public DataBean[] getDataObjects()
  {
    return m_dataBeans;
  }

  /** Beans are read through their getters when needed, so there is nothing to copy. */
  public void refreshElement(String elementName)
  {
  }

  /** Beans are read through their getters when needed, so there is nothing to copy. */
  public void refreshAllElements()
  {
  }

  /** Beans are written through their setters at once, so there is nothing to copy. */
  public void storeAllElements()
  {
  }

  /** @return true for any element name. */
  public boolean isValid(String elementName)
  {
    return elementName != null;
  }

  // ---- element state --------------------------------------------------------------------------

  public void setEnabled(String elementName, boolean enabled)
  {
    state(elementName).m_enabled = enabled;
  }

  public boolean isEnabled(String elementName)
  {
    ElementState state = m_elements.get(elementName);
    return (state == null) || state.m_enabled;
  }

  public void setShown(String elementName, boolean shown)
  {
    state(elementName).m_shown = shown;
  }

  public boolean isShown(String elementName)
  {
    ElementState state = m_elements.get(elementName);
    return (state == null) || state.m_shown;
  }

  public void setReadOnly(String elementName, boolean readOnly)
  {
    state(elementName).m_readOnly = readOnly;
  }

  public boolean isReadOnly(String elementName)
  {
    ElementState state = m_elements.get(elementName);
    return (state != null) && state.m_readOnly;
  }

  public void setSelected(String elementName, boolean selected)
  {
    state(elementName).m_selected = selected;
  }

  public boolean isSelected(String elementName)
  {
    ElementState state = m_elements.get(elementName);
    return (state != null) && state.m_selected;
  }

  public void setCaptionText(String elementName, String text)
  {
    state(elementName).m_captionText = text;
  }

  /** @return the caption last set on the element, or null. */
  public String getCaptionText(String elementName)
  {
    ElementState state = m_elements.get(elementName);
    return (state == null) ? null : state.m_captionText;
  }

  public void setCaptionImageSrc(String elementName, String imageSrc)
  {
    state(elementName).m_captionImageSrc = imageSrc;
  }

  /** @return the caption image last set on the element, or null. */
  public String getCaptionImageSrc(String elementName)
  {
    ElementState state = m_elements.get(elementName);
    return (state == null) ? null : state.m_captionImageSrc;
  }

  public void setValue(String elementName, String value)
  {
    state(elementName).m_value = value;
  }

  /** @return the value last set on the element, or null. */
  public Object getValue(String elementName)
  {
    ElementState state = m_elements.get(elementName);
    return (state == null) ? null : state.m_value;
  }

  // ---- selection ------------------------------------------------------------------------------

  public void setSelectedRows(String elementName, int[] rows)
  {
    state(elementName).m_selectedRows = rows;
  }

  /** @return the rows selected in the element (an empty array when none). */
  public int[] getSelectedRows(String elementName)
  {
    ElementState state = m_elements.get(elementName);
    return (state == null || state.m_selectedRows == null) ? new int[0] : state.m_selectedRows;
  }

  /** Records the names of the items selected in the element (e.g. a list). */
  public void setSelectedElementNames(String elementName, String[] names)
  {
    state(elementName).m_selectedNames = names;
  }

  /** @return the names of the items selected in the element (an empty array when none). */
  public String[] getSelectedElementNames(String elementName)
  {
    ElementState state = m_elements.get(elementName);
    return (state == null || state.m_selectedNames == null) ? new String[0] : state.m_selectedNames;
  }

  /** Records the items selected in the element (a tree, list or combo box), and their names. */
  public void setSelectedElements(String elementName, AbstractDescriptor[] elements)
  {
    ElementState state = state(elementName);
    state.m_selectedElements = elements;
    if (elements == null)
    {
      state.m_selectedNames = null;
      return;
    }
    state.m_selectedNames = new String[elements.length];
    for (int i = 0; i < elements.length; i++)
      state.m_selectedNames[i] = (elements[i] == null) ? null : elements[i].getName();
  }

  /** @return the items selected in the element, or null when none was recorded. */
  public AbstractDescriptor[] getSelectedElements(String elementName)
  {
    ElementState state = m_elements.get(elementName);
    return (state == null) ? null : state.m_selectedElements;
  }

  // ---- listeners ------------------------------------------------------------------------------

  public void addTaskActionListener(TaskActionListener listener)
  {
    m_actionListeners.add(listener);
  }

  public void addCommitListener(TaskActionListener listener)
  {
    m_commitListeners.add(listener);
  }

  public void addCancelListener(TaskActionListener listener)
  {
    m_cancelListeners.add(listener);
  }

  public void addTaskSelectionListener(TaskSelectionListener listener, String elementName)
  {
    List<TaskSelectionListener> listeners = m_selectionListeners.get(elementName);
    if (listeners == null)
    {
      listeners = new ArrayList<TaskSelectionListener>();
      m_selectionListeners.put(elementName, listeners);
    }
    listeners.add(listener);
  }

  public void removeTaskSelectionListener(TaskSelectionListener listener, String elementName)
  {
    List<TaskSelectionListener> listeners = m_selectionListeners.get(elementName);
    if (listeners != null)
      listeners.remove(listener);
  }

  public void addTaskNotifyCompleteListener(TaskNotifyCompleteListener listener, String elementName)
  {
    List<TaskNotifyCompleteListener> listeners = m_notifyCompleteListeners.get(elementName);
    if (listeners == null)
    {
      listeners = new ArrayList<TaskNotifyCompleteListener>();
      m_notifyCompleteListeners.put(elementName, listeners);
    }
    listeners.add(listener);
  }

  // ---- helpers --------------------------------------------------------------------------------

  /** @return the state of the element, made on first use. */
  private ElementState state(String elementName)
  {
    ElementState state = m_elements.get(elementName);
    if (state == null)
    {
      state = new ElementState();
      m_elements.put(elementName, state);
    }
    return state;
  }
}
