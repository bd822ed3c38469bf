// Stand-in for the console's keyboard (com.ibm.ui.framework): the one reader of standard input that the
// panels, message boxes, sign-on prompts and the console host share, one line at a time, so that no
// reader buffers away another's input. One background thread reads the lines into a queue that every
// reader takes from in turn; a panel waits on it while watching whether another thread closed it.
// A new System.in (as tests set it) gets a new reader thread and queue.
package com.ibm.ui.framework;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public class ConsoleInput
{
  private static final String END = new String("end of input");   // queued once the input ends

  private static InputStream           m_in;
  private static BlockingDeque<String> m_lines;

  /**
   * Prints the prompt (when there is one) and reads the next line of standard input.
   * @return the line without its end, or null at the end of input.
   */
  public static String readLine(String prompt)
  {
    return readLine(prompt, null);
  }

  /**
   * Like readLine(prompt), but gives up, answering null, as soon as stop answers true (checked
   * every tenth of a second), e.g. because another thread closed the panel that waits.
   */
  public static String readLine(String prompt, BooleanSupplier stop)
  {
    if (prompt != null)
    {
      System.out.print(prompt);
      System.out.flush();
    }
    BlockingDeque<String> lines = lines();
    String line = null;
    try
    {
      while (line == null)
      {
        if (stop != null && stop.getAsBoolean())
          return null;
        line = lines.poll(100, TimeUnit.MILLISECONDS);
      }
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      return null;
    }
    if (line == END || (stop != null && stop.getAsBoolean()))
    {
      lines.addFirst(line);           // the end stays for the next reader, a line too if we gave up
      return null;
    }
    if (prompt != null && System.console() == null)
      System.out.println(line);       // echo scripted input, so that the output reads like a session
    return line;
  }

  /** @return the queue of the lines of the current System.in, starting its reader on first use. */
  private static synchronized BlockingDeque<String> lines()
  {
    if (m_in != System.in)
    {
      m_in = System.in;
      final BlockingDeque<String> lines = new LinkedBlockingDeque<String>();
      final BufferedReader reader = new BufferedReader(new InputStreamReader(m_in));
      Thread thread = new Thread("console input")
      {
        public void run()
        {
          try
          {
            for (String line = reader.readLine(); line != null; line = reader.readLine())
              lines.add(line);
          }
          catch (IOException e)
          {
            // the input is gone: treat it as its end
          }
          lines.add(END);
        }
      };
      thread.setDaemon(true);
      thread.start();
      m_lines = lines;
    }
    return m_lines;
  }
}
