package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.as400.access.ServiceProgramCall;

/**
 * Implements QsyCheckUserFunctionUsage API
 */
class QSYCKUFU {

	/**
	 * The profile name is fixed by the constructor, so one instance checks one profile against any
	 * number of function IDs.
	 */
	private AS400 m_as400;
  private String m_sProfileName;
  private boolean m_bAllowed;
  
	public QSYCKUFU() {
	}

	public QSYCKUFU(AS400 as400, String profileName) {
		m_as400 = as400;
    m_sProfileName = profileName;
	}

	/**
	 * Asks QsyCheckUserFunctionUsage whether the profile given to the constructor may use
	 * FunctionID, and keeps the answer for isAllowed. Errors are logged and never thrown, so
	 * callers cannot tell a failed call from a denial.
	 */
	public void CheckUserFunctionUsage(String FunctionID) {
		try {
			// Create a ServiceProgramCall object and setup its parameters
			ServiceProgramCall spc = new ServiceProgramCall(m_as400);

			// Setup the parameter list.
			// First parameter receives the usage indicator (1 byte).
			ProgramParameter[] parms = new ProgramParameter[4];
			// Output : Byte array
			parms[0] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, 1);

			// Second parameter is the function ID.
			// Fixed input length of 30 char.
			byte functionID[] = (new AS400Text(30, m_as400)).toBytes(FunctionID);
			parms[1] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, functionID);

			// Third parameter is the profile name.
			// Fixed input length of 10 char.
			byte profileName[] = (new AS400Text(10, m_as400)).toBytes(m_sProfileName);
			parms[2] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, profileName);

			// Fourth parameter is the error code structure.
			byte[] errCode = new byte[32];
			// All 32 bytes are zero, so the bytes-provided field is 0 and errors come back as
			// messages; run() then returns false and the message list below holds them.
			parms[3] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, errCode);

			// Set the program to call and the parameter list.
			QSYSObjectPathName path = new QSYSObjectPathName("QSYS", "QSYFNUSG", "SRVPGM");
			spc.setProgram(path.getPath());
			spc.setProcedureName("QsyCheckUserFunctionUsage");
			spc.setParameterList(parms);

			// Run the service program.
			if(spc.run() != true) {
				// Could not run the service program. Get the messages returned by the AS/400.
				AS400Message[] msgList = spc.getMessageList();
				// Write the error to the audit trace.
				CommonFunctions.logError("The program did not run.  AS/400 messages: ");
				for(int i = 0; i < msgList.length; ++i) {
					// Write the message text to the audit trace.
					CommonFunctions.logError(msgList[i].getText());
					// Load the message help.
					msgList[i].load();
					// Write the message help to the audit trace.
					CommonFunctions.logError(msgList[i].getHelp());
				}
			} else {
				// Only "1" and "2" change m_bAllowed; any other value, and any failed call, leaves
				// the previous result in place.
				byte out_pData[] = parms[0].getOutputData();
				String permissionType = (java.lang.String) new AS400Text(1, m_as400).toObject(out_pData, 0);
				// "1" means the function is denied.
				if (permissionType.equals("1")) {
          m_bAllowed = false;
				// "2" means the function is allowed.
				} // if
				else if (permissionType.equals("2")) {
          m_bAllowed = true;
        } // ifelse
			} // ifelse
		} // try
		catch (Exception e) {
			// Write the error to the audit trace.
      CommonFunctions.logError("Service Program call failed: " + e.getMessage());
		} // catch
	} // CheckUserFunctionUsage method

	/**
	 * False until a check answers "2" or setAllowed(true) is called.
	 */
	public boolean isAllowed(){
		return m_bAllowed;
	}
	public void setAllowed(boolean value){
		this.m_bAllowed = value;
	}
	
	private static String getCopyright() {
		return "(C)Copyright Sample Vendor 1999, 2007";
	}
}
