/*
 * Calls the QsyRetrieveFunctionInformation procedure of service program QSYS/QSYFNUSG and turns
 * each returned entry into a data-save object, collecting them all in one vector. A constructor
 * fixes the connection, the selection mode and the category or wildcard text. LoadDatas then
 * builds the format name and the comparison data. It calls RetrieveFunctionInformation repeatedly,
 * passing back the continuation handle from the previous call, until a blank handle or a failure
 * sets m_bAllData. RetrieveFunctionInformation depends on LoadDatas having set m_sFormatName and
 * m_ComparisonData first, and getFunctionsIDv hands out the accumulated vector.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.as400.access.ServiceProgramCall;

import java.util.Vector;

/**
 The QSYRTVFI class retrieves information (such as Function ID, Function Name, Function Category, Function Type,
Description and Product ID) about the managed functions that are available for a given category or wildcard
selection, by calling the QsyRetrieveFunctionInformation API.
**/
class QSYRTVFI
{
    /**The field selection is based on client general applications only.**/
        public static final int ALL_CLIENTS = 0;
    /**The field selection is based on client OpNav applications only.**/
        public static final int CLIENT_OPNAV = 1;
    /**The field selection is based on client non-OpNav applications only.**/
        public static final int CLIENT_NONOPNAV = 2;
    /**The field selection is based on host general applications only.**/
        public static final int HOST = 3;
    /**The field selection is based on client and host general applications only.**/
        public static final int ALL_CENTRAL_CLIENTS = 4;
    /**The field selection is based on client OpNav and host applications only.**/
        public static final int CENTRAL_OPNAV = 5;
    /**The field selection is based on client non-OpnNav and host applications only.**/
        public static final int CENTRAL_NONOPNAV = 6;
    /**The field selection is based on client general and OpNav applications only.**/
        public static final int ALL_CENTRAL_LOCAL_CLIENTS = 7;

    /**Function by product ID**/
        public static final int PRODUCT_FUNCTION = 1;
    /**Function by group ID**/
        public static final int GROUP_FUNCTION   = 2;
    /**Function by admin**/
        public static final int ADMIN_FUNCTION   = 3;
    /**The comparison to perform depends on the value in the category.**/
        public static final int SELECTION_CATEGORY = 0;
    /**The processing depends on the value used with the appropriate category.**/
        public static final int SELECTION_WILDCARD = 1;
    
    /**
    Access to the AS/400
    **/
    private AS400 m_as400;
    /**
     * Handle returned by the last call, read as 20 characters at offset 8 of the receiver;
     * LoadDatas starts it empty and passes it back on each further call.
     */
    private String ContinuationHandle;
    /**
     * Set once no more calls are needed, either because the returned handle was blank or because a
     * call failed; nothing sets it back to false, so a second LoadDatas on the same instance makes
     * no further call.
     */
    private boolean m_bAllData = false;
    /**
     * Selection structure built by LoadDatas: five 4-byte big-endian integers followed by the
     * category or wildcard text in the host code page.
     */
    private byte[] m_ComparisonData;
    /**
     * Holds the category number as text when m_nSelFlag is SELECTION_CATEGORY, or the wildcard
     * pattern when it is SELECTION_WILDCARD.
     */
    private String m_sCategory;
    private int m_nSelFlag;
    private String m_sFormatName;
    /**
     * When true, entries become QSYRTUFIDataSave objects with fixed usage values instead of
     * QSYRTVFIDataSave objects.
     */
    private boolean m_bUsrData = false;
    /**
     * Accumulates entries from every call, in the order the receiver lists them.
     */
    private Vector m_vFunctions = new Vector();
	
    /**
     * Leaves m_bUsrData false, so entries are stored as QSYRTVFIDataSave objects; nothing is sent
     * to the system until LoadDatas runs.
     */
    public QSYRTVFI(AS400 m_as400, int m_nSelFlag, String m_sCategory)
    {
        this.m_as400 = m_as400;
        this.m_nSelFlag = m_nSelFlag;
        this.m_sCategory = m_sCategory;
    }

