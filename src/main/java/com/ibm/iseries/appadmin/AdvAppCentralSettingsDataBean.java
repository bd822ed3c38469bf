/*
 * Holds one string setting for the advanced central settings panel, along with the server and
 * context it was built with. The framework calls load before display, which resets the string to
 * empty. The setter accepts any value. Save and verifyChanges do nothing, and getCapabilities
 * returns null.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;

public class AdvAppCentralSettingsDataBean implements DataBean
{
   private String         m_sAdvSettingsDerivedFrom ;
   private AS400          m_server ;
   private ICciContext    m_cciContext ;

    /**
     * Package-private, so only same-package dialogs build it. The setting stays null until load or
     * the setter runs.
     */
    AdvAppCentralSettingsDataBean( AS400 server, ICciContext context )
    {
        m_server = server ;
        m_cciContext = context ;
    }

    public ICciContext getContext()
    {
        return( m_cciContext ) ;
    }
    
   public String getAdvSettingsDerivedFrom()
   {
      return m_sAdvSettingsDerivedFrom ;
   }

   /**
    * Stores any value, null included, and never throws the exception it declares.
    */
   public void setAdvSettingsDerivedFrom( String sSettingsDeriviation )
      throws IllegalUserDataException
   {
      m_sAdvSettingsDerivedFrom = sSettingsDeriviation ;
   }

   //---------------------------------- DataBean interface implementation
   public Capabilities  getCapabilities()
   {
        return( null ) ;
   }
   public void verifyChanges()
   {
   }
   public void save()
   {
   }
   public void load()
   {
      // After load, the getter returns "" rather than null.
      m_sAdvSettingsDerivedFrom = "" ;
   }
   //---------------------------------- end DataBean interface

   private static String getCopyright() { return "(C)Copyright Example Corp. 1999, 2007"; }
}
