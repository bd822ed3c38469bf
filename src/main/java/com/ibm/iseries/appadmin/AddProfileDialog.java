package com.ibm.iseries.appadmin;

import com.ibm.as400.access.Trace;
import com.ibm.as400.opnav.UINeutralMessageLoader;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.TaskMessage;
import com.ibm.ui.framework.TaskSelectionEvent;
import com.ibm.ui.framework.TaskSelectionListener;
import com.ibm.ui.framework.UserTaskManager;

import java.util.Locale;
import java.util.Vector;

//==============================================================================
// Class: AddProfileDialog
//
// Description:
//
//   This class shows the dialog used to add user and group profiles.
//
//==============================================================================
  public class AddProfileDialog implements TaskSelectionListener, TaskActionListener
  {

    private UserTaskManager                         m_owner     = null; 
    private AddProfileDialogDataBean                m_dataBean = null;
    private AppAdminSettingsDataBean                m_appBean = null;
    private UserTaskManager                         m_utm = null;
    private String sUsers;
    private String sGroups;
    private String sUsersNotInGroup;
    /**
     * Kept parallel to the userNames vector built in addActionSelected: entry i holds the
     * localized type label for name i. It is cleared at the start of each add action.
     */
    private Vector newUserNamesType = new Vector();

    private UserTaskManager                         owningUTM = null;
    private ICciContext                             m_cciContext = null;

  //==============================================================================
  // CONSTRUCTOR
  //==============================================================================

  AddProfileDialog(UserTaskManager utmOwner, AppAdminSettingsDataBean aDataBean, ICciContext cciContext)
  { 
    owningUTM = utmOwner;
    m_appBean = aDataBean;
    m_cciContext = cciContext;
    // These three labels are the tree's category headings. getNewUserNamesFromTree skips any
    // selection equal to one of them, because headings are not profiles.
    sUsers = AppAdminLoader.getString("IDS_ALL_USERS", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
    sGroups = AppAdminLoader.getString("IDS_ALL_GROUPS", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
    sUsersNotInGroup = AppAdminLoader.getString("IDS_NONGROUP_USERS", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
      
    // Create the data bean to hold the data for this dialog, then load it up
    m_dataBean = new AddProfileDialogDataBean(aDataBean, m_cciContext);
    m_dataBean.load();

    // Create array of data beans to hand to task manger constructor
    DataBean[] dataBeans = { m_dataBean };
    
    // Get locale
    Locale locale = null;
    if ((m_cciContext != null) && (m_cciContext.getUserContext() != null)) {                
        locale = m_cciContext.getUserContext().getLocale();                             
    }  
    
    // Create task manager object
    try
    {
      m_utm = new UserTaskManager( "com.ibm.iseries.appadmin.AppAdminMRI", "ADD_UG_DIALOG", dataBeans, 
              locale, owningUTM );
      // The Add button starts enabled. After the first tree selection change, selectionChanged
      // enables it only while something is selected.
      m_utm.setEnabled("ADD_BUTTON", true);
      m_utm.addTaskSelectionListener( this, "IDC_UNSEC_OBJECT_LIST" );
      m_utm.addTaskActionListener( this );

    }
    catch ( TaskManagerException e )
    {
      // If the task manager can't be built, the error goes to the user through userMessage. The
      // constructor then returns without invoking, so no dialog appears.
      if ( Trace.isTraceOn() )
      {
        if ( Trace.isTraceErrorOn() )
        { 
          Trace.log( Trace.ERROR, "AddProfileDialog Constructor:" );
        } 
      } 
      e.userMessage();
      return;
    }
    // Invoke the task manager 
    try
    { 
      m_utm.invoke(); 
    }
    catch ( TaskManagerException e )
    { 
      e.printStackTrace(); 
      // An invoke failure is also shown to the user, under the "iSeriesNavigator" title text.
      new TaskMessage(owningUTM, e.getMessage(), UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
                      "iSeriesNavigator", m_cciContext), 1, null, null).invoke();
    } 

  }

  //==============================================================================
  // PUBLIC METHODS
  //==============================================================================

  
  //------------------------------------------------------------------------------
  // Method: usersSelectedInTree
  //------------------------------------------------------------------------------
   public boolean usersSelectedInTree()
   {
       // True only when at least one tree element is selected.
       int y = (m_utm.getSelectedElementNames("IDC_UNSEC_OBJECT_LIST")).length;
       if (y > 0) {
           return true;
       } else {
           return false;
       }
   }
  

  //------------------------------------------------------------------------------
  // Method: getNewUserNamesFromTree -- gets the names of the current tree selection
  //------------------------------------------------------------------------------
   public String[] getNewUserNamesFromTree(String[] userList) 
   {
       String[] NameValues;    
       int i=0;
       int length = userList.length;
       Vector dataToReturn = new Vector();

       for (i = 0; i < length; i++) 
       {
         if (!userList[i].equals(sUsers) && !userList[i].equals(sGroups) && !userList[i].equals(sUsersNotInGroup))
         {	
           // The type comes from the label's last character: "1" means user, "2" means group, and
           // anything else means default user. The name is the text between the first '#' and the
           // first '$'; for example, "N3#QSECOFR$1" yields "QSECOFR" with a user type. Exactly one
           // type is appended for each returned name, after any types already in the vector.
           if (userList[i].substring(userList[i].length()-1).equals("1")) 
           {
            newUserNamesType.addElement(UINeutralMessageLoader.getString( 
                     "com.ibm.iseries.appadmin.NwAppAdminMRI", "IDS_ALL_USERS", m_cciContext ));
           }
           else if (userList[i].substring(userList[i].length()-1).equals("2")) 
           {
            newUserNamesType.addElement(UINeutralMessageLoader.getString( 
                     "com.ibm.iseries.appadmin.NwAppAdminMRI", "Groups", m_cciContext ));
           }else 
           {
              newUserNamesType.addElement(UINeutralMessageLoader.getString( 
                     "com.ibm.iseries.appadmin.NwAppAdminMRI", "DefaultUser", m_cciContext ));
           }
           //--------------------------------------------------------------------------------------------
           // Perform string manipulation on unsec_object labels before they are output to the target table
           // Trim leading number designation from userList label placed in string by unsec_object code <N#><label string><$[1-3]>  
           // get rid of $[1-3] used by unsec_object code
           //--------------------------------------------------------------------------------------------
           String selectedUserName = userList[i].substring((userList[i]).indexOf("#")+1, ((userList[i]).indexOf("$")));
                 // Add to our Vector to be added back to the caller
           dataToReturn.addElement(selectedUserName);
         }
       }

       // Assign our array of data back to the caller
       NameValues = new String[ dataToReturn.size() ];
       // The result holds only non-heading entries, so it can be shorter than userList or empty.
       dataToReturn.copyInto( NameValues );
       return NameValues;
   }

   
	//--------------------------------------------------------------------------
    // Method: AddActionSelected
	//
	//--------------------------------------------------------------------------          
    public void addActionSelected()
	{
	
          if ( Trace.isTraceOn() )
          { 
            if ( Trace.isTraceInformationOn() )
            {
              Trace.log( Trace.INFORMATION, "Entered  AddProfileDialog.addActionSelected()" );
            }
          } 

        // Get the users selected in the tree, if any
        newUserNamesType.removeAllElements();
        // The helper runs only for a non-empty selection; otherwise newUserNames stays null and
        // the tree adds nothing.
        String[] selectedElementNames = m_utm.getSelectedElementNames("IDC_UNSEC_OBJECT_LIST");
        String[]  newUserNames = null; 
        if (selectedElementNames != null && selectedElementNames.length != 0)
        {
            newUserNames = this.getNewUserNamesFromTree(selectedElementNames);
        }

		  // Match up the users selected in the tree and the name typed in the name field
        boolean addAnyNames = false;
        boolean addTypedName = false;
        boolean userNameFieldHasValue = false;
        Vector userNames = new Vector();
        // The typed name is upper-cased before validation and before every comparison below.
        // getuserName is assumed to return non-null.
        String userName = m_dataBean.getuserName().toUpperCase();

		  // Read the current value of the type new name in the field
        if (m_dataBean.isValidName(userName))   // if name field value is fine so far, add to the vector of names if entry is valid

        {  
             // Trimming happens after isValidName, so validation sees the untrimmed value.
             userNameFieldHasValue = true;
             userName = userName.trim();  //trim new name

             //1) Text field has just the *DEFAULTUSER value
             if (userName.equalsIgnoreCase(UINeutralMessageLoader.getString( 
                "com.ibm.iseries.appadmin.NwAppAdminMRI", "DefaultUser", m_cciContext ))) 
             {   
                // Replaces the typed text with the exact resource text, so type matching and
                // addProfile get the resource spelling whatever case was typed.
                userName = UINeutralMessageLoader.getString( 
                        "com.ibm.iseries.appadmin.NwAppAdminMRI", "DefaultUser", m_cciContext );   
                userNames.addElement(userName);

                // The typed name is always userNames element 0, so its type is inserted at index
                // 0, ahead of the types added for tree selections.
                newUserNamesType.add(0, UINeutralMessageLoader.getString( 
                        "com.ibm.iseries.appadmin.NwAppAdminMRI", "DefaultUser", m_cciContext ));

                addAnyNames = true;
                addTypedName = true;
             }

		    // 2) Typed field has a value
		    // 2a)Typed User name already has settings
             else if (m_dataBean.isTypedNameAdministered(userName))
		    { 
			  // Raise message reporting that user/profile param has settings 
                        String sTitle;	
                        // The profile already has settings. After the message, addTypedName stays
                        // false, so the final check blocks every add in this action, tree
                        // selections included, and the dialog stays open.
                        sTitle  = UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
                                                  "iSeriesNavigator", m_cciContext);
                        String sMsg;
                        sMsg = UINeutralMessageLoader.formatString( "com.ibm.iseries.appadmin.NwAppAdminMRI","ProfileHasSettings",
                                                  new Object[] { userName, 
                                                  m_dataBean.getAS400().getSystemName() }, m_cciContext );
				
                        new TaskMessage(m_utm, sMsg, sTitle, 1, null, null).invoke();
			        
                        addTypedName = false;
		    }
                  // 2b)Typed name does not exist
		    else if ((!m_dataBean.isTypedNameValid(userName)))
                    {
			  // Raise message reporting that the user/profile does not exist
                         String sTitle;                                                     
                         // The profile does not exist. This has the same effect as the case above:
                         // nothing is added and the dialog stays open.
                         sTitle  = UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
                                                  "iSeriesNavigator", m_cciContext);
                         String sMsg;
                         sMsg = AddProfileDialogDataBean.substitueValueInString(
                                    UINeutralMessageLoader.getString(
                                "com.ibm.iseries.appadmin.NwAppAdminMRI", "IDS_INVALID_USER", m_cciContext), userName);	
			// then pop up an error dialog to user
                        new TaskMessage(m_utm, sMsg, sTitle, 1, null, null).invoke();   
        
                        addTypedName = false;
                    }
                    else 
                    {
                        // 3) Text field has a valid name
                        userNames.addElement(userName);

                        String TempType;
                        // The type is group when the bean's group flag is set; otherwise it is
                        // user.
                        if (m_dataBean.getGroupExists())   // is group
                       {

				TempType = UINeutralMessageLoader.getString( 
                                       "com.ibm.iseries.appadmin.NwAppAdminMRI", "Groups", m_cciContext );	
			   }

                      else   // is default or user
                      {
                        TempType = UINeutralMessageLoader.getString( 
                                    "com.ibm.iseries.appadmin.NwAppAdminMRI", "IDS_ALL_USERS", m_cciContext );	
                      }

                      newUserNamesType.add(0, TempType);
                      addAnyNames = true;
                      addTypedName = true;	
                } // end else valid name 
           } // end else typed field is fine so far

        // Add in the current selections from the tree
        if (newUserNames != null)
        {
           int length;
           String tempNewUserName;

           int x = 0;
           length =  newUserNames.length;

           for (x = 0; x < length; x++)
           {
               // A tree name equal to the typed name, ignoring case, is dropped as a duplicate.
               // Its type entry sits at index userNames.size() at this point, so removing it keeps
               // the two vectors the same length.
               tempNewUserName = newUserNames[x].trim();
               // check for duplicate entries and delete these 
               if (userName != null && tempNewUserName.equalsIgnoreCase(userName))    
               { 
                 newUserNamesType.removeElementAt(userNames.size());
               }
               else
               { 
                 userNames.addElement(tempNewUserName);
                 addAnyNames = true;
               }
          } //end for loop
        }

	   // Adds only when at least one name was collected. If the field passed isValidName, the
	   // typed name must also have passed the checks above. A field that failed isValidName does
	   // not block the tree selections.
	   if (addAnyNames && (addTypedName || !userNameFieldHasValue))
           {
               // Add user/profile name 
               userNames.trimToSize();
               newUserNamesType.trimToSize();
               int sz;  
               sz = userNames.size();
         	
              // Place appropriate value in the array of object types
              String UgType;
              // Element it of newUserNamesType gives the type of userNames element it. Localized
              // labels are mapped back to constants by exact string comparison, so they must match
              // the texts used when building the vectors.
              for (int it = 0; it < sz; it++)
              {
                   int typeInt;
                   UgType = (String)newUserNamesType.elementAt(it);
                   if (UgType.equals(UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", "Groups",
                       m_cciContext)))
                   {
                       typeInt = AdminCentralAdvancedProduct.GROUP;   // group
                   }
                   else if (UgType.equals(UINeutralMessageLoader.getString( 
                     "com.ibm.iseries.appadmin.NwAppAdminMRI", "DefaultUser", m_cciContext )))
                   {
                       typeInt = AdminCentralAdvancedProduct.DEFUSR;   // default user
                   }
                   else
                   {
                       typeInt = AdminCentralAdvancedProduct.USER;   // user
                   }
                   // The dialog is disposed only after every profile is added. If nothing was
                   // added, it stays open for correction.
                   m_appBean.addProfile((String)userNames.elementAt(it), typeInt);
              }
			// close the dialog
              m_utm.dispose();
            }
          if ( Trace.isTraceOn() )
          { 
            if ( Trace.isTraceInformationOn() )
            {
              Trace.log( Trace.INFORMATION, "Exiting  AddProfileDialog.addActionSelected()" );
            }
          } 
  }
  
  //--------------------------------------------------------------------------
  // Method: selectionChanged() -- called when the selection changes
  //
  //--------------------------------------------------------------------------

  // Set if we have something to add  
  
  public void selectionChanged( TaskSelectionEvent evt )
  {
     // Tracks the tree selection alone, so a typed name by itself does not re-enable the button
     // after the selection is cleared.
     if (usersSelectedInTree())
     {
      m_utm.setEnabled("ADD_BUTTON", true); 
     }
     else
     {
      m_utm.setEnabled("ADD_BUTTON", false); 
     }
  }

  //--------------------------------------------------------------------------
  // Method: actionPerformed() -- called when the user presses add button or enter key
  //
  //-------------------------------------------------------------------------

  // the add button listener 
  public void actionPerformed( TaskActionEvent evt_ ) 
  {
     String actionCommand = evt_.getActionCommand();
   
     // Only ADD_BUTTON is handled; all other action commands are ignored.
     if ( actionCommand.equals( "ADD_BUTTON" ) )
     { 
        addActionSelected();
     }

  }

}
