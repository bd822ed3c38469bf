package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.as400.access.ServiceProgramCall;
import com.ibm.ui.framework.ValueDescriptor;

/**
 * Retrieves which profiles are allowed or denied a function and keeps them as two ValueDescriptor
 * lists for the UI.
 */
class QSYRTFUI {
  private ValueDescriptor[] m_vdDeniedList = {};
  private ValueDescriptor[]   m_vdAllowedList = {};
  private String  m_sFunctionID;
  private String  m_sFormatName  = "FNUI0100";
  private AS400   m_as400;
  
  public QSYRTFUI(AS400 as400, String FunctionID) {
    m_as400 = as400;
    m_sFunctionID = FunctionID;
  } // QSYRTFUI constructor

  public void RetrieveFunctionUsageInfo() {
    try {
      // Create a ServiceProgramCall object and setup its parameters
      ServiceProgramCall spc = new ServiceProgramCall(m_as400);

      // Setup the parameter list.
      ProgramParameter[] parms = new ProgramParameter[5];

      // Size of the receiver variable
      int nTotalGotBytes = 0x2F04;
      
      // First parameter is the receiver variable
      // Array of bytes that has 2F04h (12036) characters.
      parms[0] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, nTotalGotBytes);

      // Second parameter is the length of the receiver variable
      AS400Bin4 bin4 = new AS400Bin4();
      // The same number is both the receiver size and the value of the length parameter, so the
      // two cannot disagree.
      byte[] bReceiverLength = bin4.toBytes(nTotalGotBytes);
      parms[1] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE,
                                      bReceiverLength);

