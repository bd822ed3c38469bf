/*
 * Builds three independent lists of function registration records, one per static method. Each
 * list is a new Vector filled with newly constructed QSYRTVFIDataSave objects whose fields are all
 * set from string literals. In every list the first record is a head with function type "1" and
 * blank product ID, default usage and ALLOBJ indicator, and every later record names that head's
 * function ID as its product ID. Records form a tree through the group ID: it is either "*NONE" or
 * a group function ID, and groups defined in the same list carry type "2" and are added before the
 * records that name them. The methods keep no state and never call one another, so they can be
 * called in any order, and each call yields a separate list.
 */
package com.ibm.iseries.appadmin;

import java.util.Vector;

/**
* Builds the function registration entries for System i Navigator and the
* client applications.
*/
public class AppAdminRegistryFunctions
{


    /**
     * Builds and returns a new Vector holding the category "1" tree whose head is
     * "QIBM_XD1_OPNAV". Every call constructs all records again from literals. A caller that edits
     * the returned list or its records therefore cannot change what a later call, or either of the
     * other two methods, returns. There are no parameters and no branches: the result is the same
     * sequence of records every time.
     */
    static   public Vector SystemNavigator()
    {
        // Raw Vector, so elements come back as Object and readers cast each one to
        // QSYRTVFIDataSave. This same Vector object is what the method returns; the class keeps no
        // reference to it.
        Vector rfivector  =  new Vector();
        // One variable carries every record in turn, so each block must start by constructing a
        // new instance. Vector.add stores the reference, not a copy. A block that skipped the
        // construction would rewrite the record already appended and then append that same object
        // a second time.
        QSYRTVFIDataSave    rfi  =   null;
	// Head record: the only record in this method with type "1", a blank product ID, blank default
	// usage and a blank ALLOBJ indicator. Every later record here passes this function ID to
	// setFunctionProductID, so renaming the head means editing each of those calls as well.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV");
	// Category "1" is on every record this method builds, while the other two methods use "2" and
	// "5" on all of theirs. The category alone therefore tells which list a record came from.
	rfi.setFunctionCategory("1");
	// Replace flag "0" is the same on every record in all three methods.
	rfi.setReplace("0");
	rfi.setFunctionType("1");
	// Both qualified message fields get a single blank, never null or an empty string, on every
	// record in all three methods. The readable text is carried only by the literal name and
	// description.
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("System i Navigator");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to manage your server.");
	rfi.setFunctionProductID(" ");
	// Group "*NONE" places a record at the top level directly under the head; the head uses it
	// too, so it has no enclosing group.
	rfi.setFunctionGroupID("*NONE");
	// Only the head records leave default usage and the ALLOBJ indicator blank; every non-head
	// record in the three lists sets them to "2" and "1".
	rfi.setDefaultUsage(" ");
	rfi.setALLOBJIndicator(" ");
	// Appending fixes the order: a caller iterating the Vector sees records exactly in the order
	// of these add calls, head first.
	rfivector.add(rfi);


	// Type "3" record in group "QIBM_XE1_OPNAV_MC". Across the three lists no type "3" record is
	// ever named as another record's group, so type "3" records are always leaves of the tree.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_MCHSFIX");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Fixes");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with fixes on multiple servers.");
	// Equals the head's function ID, as it does on every non-head record in this method.
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	// This record and the next name the same group ID. Sibling relations in these lists come only
	// from equal group ID strings, not from list position.
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_MC");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


        // Identical to the previous record except for ID, name and description. This is the
        // pattern to copy when adding another member to an existing group: keep the product ID,
        // group ID, usage and ALLOBJ values and change the rest.
        rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_MCCOLL");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Collection Services");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to collect performance data on multiple servers.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_MC");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);



