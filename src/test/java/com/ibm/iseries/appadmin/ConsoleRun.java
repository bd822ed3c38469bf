package com.ibm.iseries.appadmin;

import com.ibm.as400.opnav.ConsoleHost;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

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

  /** The same on the systems copy already in use (what earlier runs or the test left there). */
  public static String again(String arguments, String... input) throws Exception
  {
    return again(arguments, new ByteArrayInputStream(String.join("\n", input).concat("\n").getBytes()));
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
