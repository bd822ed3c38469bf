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
 * Registers, replaces or modifies functions through QsyRegisterFunction. CallingRegisterFunction
 * and CallingModifyFunction build the function controls and then call RegisterFunction themselves.
 */
public class QSYRGFN {

  private AS400 m_as400;

  private String  m_FunctionID;
  private byte[]  m_FunctionControls;

  /**
   * These match the sFunctionType values "1" and "2"; any other value is treated as ADMIN_TYPE.
   */
  private final static int PRODUCT_TYPE = 1;
  private final static int GROUP_TYPE   = 2;
  private final static int ADMIN_TYPE   = 3;
  
  /**
  	Builds a QSYRGFN object.
    @param as400 An AS400 Object
  */
  public QSYRGFN(AS400 as400) {
    m_as400 = as400;
  } // QSYRGFN constructor

  /**
   * Registers every saved entry in vector order, one service call each. A failed entry is only
   * logged and the rest still run. Elements must be QSYRTVFIDataSave.
   */
  public QSYRGFN(AS400 as400, Vector vDataSaveVector) {
    m_as400 = as400;
    Object oBuf = null;

    for (int i = 0; i < vDataSaveVector.size(); i++) {
      oBuf = vDataSaveVector.get(i);

      QSYRTVFIDataSave dataSave = (QSYRTVFIDataSave) oBuf;
      
      CallingRegisterFunction(dataSave.getFunctionID(),
                              dataSave.getsFunctionType(),
                              dataSave.getReplace(),
                              dataSave.getsFunctionCategory(),
                              dataSave.getQualifiedMsgFunctionName(),
                              dataSave.getFunctionName(),
                              dataSave.getQualifiedMsgFunctionDescription(),
                              dataSave.getFunctionDescription(),
                              dataSave.getFunctionProductID(),
                              dataSave.getFunctionGroupID(),
                              dataSave.getDefaultUsage(),
                              dataSave.getALLOBJIndicator());      
    } // for
    
  } // QSYRGFN constructor

  /**
  	Registers function to the AS/400.
  */
  public void RegisterFunction() {
    // m_FunctionID and m_FunctionControls must already be set by one of the Calling methods; this
    // method only sends them. Failures are logged, never thrown.
    try {
      // Create a ServiceProgramCall object and setup its parameters
      ServiceProgramCall spc = new ServiceProgramCall(m_as400);

      // Setup the parameter list.
      ProgramParameter[] parms = new ProgramParameter[3];

      // First parameter is the function ID (30 char)
      // Fixed input length of 30 char
      byte bFunctionID[] = (new AS400Text(30, m_as400)).toBytes(m_FunctionID);
      parms[0] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, bFunctionID);

      // Second parameter are the function controls
      parms[1] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE,
                                      m_FunctionControls);

