/*
 * Tests local and central function usage settings in the web console, plus the warning for a
 * profile denied Application Administration. Each test types console steps with ConsoleRun and
 * then checks the result by calling the usage APIs straight on the test system as QSECOFR:
 * QSYCKUFU answers whether a user may use a function, and QSYRTFUI lists the customized allowed
 * and denied profiles. Tests that edit the seed copy first start the console with
 * ConsoleRun.again, so that the edited files are used.
 */
package com.ibm.iseries.appadmin;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.AS400;
import com.ibm.ui.framework.ValueDescriptor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Local and central function usage in the web console (J1 to J4 of notes/jobs.md) and the warning for
 * a profile that may not use Application Administration, each from the start on typed input.
 */
@Timeout(value = 120, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class AppAdminUsageTest
{
  private static final String ACTJOB = "QIBM_XE1_OPNAV_ACTJOB";
  private static final String APPADMIN = "QIBM_XE1_OPNAV_APPADMIN";
  private static final String REMOTECMD = "APPADM_HOST_REMOTECMD";

  /**
   * Fills {0} of the NwAppAdminMRI message with the system name.
   */
  private static String text(String key, String system)
  {
    return MessageFormat.format(ResourceBundle.getBundle("com.ibm.iseries.appadmin.NwAppAdminMRI").getString(key), system);
  }

  /**
   * Connection object for checking results directly, outside the console, always as QSECOFR.
   */
  private static AS400 system(String name) throws Exception
  {
    AS400 as400 = new AS400(name);
    as400.setUserId("QSECOFR");
    as400.setPassword("qsecofr");
    return as400;
  }

  /**
   * CheckUserFunctionUsage must run before isAllowed can give the answer for user and function.
   */
  private static boolean allowed(String system, String user, String function) throws Exception
  {
    QSYCKUFU check = new QSYCKUFU(system(system), user);
    check.CheckUserFunctionUsage(function);
    return check.isAllowed();
  }

  private static String[] titles(ValueDescriptor[] list)
  {
    return Arrays.stream(list).map(ValueDescriptor::getTitle).toArray(String[]::new);
  }

  /**
   * RetrieveFunctionUsageInfo fills the allowed and denied lists that the tests read.
   */
  private static QSYRTFUI usage(String system, String function) throws Exception
  {
    QSYRTFUI usage = new QSYRTFUI(system(system), function);
    usage.RetrieveFunctionUsageInfo();
    return usage;
  }

  @Test
  void localSettingsChangeAFunctionsDefaultUsage() throws Exception
  {
    // A CHKBOX1&<function> cell holds a function's default usage; false denies it to profiles
    // without their own entry, while QSECOFR still passes through *ALLOBJ.
    ConsoleRun.run("SYSTEMA QSECOFR qsecofr -web", "1", "notify CHKBOX1&" + ACTJOB + " false", "ok");
    assertFalse(allowed("SYSTEMA", "USER1", ACTJOB), "default usage denied");
    assertTrue(allowed("SYSTEMA", "QSECOFR", ACTJOB), "*ALLOBJ still allowed");
  }

  @Test
  void withoutSecadmOrAllobjTheUsageColumnsAreReadOnly() throws Exception
  {
    // USER1 has neither *SECADM nor *ALLOBJ, so the notify on the usage cell is refused as
    // read-only and the default stays allowed.
    String run = ConsoleRun.run("SYSTEMA USER1 user1 -web", "1", "get AppiNavTreeTable",
                                "notify CHKBOX1&" + ACTJOB + " false", "ok");
    assertTrue(run.contains("CHKBOX1&" + ACTJOB + " is in a read-only column"), run);
    assertTrue(allowed("SYSTEMA", "USER1", ACTJOB), "default usage unchanged");
  }

  @Test
  void aMemberOfAGroupWithSecadmMayChangeTheUsage() throws Exception
  {
    Path profiles = new File(TestSystems.copySeeds(), "SYSTEMA/profiles").toPath();
    // (?m) lets ^ and $ match at each line, so only the GROUP1 line changes, from *NONE at its end
    // to *SECADM, which gives USER1 the authority through its group.
    Files.write(profiles, new String(Files.readAllBytes(profiles)).replaceFirst("(?m)^(GROUP1\\s.*)\\*NONE$", "$1*SECADM").getBytes());
    ConsoleRun.again("SYSTEMA USER1 user1 -web", "1", "get AppiNavTreeTable", "notify CHKBOX1&" + ACTJOB + " false", "ok");
    assertFalse(allowed("SYSTEMA", "USER1", ACTJOB), "default usage denied");
  }

  @Test
  void aFunctionRegisteredLastInConfigurationAndServiceIsShownInItsGroup() throws Exception
  {
    TestSystems.copySeeds();
    // The function is registered last in configuration and service; the console output must match
    // the LAST_IN_CONFIGURATION pattern.
    TestSystems.registerLastInConfiguration("SYSTEMA");
    String run = ConsoleRun.again("SYSTEMA QSECOFR qsecofr -web", "1", "get AppiNavTreeTable", "cancel");
    assertTrue(run.matches(TestSystems.LAST_IN_CONFIGURATION), run);
  }

  @Test
  void centralSettingsOnAnAdminSystemChangeAClientFunction() throws Exception
  {
    // "ok BTN_CENTRAL" chooses central settings, which SYSTEMA allows as an admin system; the
    // title is checked against IDS_APPADMIN_CENTRAL_PANEL.
    String run = ConsoleRun.run("SYSTEMA QSECOFR qsecofr -web -tasks", "1", "ok BTN_CENTRAL",
                                "notify CHKBOX1&QIBM_XE1_CTL_RMTCMD false", "ok");
    assertTrue(run.contains("== APPADMIN_CENTRAL_PANEL: " + text("IDS_APPADMIN_CENTRAL_PANEL", "SYSTEMA")), run);
    assertFalse(allowed("SYSTEMA", "USER1", "QIBM_XE1_CTL_RMTCMD"));
  }

  @Test
  void centralSettingsOnAnotherSystemWarnThenOpenLocalSettings() throws Exception
  {
    String run = ConsoleRun.run("SYSTEMB QSECOFR qsecofr -web -tasks -param type=CENTRAL", "1", "get Message", "ok BTN_WRGOK",
                                "notify APPLICATIONS_HOST_PANEL", "notify CHKBOX1&" + REMOTECMD + " true", "ok");
    // The local panel must be found after the warning's position, which proves the warning came
    // first.
    int warning = run.indexOf("Message = " + text("WARNING_APPADMIN_NOCENTRAL", "SYSTEMB"));
    assertTrue(warning > 0 && run.indexOf("== APPADMIN_LOCAL_PANEL", warning) > 0, run);
    // The default usage of REMOTECMD was set to true on the local panel, so USER3 is allowed.
    assertTrue(allowed("SYSTEMB", "USER3", REMOTECMD));
  }

  @Test
  void customizedAccessAllowsAProfileAfterOk() throws Exception
  {
    // First the APPADMIN customize dialog is opened only to read the seed's denied list and is
    // cancelled; then on the host panel USER1 is allowed and GROUP1 denied for REMOTECMD, and the
    // two oks close the dialog and then the panel.
    String run = ConsoleRun.run("SYSTEMA QSECOFR qsecofr -web", "1", "set AppiNavTreeTableSelection *NONE$" + APPADMIN,
                                "click NODEMENU_NODEACTIONS_" + APPADMIN + "_0_CUSTOMIZE", "get AccessDeniedListList", "cancel",
                                "notify APPLICATIONS_HOST_PANEL",
                                "set AppHostTreeTableSelection APPADM_HOST_SERVERS$" + REMOTECMD, "click APPLICATIONS_HOST_PANEL.BTNHSTCUS",
                                "set UsrsGrpsTreeSelection AllUsers_USER1", "click ADDACCESSBUTTON",
                                "set UsrsGrpsTreeSelection Groups_GROUP1", "click ADDNOACCESSBUTTON", "ok", "ok");
    assertTrue(run.contains("AccessDeniedListList: 1 item\n  DNDL_USER30 \"USER3\"\n"), "the seed's customized access");
    assertArrayEquals(new String[] { "USER1" }, titles(usage("SYSTEMA", REMOTECMD).getAllowedList()));
    // USER1 is allowed by its own entry; USER2, which has no entry of its own, is denied through
    // GROUP1.
    assertTrue(allowed("SYSTEMA", "USER1", REMOTECMD), "own entry before the group's");
    assertFalse(allowed("SYSTEMA", "USER2", REMOTECMD), "the group's entry");
  }

  @Test
  void aCustomizedAccessThatTheSystemRefusesAtOkIsReported() throws Exception
  {
    // The hook deletes USER1 while the console waits before the final ok, so the system refuses
    // the customized access when it is written.
    String run = ConsoleRun.run("SYSTEMA QSECOFR qsecofr -web", ConsoleRun.stepWhenWaiting(new String[] {
        "1", "notify APPLICATIONS_HOST_PANEL", "set AppHostTreeTableSelection APPADM_HOST_SERVERS$" + REMOTECMD,
        "click APPLICATIONS_HOST_PANEL.BTNHSTCUS", "set UsrsGrpsTreeSelection AllUsers_USER1", "click ADDACCESSBUTTON", "ok" },
        () -> TestSystems.deleteProfile("SYSTEMA", "USER1"), "ok", ""));
    // The error follows the panel's ok directly, under ERROR_TITLE filled with an empty argument.
    assertTrue(run.contains("APPADMIN_LOCAL_PANEL> ok\n\n-- " + text("ERROR_TITLE", "") + "\nUser profile USER1 not found"), run);
  }

  @Test
  void copiedAccessIsPastedAndRemovedAccessIsGone() throws Exception
  {
    // APPADMIN's customized usage is copied and pasted onto ACTJOB, then removed from APPADMIN
    // with BTNINAVRMV before ok.
    ConsoleRun.run("SYSTEMA QSECOFR qsecofr -web", "1",
                   "set AppiNavTreeTableSelection *NONE$" + APPADMIN, "click NODEMENU_NODEACTIONS_" + APPADMIN + "_0_COPY",
                   "set AppiNavTreeTableSelection QIBM_XE1_OPNAV_JOBSFLR$" + ACTJOB, "click NODEMENU_NODEACTIONS_" + ACTJOB + "_0_PASTE",
                   "set AppiNavTreeTableSelection *NONE$" + APPADMIN, "click APPLICATIONS_INAV_PANEL.BTNINAVRMV", "ok");
    // The paste carried APPADMIN's single denied profile, USER3, over to ACTJOB.
    assertArrayEquals(new String[] { "USER3" }, titles(usage("SYSTEMA", ACTJOB).getDeniedList()));
    QSYRTFUI removed = usage("SYSTEMA", APPADMIN);
    // No list entries are left on APPADMIN, so USER3 falls back to the default usage and is
    // allowed.
    assertEquals(0, removed.getDeniedList().length + removed.getAllowedList().length);
    assertTrue(allowed("SYSTEMA", "USER3", APPADMIN));
  }

  @Test
  void aProfileDeniedApplicationAdministrationGetsTheWarningOnly() throws Exception
  {
    // USER3 is denied APPADMIN in the seed, so only the warning appears; after BTN_WRGOK no
    // APPADMIN_ panel opens.
    String run = ConsoleRun.run("SYSTEMA USER3 user3 -web -tasks", "1", "get Message", "ok BTN_WRGOK");
    assertTrue(run.contains("Message = " + text("WARNING_DISABLE_APPADMIN", "SYSTEMA")), run);
    assertFalse(run.contains("== APPADMIN_"), run);
  }
}
