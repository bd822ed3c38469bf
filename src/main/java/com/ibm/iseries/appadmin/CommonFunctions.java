package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Trace;
import com.ibm.as400.access.User;
import com.ibm.as400.access.UserList;
import com.ibm.as400.opnav.OpNavUserTaskManager;
import com.ibm.aui.UserContext;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.TaskMessage;
import com.ibm.ui.framework.UserTaskManager;

import java.awt.Frame;
import java.util.Locale;

/**
 * This class contains functions that have a frequent use by NwAppAdmin
 * classes.
 */
public class CommonFunctions {

  // Traces setting
  private static final boolean isLogToSystemOut = false;

  /**
   * Messages are written only when this flag is true and Trace has the matching level on.
   * Otherwise they are dropped without notice.
   */
  private static final boolean isLogToJavaTraceConsole = true;
  //copy here the receive reference when needed
  private static AS400 m_as400;

   /**
   * Log Information message to the Java Trace console.<P>
   * 
   * @param aMessage The information message to be appended to the Java Trace console.
   */
  public static void logInfo(String aMessage)
  {
   if (isLogToJavaTraceConsole && (Trace.isTraceOn() && 
                                   Trace.isTraceInformationOn()))
   {
     Trace.log(Trace.INFORMATION, aMessage);
   }///if
 
  }//logInfo


   /**
   * Log Warning message to the Java Trace console.<P>
   * 
   * @param aMessage The Warning message to be appended to the Java Trace console.
   */
  public static void logWarning(String aMessage)
  {
    if (isLogToJavaTraceConsole && (Trace.isTraceOn() &&
                                    Trace.isTraceWarningOn()))
    {
      Trace.log(Trace.WARNING, aMessage);
    }///if
  }//logWaring
    
  /**
   * Log ErrorMessage to the Java Trace console.<P>
   * 
   * @param aMessage The error message to be appended to the Java Trace console.
   */
  public static void logError(String aMessage)
  {
    if (isLogToJavaTraceConsole && (Trace.isTraceOn() &&
                                    Trace.isTraceErrorOn()))
    {
      Trace.log(Trace.ERROR, aMessage);
    }///if
  }//logError
  
   /**
    * Returns true if the console is the web console and false if it is not.
    *        
    * @param cciContext the context the CCP application is running with.
    * @return true if running under web context of false otherwise.  
    */
   public static boolean isWebConsole(ICciContext cciContext) {

        boolean isWebConsole = false;
        
        // Each link of the chain is checked for null first, and any null gives false. The console
        // ID must match exactly, including case.
        if (cciContext != null)
           if (cciContext.getConsoleContext() != null)
              if (cciContext.getConsoleContext().getConsoleID() != null)
                 if (cciContext.getConsoleContext().getConsoleID().equals("com.ibm.iseries.webnav"))
                   isWebConsole = true;
        
        return isWebConsole;
        
   }  
   
   //retrieve the current locale from an ICcicontext.
   public static Locale getLocale(ICciContext aContext)
  {
   // A null context gives a null locale, so callers must accept null. The user context itself is
   // not checked for null.
   Locale locale = null;
   
   //check locale
   if (aContext != null)
     locale = aContext.getUserContext().getLocale();
   
   return locale;

  }//getLocale  
   
  // Retrieve an UTM across frontends: the context's UTM if there is one,
  // otherwise an Op Nav UTM built on the given frame.
  public static Object getParentUTM(Frame aOpNavFrame, 
                                    ICciContext aOptimalContext)
  {
    // The UTM held in the context is preferred. The Op Nav frame is used only when the context has
    // none or when there is no context. With neither available, the result is null. Callers must
    // cast the returned Object.
    Object parentUTM = null;
    //check Optimal console
	    if (aOptimalContext != null)
	   	{    	
	         //probe the context object for the correct instance
	   	  parentUTM = aOptimalContext.getUIContext().getContextObject(UserTaskManager.class);
	   	  
	   	  // If no UTM in the ContextObject but Op Nav Frame was provided
	   	  // then use Op Nav Frame to create an Op Nav UTM.
	   	  if ((parentUTM == null) && (aOpNavFrame != null))
	   	     parentUTM = new OpNavUserTaskManager(aOpNavFrame);
	   	  
	   	}
	    // No Optimal Context so probe for Op Nav Frame
	   	else if (aOpNavFrame != null)
	   	{
	   	  //create Op Nav UTM
	   	  parentUTM = new OpNavUserTaskManager(aOpNavFrame);
	   	}
    
    return parentUTM;
  }//getParentUTM

  public static Object getParentUC(ICciContext aOptimalContext)
  {
    // Null when there is no context or no UserContext is registered in it.
    Object parentUserContext = null;

    //check Optimal console
    if (aOptimalContext != null)
    {    	
          //probe the context object for the correct instance
    	  parentUserContext = aOptimalContext.getUserContext().getContextObject(UserContext.class);    	    	
    }

    return parentUserContext;
  }//getParentUC

  /*
  * Checks if a string is a numeric using the isDigit method.
  *
  * @param aChar
  * @return boolean
  *
  */
  
  public static boolean isStringNumeric(char[] aChar)
  {
    // An empty array returns true. A null array throws NullPointerException. Character.isDigit
    // accepts any Unicode decimal digit, not only '0' to '9'.
    boolean isNumeric = true;
    for (int x = 0; x < aChar.length; x++)
    {
      if (!Character.isDigit(aChar[x]) )
      {
        return false;
      }// if
    }// for 
    return isNumeric;
  }//isStringNumeric
    
