// Part of the console stand-in of the panel framework (com.ibm.ui.framework): it stands in for the
// binding of a panel's elements to its DataBeans' attributes, which the real framework takes from its
// panel definitions. The console's show, get and set commands reach the attributes by their getters
// and setters (getX/isX, setX), with the families the beans use for lists and trees: getXChoices,
// getXList, getXSelection, getXRowStructure, getXChildren (with a parent, or after setXTreeParent).
package com.ibm.ui.framework;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

class BeanAttributes
{
  private static final int    MAX_DEPTH = 12;                        // trees deeper than that are cut
  private static final String[] LIST_SUFFIXES = { "Selection", "Choices", "List" };

  private DataBean[]                    m_beans;
  private Map<String, ActionDescriptor> m_actions = new HashMap<String, ActionDescriptor>();
  private Map<String, Boolean>          m_readOnlyCells = new HashMap<String, Boolean>();
  private Object[]                      m_columns;                   // of the tree-table being printed

  BeanAttributes(DataBean[] beans)
  {
    m_beans = beans;
  }

  /** @return the pop-up menu action of that name among the tree nodes printed so far, or null. */
  ActionDescriptor action(String name)
  {
    return m_actions.get(name);
  }

  /** @return true when the cell of that name, among the tree-table rows printed so far, is in a read-only column. */
  boolean isReadOnlyCell(String name)
  {
    return Boolean.TRUE.equals(m_readOnlyCells.get(name));
  }

  // ---- show -----------------------------------------------------------------------------------

  /** Prints, per bean, the names of the attributes that get or set can reach. */
  void printNames()
  {
    for (int i = 0; i < m_beans.length; i++)
    {
      TreeSet<String> names = new TreeSet<String>();
      Method[] methods = m_beans[i].getClass().getMethods();
      for (int j = 0; j < methods.length; j++)
      {
        String attr = attributeOf(methods[j]);
        if (attr != null && !attr.equals("Capabilities") && !attr.endsWith("TreeParent"))
          names.add(attr);
      }
      System.out.println("  bean " + m_beans[i].getClass().getSimpleName() + ": " + String.join(" ", names));
    }
  }

  /** @return the attribute a getter, tree getter or setter of a shown type reaches, or null. */
  private static String attributeOf(Method m)
  {
    String name = m.getName();
    Class<?>[] params = m.getParameterTypes();
    if (m.getDeclaringClass() == Object.class)
      return null;
    if (name.startsWith("get") && name.endsWith("Children") && name.length() > 11 && params.length <= 1)
      return name.substring(3, name.length() - 8);
    if (params.length == 0 && name.startsWith("get") && name.length() > 3 && isShown(m.getReturnType()))
      return name.substring(3);
    if (params.length == 0 && name.startsWith("is") && name.length() > 2 && isBoolean(m.getReturnType()))
      return name.substring(2);
    if (params.length == 1 && name.startsWith("set") && name.length() > 3 && isShown(params[0]))
      return name.substring(3);
    return null;
  }

  private static boolean isShown(Class<?> type)
  {
    Class<?> base = type.isArray() ? type.getComponentType() : type;
    return base == String.class || base == Object.class || isBoolean(base) || isInt(base) || isDouble(base)
        || AbstractDescriptor.class.isAssignableFrom(base);
  }

  private static boolean isBoolean(Class<?> type) { return type == boolean.class || type == Boolean.class; }
  private static boolean isInt(Class<?> type)     { return type == int.class || type == Integer.class; }
  private static boolean isDouble(Class<?> type)  { return type == double.class || type == Double.class; }

  // ---- get ------------------------------------------------------------------------------------

  /** Prints the attribute: getX() or isX() of the first bean that has it, else its tree. */
  void print(String attr) throws Exception
  {
    for (int i = 0; i < m_beans.length; i++)
    {
      Method getter = method(m_beans[i], "get" + attr, 0);
      if (getter == null)
        getter = method(m_beans[i], "is" + attr, 0);
      if (getter != null)
      {
        printValue(attr, call(getter, m_beans[i]));
        return;
      }
    }
    for (int i = 0; i < m_beans.length; i++)
    {
      if (method(m_beans[i], "get" + attr + "Children", -1) != null)
      {
        printTree(m_beans[i], attr);
        return;
      }
    }
    System.out.println("No attribute " + attr + " (show lists them)");
  }

