package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;
import com.ibm.as400.access.IFSKey;
import com.ibm.as400.opnav.UIServices;
import com.ibm.as400.opnav.UIServicesException;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;

//
//-----------------------------------------------------------------------------------------
//
//	Class SetInstallSystemDataBean
//
/////////////////////////////////////
public class SetInstallSystemDataBean implements DataBean
{

	/**
	 * Holds either a system name or a client directory. A value without File.separator is treated
	 * as a system name, and one with it as a local directory holding ADMHOST.AHI.
	 */
	private String m_sInstallSystem; 		// install system
	private ValueDescriptor[] m_vdInstallSystem;	// vector of Install systems choices
	private String m_sAdminSystem; 			// admin system
	private ValueDescriptor[] m_vdAdminSystem;	

	private String m_path = "";
	private boolean m_bInstallImageFound;
	private boolean m_bInstallImagePathWritable;
	private UserTaskManager m_utm;

	private boolean m_changeAdmSys = false;
	private boolean m_Error = false;

	// Connection to the system who own this Panel
	private AS400 m_server;

	// reference to the properties data bean
	private SystemPropertiesDataBean m_spBean;

	// name of the connected system
	private String m_systemName = "";
	private String m_installImagePath = "";
	private ICciContext	m_cciContext;
	private boolean		m_bWebConsole;


	//
	//-----------------------------------------
	// Construction
	//-----------------------------------------
	//
	public SetInstallSystemDataBean(AS400 as400, SystemPropertiesDataBean spBean, ICciContext cr)
	{
		m_server = as400;
		m_spBean = spBean;
		m_systemName = m_server.getSystemName();

		// Both flags start true, so MessagesInstallSystem reports nothing until a chosen install
		// system has been checked.
		m_bInstallImageFound = true;
		m_bInstallImagePathWritable = true;


		m_cciContext = cr;
		m_bWebConsole = CommonFunctions.isWebConsole(cr);
	}



	public ICciContext getContext()
	{
		return m_cciContext;
	}



	public boolean isWebConsole()
	{
		return m_bWebConsole;
	}



	//
	//-----------------------------------------
	// Bean getters and setters
	//-----------------------------------------
	//

	// --------------------------
	// Install System
	// --------------------------
	public ValueDescriptor[] getInstallSystemList()
	{
		return m_vdInstallSystem;
	}



	public void setInstallSystemList( ValueDescriptor[] system ){
		m_vdInstallSystem = system;
	}



	public void setInstallSystem( String system ) throws IllegalUserDataException{
		CommonFunctions.logInfo("setInstallSystem()");	
		m_sInstallSystem = system;
	
		// This re-checks the image and may replace the admin list and selection, so choosing an
		// install system can change getAdminSystem.
		itemInstallSysChanged();

		CommonFunctions.logInfo("- sInstallImagePath = " + m_sInstallSystem);
		CommonFunctions.logInfo("- m_bInstallImagePathWritable = " + m_bInstallImagePathWritable);
		CommonFunctions.logInfo("- m_bInstallImageFound = " + m_bInstallImageFound);
	}



