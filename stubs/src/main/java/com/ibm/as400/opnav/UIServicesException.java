// Stand-in for the console's UI-services exception (com.ibm.as400.opnav): the checked exception
// of UIServices.getSystemList(). Written only from how this project catches it.
package com.ibm.as400.opnav;

public class UIServicesException extends Exception
{
    private static final long serialVersionUID = 1L;

    public UIServicesException()
    {
        super();
    }

    public UIServicesException(String message)
    {
        super(message);
    }
}