  private void printValue(String attr, Object value)
  {
    if (value instanceof Object[])
    {
      Object[] values = (Object[]) value;
      if (!(value instanceof AbstractDescriptor[]))
      {
        System.out.println(attr + " = " + Arrays.toString(values));
        return;
      }
      System.out.println(attr + ": " + values.length + (values.length == 1 ? " item" : " items"));
      for (int i = 0; i < values.length; i++)
        System.out.println("  " + describe((AbstractDescriptor) values[i]));
    }
    else if (value instanceof AbstractDescriptor)
      System.out.println(attr + " = " + describe((AbstractDescriptor) value));
    else
      System.out.println(attr + " = " + value);
  }

  private void printTree(DataBean bean, String attr) throws Exception
  {
    System.out.println(attr + " (tree):");
    Method columns = method(bean, "get" + attr + "RowStructure", 0);
    m_columns = null;
    if (columns != null)
    {
      Object[] cols = m_columns = (Object[]) call(columns, bean);
      StringBuilder line = new StringBuilder("  columns:");
      for (int i = 0; cols != null && i < cols.length; i++)
        line.append(i == 0 ? " " : " | ").append(describe((AbstractDescriptor) cols[i]));
      System.out.println(line);
    }
    walk(bean, attr, new Visitor()
    {
      public boolean visit(AbstractDescriptor node, int depth)
      {
        System.out.println("  " + "  ".repeat(depth) + describe(node));
        return false;
      }
    });
    m_columns = null;
  }

  /** @return name, title and what else the descriptor holds, on one line; remembers its pop-up actions. */
  private String describe(AbstractDescriptor d)
  {
    if (d == null)
      return "null";
    StringBuilder s = new StringBuilder(d.getName() + " \"" + d.getTitle() + "\"");
    if (d instanceof ColumnDescriptor && ((ColumnDescriptor) d).isReadOnly())
      s.append(" read-only");
    if (d instanceof TreeTableNodeDescriptor && ((TreeTableNodeDescriptor) d).getColumnData() != null)
    {
      ItemDescriptor[] cells = ((TreeTableNodeDescriptor) d).getColumnData();
      s.append(" [");
      for (int i = 0; i < cells.length; i++)
      {
        s.append(i == 0 ? "" : ", ").append(cells[i] == null ? "null" : cells[i].getName() + "=" + cells[i].getTitle());
        if (cells[i] != null && m_columns != null && i < m_columns.length && m_columns[i] instanceof ColumnDescriptor)
          m_readOnlyCells.put(cells[i].getName(), Boolean.valueOf(((ColumnDescriptor) m_columns[i]).isReadOnly()));
      }
      s.append("]");
    }
    if (d instanceof NodeDescriptor && ((NodeDescriptor) d).getAction() != null)
    {
      List<ActionDescriptor> actions = new ArrayList<ActionDescriptor>();
      leafActions(((NodeDescriptor) d).getAction(), actions);
      s.append(" actions:");
      for (ActionDescriptor a : actions)
      {
        m_actions.put(a.getName(), a);
        s.append(" ").append(a.getName());
      }
    }
    return s.toString();
  }

  private static void leafActions(ActionDescriptor action, List<ActionDescriptor> into)
  {
    ActionDescriptor[] subactions = action.getSubactions();
    if (subactions == null || subactions.length == 0)
      into.add(action);
    for (int i = 0; subactions != null && i < subactions.length; i++)
      leafActions(subactions[i], into);
  }

  // ---- trees ----------------------------------------------------------------------------------

  private interface Visitor
  {
    /** @return true to stop the walk. */
    boolean visit(AbstractDescriptor node, int depth);
  }

