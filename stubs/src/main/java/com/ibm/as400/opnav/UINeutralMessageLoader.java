// Stand-in for the console's message loader (com.ibm.as400.opnav): reads a message from the
// named ResourceBundle for the context's locale (the default locale when the context or its locale
// is null), and formats it with java.text.MessageFormat. Written only from how this project calls it.
package com.ibm.as400.opnav;

import com.ibm.ccp.ICciContext;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class UINeutralMessageLoader
{
    private UINeutralMessageLoader()
    {
    }

    /**
     * @param bundle  the base name of the ResourceBundle
     * @param key     the message key
     * @param context the console context (may be null)
     * @return the message; a missing bundle or key throws java.util.MissingResourceException
     */
    public static String getString(String bundle, String key, ICciContext context)
    {
        return ResourceBundle.getBundle(bundle, getLocale(context)).getString(key);
    }

    /**
     * @param bundle  the base name of the ResourceBundle
     * @param key     the key of a java.text.MessageFormat pattern
     * @param args    the arguments of the pattern
     * @param context the console context (may be null)
     */
    public static String formatString(String bundle, String key, Object[] args, ICciContext context)
    {
        Locale locale = getLocale(context);
        String pattern = ResourceBundle.getBundle(bundle, locale).getString(key);
        return new MessageFormat(pattern, locale).format(args);
    }

    private static Locale getLocale(ICciContext context)
    {
        Locale locale = null;
        if (context != null && context.getUserContext() != null)
            locale = context.getUserContext().getLocale();
        return locale != null ? locale : Locale.getDefault();
    }
}
