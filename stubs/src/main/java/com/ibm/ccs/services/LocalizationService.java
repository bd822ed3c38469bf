// Stand-in's implementation of the console's localization service (com.ibm.ccs.services): the
// IApLocalizationService that ApServiceBroker hands out, reading the named ResourceBundle for the
// context's user locale (the default locale when there is none).
package com.ibm.ccs.services;

import com.ibm.ccp.ICciContext;

import java.util.Locale;
import java.util.ResourceBundle;

class LocalizationService implements IApLocalizationService
{
    private Locale m_locale;
    private String m_bundleName;

    LocalizationService(ICciContext context)
    {
        Locale locale = null;
        if (context != null && context.getUserContext() != null)
            locale = context.getUserContext().getLocale();
        m_locale = locale != null ? locale : Locale.getDefault();
    }

    public void setResourceBundleName(String name)
    {
        m_bundleName = name;
    }

    public String getString(String key)
    {
        if (m_bundleName == null)
            throw new IllegalStateException("No resource bundle name set");
        return ResourceBundle.getBundle(m_bundleName, m_locale).getString(key);
    }
}