      // Third parameter is the error code structure.
      // Array of 32 bytes.
      byte[] bErrCode = new byte[32];
      parms[2] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, bErrCode);

      // Set the program to call and the parameter list.
      QSYSObjectPathName path = new QSYSObjectPathName("QSYS", "QSYRGFN1", "SRVPGM");
      spc.setProgram(path.getPath());
      spc.setProcedureName("QsyRegisterFunction");
      spc.setParameterList(parms);

      // Run the service program.
      if (spc.run() != true) {
        // Could not run the service program. Get the messages returned by the AS/400.
        AS400Message[] msgList = spc.getMessageList();
        // Write the error to the audit trace.
        CommonFunctions.logError("The program did not run.  AS/400 messages: ");

        for (int i = 0; i < msgList.length; ++i) {
          // Write the error to the audit trace
          CommonFunctions.logError(msgList[i].getText());

          // Load the message help.
          msgList[i].load();

          // Write the message help to the audit trace.
          CommonFunctions.logError(msgList[i].getHelp());
        } // for
      } else {
        // Write the success to the audit trace.
        CommonFunctions.logInfo("The program ran successfully.");
      } // ifelse
    } // try
    catch (Exception e) {
      // Write the error to the audit trace.
      CommonFunctions.logError("Service Program call failed: " + e.getMessage());
    } // catch
  } // RegisterFunction method
  
  /**
  	Prepares QsyRegisterFunction to build the function controls parameter that is used on the Register API. 
  */
  public void CallingRegisterFunction(String My_FunctionID,
                                      String sFunctionType,
                                      String sReplace,
                                      String sFunctionCategory,
                                      String sMessageFileName,
                                      String sFunctionName,
                                      String sMessageFileDescription,
                                      String sFunctionDescription,
                                      String sFunctionProductID,
                                      String sFunctionGroupID,
                                      String sDefaultUsage,
                                      String sALLOBJ) {
    // Set registration name & type
    m_FunctionID = My_FunctionID;
    // The 11 keys are those of an administrable function: identifiers 1, 2, 3, 4, 5, 6, 8, 9, 11,
    // 12 and 13, in the order of the cases below. A product drops 3, 4, 11 and 12 (7 keys); a
    // group drops 11 and 12 (9 keys). sFunctionType, sReplace and every text value used must be
    // non-null, since equals and length are called on them.
    int nFnType = 0;
    int nNumberOfKeys = 11;
                                        
    // Load the parameter list.
    // The first parameter for the Registration is the number of keys.
    // Then each key has a header, then an identifier, then value length and
    // then the value itself. The number of keys depends on the function type.
    if (sFunctionType.equals("1")) {
      nFnType = PRODUCT_TYPE;
      
      nNumberOfKeys -= 4;
    } else if (sFunctionType.equals("2")) {
      nFnType = GROUP_TYPE;
      
      nNumberOfKeys -= 2;
    } else {
      nFnType = ADMIN_TYPE;
    }
    
    // On replace, category and type (identifiers 1 and 2) are left out, and for an administrable
    // function default usage and ALLOBJ (11 and 12) as well. nReplaceParms keeps how many were
    // dropped so the loop still visits every case index: an administrable replace writes 7 keys
    // over 11 iterations, a product replace 5 keys over 7.
    int nReplaceParms = 0;
    if (sReplace.equals("1")) {
      nReplaceParms = 2;
      nNumberOfKeys -= nReplaceParms;
      
      if (nFnType == ADMIN_TYPE) {
        nNumberOfKeys -= 2;
        nReplaceParms += 2;
      }
    }
    
    // The count must equal the records actually appended, so it is taken only after the replace
    // deductions.
    byte[] bNumberOfKeys = (new AS400Bin4()).toBytes(nNumberOfKeys);

    int nKeyHeader = 0;
    int nKeyIdentifier = 0;
    int nKeyValueLength = 0;
    String sKeyValue = "";

    // A case that leaves its key out only raises nSkippedKeys. Comparing with nSkippedBefore is
    // the only way the loop can tell, because the key variables still hold the previous key's
    // values.
    int nSkippedKeys = 0;
    byte bWorkingFCs[] = new byte[0];

    for(int i = 0; i < nNumberOfKeys+nReplaceParms; i++) {
      int nSkippedBefore = nSkippedKeys;
      switch(nFnType) {
        // Product cases 0 to 6 carry identifiers 1, 2, 5, 6, 8, 9 and 13.
        case PRODUCT_TYPE:
          switch(i) {
            case 0:
              // Function category
              if (!sReplace.equals("1")) {
                nKeyHeader = 13;
                // EFUNCTION_CATEGORY
                nKeyIdentifier = 1;
                nKeyValueLength = 1;
                sKeyValue = sFunctionCategory;
              } // ifelse
              else {
                nSkippedKeys++;
              } // ifelse
              break;
            case 1:
              // Function type
              if (!sReplace.equals("1")) {
                nKeyHeader = 13;
                // EFUNCTION_TYPE
                nKeyIdentifier = 2;
                nKeyValueLength = 1;
                // product type
                sKeyValue = sFunctionType;
              } // ifelse
              else {
                nSkippedKeys++;
              } // ifelse
              break;
            case 2:
              // Message file name
              nKeyHeader = 39;
              // EMESSAGE_FILE_NAME
              nKeyIdentifier = 5;
              nKeyValueLength = 27;
              sKeyValue = sMessageFileName;
              int nValueLength = sKeyValue.length();

              // Pads with blanks to the full field length, here 27. Every text field below is
              // padded the same way; a longer value is not shortened here.
              while (nValueLength < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength++;
              } // while

              break;
            case 3:
              // Function name
              nKeyHeader = 144;
              // EFUNCTION_NAME
              nKeyIdentifier = 6;
              nKeyValueLength = 132;
              sKeyValue = sFunctionName;
              int nValueLength1 = sKeyValue.length();
              while (nValueLength1 < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength1++;
              } // while
              break;
            case 4:
              // Message file name
              nKeyHeader = 39;
              // MESSAGE_FILE_NAME
              nKeyIdentifier = 8;
              nKeyValueLength = 27;
              sKeyValue = sMessageFileDescription;
              int nValueLength2 = sKeyValue.length();

              while (nValueLength2 < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength2++;
              } // while
              break;
            case 5:
              // Function description
              nKeyHeader = 144;
              // EFUNCTION_DESCRIPTION
              nKeyIdentifier = 9;
              nKeyValueLength = 132;
              sKeyValue = sFunctionDescription;
              int nValueLength3 = sKeyValue.length();

              while (nValueLength3 < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength3++;
              } // while
              break;
            // The replaceable key is sent in every mode and carries sReplace as given.
            case 6:
              // REPLACEABLE function
              nKeyHeader = 13;
              // EREPLACEABLE_FUNCTION
              nKeyIdentifier = 13;
              // boolean
              nKeyValueLength = 1;
              // boolean
              sKeyValue = sReplace;
              break;
          } // switch
          break;
        // Group cases 0 to 8 carry identifiers 1, 2, 3, 4, 5, 6, 8, 9 and 13.
        case GROUP_TYPE:
          switch(i) {
            case 0:
              // Function category
              if (!sReplace.equals("1")) {
                nKeyHeader = 13;
                // EFUNCTION_CATEGORY
                nKeyIdentifier = 1;
                nKeyValueLength = 1;
                sKeyValue = sFunctionCategory;
              } // ifelse
              else {
                nSkippedKeys++;
              } // ifelse
              break;
            case 1:
              // Function type
              if (!sReplace.equals("1")) {
                nKeyHeader = 13;
                // EFUNCTION_TYPE
                nKeyIdentifier = 2;
                nKeyValueLength = 1;
                // product type
                sKeyValue = sFunctionType;
              } // ifelse
              else {
                nSkippedKeys++;
              } // ifelse
              break;
            case 2:
              // Product ID
              nKeyHeader = 42;
              // EPRODUCT_IDENTIFIER
              nKeyIdentifier = 3;
              nKeyValueLength = 30;
              sKeyValue = sFunctionProductID;
              int nValueLength5 = sKeyValue.length();
              while (nValueLength5 < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength5++;
              } // while
              break;
            case 3:
              // Group ID
              nKeyHeader = 42;
              // EGROUP_IDENTIFIER
              nKeyIdentifier = 4;
              nKeyValueLength = 30;
              sKeyValue = sFunctionGroupID;
              int nValueLength6 = sKeyValue.length();
              while (nValueLength6 < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength6++;
              } // while
              break;
            case 4:
              // Message file name
              nKeyHeader = 39;
              // EMESSAGE_FILE_NAME
              nKeyIdentifier = 5;
              nKeyValueLength = 27;
              sKeyValue = sMessageFileName;
              int nValueLength7 = sKeyValue.length();
              while (nValueLength7 < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength7++;
              } // while
              break;
            case 5:
              //Function name
              nKeyHeader = 144;
              // EFUNCTION_NAME
              nKeyIdentifier = 6;
              nKeyValueLength = 132;
              sKeyValue = sFunctionName;
              int nValueLength8 = sKeyValue.length();
              while (nValueLength8 < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength8++;
              } // while
              break;
            case 6:
              // Message file name
              nKeyHeader = 39;
              // MESSAGE_FILE_NAME
              nKeyIdentifier = 8;
              nKeyValueLength = 27;
              sKeyValue = sMessageFileDescription;
              int nValueLength9 = sKeyValue.length();
              while (nValueLength9 < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength9++;
              } // while
              break;
            case 7:
              // Function description
              nKeyHeader = 144;
              // EFUNCTION_DESCRIPTION
              nKeyIdentifier = 9;
              nKeyValueLength = 132;
              sKeyValue = sFunctionDescription;
              int nValueLength10 = sKeyValue.length();
              while (nValueLength10 < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength10++;
              } // while
              break;
            case 8:
              // REPLACEABLE function
              nKeyHeader = 13;
              // EREPLACEABLE_FUNCTION
              nKeyIdentifier = 13;
              // boolean
              nKeyValueLength = 1;
              // boolean
              sKeyValue = sReplace;
              break;
          } // switch
          break;
        // Administrable cases 0 to 10 cover all 11 identifiers; cases 8 and 9 are the extra keys
        // dropped on replace.
        case ADMIN_TYPE:
          switch(i) {
            case 0:
              // Function category
              if (!sReplace.equals("1")) {
                nKeyHeader = 13;
                // EFUNCTION_CATEGORY
                nKeyIdentifier = 1;
                nKeyValueLength = 1;
                sKeyValue = sFunctionCategory;
              } // ifelse
              else {
                nSkippedKeys++;
              } // ifelse
              break;
            case 1:
              // Function type
              if (!sReplace.equals("1")) {
                nKeyHeader = 13;
                // EFUNCTION_TYPE
                nKeyIdentifier = 2;
                nKeyValueLength = 1;
                // product type
                sKeyValue = sFunctionType;
              } // ifelse
              else {
                nSkippedKeys++;
              } // ifelse
              break;
            case 2:
              // Product ID
              nKeyHeader = 42;
              // EPRODUCT_IDENTIFIER
              nKeyIdentifier = 3;
              nKeyValueLength = 30;
              sKeyValue = sFunctionProductID;
              int nValueLength12 = sKeyValue.length();
              while (nValueLength12 < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength12++;
              } // while
              break;
            case 3:
              // Group ID
              nKeyHeader = 42;
              // EGROUP_IDENTIFIER
              nKeyIdentifier = 4;
              nKeyValueLength = 30;
              sKeyValue = sFunctionGroupID;
              int nValueLength13 = sKeyValue.length();
              while (nValueLength13 < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength13++;
              } // while
              break;
            case 4:
              // Message file name
              nKeyHeader = 39;
              // EMESSAGE_FILE_NAME
              nKeyIdentifier = 5;
              nKeyValueLength = 27;
              sKeyValue = sMessageFileName;
              int nValueLength14 = sKeyValue.length();
              while (nValueLength14 < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength14++;
              } // while
              break;
            case 5:
              //Function name
              nKeyHeader = 144;
              // EFUNCTION_NAME
              nKeyIdentifier = 6;
              nKeyValueLength = 132;
              sKeyValue = sFunctionName;
              int nValueLength15 = sKeyValue.length();
              while (nValueLength15 < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength15++;
              } // while
              break;
            case 6:
              // Message file name
              nKeyHeader = 39;
              // MESSAGE_FILE_NAME
              nKeyIdentifier = 8;
              nKeyValueLength = 27;
              sKeyValue = sMessageFileDescription;
              int nValueLength16 = sKeyValue.length();
              while (nValueLength16 < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength16++;
              } // while
              break;
            case 7:
              // Function description
              nKeyHeader = 144;
              // EFUNCTION_DESCRIPTION
              nKeyIdentifier = 9;
              nKeyValueLength = 132;
              sKeyValue = sFunctionDescription;
              int nValueLength17 = sKeyValue.length();
              while (nValueLength17 < nKeyValueLength) {
                sKeyValue = sKeyValue + " ";
                nValueLength17++;
              } // while
              break;
            case 8:
              // DEFAULT Public usage
              if (!sReplace.equals("1")) {
                nKeyHeader = 13;
                // EDEFAULT_USAGE
                nKeyIdentifier = 11;
                // boolean
                nKeyValueLength = 1;
                sKeyValue = sDefaultUsage;
              } // ifelse
              else {
                nSkippedKeys++;
              } // ifelse
              break;
            case 9:
              // QALLOBJ
              if (!sReplace.equals("1")) {
                // Boolean
                nKeyHeader = 13;
                // Boolean
                nKeyValueLength = 1;
                // ALL object usage indicator
                nKeyIdentifier = 12;
                sKeyValue = sALLOBJ;
              } // ifelse
              else {
                nSkippedKeys++;
              } // ifelse
              break;
            case 10:
              // REPLACEABLE function
              nKeyHeader = 13;
              // EREPLACEABLE_FUNCTION
              nKeyIdentifier = 13;
              // boolean
              nKeyValueLength = 1;
              // boolean
              sKeyValue = sReplace;
              break;
          } // switch
      } // switch
      
      // A key that the replace leaves out is not in the function controls.
      if (nSkippedKeys != nSkippedBefore)
        continue;

      // The skip test above must come first, or the previous key would be written a second time.
      // Each record is header, identifier and value length as 4-byte binary, then the value as
      // system text of exactly that length. The header is the whole record length: 13 = 4 + 4 + 4
      // + 1, 39 = 12 + 27, 42 = 12 + 30, 144 = 12 + 132.
      byte[] bKeyHeader = (new AS400Bin4()).toBytes(nKeyHeader);
      byte[] bKeyIdentifier = (new AS400Bin4()).toBytes(nKeyIdentifier);
      byte[] bKeyValueLength = (new AS400Bin4()).toBytes(nKeyValueLength);
      byte[] bKeyValue = (new AS400Text(nKeyValueLength, m_as400)).toBytes(sKeyValue);
      
      // The buffer is reallocated and copied for each key. A full administrable registration ends
      // at 2 × 13 + 2 × 42 + 2 × 39 + 2 × 144 + 3 × 13 = 515 bytes.
      byte bTmpArray[] = bWorkingFCs;
      bWorkingFCs = new byte[bWorkingFCs.length+bKeyHeader.length+bKeyIdentifier.length+bKeyValueLength.length+bKeyValue.length];
              
      int j = 0;
      for (int k = 0; k < bTmpArray.length; k++) {
        bWorkingFCs[j] = bTmpArray[k];
        j++;
      } // for
      
      for (int l = 0; l < bKeyHeader.length; l++) {
        bWorkingFCs[j] = bKeyHeader[l];
        j++;
      } // for

      for (int m = 0; m < bKeyIdentifier.length; m++) {
        bWorkingFCs[j] = bKeyIdentifier[m];
        j++;
      } // for

      for (int n = 0; n < bKeyValueLength.length; n++) {
        bWorkingFCs[j] = bKeyValueLength[n];
        j++;
      } // for

      for (int o = 0; o < bKeyValue.length; o++) {
        bWorkingFCs[j] = bKeyValue[o];
        j++;
      } // for
                  
    } // for

    // The 4-byte key count comes first, then the records in case order. A full administrable
    // registration gives 4 + 515 = 519 bytes, and a full product registration 4 + 405 = 409.
    m_FunctionControls = new byte[bNumberOfKeys.length + bWorkingFCs.length];

    int l = 0;
    for (int h = 0; h < bNumberOfKeys.length; h++) {
      m_FunctionControls[l] = bNumberOfKeys[h];
      l++;
    } // for

    for (int i = 0; i < bWorkingFCs.length; i++) {
      m_FunctionControls[l] = bWorkingFCs[i];
      l++;
    } // for

    // Do the call
    RegisterFunction();
    
  } // CallingRegisterFunction method
  
  /**
  	Prepares QsyRegisterFunction to build the function controls parameter that is used on the Modify API.
  */
  public void CallingModifyFunction(String My_FunctionID,
                                    String sDefaultUsage,
                                    String sALLOBJ) {
    // Set registration name & type
    m_FunctionID = My_FunctionID;

    // There is one key each for default usage (11) and ALLOBJ (12), plus the replaceable key (13).
    // An empty string drops its key. A count below 2 means both are empty, and nothing is sent.
    // Both strings must be non-null, since length is called on them.
    int nNumberOfKeys = 3;
    
    if (sDefaultUsage.length() == 0) {
      nNumberOfKeys--;
    } // if
    
    if (sALLOBJ.length() == 0) {
      nNumberOfKeys--;
    } // if
    
    if (nNumberOfKeys < 2) 
      return;
    
    byte[] bNumberOfKeys = (new AS400Bin4()).toBytes(nNumberOfKeys);

    // Load the parameter list.
    // The first parameter for the Registration is the number of keys.
    // Then each key has a header, then an identifier, then value length and
    // then the value itself. The replaceable key is always the last one.
    int nKeyHeader = 0;
    int nKeyIdentifier = 0;
    int nKeyValueLength = 0;
    String sKeyValue = "";

    byte bWorkingFCs[] = new byte[0];

    // Keys keep the order 11, 12, 13 with absent ones left out. Only default usage gives 11, 13;
    // only ALLOBJ gives 12, 13.
    for(int i = 0; i < nNumberOfKeys; i++) {
      switch(i) {
        case 0:
          // Key 11 if the first value is given, otherwise key 12
          if (sDefaultUsage.length() != 0) {
            nKeyHeader = 13;
            // EDEFAULT_USAGE
            nKeyIdentifier = 11;
            nKeyValueLength = 1;
            sKeyValue = sDefaultUsage;
          } // if
          else {
            nKeyHeader = 13;
            // ALL object usage indicator
            nKeyIdentifier = 12;
            nKeyValueLength = 1;
            sKeyValue = sALLOBJ;
          } // ifelse
          break;
        case 1:
          // Both values given
          if (sDefaultUsage.length() != 0) {
            if (sALLOBJ.length() != 0) {
              nKeyHeader = 13;
              // ALL object usage indicator
              nKeyIdentifier = 12;
              nKeyValueLength = 1;
              sKeyValue = sALLOBJ;
              break;
            } // if
            else {
              // Only the first value given
              nKeyHeader = 13;
              // EREPLACEABLE_FUNCTION
              nKeyIdentifier = 13;
              nKeyValueLength = 1;
              // The modify path always sends the replaceable key with the value "1".
              sKeyValue = "1";
              break;
            } // ifelse
          } // if
          else {
            // Only the second value given
            nKeyHeader = 13;
            // EREPLACEABLE_FUNCTION
            nKeyIdentifier = 13;
            nKeyValueLength = 1;
            sKeyValue = "1";
          } // ifelse
          break;
          
        case 2:
          nKeyHeader = 13;
          // EREPLACEABLE_FUNCTION
          nKeyIdentifier = 13;
          nKeyValueLength = 1;
          sKeyValue = "1";
          break;
      } // switch
      
      byte[] bKeyHeader = (new AS400Bin4()).toBytes(nKeyHeader);
      byte[] bKeyIdentifier = (new AS400Bin4()).toBytes(nKeyIdentifier);
      byte[] bKeyValueLength = (new AS400Bin4()).toBytes(nKeyValueLength);
      byte[] bKeyValue = (new AS400Text(nKeyValueLength, m_as400)).toBytes(sKeyValue);
      
      byte bTmpArray[] = bWorkingFCs;
      bWorkingFCs =
        new byte[bWorkingFCs.length+bKeyHeader.length+bKeyIdentifier.length+bKeyValueLength.length+bKeyValue.length];
              
      int j = 0;
      for (int k = 0; k < bTmpArray.length; k++) {
        bWorkingFCs[j] = bTmpArray[k];
                  
        j++;
      } // for

      for (int l = 0; l < bKeyHeader.length; l++) {
        bWorkingFCs[j] = bKeyHeader[l];
                  
        j++;
      } // for

      for (int m = 0; m < bKeyIdentifier.length; m++) {
        bWorkingFCs[j] = bKeyIdentifier[m];
                  
        j++;
      } // for

      for (int n = 0; n < bKeyValueLength.length; n++) {
        bWorkingFCs[j] = bKeyValueLength[n];
                  
        j++;
      } // for

      for (int o = 0; o < bKeyValue.length; o++) {
        bWorkingFCs[j] = bKeyValue[o];
                  
        j++;
      } // for
    } // for
    
    // Same layout as in CallingRegisterFunction; with all three keys it is 4 + 3 × 13 = 43 bytes.
    m_FunctionControls = new byte[bNumberOfKeys.length + bWorkingFCs.length];

    int l = 0;
    for (int h = 0; h < bNumberOfKeys.length; h++) {
      m_FunctionControls[l] = bNumberOfKeys[h];
      
      l++;
    } // for
    
    for (int i = 0; i < bWorkingFCs.length; i++) {
      m_FunctionControls[l] = bWorkingFCs[i];
        
      l++;
    } // for

    // Do the call
    RegisterFunction();
  } // CallingModifyFunction method
  
  private static String getCopyright() {
  	return "(C)Copyright Sample Vendor 1999, 2007";
  } // getCopyright method
} // QSYRGFN class
