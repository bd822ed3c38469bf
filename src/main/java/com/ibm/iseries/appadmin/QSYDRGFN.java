package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.as400.access.ServiceProgramCall;

import java.util.Vector;

public class QSYDRGFN {
  private AS400 m_as400;

  public QSYDRGFN(AS400 as400) {
    m_as400 = as400;
  }

  /**
   * Deregisters the function ID of each element, from the last to the first, which is the reverse
   * of the order QSYRGFN(AS400, Vector) registers them. An empty vector makes no call. Every
   * element must be a QSYRTVFIDataSave or the cast throws out of the constructor.
   */
  public QSYDRGFN(AS400 as400, Vector vDataSaveVector) {
    m_as400 = as400;

    // Deregister in reverse order of the saved entries
    for (int i = vDataSaveVector.size() - 1; i >= 0; i--) {
      QSYRTVFIDataSave oDataSave = (QSYRTVFIDataSave) vDataSaveVector.get(i);
      String FunctionID = oDataSave.getFunctionID();

      DeregisterFunction(FunctionID);
    } // for
  } // QSYDRGFN method

  /**
   * Calls QsyDeregisterFunction for one ID, sent as 30 characters of system text. Errors are
   * logged, not thrown, so the constructor's loop goes on after a failed entry.
   */
  public void DeregisterFunction(String FunctionID) {
    try {
      // Create a ServiceProgramCall object and setup its parameters
      ServiceProgramCall spc = new ServiceProgramCall(m_as400);

      // Setup the parameter list.
      ProgramParameter[] parms = new ProgramParameter[2];

      // First parameter is the function ID.
      // Fixed input length of 30 char.
      byte bFunctionID[] = (new AS400Text(30, m_as400)).toBytes(FunctionID);
      parms[0] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, bFunctionID);

      // Second parameter is the error code structure.
      // Array of 32 bytes.
      byte[] bErrCode = new byte[32];
      // A zero bytes-provided field makes errors come back as messages from run().
      parms[1] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, bErrCode);

      // Set the program to call and the parameter list.
      QSYSObjectPathName path = new QSYSObjectPathName("QSYS", "QSYRGFN1", "SRVPGM");
      spc.setProgram(path.getPath());
      spc.setProcedureName("QsyDeregisterFunction");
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
  } // DeregisterFunction method

  private static String getCopyright() {
    return "(C)Copyright Sample Vendor 1999, 2007";
  }
}
