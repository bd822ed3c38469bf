// Stand-in for the console panel framework's bad-input exception (com.ibm.ui.framework): thrown by a
// bean's setter or verifyChanges() with the message to show the user. Unchecked, as the project
// throws it from methods that declare nothing. Written only from how this project calls it.
package com.ibm.ui.framework;

public class IllegalUserDataException extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  public IllegalUserDataException(String message)
  {
    super(message);
  }
}
