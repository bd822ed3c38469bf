package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSJavaFile;
import com.ibm.ccp.ICciContext;

import java.text.Collator;
import java.util.Enumeration;
import java.util.Vector;

/**
    The product object represents a product profile. This profile contains all the 
    user and group profiles for that product. The types of profiles for a product are
    user, group, or default-user.
    User profile:  A user profile is used to match a user instance of an authentication entity. 
    Group Profile:  This profile is used to match a group instance of an authentication entity.
    Multiple instances of authentication entity can match the same group profile.
    Default User Profile:  This profile is used when all other profiles fail to match 
    an authentication entity.
  
    The profiles of a product are read by calling load() after construction:
    product = new AdminCentralAdvancedProduct(system,productName,cciContext);
    product.load();
    */
class AdminCentralAdvancedProduct
{
	ICciContext m_cciContext;

    /**
     The constant representing a user profile within a product.
    */
    public static final int USER      = 1;

    /**
     The constant representing a group profile within a product.
    */
    public static final int GROUP     = 2;

    /**
     The constant representing a default-user profile within a product.
    */
    public static final int DEFUSR    = 3;

    /**
     * Constructor for the product object.
     * @param system is the system to contact for this registry.
     * @param productName is the name of a product profile.
     * @param cciContext is the context passed on to the registries of this product.
     */
    public AdminCentralAdvancedProduct(AS400 system, String productName, ICciContext cciContext)
    {
    	// cciContext is not checked and may be null. It is handed unchanged to every AdminRegistry
    	// this product creates.
    	m_cciContext = cciContext;
        // A null system or product name is rejected at once, so m_productName is never null after
        // construction.
        if (system == null)
        {
            throw new NullPointerException("system");
        }
        else if (productName == null)
        {
            throw new NullPointerException("productName");
        }
        m_system      = system;
        m_productName = productName;
    }


    /*
     Loads the product AdminRegistry objects from the server's file system.
     This method must be called before anything
     else can be done to the product's model.
     <br> This function creates the AdminRegistry Objects by reading
     the profiles below the product's directory.

     @exception AdminCentralException Message Codes are 1005 if
     the product object has already been loaded.  After
     successful return from this call the product is marked
     as loaded.  Message Codes are 1003 if the product does not exist.
    */
    public void load() 
    throws AdminCentralException
    {
        // return an error immediatly if we are already loaded
        if (m_objectLoaded)
        {
            // Error messages for the product as a whole use the formatted product name as their
            // single argument.
            String tempText = getMRIName(null);
            
            tempText = (tempText==null) ? "" : tempText;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_ALREADY_LOADED, AdminRegistry.format("objectAlreadyLoaded", arrayObjectForMessage));
        }

