package com.ibm.iseries.appadmin;

import com.ibm.as400.opnav.ConsoleHost;
import com.ibm.ui.framework.ConsoleInput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;

/**
 * Test helper: one run of the console host's start (com.ibm.as400.opnav.ConsoleHost) on a fresh copy
 * of the seed systems, with the given arguments (split at blanks) and the given lines as standard
 * input. Returns what the run printed (it is echoed to the test's own output too).
 */
public class ConsoleRun
{
  public static String run(String arguments, String... input) throws Exception
  {
    TestSystems.copySeeds();
    return again(arguments, input);
  }

  /** The same with the given standard input (e.g. one that gives some lines only later). */
  public static String run(String arguments, InputStream input) throws Exception
  {
    TestSystems.copySeeds();
    return again(arguments, input);
  }

  /**
   * Standard input that gives the first lines at once and the later ones once the step has run,
   * which the reader of standard input starts when it has read the first lines.
   */
  public static InputStream afterStep(String[] first, Runnable step, String... later)
  {
    InputStream rest = new InputStream()
    {
      private InputStream m_later;

      public int read() throws IOException
      {
        if (m_later == null)
        {
          step.run();
          m_later = lines(later);
        }
        return m_later.read();
      }
    };
    return new SequenceInputStream(lines(first), rest);
  }

  /**
   * The same, where the step (another user's change on the system) waits until the run has used the
   * first lines and waits for the next one.
   */
  public static InputStream stepWhenWaiting(String[] first, Runnable step, String... later)
  {
    return afterStep(first, () ->
    {
      for (int seen = 0; seen < 3; seen = waitsForInput() ? seen + 1 : 0)
        try { Thread.sleep(100); } catch (InterruptedException e) { break; }
      step.run();
    }, later);
  }

  private static boolean waitsForInput()
  {
    for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
      for (StackTraceElement frame : stack)
        if (frame.getClassName().equals(ConsoleInput.class.getName()) && frame.getMethodName().equals("readLine"))
          return true;
    return false;
  }

  private static InputStream lines(String[] lines)
  {
    return new ByteArrayInputStream(String.join("\n", lines).concat("\n").getBytes());
  }

  /** The same on the systems copy already in use (what earlier runs or the test left there). */
  public static String again(String arguments, String... input) throws Exception
  {
    return again(arguments, lines(input));
  }

  /** The same with the given standard input, on the systems copy already in use. */
  public static String again(String arguments, InputStream input) throws Exception
  {
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setIn(input);
    System.setOut(new PrintStream(printed, true));
    try
    {
      ConsoleHost.main(arguments.trim().split("\\s+"));
    }
    finally
    {
      System.setIn(in);
      System.setOut(out);
    }
    out.print(printed);
    return printed.toString();
  }
}
