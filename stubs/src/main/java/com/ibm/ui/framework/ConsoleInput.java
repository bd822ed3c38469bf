// Stand-in for the console's keyboard (com.ibm.ui.framework): the one reader of standard input that the
// panels, message boxes, sign-on prompts and the console host share, one line at a time, so that no
// reader buffers away another's input. A new System.in (as tests set it) gets a new reader.
package com.ibm.ui.framework;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ConsoleInput
{
  private static InputStream    m_in;
  private static BufferedReader m_reader;

  /**
   * Prints the prompt (when there is one) and reads the next line of standard input.
   * @return the line without its end, or null at the end of input.
   */
  public static synchronized String readLine(String prompt)
  {
    if (prompt != null)
    {
      System.out.print(prompt);
      System.out.flush();
    }
    if (m_in != System.in)
    {
      m_in = System.in;
      m_reader = new BufferedReader(new InputStreamReader(m_in));
    }
    try
    {
      String line = m_reader.readLine();
      if (line != null && prompt != null && System.console() == null)
        System.out.println(line);
      return line;
    }
    catch (IOException e)
    {
      return null;
    }
  }
}