	// Top-level group: type "2" with group "*NONE". The next four records name
	// "QIBM_XD1_OPNAV_BASICOPS" as their group, and like every group defined in this list, it is
	// added before the records that name it.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_BASICOPS");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	// Type "2" is set on every record that some other record in these lists names as its group.
	// Each type "2" record is also named by at least one other record.
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Basic Operations");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support for messages, printer output, printers, and jobs.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// First Basic Operations member. Its group ID repeats the function ID of the group record just
	// added, and that string match is the whole of the membership link.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_MESSAGES");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Messages");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with messages.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_BASICOPS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Second Basic Operations member; apart from ID, name and description its fields match the
	// other members of the group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_PRINTOUT");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Printer Output");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with printer output.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_BASICOPS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);



	// Third member of the same group. Moving a record into another group needs only a different
	// group ID string. Its place in the list can stay as long as the new group's record is still
	// added before it.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_PRINTERS");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Printers");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to manage printers.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_BASICOPS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);



	// Last Basic Operations member. The record added next opens a different top-level group, so a
	// new Basic Operations member belongs before it to keep the group's members together.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_JOBMGMT");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Jobs");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with jobs.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_BASICOPS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);



	// Top-level group for the work management records; the six records after it name
	// "QIBM_XE1_OPNAV_JOBSFLR" as their group. Its ID prefix differs from the head's, showing that
	// a function ID's prefix does not determine its head or group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_JOBSFLR");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Work Management");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support for active jobs, server jobs, job queues, subsystems, and memory pools.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
        rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// First of the six work management members; each repeats that group's function ID in
	// setFunctionGroupID.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_ACTJOB");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Active Jobs");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with active jobs.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_JOBSFLR");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Second work management member; only the function ID, name and description differ from its
	// neighbours.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_SRVJOB");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Server Jobs");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with server jobs.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_JOBSFLR");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Third work management member. Function IDs in this list are all distinct, and group links
	// work by matching them, so a new record needs an ID not used anywhere else in the list.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_JOBQUE");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Job Queues");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with job queues.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_JOBSFLR");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Output queue record placed in the work management group, apart from the printer output
	// record in Basic Operations. Where a record appears in the tree follows from its group ID
	// alone.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_OUTQUES");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Output Queues");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with output queues.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_JOBSFLR");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Fifth work management member; like every sibling it keeps default usage "2" and ALLOBJ "1",
	// values that no non-head record varies.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_SUBSYS");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Subsystems");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with subsystems.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_JOBSFLR");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Sixth and last work management member; the next add opens another top-level group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_MEMPOOL");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Memory Pools");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with memory pools.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_JOBSFLR");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level group for configuration records; its four members follow in order: system values,
	// history log, hardware and software.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_SYSCONFG");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Configuration and Service");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with the system configuration and service tools.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// First configuration member. Name and description are separate literals, so editing one never
	// changes the other.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_SYSVAL");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("System Values and Time Management");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with system values.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_SYSCONFG");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Second configuration member; nothing links it to the group record except the group ID string
	// set a few lines below.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_HISTLOG");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("History Log");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to display the history log.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_SYSCONFG");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Third configuration member, with the same product, group, usage and ALLOBJ values as its
	// siblings.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_HARDINV");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Hardware");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Displays the hardware on the server.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_SYSCONFG");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Last configuration member; the network group added next starts the following top-level
	// block.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_SOFTINV");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Software");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Displays the software for the server.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_SYSCONFG");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level group for network records; the seven records after it all name
	// "QIBM_XD1_OPNAV_NETWORK" as their group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_NETWORK");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Network");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support for managing and configuring communications, servers, and Internet support.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// First network member. Setters run in the same fixed order in every block, so any two blocks
	// can be compared line by line to spot a differing field.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_PROTOCOL");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("TCP/IP Configuration");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to set up and manage TCP/IP communications.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_NETWORK");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);



