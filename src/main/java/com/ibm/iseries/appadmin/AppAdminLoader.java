/*
 * Looks up a localized string by key and bundle. When the context supplies a user locale, it asks
 * the localization service for that context. Otherwise it reads the bundle through a new
 * ResourceLoader.
 */
package com.ibm.iseries.appadmin;

import com.ibm.ccp.ICciContext;
import com.ibm.ccs.services.ApServiceBroker;
import com.ibm.ccs.services.IApLocalizationService;

import java.util.Locale;

public class AppAdminLoader {

	static public ResourceLoader m_resourceLoader = new ResourceLoader();
	private static boolean m_systemStatusResourceLoaded = false;
	
	
	public static String getString (String key, String bundleName, ICciContext context){
			Locale locale = null;
			IApLocalizationService localization = null;
			// The locale is read only when both the context and its user context are non-null;
			// otherwise the ResourceLoader path is taken.
			if (context != null && context.getUserContext() != null)
				locale = context.getUserContext().getLocale();
			if (locale != null) {
				String strTemp = "";   //$NON-NLS-1$
		    	    try{
		    		localization = (IApLocalizationService)ApServiceBroker.getInstance().getService(IApLocalizationService.class, context);
		    		localization.setResourceBundleName(bundleName);
		    		strTemp = localization.getString(key);
		    	   } catch (Exception ex){
		    			// Any failure in the service lookup or the read is logged and an empty
		    			// string is returned, with no fallback to ResourceLoader.
		    			CommonFunctions.logError("AppAdminLoader: key " + key + " of " + bundleName + ": " + ex);
		    			strTemp = "";
		    	   }
		    	   return strTemp;
			} 	    
		    ResourceLoader resourceLoader = new ResourceLoader();  // each call reads the bundle it names
		    resourceLoader.setResourceName(bundleName);
		    return resourceLoader.getString(key);
	}
}
