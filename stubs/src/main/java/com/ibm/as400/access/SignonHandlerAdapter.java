// Stand-in for the client library's SignonHandlerAdapter (com.ibm.as400.access): the sign-on handler
// an AS400 system object calls back when a sign-on value is missing or wrong (the stand-in AS400 does
// not call connectionInitiated; a handler may call it itself). Each callback answers true to go on (retrying with the values the handler has set on the
// event's AS400) or false to give up the sign-on. These defaults go on after a notice and give up on
// every problem, since the adapter itself sets no new values.
package com.ibm.as400.access;

import java.net.UnknownHostException;

public class SignonHandlerAdapter
{
  public SignonHandlerAdapter()
  {
  }

  // A sign-on starts; the handler may set the system name, user and password now.
  public boolean connectionInitiated(SignonEvent event)
  {
    return true;
  }

  public boolean passwordIncorrect(SignonEvent event)
  {
    return false;
  }

  public boolean passwordLengthIncorrect(SignonEvent event)
  {
    return false;
  }

  public boolean passwordMissing(SignonEvent event)
  {
    return false;
  }

  public boolean passwordExpired(SignonEvent event)
  {
    return false;
  }

  public boolean systemNameUnknown(SignonEvent event, UnknownHostException exception)
  {
    return false;
  }

  public boolean systemNameMissing(SignonEvent event)
  {
    return false;
  }

  public boolean userIdMissing(SignonEvent event)
  {
    return false;
  }

  public boolean userIdUnknown(SignonEvent event)
  {
    return false;
  }

  public boolean userIdLengthIncorrect(SignonEvent event)
  {
    return false;
  }

  // A notice: the user profile will be disabled after one more failed sign-on.
  public boolean userIdAboutToBeDisabled(SignonEvent event)
  {
    return true;
  }

  public boolean userIdDisabled(SignonEvent event)
  {
    return false;
  }
}
