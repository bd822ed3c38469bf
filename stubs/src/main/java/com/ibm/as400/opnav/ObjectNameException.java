// Stand-in for the console's object-name exception (com.ibm.as400.opnav): the checked exception
// of the ObjectName methods. Written only from how this project catches it.
package com.ibm.as400.opnav;

public class ObjectNameException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ObjectNameException()
    {
        super();
    }

    public ObjectNameException(String message)
    {
        super(message);
    }
}