    /**
     * Same as the three-argument constructor, but lets the caller choose the entry type through
     * m_bUsrData.
     */
    public QSYRTVFI(AS400 m_as400, int m_nSelFlag, String m_sCategory, boolean m_bUsrData)
    {
        this.m_as400 = m_as400;
        this.m_nSelFlag = m_nSelFlag;
        this.m_sCategory = m_sCategory;
        this.m_bUsrData = m_bUsrData;
    }

    /**
     * Makes one call with the given handle and appends every entry in the returned receiver to
     * m_vFunctions; any failure, including a system message, sets m_bAllData and is rethrown as
     * RuntimeException.
     */
    public void RetrieveFunctionInformation(String sContinuationHandle)
    {
        try
        {
            ServiceProgramCall spc = new ServiceProgramCall(m_as400);

            ProgramParameter[] programParameter_ = new ProgramParameter[7];

            // AS400Text pads a shorter string with blanks, so the empty handle of the first call
            // is sent as 20 blanks.
            AS400Text ContinuationHandleText = new AS400Text(20, m_as400);
            byte byteContinuationHandle[] = ContinuationHandleText.toBytes(sContinuationHandle);
            programParameter_[0] = new ProgramParameter( ProgramParameter.PASS_BY_REFERENCE, byteContinuationHandle);

            // Output receiver of 95736 bytes; its output data is parsed after a successful call.
            programParameter_[1] = new ProgramParameter( ProgramParameter.PASS_BY_REFERENCE, 95736);

            AS400Bin4 LengthData = new AS400Bin4();
            // Receiver length passed by reference; it matches the buffer size given on the
            // preceding parameter.
            byte byteLengthData[] = LengthData.toBytes(new Integer(95736));
            programParameter_[2] = new ProgramParameter( ProgramParameter.PASS_BY_REFERENCE, byteLengthData);

            AS400Text FormatNameText = new AS400Text(8, m_as400);
            // Format name set by LoadDatas to FCNI0100, converted to eight characters of host
            // text.
            byte byteFormatName[] = FormatNameText.toBytes(m_sFormatName);
            programParameter_[3] = new ProgramParameter( ProgramParameter.PASS_BY_REFERENCE, byteFormatName);

            // Comparison data prepared once by LoadDatas and passed unchanged on every call of its
            // loop.
            programParameter_[4] = new ProgramParameter( ProgramParameter.PASS_BY_REFERENCE, m_ComparisonData);

            AS400Bin4 CommitBlockFlagConverter = new AS400Bin4();
            // A zero 4-byte integer and a 32-byte zero-filled buffer complete the seven parameters
            // the procedure is called with.
            byte byteCommitBlockFlag[] = CommitBlockFlagConverter.toBytes(new Integer(0));
            programParameter_[5] = new ProgramParameter( ProgramParameter.PASS_BY_REFERENCE, byteCommitBlockFlag);

            byte byteCommitBlock[] = new byte[32];
            programParameter_[6] = new ProgramParameter( ProgramParameter.PASS_BY_REFERENCE, byteCommitBlock);

            QSYSObjectPathName qsyPath = new QSYSObjectPathName("QSYS", "QSYFNUSG", "SRVPGM");
            spc.setProgram(qsyPath.getPath());
            spc.setProcedureName("QsyRetrieveFunctionInformation");
            spc.setParameterList(programParameter_);
            // On failure each message's text and help are logged, with load() called before
            // getHelp so the help text is fetched from the system; the first message's text
            // becomes the exception text.
            if (spc.run() != true)
            {
                AS400Message[] messageList = spc.getMessageList();
                CommonFunctions.logError("The program did not run.  AS/400 messages: ");
                for (int i = 0, ie = messageList.length; i < ie; ++i)
                {
                    CommonFunctions.logError(messageList[i].getText());
                    messageList[i].load();
                    CommonFunctions.logError(messageList[i].getHelp());
                }
                throw new Exception(messageList[0].getText());
            }
            else
            {
                // Receiver header as read here: the continuation handle at offset 8, the number of
                // entries at 32 and the length of each entry at 36.
                byte dst[] = programParameter_[1].getOutputData();
                AS400Text ReturnedHandleText = new AS400Text(20, m_as400);
                ContinuationHandle = (String)ReturnedHandleText.toObject(dst,  8);
                if (ContinuationHandle.trim().length() == 0)
                    m_bAllData = true;
                AS400Bin4 HeaderConverter = new AS400Bin4();
                int numInfoRtn = ((Integer)HeaderConverter.toObject(dst, 32)).intValue();
                int entryLn = ((Integer)HeaderConverter.toObject(dst, 36)).intValue();
                // Entry fields are read relative to nOffset, which advances by entryLn per entry;
                // with entryLn 2000, the third entry's ID starts at 4000 + 40 = 4040.
                int nOffset = 0;
                for (int i = 0; i < numInfoRtn; ++i)
                {
                    // Both branches read the same ID, category, type, name, description, product
                    // and group fields; this branch skips the message names and usage flags and
                    // sets constant usage values instead.
                    if (m_bUsrData)
                    {
                        QSYRTUFIDataSave QSYRTUFIDS = new QSYRTUFIDataSave();
                        AS400Text FunctionIDText = new AS400Text(30, m_as400);
                        // 30-character ID at entry offset 40, trimmed; it is reused below as the
                        // name fallback.
                        String sFunctionID = (String)FunctionIDText.toObject(dst, nOffset + 40);
                        sFunctionID = sFunctionID.trim();
                        QSYRTUFIDS.setFunctionID(sFunctionID);

                        AS400Text CategoryTypeText = new AS400Text(1, m_as400);
                        QSYRTUFIDS.setFunctionCategory(((String)CategoryTypeText.toObject(dst,  nOffset + 70)).trim());
                        QSYRTUFIDS.setFunctionType(((String)CategoryTypeText.toObject(dst,  nOffset + 71)).trim());

                        AS400Text NameDescriptionText = new AS400Text(330, m_as400);
                        // The name comes from the 330-character field at offset 99; if that is
                        // blank, the field at 436 is used, and if both are blank and m_sCategory
                        // is exactly "3" (the HOST category number, or a wildcard of that text),
                        // the function ID is used.
                        String sFunctionName = (String)NameDescriptionText.toObject(dst,  nOffset + 99);
                        sFunctionName = sFunctionName.trim();
                        if (sFunctionName.length() == 0)
                        {
                            sFunctionName = ((String)NameDescriptionText.toObject(dst,  nOffset + 436)).trim();
                            if (sFunctionName.length() == 0 && m_sCategory.equals("3"))
                                sFunctionName = sFunctionID;
                        }
                        QSYRTUFIDS.setFunctionName(sFunctionName);

                        // The description follows the same blank fallback, from offset 799 to
                        // offset 1136, but has no ID fallback.
                        String sFunctionDescription = (String)NameDescriptionText.toObject(dst,  nOffset + 799);
                        sFunctionDescription = sFunctionDescription.trim();
                        if (sFunctionDescription.length() == 0)
                            sFunctionDescription = ((String)NameDescriptionText.toObject(dst,  nOffset + 1136)).trim();
                        QSYRTUFIDS.setFunctionDescription(sFunctionDescription);

                        AS400Text ProductGroupText = new AS400Text(30, m_as400);
                        // Product and group IDs are consecutive 30-character fields at entry
                        // offsets 1472 and 1502.
                        QSYRTUFIDS.setFunctionProductID(((String)ProductGroupText.toObject(dst, nOffset + 1472)).trim());
                        QSYRTUFIDS.setFunctionGroupID(((String)ProductGroupText.toObject(dst, nOffset + 1502)).trim());
                        // These entries take no usage data from the receiver, so every usage
                        // setting gets the same constant value.
                        QSYRTUFIDS.setUsageIndicator("1");
                        QSYRTUFIDS.setUsageSource("1");
                        QSYRTUFIDS.setUsageIndicatorIgnoring(false);
                        QSYRTUFIDS.setUsageIndicatorIgnoringSpecUsage(false);
                        QSYRTUFIDS.setUsageSourceIgnoring("0");
                        QSYRTUFIDS.setUsageSourceIgnoringSpecUsage("0");
                        m_vFunctions.addElement(QSYRTUFIDS);
                    }
                    else
                    {
                        QSYRTVFIDataSave QSYRTVFIDS = new QSYRTVFIDataSave();
                        AS400Text FunctionIDText = new AS400Text(30, m_as400);
                        String sFunctionID = (String)FunctionIDText.toObject(dst, nOffset + 40);
                        sFunctionID = sFunctionID.trim();
                        QSYRTVFIDS.setFunctionID(sFunctionID);

                        AS400Text CategoryTypeText = new AS400Text(1, m_as400);
                        // Single characters at offsets 70 and 71; QSYRTVFIDataSave parses both
                        // with Integer.parseInt, so a blank or non-digit character raises
                        // NumberFormatException, which the catch below turns into
                        // RuntimeException.
                        QSYRTVFIDS.setFunctionCategory(((String)CategoryTypeText.toObject(dst,  nOffset + 70)).trim());
                        QSYRTVFIDS.setFunctionType(((String)CategoryTypeText.toObject(dst,  nOffset + 71)).trim());

                        AS400Text MsgFunctionNameText = new AS400Text(27, m_as400);
                        // 27-character qualified message names at offsets 72 and 772 are read only
                        // in this branch.
                        QSYRTVFIDS.setQualifiedMsgFunctionName(((String)MsgFunctionNameText.toObject(dst, nOffset + 72)).trim());

                        AS400Text FunctionNameText = new AS400Text(330, m_as400);
                        String sFunctionName = (String)FunctionNameText.toObject(dst,  nOffset + 99);
                        sFunctionName = sFunctionName.trim();
                        if (sFunctionName.length() == 0)
                        {
                            sFunctionName = ((String)FunctionNameText.toObject(dst,  nOffset + 436)).trim();
                            if (sFunctionName.length() == 0 && m_sCategory.equals("3"))
                                sFunctionName = sFunctionID;
                        }
                        QSYRTVFIDS.setFunctionName(sFunctionName);

                        AS400Text MsgFunctionDescriptionText = new AS400Text(27, m_as400);
                        QSYRTVFIDS.setQualifiedMsgFunctionDescription(((((String)MsgFunctionDescriptionText.toObject(dst,  nOffset + 772)).trim())));

                        AS400Text FunctionDescriptionText = new AS400Text(330, m_as400);
                        String sFunctionDescription = (String)FunctionDescriptionText.toObject(dst,  nOffset + 799);
                        sFunctionDescription = sFunctionDescription.trim();
                        if (sFunctionDescription.length() == 0)
                            sFunctionDescription = ((String)FunctionDescriptionText.toObject(dst,  nOffset + 1136)).trim();
                        QSYRTVFIDS.setFunctionDescription(sFunctionDescription);

                        AS400Text ProductGroupText = new AS400Text(30, m_as400);
                        QSYRTVFIDS.setFunctionProductID(((String)ProductGroupText.toObject(dst, nOffset + 1472)).trim());
                        QSYRTVFIDS.setFunctionGroupID(((String)ProductGroupText.toObject(dst, nOffset + 1502)).trim());
                        AS400Text UsageFlagsText = new AS400Text(1, m_as400);
                        // Three one-character flags at 1532, 1533 and 1534; QSYRTVFIDataSave
                        // treats "2" as default usage and "1" as set for the ALLOBJ and usage
                        // indicators.
                        QSYRTVFIDS.setDefaultUsage(((String)UsageFlagsText.toObject(dst,  nOffset + 1532)).trim());
                        QSYRTVFIDS.setALLOBJIndicator(((String)UsageFlagsText.toObject(dst,  nOffset + 1533)).trim());
                        QSYRTVFIDS.setUsageIndicator(((String)UsageFlagsText.toObject(dst,  nOffset + 1534)).trim());

                        m_vFunctions.addElement(QSYRTVFIDS);
                    }

                        nOffset += entryLn;
                }
            }
        }
        catch (Exception e)
        {
            // No more data comes; the caller learns of the failure.
            m_bAllData = true;
            // The rethrow also escapes LoadDatas, so entries added before the failure stay in
            // m_vFunctions while the caller gets an exception instead of a normal return.
            CommonFunctions.logError("Service Program call failed: " + e.getMessage());
            throw new RuntimeException(e.getMessage(), e);
        }
    }
        
