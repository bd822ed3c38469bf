package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.QSYSObjectPathName;

import java.util.Vector;

/**
 * Class to run the QSYRTUFI API and retrieve the function usage data.
 *
 * The data is returned as a Vector of QSYRTUFIDataSave objects, one for
 * each element the API returns.
 *<br>An example of how to call this class would be:
 *<br>
 *<br>QSYRTUFI rufi = new QSYRTUFI(as400, 1, 0, "2", "");</p>
 *<p> where the <b>as400</b> is a valid, connected AS400 object to retrieve usage
 * information from.  The <b>1</b> is the output type, either USAGE_ONLY or
 * USAGE_DETAIL.  The <b>0</b> listed next is the selection flag, either
 * SELECTION_CATEGORY or SELECTION_WILDCARD.  The "2" is the category or the
 * wildcard value.
 *<br>And finally the last value is the profile name; an empty name uses the
 * user ID of the AS400 object.
 * <p>
 * The data is retrieved when LoadDatas is called.
 *<br>This class is comprised of a few basic methods.
 *<ul>
 * <li>Loading up methods that check the passed parameters and start the
 * API retrieval. This in turn calls the retrieving method, which calls the
 * API.
 * <li>isProfileAllNumeric method is a simple method that returns true if the
 * current profile name is all numbers.  Returns false if not.
 *</ul>
 */
class QSYRTUFI
{
  /**
   * Category numbers accepted in the Category argument under SELECTION_CATEGORY. LoadDatas maps
   * each one to a different API selection value, so these numbers are never passed to the API as
   * they are.
   */
  public final static int ALL_CLIENTS              = 0;
  public final static int CLIENT_OPNAV             = 1;
  public final static int CLIENT_NONOPNAV          = 2;
  public final static int HOST                     = 3;
  public final static int ALL_CENTRAL_CLIENTS      = 4;
  public final static int CENTRAL_OPNAV            = 5;
  public final static int CENTRAL_NONOPNAV         = 6;
  public final static int ALL_CENTRAL_LOCAL_CLIENTS = 7;

  public final static int USAGE_ONLY  = 0;
  public final static int USAGE_DETAIL = 1;

  public final static int SELECTION_CATEGORY = 0;
  public final static int SELECTION_WILDCARD = 1;

    private AS400 m_as400;
    private Vector m_vFunctions = new Vector();
    /**
     * Set true to end the LoadDatas loop, either when the API returns a blank continuation handle
     * or when a call fails.
     */
    private boolean m_bAllData = false;
    private byte[] ComparisonData;
    private String sFormatName;
    private String sProfileName;
    /**
     * Stays true unless LoadDatas finds a V4R4 or later server for USAGE_DETAIL; it is read only
     * on the detail path.
     */
    private boolean m_bPreV4R4 = true;
    private int m_nOutputType;
    private int m_nSelFlag;
    private String m_sCategory;
    private String ContinuationHandle;
    /**
     *  Constructor for the QSYRTUFI object.
     *<br> If the output type is USAGE_ONLY then the data retrieved from the API is:
     *<ul>
     *<li>Function ID
     *<li>Usage indicator
     *</ul>
     *
     * <p>If the output type is USAGE_DETAIL the retrieved data is:
     *<ul>
     *<li>Function ID
     *<li>Usage indicator
     *<li>Usage source
     *<li>Function Name
     *<li>Function product ID
     *<li>Function group ID
     *<li>Usage ignoring values (V4R4 and later)
     *</ul>
     *
     * <p>This data is packed into QSYRTUFIDataSave objects that can be retrieved from
     * the getFunctionsIDv method.
     * <p>
     * @param system The AS400 object.
     * @param OutputType USAGE_ONLY or USAGE_DETAIL.
     * @param SelFlag SELECTION_CATEGORY or SELECTION_WILDCARD.
     * @param Category the category number, or the wildcard value.
     * @param User The profile name; "" uses the user ID of the AS400 object.
     */
    public QSYRTUFI(AS400 system, int OutputType, int SelFlag, String Category, String User)
    {
        m_as400 = system;
        m_nOutputType = OutputType;
        m_nSelFlag = SelFlag;
        m_sCategory = Category;
        sProfileName = User;
    }