  /**
   * Walks the tree of the attribute depth first: getXChildren(parent) (null for the roots), or
   * setXTreeParent(name of the parent, null for the roots) then getXChildren(). Leaves are not
   * expanded, nor a node named like one of its ancestors. The tree parent is left at the roots.
   * @return false when the bean has no such tree.
   */
  private static boolean walk(DataBean bean, String attr, Visitor visitor) throws Exception
  {
    Method children = method(bean, "get" + attr + "Children", -1);
    if (children == null)
      return false;
    Method parentSetter = method(bean, "set" + attr + "TreeParent", 1);
    try
    {
      walk(bean, children, parentSetter, null, new ArrayList<String>(), visitor);
    }
    finally
    {
      if (parentSetter != null)
        call(parentSetter, bean, (Object) null);
    }
    return true;
  }

  private static boolean walk(DataBean bean, Method children, Method parentSetter, NodeDescriptor parent,
                              List<String> ancestors, Visitor visitor) throws Exception
  {
    Object nodes;
    if (children.getParameterCount() == 1)
    {
      if (parent != null && !children.getParameterTypes()[0].isInstance(parent))
        return false;
      nodes = call(children, bean, parent);
    }
    else
    {
      if (parentSetter != null)
        call(parentSetter, bean, parent == null ? null : parent.getName());
      else if (parent != null)
        return false;
      nodes = call(children, bean);
    }
    if (!(nodes instanceof AbstractDescriptor[]))
      return false;
    AbstractDescriptor[] list = (AbstractDescriptor[]) nodes;
    for (int i = 0; i < list.length; i++)
    {
      if (list[i] == null || ancestors.contains(list[i].getName()))
        continue;
      if (visitor.visit(list[i], ancestors.size()))
        return true;
      if (list[i] instanceof NodeDescriptor && !((NodeDescriptor) list[i]).isLeaf() && ancestors.size() < MAX_DEPTH)
      {
        ancestors.add(list[i].getName());
        boolean stop = walk(bean, children, parentSetter, (NodeDescriptor) list[i], ancestors, visitor);
        ancestors.remove(ancestors.size() - 1);
        if (stop)
          return true;
      }
    }
    return false;
  }

  // ---- set ------------------------------------------------------------------------------------

  /** A setter's argument made from the typed values, and how well it fits (0 best). */
  private static class Argument
  {
    Method m_setter;
    Object m_value;
    int    m_rank;

    Argument(Method setter, Object value, int rank)
    {
      m_setter = setter;
      m_value = value;
      m_rank = rank;
    }
  }

  /**
   * Calls setX of the first bean that has one that takes a single argument of a shown type, with the
   * values turned into that type. Among overloads: a choice named by the value (for a descriptor or
   * Object parameter) first, then boolean, int or double, then String[], then String, then Object
   * given the text.
   */
  void set(String attr, List<String> values) throws Exception
  {
    for (int i = 0; i < m_beans.length; i++)
    {
      DataBean bean = m_beans[i];
      Argument best = null;
      String problem = null;
      Method[] methods = bean.getClass().getMethods();
      for (int j = 0; j < methods.length; j++)
      {
        Method m = methods[j];
        if (!m.getName().equals("set" + attr) || m.getParameterCount() != 1 || !isShown(m.getParameterTypes()[0]))
          continue;
        try
        {
          Argument arg = argument(bean, attr, m, values);
          if (best == null || arg.m_rank < best.m_rank)
            best = arg;
        }
        catch (IllegalArgumentException e)
        {
          problem = e.getMessage();
        }
      }
      if (best != null)
      {
        call(best.m_setter, bean, best.m_value);
        System.out.println(attr + " set");
        return;
      }
      if (problem != null)
      {
        System.out.println(problem);
        return;
      }
    }
    System.out.println("No attribute " + attr + " to set (show lists them)");
  }

