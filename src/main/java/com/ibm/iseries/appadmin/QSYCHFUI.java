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
 * Changes function usage through the QsyChangeFunctionUsageInfo procedure in QSYS/QSYFNUSG. Both
 * FunctionUsageInformation overloads build the information buffer and then make the call
 * themselves.
 */
class QSYCHFUI
{
    private ValueDescriptor[] m_vdDeniedList;
    private ValueDescriptor[] m_vdAllowedList;
    private ValueDescriptor[] m_vdOldDeniedList;
    private ValueDescriptor[] m_vdOldAllowedList;
    private ValueDescriptor[] m_vdRemovedList;

    private String m_sFunctionID;
    /**
     * Format CFUI0100 is the layout of parameter 3: a 4-byte entry count followed by the entries.
     */
    private String m_sFormatName  = "CFUI0100";
    private AS400 m_as400;
    private byte[] m_FunctionUsage;

    //Constructor
    public QSYCHFUI(AS400 as400)
    {
        m_as400 = as400;
    }

    //Calls QsyChangeFunctionUsageInfo with the prepared function usage information
    public void ChangeFunctionUsageInfo()
    {
        //Call service program
        try
        {
            // Create ServiceProgramCall object.
            ServiceProgramCall sp = new ServiceProgramCall(m_as400);
            // m_sFunctionID and m_FunctionUsage must already be set by FunctionUsageInformation.
            // Any failure surfaces as a RuntimeException carrying the original cause.
            int parmCount = 5;
            ProgramParameter[] parmlist = new ProgramParameter[parmCount];

            //Parameter 1 FunctionID
            AS400Text FunctionID_obj = new AS400Text(30, m_as400);
            // The function ID is converted to 30 characters in the system's CCSID, and a shorter
            // ID is padded.
            byte[] FunctionID_bytes = FunctionID_obj.toBytes(m_sFunctionID);
            ProgramParameter parm = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, FunctionID_bytes);
            parmlist[0] = parm;

            //Parameter 2 FormatName
            AS400Text FormatName_obj = new AS400Text(8, m_as400);
            byte[] FormatName_bytes = FormatName_obj.toBytes(m_sFormatName);
            parm = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, FormatName_bytes);
            parmlist[1] = parm;

