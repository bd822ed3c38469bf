// Stand-in for the console context (com.ibm.ccp): what the host tells a plug-in about the user
// (locale, context objects), the UI (context objects such as the parent panel), the console (its
// id; "com.ibm.iseries.webnav" is the web console) and the task being run (its parameters).
// The names of the nested types are the stand-in's own. Written only from how this project calls it;
// CciContext is a plain implementation the host and the tests build.
package com.ibm.ccp;

import java.util.Locale;
import java.util.Map;

public interface ICciContext
{
    /** The user's part of the context. */
    interface UserContextRef
    {
        /** @return the user's locale, or null when the host gave none */
        Locale getLocale();

        /** @return the context object that is an instance of the given type, or null */
        Object getContextObject(Class<?> type);
    }

    /** The UI's part of the context. */
    interface UIContextRef
    {
        /** @return the context object that is an instance of the given type, or null */
        Object getContextObject(Class<?> type);
    }

    /** The console's part of the context. */
    interface ConsoleContextRef
    {
        /** @return the id of the console the plug-in runs in, or null */
        String getConsoleID();
    }

    /** The part of the context of a task being run. */
    interface TaskContextRef
    {
        /** @return the parameters the task was started with, never null */
        Map<String, String> getParameters();
    }

    UserContextRef getUserContext();

    UIContextRef getUIContext();

    ConsoleContextRef getConsoleContext();

    /** @return the task context, or null when the plug-in is not run as a task */
    TaskContextRef getTaskContext();
}
