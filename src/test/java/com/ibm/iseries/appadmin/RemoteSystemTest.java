/*
 * Calls the QSY* program wrappers, AdminSystemMgmt, AdminRegistry and CommonFunctions directly on
 * AS400 objects, without the console, on a fresh copy of the seed systems made before each test.
 * Most tests change state through one wrapper and read it back through another: QSYCHFUI then
 * QSYRTFUI, or QSYRGFN then QSYRTVFI. Tests that provoke failures swap System.in or System.err and
 * restore them in finally blocks, so later tests see the real streams.
 */
package com.ibm.iseries.appadmin;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.SignonHandlerAdapter;
import com.ibm.ui.framework.ValueDescriptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The remote system as the jobs reach it: the function-registration programs through the QSY*
 * classes, the IFS through AdminSystemMgmt and AdminRegistry, the profiles and sign-on.
 */
public class RemoteSystemTest
{
  /**
   * The function that the usage tests change and check. The bad-request test counts it once among
   * category 1 functions on SYSTEMA.
   */
  private static final String APPADMIN = "QIBM_XE1_OPNAV_APPADMIN";

  @BeforeEach
  void copySeeds() throws Exception
  {
    TestSystems.copySeeds();
  }

  /**
   * Only sets the system name and credentials. The connection is made by the first call that
   * reaches the system, so a wrong password shows up only then.
   */
  private static AS400 signedOn(String system, String user, String password) throws Exception
  {
    AS400 as400 = new AS400(system);
    as400.setUserId(user);
    as400.setPassword(password);
    return as400;
  }

  /** The IDs QSYRTVFI returns for a category, as AppAdminManagement.load() asks for them. */
  private static List<String> functionIds(AS400 sys, String category)
  {
    QSYRTVFI retrieve = new QSYRTVFI(sys, QSYRTVFI.SELECTION_CATEGORY, category);
    // assertTimeoutPreemptively runs LoadDatas on another thread and fails after 20 seconds, so a
    // retrieval that never ends fails here instead of hanging the test.
    assertTimeoutPreemptively(Duration.ofSeconds(20), retrieve::LoadDatas, "QSYRTVFI never ends");
    List<String> ids = new ArrayList<String>();
    // Each element of the returned vector is a QSYRTVFIDataSave; the list keeps the vector's
    // order.
    for (Object o : retrieve.getFunctionsIDv())
      ids.add(((QSYRTVFIDataSave) o).getFunctionID());
    return ids;
  }

  private static String[] titles(ValueDescriptor[] list)
  {
    String[] titles = new String[list.length];
    for (int i = 0; i < list.length; i++)
      titles[i] = list[i].getTitle();
    return titles;
  }

  private static ValueDescriptor[] profiles(String... names)
  {
    ValueDescriptor[] list = new ValueDescriptor[names.length];
    // Each descriptor gets a "UG_"-prefixed value and the bare name as title. titles() reads back
    // only the titles, so assertions compare plain profile names.
    for (int i = 0; i < names.length; i++)
      list[i] = new ValueDescriptor("UG_" + names[i], names[i]);
    return list;
  }

  private static QSYRTFUI usage(AS400 sys, String function)
  {
    QSYRTFUI usage = new QSYRTFUI(sys, function);
    // Fills the denied and allowed lists that the tests read next.
    usage.RetrieveFunctionUsageInfo();
    return usage;
  }

  private static boolean appAdminAllowed(AS400 sys, String user)
  {
    // Answers whether the user may use APPADMIN; the order test changes entries between these
    // calls.
    return new GeneralFunctionInstance(sys, null).AppAdminUserUsageGroup(user, APPADMIN, 0);
  }

  @Test
  void registeredFunctionsComeBackInRegistrationOrderAcrossPages() throws Exception
  {
    // Expected starts with the category 3 functions already on SYSTEMB.
    AS400 sys = signedOn("SYSTEMB", "QSECOFR", "qsecofr");
    List<String> expected = functionIds(sys, "3");
    QSYRGFN register = new QSYRGFN(sys);
    // The product is registered first. Seventy functions then follow under it, counting down from
    // 70, so registration order differs from name order (T_FUNCTION_70 comes before T_FUNCTION_1).
    register.CallingRegisterFunction("T_PRODUCT", "1", "0", "3", " ", "Test product", " ", "", " ", "*NONE", " ", " ");
    expected.add("T_PRODUCT");
    for (int i = 70; i > 0; i--)
    {
      register.CallingRegisterFunction("T_FUNCTION_" + i, "3", "0", "3", " ", "Function " + i, " ", "",
                                       "T_PRODUCT", "*NONE", "2", "1");
      expected.add("T_FUNCTION_" + i);
    }

    // More than 64 IDs have to come back across pages. The result must still equal registration
    // order, and category 1 on SYSTEMB stays empty.
    assertTrue(expected.size() > 64);
    assertEquals(expected, functionIds(sys, "3"));
    assertEquals(Arrays.asList(), functionIds(sys, "1"));
  }

