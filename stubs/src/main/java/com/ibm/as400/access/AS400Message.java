// Stand-in for the client library's AS400Message (com.ibm.as400.access): a message a remote system
// returns when a program call fails, with its text and its help text.
package com.ibm.as400.access;

public class AS400Message
{
  private String m_text;
  private String m_help;

  public AS400Message(String text, String help)
  {
    m_text = (text == null) ? "" : text;
    m_help = (help == null) ? "" : help;
  }

  public String getText()
  {
    return m_text;
  }

  public String getHelp()
  {
    return m_help;
  }

  // The help text is known from the start, so there is nothing more to load.
  public void load()
  {
  }
}