      // Third parameter is the format name (8 char)
      // Fixed input length of 8 char
      byte bFORMATNAME[] = (new AS400Text(8, m_as400)).toBytes(m_sFormatName);
      parms[2] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, bFORMATNAME);

      // Fourth parameter is the function ID.
      // Fixed input length of 30 char.
      byte bFunctionID[] = (new AS400Text(30,
                                          m_as400)).toBytes(m_sFunctionID);
      parms[3] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, bFunctionID);

      // Fifth parameter is the error code structure.
      // Array of 32 bytes.
      byte[] bErrCode = new byte[32];
      parms[4] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, bErrCode);

      // Set the program to call and the parameter list.
      QSYSObjectPathName path = new QSYSObjectPathName("QSYS", "QSYFNUSG", "SRVPGM");
      spc.setProgram(path.getPath());
      spc.setProcedureName("QsyRetrieveFunctionUsageInfo");
      spc.setParameterList(parms);

      // Run the service program.
      if (spc.run() != true) {
        // Could not run the service program. Get the messages returned by the AS/400.
        AS400Message[] msgList = spc.getMessageList();
        // Write the error to the audit trace.
        CommonFunctions.logError("The program did not run.  AS/400 messages: ");

        for (int i = 0; i < msgList.length; ++i) {
          // Do something with the error data
          CommonFunctions.logError(msgList[i].getText());

          // Load the message help.
          msgList[i].load();

          // Write the message help to the audit trace.
          CommonFunctions.logError(msgList[i].getHelp());
        } // for
      } else {
        // Store the return parameters
        byte out_pData[] = parms[0].getOutputData();
        // The lists are reset only after a successful call, so repeated calls never accumulate
        // entries. After a failed call the previous lists stay.
        m_vdDeniedList = new ValueDescriptor[0];
        m_vdAllowedList = new ValueDescriptor[0];
        
        // Offset of the current list entry relative to the first one.
        int nOffset = 0;

        // Now we are going to unload the header values in the same order
        // in which they were written.
        Integer iOffsetToFirstEntry = (Integer) bin4.toObject(out_pData,
                                                              nOffset + 8);
        // Header fields are 4-byte binary: the entry count at byte 12 and the entry size at byte
        // 16.
        Integer iNumberOfListEntries = (Integer) bin4.toObject(out_pData,
                                                               nOffset + 12);
        Integer iSizeOfListEntry = (Integer) bin4.toObject(out_pData,
                                                           nOffset +
                                                           16);

        // Entry i starts at 20 + i × entry size. Its profile name is 10 characters at entry + 0
        // and the usage byte is at entry + 10.
        for (int i = 0; i < iNumberOfListEntries.intValue(); i++) {
          // The fields of the Function LIST Entry 0100 structure
          String sProfileName = ((java.lang.String) new AS400Text(10,
                                                                  m_as400).toObject(out_pData,
                                                                                    nOffset + 20)).trim();
          String sAuthorization = ((java.lang.String) new AS400Text(1,
                                                                    m_as400).toObject(out_pData,
                                                                                      nOffset +30)).trim();
          String sReserved = ((java.lang.String) new AS400Text(1,
                                                               m_as400).toObject(out_pData,
                                                                                 nOffset +31)).trim();

          // "1" means the profile is denied.
          if (sAuthorization.equals("1")) {
            // Any usage value other than "1" or "2" puts the profile in neither list.
            this.setDeniedList(sProfileName);
            // "2" means the profile is allowed.
          } else if (sAuthorization.equals("2")) {
            this.setAllowedList(sProfileName);
          } // ifelse
          nOffset = nOffset + iSizeOfListEntry.intValue();
        } // for
      } // ifelse
    } // try
    catch (Exception e) {
      // Write the error to the audit trace.
      CommonFunctions.logError("Service Program call failed: " + e.getMessage());
    } // catch
  } // RetrieveFunctionUsageInfo method
  
  /**
   * Appends one profile. Every existing descriptor is rebuilt with the ID "DNDL_" + title +
   * position. Adding "A" then "B" gives "DNDL_A0" and "DNDL_B1"; the position keeps IDs distinct
   * even for a repeated name.
   */
  public void setDeniedList(String sValue) {
    CommonFunctions.logInfo("Profile Denied: " + sValue);
    ValueDescriptor[] vdDeniedListTemp = m_vdDeniedList;

    m_vdDeniedList = new ValueDescriptor[vdDeniedListTemp.length + 1];
    int j;
    
    for (j = 0; j < vdDeniedListTemp.length; j++) {
      m_vdDeniedList[j] = new ValueDescriptor("DNDL_" + vdDeniedListTemp[j].getTitle() + j,
                                              vdDeniedListTemp[j].getTitle(),
                                              "com/ibm/iseries/appadmin/images/IndUser.gif");
    } // for
    m_vdDeniedList[j] = new ValueDescriptor("DNDL_" + sValue + j,
                                            sValue,
                                            "com/ibm/iseries/appadmin/images/IndUser.gif");
  } // setDeniedList method

  /**
   * Returns the internal array itself, not a copy.
   */
  public ValueDescriptor[] getDeniedList() {
    return m_vdDeniedList;
  } // getDeniedList method

  /**
   * Same as setDeniedList, with the "ALWL_" prefix.
   */
  public void setAllowedList(String sValue) {
    CommonFunctions.logInfo("Profile Allowed: " + sValue);
    ValueDescriptor[] vdAllowedListTemp = m_vdAllowedList;

    m_vdAllowedList = new ValueDescriptor[vdAllowedListTemp.length + 1];
    int j;
    
    for (j = 0; j < vdAllowedListTemp.length; j++) {
      m_vdAllowedList[j] = new ValueDescriptor("ALWL_" + vdAllowedListTemp[j].getTitle() + j,
                                               vdAllowedListTemp[j].getTitle(),
                                               "com/ibm/iseries/appadmin/images/IndUser.gif");
    } // for
    m_vdAllowedList[j] = new ValueDescriptor("ALWL_" + sValue + j,
                                             sValue,
                                             "com/ibm/iseries/appadmin/images/IndUser.gif");
  } // setAllowedList method

  public ValueDescriptor[] getAllowedList() {
    return m_vdAllowedList;
  } // getAllowedList method
  
  private static String getCopyright() {
    return "(C)Copyright Sample Vendor 1999, 2007";
  } // getCopyright method
} // QSYRTFUI class