  @Test
  void usageChangedIsReadBackAndRemovedAgain() throws Exception
  {
    AS400 sys = signedOn("SYSTEMA", "ADMIN1", "admin1");
    // The readback shows GROUP1 and USER3 denied and USER1 and USER2 allowed. So, in this call,
    // the second and fourth lists deny and the third one allows.
    new QSYCHFUI(sys).FunctionUsageInformation(APPADMIN, profiles(), profiles("GROUP1"), profiles("USER1", "USER2"),
                                              profiles("USER3"), profiles());

    QSYRTFUI changed = usage(sys, APPADMIN);
    assertArrayEquals(new String[] { "USER3", "GROUP1" }, titles(changed.getDeniedList()));
    assertArrayEquals(new String[] { "USER1", "USER2" }, titles(changed.getAllowedList()));

    // Profiles in the first list lose their entries even when they are also in the deny list.
    // USER2, absent from the first list, stays allowed.
    new QSYCHFUI(sys).FunctionUsageInformation(APPADMIN, profiles("USER1", "GROUP1", "USER3"), profiles(),
                                              profiles("USER2"), profiles("USER3", "GROUP1"), profiles("USER1", "USER2"));
    QSYRTFUI removed = usage(sys, APPADMIN);
    assertArrayEquals(new String[0], titles(removed.getDeniedList()));
    assertArrayEquals(new String[] { "USER2" }, titles(removed.getAllowedList()));
  }

  @Test
  void usageCheckFollowsOwnEntryThenAllObjThenGroupThenDefault() throws Exception
  {
    AS400 sys = signedOn("SYSTEMA", "QSECOFR", "qsecofr");
    // Seed state: USER3 has its own denied entry, and USER1 is allowed through the default usage.
    assertFalse(appAdminAllowed(sys, "USER3"), "own entry: denied");
    assertTrue(appAdminAllowed(sys, "USER1"), "default usage: allowed");

    // Per the assertion messages, QSECOFR gets its own denied entry and the default usage becomes
    // denied. QSECOFR is still allowed because *ALLOBJ is checked before its own entry.
    new QSYCHFUI(sys).FunctionUsageInformation(APPADMIN, "QSECOFR", '1');
    new QSYRGFN(sys).CallingModifyFunction(APPADMIN, "1", "1");
    assertTrue(appAdminAllowed(sys, "QSECOFR"), "*ALLOBJ before its own denied entry");
    assertFalse(appAdminAllowed(sys, "USER1"), "default usage: denied");

    // GROUP1's allowing entry lets USER1 in despite the denied default.
    new QSYCHFUI(sys).FunctionUsageInformation(APPADMIN, "GROUP1", '2');
    assertTrue(appAdminAllowed(sys, "USER1"), "the group's entry");
    // After this change *ALLOBJ no longer counts, so QSECOFR's own denied entry decides.
    new QSYRGFN(sys).CallingModifyFunction(APPADMIN, "2", "0");
    new QSYCHFUI(sys).FunctionUsageInformation(APPADMIN, "GROUP1", '0');
    assertFalse(appAdminAllowed(sys, "QSECOFR"), "*ALLOBJ ignored: its own entry");
  }