        // check path
        IFSJavaFile file = new IFSJavaFile(m_system,m_ifs_path,m_productName);
        // The product directory is m_ifs_path/m_productName. The loaded flag is set only on this
        // path. A missing directory throws 1003 and leaves the product unloaded, so load() may be
        // called again.
        if (file.exists())
        {
        	 // the default user exists only if its profile file is present
        	 file = new IFSJavaFile( file, "DefUser.jreg" );
     	 CommonFunctions.logInfo("Full: " + file.getAbsolutePath());
      	
     	 // isFile() excludes a directory that happens to be named DefUser.jreg.
     	 if ( (file.isFile()) && (file.exists()) )
     	 	m_ARdefaultUser = new AdminRegistry(m_system,m_productName,"",DEFUSR, m_cciContext);
        
     	 // read profiles into the code
            m_ARVecUsers          =  getProfileList(USER);
            // If either list throws, m_objectLoaded stays false and every other public method
            // keeps rejecting calls with 1004.
            m_ARVecGroups         =  getProfileList(GROUP);
        m_objectLoaded = true;
        }
        else
        {
            String tempText = (m_productName==null) ? "" : m_productName;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_NOT_FOUND, AdminRegistry.format("objectDoesNotExist", arrayObjectForMessage));
        }
    }


    /**
     Commits all modifications that were made to the product on the client to
     the server's file system.
     All modifications assume a successful load() was performed.
     Only the profiles that were modified are committed.

     @exception AdminCentralException Message Codes
     are 1004 if the object has not been loaded via the load() method.
    */
    public void commitToServer()
    throws AdminCentralException
    {
        if (!m_objectLoaded)
        {
            String tempText = getMRIName(null);
            
            tempText = (tempText==null) ? "" : tempText;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", arrayObjectForMessage));
        }
        // Only modified profiles are written, in this order: default user, users, then groups. An
        // exception from any commit propagates and skips the rest.
        if (m_ARdefaultUser != null && m_ARdefaultUser.isModified())
        {
            m_ARdefaultUser.commitToServer();
        }

        // Entries marked deleted are still in the lists and are visited like any other.
        Enumeration allUsers = m_ARVecUsers.elements();
        AdminRegistry currentUser;

        while (allUsers.hasMoreElements()) 
        {
            currentUser= (AdminRegistry) allUsers.nextElement();
            if (currentUser.isModified())
            {
                currentUser.commitToServer();
            }
        }

        Enumeration allGroups    = m_ARVecGroups.elements();
        AdminRegistry currentGroup;
        while (allGroups.hasMoreElements())
        {
            currentGroup =  (AdminRegistry) allGroups.nextElement();
            if (currentGroup.isModified())
            {
                currentGroup.commitToServer();
            }
        }
    }

    /*

     Gets the number of user profiles for the product.

     @exception AdminCentralException Message Codes
     are 1004 if the object has not been loaded via the load() method.
     @return an int containing the number of user profiles for this product.
    */
    public int getUserRegistryCount() 
    throws AdminCentralException
    {
        if (!m_objectLoaded)
        {
            String tempText = getMRIName(null);
            
            tempText = (tempText==null) ? "" : tempText;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", arrayObjectForMessage));
        }
        // The count excludes profiles marked deleted but not yet committed. It always matches
        // getUserList().length.
        return getProfileNames(m_ARVecUsers).length;
    }

    /**
     Gets the number of group profiles for this product.

     @exception AdminCentralException Message Codes
     are 1004 if the product object has not been loaded via the load() method.
     @return an int containing the number of group profiles for this product.
    */
    public int getGroupRegistryCount() 
    throws AdminCentralException
    {
        if (!m_objectLoaded)
        {
            String tempText = getMRIName(null);
            
            tempText = (tempText==null) ? "" : tempText;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", arrayObjectForMessage));
        }
        return getProfileNames(m_ARVecGroups).length;
    }
		
    /**
     Returns a vector of admin objects in this product that are of 
        type profileType.

     @exception AdminCentralException
    */
    private Vector getProfileList(int profileType) 
    throws AdminCentralException
    {
	    String tempStr;
        switch (profileType)
        {
	    case USER:
			tempStr = "Users";
			break;
	    case GROUP:
			tempStr = "Groups";
			break;
	    // DEFUSR and any unknown type fall back to the "Users" directory. The default user is read
	    // separately in load() from DefUser.jreg.
	    default:
			tempStr = "Users";
			break;
        }

        Vector tempVector           = new Vector();
																
        IFSJavaFile file = new IFSJavaFile(m_system,m_ifs_path,m_productName);
        if (file.exists())
        {
        	 // read profiles into the code
            file = new IFSJavaFile(file, tempStr);
            CommonFunctions.logInfo("Product: Full: " + file.getAbsolutePath());

            if (file.exists())
            {
            	 CommonFunctions.logInfo("Product: " + profileType + " exists");

                String[] list = file.list();
                for(int i=0;i<list.length;i++) 
                {
                	IFSJavaFile currentUsr = new IFSJavaFile(file,list[i]);
                	
                	// if it is a directory do not allow it
                	if (!currentUsr.isDirectory()) 
                	{
                	
			    		CommonFunctions.logInfo("Product: profiles: " + list[i]);
			    		
			    		// The first dot starts the extension, so "a.b.jreg" yields ".b.jreg" and
			    		// is skipped, while "Bob.JREG" matches case-insensitively and becomes
			    		// profile "Bob".
			    		int i_extension = list[i].indexOf(".");
			    		
			    		if (i_extension>=0)
			    		{
			    			CommonFunctions.logInfo("Product: " + list[i].substring(i_extension));
			    			
			    			if (list[i].substring(i_extension).equalsIgnoreCase(".jreg"))
			    			{
			    				String currUserGroupProfile = list[i].substring(0,i_extension);
			    				
			    				CommonFunctions.logInfo("Product: Profile: " + currUserGroupProfile);
			    		    
			    				// Each profile is inserted in collation order, so the returned
			    				// vector is sorted by name whatever order list() returns.
			    				addRegistryProfile(
							    			tempVector,
							    			new AdminRegistry(
							    						m_system,
							    						m_productName,
							    						currUserGroupProfile,
							    						profileType, m_cciContext));
			            		}
							}					      				
                    }
                }
            }
        }
	    
        return tempVector;
    }
		
    // Retrieves the profile name from each entry.  If an entry has been deleted
    // it is not included.  If all entries are deleted, zero entries are returned.
    private String[] getProfileNames(Vector vector)
    {
        // The first pass fills an array sized for every entry and skips deleted ones. The second
        // copies only the kept prefix. For example, 5 entries with 2 deleted returns 3 names in
        // vector (sorted) order.
        String[] tempArrayOfStrings = new String[vector.size()];
		
        int nbrReturned = 0;
		
        for (int i = 0; i < vector.size(); i++)
        {
            if (!((AdminRegistry)vector.elementAt(i)).isDeleted())
            {
            	tempArrayOfStrings[nbrReturned++]=((AdminRegistry) vector.elementAt(i)).getName();
            }
        }
		
        String returnValue[]  = new String[nbrReturned];
		
        for (int i = 0; i < nbrReturned ; i++)
        {
        	returnValue[i] = tempArrayOfStrings[i];
        }
		
        return returnValue;
    }
    /**
     Gets a name for each available user profile within the product.

     @exception AdminCentralException Message Codes
     are 1004 if the product object has not been loaded via the load() method.
     @return a String[] containing a String[i] for each user profile within this product.
    */
    public String[] getUserList() 
    throws AdminCentralException
    {
        if (!m_objectLoaded)
        {
            String tempText = getMRIName(null);
            
            tempText = (tempText==null) ? "" : tempText;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", arrayObjectForMessage));
        }
        return getProfileNames(m_ARVecUsers);
    }

    /**
     Get a name for each available group profile within the product.

     @exception AdminCentralException Message Codes
     are 1004 if the product object has not been loaded via the load() method.
     @return a String[] containing a String[i] for each group profile within this product.
    */
    public String[] getGroupList()
    throws AdminCentralException
    {
        if (!m_objectLoaded)
        {
            String tempText = getMRIName(null);
            
            tempText = (tempText==null) ? "" : tempText;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", arrayObjectForMessage));
        }
        return getProfileNames(m_ARVecGroups);
    }

    /**
     Check if a default user profile exists for this product.
  
     @exception AdminCentralException Message Codes
     are 1004 if the product object has not been loaded via the load() method.
     @return a boolean that is true if a default user profile exists.
    */
    public boolean defaultUserExists() 
    throws AdminCentralException
    {
        if (!m_objectLoaded)
        {
            String tempText = getMRIName(null);
            
            tempText = (tempText==null) ? "" : tempText;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", arrayObjectForMessage));
        }
        return (m_ARdefaultUser != null && !m_ARdefaultUser.isDeleted());
    }
    /**
     Gets the default user profile for the product.
  
     @exception AdminCentralException Message Codes
     are 1004 if the product object has not been loaded via the load() method,
            1007 if the default user was deleted,
            1003 if the default user does not exist.
     @return the AdminRegistry object representing the default user.
    */
    public AdminRegistry getDefaultUserRegistry() 
    throws AdminCentralException
    {
        if (!m_objectLoaded)
        {
            String tempText = getMRIName(null);
            
            tempText = (tempText==null) ? "" : tempText;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", arrayObjectForMessage));
        }
        // A deleted default user is refused with 1007. A live one is loaded on demand, and a
        // repeat load reporting 1005 is ignored.
        if (m_ARdefaultUser != null)
        {
        	if (m_ARdefaultUser.isDeleted())
        	{
        		String tempText = getMRIName("defaultUserRegistry");
        		
        		tempText = (tempText==null) ? "" : tempText;
        		
        		Object[] arrayObjectForMessage = new Object[1];
	    		
        		arrayObjectForMessage[0] = tempText;
        		
        		throw new AdminCentralException(
        			AdminRegistryErrors.OBJECT_WAS_DELETED, AdminRegistry.format("objectIsDeleted", arrayObjectForMessage));
        	}
        	else
        	{
        		// If your load was done on the ProfileRegistry object by createing an empty profile 
    			//	it will need to be loaded here
        		try
        		{
        			m_ARdefaultUser.load();
        		}
        		catch(AdminCentralException ace)
        		{
        			// an already loaded registry (message 1005) is not an error
        			if (ace.getRC()!=AdminRegistryErrors.OBJECT_ALREADY_LOADED)
        				throw ace;
        		}
		
        	}
        }
        
        // This is reached with null only when no default user was found at load and none was
        // created since.
        if (m_ARdefaultUser == null)
        {
        	String tempText = getMRIName("defaultUserRegistry");
        	
        	tempText = (tempText==null) ? "" : tempText;
        	
        	Object[] arrayObjectForMessage = new Object[1];
	    	
        	arrayObjectForMessage[0] = tempText;
        	
        	throw new AdminCentralException(AdminRegistryErrors.OBJECT_NOT_FOUND, 
        			AdminRegistry.format("objectNotFound", arrayObjectForMessage));
        }
        return m_ARdefaultUser;
    }
    /**
     Locates a registry within the given list by name, ignoring case.
  
     @exception AdminCentralException Message Codes
            1003 if no registry with that name is in the list.
     @return the AdminRegistry object representing the specified registry.
    */
    private AdminRegistry findRegistry(Vector vector, String name)
    throws AdminCentralException
    {
        AdminRegistry anAdminRegistry;

        for (Enumeration e = vector.elements(); e.hasMoreElements();)
        {
            anAdminRegistry = (AdminRegistry) e.nextElement();
            
            // name must not be null, because equalsIgnoreCase is called on it. Deleted entries are
            // matched too, and the first match wins. Callers decide how to treat a deleted result.
            if (name.equalsIgnoreCase(anAdminRegistry.getName()))
            {
            	return anAdminRegistry;
            }
        }
        String tempText = name;
        
        tempText = (tempText==null) ? "" : tempText;
        
        Object[] arrayObjectForMessage = new Object[1];
        
        arrayObjectForMessage[0] = tempText;
        
        throw new AdminCentralException(AdminRegistryErrors.OBJECT_NOT_FOUND, AdminRegistry.format("objectNotFound", arrayObjectForMessage));
    }
		
    /**
     Locates a registry within the given list by name and loads it if needed.
  
     @exception AdminCentralException Message Codes
            1003 if no registry with that name is in the list,
            1007 if the registry was deleted.
     @return the AdminRegistry object representing the specified registry.
    */
    private AdminRegistry getRegistry(Vector vector, String name)
    throws AdminCentralException
    {
        // Unlike findRegistry, a deleted entry is refused here with 1007. A live entry is loaded
        // on first access, so later calls skip load().
        AdminRegistry anAdminRegistry = findRegistry(vector,name);

        // if you have had a delete and create done in your code and fail to commit
        if (anAdminRegistry.isDeleted())
        {
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = name;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_WAS_DELETED, AdminRegistry.format (
                    "objectIsDeleted", arrayObjectForMessage));
        }
        else
        {
            if (!anAdminRegistry.isLoaded())
            {
                anAdminRegistry.load();
            }
            return anAdminRegistry;
        }
    }


    /**
     Get an existing user profile from the product. 
     The profile is loaded if it has not been loaded yet.

     @exception AdminCentralException Message Codes
     are 1004 if the product object has not been loaded via the load() method.
     @return the user profile.
    */
    public AdminRegistry getUserRegistry(String userRegistryName) 
    throws AdminCentralException
    {
        if (!m_objectLoaded)
        {
            // Here the requested profile name, not the product name, is formatted for the 1004
            // message.
            String tempText = getMRIName(userRegistryName);
            
            tempText = (tempText==null) ? "" : tempText;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", arrayObjectForMessage));
        }

        return getRegistry(m_ARVecUsers,userRegistryName);
    }


    /**
     Get an existing group profile from the product. 
     The profile is loaded if it has not been loaded yet.

     @exception AdminCentralException Message Codes
     are 1004 if the product object has not been loaded via the load() method.
     @return the group profile.
    */
    public AdminRegistry getGroupRegistry(String groupRegistryName) 
    throws AdminCentralException
    {
        if (!m_objectLoaded)
        {
            String tempText = getMRIName(groupRegistryName);
            
            tempText = (tempText==null) ? "" : tempText;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", arrayObjectForMessage));
        }

        return getRegistry(m_ARVecGroups,groupRegistryName);
    }

    /**
     Delete the default user profile from the product.  Once deleted, the
     AdminRegistry will no longer be accessable unless created again using
     a call to createAdminRegistry().

     @exception AdminCentralException Message Codes
     are 1003 if the registry does not exist,
         and 1004 if the product object has not been loaded via the load() method.
    */
    public void deleteDefaultUserRegistry() 
    throws AdminCentralException
    {
        if (!m_objectLoaded)
        {
            String tempText = getMRIName(null);
            
            tempText = (tempText==null) ? "" : tempText;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", arrayObjectForMessage));
        }
        if (m_ARdefaultUser == null)
        {
        	String tempText = getMRIName("defaultUserRegistry");
        	
        	tempText = (tempText==null) ? "" : tempText;
        	
        	Object[] arrayObjectForMessage = new Object[1];
	    	
        	arrayObjectForMessage[0] = tempText;
        	
        	throw new AdminCentralException(
			    AdminRegistryErrors.OBJECT_NOT_FOUND, AdminRegistry.format("objectDoesNotExist", arrayObjectForMessage));
        }
        // The default user is only marked deleted here. m_ARdefaultUser keeps the object, so it
        // can still be committed and later replaced.
        m_ARdefaultUser.delete();
    } 

    /**
     Delete a user profile from the product.  Once deleted, the
     AdminRegistry will no longer be accessable unless created again using
     a call to createAdminRegistry().

     @exception AdminCentralException Message Codes
     are 1003 if the registry does not exist,
         and 1004 if the product object has not been loaded via the load() method.
    */
    public void deleteUserRegistry(String userRegistryName) 
    throws AdminCentralException
    {
        if (!m_objectLoaded)
        {
            String tempText = getMRIName(null);
            
            tempText = (tempText==null) ? "" : tempText;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", arrayObjectForMessage));
        }
        // findRegistry also matches an entry that is already marked deleted, so deleting twice
        // does not throw here.
        findRegistry(m_ARVecUsers,userRegistryName).delete();
    } 

    /**
     Delete a group profile from the product.  Once deleted, the
     AdminRegistry will no longer be accessable unless created again using
     a call to createAdminRegistry().

     @exception AdminCentralException Message Codes
     are 1003 if the registry does not exist,
         and 1004 if the product object has not been loaded via the load() method.
    */
    public void deleteGroupRegistry(String groupRegistryName) 
    throws AdminCentralException
    {
        if (!m_objectLoaded)
        {
            String tempText = getMRIName(null);
            
            tempText = (tempText==null) ? "" : tempText;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", arrayObjectForMessage));
        }
        findRegistry(m_ARVecGroups,groupRegistryName).delete();
    } 

    /**
     Returns the product name.
    */
    public String getName()
    {
        return m_productName;
    }

	 /**
	  Returns a MRI text for the given name, or for the product name
	  if no name is given.
	  @param name the name of the field for which text will be returned.
	  @return the translated text.
	 */
	private String getMRIName (String name)
	{
    	String tempReturn = "";
		
        // A null or empty name falls back to formatting the product name. The result is the empty
        // string only if both are missing.
        if ((name!=null) && (name.length()>0))
        {
        	tempReturn = AdminRegistry.format(name);
        }
        else
        {
		    if (m_productName != null)
		    {
		    	tempReturn = AdminRegistry.format(m_productName);
			}
		}

		return tempReturn;
	}
	
	/**
      Adds the profile to the registry (if it does
      not exist) at the proper position to keep the vector sorted
      in collation order by the profile name.
      
      @param profile is the profile to place in the
      appropriate location in the vector.
      
      @param listOfProfiles is the vector to which the
      profile will be added if it does not already exist in the vector.
    */
    private void addRegistryProfile(Vector listOfProfiles, AdminRegistry profile) 
    throws AdminCentralException
    {
        // check if it exists already; a deleted entry is replaced
        if (listOfProfiles.contains(profile))
        {
        	CommonFunctions.logInfo("Product:addRegistryProfile: name = " + profile.getName());
        	// A matching entry that is not deleted blocks the add with OBJECT_ALREADY_EXISTS. A
        	// deleted one is removed, so the new profile takes its place and the list never holds
        	// two entries under that name.
        	AdminRegistry temp = findRegistry(listOfProfiles,profile.getName());
        	if (!temp.isDeleted())
        	{
        		String tempText = profile.getName();
        		
        		tempText = (tempText==null) ? "" : tempText;
        		
        		Object[] arrayObjectForMessage = new Object[1];
	    		
        		arrayObjectForMessage[0] = tempText;
        		
        		throw new AdminCentralException(
        			AdminRegistryErrors.OBJECT_ALREADY_EXISTS, AdminRegistry.format("objectAlreadyExists", arrayObjectForMessage));
			}
			else
			{
				listOfProfiles.remove(temp);
			}
        }
                            
        // The flag stays false when the vector is empty or every existing name sorts at or before
        // the new one.
        boolean didPositionMatter = false;
        int newLocationInVector = 0;
	    String carrentName;
		    
        String name = profile.getName();
        for (Enumeration e = listOfProfiles.elements(); e.hasMoreElements();)
        {
    		AdminRegistry currentRegistry = (AdminRegistry) e.nextElement();
    		carrentName = currentRegistry.getName();
    		// Names are compared with the default-locale Collator and the loop stops at the first
    		// existing name that sorts after the new one. Inserting "Bob" into [Alice, Carol]
    		// stops at Carol, index 1, giving [Alice, Bob, Carol]. An equal name is placed after
    		// the existing entries.
    		if (Collator.getInstance().compare(name, carrentName) < 0) 
    		{
        		CommonFunctions.logInfo("Product:" + name + " is less than " + carrentName);
    		
        		// insert before the first entry whose name sorts after "name"
        		didPositionMatter = true;
        		// This is the position of the first entry that sorts after the new name.
        		newLocationInVector = listOfProfiles.indexOf(currentRegistry);
        		break;
    		}
    		CommonFunctions.logInfo("Product:" + name + " is greater than or equal to " + carrentName);
      }
		 
      if (didPositionMatter)
      {
	   	listOfProfiles.insertElementAt(profile, newLocationInVector);
      }
      else
      {	// name was greater than all the names in the vector, or vector is empty
           // Appending keeps the order because the new name sorts last.
           listOfProfiles.add(profile);
      }
		
  		return;
    }
    /**
     Creates a new AdminRegistry on the client.  The AdminRegistry
     will be newly created on the server by the commitToServer() method, and
     modifications can be made to the AdminRegistry object by other methods.<br>
 
     Allowable profile types are USER, GROUP, and DEFUSR<br>
	 If a profile with the same name already exists and is not deleted, an exception will occur.
	 @param profileName the client-side name of the profile to be created.
	 @param profileType the the type of the profile to be created
	 @return a client-side representation of the created AdminRegistry object,
         until it is commmitted to the server.
	*/
    public AdminRegistry createAdminRegistry(String profileName,int profileType) 
    throws AdminCentralException
    {
	    AdminRegistry returnedAdminRegistry = null;
        if (!m_objectLoaded)
        {
            String tempText = getMRIName(null);
            
            tempText = (tempText==null) ? "" : tempText;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", arrayObjectForMessage));
        }

        switch (profileType)
        {
	    case USER:
		    returnedAdminRegistry = new AdminRegistry(m_system,m_productName,profileName,USER, m_cciContext);
		    // The profile is added to the sorted list before create() is called, so a duplicate
		    // name throws before create() runs.
		    addRegistryProfile(m_ARVecUsers,returnedAdminRegistry);
		    returnedAdminRegistry.create();
		    break;
	    case GROUP:
		    returnedAdminRegistry = new AdminRegistry(m_system,m_productName,profileName,GROUP, m_cciContext);
		    addRegistryProfile(m_ARVecGroups,returnedAdminRegistry);
		    returnedAdminRegistry.create();
		    break;
	    case DEFUSR:
		    // This uses profileName as given, while load() builds the default user with an empty
		    // name.
		    returnedAdminRegistry = new AdminRegistry(m_system,m_productName,profileName,DEFUSR, m_cciContext);
		    // A default user that exists but is marked deleted may be overwritten. Only a live one
		    // blocks creation.
		    if (m_ARdefaultUser != null && !m_ARdefaultUser.isDeleted())
		    {
                    
                String tempText = AdminRegistry.format("defaultUserRegistry");
                
                tempText = (tempText==null) ? "" : tempText;
                
                Object[] arrayObjectForMessage = new Object[1];
	    	
                arrayObjectForMessage[0] = tempText;
                
                throw new AdminCentralException(
                        AdminRegistryErrors.OBJECT_ALREADY_EXISTS, AdminRegistry.format("objectAlreadyExists", arrayObjectForMessage));
		    }
		    m_ARdefaultUser = returnedAdminRegistry;
		    returnedAdminRegistry.create();
		    break;
        // Any type other than USER, GROUP or DEFUSR is rejected with INVALID_PROFILE_TYPE.
        default:
		    throw new AdminCentralException(
            AdminRegistryErrors.INVALID_PROFILE_TYPE, AdminRegistry.format("invalidProfileType"));
        }

        return returnedAdminRegistry;
    }


    /**
     Replace the specified Admin Registry with a different Admin Registry on the client.
     The AdminRegistry object will be newly created on the server by the commitToServer() method. 
     Modifications can be made to the AdminRegistry object by other methods. 

	 @param registryName The name of the profile to replace.
	 @param registryType One of the class constants that represents an implemented registry type.	 
     @param newAdminRegistry The new AdminRegistry object to place on the client. 

     @exception AdminCentralException
     */
 
	public void replaceRegistry (String registryName, int registryType, AdminRegistry newAdminRegistry) 
	throws AdminCentralException
	{
        if (!m_objectLoaded)
        {
            String tempText = getMRIName(registryName);
            
            tempText = (tempText==null) ? "" : tempText;
            
            Object[] arrayObjectForMessage = new Object[1];
            
            arrayObjectForMessage[0] = tempText;
            
            throw new AdminCentralException(
                AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", arrayObjectForMessage));
        }

		switch(registryType)
		{
		case USER:
			// Delete the User
			deleteUserRegistry(registryName);
			// Add a new User
			addRegistryProfile (m_ARVecUsers, newAdminRegistry);
			break;
	    	case GROUP:
			// Delete the Group 
			deleteGroupRegistry(registryName);
			// Add a new Group
			addRegistryProfile (m_ARVecGroups, newAdminRegistry);
			break;
	    	// deleteDefaultUserRegistry throws 1003 when there is no default user, so a default
	    	// user can only be replaced if one already exists. Unlike createAdminRegistry, this
	    	// switch never calls create() on newAdminRegistry.
	    	case DEFUSR:
			// Delete the Default User
			deleteDefaultUserRegistry();
			// The new default user replaces the reference directly. The old object is dropped, so
			// it is no longer reached by commitToServer().
			m_ARdefaultUser = newAdminRegistry;
			break;
		default:
			throw new AdminCentralException(
				AdminRegistryErrors.INVALID_PROFILE_TYPE, AdminRegistry.format("invalidProfileType"));
		}
    }
		
     /**
      * Set only by a successful load(). Every public method except getName() checks this flag
      * first.
      */
     private boolean m_objectLoaded = false;
     private AS400 m_system = null;
     private AdminRegistry m_ARdefaultUser = null;
     /**
      * Both lists are kept sorted in collation order by profile name. They hold deleted entries
      * until the profiles are replaced.
      */
     private java.util.Vector    m_ARVecUsers          = new java.util.Vector();
     private java.util.Vector    m_ARVecGroups         = new java.util.Vector();
     private String m_productName = "";
     /**
      * The base directory is read once per product object, when the object is constructed.
      */
     private String m_ifs_path = AdminCentralAdvancedData.getPath();
     
     private static String getCopyright()
     {
        return "(C)Copyright Example Vendor 1999, 2007";
     }
}