    /**
   Method to retrieve the function usage information.
   */
  public void RetrieveUserFunctionInfo( String sHandle )
    {
    try
    {
      // Expects sFormatName, sProfileName and ComparisonData to be set by LoadDatas already. If
      // ComparisonData is still null, the length read below throws and the catch ends the loop.
      ProgramCall pgmQSYRTUFI = new ProgramCall(m_as400);
      ProgramParameter[] parmlist = new ProgramParameter[8];
        /* Continuation handle  */
        AS400Text strHandleV = new AS400Text(20, m_as400);
        // AS400Text pads the handle to 20 characters, so the empty first handle goes out as 20
        // blanks.
        byte[] handle_hold = strHandleV.toBytes(sHandle);
        parmlist[0] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, handle_hold);
        /* QSYRTUFI receiver variable  */
        parmlist[1] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, 199306);
        /* Length of receiver variable  */
        AS400Bin4 length_over = new AS400Bin4();
        // Must equal the receiver size on the line above, since the API is told this many bytes
        // are there to fill.
        byte[] length_in = length_over.toBytes(new Integer(199306));
        parmlist[2] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, length_in);
        /* Format Name  */
        AS400Text strFormatV = new AS400Text(8, m_as400); //Format
        byte[] format_hold = strFormatV.toBytes(sFormatName);
        parmlist[3] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, format_hold);
        /* Profile Name  */
        AS400Text strProfileV = new AS400Text(10, m_as400);
        byte[] profile_hold = strProfileV.toBytes(sProfileName);
        parmlist[4] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, profile_hold);
        /* Comparison data */
        parmlist[5] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, ComparisonData);
        /* Length of comparison data  */
        AS400Bin4 lengthComp_over = new AS400Bin4();
        // 21 bytes for a category selection and 50 for a wildcard: the 20-byte header plus the
        // selection value.
        byte[] lengthComp_in = lengthComp_over.toBytes( new Integer( ComparisonData.length ));
        parmlist[6] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, lengthComp_in);
        /* Error code  */
        byte[] input = new byte[32];
        parmlist[7] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, input);

        pgmQSYRTUFI.setProgram((new QSYSObjectPathName("QSYS", "QSYRTUFI", "PGM")).getPath());
        pgmQSYRTUFI.setParameterList(parmlist);

        if (pgmQSYRTUFI.run() != true)
        {
          // Without this the loop in LoadDatas would repeat the same unsuccessful call with the
          // same handle.
          m_bAllData = true;
          AS400Message[] messageList = pgmQSYRTUFI.getMessageList();
          CommonFunctions.logError( "The program did not run.  AS/400 messages: ");
          for (int i = 0; i < messageList.length; ++i)
          {
            // Show each message.
            CommonFunctions.logError(messageList[i].getText());
            // Get help for the message.
            messageList[i].load();
            CommonFunctions.logError(messageList[i].getHelp());
          }
        }
        else
        {
          /* Retrieve the continuation handle.  if
            there is no continuation handle, then we
            have retrieved all the functions this
            API will return. Put the continuation
            handle in a variable for future usage.*/
        AS400Text strNextHandleV = new AS400Text(20, m_as400);
        byte[] ReceiverData = parmlist[1].getOutputData();

        // The next handle sits at offset 8 as 20 characters. It is kept in the field so LoadDatas
        // passes it to the next call.
        ContinuationHandle = (String)strNextHandleV.toObject(ReceiverData, 8);

        if (ContinuationHandle.trim().length() == 0)
        {
          m_bAllData = true;
        }
          /*   Continuation handle is retrieved.       */

        int BytesAvail = ((Integer)length_over.toObject(ReceiverData, 28)).intValue();
        // The element count and element size come from the receiver header. Every field below is
        // read at shift plus a fixed offset within one element.
        int NumElem = ((Integer)length_over.toObject(ReceiverData, 32)).intValue();
        int ElemSize = ((Integer)length_over.toObject(ReceiverData, 36)).intValue();

        int shift = 0;
        Object oField = null;

          // shift grows by ElemSize per element. With an ElemSize of 900, the third element (i =
          // 2) starts at 1800 and its function ID is read at 1840.
          for (int i = 0; i < NumElem; i++)
          {
             QSYRTUFIDataSave udata;
            udata = new QSYRTUFIDataSave(); // holds the usage data from one element

            if( m_nOutputType == USAGE_ONLY )
            {
              AS400Text strFuncID = new AS400Text(30, m_as400);
              String sFuncID;

              oField = strFuncID.toObject(ReceiverData, shift+40);
                  sFuncID = (String)oField;
              udata.setFunctionID( sFuncID.trim() );

              // The 1-character indicator follows the 30-character function ID: 40 + 30 = 70.
              AS400Text sTx = new AS400Text(1, m_as400);
              String sUI = (String)sTx.toObject(ReceiverData, shift+70);
              sUI = sUI.trim();

              udata.setUsageIndicator( sUI );
            }
            else
            {
              AS400Text lStrFID = new AS400Text(30, m_as400);
              String sStrFID;
              oField = lStrFID.toObject(ReceiverData, shift+40);
              sStrFID = (String)oField;
              String sFID = sStrFID.trim();
              udata.setFunctionID(sFID);

              AS400Text isTx = new AS400Text(1, m_as400);
              oField = isTx.toObject(ReceiverData, shift+70);
              String sInfoInd = (String)oField;
              sInfoInd = sInfoInd.trim();
              udata.setUsageIndicator( sInfoInd );

              AS400Text uTx = new AS400Text(1, m_as400);
              oField = uTx.toObject(ReceiverData, shift+71);
              String sUSI = (String)oField;
              sUSI = sUSI.trim();
              udata.setUsageSource( sUSI );

              // Names are 330 characters long; the first starts at 99 and the fallback at 432 + 4
              // = 436.
              AS400Text lStrFNAME = new AS400Text(330, m_as400);
              oField = lStrFNAME.toObject(ReceiverData, shift+99);
              String sStrFNAME = (String)oField;
              sStrFNAME = sStrFNAME.trim();
              if (sStrFNAME.length() == 0)
              {
                  // No name at the first position; try the second name field.
                  int HomeRC;
                  HomeRC = 432;

                  oField = lStrFNAME.toObject(ReceiverData, shift + HomeRC + 4);
                  sStrFNAME = (String)oField;
                  sStrFNAME = sStrFNAME.trim();

                  if (sStrFNAME.length() == 0)
                  {
                      // Compares the raw category text, so this matches category 3 (HOST) and also
                      // a wildcard of exactly "3". In every other case a blank name is stored as
                      // empty.
                      if (m_sCategory.equals("3"))
                      {
                        sStrFNAME = sFID;
                      }
                  }
             }
             udata.setFunctionName( sStrFNAME );

             AS400Text lStrPGID = new AS400Text(30, m_as400);
              // Product ID and group ID are adjacent 30-character fields: 772 + 30 = 802, and 802
              // + 30 = 832, where the four 1-character ignoring values begin.
              oField = lStrPGID.toObject(ReceiverData, shift+772);
              String sFRID = (String)oField;
              String sFPRODUCT = sFRID.trim();
              oField = lStrPGID.toObject(ReceiverData, shift+802);
              String sFGID = (String)oField;
              String sFGROUP = sFGID.trim();

              udata.setFunctionProductID( sFPRODUCT );
              udata.setFunctionGroupID( sFGROUP );
              // Defaults are set first, so entries from pre-V4R4 servers keep both flags false.
              udata.setUsageIndicatorIgnoring( false );
              udata.setUsageIndicatorIgnoringSpecUsage( false );

              AS400Text vStrIgnor = new AS400Text(1, m_as400);
              // Read for every detail element, but used only when m_bPreV4R4 is false.
              oField = vStrIgnor.toObject(ReceiverData, shift+832);
              String sUIIgnor = (String)oField;
              oField = vStrIgnor.toObject(ReceiverData, shift+833);
              String sUSIgnor = (String)oField;
              oField = vStrIgnor.toObject(ReceiverData, shift+834);
              String sUISpecIgnor = (String)oField;
              oField = vStrIgnor.toObject(ReceiverData, shift+835);
              String sUSSpecIgnor = (String)oField;

              /* Before V4R4 the ignoring values are not used;
                 the usage sources are set to "0".*/
              if (m_bPreV4R4 == true)
              {
                udata.setUsageSourceIgnoring( "0" );
                udata.setUsageSourceIgnoringSpecUsage( "0" );
              }
              else
              {
                // Only "2" sets the flag; any other value leaves the default false.
                if (sUIIgnor.equals("2"))
                {
                    udata.setUsageIndicatorIgnoring( true );
                }
                udata.setUsageSourceIgnoring( sUSIgnor );

                if (sUISpecIgnor.equals("2"))
                {
                    udata.setUsageIndicatorIgnoringSpecUsage( true);
                }
                udata.setUsageSourceIgnoringSpecUsage( sUSSpecIgnor );
              }

            }
            m_vFunctions.addElement( udata );
            shift += ElemSize;
          }
        }
        }
        catch (Exception e)
        {
            // Ends the LoadDatas loop after any exception, including one from a null
            // ComparisonData.
            m_bAllData = true;
        CommonFunctions.logError( "Service Program call failed: " + e.getMessage());
        return;
        }
    }
    /**
       Sets the format name and the comparison data, then calls the API
       until all the data is retrieved.
     */
      public void LoadDatas()
      {
        try
        {
            String ActionItem = "";
            // The profile is filled in before the numeric check, so a numeric user ID from the
            // AS400 object also gets the Q prefix.
            if (sProfileName.length() == 0)
            {
                sProfileName = m_as400.getUserId();
            }
            if (m_nOutputType == USAGE_DETAIL)
            {
              // check the as/400 server level to see if we need pre 4r4 or later
              int serverVers = m_as400.getVersion();
              int release = m_as400.getRelease();
              // V4R3 keeps m_bPreV4R4 true; V4R4, V4R5 and V5R1 clear it.
              if(serverVers > 4 || (serverVers == 4 && release > 3)) // Check for version and release
              {
                m_bPreV4R4=false;
              }
             }

              /* Determine the correct format to retrieve the data.*/
              if (m_nOutputType==USAGE_ONLY)
                sFormatName = "UFNI0100";
             else
              {
                // The detail parsing reads the ignoring values at offsets 832 to 835 only when
                // this flag is false, which is also when UFNI0300 is requested.
                if (m_bPreV4R4 == true)
                  sFormatName = "UFNI0200";
                else
                  sFormatName = "UFNI0300";
              }

             /* No continuation handle for the first call.  Set to "" */
              ContinuationHandle = "";

             /* If this information is all numeric then
             * prepend the character Q.
             */
            char wca[] = sProfileName.toCharArray();

            if (isProfileAllNumeric(wca) == true)
            {
                 // For example, "12345" becomes "Q12345".
                 sProfileName = "Q" + sProfileName;
            }

            /* Set the value for # of elements for CompSelection */
            int NumElements = 1;
            int compSel = 17;
            int SetNumElems = 1; // Set to 1 Element, always.

            /* Set the selection value we pass into the comparison data */
            int ElemType = 0;      // Element type to search with
            int ElemSize = 0;  // The size of the element.

            if (m_nSelFlag == SELECTION_CATEGORY)
            {
              ElemType = 1;    // Element type to search with
              ElemSize = 1;  // The size of the element.
              // Map the category number to the API selection value.
              switch(Integer.parseInt(m_sCategory))
              {
                  case ALL_CLIENTS:
                    ActionItem = "9";
                    break;
        case CLIENT_OPNAV:  // client
                    ActionItem = "1";
                    break;

                case CLIENT_NONOPNAV:
                    ActionItem = "2";
                    break;
                case HOST:
            ActionItem = "3";
                    break;
                case ALL_CENTRAL_CLIENTS:
                    ActionItem = "8";
                    break;
                case CENTRAL_OPNAV:
                    ActionItem = "4";
            break;
                case CENTRAL_NONOPNAV:
                    ActionItem = "5";
                    break;
              case ALL_CENTRAL_LOCAL_CLIENTS:
                    ActionItem = "7";
                    break;
              }
        } else
            if (m_nSelFlag == SELECTION_WILDCARD)
            {
                ElemType = 5;
                ElemSize = 30;
                ActionItem = m_sCategory;
            }
            // A category selection is sent as one character; a wildcard is sent as a 30-character
            // field.
            AS400Text strSelection = new AS400Text(ElemSize, m_as400);
            byte[] TMP_SELECTION  = strSelection.toBytes(ActionItem);

            /* Comparison header: five 4-byte integers, followed by the selection value */


        byte[] basic_length = {0, 0, 0, (byte)NumElements, 0, 0, 0, (byte)compSel, 0,
                        0, 0, (byte)SetNumElems, 0, 0, 0, (byte)ElemType, 0, 0, 0, (byte)ElemSize};
        // Each header integer is big-endian with only its low byte set, so every value must stay
        // within 0 to 255.
        ComparisonData = new byte[TMP_SELECTION .length + basic_length.length];
        int put = 0;
             for (int i = 0; i < basic_length.length; i++)
        {
                ComparisonData[put] = basic_length[i];
                put += 1;
        }
                // After the header loop, put is 20. Stepping back to 19 lets the pre-increment
                // below place the first selection byte at index 20.
                put--;
             for (int i = 0; i < TMP_SELECTION.length; i++)
        {
                put += 1;
                ComparisonData[put] = TMP_SELECTION[i];
        }
        // Each pass appends that call's elements to m_vFunctions and sends the handle the previous
        // call stored.
        while ( m_bAllData != true)
        {
            RetrieveUserFunctionInfo(ContinuationHandle  );
        }
          }
        catch (Exception e)
        {
            CommonFunctions.logInfo(e.getMessage());
            return;
        }
    }
    /**
       Checks if the current profileName is all numeric.
       @param  wca  The character array to check
       @return boolean true if all numeric, and false if not numeric.
    */
    public boolean isProfileAllNumeric(char[] wca)
    {
        // An empty array returns true.
        for (int i = 0; i < wca.length; i++)
        {
            if (Character.isDigit(wca[i]) == false )
                return false;
        }
        return true;
    }
    /**
        Returns the vector of function ID's that was retrieved from
        the passed search criteria.
    * @return Vector
    */
    public Vector getFunctionsIDv()
    {
        // This is the same Vector the loader appends to, holding QSYRTUFIDataSave elements from
        // every API call.
        return m_vFunctions;
    }
   private static String getCopyright()
   {
      return "(C)Copyright Example Corp. 1999, 2007";
   }
}