  @Test
  void badRequestsFailWithAMessageAndChangeNothing() throws Exception
  {
    AS400 sys = signedOn("SYSTEMA", "QSECOFR", "qsecofr");
    PrintStream err = System.err;
    ByteArrayOutputStream trace = new ByteArrayOutputStream();
    // With the trace property set, the wrappers' messages on System.err are captured in trace.
    // Both the property and the stream are reset in finally.
    System.setProperty("appadmin.trace", "true");
    System.setErr(new PrintStream(trace, true));
    try
    {
      // Registering APPADMIN again does not throw; it only traces "already registered", and it
      // stays registered just once.
      new QSYRGFN(sys).CallingRegisterFunction(APPADMIN, "3", "0", "1", " ", "Again", " ", "", "QIBM_XD1_OPNAV",
                                               "*NONE", "1", "0");
      // Naming the unknown NOSUCH throws with the system's message. USER1, named in the same call,
      // must not become allowed either.
      RuntimeException e = assertThrows(RuntimeException.class, () -> new QSYCHFUI(sys).FunctionUsageInformation(
          APPADMIN, profiles(), profiles(), profiles("USER1", "NOSUCH"), profiles(), profiles()));
      assertEquals("User profile NOSUCH not found on SYSTEMA.", e.getMessage());
    }
    finally
    {
      System.setErr(err);
      System.clearProperty("appadmin.trace");
    }
    assertTrue(trace.toString().contains("Function " + APPADMIN + " is already registered"), trace.toString());
    assertTrue(trace.toString().contains("User profile NOSUCH not found"), trace.toString());
    assertEquals(1, functionIds(sys, "1").stream().filter(APPADMIN::equals).count());
    assertArrayEquals(new String[0], titles(usage(sys, APPADMIN).getAllowedList()));
  }

  @Test
  void replacingARegisteredFunctionSendsOnlyTheKeysItChanges() throws Exception
  {
    AS400 sys = signedOn("SYSTEMB", "QSECOFR", "qsecofr");
    QSYRGFN register = new QSYRGFN(sys);
    register.CallingRegisterFunction("T_FUNCTION", "3", "0", "3", " ", "Old name", " ", "", "APPADM_HOST", "*NONE", "1", "0");
    // A second registration of the same ID replaces the first. The name changes, but the default
    // usage is not sent in a replace, so isDefaultUsage stays false.
    register.CallingRegisterFunction("T_FUNCTION", "3", "1", "3", " ", "New name", " ", "", "APPADM_HOST", "*NONE", "2", "1");

    QSYRTVFI retrieve = new QSYRTVFI(sys, QSYRTVFI.SELECTION_CATEGORY, "3");
    retrieve.LoadDatas();
    // The replaced function is expected last in category 3, where the earlier registration put it.
    QSYRTVFIDataSave replaced = (QSYRTVFIDataSave) retrieve.getFunctionsIDv().lastElement();
    assertEquals("T_FUNCTION", replaced.getFunctionID());
    assertEquals("New name", replaced.getFunctionName());
    assertFalse(replaced.isDefaultUsage(), "the default usage is no key of a replace");
  }

  @Test
  void userFunctionUsageComesForTheCategoryAskedOnly() throws Exception
  {
    AS400 sys = signedOn("SYSTEMA", "QSECOFR", "qsecofr");
    // Usage detail for USER1 in category 3 must list exactly the category 3 function IDs, in the
    // same order.
    QSYRTUFI retrieve = new QSYRTUFI(sys, QSYRTUFI.USAGE_DETAIL, QSYRTUFI.SELECTION_CATEGORY, "3", "USER1");
    retrieve.LoadDatas();
    List<String> ids = new ArrayList<String>();
    for (Object o : retrieve.getFunctionsIDv())
      ids.add(((QSYRTUFIDataSave) o).getFunctionID());
    assertEquals(functionIds(sys, "3"), ids);
  }

  @Test
  void aFailedFunctionRetrievalEndsAndTellsTheCaller() throws Exception
  {
    AS400 sys = signedOn("SYSTEMA", "USER1", "wrong");
    InputStream in = System.in;
    // With a wrong password and empty standard input, the console prompt for a new password reads
    // end of input. LoadDatas must then throw within 20 seconds, with a sign-on message.
    System.setIn(new ByteArrayInputStream(new byte[0]));
    try
    {
      QSYRTVFI retrieve = new QSYRTVFI(sys, QSYRTVFI.SELECTION_CATEGORY, "1");
      RuntimeException e = assertTimeoutPreemptively(Duration.ofSeconds(20),
                                                     () -> assertThrows(RuntimeException.class, retrieve::LoadDatas));
      assertTrue(e.getMessage().startsWith("Sign-on to SYSTEMA"), e.getMessage());
    }
    finally
    {
      System.setIn(in);
    }
  }