	// Displays an error message if the install image is missing or read-only
	public void MessagesInstallSystem()
	{
		// Cleared first so an earlier failure does not stick once the image checks out. A missing
		// image takes precedence, and at most one message is shown per call.
		m_Error = false;

		if (!m_bInstallImageFound)
		{
			String ns = "com.ibm.iseries.appadmin.NwAppAdminMRI";
			String text = AppAdminLoader.getString("NeedV5R2InstallImage", ns, m_cciContext);
			String caption = AppAdminLoader.getString("IDS_ERROR_DATA_ENTRY", ns, m_cciContext);
			// fill the message with the right install image path
			text = MessageFormat.format(text, m_sInstallSystem);
			CommonFunctions.DisplayingMessageOK(m_utm,text, caption, 3, m_cciContext);	

			CommonFunctions.logError("- m_bInstallImageFound" + m_bInstallImageFound);
			m_Error = true;
		}
		else if (!m_bInstallImagePathWritable)
		{

			String text = AppAdminLoader.getString("ReadOnlyInstallImage","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);

			CommonFunctions.DisplayingMessageOK(m_utm, text, AppAdminLoader.getString("IDS_ERROR_DATA_ENTRY", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext), 3, m_cciContext);	
			CommonFunctions.logError("- m_bInstallImagePathWritable = " + m_bInstallImagePathWritable);
			m_Error = true;
		}			
	}



	public String getInstallSystem() {
		return m_sInstallSystem;
	}



	// --------------------------
	// Admin System
	// --------------------------
	public ValueDescriptor[] getAdminSystemList()
	{
		return m_vdAdminSystem;
	}



	public void setAdminSystemList( ValueDescriptor[] system )
	{
		m_vdAdminSystem = system;
	}



	public void setAdminSystem( String system ) throws IllegalUserDataException
	{
		CommonFunctions.logInfo("setAdminSystem()");
		m_sAdminSystem = system;
		CommonFunctions.logInfo("- sAdminSystem = " + m_sAdminSystem);
	}



	public String getAdminSystem() {
		return m_sAdminSystem;
	}



	//
	//-----------------------------------------
	// Bean Methods
	//-----------------------------------------
	//
	public void itemInstallSysChanged( )
	{
		CommonFunctions.logInfo("ItemStateChanged() - item selected");

		// ----------------------------------------
		// If the Install Administration System Name is found
		// ----------------------------------------
		String adminPath = getInstallSystem();

		// test install img exist
		if (isValidInstallImage(adminPath))
		{
			setInstallImageFound(true);

			// ----------------------------------------
			// Use the Install image to determine the name of the administration System.
			// ----------------------------------------
			String admHostName = getAssociatedAdmHostName(adminPath);
			CommonFunctions.logInfo("- admHostName = "+admHostName);

			// ------------------------
			// Update the Admin System ComboBox with 
			// either the found associate Admin System or
			// the first Admin system of the list.
			// ------------------------
			ValueDescriptor[] vdAdminSystems = getAdminSystemList();
			// The list must hold at least one entry, because the empty-name branch reads element
			// 0. After a successful load, index 0 is None.
			boolean bAssociateFound = false;

			if (!admHostName.equals(""))
			{
				loop:
				for (int j=0;j<vdAdminSystems.length;j++)
				{
					// Matching ignores case, and the list's own spelling is what gets selected.
					if (vdAdminSystems[j].getTitle().equalsIgnoreCase(admHostName))
					{
						bAssociateFound = true;
						m_sAdminSystem = vdAdminSystems[j].getTitle();
						setAdminSystem(m_sAdminSystem);

						// refresh the Admin System ComboBox
						m_utm.refreshElement("ADMINSYSTEMCOMBOBOX");
						break loop;
					}
				}

				// if the associated admin system was not found,
				// we add it to the Admin system combo box and select it.
				if (!bAssociateFound)
				{
					// add it to the combo box.
					ValueDescriptor[] newVector = new ValueDescriptor[vdAdminSystems.length+1];
					for (int j=0;j<vdAdminSystems.length;j++)
					{
						newVector[j] = new ValueDescriptor("AS_"+vdAdminSystems[j].getTitle()+j,vdAdminSystems[j].getTitle());
					}
					int index = newVector.length-1;
					newVector[index] = new ValueDescriptor("AS_"+admHostName+index,admHostName);
					setAdminSystemList(newVector);

					// select it
					m_sAdminSystem = admHostName;
					setAdminSystem(m_sAdminSystem);
					m_utm.refreshElement("ADMINSYSTEMCOMBOBOX");
				}
			}
			else
			{
				// select the first Admin System of the list
				m_sAdminSystem = vdAdminSystems[0].getTitle();
				setAdminSystem(m_sAdminSystem);
				// refresh all the page to update the message.
				m_utm.refreshAllElements();
			}
			CommonFunctions.logInfo("ItemStateChanged() - Refreshing datas");
		}
		else // if (isValidInstallImage)
		{
			setInstallImageFound(false);
			// Cleared so that verifyChanges forces the admin combo box selection.
			setChangeAdmSys(false);
		}
	}



	public boolean isValidInstallImage(String path)
	{
		CommonFunctions.logInfo("isValidInstallImage");

		AS400 server = getSystem();

		try 
		{
			// No separator means a system name. The fixed IFS path is checked on the connected
			// server from getSystem, whatever name the path holds.
			if (path.indexOf(File.separator) == -1)
			{			
				IFSFile ifsfile = new IFSFile(server,
					"/QIBM/PRODDATA/CA400/Express/Install/Image/ADMHOST.AHI"
					);
		
				if (ifsfile.exists()) return true;
				else return false;			
			}
			else
			{
				// Otherwise the path is a client directory that must contain ADMHOST.AHI.
				String resource = path + File.separator + "ADMHOST.AHI";
				File inputFile = new File(resource);

				// if ADMHOST file not found
				if (!inputFile.exists()) return false;

				// if ADMHOST file found
				return true;

			}
		}

		catch(Exception e)
		{
			// Any failure, including a null path or a connection error, counts as no image.
			CommonFunctions.logError("isValidInstallImage()" + e);
			return false;
		}
	}



	public String getAssociatedAdmHostName(String path)
	{
		CommonFunctions.logInfo("getAssociatedAdmHostName");


		String adminSystem = "";
		AS400 server = getSystem();

		// -------------------------------------
		// If the path is on a ifs
		// -------------------------------------
		if (path.indexOf(File.separator) == -1)
		{
			// Same fixed IFS path and connected-server rule as isValidInstallImage; the path value
			// itself is not read here.
			IFSFile ifsfile = new IFSFile(server,
				"/QIBM/PRODDATA/CA400/Express/Install/Image/ADMHOST.AHI"
				);
			
			try
			{
				if (ifsfile.exists())
				{
					CommonFunctions.logInfo("- IFS file exists");

					// With no server the name stays empty.
					if (server != null)
					{
						// open the install image file or open a stream for reading the file
						IFSFileInputStream fis = new IFSFileInputStream(ifsfile);

						IFSKey key = null;
						byte []buffer;
						try
						{
							// lock the file on read mode
							int fileSize = fis.available();
							// Locks the byte range reported by available() before reading. The
							// finally block unlocks before closing, and skips the unlock if the
							// lock was never obtained.
							key = 
							fis.lock(fileSize);

							// read the whole content of the file
							buffer = new byte[fileSize];
							fis.read(buffer);
						}
						finally
						{
							// unlock the file.
							if (key != null) fis.unlock(key);

							// close the stream
							fis.close();
						}

						// Decoded with the platform default charset.
						String buf = new String(buffer);

						// extract the name of the admin system in the content of the file.
						int comment = buf.lastIndexOf("//");

						// The name is the line after the last "//" line, ended by "\r\n" or end of
						// file. Example: "// hdr\nSYS1\r\n" gives comment 0, firstCR 6, secondCR
						// 11, name "SYS1". Without "//", firstCR is -1 and the name starts at
						// offset 0.
						int firstCR;
						if (comment != -1) 
							firstCR = buf.indexOf("\n", comment);
						else 
							firstCR = comment;

						int secondCR = buf.indexOf("\r\n", firstCR + 1);
						if (secondCR > 0)
							adminSystem = buf.substring(firstCR +1 , secondCR);
						else
							adminSystem = buf.substring(firstCR + 1);

						// remove the blank character of the name extracted
						adminSystem = adminSystem.trim();
						CommonFunctions.logInfo("- adminSystem = " + adminSystem);
					}
				}
				else adminSystem = ""; // The file has not been found.
			}
			catch(Exception e)
			{
				// On any read failure the empty initial value is returned.
				CommonFunctions.logError("getAssociatdAdmHostName()" + e);
			}
		}
		// -------------------------------------
		// The path is on a Personal Computer
		// -------------------------------------
		else
		{
			String resource = path + File.separator + "ADMHOST.AHI";

			File inputFile = new File(resource);

			// if ADMHOST file found
			if (inputFile.exists())
			{
				CommonFunctions.logInfo("- PC file exists");
				// The writable flag is only updated on this client path; the IFS branch leaves it
				// as it was.
				if (inputFile.canWrite()) setInstallImagePathWritable(true);
				else setInstallImagePathWritable(false);


				try {
					// Lines are decoded with the platform default charset.
					FileInputStream fis = new FileInputStream(inputFile);
					BufferedReader reader = new BufferedReader (new InputStreamReader(fis));
					try
					{
						String line = reader.readLine();

						// set the name of the Host as the first line which does not begin with "//".
						while (line != null) 
						{
							// The first line not starting with "//" is the name, even if blank,
							// and unlike the IFS branch it is not trimmed. A file of only comment
							// lines leaves null, which is turned into "" below.
							if (!line.startsWith("//")) break; // name of the Admin System found
							line = reader.readLine();
						}
						adminSystem = line;
					}
					finally
					{
						reader.close (); // close the Reader
					}
					if (adminSystem == null) adminSystem = "";
					CommonFunctions.logInfo("- adminSystem = " + adminSystem);


				}
				catch(Exception e)
				{
					CommonFunctions.logError("SetInstallActivationHandler.getAssociatdAdmHostName()" + e);
				}
			}
			// if ADMHOST file not found
			else 
			{		
				CommonFunctions.logInfo("- file: \\ADMHOST.AHI does not exist");
				adminSystem ="";

			}
		}

		// Callers get "" rather than null when no name could be read.
		return adminSystem;
	}		



	public Capabilities getCapabilities()
	{
		return null;
	}
	


	public void verifyChanges() throws IllegalUserDataException
	{
		// While no admin change is flagged, the admin combo box is set selected on every
		// verification.
		if (m_changeAdmSys == false) m_utm.setSelected( "ADMINSYSTEMCOMBOBOX", true );
	}		
		
		

 	// --------------------------------
 	// Load all the data when the panel is created
 	// --------------------------------		
	public void load()
	{
		// Reset first so that nothing from an earlier load survives.
		m_sInstallSystem = "";
		m_vdInstallSystem = new ValueDescriptor[0];
		m_sAdminSystem = "";
		m_vdAdminSystem = new ValueDescriptor[0];


		loadInstallPathChoices();
		loadAdminSystemChoices();
	}
	
	
	
	
	private void loadInstallPathChoices()
	{
		// get the name of the install system stored in the Properties Data Bean.
		String installPath = m_spBean.getInstallPath();	

		// get the name of the system.
		String systemName = m_systemName;

		// if the name of the install system stored in the Properties data base is different
		// from the name of the system && the install system stored in the Properties Data Base
		// is not empty
		if ( (installPath != null) && (!installPath.equals("")) && (!installPath.equalsIgnoreCase(systemName)))
		{
			// Add the install system stored in the Properties data base 
			// and the name of the system as possible choices for the install system.
			m_vdInstallSystem = new ValueDescriptor[2];
			// The stored path goes first at index 0 and the connected system second. Names equal
			// ignoring case collapse to the single system entry. Ids are "IPC_" + name + index.
			m_vdInstallSystem[0] = new ValueDescriptor("IPC_"+installPath+0, installPath);
			m_vdInstallSystem[1] = new ValueDescriptor("IPC_"+systemName+1, systemName);
		}
		// if the two names are the same or if installPath is emty
		else
		{
			// the different possible choices for the InstallSystem is 
			// the name of the system.
			m_vdInstallSystem = new ValueDescriptor[1];
			m_vdInstallSystem[0] = new ValueDescriptor("IPC_"+systemName+0, systemName);
		}
	}
	
	
	
	
	private void loadAdminSystemChoices()
	{			
		try 
		{
			// get the list of servers known to the console
			String [] encompassedServers;
			// The web console has no UIServices, so only the connected system is offered.
			if (isWebConsole())
			{
				// If the system is running on the WDC, then no UIService is access
				encompassedServers = new String[1];
				encompassedServers[0] = m_server.getSystemName(); 
			}
			else encompassedServers = new UIServices().getSystemList();

			String installAdminSystem = m_spBean.getInstallAdminSystem();
			String noneName = AppAdminLoader.getString("IDS_NONE", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);




			// Starting at 0 sends a null stored name into the first branch below without calling
			// equals on it, and skips the selection step.
			int resultSearch = 0;
			if (installAdminSystem != null)
			{
				// ----------------
				// Sort the server array for Binary search
				// ----------------
				Arrays.sort ( encompassedServers, String.CASE_INSENSITIVE_ORDER );

				
				// ----------------
				// search in the Encompassed server list if the Admin system was already added to 
				// the list (negative if not already added)
				// ----------------

				Comparator myCompare = new Comparator()
				{ 
					// Must order exactly like the CASE_INSENSITIVE_ORDER used in the sort, or
					// binarySearch results are undefined.
					public int compare (Object  obj1,  Object  obj2)
					{
						return( ((String)obj1).compareToIgnoreCase((String)obj2) );
					}
				};		

				// When not found, binarySearch returns -(insertion point)-1, so -resultSearch is
				// the insertion point plus one. That is the index the stored name takes after
				// None. Example: servers [A, C] with stored "B" give -2 and the list [None, A, B,
				// C].
				resultSearch = Arrays.binarySearch(encompassedServers,installAdminSystem,myCompare);
			}
		


			// Layout is None at 0, then the servers shifted by one, so a found entry r sits at
			// r+1.
			if ((resultSearch >= 0) || (installAdminSystem.equals(noneName)))
			{
				// ----------------
				// Deimension the AdminSys Combobox	
				// ----------------
				m_vdAdminSystem = new ValueDescriptor[encompassedServers.length+1];
				m_vdAdminSystem[0] = new ValueDescriptor("AS_"+noneName+0,noneName);	
				int j=0;
				for (int i=1; i<m_vdAdminSystem.length;i++)
				{
					m_vdAdminSystem[i] = new ValueDescriptor("AS_"+encompassedServers[j]+i, encompassedServers[j]);
					j++;
				}
			}
			// if the system stored in the Properties data base is not in the server list.
			else
			{
				// ----------------
				// Deimension the AdminSys Combobox	
				// ----------------
				m_vdAdminSystem = new ValueDescriptor[encompassedServers.length+2];
				m_vdAdminSystem[0] = new ValueDescriptor("AS_"+noneName+0,noneName);	
				int j=0;
				int i=1;
				
				// Walks both arrays. At i == -resultSearch the stored name is inserted and j does
				// not advance, so every server is still placed once.
				while (i<m_vdAdminSystem.length)
				{
					if ((-resultSearch == i) && !installAdminSystem.equals(noneName))
					{
						m_vdAdminSystem[i] = new ValueDescriptor("AS_"+installAdminSystem+i, installAdminSystem);
					}
					else
					{
						m_vdAdminSystem[i] = new ValueDescriptor("AS_"+encompassedServers[j]+i, encompassedServers[j]);
						j++;
					}
					i++;
				}
			}


		    // Select the coressponding Admin System Combox Name stored in the properties
		    if ( (installAdminSystem != null) && !installAdminSystem.equals(noneName) ) 
			{
		    	// The index follows the layout above: r+1 when found, -r when inserted.
		    	int index = -1;
				if (resultSearch < 0) index = -resultSearch;
				else index = (resultSearch+1);
				setAdminSystem(m_vdAdminSystem[index].getTitle());
			}
		}
		catch (UIServicesException e)
		{
			// Only UIServicesException is caught here.
			CommonFunctions.logError("SetInstallSystemDataBean.loadAdminSystemChoices()" + e);
			// without the console's systems the list still offers None
			String noneName = AppAdminLoader.getString("IDS_NONE", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			m_vdAdminSystem = new ValueDescriptor[] { new ValueDescriptor("AS_"+noneName+0, noneName) };
		}
    }


		
		
	// --------------------------------
	// Save all the data
	// --------------------------------		
	public void save()
	{
		// save the install system path + admin system name into Properties Data Bean
		m_spBean.setInstallPath(m_sInstallSystem);
		// Save is the only place these choices reach the properties bean. The dialog is disposed
		// afterwards, so m_utm must already be set.
		m_spBean.setInstallAdminSystem(m_sAdminSystem);

		m_utm.dispose();		
	}
	

	
	
	//
	//-----------------------------------------
	// Getters and setters
	//-----------------------------------------
	//
	
	
	
	public void setChangeAdmSys(boolean change)	{
		m_changeAdmSys = change;
	}	
	
	
	public boolean isChangeAdmSys() {
		return m_changeAdmSys;
	}
	
	
	public void setError(boolean error)	{
		m_Error = error;
	}	
	
	
	public boolean isError() {
		return m_Error;
	}
	
	
	public void setPath(String str){
		m_path = str;
		// The path is forwarded to the properties bean right away, not at save.
		m_spBean.setPath(m_path);
	}
	

	
	public String getPath(){
		return m_path;
	}
	
	
	

	public void setInstallImageFound(boolean value)
	{
		CommonFunctions.logInfo("-> setInstallImageFound: " + value);
		m_bInstallImageFound = value;
	}	
	
	
	
	
	public void setInstallImagePathWritable(boolean value)
	{
		CommonFunctions.logInfo("-> setInstallImagePathWritable: " + value);
		m_bInstallImagePathWritable = value;
	}	
	
	
	

	public AS400 getSystem() {
		return m_server;
	}
	
	
	
	
	public void setSystem(AS400 sys) {
		m_server = sys;
	}
	
	
	
	
	public UserTaskManager getUTM() {
		return m_utm;
	}
	

	
	
	public void setUTM(UserTaskManager eclUtm) {
		m_utm = eclUtm;
	}
	
	
	private static String getCopyright() {
		return "(C)Copyright Sample Corp. 1999, 2007";
	}
}