    /**
     * Builds the comparison data from the selection mode and category, then retrieves block after
     * block until m_bAllData is set; in category mode, Integer.parseInt throws
     * NumberFormatException for non-numeric m_sCategory.
     */
    public void LoadDatas()
    {
        m_sFormatName = "FCNI0100";
        ContinuationHandle = "";
        int nOffset = 17;
        int nCategoryOffset = 1;
        int nWildcardOffset = 1;
        int nSelFlag = 0;
        int nCategoryWildcardLn = 0;
        String sCategoryWildcard = "";

        // In category mode the category constant is mapped to a one-character code: for example,
        // m_sCategory "4" (ALL_CENTRAL_CLIENTS) is sent as "8", while a number with no matching
        // case leaves an empty string that AS400Text pads to one blank.
        if (m_nSelFlag == SELECTION_CATEGORY)
        {
            nSelFlag = 1;
            nCategoryWildcardLn = 1;
            switch (Integer.parseInt(m_sCategory))
            {
            case ALL_CLIENTS:
                sCategoryWildcard = "9";
                break;
            case CLIENT_OPNAV:
                sCategoryWildcard = "1";
                break;
            case CLIENT_NONOPNAV:
                sCategoryWildcard = "2";
                break;
            case HOST:
                sCategoryWildcard = "3";
                break;
            case ALL_CENTRAL_CLIENTS:
                sCategoryWildcard = "8";
                break;
            case CENTRAL_OPNAV:
                sCategoryWildcard = "4";
                break;
            case CENTRAL_NONOPNAV:
                sCategoryWildcard = "5";
                break;
            case ALL_CENTRAL_LOCAL_CLIENTS:
                sCategoryWildcard = "7";
            }
        }
        else
        {
            if (m_nSelFlag == SELECTION_WILDCARD)
            {
                // Wildcard mode sends the caller's text as a 30-character field; a mode that
                // matches neither constant keeps nSelFlag and the length at 0.
                nSelFlag = 5;
                nCategoryWildcardLn = 30;
                sCategoryWildcard = m_sCategory;
            }
        }

        AS400Text categoryData = new AS400Text(nCategoryWildcardLn, m_as400);
        byte[] byteCategoryData = categoryData.toBytes(sCategoryWildcard);

        // Each value fills only the low byte of a big-endian 4-byte integer, so each must stay
        // within 0 to 255; every value set above does, the largest being 30.
        byte[] byteRtnInfo = new byte[] {
            0,
            0,
            0,
            (byte) nCategoryOffset,
            0,
            0,
            0,
            (byte) nOffset,
            0,
            0,
            0,
            (byte) nWildcardOffset,
            0,
            0,
            0,
            (byte) nSelFlag,
            0,
            0,
            0,
            (byte) nCategoryWildcardLn };

        // For a category this is 20 + 1 = 21 bytes; for a wildcard it is 20 + 30 = 50 bytes.
        m_ComparisonData = new byte[byteRtnInfo.length + byteCategoryData.length];

        int iDestPos = 0;
        for (int i = 0; i < byteRtnInfo.length; ++i)
            m_ComparisonData[iDestPos++] = byteRtnInfo[i];
        for (int i = 0; i < byteCategoryData.length; ++i)
            m_ComparisonData[iDestPos++] = byteCategoryData[i];
        // Each call replaces ContinuationHandle with the returned one, and the loop ends when the
        // handle comes back blank or a call throws.
        while (!m_bAllData)
            RetrieveFunctionInformation(ContinuationHandle);
    }
    
    /**
     * Returns the vector itself rather than a copy, so it reflects any later retrieval on this
     * instance.
     */
    public Vector getFunctionsIDv()
    {
        return m_vFunctions;
    }
    /**
    Returns the copyright.
    **/
    private static String getCopyright()
    {
        return "(C)Copyright Example Corp. 1999, 2007";
    }

}