	// Network member whose name shares no word with its function ID, so searching for it is done
	// by the ID string.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_PTTOPT");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Remote Access Services");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to manage point-to-point communication for the server.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_NETWORK");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	 // Network member; its fields follow the standard non-head pattern with the network group ID.
	 rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_SERVERS");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Servers");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to set up and monitor network servers.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_NETWORK");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

        // Network member with a security-related description. It still belongs to the network
        // group, not the security group added later, because only its group ID decides that.
        rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_IPSECURITY");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("IP Policies");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to configure TCP/IP Security.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_NETWORK");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Network member whose ID uses the other prefix; like the work management group, it shows that
	// prefix and group are unrelated.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_EIM");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Enterprise Identity Mapping");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to set up Enterprise Identity Mapping and participate in an EIM domain.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_NETWORK");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Network member; identical in every non-text field to the rest of the network group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_INTERNET");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Internet");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides access to Internet applications.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_NETWORK");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Last network member. Its name carries a client-level note only as display text; no field of
	// the record encodes that restriction.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_NETSTAT");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("IBM Network Stations (Pre-V5R3M0 clients only)");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides access to IBM Network Station applications.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_NETWORK");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level type "3" record with group "*NONE": a leaf directly under the head, with no group
	// record between them.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_WINADM");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Integrated Server Administration");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to manage integrated servers.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level security group; the five records after it name "QIBM_XD1_OPNAV_SECURITY" as their
	// group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_SECURITY");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Security");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support for managing access to server objects through authorization lists and policies.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// First security member, following the common non-head pattern.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_AUTHLIST");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Authorization Lists");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to create and maintain authorization lists.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_SECURITY");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Second security member; the group ID again copies the security group's function ID exactly.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_SECPOLICY");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Policies");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to maintain security policies.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_SECURITY");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Third security member; its ID uses the other prefix, yet it still belongs to the security
	// group through its group ID.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_NETAS");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Network Authentication Service");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to set up Kerberos.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_SECURITY");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Fourth security member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_CRYPTO");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Cryptographic Services Key Management");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Manage cryptographic master keys and key stores.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_SECURITY");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Fifth and last security member; the record after it returns to the top level.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_IDS");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Intrusion Detection");
	rfi.setQualifiedMsgFunctionDescription(" ");
	// The description is joined from two literals at compile time, so the setter still receives
	// one constant string.
	rfi.setFunctionDescription("Provides support to configure, manage, and monitor " +
				   " intrusion detection on the system.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_SECURITY");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level leaf: type "3" with group "*NONE", placed between two top-level groups.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_USRGRP");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Users and Groups");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to manage i5/OS users and user groups.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Top-level database group; the six records after it name "QIBM_XD1_OPNAV_DATABASE" as their
	// group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_DATABASE");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Databases");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support for DB2/400.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// First database member, whose name differs from the wording of its function ID; lookups
	// should go by the ID.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_DBLIBS");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Schemas");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with DB2 UDB objects.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_DATABASE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Second database member; its ID uses the other prefix but it sits in the same group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_DBNAV");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Database Navigator Maps");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support for viewing a map of a database.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_DATABASE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);



	// Third database member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_DBSQLPM");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("SQL Performance Monitors");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to monitor server SQL performance.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_DATABASE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Fourth database member; it repeats the standard non-head field values.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_DBSQLPCS");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("SQL Plan Cache Snapshots");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to access the system plan cache and create snapshots of the plan cache.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_DATABASE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Database member whose name carries a client-level note. As with the similar network record,
	// the note lives only in the name text.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_DBODBC");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("ODBC Data Sources (Pre-V5R1M0 clients only)");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to set up ODBC data sources on the server.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_DATABASE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Last database member; the file system group is added next.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_DBXACT");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Transactions");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with transactions on the server.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_DATABASE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Top-level file system group. Its direct members are one nested group and one plain record,
	// which adds an extra level to the tree.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_FILESYS");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("File Systems");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to access server files.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Nested group: type "2" like a top-level group, but its group ID names the file system group
	// instead of "*NONE". Trace for its first member: the member's group is this record, this
	// record's group is the file system group, and that group's is "*NONE", so the member sits two
	// groups below the head.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_FSIFS");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Integrated File System");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with files in the integrated file system.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_FILESYS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// First of nine members of the nested group. They name the nested group's ID, not the outer
	// file system group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_FSROOT");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Root");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with files in the Root integrated file system.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_FSIFS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Nested group member; same group ID as the previous record.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_FSQOPENSYS");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("QOpenSys");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with files in the QOpenSys integrated file system.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_FSIFS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Nested group member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_FSQDLS");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("QDLS");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with files in the QDLS integrated file system.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_FSIFS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);



	// Nested group member; its name contains a dot but is only display text and plays no part in
	// any ID.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_FSQSYSLIB");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("QSYS.LIB");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with files in the QSYS.LIB integrated file system.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_FSIFS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);



	// Nested group member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_FSQFILESVR");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("QFileSvr.400");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with files in the QFileSvr.400 integrated file system.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_FSIFS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);



	// Nested group member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_FSQLANSRV");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("QLANSrv");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with files in the QLANSrv integrated file system.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_FSIFS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);



	// Nested group member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_FSQNETWARE");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("QNetWare");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with files in the QNetWare integrated file system.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_FSIFS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Nested group member; ID, name and description are the only fields that differ from its
	// siblings.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_FSQOPT");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("QOPT");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with files in the QOPT integrated file system.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_FSIFS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Last of the nine nested group members.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_FSQNTC");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("QNTC");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with files in the QNTC integrated file system.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XE1_OPNAV_FSIFS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Direct member of the outer file system group, added after the nested group's members. Group
	// IDs decide membership, so it sits beside the nested group, not inside it.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_FSNETSRV");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("File Shares");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with shared files set up with System i Netserver.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("QIBM_XD1_OPNAV_FILESYS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);



	// Top-level leaf whose name carries a client-level note, held only in the text as with the
	// earlier noted records.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_MULTIMEDIA");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Multimedia (Pre-V5R1M0 clients only)");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to store and share multimedia data on the server.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level leaf directly under the head.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_BACKUP");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Backup");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to schedule backups of server data.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

        // Top-level leaf; same non-text values as the neighbouring top-level leaves.
        rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XD1_OPNAV_APPDEV");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Application Development");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to work with server application development tools.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level leaf.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_AFPMGR");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("AFP Manager");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to manage AFP resources, PSF configurations, and font tables.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Last record of this list; a new top-level record belongs after it and before the return.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OPNAV_APPADMIN");
	rfi.setFunctionCategory("1");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Application Administration");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to display the functions or applications available to users on this server.");
	rfi.setFunctionProductID("QIBM_XD1_OPNAV");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);



	// Hands back the list built above; nothing is cached, so the next call rebuilds every record.
	return rfivector;
    }

     /**
      * Builds and returns a new Vector holding the category "2" tree whose head is "QIBM_XE1_CAE",
      * following the same pattern as the first method. The head comes first, then top-level
      * records and groups, with every group added before the records that name it. This tree is
      * deeper: its groups nest three levels below the head.
      */
     static  public      Vector  ClientApplications()
     {

	Vector rfivector  =  new Vector();
        // Reused for each record, so each block must construct a fresh instance before setting
        // fields, for the same reason as in the first method.
        QSYRTVFIDataSave    rfi  =   null;



	// Head record of this list: type "1", blank product ID, usage and ALLOBJ, group "*NONE". Every
	// later record here uses "QIBM_XE1_CAE" as its product ID.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CAE");
	// Category "2" is on every record in this method.
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("1");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("iSeries Access for Windows");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support for PC clients to connect and work with the server.");
	rfi.setFunctionProductID(" ");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage(" ");
	rfi.setALLOBJIndicator(" ");
	rfivector.add(rfi);



	// Top-level leaf of type "3". Its counterpart in the category "5" list is a type "2" group,
	// and this is the only record of this list whose type differs from its counterpart there.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_5250");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("5250 Display and Printer Emulator");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support for PC clients to work with the server using a 5250 emulator.");
	// Non-head records in this list point to this list's head, not to the first method's head.
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Top-level group whose direct members, download and upload, are themselves groups.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DXFR");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Data Transfer");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to transfer data between the server and the PC.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Nested group: type "2" with group "QIBM_XE1_DXFR". The five records after it name it as
	// their group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DDWNLD");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Download from server");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to transfer data from the server to the PC.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DXFR");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// First download member. Trace: its group is the download group, whose group is the transfer
	// group, whose group is "*NONE", so it sits two groups below the head.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DDWNLD_GUI");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("GUI Downloads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to download server data using the Data Transfer user interface.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DDWNLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Download member; same group ID as the previous record.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DDWNLD_RTOPCB");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Use of RTOPCB");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to download server data using the Data Transfer command line interface.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DDWNLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Download member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DDWNLD_AUTO");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Autostart Downloads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to download server data using auto-start and auto-close.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DDWNLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Download member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DDWNLD_EXCEL");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Excel Add-in Downloads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to download server data using the Data Transfer Excel Add-in.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DDWNLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Last of the five download members; the upload group is added next.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DDWNLD_AO");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("ActiveX Automation Downloads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to download server data using ActiveX Automation Objects.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DDWNLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Second nested group under the transfer group; seven records name it directly as their group,
	// one of them a further group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DUPLD");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Upload to server");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to transfer data from the PC to the server.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DXFR");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Group nested inside the upload group, the deepest group in this list; its type "2" marks it
	// as named by the two records that follow.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DUPLD_CRTF");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Host File Creation");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to create new files on the server.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DUPLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Deepest record of the list. Trace: its group is the file creation group, then the upload
	// group, then the transfer group, then "*NONE", giving three enclosing groups between it and
	// the head.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DUPLD_CRTF_BASED");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("File Creation Based on Existing Server Files");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to create server Database files based on existing server files.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DUPLD_CRTF");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Second and last member of the file creation group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DUPLD_WIZ_CRTF");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("File Creation Based on PC File or Excel Spreadsheet");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to create server Database files based on a PC file or Excel spreadsheet.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DUPLD_CRTF");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Member of the upload group, added after the deeper group's two records; its group ID returns
	// to the upload group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DUPLD_APPREP");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Appending or Replacing Host Files");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to append to server files or replace server file members.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DUPLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Upload member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DUPLD_GUI");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("GUI Uploads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to upload data using the Data Transfer user interface.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DUPLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Upload member; its function ID ends with the same token as its name.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DUPLD_RFROMPCB");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Use of RFROMPCB");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to upload data using the Data Transfer command line interface.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DUPLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Upload member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DUPLD_AUTO");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Autostart Uploads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to upload data using auto-start and auto-close.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DUPLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Upload member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DUPLD_EXCEL");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Excel Add-in Uploads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to upload server data using the Data Transfer Excel Add-in.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DUPLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Last upload member; the records after it go back to the top level.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DUPLD_AO");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("ActiveX Automation Uploads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to upload data using ActiveX Automation Objects.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_DUPLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Top-level leaf under the head, added after all of the transfer group's records.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_ODBC");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("ODBC Support");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides access to server data using the ODBC driver.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Top-level leaf.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_OLEDB");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("OLE DB Provider");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides access to server tables, data queues, programs, and commands.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level leaf.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_RMTCMD");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Remote Command - Command Line");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to run commands on a server from the Windows command line.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Last record of this list; new top-level records go after it.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_DOT_NET");
	rfi.setFunctionCategory("2");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName(".NET Data Provider");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides access to DB2 UDB for iSeries databases for .NET development.");
	rfi.setFunctionProductID("QIBM_XE1_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);





	// Returns the list; each call rebuilds all records, as in the other two methods.
	return rfivector;

     }


    /**
     * Builds and returns a new Vector holding the category "5" tree whose head is
     * "QIBM_XE1_CTL_CAE". Every record of the category "2" list has a counterpart here whose ID
     * inserts "CTL_" after "QIBM_XE1_". This list also adds records of its own, such as the
     * emulator sub-records, the PC command group and the automation object group.
     */
    static  public  Vector  CentralClientApplications()
    {
	Vector rfivector  =  new Vector();
	// Same reuse rule as the other methods: each block begins with a new instance.
	QSYRTVFIDataSave    rfi  =   null;

	// Head record of this list, with type "1" and the blank product, usage and ALLOBJ fields found
	// only on heads. Every other record names "QIBM_XE1_CTL_CAE" as its product ID.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_CAE");
	// Category "5" is on every record in this method.
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("1");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("iSeries Access for Windows");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support for PC clients to connect and work with the server.");
	rfi.setFunctionProductID(" ");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage(" ");
	rfi.setALLOBJIndicator(" ");
	rfivector.add(rfi);



	// Type "2" group here, while its counterpart in the category "2" list is a type "3" leaf. The
	// three records after it name it as their group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_5250");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("5250 Display and Printer Emulator");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support for PC clients to work with the server using a 5250 emulator.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);



	// First member of the emulator group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_5250_DSPCFG");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Display Session Configuration");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to configure display sessions for 5250 emulation.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_5250");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Second emulator member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_5250_PRTCFG");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Printer Session Configuration");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to configure printer sessions for 5250 emulation.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_5250");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Last emulator member; the transfer group follows.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_5250_EMUL");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("PC5250 Emulator");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support for 5250 emulation.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_5250");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level transfer group, with the same nested shape as in the category "2" list: download
	// and upload groups beneath it.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DXFR");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Data Transfer");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to transfer data between the server and the PC.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Nested download group under the transfer group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DDWNLD");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Download from server");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to transfer data from the server to the PC.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DXFR");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Download member, two groups below the head.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DDWNLD_GUI");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("GUI Downloads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to download server data using the Data Transfer user interface.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DDWNLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Download member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DDWNLD_RTOPCB");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Use of RTOPCB");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to download server data using the Data Transfer command line interface.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DDWNLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Download member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DDWNLD_AUTO");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Autostart Downloads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to download server data using auto-start and auto-close.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DDWNLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Download member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DDWNLD_EXCEL");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Excel Add-in Downloads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to download server data using the Data Transfer Excel Add-in.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DDWNLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Last download member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DDWNLD_AO");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("ActiveX Automation Downloads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to download server data using ActiveX Automation Objects.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DDWNLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Nested upload group under the transfer group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DUPLD");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Upload to server");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to transfer data from the PC to the server.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DXFR");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// File creation group nested inside the upload group, again the deepest group of the list.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DUPLD_CRTF");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Host File Creation");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to create new files on the server.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DUPLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Member of the file creation group, three groups below the head.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DUPLD_CRTF_BASED");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("File Creation Based on Existing Server Files");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to create server Database files based on existing server files.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DUPLD_CRTF");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Second file creation member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DUPLD_WIZ_CRTF");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("File Creation Based on PC File or Excel Spreadsheet");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to create server Database files based on a PC file or Excel spreadsheet.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DUPLD_CRTF");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Upload member added after the file creation records; its group ID returns to the upload
	// group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DUPLD_APPREP");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Appending or Replacing Host Files");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to append to server files or replace server file members.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DUPLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Upload member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DUPLD_GUI");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("GUI Uploads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to upload data using the Data Transfer user interface.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DUPLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Upload member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DUPLD_RFROMPCB");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Use of RFROMPCB");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to upload data using the Data Transfer command line interface.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DUPLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Upload member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DUPLD_AUTO");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Autostart Uploads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to upload data using auto-start and auto-close.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DUPLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Upload member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DUPLD_EXCEL");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Excel Add-in Uploads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to upload server data using the Data Transfer Excel Add-in.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DUPLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Last upload member; the top-level records follow.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DUPLD_AO");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("ActiveX Automation Uploads");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to upload data using ActiveX Automation Objects.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_DUPLD");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Top-level leaf under the head.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_ODBC");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("ODBC Support");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides access to server data using the ODBC driver.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Top-level leaf.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_OLEDB");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("OLE DB Provider");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides access to server tables, data queues, programs, and commands.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level leaf.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_RMTCMD");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Remote Command - Command Line");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to run commands on a server from the Windows command line.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level leaf with no counterpart in the category "2" list.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DIRUPDT");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Directory Update");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to specify directories on the PC that should be updated from a configured network server.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level leaf found only in this list.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_PWDCHG");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("iSeries Password Changes");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to allow/deny user ability to change iSeries passwords from iSeries Access for Windows.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level leaf found only in this list. It has the same description as the first method's
	// head, but it is linked only to this list's head.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_INAV");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("iSeries Navigator");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to manage your server.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level leaf found only in this list.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DESKICONS");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Creation of Desktop Icons");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to create a desktop icon that will launch an application and connect to the server you specify.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level group for PC command records; the eleven records after it name
	// "QIBM_XE1_CTL_PCCMDS" as their group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_PCCMDS");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("PC Commands");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to run PC commands.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// First PC command member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_PCC_LOGON");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Cwblogon");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Caches user ID and password information on the PC for a specified iSeries server.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_PCCMDS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// PC command member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_PCC_CFG");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Cwbcfg");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Configures a connection in the current environment for all users of a PC.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_PCCMDS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// PC command member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_PCC_BACK");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Cwbback");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Backs up much of iSeries Access configuration data into a file so it can be restored later if needed.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_PCCMDS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// PC command member whose ID drops the underscore after "PCC", as does the next one, so
	// finding this group's members by ID prefix misses them; match on the group ID instead.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_PCCREST");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Cwbrest");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Restores iSeries Access configuration data that was saved using the cwbback command.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_PCCMDS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// PC command member with the underscore-free prefix.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_PCCENV");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Cwbenv");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Saves to a file, or restores from a file, connection configuration settings for an environment.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_PCCMDS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// PC command member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_PCC_SPLF");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Wrksplf");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to run the wrksplf command.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_PCCMDS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// PC command member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_PCC_MSG");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Wrkmsg");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to run the wrkmsg command.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_PCCMDS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// PC command member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_PCC_PRT");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Wrkprt");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to run the wrkprt command.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_PCCMDS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// PC command member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_PCC_USRJ");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Wrkusrj");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to run the wrkusrj command.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_PCCMDS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// PC command member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_PCC_DBS");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Cwbundbs");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to launch the Run SQL Scripts function.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_PCCMDS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Last PC command member; the automation object group is added next.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_PCC_RXD");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Cwbrxd");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Allows PC commands sent from an iSeries server to be run on the PC.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_PCCMDS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Top-level group; the three records after it name "QIBM_XE1_CTL_AX_AUTOOBJS" as their group.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_AX_AUTOOBJS");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("2");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("ActiveX Automation Objects");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to access iSeries resources using Microsoft's ActiveX programming technology.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// First automation object member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_AX_RMTCMD");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Remote Command");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to run iSeries CL commands using Microsoft's ActiveX programming technology.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_AX_AUTOOBJS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Second automation object member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_AX_RMTPGM");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Remote Program");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to call iSeries programs or iSeries system APIs using Microsofts ActiveX programming technology.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_AX_AUTOOBJS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);

	// Last automation object member.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_AX_DATAQUE");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName("Data Queue");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides support to access iSeries data queues using Microsoft's ActiveX programming technology.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("QIBM_XE1_CTL_AX_AUTOOBJS");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);


	// Final record of this list, a top-level leaf; new top-level records go after it.
	rfi  =  new QSYRTVFIDataSave();
	rfi.setFunctionID("QIBM_XE1_CTL_DOT_NET");
	rfi.setFunctionCategory("5");
	rfi.setReplace("0");
	rfi.setFunctionType("3");
	rfi.setQualifiedMsgFunctionName(" ");
	rfi.setFunctionName(".NET Data Provider");
	rfi.setQualifiedMsgFunctionDescription(" ");
	rfi.setFunctionDescription("Provides access to DB2 UDB for iSeries databases for .NET development.");
	rfi.setFunctionProductID("QIBM_XE1_CTL_CAE");
	rfi.setFunctionGroupID("*NONE");
	rfi.setDefaultUsage("2");
	rfi.setALLOBJIndicator("1");
	rfivector.add(rfi);




	// Returns the category "5" list, built again in full on every call.
	return rfivector;


    }

}
