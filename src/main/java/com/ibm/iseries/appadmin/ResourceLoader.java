package com.ibm.iseries.appadmin;

import com.ibm.as400.access.Trace;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
* Resource loader providing additional features
* over those provided by the resource bundle.
**/
class ResourceLoader
{
    private ResourceBundle resourceBundle = null;

    /**
    * Sets the resource bundle containing the resource keys and the
    * values associated with those keys.
    * This must be called before getString(String) is called.
    * @param resourceName The resource name.
    **/
    public void setResourceName(String resourceName)
    {
        // Only the first successful load counts; later calls are ignored once a bundle is set. A
        // missing bundle is logged and leaves it null, so later calls can retry.
        if (resourceBundle == null)
            try
            {
                resourceBundle = ResourceBundle.getBundle(resourceName);
            }
            catch (MissingResourceException mre)
            {
                Trace.log(Trace.ERROR, mre);
            }
    }


    /**
    * Gets the value pointed to by the given resource key.
    * @param key The resource key.
    * @return The string pointed to by the key.
    **/
    public String getString(String key)
    {
        // Marker text is returned instead of throwing, both when no bundle is loaded and when a
        // key is missing.
        if (resourceBundle == null)
            return "RESOURCEBUNDLEERROR"; //$NON-NLS-1$

        // Attempt to get the string
        String resource;
        try
        {
            resource = resourceBundle.getString(key);
        }
        catch (MissingResourceException mre)
        {
            Trace.log(Trace.WARNING, AdminRegistry.format("resourceKeyNotFound", new Object[] { key })); //$NON-NLS-1$
            resource = "RESOURCEMISSING"; //$NON-NLS-1$
        }

        return resource;
    }


     /**
    Returns the copyright.
    **/
    private static String getCopyright()
    {
        return "(C)Copyright Example Corp. 1999, 2007";
    }
}
