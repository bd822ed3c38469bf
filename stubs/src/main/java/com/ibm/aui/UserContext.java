// Stand-in for the console's user context (com.ibm.aui): the object a plug-in looks up with
// getUserContext().getContextObject(UserContext.class) and passes on as the owner of its panels.
// The project uses no member of it. Written only from how this project uses it.
package com.ibm.aui;

public class UserContext
{
    public UserContext()
    {
    }
}
