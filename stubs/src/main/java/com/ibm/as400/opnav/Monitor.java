// Stand-in for the console's problem log (com.ibm.as400.opnav): logThrowable() prints the
// throwable and its stack trace to standard error. Written only from how this project calls it.
package com.ibm.as400.opnav;

public class Monitor
{
    private Monitor()
    {
    }

    public static void logThrowable(Throwable t)
    {
        if (t == null)
            System.err.println("Monitor.logThrowable: null");
        else
            t.printStackTrace(System.err);
    }
}
