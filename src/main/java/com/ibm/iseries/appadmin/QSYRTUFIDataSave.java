package com.ibm.iseries.appadmin;

/**
 QSYRTUFIDataSave is the object that contains the raw data
 that was retrieved when calling the API.  One of these
 objects is created for each element retrieved.

*/

public class QSYRTUFIDataSave
{
    private String m_sFunctionID;
    private int m_nFunctionCategory;
    private int m_nFunctionType;
    private String m_sFunctionName;
    private String m_sFunctionProductID;
    private String m_sFunctionGroupID;
    private String m_sFunctionDescription;
    private boolean m_bUsageIndicator;
    private String m_sUsageSource;
    private boolean m_bUsageIndicatorIgnoring;
    private String m_sUsageSourceIgnoring;
    private boolean m_bUsageIndicatorIgnoringSpecUsage;
    private String m_sUsageSourceIgnoringSpecUsage;

    /**
     * Fields start as null, 0 and false. USAGE_ONLY loads set only the function ID and usage
     * indicator, so the other getters return those defaults.
     */
    public QSYRTUFIDataSave()
    {

    }
    /**
      * Set the function ID.
      *
      * @param wcsFid Set the function ID that is being retrieved
      */
    public void setFunctionID( String wcsFid )
    {
        // Every String setter logs the value it stores. The int overloads and
        // setUsageIndicator(boolean) store the value without logging.
        m_sFunctionID = wcsFid;
        CommonFunctions.logInfo( "Function ID: " +m_sFunctionID);
    }
    /**
      * Returns the function ID.
      * @return String
      */
    public String getFunctionID()
    {
        return m_sFunctionID;
    }

    /**
    *  Set the function category.
    *  @param wcs Set the function category from its String value.
    */
    public void setFunctionCategory( String wcs )
    {
      // A non-numeric value throws NumberFormatException. Any number other than 0, 1 or 2, such as
      // "7", becomes HOST, so the central category values never result from this overload.
      switch(Integer.parseInt(wcs))
      {
         case 0 :
            m_nFunctionCategory = QSYRTUFI.ALL_CLIENTS;
          break;
          case 1 :
             m_nFunctionCategory = QSYRTUFI.CLIENT_OPNAV;
             break;
          case 2 :
             m_nFunctionCategory = QSYRTUFI.CLIENT_NONOPNAV;
             break;
          default:
             m_nFunctionCategory = QSYRTUFI.HOST;
             break;

      }
          CommonFunctions.logInfo( "Function Category: " +m_nFunctionCategory );
    }
    /**
    *  Sets the  function category.
    * @param value is set.
    * @see QSYRTUFI#ALL_CLIENTS
    * @see QSYRTUFI#CLIENT_OPNAV
    * @see QSYRTUFI#CLIENT_NONOPNAV
    * @see QSYRTUFI#HOST
    */
    public void setFunctionCategory( int value )
    {
        // Stored as given with no range check, unlike the String overload, which folds unknown
        // values into HOST.
        m_nFunctionCategory = value;
    }
    /**
    * Returns the function category.
    * @return value is set.
    * @see QSYRTUFI#ALL_CLIENTS
    * @see QSYRTUFI#CLIENT_OPNAV
    * @see QSYRTUFI#CLIENT_NONOPNAV
    * @see QSYRTUFI#HOST
    */
    public int getFunctionCategory()
    {
        return m_nFunctionCategory;
    }

    /**
      *  Set the function type.
        @param wcs Set the String function type.
    */
    public void setFunctionType( String wcs )
    {
      // Throws NumberFormatException for non-numeric or blank text.
      m_nFunctionType = Integer.parseInt( wcs );
      CommonFunctions.logInfo( "Function Type: " + m_nFunctionType );
    }
    /**
      *  Sets the function type (Can send a String, but really is an int)
        @param value Sets the int function type.
    */
    public void setFunctionType( int value )
    {
        m_nFunctionType = value;
    }
    /**
      * Returns the function type.
      * @return value Function type.
    */
    public int getFunctionType()
    {
        return m_nFunctionType;
    }

    /**
      *  Set the function description.
        @param wcs Set the String function description.
    */
    public void setFunctionDescription( String wcs )
    {
      m_sFunctionDescription = wcs;
      CommonFunctions.logInfo("Function description: " + m_sFunctionDescription);
    }

    /**
      * Returns the function description.
      * @return String Function description.
    */
    public String getFunctionDescription()
    {
        return m_sFunctionDescription;
    }

    /**
      *  Set the product ID.
        @param wcs Set the String product ID.
    */
    public void setFunctionProductID( String wcs )
    {
      m_sFunctionProductID = wcs;
      CommonFunctions.logInfo( "Product ID: " + m_sFunctionProductID );
    }

