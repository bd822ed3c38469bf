package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSJavaFile;
import com.ibm.ccp.ICciContext;

import java.util.Enumeration;
import java.util.Vector;

/**
Represents information about all the products registered in the server.<br>
Each product occupies a directory under the Admin Central path on the server.<br>

<p>
The following attributes apply:
<ul>
	<li>Created a public constructor that takes a System object (required).</li>
	<li>All the data is loaded into a Vector at run time.
	<li>Does not support locking, accessor methods are not synchronized.
</ul>
*/
class AdminCentralAdvancedData
{
	ICciContext m_cciContext;
	
	private static final String m_ifs_path = "/QIBM/UserData/OS400/Admin/Central";
	private static final String m_backupIfsPath = "/QIBM/UserData/OS400/AdminBKP/Central";

	/**
	Construct an AdminCentralAdvancedData object.
	<br>
	@param system The system.
	@param context ICciContext object used to get MRI
	*/
	public AdminCentralAdvancedData(AS400 system, ICciContext context)
	{
		m_cciContext = context;
		
		// The context is stored before this check. A null system throws with the message "system".
		if (system == null) throw new NullPointerException("system");		
		m_system = system;
	}

	/**
        Returns all the products registered in the server.
	@return The products in the server.

 	@exception AdminCentralException If an error occurs. If the object has not been loaded, the exception id is 1004.
	*/
	public Vector/*<AdminCentralAdvancedProduct>*/ getProducts()
		throws AdminCentralException
	{

		// getProducts returns the live Vector, so any change a caller makes to it is what
		// commitToServer later writes.
		if (m_objectLoaded != true)
		{
			String name = m_system.getSystemName();
			if (name == null) name = "";
			Object [] parms = { name };
			throw new AdminCentralException(AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", parms));
		}

		return m_VecProducts;
	}

	/**
	Loads this object with the products found in the product folders under the Admin Central path on the server.
	<br>
	@exception AdminCentralException If an error occurs.<ul><li>If the object was already loaded, the exception id is 1005.</ul>
	*/
	public void load()
		throws AdminCentralException
	{
        
        // load() is one-shot. A second call throws OBJECT_ALREADY_LOADED.
        if (m_objectLoaded == true)
		{
			String name = m_system.getSystemName();
			if (name == null) name = "";
			Object [] parms = { name };
			throw new AdminCentralException(AdminRegistryErrors.OBJECT_ALREADY_LOADED, AdminRegistry.format("objectAlreadyLoaded", parms));
		}

		/* List the product folders under the Admin Central path */
		IFSJavaFile tempPreferencesDetailsFolder = new IFSJavaFile(m_system, getPath(), "");
		// If the folder is missing, the object is still marked loaded, with zero products.
		if(tempPreferencesDetailsFolder.exists()) 
		{
			String[] preferencesId = tempPreferencesDetailsFolder.list();
			for(int i = 0; i < preferencesId.length; i++ )
			{
				/* Consider only the names that contain exactly one '.'; backup
				 * copies carry additional dots in their names. */
				int beginIndex = -1, endIndex = -1;
				// "ABC.DEF" passes because the first and last dot are both at 3. "ABC.DEF.X" is
				// skipped because they differ (3 and 7). "ABC" is skipped because it has no dot
				// (-1).
				beginIndex = preferencesId[i].indexOf(".");
				endIndex = preferencesId[i].lastIndexOf(".");
				if(beginIndex < 0 || beginIndex != endIndex)
					continue; //not a folder to be considered.
				
				IFSJavaFile productDetailsFolder = new IFSJavaFile(m_system, getPath(), preferencesId[i]);
				if((productDetailsFolder.isFile()) || (!productDetailsFolder.isDirectory()))
					continue; //if its not a regular directory but a file or not a folder at all, not to be considered.
				
				AdminCentralAdvancedProduct apw = new AdminCentralAdvancedProduct(m_system, preferencesId[i], m_cciContext);
				// An exception from a product's load propagates. m_objectLoaded then stays false,
				// and the products added so far remain in m_VecProducts.
				apw.load();
				m_VecProducts.add(apw);
			}
		}

		// The object is marked loaded only after every product has loaded.
		m_objectLoaded = true;
    }
	
	public void commitToServer()
		throws AdminCentralException
	{
		if (m_objectLoaded != true)
		{
			String name = m_system.getSystemName();
			if (name == null) name = "";
			Object [] parms = { name };
			throw new AdminCentralException(AdminRegistryErrors.OBJECT_NOT_LOADED, AdminRegistry.format("objectNotLoaded", parms));
		}
		
		// Products are committed in Vector order. The first exception stops the rest.
		Enumeration enu = m_VecProducts.elements();
		while (enu.hasMoreElements())
		{
			AdminCentralAdvancedProduct acap = (AdminCentralAdvancedProduct) enu.nextElement();
			acap.commitToServer();
		}
	}
	static String getPath()
  	{
  		return m_ifs_path;
  	}
  	
  	static String getBackupPath()
  	{
  		return m_backupIfsPath;
  	}
	
	/**
	Returns a copyright statement that is suitable for inclusion in generated Java source code.
	*/
	private static String getCopyright()
	{
		return "(C)Copyright IBM Corp. 1999, 2007";
	}

	private boolean m_objectLoaded = false;

	private AS400 m_system = null;

	private Vector/*<AdminCentralAdvancedProduct>*/ m_VecProducts = new Vector/*<AdminCentralAdvancedProduct>*/();
}
