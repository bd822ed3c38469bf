/*
 * Keeps a tree of AdminRegistryNode values for one registry on the IFS of the target system, and
 * reads and writes it as a text file of bracketed section headers followed by quoted name=value
 * lines. The constructors pick a profile type, and setIFSRegistryValues derives the file path from
 * that type. load builds a fresh root through processLine, processEntry and processAttribute.
 * commitToServer prunes nodes marked for deletion, writes the tree through traverse, and sets
 * owner and public authority. The flags m_objectLoaded, m_objectDeleted and m_modified decide
 * which calls succeed, and the WORKING_REGISTRY type never touches the IFS.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;
import com.ibm.as400.access.IFSFileOutputStream;
import com.ibm.as400.access.Permission;
import com.ibm.as400.access.RootPermission;
import com.ibm.ccp.ICciContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

class AdminRegistry
{
	/**
	 * Profile type codes. USER, GROUP and DEFUSR place the file under a product directory.
	 * SERVER_REGISTRY and BACKUP_REGISTRY use fixed server or backup directories. WORKING_REGISTRY
	 * has no file at all.
	 */
	protected final static int USER = 1;
	protected final static int GROUP = 2;
	protected final static int DEFUSR = 3;
	protected final static int WORKING_REGISTRY = 4;
	protected final static int SERVER_REGISTRY = 5;
	protected final static int BACKUP_REGISTRY = 6;

	/**
	 * commitToServer writes this marker as the first line of every file. load rejects any file
	 * whose first line does not start with it.
	 */
	private static final String JavaReg_Version = "ADMIN JAVAREG VERSION=\"1.0\""; //$NON-NLS-1$

	//The CCI Context
	private static ICciContext m_cciContext;

	/**
	 *	<i>Constructor</i>
	 *
	 *	<p>The AdminRegistry class is a container used for storing application admin data.
	 *
	 *	@param system - The target system.
	 *
	 *	@param productName - The name of the product to which the data belongs.
	 *
	 *	@param profileName - The name of the profile to which the data belongs.
	 *
	 *	@param profileType - The type of the profile to which the data belongs:
	 *	AdminRegistry.USER, AdminRegistry.GROUP, AdminRegistry.DEFUSR, 
	 *	AdminRegistry.WORKING_REGISTRY, AdminRegistry.SERVER_REGISTRY
	 *
	 *	@param cciContext - The CCI context used to load messages.
	 *
	 *	@throws	AdminCentralException	If a communication error or other error occurs.
	 *
	 *	@throws	NullPointerException	If the system, productName, or profileName parameter 
	 *	is <i>null</i>.
	 */
	public AdminRegistry( AS400 system, String productName, String profileName, int profileType, 
							 ICciContext cciContext) 
							 throws AdminCentralException
	{
		// The context is static, so every constructor that takes one replaces the context that
		// format uses for all instances.
		m_cciContext = cciContext;
    
		// The nested checks run in the order system, productName, profileName, and the
		// NullPointerException names the first parameter that is null.
		if ( system != null )
		{
			if ( productName != null )
			{
				if ( profileName != null )
				{
					// Only these five codes are accepted. BACKUP_REGISTRY and any other value
					// throw INVALID_PROFILE_TYPE, so a backup registry can only come from the
					// (system, int) constructor.
					switch ( profileType )
					{
						case USER :
						case GROUP :
						case DEFUSR :
						case WORKING_REGISTRY :
						case SERVER_REGISTRY :
							m_system = system;
							m_productName = productName;
							m_profileName = profileName;
							m_profileType = profileType;
							// All four fields must be set before this call, because deriving the
							// path reads m_system, m_productName, m_profileName and m_profileType.
							setIFSRegistryValues();
							break;
						default :
							throw new
							   AdminCentralException(AdminRegistryErrors.INVALID_PROFILE_TYPE,
													 format("invalidProfileType"));	 //$NON-NLS-1$
					}
				}
				else
					throw new NullPointerException
						("profileName"); //$NON-NLS-1$
			}
			else
				throw new NullPointerException
					("productName"); //$NON-NLS-1$
		}
		else
			throw new NullPointerException
				("system"); //$NON-NLS-1$
	}

	/**
	 *	<i>Constructor</i>
	 *
	 *	<p>Create a new server registry object.
	 *
	 *	@param system - The target system.
	 *
	 *	@param cciContext - The CCI context used to load messages.
	 *
	 *	@throws	AdminCentralException	If a communication error or other error occurs.
	 */
	public AdminRegistry( AS400 system, ICciContext cciContext)
							 throws AdminCentralException
	{
		// m_productName stays null, which the server path does not need; setIFSRegistryValues sets
		// the profile name to "Server".
		m_cciContext = cciContext;
    
		if ( system != null )
		{
			m_system = system;
			m_profileType = SERVER_REGISTRY;
			setIFSRegistryValues();
		}
		else
			throw new NullPointerException
				("system"); //$NON-NLS-1$
	}

	/**
	 * <i>Constructor</i>
	 *
	 * <p>Create a new registry object of the given type.
	 *
	 * @param system - The target system.
	 *
	 * @param directory - the registry type, e.g. SERVER_REGISTRY or BACKUP_REGISTRY.
	 *
	 * @throws AdminCentralException If a communication error or other error occurs.
	 */
	public AdminRegistry( AS400 system, int directory)
							 throws AdminCentralException
	{
		// The type code is not validated here, and m_cciContext is left untouched, so format uses
		// whatever context an earlier constructor stored.
		if ( system != null )
		{
			m_system = system;
			m_profileType = directory;
			setIFSRegistryValues();
		}
		else
			throw new NullPointerException
				("system"); //$NON-NLS-1$
	}

	/**
	 * <i>Constructor</i>
	 *
	 * <p>Create a new working registry object.
	 *
	 * @throws AdminCentralException If a communication error or other error occurs.
	 */
	public AdminRegistry() throws AdminCentralException
	{
		// No system is needed, because setIFSRegistryValues returns for this type before it builds
		// any IFSFile.
		m_profileType = WORKING_REGISTRY;
		setIFSRegistryValues();
	}

	/**
	 * Only the node tree goes through AdminRegistryNode.copy(). Every other field, including the
	 * system, reader, writer and current node references, is assigned straight from the source
	 * registry.
	 */
	private AdminRegistry(AdminRegistry registry)
			throws AdminCentralException
	{
		m_ARNodeRoot = registry.m_ARNodeRoot.copy();
		m_ifs_path = registry.m_ifs_path;
		m_ifsObjectExists = registry.m_ifsObjectExists;
		m_modified = registry.m_modified;
		m_node = registry.m_node;
		m_objectDeleted = registry.m_objectDeleted;
		m_objectLoaded = registry.m_objectLoaded;
		m_productName = registry.m_productName;
		m_profileName = registry.m_profileName;
		m_profileType = registry.m_profileType;
		m_reader = registry.m_reader;
		m_system = registry.m_system;
		m_writer = registry.m_writer;
	}

	/**
	 * Builds the registry's absolute IFS path from m_profileType and records whether the file
	 * already exists. For profile "BOB" of product "Prod", USER gives <admin
	 * path>/Prod/Users/BOB.jreg, GROUP gives <admin path>/Prod/Groups/BOB.jreg, and DEFUSR gives
	 * <admin path>/Prod/DefUser.jreg. SERVER_REGISTRY gives <admin path>/Server.jreg, and
	 * BACKUP_REGISTRY uses the backup path instead.
	 */
	private void setIFSRegistryValues()
			throws AdminCentralException
	{
		CommonFunctions.logInfo("*** AdminRegistry: setIFSRegistryValues()");	 //$NON-NLS-1$

		IFSFile partialPath = null;
		IFSFile registryPath = null;
		IFSFile subDirectory = null;
		String ifs_path = null;
		
		// USER, GROUP and DEFUSR share the product directory built here as the parent. The server
		// and backup cases build their own parent in the switch.
		if ( WORKING_REGISTRY != m_profileType && SERVER_REGISTRY != m_profileType &&
			 BACKUP_REGISTRY != m_profileType )
		{
			partialPath = new IFSFile( m_system, AdminCentralAdvancedData.getPath(),
									   m_productName );
		}

		switch (m_profileType) {
			case WORKING_REGISTRY:
				// The working registry counts as loaded at once, so load returns early and
				// getRoot's loaded check passes without any file.
				m_objectLoaded = true;
				m_profileName = ""; //$NON-NLS-1$
				m_ifsObjectExists = false;
				m_ifs_path = ""; //$NON-NLS-1$
				return;

			case SERVER_REGISTRY:
				m_profileName = "Server"; //$NON-NLS-1$
				partialPath = new IFSFile( m_system, AdminCentralAdvancedData.getPath(), 
										   "" ); //$NON-NLS-1$
				registryPath = new IFSFile( m_system, partialPath, 
											m_profileName + ".jreg" ); //$NON-NLS-1$
				ifs_path = registryPath.getAbsolutePath();
				break;
				
			case BACKUP_REGISTRY:
				m_profileName = "Server"; //$NON-NLS-1$
				partialPath = new IFSFile( m_system, AdminCentralAdvancedData.getBackupPath(), 
										   "" ); //$NON-NLS-1$
				registryPath = new IFSFile( m_system, partialPath, 
											m_profileName + ".jreg" ); //$NON-NLS-1$
				ifs_path = registryPath.getAbsolutePath();
				break;
				
			case DEFUSR:
				m_profileName = "DefUser"; //$NON-NLS-1$
				registryPath = new IFSFile( m_system, partialPath,
											m_profileName + ".jreg" ); //$NON-NLS-1$
				ifs_path = registryPath.getAbsolutePath();
				break;

			case USER:
				subDirectory = new IFSFile( m_system, partialPath, "Users" ); //$NON-NLS-1$
				registryPath = new IFSFile( m_system, subDirectory, 
											m_profileName + ".jreg" ); //$NON-NLS-1$
				ifs_path = registryPath.getAbsolutePath();
				break;

			case GROUP:
				subDirectory = new IFSFile( m_system, partialPath, "Groups" ); //$NON-NLS-1$
				registryPath = new IFSFile( m_system, subDirectory,
											m_profileName + ".jreg" ); //$NON-NLS-1$
				ifs_path = registryPath.getAbsolutePath();
				break;
		}

		try
		{
			// registryPath stays null for a type code that no case matches. If exists() throws an
			// IOException, the registry is treated as having no file.
			if ( null != registryPath &&
			   registryPath.exists() )
			{
				m_ifsObjectExists = true;
				CommonFunctions.logInfo("*** AdminRegistry: Exists: "  //$NON-NLS-1$
										+ ifs_path);
			}
		}
		catch (IOException e)
		{
			m_ifsObjectExists = false;
		}
		// The stored path is null when no case matched.
		m_ifs_path = ifs_path;
	}
  
	/**
	 * Requires a loaded, undeleted registry. Otherwise it throws an AdminCentralException whose
	 * message carries the profile name, with null shown as an empty string.
	 */
	public AdminRegistry copy() throws AdminCentralException,
									   AdminRegistryException
	{
		if ( !m_objectLoaded )
		{
			String name = getName();
			if ( name == null ) {
				name = ""; //$NON-NLS-1$
			}
			Object[] data = new Object[] {name};
			throw new AdminCentralException(AdminRegistryErrors.OBJECT_NOT_LOADED,
											format("objectNotLoaded",
												   data)); //$NON-NLS-1$
		}
		
		if ( m_objectDeleted )
		{
			String name = getName();
			if ( name == null ) {
				name = ""; //$NON-NLS-1$
			}
			Object[] data = new Object[] {name};
			throw new
				AdminCentralException(AdminRegistryErrors.OBJECT_WAS_DELETED,
									  format("objectIsDeleted",
											 data)); //$NON-NLS-1$
		}

		return new AdminRegistry(this);
	}
  
	/**
	 * An unloaded registry reports itself as unmodified whatever m_modified holds.
	 */
	public boolean isModified()
	{
		if (!m_objectLoaded)
		{
			return false;
		}
		return m_modified;
	}

	void setModified( boolean modified )
	{
		m_modified = modified;
	}

	/**
	 * Setting the loaded flag makes a later load throw OBJECT_ALREADY_LOADED instead of reading
	 * the file. The deleted flag makes commitToServer remove the file instead of writing it.
	 */
	void delete()
	{
		//
		// This prevents a registry from loading.
		//
		m_objectLoaded = true;
		m_modified = true;
		m_objectDeleted = true;
	}

	public boolean isDeleted()
	{
		return m_objectDeleted;
	}
  
	/**
	 * Same guards as copy. The root that comes back is the live tree held by this registry, so
	 * changes made through it are what commitToServer writes.
	 */
	public AdminRegistryNode getRoot()
			throws AdminCentralException
	{
		if ( !m_objectLoaded )
		{
			String name = getName();
			if ( name == null ) {
				name = ""; //$NON-NLS-1$
			}
			Object[] data = new Object[] {name};
			throw new AdminCentralException(AdminRegistryErrors.OBJECT_NOT_LOADED,
											format("objectNotLoaded",
												   data)); //$NON-NLS-1$
		}

		if ( m_objectDeleted )
		{
			String name = getName();
			if ( name == null ) {
				name = ""; //$NON-NLS-1$
			}
			Object[] data = new Object[] {name};
			throw new
				AdminCentralException(AdminRegistryErrors.OBJECT_WAS_DELETED,
									  format("objectIsDeleted",
											 data)); //$NON-NLS-1$
		}
		
		return m_ARNodeRoot;
	}

	int getVersion()
	{
		return 520;
	}

	/**
	 * Starts an empty tree with a "/" root and marks it loaded and modified, so the next
	 * commitToServer writes it.
	 */
	void create() throws AdminCentralException
	{
		CommonFunctions.logInfo("*** AdminRegistry: create()"); //$NON-NLS-1$

		// On a deleted registry the already-loaded check is skipped and the root is replaced, but
		// m_objectDeleted stays set.
		if ( !m_objectDeleted )
		{
			if ( m_objectLoaded )
			{
				String name = getName();
				if ( name == null ) {
					name = ""; //$NON-NLS-1$
				}
				Object[] data = new Object[] {name};
				throw new
					AdminCentralException(AdminRegistryErrors.OBJECT_ALREADY_LOADED,
										  format("objectAlreadyLoaded",
												 data)); //$NON-NLS-1$
			}
			// A fresh registry clears the existence flag even if setIFSRegistryValues found a
			// file.
			m_ifsObjectExists = false;
		}
		m_ARNodeRoot = new AdminRegistryNode(this, "/"); //$NON-NLS-1$
		m_objectLoaded = true;
		m_modified = true;
	}
  
	/**
	 * Reads the registry file into a new tree. Requires an unloaded, undeleted registry, and does
	 * nothing for the working type.
	 */
	public void load()
			throws AdminCentralException
	{
		CommonFunctions.logInfo("*** AdminRegistry: load()"); //$NON-NLS-1$

		//
		// The WORKING_REGISTRY is not loaded.
		//
		if ( WORKING_REGISTRY == m_profileType )
		{
			return;
		}  

		if ( m_objectLoaded )
		{
			String name = getName();
			if ( name == null ) {
				name = ""; //$NON-NLS-1$
			}
			Object[] data = new Object[] {name};
			throw new AdminCentralException(AdminRegistryErrors.OBJECT_ALREADY_LOADED,
											format("objectAlreadyLoaded",
												   data)); //$NON-NLS-1$
		}
		
		if ( m_objectDeleted )
		{
			String name = getName();
			if ( name == null ) {
				name = ""; //$NON-NLS-1$
			}
			Object[] data = new Object[] {name};
			throw new
				AdminCentralException(AdminRegistryErrors.OBJECT_WAS_DELETED,
									  format("objectIsDeleted",
											 data)); //$NON-NLS-1$
		}
		
		String line = null;
		IFSFile regFile = null;

		regFile = new IFSFile( m_system, m_ifs_path );
    
		// The root is created and the loaded flag set before any reading, so a missing file leaves
		// an empty, loaded registry. A read failure resets the flag but keeps whatever root was
		// partly built.
		m_ARNodeRoot = new AdminRegistryNode(this, "/"); //$NON-NLS-1$
		m_objectLoaded = true;
    
		try
		{
			// A missing file is not an error: load returns with the empty root.
			if ( regFile.exists() )
			{
				m_ifsObjectExists = true;
			}
			else
			{
				//
				// The IFS file does not exist. Not a fatal error.
				//
				return;
			}
			
			CommonFunctions.logInfo("*** AdminRegistry: Loading: "  //$NON-NLS-1$
									+ regFile.getAbsolutePath());
		
			try
			{
				IFSFileInputStream regFileIFSInputStream =
					new IFSFileInputStream( m_system, regFile, -3 ); 
				
				m_reader = new BufferedReader(new InputStreamReader(regFileIFSInputStream));
				
				line = m_reader.readLine();
				CommonFunctions.logInfo("*** AdminRegistry: first line: " + line); //$NON-NLS-1$
				// On an empty file readLine returns null, so startsWith throws a
				// NullPointerException. That exception, like the FILE_NOT_VALID error thrown here,
				// is caught below and rethrown as IFS_ERROR.
				if ( !line.startsWith ( JavaReg_Version ) )
				{
					Object[] data = new Object[] {m_ifs_path};
					throw new
						AdminRegistryException(AdminRegistryErrors.FILE_NOT_VALID,
											   format("fileNotValid",
													  data)); //$NON-NLS-1$
				}
				// Each line after the version marker goes to processLine. A header line sets
				// m_node, and the attribute lines after it are stored on that node. The blank
				// second line that commitToServer writes is skipped.
				for ( line = m_reader.readLine(); line != null; line = m_reader.readLine() ) 
				// Throws IOException
				{
					this.processLine(line); // Translate
				}
				m_reader.close();
				regFileIFSInputStream.close();
			}
			catch( java.io.FileNotFoundException e) 
			{
				// FileNotFoundException is only logged, so the registry stays loaded with whatever
				// tree was built.
				CommonFunctions.logError("*** AdminRegistry: FileNotFoundException: "  //$NON-NLS-1$
										 + e.getMessage());
			}
			catch( Exception e)
			{
				CommonFunctions.logError("*** AdminRegistry: Exception: " + e.getMessage()); //$NON-NLS-1$
				// Clearing the flag lets a caller retry load after a failure.
				m_objectLoaded = false;
				if ( m_reader != null )
					m_reader.close();
				throw new
					AdminRegistryException(AdminRegistryErrors.IFS_ERROR,
										   e.getMessage());
			}
		}
		catch ( java.io.IOException e )
		{
			// Catches IOExceptions from exists() and from closing the reader in the inner catch,
			// and clears the loaded flag as well.
			CommonFunctions.logError("*** AdminRegistry: Exception: " + e.getMessage()); //$NON-NLS-1$
			m_objectLoaded = false;
			throw new
				AdminRegistryException(AdminRegistryErrors.IFS_ERROR,
									   e.getMessage());
		}
	}

	/**
	 * Writes the tree to m_ifs_path, or deletes that file when the registry is marked deleted.
	 * Needs a loaded registry, which a deleted one always is because delete sets the flag.
	 */
	public void commitToServer()
			throws AdminCentralException
	{
		//
		// We do not save the WORKING_REGISTRY.
		//
		if ( WORKING_REGISTRY == m_profileType )
		{
			return;
		}

		if ( !m_objectLoaded )
		{
			String name = getName();
			if ( name == null ) {
				name = ""; //$NON-NLS-1$
			}
			Object[] data = new Object[] {name};
			throw new AdminCentralException(AdminRegistryErrors.OBJECT_NOT_LOADED,
											format("objectNotLoaded",
												   data)); //$NON-NLS-1$
		}

		IFSFile regFile = new IFSFile( m_system, m_ifs_path );

		//
		// If the directory path to the IFS file does not exist -- create it.
		// We do not create subdirectories that don't exist.
		//
		IFSFile regFileDirectory =
			new IFSFile( m_system, regFile.getParent() ); 

		boolean dirExists = false;

		try {
			dirExists = regFileDirectory.exists();
		} catch( java.io.IOException e) {
			dirExists = false;
		}

		if ( !dirExists )
		{
			CommonFunctions.logInfo("*** AdminRegistry: creating directory: "  //$NON-NLS-1$
									+ regFile.getAbsolutePath());

			try 
			{
				// The new directory gets *PUBLIC data authority *RX with the alter, existence,
				// management and reference authorities off, and is owned by QSYS.
				regFileDirectory.mkdir(); 

				//
				// *PUBLIC only gets authority of *RX with no reference.
				//
				Permission perm = new Permission( regFileDirectory );
				RootPermission publicPerm = (RootPermission) perm.getUserPermission( "*PUBLIC" ); //$NON-NLS-1$
				publicPerm.setDataAuthority("*RX"); //$NON-NLS-1$
				publicPerm.setAlter(false);
				publicPerm.setExistence(false);
				publicPerm.setManagement(false);
				publicPerm.setReference(false);
				
				perm.setOwner( "QSYS", true ); //$NON-NLS-1$
				perm.commit();
			}
			catch( Exception e)
			{
				CommonFunctions.logError("*** AdminRegistry: Exception: " + e.getMessage()); //$NON-NLS-1$
				throw new
					AdminRegistryException(AdminRegistryErrors.IFS_ERROR,
										   e.getMessage());
				
			}
		}

		CommonFunctions.logInfo("*** AdminRegistry: commitToServer: reg file path = "  //$NON-NLS-1$
								+ regFile.getAbsolutePath());
    
		// The directory has already been created by this point. The file is removed if present,
		// and an IOException while checking or deleting is ignored.
		if ( m_objectDeleted )
		{
			//
			// The delete path.
			//
			try
			{
				if ( regFile.exists() )
				{
					regFile.delete();
				}
			}
			catch ( java.io.IOException e )
			{
				//
				// This is really not a problem.
				//
			}
			return;
		}

		/*
		** Get root node
		*/
		AdminRegistryNode root = this.getRoot();

		// getRoot just above repeats the loaded check and also throws if the registry is deleted.
		CommonFunctions.logInfo("*** AdminRegistry: commitToServer: AR node root = "  //$NON-NLS-1$
								+ root.getFullName() );
    
		/*
		** Write things out, recursively, starting at root
		*/

		this.removeDeletedDescendants(root); // Do not write out deleted nodes
    
		// removeDeletedDescendants has already pruned marked nodes, so traverse writes only the
		// nodes that remain. The lock is taken on the root node, so other code synchronized on it
		// waits while the file is written.
		synchronized (root)
		{
			try
			{
				// The false append flag means the stream overwrites the file rather than adding to
				// it.
				IFSFileOutputStream regFileIFSOutputStream =
					new IFSFileOutputStream( m_system, regFile, -4, false); 
				
				CommonFunctions.logInfo("*** AdminRegistry: commitToServer: IFSFileOutputStream object created"); //$NON-NLS-1$
				m_writer = new PrintWriter( regFileIFSOutputStream );

				// The file layout is the version marker, a blank line, then one section per node
				// in depth-first order.
				m_writer.println(JavaReg_Version);
				m_writer.println();
				/*
				** Starts traversal in '/' subtree
				*/
				this.traverse(root,""); // NO initial starting point //$NON-NLS-1$
			
				m_writer.close();
				regFileIFSOutputStream.close();

				//
				// Now set up the permissions
				//
				String owner = m_profileName;

				// defuser, server or backup owns by QSYS
				if ( m_profileType == DEFUSR || m_profileType == SERVER_REGISTRY || m_profileType == BACKUP_REGISTRY ) {
					// USER and GROUP files are owned by the profile named m_profileName. DEFUSR,
					// server and backup files are owned by QSYS.
					owner = "QSYS"; //$NON-NLS-1$
				}
				
				// The registry file gets *PUBLIC data authority *R only, with every object
				// authority off.
				Permission perm = new Permission( regFile );
				RootPermission publicPerm = (RootPermission) perm.getUserPermission( "*PUBLIC" ); //$NON-NLS-1$
				publicPerm.setDataAuthority("*R"); //$NON-NLS-1$
				publicPerm.setAlter(false);
				publicPerm.setExistence(false);
				publicPerm.setManagement(false);
				publicPerm.setReference(false);
				perm.setOwner( owner, true ); //$NON-NLS-1$
				perm.commit();
			}
			catch (Exception e)
			{
				// Any failure, from writing or from setting authority, closes the writer and is
				// rethrown as IFS_ERROR carrying the original message.
				if ( m_writer != null )
					m_writer.close();
				throw new
					AdminRegistryException(AdminRegistryErrors.IFS_ERROR,
										   e.getMessage());
			}
		}
	}
  
	/**
	 * Rejects a path containing a backslash, colon, question mark, double quote, less-than,
	 * greater-than or vertical bar. A forward slash is allowed because it separates path tokens.
	 */
	static void checkPath(String path)
	{
		if ((path.indexOf('\\') != -1) ||
			(path.indexOf(':') != -1) ||
			(path.indexOf('?') != -1) ||
			(path.indexOf('"') != -1) ||
			(path.indexOf('<') != -1) ||
			(path.indexOf('>') != -1) ||
			(path.indexOf('|') != -1))
		{
			Object[] data = new Object[] {path};
			throw new IllegalArgumentException(format("invalidPath",
													  data)); //$NON-NLS-1$
		}
	}

	/**
	 *	Returns an enumeration of the name tokens in this path. Tokens in the path are
	 *	separated by a forward slash (/); a leading slash is ignored. The name
	 *	"My AS/400 Connections" is returned as a single token.
	 * 
	 *	@param		path		The path to tokenize.
	 *
	 * 	@throws		IllegalArgumentException    If the path is empty.
	 */
	static Enumeration getPathTokens(String path)
	{
		// An empty path throws an IllegalArgumentException whose message is the empty path itself.
		if (path.length() <= 0)
		{
			throw new IllegalArgumentException(path);
		}
		// The local class splits the whole path eagerly in its constructor and stores the tokens
		// in m_tokens. hasMoreElements and nextElement then just walk that vector with m_index.
		class Enumerator implements Enumeration
		{
			public Enumerator(String path)
			{
				String token;
				String nextToken;
				if ( path.startsWith("/") ) //$NON-NLS-1$
				{
					path = path.substring(1);
				}
				int idx1 = 0;
				// idx1 marks the start of the current token and idx2 the slash that ends it. Two
				// consecutive slashes produce an empty token between them; for example "a//b"
				// gives "a", "" and "b".
				for (int idx2 = path.indexOf('/');
				   idx2 != -1;
				   idx2 = path.indexOf('/', idx1))
				{
					token = path.substring(idx1, idx2);

					// Rejoins the split name. For "a/My AS/400 Connections/b", the token "My AS"
					// ends at index 7, and the text from index 8 starts with "400 Connections".
					// The next slash is at 23, so the single token "My AS/400 Connections" is
					// added and scanning resumes at 24, which gives "b".
					if ( token.equals("My AS") ) //$NON-NLS-1$
					{
						int nextStart = idx2 + 1;
						int nextSlash = path.indexOf('/', nextStart);
						if ( (path.substring(nextStart)).startsWith("400 Connections") )  //$NON-NLS-1$
						{
							token = "My AS/400 Connections"; //$NON-NLS-1$
							idx2 = nextSlash;
							// When the joined name is the last token there is no trailing text, so
							// the constructor returns at once.
							if (idx2 == -1)
							{
								m_tokens.addElement(token);
								return;
							}
						}
					}
					
					m_tokens.addElement(token);
					idx1 = idx2 + 1;
				}
				// This is the text after the last slash. A path ending in "/", or the path "/"
				// alone, adds no empty final token.
				nextToken = path.substring(idx1);
				if (nextToken.length() > 0)
				{
					m_tokens.addElement(nextToken);
				}
			}

			public boolean hasMoreElements()
			{
				return m_index < m_tokens.size();
			}

			public Object nextElement()
			{
				return m_tokens.elementAt(m_index++);
			}

			int m_index = 0;
			Vector m_tokens = new Vector();
		}
		return new Enumerator(path);
	}
  
	/**
	 * Returns whether the two objects are equal.
	 *
	 * This check is case-insensitive.
	 * @param o - the object to compare.
	 */
	@Override
	public boolean equals(Object o)
	{
		// Two registries are equal when their profile names match ignoring case; type, product and
		// path are not compared. An object of another class fails the cast and gives false.
		if ( o == null )
		{
			return false;
		}
		try
		{
			AdminRegistry r = (AdminRegistry)o;
			return r.getName().equalsIgnoreCase(getName());
		}
		catch (ClassCastException e)
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// Upper-cases with Locale.ROOT so that names which differ only in ASCII letter case hash
		// alike, as equals treats them.
		return getName().toUpperCase(Locale.ROOT).hashCode();
	}

	static void checkName(String name)
			throws IllegalArgumentException
	{
		// This exact name is the one name allowed to contain a slash; every other name follows the
		// same character rules as checkPath, plus no '/'.
		if ( name.equals("My AS/400 Connections") ) //$NON-NLS-1$
		{
			return;
		}

		if ((name.indexOf('/') != -1) ||
			(name.indexOf('\\') != -1) ||
			(name.indexOf(':') != -1) ||
			(name.indexOf('?') != -1) ||
			(name.indexOf('"') != -1) ||
			(name.indexOf('<') != -1) ||
			(name.indexOf('>') != -1) ||
			(name.indexOf('|') != -1))
		{
			Object[] data = new Object[] {name};
			throw new IllegalArgumentException(format("invalidName",
													  data)); //$NON-NLS-1$
		}
	}

	static String format(String message)
	{
		return format(message, null);
	}

	/**
	 * Looks up the message key in the NwAppAdminMRI resources through the static CCI context. When
	 * data is given, the MessageFormat placeholders such as {0} are filled from it, as with
	 * objectNotLoaded and the profile name.
	 */
	static String format(String message, Object[] data)
	{
		if (null != data)
		{
			return MessageFormat.format(AppAdminLoader.getString(message,
				"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext), data); //$NON-NLS-1$
		}
		else
		{
			return AppAdminLoader.getString(message,
				"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext); //$NON-NLS-1$
		}
	}
  
	String getName()
	{
		return m_profileName;
	}
  
	/**
	 * Changes the value that equals and hashCode use, and does not recompute m_ifs_path.
	 */
	void setName( String name )
	{
		m_profileName = name;
	}
  
	int getType()
	{
		return m_profileType;
	}

	/**
	 * Changing the type does not recompute m_ifs_path, although load and commitToServer check it
	 * to skip the working registry.
	 */
	void setType( int type )
	{
		m_profileType = type;
	}
  
	/**
	 * Works post-order: each child's own subtree is pruned first, then the child is removed from
	 * its parent by name if it is marked for deletion.
	 */
	private void removeDeletedDescendants(AdminRegistryNode n)
			throws AdminRegistryException
	{
		AdminRegistryNode [] children = n.privateGetChildren();
		for ( int i = 0; i < children.length; ++i )
		{
			removeDeletedDescendants(children[i]);
			if ( children[i].isMarkedForDeletion() )
			{
				n.destroyChild(children[i].getName());
			}
		}
	}
  
	private static String getCopyright()
	{
		return "(C)Copyright Example Corp. 1999, 2007"; //$NON-NLS-1$
	}
  
	/**
	 * Writes one section per node, then recurses into the children with the same path prefix. A
	 * node whose full name is /Prod/Settings, with an empty path, gets the header
	 * "[\Prod\Settings]", which processEntry turns back into /Prod/Settings on load.
	 */
	void traverse(AdminRegistryNode n, String path)
	{
		/*
		**    Write the node's section header
		*/
		String full_name = n.getFullName();
		CommonFunctions.logInfo("*** AdminRegistry: traversing: " + full_name ); //$NON-NLS-1$
		full_name = full_name.replace( '/', '\\');
		String header = "[" + path + full_name + "]"; //$NON-NLS-1$ //$NON-NLS-2$
		m_writer.println(header);
    
		/*
		**    Traverse each attribute for the current node
		*/
		String[] attribs = n.getAttributes();
		// The loop runs to attribs.length inclusive. Slot 0 is the default value, which has a null
		// name and is written as "@"; slots 1 to n are the named attributes. Each value is written
		// by the first type test that matches.
		for (int i = 0; i <= attribs.length; ++i)
		{
			String attribName, displayAttrib;
			if (i == 0)
			{
				attribName = null;
				displayAttrib = "@"; //$NON-NLS-1$
			}
			else
			{
				attribName = attribs[i-1];
				displayAttrib = attribName;
			}
      
			if (n.isString(attribName))
			{
				// The string is written between quotes with no escaping. processAttribute strips
				// only the outer pair of quotes when reading it back.
				m_writer.println("\"" + displayAttrib + "\"=\"" + n.getValue(attribName) + "\""); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if (n.isInteger(attribName))
			{
				String val =  "int:" + Integer.toString(n.getIntValue(attribName, 0)); //$NON-NLS-1$
				m_writer.println("\"" + displayAttrib + "\"=" + val); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if (n.isUnsignedInteger(attribName))
			{
				// The value is written as lower-case hex padded with leading zeros to eight
				// digits: 255 gives "ff", then "dword:000000ff". A value needing more than eight
				// digits is written unpadded.
				String val =  
						Long.toHexString(n.getUnsignedIntValue(attribName, 0L)); 
				String saveVal = ""; //$NON-NLS-1$
				for ( int iCount = val.length(); iCount < 8; iCount++ ) {
					saveVal = saveVal + "0"; //$NON-NLS-1$
				}
				saveVal = saveVal + val;
				val = "dword:"+saveVal; //$NON-NLS-1$
				m_writer.println("\""+displayAttrib+"\"="+val);	 //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if (n.isBoolean(attribName))
			{
				String val =  "boolean:" + n.getValue(attribName); //$NON-NLS-1$
				m_writer.println("\"" + displayAttrib + "\"=" + val); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if (n.isByteArray(attribName))
			{
				byte[] array = new byte[1];
				array = n.getByteValue(attribName, array);
				String val = ""; //$NON-NLS-1$
				for ( int xvar = 0; xvar < array.length; xvar++ )
				{
					if ( xvar > 0 )
					{
						val = val + ","; //$NON-NLS-1$
					}
					// toHexString sign-extends a negative byte, so -1 gives "ffffffff" and only
					// the last two digits are kept. 5 gives "5", which is padded to "05". So the
					// bytes {5, -1} are written as "hex:05,ff".
					String temp = Integer.toHexString(array[xvar]);
					if ( temp.length() < 2 )
					{
						temp = "0" + temp; //$NON-NLS-1$
					}
					else if ( temp.length() > 2 )
					{
						temp = temp.substring(temp.length() - 2);
					}
          
					val = val + temp;
				}
				val = "hex:" + val; //$NON-NLS-1$
				m_writer.println("\"" + displayAttrib + "\"=" + val); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		// The blank line separates sections and is skipped as an empty line on load.
		m_writer.println();
    
		/*
		**    Now traverse children
		*/
		AdminRegistryNode [] children = n.getChildren();
		for (int j = 0; j < children.length; ++j)
		{
			this.traverse(children[j], path);
		}
	}

	/**
	 * Renames legacy path segments to their current names. A name containing none of the four
	 * legacy strings comes back unchanged. Otherwise it is split on '/', each whole segment is
	 * matched exactly and mapped, and every segment gets a trailing '/'. For example "/Ibm/x"
	 * yields "", "IBM" and "x", giving "/IBM/x/".
	 */
	String mapNodeNames(String in)
	{
		//
		// Do not perform any mapping if the node does not contain any of the legacy names.
		//
		if ( -1 == in.indexOf("Client Access") && //$NON-NLS-1$
			 -1 == in.indexOf("IBM.AS400.Network") && //$NON-NLS-1$
			 -1 == in.indexOf("Ibm") && //$NON-NLS-1$
			 -1 == in.indexOf("My AS/400 Connections") ) //$NON-NLS-1$
		{
			CommonFunctions.logInfo("*** AdminRegistry: mapNodeNames returning "+ in);	 //$NON-NLS-1$
			return in;
		}

		String nameHolder;
		String out = ""; //$NON-NLS-1$
		int end = in.indexOf('/');
		do
		{
			// The multi-word name contains a slash, so when it heads the remaining text the split
			// point is the next slash after its full length.
			if ( in.startsWith("My AS/400 Connections") ) //$NON-NLS-1$
			{
				end = in.indexOf('/', "My AS/400 Connections".length()); //$NON-NLS-1$
			}
			if (end != -1)
			{
				nameHolder = in.substring(0,end);
				in = in.substring(end+1,in.length());
			}
			else
			{
				nameHolder = in;
				in = ""; //$NON-NLS-1$
			}
			if ( nameHolder.equals("Client Access") || //$NON-NLS-1$
				 nameHolder.equals("Client Access Express") ) //$NON-NLS-1$
			{
				nameHolder = "AS400 Operations Navigator"; //$NON-NLS-1$
			}
			/*
			 * Map the legacy hierarchy name to the current one.
			 */
			else if (nameHolder.equals("IBM.AS400.Network") ) //$NON-NLS-1$
			{
				nameHolder = "IBM.AS400.OpNav.Java"; //$NON-NLS-1$
			}
			else if ( nameHolder.equals("Ibm") ) //$NON-NLS-1$
			{
				nameHolder = "IBM"; //$NON-NLS-1$
			}
			else if ( nameHolder.equals("My AS/400 Connections") )  //$NON-NLS-1$
			{
				nameHolder = "Default"; //$NON-NLS-1$
			}
			out = out + nameHolder;
			out = out + '/'; // add this /
			end = in.indexOf('/');
		} while(in.length()>0);
		CommonFunctions.logInfo("*** AdminRegistry: mapNodeNames returning "+ out);	 //$NON-NLS-1$
		return out;
	}

	/**
	 * Lines are trimmed first. Blank lines and lines starting with ';' are ignored, a line
	 * starting with '[' is a section header, and anything else must be an attribute.
	 */
	void processLine(String line)
			throws AdminCentralException,
			AdminRegistryException
	{
		line = line.trim();
		if (line.length() <= 0) // Ignore empty lines
		{
			return;
		}
		if (line.startsWith(";")) // Ignore comments //$NON-NLS-1$
		{
			return;
		}
		CommonFunctions.logInfo("*** AdminRegistry: processing: " + line); //$NON-NLS-1$

		if (line.startsWith("[")) // Section header //$NON-NLS-1$
		{
			this.processEntry(line);
		}
		else
		{
			this.processAttribute(line);
		}
	}

	/**
	 * Turns a header into a node. For example "[X\Prod\A]" becomes "X/Prod/A", and everything
	 * before the first slash is dropped, leaving "/Prod/A". That name goes through mapNodeNames
	 * and then createNode. A header with no separator, or without a closing ']', is
	 * FILE_NOT_VALID.
	 */
	void processEntry(String line)
			throws AdminCentralException,
			AdminRegistryException
	{
		String nodeName;
		String fullEntry;
		String slashedLine = line.replace ('\\', '/');
		if (!line.endsWith("]")) //$NON-NLS-1$
		{
			Object[] data = new Object[] {line};
			throw new
				AdminRegistryException(AdminRegistryErrors.FILE_NOT_VALID,
									   format("invalidEntry",
											  data)); //$NON-NLS-1$
		}
		fullEntry = slashedLine.substring(1, slashedLine.length() - 1);

		/*
		** Drop everything before the first separator.
		*/
		int separator = fullEntry.indexOf('/');
		if (separator != -1)
		{
			nodeName = fullEntry.substring(separator);
		}
		else
		{
				Object[] data = new Object[] {line};
				throw new
					AdminRegistryException(AdminRegistryErrors.FILE_NOT_VALID,
										   format("invalidEntry",
												  data)); //$NON-NLS-1$
		}

		nodeName = mapNodeNames(nodeName);
		try
		{
			CommonFunctions
					.logInfo("*** AdminRegistry: createNode(" + nodeName + ")"); //$NON-NLS-1$ //$NON-NLS-2$
			// The new node becomes the target for every attribute line up to the next header.
			// Attribute lines that come before the first header have no node to receive them.
			m_node = m_ARNodeRoot.createNode(nodeName);
		}
		catch (IllegalArgumentException e)
		{
			throw new
				AdminRegistryException(AdminRegistryErrors.INCORRECT_PARMS_ERROR,
									   e.getMessage());
		}
	}

	/**
	 * Splits the line at its first '='. The name is either a bare @ or a quoted name; a quoted "@"
	 * also maps to null, which marks the node's default value. The text after '=' chooses the type
	 * by its prefix: a leading quote, dword:, hex:, int: or boolean:.
	 */
	void processAttribute(String line)
			throws AdminRegistryException
	{

		String attribName;
		int index = line.indexOf('=');
		// The '=' must exist and must not be the last character, so a line such as "a"= is
		// rejected as invalidAttribute.
		if ((index != -1) && (index < (line.length() - 1)))
		{
			attribName = line.substring(0, index);		  
			if (! attribName.equals("@")) // Don't check default values //$NON-NLS-1$
			{
				if (!attribName.startsWith("\"") || !attribName.endsWith("\"")) //$NON-NLS-1$ //$NON-NLS-2$
				{
					Object[] data = new Object[] {attribName};
					throw new
						AdminRegistryException(AdminRegistryErrors.FILE_NOT_VALID,
											   format("invalidAttributeName",
													  data));
				}
				attribName = attribName.substring(1, attribName.length()-1);
			}
			if (attribName.equals("@")) //$NON-NLS-1$
			{
				attribName = null;
			}
			String attribValue = line.substring(index+1);
			if (attribValue.startsWith("\"")) //$NON-NLS-1$
			{
				if (!attribValue.endsWith("\"")) //$NON-NLS-1$
				{
					Object[] data = new Object[] {attribValue};
					throw new
						AdminRegistryException(AdminRegistryErrors.FILE_NOT_VALID,
											   format("invalidStringAttribute",
													  data));
				}
				attribValue = attribValue.substring(1, attribValue.length()-1);
				m_node.putValue(attribName, attribValue);
			}
			else if (attribValue.startsWith("dword:"))  //$NON-NLS-1$
			{
				// Parses base 16, so "dword:000000ff" gives 255. A leading minus sign parses but
				// is rejected by the sign check below, and values wider than 32 bits are accepted.
				String val = attribValue.substring(6);
				long l = 0;
				try
				{
					l = Long.valueOf
							(val, 16)
							.longValue();
				}
				catch (NumberFormatException nfee)
				{
					Object[] data = new Object[] {val};
					throw new
						AdminRegistryException(AdminRegistryErrors.FILE_NOT_VALID,
											   format("invalidDWORDAttribute",
													  data)); //$NON-NLS-1$
				}

				if (l < 0L)
				{
					Object[] data = new Object[] {val};
					throw new
						AdminRegistryException(AdminRegistryErrors.FILE_NOT_VALID,
											   format("invalidDWORDAttribute",
													  data)); //$NON-NLS-1$
				}
				m_node.putUnsignedIntValue(attribName, l);
			}
			else if (attribValue.startsWith("hex:")) //$NON-NLS-1$
			{
				// The value needs at least one two-digit pair. After the first pair, a comma is
				// prefixed so that each loop pass drops three characters and needs a block of ','
				// plus two hex digits. For "05,ff": the first pair gives 5, ",05,ff" becomes
				// ",ff", which gives 255. The byte conversion then stores 255 as -1. "05ff" fails
				// because "ff" lacks its comma.
				String hexString = attribValue.substring(4);
				if (hexString.length() < 2)
				{
					Object[] data = new Object[] {hexString};
					throw new
						AdminRegistryException(AdminRegistryErrors.FILE_NOT_VALID,
											   format("invalidHexAttribute",
													  data));
				}
				String originalHex = hexString;
				Vector entries = new Vector();
				Integer entry = null;
				try
				{
					entry = Integer
							.valueOf(hexString.substring(0, 2), 16);
				}
				catch (NumberFormatException nfee)
				{
					Object[] data = new Object[] {originalHex};
					throw new
						AdminRegistryException(AdminRegistryErrors.FILE_NOT_VALID,
											   format("invalidHexAttribute",
													  data));
				}
				entries.addElement(entry);
				hexString = "," + hexString; //$NON-NLS-1$
				while (hexString.length() > 3)
				{
					hexString = hexString.substring(3);
					if ((hexString.length() < 3) || (hexString.charAt(0) != ',')) // Each block is ',<hex>' where <hex> is 2 hex chars.
					{
						Object[] data = new Object[] {originalHex};
						throw new
							AdminRegistryException(AdminRegistryErrors.FILE_NOT_VALID,
												   format("invalidHexAttribute",
														  data));
					}
					try
					{
						entry = Integer
								.valueOf(hexString.substring(1, 3), 16);
					}
					catch (NumberFormatException nfee)
					{
						Object[] data = new Object[] {originalHex};
						throw new
							AdminRegistryException(AdminRegistryErrors.FILE_NOT_VALID,
												   format("invalidHexAttribute",
														  data));
					}
					entries.addElement(entry);
				}
				byte[] byteArray = new byte[entries.size()];
				for (int arrayIndex=0; arrayIndex<byteArray.length; ++arrayIndex)
				{
					byteArray[arrayIndex] = ((Integer)entries.elementAt(arrayIndex)).byteValue();
				}    
				m_node.putByteValue(attribName, byteArray);
			}
			else if (attribValue.startsWith("int:")) //$NON-NLS-1$
			{
				String intString = attribValue.substring(4);
				int result = 0;
				try
				{
					// The value is parsed as a signed decimal int, matching what traverse writes
					// after "int:".
					result = Integer.parseInt(intString, 10);
				}
				catch (NumberFormatException nfee)
				{
                  
					Object[] data = new Object[] {intString};
					throw new
						AdminRegistryException(AdminRegistryErrors.FILE_NOT_VALID,
											   format("invalidIntAttribute",
													  data)); //$NON-NLS-1$
				}
				m_node.putIntValue(attribName, result);
			}
			else if (attribValue.startsWith("boolean:")) //$NON-NLS-1$
			{
				boolean bVal;
				String val = attribValue.substring(8);
				// Only TRUE or FALSE, in any letter case, are accepted.
				if ((!val.equalsIgnoreCase("TRUE")) && //$NON-NLS-1$
					(!val.equalsIgnoreCase("FALSE"))) //$NON-NLS-1$
				{
					Object[] data = new Object[] {val};
					throw new
						AdminRegistryException(AdminRegistryErrors.FILE_NOT_VALID,
											   format("invalidBooleanAttribute",
													  data)); //$NON-NLS-1$
				}
				bVal = (val.equalsIgnoreCase("TRUE")); //$NON-NLS-1$
				m_node.putBooleanValue(attribName, bVal);
			}
			else
			{
				Object[] data = new Object[] {attribValue};
				throw new
					AdminRegistryException(AdminRegistryErrors.FILE_NOT_VALID,
										   format("invalidAttributeValue",
												  data)); //$NON-NLS-1$
			}
		}
		else
		{
			Object[] data = new Object[] {line};
			throw new
				AdminRegistryException(AdminRegistryErrors.FILE_NOT_VALID,
									   format("invalidAttribute",
											  data)); //$NON-NLS-1$
		}
	}
	boolean isLoaded()
	{
		return m_objectLoaded;
	}
  
	
	
	private boolean m_objectLoaded = false;
	/**
	 * m_node is the node that receives attribute lines while load is running; processEntry sets
	 * it.
	 */
	private AdminRegistryNode m_node = null;
	/**
	 * m_ARNodeRoot is the root of the tree. It is built by create or load, and stays null for a
	 * working registry until one of them runs.
	 */
	private AdminRegistryNode m_ARNodeRoot = null;
	private AS400 m_system = null;
	private String m_productName = null;
	private String m_profileName = null;
	private int m_profileType = 0;
	/**
	 * m_ifs_path is the absolute IFS path of the file. It is empty for the working registry and
	 * null for a type code that setIFSRegistryValues does not handle.
	 */
	private String m_ifs_path = null;
	private boolean m_objectDeleted = false;
	private boolean m_ifsObjectExists = false;
	/**
	 * m_modified is set by create, delete and setModified. isModified reports it only while the
	 * registry is loaded.
	 */
	private boolean m_modified = false;
  
	/**
	 * Writer and reader used by commitToServer and load.
	 */
	private transient PrintWriter m_writer = null;
	private transient BufferedReader m_reader = null;
}
