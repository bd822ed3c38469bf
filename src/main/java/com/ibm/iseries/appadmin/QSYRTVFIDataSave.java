/*
 * Holds one function entry decoded from the retrieval receiver, keeping each raw text value
 * alongside a parsed form. Category and type are parsed to integers, and the default-usage, ALLOBJ
 * and usage flags to booleans. Every setter also logs what it stored through
 * CommonFunctions.logInfo. Parsed forms are derived only when the matching setter runs, so until
 * then the integer and boolean getters return their field defaults.
 */
package com.ibm.iseries.appadmin;

public class QSYRTVFIDataSave
{
    private String   m_sFunctionID;
    /**
     * Derived from m_sFunctionCategory and limited to 0, 1, 2 or 3.
     */
    private int      m_nFunctionCategory;
    private int      m_nFunctionType;
    private String   m_sFunctionCategory;
    private String   m_sFunctionType;
    private String   m_sFunctionName;
    private String   m_sFunctionDescription;
    private String   m_sFunctionProductID;
    private String   m_sFunctionGroupID;
    /**
     * These boolean forms stay false until their setters run.
     */
    private boolean  m_bDefaultUsage = false;
    private boolean  m_bALLOBJIndicator = false;
    private boolean  m_bUsageIndicator = false;
    private String   m_sDefaultUsage;
    private String   m_sALLOBJIndicator;
    private String   m_QualifiedMsgFunctionName;
    private String   m_QualifiedMsgFunctionDescription;
    private String   m_replace;

    public void setFunctionID(String m_sFunctionID)
    {
        this.m_sFunctionID = m_sFunctionID;
        CommonFunctions.logInfo("Function ID: " + this.m_sFunctionID);
    }

    public String getFunctionID()
    {
        return m_sFunctionID;
    }

    /**
     * Keeps 0, 1 and 2 unchanged and folds any other number into 3, so "7" gives 3; blank or
     * non-digit text makes Integer.parseInt throw NumberFormatException after only the raw string
     * has been stored.
     */
    public void setFunctionCategory(String m_sFunctionCategory)
    {
        this.m_sFunctionCategory = m_sFunctionCategory;
        switch(Integer.parseInt(m_sFunctionCategory))
        {
            case 0:
                m_nFunctionCategory = 0;
                break;
            case 1:
                m_nFunctionCategory = 1;
                break;
            case 2:
                m_nFunctionCategory = 2;
                break;
            default:
                m_nFunctionCategory = 3;
                break;
        }
        CommonFunctions.logInfo("Function Category: " + m_nFunctionCategory);
    }

    public int getFunctionCategory()
    {
        return m_nFunctionCategory;
    }

    public String getsFunctionCategory()
    {
        return m_sFunctionCategory;
    }

    /**
     * Stores whatever integer the text parses to, with no folding, and throws
     * NumberFormatException for blank or non-digit text, just as the category setter does.
     */
    public void setFunctionType(String m_sFunctionType)
    {
        this.m_sFunctionType = m_sFunctionType;
        m_nFunctionType = Integer.parseInt(m_sFunctionType);
        CommonFunctions.logInfo("Function Type: " + m_nFunctionType);
    }

    public int getFunctionType()
    {
        return m_nFunctionType;
    }

    public String getsFunctionType()
    {
        return m_sFunctionType;
    }

    public String getFunctionName()
    {
        return m_sFunctionName;
    }

    public String getFunctionDescription()
    {
        return m_sFunctionDescription;
    }

    public String getFunctionProductID()
    {
        return m_sFunctionProductID;
    }

    public String getFunctionGroupID()
    {
        return m_sFunctionGroupID;
    }

    public boolean isDefaultUsage()
    {
        return m_bDefaultUsage;
    }

    public String getDefaultUsage()
    {
        return m_sDefaultUsage;
    }

    public boolean isALLOBJIndicator()
    {
        return m_bALLOBJIndicator;
    }

    public String getALLOBJIndicator()
    {
        return m_sALLOBJIndicator;
    }

    public boolean isUsageIndicator()
    {
        return m_bUsageIndicator;
    }

    public void setFunctionName(String m_sFunctionName)
    {
        this.m_sFunctionName = m_sFunctionName;
        CommonFunctions.logInfo("Function name: " + this.m_sFunctionName);
    }

    public void setFunctionDescription(String m_sFunctionDescription)
    {
        this.m_sFunctionDescription = m_sFunctionDescription;
        CommonFunctions.logInfo("Function description: " + this.m_sFunctionDescription);
    }

    public void setFunctionProductID(String m_sFunctionProductID)
    {
        this.m_sFunctionProductID = m_sFunctionProductID;
        CommonFunctions.logInfo("Function Product ID: " + this.m_sFunctionProductID);
    }

    public void setFunctionGroupID(String m_sFunctionGroupID)
    {
        this.m_sFunctionGroupID = m_sFunctionGroupID;
        CommonFunctions.logInfo("Function Group ID: " + this.m_sFunctionGroupID);
    }

    /**
     * Only the exact string "2" counts as default usage; "1", a blank or any other text gives
     * false.
     */
    public void setDefaultUsage(String m_sDefaultUsage)
    {
        this.m_sDefaultUsage = m_sDefaultUsage;
        if (m_sDefaultUsage.equals("2"))
            m_bDefaultUsage = true;
        else
            m_bDefaultUsage = false;
        CommonFunctions.logInfo("Default usage: " + m_bDefaultUsage);
    }

    /**
     * Only the exact string "1" sets the ALLOBJ indicator; any other text clears it.
     */
    public void setALLOBJIndicator(String m_sALLOBJIndicator)
    {
        this.m_sALLOBJIndicator = m_sALLOBJIndicator;
        if (m_sALLOBJIndicator.equals("1"))
            m_bALLOBJIndicator = true;
        else
            m_bALLOBJIndicator = false;
        CommonFunctions.logInfo("ALLOBJ Indicator: " + m_bALLOBJIndicator);
    }

    /**
     * Only the boolean form is kept, true for exactly "1"; unlike the other two flags, no raw
     * string is stored.
     */
    public void setUsageIndicator(String m_sUsageIndicator)
    {
        if (m_sUsageIndicator.equals("1"))
            m_bUsageIndicator = true;
        else
            m_bUsageIndicator = false;
        CommonFunctions.logInfo("Usage Information Indicator: " + m_bUsageIndicator);
    }

    public void setReplace(String m_replace)
    {
        this.m_replace = m_replace;
        CommonFunctions.logInfo("Replace: " + this.m_replace);
    }

    public String getReplace()
    {
        return m_replace;
    }

    public void setQualifiedMsgFunctionName(String m_QualifiedMsgFunctionName)
    {
        this.m_QualifiedMsgFunctionName = m_QualifiedMsgFunctionName;
        CommonFunctions.logInfo("Qualified Msg Function Name: " + this.m_QualifiedMsgFunctionName);
    }

    public String getQualifiedMsgFunctionName()
    {
        return m_QualifiedMsgFunctionName;
    }

    public void setQualifiedMsgFunctionDescription(String m_QualifiedMsgFunctionDescription)
    {
        this.m_QualifiedMsgFunctionDescription = m_QualifiedMsgFunctionDescription;
        CommonFunctions.logInfo("Qualified Msg Function Description: " + this.m_QualifiedMsgFunctionDescription);
    }

    public String getQualifiedMsgFunctionDescription()
    {
        return m_QualifiedMsgFunctionDescription;
    }

    /**
    Returns the copyright.
    **/
    private static String getCopyright()
    {
        return "(C)Copyright Example Corp. 1999, 2007";
    }
}
