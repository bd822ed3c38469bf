/*
 * Registry-specific subclass of AdminCentralException whose four constructors pass a message, a
 * catalog entry number or both unchanged to the superclass.
 */
package com.ibm.iseries.appadmin;

class AdminRegistryException extends AdminCentralException
{
    public AdminRegistryException()
    {
        super();
    }

    public AdminRegistryException(String message)
    {
        super(message);
    }

    public AdminRegistryException(int catalogEntry_, String message)
    {
        super(catalogEntry_, message);
    }

    public AdminRegistryException(int catalogEntry_)
    {
        super(catalogEntry_);
    }

    private static String getCopyright()
    {
        return "(C)Copyright IBM Corp. 1999, 2007";
    }
}
