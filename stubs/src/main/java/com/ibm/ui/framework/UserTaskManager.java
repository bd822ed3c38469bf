// Stand-in for the console panel framework's panel manager (com.ibm.ui.framework): one panel (dialog,
// property page or wizard) named in a panel-definition bundle and bound to the project's DataBeans.
// It draws nothing: invoke() prints the panel's name and caption and reads console commands (help
// lists them) until the panel is closed by ok, cancel, the end of input or dispose() from any thread.
// It keeps the state the code sets on the panel's elements, per element name, and the listeners the
// code registers. Written only from how this project calls it.
package com.ibm.ui.framework;

import java.util.ArrayList;
import java.util.Collections;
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
  private volatile boolean m_disposed;
  private volatile boolean m_closed;       // the current invoke() is to return
  private BeanAttributes   m_attributes;

  private Map<String, ElementState> m_elements =
      Collections.synchronizedMap(new LinkedHashMap<String, ElementState>());
  private List<TaskActionListener>  m_actionListeners = new ArrayList<TaskActionListener>();
  private List<TaskActionListener>  m_commitListeners = new ArrayList<TaskActionListener>();
  private List<TaskActionListener>  m_cancelListeners = new ArrayList<TaskActionListener>();
  private Map<String, List<String>> m_refused = new LinkedHashMap<String, List<String>>(); // typed values a setter refused
  private Map<String, List<TaskSelectionListener>> m_selectionListeners =
      new LinkedHashMap<String, List<TaskSelectionListener>>();
  private Map<String, List<TaskNotifyCompleteListener>> m_notifyCompleteListeners =
      new LinkedHashMap<String, List<TaskNotifyCompleteListener>>();

  /** A panel manager with no panel and no beans, for the console's own manager (a parent only). */
  protected UserTaskManager()
  {
    m_dataBeans = new DataBean[0];
    m_attributes = new BeanAttributes(m_dataBeans);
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
    m_attributes = new BeanAttributes(m_dataBeans);
  }

  // ---- the panel ------------------------------------------------------------------------------

  /**
   * Shows the panel: prints its name and caption, then reads and runs console commands until the
   * panel is closed (ok, cancel, dispose() from any thread; the end of input cancels it). A panel
   * opened meanwhile, e.g. by a button's listener, runs nested in this one.
   */
  public void invoke() throws TaskManagerException
  {
    if (m_disposed)
      return;
    m_closed = false;
    String caption = getCaptionText(m_panelName);
    System.out.println();
    System.out.println("== " + m_panelName + (caption == null ? "" : ": " + caption) + "   (help lists the commands)");
    while (!m_closed)
    {
      String line = ConsoleInput.readLine(m_panelName + "> ", () -> m_closed);
      if (line == null)
      {
        System.out.println();                 // ends the prompt line
        if (!m_closed)
        {
          System.out.println("(end of input: " + m_panelName + " is cancelled)");
          cancel(null);
        }
        break;
      }
      try
      {
        command(words(line));
      }
      catch (IllegalUserDataException e)
      {
        System.out.println(e.getMessage());
      }
      catch (Exception | LinkageError e)
      {
        System.out.println("error: " + e);
        e.printStackTrace();
      }
    }
    System.out.println("(" + m_panelName + " closed)");
  }

  /** Closes the panel (from any thread): its invoke() returns. */
  public void dispose()
  {
    m_disposed = true;
    m_closed = true;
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

  /** Selecting an element unselects its siblings (same dotted parent), as tabs and radio buttons do. */
  public void setSelected(String elementName, boolean selected)
  {
    if (selected)
    {
      String parent = parentOf(elementName);
      synchronized (m_elements)
      {
        for (Map.Entry<String, ElementState> e : m_elements.entrySet())
          if (parentOf(e.getKey()).equals(parent))
            e.getValue().m_selected = false;
      }
    }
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

  // ---- console commands -----------------------------------------------------------------------

  private static final String DEFAULT_OK     = "OKBUTTON";   // the commit button's name in this code
  private static final String DEFAULT_CANCEL = "CANCEL";     // the cancel listeners look for it

  private static final String HELP =
      "Commands, one a line (quote a value with spaces: \"two words\"):\n"
    + "  show                      caption, elements the code changed, the beans' attributes\n"
    + "  get ATTR                  a bean attribute (lists and trees a line each)\n"
    + "  set ATTR VALUE...         sets a bean attribute (descriptors by name)\n"
    + "  click ELEMENT             presses a button or a pop-up menu item of a tree node\n"
    + "  select ELEMENT [NAME...]  selects items of a list, tree or tabs (numbers are rows)\n"
    + "  notify ELEMENT [VALUE]    sets an element's value and tells its listeners (cells, tabs)\n"
    + "  ok [BUTTON]               verifies and saves the beans, commits, closes (" + DEFAULT_OK + ")\n"
    + "  cancel [BUTTON]           cancels and closes (" + DEFAULT_CANCEL + ")";

  private void command(List<String> words) throws Exception
  {
    if (words.isEmpty())
      return;
    String verb = words.get(0);
    String element = (words.size() > 1) ? words.get(1) : null;
    List<String> rest = words.subList(Math.min(2, words.size()), words.size());
    if (verb.equals("help") || verb.equals("?"))
      System.out.println(HELP);
    else if (verb.equals("show"))
      show();
    else if (verb.equals("ok"))
      ok(element);
    else if (verb.equals("cancel"))
      cancel(element);
    else if (element == null || !(verb.equals("get") || verb.equals("set") || verb.equals("click")
                                  || verb.equals("select") || verb.equals("notify")))
      System.out.println("Unknown or incomplete command: " + String.join(" ", words) + "   (help lists the commands)");
    else if (verb.equals("get"))
      m_attributes.print(element);
    else if (verb.equals("set"))
      set(element, rest);
    else if (verb.equals("click"))
      click(element);
    else if (verb.equals("select"))
      select(element, rest);
    else
      notify(element, rest.isEmpty() ? null : String.join(" ", rest));
  }

  private void show()
  {
    String caption = getCaptionText(m_panelName);
    System.out.println(m_panelName + (caption == null ? "" : ": " + caption));
    List<Map.Entry<String, ElementState>> elements;
    synchronized (m_elements)
    {
      elements = new ArrayList<Map.Entry<String, ElementState>>(m_elements.entrySet());
    }
    for (Map.Entry<String, ElementState> e : elements)
    {
      if (e.getKey().equals(m_panelName))
        continue;
      ElementState state = e.getValue();
      StringBuilder line = new StringBuilder("  " + e.getKey());
      if (!state.m_enabled)                 line.append(" disabled");
      if (!state.m_shown)                   line.append(" hidden");
      if (state.m_selected)                 line.append(" selected");
      if (state.m_readOnly)                 line.append(" read-only");
      if (state.m_captionText != null)      line.append(" caption=\"" + state.m_captionText + "\"");
      if (state.m_captionImageSrc != null)  line.append(" image=" + state.m_captionImageSrc);
      if (state.m_value != null)            line.append(" value=\"" + state.m_value + "\"");
      if (state.m_selectedNames != null)    line.append(" selection=" + String.join(",", state.m_selectedNames));
      System.out.println(line);
    }
    m_attributes.printNames();
  }

  /** A TaskActionEvent to the pop-up item's own listener when ELEMENT names one, else to the panel's. */
  private void click(String elementName)
  {
    if (!usable(elementName))
      return;
    ActionDescriptor action = m_attributes.action(elementName);
    if (action != null && action.getTaskActionListener() == null)
      System.out.println("(nothing listens to the pop-up item " + elementName + ")");
    List<TaskActionListener> listeners = (action != null)
        ? (action.getTaskActionListener() == null ? Collections.<TaskActionListener>emptyList()
                                                  : Collections.singletonList(action.getTaskActionListener()))
        : copy(m_actionListeners);
    if (action == null && listeners.isEmpty())
      System.out.println("(nothing on " + m_panelName + " listens to buttons"
          + (m_commitListeners.isEmpty() && m_cancelListeners.isEmpty() ? ")" : "; ok BUTTON or cancel BUTTON?)"));
    for (TaskActionListener l : listeners)
      l.actionPerformed(new TaskActionEvent(this, elementName, elementName, null));
  }

  /** Records the selection (names; rows are the numbers among them, else their positions). */
  private void select(String elementName, List<String> names)
  {
    AbstractDescriptor[] elements = new AbstractDescriptor[names.size()];
    int[] rows = new int[names.size()];
    for (int i = 0; i < elements.length; i++)
    {
      elements[i] = new ValueDescriptor(names.get(i), names.get(i));
      rows[i] = names.get(i).matches("\\d{1,9}") ? Integer.parseInt(names.get(i)) : i;
    }
    setSelectedElements(elementName, elements);
    setSelectedRows(elementName, rows);
    List<TaskSelectionListener> listeners = copy(m_selectionListeners.get(elementName));
    if (listeners.isEmpty())
      System.out.println("(nothing listens to the selection of " + elementName + ")");
    for (TaskSelectionListener l : listeners)
      l.selectionChanged(new TaskSelectionEvent(this, elementName));
  }

  private void notify(String elementName, String value)
  {
    if (m_attributes.isReadOnlyCell(elementName))
    {
      System.out.println("(" + elementName + " is in a read-only column)");
      return;
    }
    if (value != null)
      setValue(elementName, value);
    setSelected(elementName, true);
    Object current = getValue(elementName);
    List<TaskNotifyCompleteListener> listeners = copy(m_notifyCompleteListeners.get(elementName));
    if (listeners.isEmpty())
      System.out.println("(nothing listens to " + elementName + ")");
    for (TaskNotifyCompleteListener l : listeners)
      l.taskCompleted(new TaskNotifyCompleteEvent(this, elementName, current == null ? null : current.toString()));
  }

  /** Sets a bean attribute; a value the setter refuses stays typed in its field, and ok stores it again. */
  private void set(String attr, List<String> values) throws Exception
  {
    m_refused.remove(attr);
    try
    {
      m_attributes.set(attr, values);
    }
    catch (IllegalUserDataException e)
    {
      m_refused.put(attr, new ArrayList<String>(values));
      throw e;
    }
  }

  /** Stores the refused values again, verifyChanges(), save() on each bean, the commit listeners, close;
   *  bad data keeps it open. */
  private void ok(String button) throws Exception
  {
    String buttonName = (button == null) ? DEFAULT_OK : button;
    if (!usable(buttonName))
      return;
    try
    {
      for (Map.Entry<String, List<String>> e : new ArrayList<Map.Entry<String, List<String>>>(m_refused.entrySet()))
        set(e.getKey(), e.getValue());
      for (int i = 0; i < m_dataBeans.length; i++)
        m_dataBeans[i].verifyChanges();
      for (int i = 0; i < m_dataBeans.length; i++)
        m_dataBeans[i].save();
    }
    catch (IllegalUserDataException e)
    {
      System.out.println(e.getMessage());
      return;
    }
    for (TaskActionListener l : copy(m_commitListeners))
      l.actionPerformed(new TaskActionEvent(this, buttonName, buttonName, null));
    close();
  }

  private void cancel(String button)
  {
    String buttonName = (button == null) ? DEFAULT_CANCEL : button;
    if (button != null && !usable(buttonName))
      return;
    for (TaskActionListener l : copy(m_cancelListeners))
      l.actionPerformed(new TaskActionEvent(this, buttonName, buttonName, null));
    close();
  }

  private void close()
  {
    m_closed = true;
    if (m_disposeOnTermination)
      m_disposed = true;
  }

  /** @return false, with a message, when the element or one of its dotted parents is disabled or hidden. */
  private boolean usable(String elementName)
  {
    for (String name = elementName; name.length() > 0; name = parentOf(name))
    {
      if (!isEnabled(name) || !isShown(name))
      {
        System.out.println(elementName + (name.equals(elementName) ? "" : ": " + name) + " is "
            + (isShown(name) ? "disabled" : "hidden"));
        return false;
      }
    }
    return true;
  }

  // ---- helpers --------------------------------------------------------------------------------

  /** @return the state of the element, made on first use. */
  private ElementState state(String elementName)
  {
    synchronized (m_elements)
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

  /** @return the name up to its last dot ("" for none). */
  private static String parentOf(String elementName)
  {
    int dot = elementName.lastIndexOf('.');
    return (dot < 0) ? "" : elementName.substring(0, dot);
  }

  private static <T> List<T> copy(List<T> list)
  {
    return (list == null) ? new ArrayList<T>() : new ArrayList<T>(list);
  }

  /** @return the words of the line; "double quotes" keep spaces inside one word. */
  private static List<String> words(String line)
  {
    List<String> words = new ArrayList<String>();
    StringBuilder word = null;
    boolean quoted = false;
    for (int i = 0; i < line.length(); i++)
    {
      char c = line.charAt(i);
      if (c == '"')
      {
        quoted = !quoted;
        if (word == null)
          word = new StringBuilder();
      }
      else if (Character.isWhitespace(c) && !quoted)
      {
        if (word != null)
          words.add(word.toString());
        word = null;
      }
      else
      {
        if (word == null)
          word = new StringBuilder();
        word.append(c);
      }
    }
    if (word != null)
      words.add(word.toString());
    return words;
  }
}
