// Stand-in's plain implementation of the console context (com.ibm.ccp.ICciContext), built by the
// host start and the tests: console id, locale, user context objects, task parameters.
package com.ibm.ccp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CciContext implements ICciContext
{
    /** The console id of the web console. */
    public static final String WEB_CONSOLE_ID = "com.ibm.iseries.webnav";

    private String              m_consoleID;
    private Locale              m_locale;
    private List<Object>        m_userObjects = new ArrayList<Object>();
    private Map<String, String> m_taskParameters;   // null: not run as a task

    private UserContextRef    m_userContext;
    private UIContextRef      m_uiContext;
    private ConsoleContextRef m_consoleContext;
    private TaskContextRef    m_taskContext;

    /**
     * @param consoleID the console's id (WEB_CONSOLE_ID for the web console; any other value or
     *                  null for the desktop console)
     * @param locale    the user's locale (null: none given)
     */
    public CciContext(String consoleID, Locale locale)
    {
        m_consoleID = consoleID;
        m_locale = locale;
        m_userContext = new UserContextRef()
        {
            public Locale getLocale()                      { return m_locale; }
            public Object getContextObject(Class<?> type)  { return find(m_userObjects, type); }
        };
        m_uiContext = new UIContextRef()
        {
            public Object getContextObject(Class<?> type)  { return null; }  // the host hands panels no parent UTM
        };
        m_consoleContext = new ConsoleContextRef()
        {
            public String getConsoleID()                   { return m_consoleID; }
        };
        m_taskContext = new TaskContextRef()
        {
            public Map<String, String> getParameters()     { return m_taskParameters; }
        };
    }

    /** Adds an object of the user context (e.g. a com.ibm.aui.UserContext). */
    public void addUserContextObject(Object object)
    {
        m_userObjects.add(object);
    }

    /**
     * Makes the context a task's context with these parameters (copied); null makes it no task's
     * context again.
     */
    public void setTaskParameters(Map<String, String> parameters)
    {
        m_taskParameters = parameters == null ? null : new LinkedHashMap<String, String>(parameters);
    }

    public boolean isWebConsole()
    {
        return WEB_CONSOLE_ID.equals(m_consoleID);
    }

    public UserContextRef getUserContext()
    {
        return m_userContext;
    }

    public UIContextRef getUIContext()
    {
        return m_uiContext;
    }

    public ConsoleContextRef getConsoleContext()
    {
        return m_consoleContext;
    }

    public TaskContextRef getTaskContext()
    {
        return m_taskParameters == null ? null : m_taskContext;
    }

    public String toString()
    {
        return "CciContext[console=" + m_consoleID + ", locale=" + m_locale
            + ", task=" + m_taskParameters + "]";
    }

    private static Object find(List<Object> objects, Class<?> type)
    {
        for (Object o : objects)
        {
            if (type.isInstance(o))
                return o;
        }
        return null;
    }
}
