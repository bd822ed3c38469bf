// Stand-in for the client library's SignonEvent (com.ibm.as400.access): the event given to a sign-on
// handler's callbacks; its source is the AS400 system object that is signing on.
package com.ibm.as400.access;

public class SignonEvent
{
  private AS400 m_source;

  public SignonEvent(AS400 source)
  {
    m_source = source;
  }

  // The AS400 system object that is signing on.
  public Object getSource()
  {
    return m_source;
  }
}