    /**
  * Display a message dialog containing two buttons: 'Yes' and 'No' and
  * returns a boolean corresponding to which button was clicked.
  *
  * @param utm The User Task Manager
  * @param msg The message content
  * @param dlgTitle The message title
  * @param dlgType the type of message to display
  *
  * @return true if the user choice was 'yes'; false otherwise.
  *
  */
  public static boolean DisplayingMessage(UserTaskManager utm, String msg,
                                          String dlgTitle ,int dlgType, ICciContext appContext)
  {
     // Index 0 is the first button, Yes. Any other answer returns false. The message is disposed
     // after invoke returns.
     int answer = -1;
     boolean result = false;
     String yesButtonLabel = AppAdminLoader.getString("IDS_YES_BUTTON_TEXT", "com.ibm.iseries.appadmin.NwAppAdminMRI", appContext);
     String noButtonLabel  = AppAdminLoader.getString("IDS_NO_BUTTON_TEXT", "com.ibm.iseries.appadmin.NwAppAdminMRI", appContext);
     String[] buttons = new String[]{yesButtonLabel, noButtonLabel};
     TaskMessage tm = new TaskMessage(utm, msg, dlgTitle, dlgType, buttons, buttons[0]);
     answer = tm.invoke();
     if (answer == 0)
     {
        result = true;
     }
     tm.dispose();
     return result;
  }

   /**
	* Display a message dialog containing one button: 'Ok'.
	*
	* @param utm The User Task Manager
	* @param msg The message content
	* @param dlgTitle The message title
	* @param dlgType the type of message to display
	*
	* @return true if the user choice was 'Ok'
	*/
  public static boolean DisplayingMessageOK(UserTaskManager utm, String msg,
                                            String dlgTitle, int dlgType, ICciContext appContext)
  {
	  // With a single button, only an answer of 0 returns true. Any other answer returns false.
	  int answer = -1;
	  boolean result = false;
	  String OKButtonLabel    = AppAdminLoader.getString("IDS_OK_BUTTON_TEXT",    "com.ibm.iseries.appadmin.NwAppAdminMRI", appContext);
	  String[] buttons= new String[] { OKButtonLabel };
	  TaskMessage tm = new TaskMessage(utm, msg, dlgTitle, dlgType, buttons, buttons[0]);
	  answer = tm.invoke();
	  if (answer == 0)
	  {
          result = true;
	  }
      tm.dispose();
      return result;
  }  
  
  /**
   * Gets the list of all the User IDs under a given
   * user class and group name that were retrieved from the server.
   * 
   * @param aAS400 The system
   * @param aUserClass - Constant value indicating the class of users.*USER
   * or *GROUP or *MEMBER.
   * @param aGroupName - Constant value indicating the name of a Group
   * Profile to filter on.*NONE or *ALL or *NOGROUP.
   * @return the user IDs in upper case, empty if they could not be retrieved
   */
  public static String[] getUserIDArray(AS400 aAS400, String aUserClass, String aGroupName)    
  
  {
  	User[]            list  = null; 
    UserList          ulist = null;
    String[]          users = null;
    int               numUsers;

    try
    {
    	ulist = new UserList(aAS400, aUserClass, aGroupName, "*ALL");
    	list = ulist.getUsers(-1,0);
    	numUsers = list.length;
    }
    catch (Exception e)
    {
    	// Any failure gives an empty array, never null. The error is only logged.
    	numUsers = 0;
    	//Trace this exception
    	CommonFunctions.logError("getUserIDArray(): " + e);
    }
    finally
    {
    	// Runs whether or not retrieval failed, so the list is always closed once it has been
    	// created.
    	if (ulist != null)
    		ulist.close();
    }
    
    // Names are upper-cased, so "qsecofr" becomes "QSECOFR".
    users = new String[numUsers];
    for (int i=0;i<numUsers;i++)
    {
    // 	Name is a key, so we shouldn't need to check for empty
        users[i] = list[i].getName().toUpperCase();
    }
    
    return users;
  }//getUserIDArray
	
   
  /**
   * Gets the list of User IDs that were retrieved from the server.
   * @param aAS400 The system
   * @return the user IDs, empty if they could not be retrieved
   */
  
  public static String[] getAllUsers(AS400 aAS400)    
  
  {
     // Filters by *USER class and *NONE group.
     return getUserIDArray(aAS400, "*USER", "*NONE");
  } //getAllUsers
   
  /**
   * Gets the list of group IDs that were retrieved from the server.
   * @param aAS400 the system
   * @return the group IDs, empty if they could not be retrieved
   */
  
  public static String[] getGroups(AS400 aAS400)    
  
  {
    // Filters by *GROUP class and *NONE group.
    return getUserIDArray(aAS400, "*GROUP", "*NONE");
  } //getGroups
  
  
  
  /**
   * Gets the list of User IDs that do not belong to any group.
   * @param aAS400 the system
   * @return the user IDs, empty if they could not be retrieved
   */
  
  public static String[] getUsersNotInGroup(AS400 aAS400)    
  
  {
    // Filters by *MEMBER class and *NOGROUP.
    return getUserIDArray(aAS400, "*MEMBER", "*NOGROUP");
  } //getUsersnotInGroup
  
   /**
   * Gets the list of User IDs that were retrieved from the server
   * under a given group name.
   * @param aAS400 the system
   * @param aLLGroup the group name
   * @return the user IDs, empty if they could not be retrieved
   */
  
  public static String[] getUsersInGroup(AS400 aAS400, String aLLGroup)    
  
  {
    // Filters by *MEMBER class and the given group name.
    return getUserIDArray(aAS400, "*MEMBER", aLLGroup);
  } //getUsersInGroup
  
  
  /*
  * Returns the copyright string.
  */
  private static String getCopyright()
  {
    return Copyright.copyright;
  } 
  
}//CommonFunctions
