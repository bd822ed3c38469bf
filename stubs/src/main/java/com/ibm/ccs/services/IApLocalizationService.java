// Stand-in for the console's localization service (com.ibm.ccs.services): reads messages from a
// named ResourceBundle for the locale of the context it was obtained for.
// Written only from how this project calls it.
package com.ibm.ccs.services;

public interface IApLocalizationService
{
    /** @param name the base name of the ResourceBundle to read */
    void setResourceBundleName(String name);

    /** @return the message of that bundle for the key (MissingResourceException when absent) */
    String getString(String key);
}
