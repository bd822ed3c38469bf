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

    public AdminRegistryException(int catalogEntry_, String message_id)
    {
        super(catalogEntry_, message_id);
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
