/*
 * Holds the single name entered in a dialog that adds either an environment or a server, and
 * checks it against an AppAdminSettingsDataBean before accepting it. The boolean given at
 * construction fixes the mode: it selects which duplicate check setAddEnvironment runs and whether
 * save calls addEnvironment or addServer. load should run first to fill the label from the message
 * resources and reset the name. The setter stores a name only when it is not already defined, and
 * save passes the stored name to the settings bean.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.opnav.UINeutralMessageLoader;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;

//==============================================================================
// Class: AddEnvironmentDataBean
//
// Description:
//
//   This class is used to wrap the new environment name for the
//   AddEnvironmentDialog.
//
//==============================================================================
public class AddEnvironmentDataBean implements DataBean
{
  //----------------------------------------------------------------------------
  // CLASS DATA
  //----------------------------------------------------------------------------

  // The copyright
  private static String getCopyright() { return "(C)Copyright Example Vendor 1999, 2007"; }
  /**
   * Mode flag set once in the constructor: true means the name is a new environment, false means a
   * new server.
   */
  private boolean m_bAddingEnv = false;
  private String m_sEnvName = null;
  /**
   * Settings bean that answers both duplicate checks and receives the name on save;
   * setAddEnvironment and save dereference it without a null check.
   */
  private AppAdminSettingsDataBean m_aasBean = null;
  /**
   * Context passed to every message lookup, so the label and the error texts come from the user's
   * resources.
   */
  private ICciContext m_cciContext = null; 

  //----------------------------------------------------------------------------
  // INSTANCE DATA
  //----------------------------------------------------------------------------

  private String m_sAddEnvironmentLabel;
  /**
   * Name accepted by setAddEnvironment; load sets it to an empty string, and save passes whatever
   * value it holds at that moment.
   */
  private String m_sAddEnvironment;


  //----------------------------------------------------------------------------
  // CONSTRUCTORS
  //----------------------------------------------------------------------------

  //--------------------------------------------------------------------------
  // Method: AddEnvironmentDataBean
  //
  //--------------------------------------------------------------------------
  AddEnvironmentDataBean(boolean bAddingEnv, String sEnvName, 
      AppAdminSettingsDataBean aDataBean, ICciContext cciContext)
  {
    super();
    
    m_bAddingEnv = bAddingEnv;
    m_sEnvName = sEnvName;
    m_aasBean = aDataBean;
    m_cciContext = cciContext;
  }


  //----------------------------------------------------------------------------
  // PUBLIC METHODS
  //----------------------------------------------------------------------------


   //--------------------------------------------------------------------------
  // Method: getAddEnvironmentLabel
  //
  //--------------------------------------------------------------------------
  public String getAddEnvironmentLabel()
  {
    return m_sAddEnvironmentLabel;
  }


  //--------------------------------------------------------------------------
  // Method: setAddEnvironmentLabel
  //
  //--------------------------------------------------------------------------
  public void setAddEnvironmentLabel( String s )
  {
    m_sAddEnvironmentLabel = s;
  }


  //--------------------------------------------------------------------------
  // Method: getAddEnvironment
  //
  //--------------------------------------------------------------------------
  public String getAddEnvironment()
  {
    return m_sAddEnvironment;
  }


  //--------------------------------------------------------------------------
  // Method: setAddEnvironment
  //
  //--------------------------------------------------------------------------
  public void setAddEnvironment( String s )
  {
    // The duplicate check depends on the mode: in environment mode a name that
    // isEnvironmentDefined reports throws ErrorEnvAlreadyExists, and in server mode
    // isConnectionDefined is asked instead and ErrorServerAlreadyExists is thrown.
    if (m_bAddingEnv)
    {
      if (m_aasBean.isEnvironmentDefined(s))
      {
        // Throwing before the assignment below leaves the previously stored name unchanged, so a
        // rejected duplicate never reaches save.
        throw new IllegalUserDataException(UINeutralMessageLoader.getString( 
            "com.ibm.iseries.appadmin.NwAppAdminMRI", "ErrorEnvAlreadyExists", m_cciContext ));
      }
    }
    else
    {
      if (m_aasBean.isConnectionDefined(s))
      {
        throw new IllegalUserDataException(UINeutralMessageLoader.getString( 
            "com.ibm.iseries.appadmin.NwAppAdminMRI", "ErrorServerAlreadyExists", m_cciContext ));
      }
    }
      
    // Reached only when the check for the current mode found no existing entry with this name.
    m_sAddEnvironment = s;
  }


  //--------------------------------------------------------------------------
  // Method: getCapabilites
  //
  //--------------------------------------------------------------------------
  public Capabilities getCapabilities()
  {
    return null;
  }


  //--------------------------------------------------------------------------
  // Method: verifyChanges
  //
  //--------------------------------------------------------------------------
  public void verifyChanges()  { }


  //--------------------------------------------------------------------------
  // Method: save
  //
  //--------------------------------------------------------------------------
  public void save()
  {
    // Uses the same flag as the setter, so the name goes into the collection it was checked
    // against.
    if (m_bAddingEnv)
    {
      m_aasBean.addEnvironment(m_sAddEnvironment);
    }
    else
    {
      m_aasBean.addServer(m_sAddEnvironment);
    }
  }


  //--------------------------------------------------------------------------
  // Method: load
  //
  //--------------------------------------------------------------------------
  public void load()
  {
    // Sets the default label for the environment case; a caller can replace it through
    // setAddEnvironmentLabel after load.
    m_sAddEnvironmentLabel = UINeutralMessageLoader.getString( 
        "com.ibm.iseries.appadmin.NwAppAdminMRI", "NewEnv", m_cciContext );
    // With an empty string here, calling save after load without a setter call passes an empty
    // string rather than null.
    m_sAddEnvironment = "";
  }



}
