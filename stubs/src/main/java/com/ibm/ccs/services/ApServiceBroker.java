// Stand-in for the console's service broker (com.ibm.ccs.services): the one instance hands out the
// console's services for a context; the only one is IApLocalizationService.
// Written only from how this project calls it.
package com.ibm.ccs.services;

import com.ibm.ccp.ICciContext;

public class ApServiceBroker
{
    private static final ApServiceBroker m_instance = new ApServiceBroker();

    private ApServiceBroker()
    {
    }

    public static ApServiceBroker getInstance()
    {
        return m_instance;
    }

    /**
     * @param service the interface of the service
     * @param context the context the service works for
     * @return the service, or null when the broker has no such service
     */
    public Object getService(Class<?> service, ICciContext context)
    {
        if (service == IApLocalizationService.class)
            return new LocalizationService(context);
        return null;
    }
}
