/*
 * Starts the console with -user on SYSTEMA and opens that profile's App Admin property sheet
 * through menu entry 1. It sets or removes the usage of the host remote-command function through
 * panel commands. Results are checked in the printed text and on SYSTEMA itself, where QSYCKUFU
 * runs as QSECOFR and reads the effective usage. Later runs use ConsoleRun.again, so they load
 * what an earlier run or a direct QSYCHFUI call left on the copy.
 */
package com.ibm.iseries.appadmin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.as400.access.AS400;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** J12: the App Admin settings of one user (USERGROUPPROPERTYSHEET) from the desktop menu. */
@Timeout(value = 120, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class UserGroupSettingsTest
{
  private static final String USER1 = "SYSTEMA QSECOFR qsecofr -user USER1";
  /**
   * The quotes keep the two words of the value together as one argument.
   */
  private static final String HOST = "set StrAppLocal \"Host Applications\"";
  private static final String REMOTECMD = "APPADM_HOST_REMOTECMD";

  private static AS400 qsecofr() throws Exception
  {
    AS400 sys = new AS400("SYSTEMA");
    sys.setUserId("QSECOFR");
    sys.setPassword("qsecofr");
    return sys;
  }

  private static boolean allowed(String user, String function) throws Exception
  {
    // Checks the user's effective usage of the function, signed on as QSECOFR.
    QSYCKUFU check = new QSYCKUFU(qsecofr(), user);
    check.CheckUserFunctionUsage(function);
    return check.isAllowed();
  }

  @Test
  void allowingAFunctionThroughThePanelWritesItsUsage() throws Exception
  {
    // Checking CHKBOX1 and confirming with ok prints a warning formatted with the user and the
    // system. The usage is then allowed on SYSTEMA.
    String run = ConsoleRun.run(USER1, "1", HOST, "", "notify CHKBOX1&" + REMOTECMD + " TRUE", "ok");
    String warning = ResourceBundle.getBundle("com.ibm.iseries.appadmin.NwAppAdminMRI").getString("WARNING_APPADMIN_UGHOST");
    assertTrue(run.contains(MessageFormat.format(warning, "USER1", "SYSTEMA")), run);
    assertTrue(allowed("USER1", REMOTECMD));
    String again = ConsoleRun.again(USER1, "1", HOST, "", "get LocalSetTreeTable", "cancel");
    // The reloaded row shows CHKBOX1 as TRUE, and CHKBOX2 names USER1 as the profile whose entry
    // grants it.
    assertTrue(again.contains("[CHKBOX1&" + REMOTECMD + "=TRUE, CHKBOX2&" + REMOTECMD + "=USER1]"), again);
  }

  @Test
  void aUsageThatTheSystemRefusesAtOkIsReported() throws Exception
  {
    // stepWhenWaiting deletes USER1 from the copy only once the console waits for the line after
    // the notify. ok therefore meets a missing profile, and the last empty line answers after the
    // error.
    String run = ConsoleRun.run(USER1, ConsoleRun.stepWhenWaiting(new String[] { "1", HOST, "", "notify CHKBOX1&" + REMOTECMD + " TRUE" },
                                                                  () -> TestSystems.deleteProfile("SYSTEMA", "USER1"), "ok", ""));
    assertTrue(run.contains("USERGROUPPROPERTYSHEET> ok\n\n-- Error\nUser profile USER1 not found"), run);
  }

  @Test
  void removingTheUsersOwnSettingFallsBackToItsGroup() throws Exception
  {
    // The copy is made here because QSYCHFUI changes it before any console run; again then keeps
    // using that copy.
    TestSystems.copySeeds();
    QSYCHFUI change = new QSYCHFUI(qsecofr());
    change.FunctionUsageInformation(REMOTECMD, "GROUP1", '2');
    change.FunctionUsageInformation(REMOTECMD, "USER1", '1');
    // GROUP1 allows while USER1's own entry denies, and the user's own entry wins.
    assertFalse(allowed("USER1", REMOTECMD));
    // Selects REMOTECMD's row under APPADM_HOST_SERVERS and uses its remove action. Without its
    // own entry, USER1 falls back to GROUP1's allowing entry.
    ConsoleRun.again(USER1, "1", HOST, "", "get LocalSetTreeTable",
                     "set LocalSetTreeTableSelection APPADM_HOST_SERVERS$" + REMOTECMD,
                     "click NODEMENU_NODEACTIONS_" + REMOTECMD + "_0_REMOVE", "ok");
    assertTrue(allowed("USER1", REMOTECMD));
    String again = ConsoleRun.again(USER1, "1", HOST, "", "get LocalSetTreeTable", "cancel");
    assertTrue(again.contains("[CHKBOX1&" + REMOTECMD + "=TRUE, CHKBOX2&" + REMOTECMD + "=GROUP1]"), again);
  }

  @Test
  void aFunctionRegisteredLastInConfigurationAndServiceIsShownInItsGroup() throws Exception
  {
    TestSystems.copySeeds();
    // Appends the function to the system's functions file before the console reads it. The printed
    // tree must then show it after the last seeded entry of its group.
    TestSystems.registerLastInConfiguration("SYSTEMA");
    String run = ConsoleRun.again(USER1, "1", "get LocalSetTreeTable", "cancel");
    assertTrue(run.matches(TestSystems.LAST_IN_CONFIGURATION), run);
  }

  @Test
  void withoutSecadmOrOnAnAllobjProfileTheUsageIsReadOnlyAndWithoutUsageTheActionIsRefused() throws Exception
  {
    // USER1 editing USER2, and QSECOFR editing QSYS, both see the usage row as read-only. USER3,
    // for its part, finds the menu entry disabled and its choice refused.
    String noSecadm = ConsoleRun.run("SYSTEMA USER1 user1 -user USER2", "1", "get LocalSetTreeTableRowStructure", "cancel");
    assertTrue(noSecadm.matches("(?s).*USR_LOCAL_ACS \"[^\"]*\" read-only\n.*"), noSecadm);
    String allobj = ConsoleRun.again("SYSTEMA QSECOFR qsecofr -user QSYS", "1", "get LocalSetTreeTableRowStructure", "cancel");
    assertTrue(allobj.matches("(?s).*USR_LOCAL_ACS \"[^\"]*\" read-only\n.*"), allobj);
    String noUsage = ConsoleRun.again("SYSTEMA USER3 user3 -user USER2", "1");
    assertTrue(noUsage.contains("[USRSGRPS]  (disabled)\n") && noUsage.contains("Entry 1 is disabled."), noUsage);
  }
}
