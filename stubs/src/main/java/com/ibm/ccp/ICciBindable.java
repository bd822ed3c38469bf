// Stand-in for the console's context binding (com.ibm.ccp): an object the host hands a console
// context to before using it. Written only from how this project implements it.
package com.ibm.ccp;

public interface ICciBindable
{
    /** Gives the object the context it runs in. */
    void setContext(ICciContext context);

    /** @return the context given by setContext(), or null */
    ICciContext getContext();

    /** Tells the object its context has changed. */
    void resetContext();

    /** Tells the object the host is about to drop the context. */
    void unsetContext();
}