            //Parameter 3 Information
            ProgramParameter parm3 = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, m_FunctionUsage);
            parmlist[2] = parm3;

            //Parameter 4 Length
            AS400Bin4 FunctionUsageLength_obj = new AS400Bin4();
            // Length of the whole information buffer, count included. For two single-byte entries
            // of 11 characters, that is 4 + 22 = 26.
            byte[] FunctionUsageLength_bytes = FunctionUsageLength_obj.toBytes(new Integer(m_FunctionUsage.length));
            ProgramParameter parm4 = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, FunctionUsageLength_bytes);
            parmlist[3] = parm4;

            //Parameter 5 Error Code
            byte[] ErrorCode = new byte[32];
            ProgramParameter parm5 = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, ErrorCode);
            parmlist[4] = parm5;

            // Reference the service program procedure.
            sp.setProgram(new QSYSObjectPathName("QSYS",
                                                 "QSYFNUSG",
                                                 "SRVPGM").getPath());
            sp.setProcedureName ("QsyChangeFunctionUsageInfo");

            // Set the parameter list for the program or service program.
            sp.setParameterList(parmlist);

            // Run the service program.
            if (sp.run()!=true)
            {
                // Every message is logged with its help text, and the first message's text becomes
                // the exception.
                AS400Message[] messagelist = sp.getMessageList();

                CommonFunctions.logError ("The program did not run.  AS/400 messages: ");

                for (int i = 0; i < messagelist.length; ++i)
                {
                    // Show each message.
                    CommonFunctions.logError ( messagelist[i].getText() );
                    messagelist[i].load();
                    CommonFunctions.logError ( messagelist[i].getHelp() );
                }
                throw new Exception(messagelist[0].getText());
            }
        }
        catch (Exception e)
        {
            // Also catches the exception thrown above; it is logged first and then rethrown
            // wrapped.
            CommonFunctions.logError ("Service Program call failed: " + e.getMessage() );
            // The caller learns that the usage was not changed.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    //----------------------------------------------------------------------------
    // Creates the parameter that needs to be passed to the service program
    // QSYCHFUI from the allowed, denied and removed lists
    //----------------------------------------------------------------------------
    public void FunctionUsageInformation(String FunctionID,
                                         ValueDescriptor[] RemovedUsers,
                                         ValueDescriptor[] vdDeniedGroupUser,
                                             ValueDescriptor[] vdAllowedGroupUser,
                                             ValueDescriptor[] vdOldDeniedGroupUser,
                                             ValueDescriptor[] vdOldAllowedGroupUser
                                        )
    {
        // Entries are written in a fixed order: allowed ('2'), then denied ('1'), then removed
        // ('0'). The count is the sum of the three counters. None of the arrays may be null,
        // because their lengths are read.
        int RemovedCounter       = 0;
        int AllowedCounter       = 0;
        int DeniedCounter        = 0;

        String FunctionUsage = "";

        //set the class variables
        m_sFunctionID = FunctionID;

        m_vdDeniedList = vdDeniedGroupUser;
        m_vdAllowedList = vdAllowedGroupUser;
        m_vdOldDeniedList = vdOldDeniedGroupUser;
        m_vdOldAllowedList = vdOldAllowedGroupUser;
        m_vdRemovedList = RemovedUsers;

        //Creating the Allowed
        if (m_vdAllowedList.length != 0)
        {
            // A name already in the old allowed list is skipped, so unchanged settings are not
            // sent again. Denied names are checked against the old denied list the same way.
            for (int i=0; i<m_vdAllowedList.length; i++)
            {
                if (!VerifyUGinAccessAllowed(m_vdAllowedList[i].getTitle()))
                {
                    FunctionUsage = FunctionUsage + CreatingFunctionUsage(m_vdAllowedList[i].getTitle().toCharArray(),'2');
                    AllowedCounter++;
                }
            }
        }

        //Creating the Denied
        if (m_vdDeniedList.length != 0)
        {
            for (int i=0; i<m_vdDeniedList.length; i++)
            {
                if (!VerifyUGinAccessDenied(m_vdDeniedList[i].getTitle()))
                {
                    FunctionUsage = FunctionUsage + CreatingFunctionUsage(m_vdDeniedList[i].getTitle().toCharArray(),'1');
                    DeniedCounter++;
                }
            }
        }

        //Creating the Removed
        if (m_vdRemovedList.length != 0)
        {

            // Removed users are always sent and are not checked against the old lists.
            RemovedCounter = m_vdRemovedList.length;
            for (int i=0; i<RemovedCounter; i++)
            {
                FunctionUsage+= CreatingFunctionUsage(m_vdRemovedList[i].getTitle().toCharArray(),'0');
            }
        }


        //Preparing the Byte Array to be passed to the
      //parameter number 3 in the service program QSYCHFUI
        AS400Bin4      FunctionUsageLength_obj = new AS400Bin4();
        // The count is the number of entries. For example, 2 new allowed plus 1 removed gives 3.
        byte[] FunctionUsageLength_bytes = FunctionUsageLength_obj.toBytes(new Integer (DeniedCounter + AllowedCounter + RemovedCounter));

        // The text length equals the string length, so no padding is added here.
        AS400Text FunctionUsage_obj = new AS400Text(FunctionUsage.length(), m_as400);
        byte[] FunctionUsage_bytes = FunctionUsage_obj.toBytes(FunctionUsage);

      //Preparing Information parameter byte array
      m_FunctionUsage = new byte[FunctionUsageLength_bytes.length + FunctionUsage_bytes.length];

      // Layout: the 4-byte count at offsets 0 to 3, then the entries. Three 11-character entries
      // give 4 + 33 = 37 bytes.
      int counter = 0;
        for (int i=0; i<FunctionUsageLength_bytes.length;i++)
        {
            m_FunctionUsage[i]=FunctionUsageLength_bytes[i];
            counter = i;
        }
        // After the first loop counter holds 3, the last index, so the increment starts the
        // entries at offset 4.
        counter++;

        //concatenating the information parameter
        for (int i=0; i<FunctionUsage_bytes.length; i++)
        {
            m_FunctionUsage[counter]=FunctionUsage_bytes[i];
            counter++;
        }

        //Calling the service program
        ChangeFunctionUsageInfo();
    }

    //----------------------------------------------------------------------------
    //Creates the function usage information for a single user or group
    //and passes it to the service program to be executed
    //----------------------------------------------------------------------------
    public void FunctionUsageInformation(String FunctionID,
                                         String func_Usr_gp,
                                         char func_Usage_char
                                        )
    {
        //setting the value of m_sFunctionID
        m_sFunctionID = FunctionID;

        // Sends exactly one entry with a count of 1. func_Usage_char uses the same codes: '2'
        // allowed, '1' denied, '0' removed.
        String FunctionUsage = "";
        FunctionUsage = CreatingFunctionUsage(func_Usr_gp.toCharArray(), func_Usage_char );

        //Preparing the Byte Array to be passed to the
      //parameter number 3 in the service program QSYCHFUI
        AS400Bin4 FunctionUsageLength_obj = new AS400Bin4();
        byte[] FunctionUsageLength_bytes = FunctionUsageLength_obj.toBytes(new Integer (1));

        AS400Text FunctionUsage_obj = new AS400Text(FunctionUsage.length(), m_as400);
        byte[] FunctionUsage_bytes = FunctionUsage_obj.toBytes(FunctionUsage);

      //Preparing Information parameter byte array
      m_FunctionUsage = new byte[FunctionUsageLength_bytes.length + FunctionUsage_bytes.length];

      int counter = 0;
        for (int i=0; i<FunctionUsageLength_bytes.length;i++)
        {
            m_FunctionUsage[i]=FunctionUsageLength_bytes[i];
            counter = i;
        }
        counter++;

        //concatenating the information parameter
        for (int i=0; i<FunctionUsage_bytes.length; i++)
        {
            m_FunctionUsage[counter]=FunctionUsage_bytes[i];
            counter++;
        }

        //Calling the service program
        ChangeFunctionUsageInfo();

    }

    //Verify if the user or group is already in the old allowed list
    private boolean VerifyUGinAccessAllowed(String UGName)
    {
        for (int i=0; i<m_vdOldAllowedList.length; i++)
        {
            if (m_vdOldAllowedList[i].getTitle().equals(UGName))
                return true;
        }
        return false;
    }
    //Verify if the user or group is already in the old denied list
    private boolean VerifyUGinAccessDenied(String UGName)
    {
        for (int i=0; i<m_vdOldDeniedList.length; i++)
        {
            if (m_vdOldDeniedList[i].getTitle().equals(UGName))
                return true;
        }
        return false;
    }

    //Create Function Usage entry for parameter 3:
    //the name padded to 10 characters followed by the usage setting
    private String CreatingFunctionUsage(char[] UserGroupName, char FunctionUsage)
    {
        // A name shorter than 10 characters is padded with blanks, so "USER1" with '2' becomes
        // "USER1" plus 5 blanks plus "2", which is 11 characters. A longer name is kept whole,
        // making the entry longer.
        String usage = "";
        for (int x=0; x<UserGroupName.length; x++)
        {
            usage = usage + UserGroupName[x];
        }
        for (int i=UserGroupName.length; i<10; i++)
            usage = usage + ' ';
        usage += FunctionUsage;
        return usage;
    }
    private static String getCopyright()
    {
        return "(C)Copyright Example Vendor 1999, 2007";
    }
}
