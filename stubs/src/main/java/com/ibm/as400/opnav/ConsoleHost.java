// Stand-in for the console that hosts the plug-in (com.ibm.as400.opnav): the start of a run. It does
// the host's part and no more: signs on to a system as a profile, builds the ObjectName of the object
// (the system, a user, a group, or the folder of the tasks) and the console context (desktop or web
// console, locale, task parameters), loads the plug-in's manager by its class name, binds the context
// (setContext), calls initialize, then prints the menu of actions or tasks and calls the one chosen
// on the console, or opens the property pages. Arguments: see USAGE and the README.
package com.ibm.as400.opnav;

import com.ibm.as400.access.AS400;
import com.ibm.aui.UserContext;
import com.ibm.ccp.CciContext;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.ConsoleInput;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ConsoleHost
{
    static final String USAGE = "usage: ConsoleHost SYSTEM USER PASSWORD [-web] [-locale TAG]"
        + " [-user NAME | -group NAME] [-tasks | -properties] [-param NAME=VALUE]...";

    /** The plug-in's managers, by class name, as the console's plug-in registration names them. */
    static final String PLUGIN = "com.ibm.iseries.appadmin.AppAdmin";

    /** The folder the console lists the plug-in's tasks in. */
    static final String TASK_FOLDER = "Application Administration";

    public static void main(String[] args) throws Exception
    {
        if (args.length < 3)
        {
            System.out.println(USAGE);
            return;
        }

        boolean web = false;
        Locale locale = Locale.getDefault();
        String type = "AS4", name = args[0], manager = "ActionsManager";
        Map<String, String> parameters = new LinkedHashMap<String, String>();
        try
        {
            for (int i = 3; i < args.length; i++)
            {
                String a = args[i];
                if (a.equals("-web"))              web = true;
                else if (a.equals("-locale"))      locale = Locale.forLanguageTag(args[++i].replace('_', '-'));
                else if (a.equals("-user"))        { type = "User"; name = args[++i]; }
                else if (a.equals("-group"))       { type = "Group"; name = args[++i]; }
                else if (a.equals("-tasks"))       manager = "TasksManager";
                else if (a.equals("-properties"))  manager = "PropertiesManager";
                else if (a.equals("-param"))       parameters.put(args[++i].split("=")[0], args[i].substring(args[i].indexOf('=') + 1));
                else throw new IllegalArgumentException(a);
            }
        }
        catch (RuntimeException e)
        {
            System.out.println(USAGE);
            return;
        }
        AS400 system = new AS400(args[0]);
        system.setUserId(args[1]);
        system.setPassword(args[2]);
        try
        {
            system.signon();                    // wrong values are asked again on the console
        }
        catch (SecurityException e)
        {
            System.out.println(e.getMessage());
            return;
        }
        boolean tasks = manager.equals("TasksManager");
        if (tasks && type.equals("AS4"))
        {
            type = "Folder";
            name = TASK_FOLDER;
        }
        ObjectName object = new ObjectName(args[0], system, type, name, null);

        CciContext context = new CciContext(web ? CciContext.WEB_CONSOLE_ID : null, locale);
        context.addUserContextObject(new UserContext());
        if (tasks || !parameters.isEmpty())
            context.setTaskParameters(parameters);          // a task runs in a task context

        Object plugin = Class.forName(PLUGIN + manager).getDeclaredConstructor().newInstance();
        plugin.getClass().getMethod("setContext", ICciContext.class).invoke(plugin, context);
        System.out.println((web ? "Web" : "Desktop") + " console (" + locale + "), " + args[1] + " on "
            + args[0] + ": " + manager + " of " + object);

        if (plugin instanceof UINeutralActionsManager)
        {
            UINeutralActionsManager actions = (UINeutralActionsManager) plugin;
            actions.initialize(new ObjectName[] { object }, null);
            List<Integer> ids = new ArrayList<Integer>();
            printActions(actions.queryActions(0x10000), "  ", true, ids);
            Integer id = choose(ids);
            if (id != null)
                actions.actionSelected(id, null);
        }
        else if (plugin instanceof UINeutralTasksManager)
        {
            UINeutralTasksManager taskManager = (UINeutralTasksManager) plugin;
            taskManager.initialize(object);
            TaskDescriptor[] list = taskManager.queryTasks(type.equals("Folder") ? 8 : 1, name);
            List<Integer> ids = new ArrayList<Integer>();
            for (int i = 0; list != null && i < list.length; i++)
            {
                ids.add(list[i].isEnabled() ? Integer.valueOf(list[i].getId()) : null);
                System.out.println("  " + ids.size() + ". " + list[i].getName() + "  [" + list[i].getVerb() + "]"
                    + (list[i].isEnabled() ? "" : "  (disabled)") + "  - " + list[i].getDescription());
            }
            Integer id = choose(ids);
            if (id != null)
                taskManager.taskSelected(id, null);
        }
        else
            openPages((UINeutralPropertiesManager) plugin, object);
    }

    /** Prints the menu entries, numbering those that can be chosen (a cascade's own entry cannot). */
    private static void printActions(ActionDescriptor[] actions, String indent, boolean enabled, List<Integer> ids)
    {
        for (int i = 0; actions != null && i < actions.length; i++)
        {
            ActionDescriptor a = actions[i];
            boolean on = enabled && a.isEnabled();
            String entry = a.getText() + "  [" + a.getVerb() + "]" + (on ? "" : "  (disabled)");
            if (a.isSeparator())
                System.out.println(indent + "----");
            else if (a.getSubactions() != null && a.getSubactions().length > 0)
            {
                System.out.println(indent + "   " + entry);
                printActions(a.getSubactions(), indent + "     ", on, ids);
            }
            else
            {
                ids.add(on ? Integer.valueOf(a.getId()) : null);
                System.out.println(indent + ids.size() + ". " + entry);
            }
        }
    }

    /** Reads the number of an entry; null when there is none, at an empty line or the end of input. */
    private static Integer choose(List<Integer> ids)
    {
        if (ids.isEmpty())
        {
            System.out.println("  (nothing to choose)");
            return null;
        }
        while (true)
        {
            String line = ConsoleInput.readLine("Choice (1-" + ids.size() + ", empty to quit): ");
            if (line == null)
                System.out.println();
            if (line == null || line.trim().length() == 0)
                return null;
            try
            {
                int n = Integer.parseInt(line.trim());
                if (n >= 1 && n <= ids.size() && ids.get(n - 1) != null)
                    return ids.get(n - 1);
                if (n >= 1 && n <= ids.size())
                {
                    System.out.println("Entry " + n + " is disabled.");
                    continue;
                }
            }
            catch (NumberFormatException e)
            {
            }
            System.out.println("No entry " + line.trim() + ".");
        }
    }

    /** Opens the property pages one after the other, as one sheet: a Cancel ends the sheet. */
    private static void openPages(UINeutralPropertiesManager properties, ObjectName object)
    {
        properties.initialize(new ObjectName[] { object });
        Object[] pages = properties.getPages();
        if (pages == null || pages.length == 0)
        {
            System.out.println("  (no property pages)");
            return;
        }
        boolean ok = true;
        for (int i = 0; ok && i < pages.length; i++)
        {
            final boolean[] committed = { false };
            UserTaskManager page = (UserTaskManager) pages[i];
            page.addCommitListener(e -> committed[0] = true);
            try
            {
                page.invoke();
            }
            catch (TaskManagerException e)
            {
                System.out.println("Page " + (i + 1) + " cannot be shown: " + e.getMessage());
            }
            ok = committed[0];
        }
        ActionListener[] listeners = ok ? properties.getCommitListeners() : properties.getCancelListeners();
        for (int i = 0; listeners != null && i < listeners.length; i++)
            listeners[i].actionPerformed(new ActionEvent(properties, ActionEvent.ACTION_PERFORMED, ok ? "OK" : "Cancel"));
        System.out.println("Properties " + (ok ? "saved." : "cancelled."));
    }
}