  @Test
  void deactivatingWithSaveThenActivatingBringsTheSettingsBack() throws Exception
  {
    AS400 sys = signedOn("SYSTEMA", "QSECOFR", "qsecofr");
    // Deactivating with save keeps the settings. Activating with restore brings them back, removes
    // the saved copy and recreates the Users folder.
    AdminSystemMgmt.deactivateAdminSystem(sys, true);
    assertFalse(AdminSystemMgmt.isAdminSystem(sys));
    assertTrue(AdminSystemMgmt.savedAdminSystemSettingsExist(sys));

    AdminSystemMgmt.activateAdminSystem(sys, true);
    assertTrue(AdminSystemMgmt.isAdminSystem(sys));
    assertFalse(AdminSystemMgmt.savedAdminSystemSettingsExist(sys));
    assertTrue(TestSystems.ifs("SYSTEMA", "/QIBM/UserData/OS400/Admin/Central/IBM.XE1/Users").isDirectory());

    // Deactivating without save leaves nothing to restore, so the later activation leaves the
    // product folder absent.
    AdminSystemMgmt.deactivateAdminSystem(sys, false);
    AdminSystemMgmt.activateAdminSystem(sys, true);
    assertTrue(AdminSystemMgmt.isAdminSystem(sys));
    assertFalse(TestSystems.ifs("SYSTEMA", "/QIBM/UserData/OS400/Admin/Central/IBM.XE1").exists());
  }

  @Test
  void registryCommittedToTheIfsLoadsBackEqual() throws Exception
  {
    AS400 sys = signedOn("SYSTEMA", "ADMIN1", "admin1");
    AdminRegistry written = new AdminRegistry(sys, "IBM.XE1", "USER1", AdminRegistry.USER, null);
    written.load();
    AdminRegistryNode node = written.getRoot().createNode("/Mandates/Communication");
    node.putValue("User ID", "USER1");
    node.putIntValue("Signon Mode", 1);
    // commitToServer writes the tree to the IFS. A second instance loads it again and must compare
    // equal to the written one.
    written.commitToServer();

    AdminRegistry read = new AdminRegistry(sys, "IBM.XE1", "USER1", AdminRegistry.USER, null);
    read.load();
    AdminRegistryNode back = read.getRoot().getNode("/Mandates/Communication");
    assertEquals(written, read);
    assertEquals("USER1", back.getValue("User ID"));
    // The default 0 would be returned for a missing value, so 1 proves the stored value was read
    // back.
    assertEquals(1, back.getIntValue("Signon Mode", 0));
  }

  @Test
  void profileListsFollowTheirSelection() throws Exception
  {
    AS400 sys = signedOn("SYSTEMB", "USER3", "user3");
    // Even USER3 on SYSTEMB gets every profile, in name order.
    assertArrayEquals(new String[] { "ADMIN1", "QSECOFR", "QSYS", "USER1", "USER2", "USER3" },
                      CommonFunctions.getAllUsers(sys));
    assertArrayEquals(new String[] { "GROUP1" }, CommonFunctions.getGroups(sys));
    assertArrayEquals(new String[] { "USER1", "USER2" }, CommonFunctions.getUsersInGroup(sys, "GROUP1"));
    // Lists the user profiles outside GROUP1, leaving out both GROUP1's members and the group
    // profile itself.
    assertArrayEquals(new String[] { "ADMIN1", "QSECOFR", "QSYS", "USER3" }, CommonFunctions.getUsersNotInGroup(sys));
  }

  @Test
  void wrongPasswordIsAskedAgainOnTheConsole() throws Exception
  {
    AS400 sys = signedOn("SYSTEMA", "USER1", "wrong");
    InputStream in = System.in;
    // The correct password on standard input answers the console's re-prompt. After that the call
    // succeeds and the system reports being connected.
    System.setIn(new ByteArrayInputStream("user1\n".getBytes()));
    try
    {
      assertTrue(AdminSystemMgmt.isAdminSystem(sys));
    }
    finally
    {
      System.setIn(in);
    }
    assertTrue(sys.isConnected());
  }

  @Test
  void signOnGivenUpByTheHandlerEndsInSecurityException() throws Exception
  {
    AS400 sys = new AS400();
    sys.setSignonHandler(new SignonHandlerAdapter());
    // The adapter handler gives up the sign-on. The resulting AdminCentralException wraps a
    // SecurityException, which is checked by class name.
    AdminCentralException e = assertThrows(AdminCentralException.class, () -> AdminSystemMgmt.isAdminSystem(sys));
    assertEquals("java.lang.SecurityException", e.getException().getClass().getName());
  }
}