  private static Argument argument(DataBean bean, String attr, Method setter, List<String> values)
    throws Exception
  {
    Class<?> type = setter.getParameterTypes()[0];
    String text = String.join(" ", values);
    if (type == String.class)
      return new Argument(setter, text, 3);
    if (type == Object.class)
    {
      AbstractDescriptor choice = (values.size() == 1) ? choice(bean, attr, values.get(0), AbstractDescriptor.class) : null;
      return (choice != null) ? new Argument(setter, choice, 0) : new Argument(setter, text, 4);
    }
    if (isBoolean(type))
    {
      if (!text.equalsIgnoreCase("true") && !text.equalsIgnoreCase("false"))
        throw new IllegalArgumentException(attr + " takes true or false");
      return new Argument(setter, Boolean.valueOf(text), 1);
    }
    try
    {
      if (isInt(type))
        return new Argument(setter, Integer.valueOf(text.trim()), 1);
      if (isDouble(type))
        return new Argument(setter, Double.valueOf(text.trim()), 1);
    }
    catch (NumberFormatException e)
    {
      throw new IllegalArgumentException(attr + " takes a number");
    }
    if (type == String[].class)
      return new Argument(setter, values.toArray(new String[0]), 2);
    if (type.isArray())
    {
      Object array = Array.newInstance(type.getComponentType(), values.size());
      for (int i = 0; i < values.size(); i++)
        Array.set(array, i, existingChoice(bean, attr, values.get(i), type.getComponentType()));
      return new Argument(setter, array, 0);
    }
    return new Argument(setter, values.isEmpty() ? null : existingChoice(bean, attr, text, type), 0);
  }

  private static AbstractDescriptor existingChoice(DataBean bean, String attr, String name, Class<?> type)
    throws Exception
  {
    AbstractDescriptor choice = choice(bean, attr, name, type);
    if (choice == null)
      throw new IllegalArgumentException("No " + name + " among the choices of " + attr + " (get them with get)");
    return choice;
  }

  /**
   * @return the descriptor of that name and type among the attribute's own choices: for the attribute X
   *         and for X less a suffix Selection, Choices or List, getXChoices(), getXList(), getX() and the
   *         tree of X, in that order; or null.
   */
  private static AbstractDescriptor choice(DataBean bean, String attr, final String name, final Class<?> type)
    throws Exception
  {
    List<String> bases = new ArrayList<String>();
    bases.add(attr);
    for (int i = 0; i < LIST_SUFFIXES.length; i++)
      if (attr.endsWith(LIST_SUFFIXES[i]) && attr.length() > LIST_SUFFIXES[i].length())
        bases.add(attr.substring(0, attr.length() - LIST_SUFFIXES[i].length()));
    for (String base : bases)
    {
      String[] getters = { "get" + base + "Choices", "get" + base + "List", "get" + base };
      for (int i = 0; i < getters.length; i++)
      {
        Method getter = method(bean, getters[i], 0);
        Object list = (getter == null) ? null : call(getter, bean);
        if (list instanceof AbstractDescriptor[])
        {
          AbstractDescriptor[] choices = (AbstractDescriptor[]) list;
          for (int j = 0; j < choices.length; j++)
            if (choices[j] != null && name.equals(choices[j].getName()) && type.isInstance(choices[j]))
              return choices[j];
        }
      }
      final AbstractDescriptor[] found = new AbstractDescriptor[1];
      walk(bean, base, new Visitor()
      {
        public boolean visit(AbstractDescriptor node, int depth)
        {
          if (name.equals(node.getName()) && type.isInstance(node))
            found[0] = node;
          return found[0] != null;
        }
      });
      if (found[0] != null)
        return found[0];
    }
    return null;
  }

  // ---- reflection -----------------------------------------------------------------------------

  /** @return the bean's public method of that name with that many parameters (-1: 0 or 1), or null. */
  private static Method method(DataBean bean, String name, int params)
  {
    Method[] methods = bean.getClass().getMethods();
    for (int i = 0; i < methods.length; i++)
    {
      int count = methods[i].getParameterCount();
      if (methods[i].getName().equals(name) && (count == params || (params < 0 && count <= 1)))
        return methods[i];
    }
    return null;
  }

  /** Calls the method, throwing what the method itself threw. */
  private static Object call(Method m, Object target, Object... args) throws Exception
  {
    try
    {
      m.setAccessible(true);
      return m.invoke(target, args);
    }
    catch (InvocationTargetException e)
    {
      Throwable cause = e.getCause();
      if (cause instanceof Exception)
        throw (Exception) cause;
      throw (Error) cause;
    }
  }
}
