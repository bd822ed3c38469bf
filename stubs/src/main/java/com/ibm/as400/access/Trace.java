// Stand-in for the client library's Trace (com.ibm.as400.access): the diagnostic log. Tracing is on
// when the Java system property "appadmin.trace" is "true"; then every level is on and log() writes
// to standard error.
package com.ibm.as400.access;

public class Trace
{
  // The levels of a logged message. ERROR is 2: the project also logs errors with the literal 2.
  public static final int INFORMATION = 0;
  public static final int WARNING = 1;
  public static final int ERROR = 2;

  private static final String TRACE_PROPERTY = "appadmin.trace";

  private Trace()
  {
  }

  public static boolean isTraceOn()
  {
    return "true".equalsIgnoreCase(System.getProperty(TRACE_PROPERTY));
  }

  public static boolean isTraceErrorOn()
  {
    return isTraceOn();
  }

  public static boolean isTraceWarningOn()
  {
    return isTraceOn();
  }

  public static boolean isTraceInformationOn()
  {
    return isTraceOn();
  }

  public static void log(int level, String message)
  {
    if (isTraceOn())
    {
      System.err.println(prefix(level) + message);
    }
  }

  public static void log(int level, Throwable exception)
  {
    if (isTraceOn())
    {
      System.err.println(prefix(level) + exception);
      exception.printStackTrace(System.err);
    }
  }

  private static String prefix(int level)
  {
    String name;
    switch (level)
    {
      case INFORMATION: name = "INFORMATION"; break;
      case WARNING:     name = "WARNING"; break;
      case ERROR:       name = "ERROR"; break;
      default:          name = "LEVEL " + level; break;
    }
    return "[appadmin trace " + name + "] ";
  }
}
