package com.ibm.iseries.appadmin;

/**
 The supported exception for AdminCentral.
*/
class AdminCentralException  extends java.lang.Exception
{
    /**
        Create a new AdminCentralException with no message.
    */
    public AdminCentralException()
    {
        super();
    }

/**
        Creates a new AdminCentralException and sets the message to be passed
        back by getMessage().
        @param msg     The message to be passed back by getMessage().
    
    */
    public AdminCentralException(String msg)
    {
        super(msg);
    }

    /**
        Creates a new AdminCentralException and sets the message to be passed
        back by getMessage().
        @param msg The message to be passed back by getMessage().
	@param rc  The return code to be set whichcaused the error.
    
    */
    public AdminCentralException(int rc, String msg)
    {
        super(msg);
		m_rc = rc;
    }
		
	/**
   	    Creates a new AdminCentralException and sets RC to be passed
   	    back by getRC().
   	    
   	    @param rc The return code to be set which caused the error.
	*/
	public AdminCentralException(int rc)
	{
		m_rc = rc;
	}
	/**
	* Returns the message for this instance of the exception.
	* @return the message for the exception.
	*/
	public String getMessage()
	{
		String msg = super.getMessage();
		// The message is null for the (int) and (Throwable) constructors. For a wrapped throwable,
		// that throwable's message is returned instead.
		if ((msg == null) && (m_exception != null))
			return m_exception.getMessage();
		return msg;
	}

	/**
	 * The throwable is kept only in m_exception and not passed to the superclass, so getCause()
	 * returns null. getException() returns the wrapped throwable instead.
	 */
	public AdminCentralException(Throwable t)
	{
		m_exception = t;
	}

	public java.lang.Throwable getException()
	{
		return m_exception;
	}
	
	/**
	 * Returns the return code for this instance of the exception.
	 * @return the RC for the exception.
	 */
	public int getRC()
	{
		return m_rc;
	}
	private Throwable m_exception;
	/**
	 * Stays 0 for the constructors that take no return code.
	 */
	protected int m_rc = 0;
	
   private static String getCopyright()
   {
      return "(C)Copyright Example Vendor 1999, 2007";
   }
    
}