    /**
      * Returns the product ID.
      * @return String product ID of the usage information.
    */
    public String getFunctionProductID()
    {
        return m_sFunctionProductID;
    }

    /**
      *  Set the group ID.
        @param wcs Set the String group ID.
    */
    public void setFunctionGroupID( String wcs )
    {
      m_sFunctionGroupID = wcs;
      CommonFunctions.logInfo( "Group ID: " + m_sFunctionGroupID );
    }

    /**
      * Returns the group ID.
      * @return String group ID of the usage information.
    */
    public String getFunctionGroupID()
    {
        return m_sFunctionGroupID;
    }
    /**
      *  Set the function name.
        @param wcs Set the String function name.
    */
    public void setFunctionName( String wcs )
    {
      m_sFunctionName = wcs;
      CommonFunctions.logInfo("Function Name: " + m_sFunctionName);
    }
    /**
      * Returns the function name.
      * @return String function name.
    */
    public String getFunctionName()
    {
        return m_sFunctionName;
    }
    /**
      *  Set the usage indicator.
        @param wcs Set the String usage indicator.
    */
    public void setUsageIndicator( String wcs )
    {
        /* The API value "1" sets the indicator to false,
           any other value sets it to true.*/
      if (wcs.equals("1"))
        m_bUsageIndicator = false;
      else
          m_bUsageIndicator = true;
      // A blank indicator, trimmed to "" by the loader, also yields true; a null argument throws
      // on the equals call.
      CommonFunctions.logInfo( "Usage Information Indicator: " +m_bUsageIndicator );
    }

    /**
      * Sets the usage indicator (through a boolean).
        @param value The usage indicator.
    */
    public void setUsageIndicator( boolean value )
    {
        // Takes the value directly, without the "1" inversion of the String overload.
        m_bUsageIndicator = value;
    }

    /**
      * Returns the usage indicator.
      * @return boolean The usage indicator.
    */
    public boolean getUsageIndicator()
    {
        return m_bUsageIndicator;
    }
    /**
      *  Set the usage source.
      *
      * @param wcs Set the String usage source.
    */
    public void setUsageSource( String wcs )
    {
      m_sUsageSource = wcs;
      CommonFunctions.logInfo( "Usage Source: " +  m_sUsageSource);
    }
    /**
      * Returns the usage source.
      * @return String
    */
    public String getUsageSource()
    {
       return m_sUsageSource;
    }

    /**
     * The loader sets this true only when the API's ignoring indicator is "2" on a V4R4 or later
     * server; otherwise it stays false.
     */
    public void setUsageIndicatorIgnoring( boolean wcs )
    {
      m_bUsageIndicatorIgnoring = wcs;
      CommonFunctions.logInfo( "Usage Indicator Ignoring: " + m_bUsageIndicatorIgnoring );
    }

    public boolean getUsageIndicatorIgnoring()
    {
      return m_bUsageIndicatorIgnoring;
    }
    /**
      *  Set the usage source ignoring value.
      *
      * @param wcs The usage source ignoring value
    */
    public void setUsageSourceIgnoring( String wcs )
    {
      // Pre-V4R4 servers always get "0" here; later ones get the raw 1-character API value.
      m_sUsageSourceIgnoring = wcs;
      CommonFunctions.logInfo( "Usage Source Ignoring: " +  m_sUsageSourceIgnoring);
    }
    /**
      * Returns the usage source ignoring value.
      * @return String
    */
    public String getUsageSourceIgnoring()
    {
       return m_sUsageSourceIgnoring;
    }

    /**
     * Follows the same rule as setUsageIndicatorIgnoring, for the special-usage indicator.
     */
    public void setUsageIndicatorIgnoringSpecUsage( boolean wcs )
    {
      m_bUsageIndicatorIgnoringSpecUsage = wcs;
      CommonFunctions.logInfo( "Usage Indicator Ignoring SpecUsage: " + m_bUsageIndicatorIgnoringSpecUsage );
    }

    public boolean getUsageIndicatorIgnoringSpecUsage()
    {
      return m_bUsageIndicatorIgnoringSpecUsage;
    }
    /**
      *  Set the usage source ignoring value for special usage.
      *
      * @param wcs The usage source ignoring value
    */
    public void setUsageSourceIgnoringSpecUsage( String wcs )
    {
      m_sUsageSourceIgnoringSpecUsage = wcs;
      CommonFunctions.logInfo( "Usage Source Ignoring SpecUsage: " +  m_sUsageSourceIgnoringSpecUsage);
    }
    /**
      * Returns the usage source ignoring value for special usage.
      * @return String
    */
    public String getUsageSourceIgnoringSpecUsage()
    {
       return m_sUsageSourceIgnoringSpecUsage;
    }
}
