/*
 * Tests adding and removing the applications a system administers, from the web console's local or
 * central button, and checks the registered functions by reading them straight from the system
 * through QSYRTVFI. Saving opens UPDATING_APPLICATIONS, whose progress runs on a thread named
 * AppProgressThread; untilProgressEnded polls the JVM's threads so that the script goes on only
 * after that thread has ended. The expected function lists come from AppAdminRegistryFunctions,
 * and the order of the IDs is compared as well.
 */
package com.ibm.iseries.appadmin;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.AS400;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J5 and J6b: the applications to administer (panel APPLICATIONS from BTNAPPLCL / BTNAPPCTL) and the
 * progress panel UPDATING_APPLICATIONS, from the web console's start with typed input. The progress is
 * simulated at 18.5 s per application, so these runs take that long.
 */
@Timeout(value = 150, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class ApplicationsAdminTest
{
  private static String text(String key)
  {
    return ResourceBundle.getBundle("com.ibm.iseries.appadmin.NwAppAdminMRI").getString(key);
  }

  /**
   * LoadDatas must run before getFunctionsIDv; the result is copied into a new list, and category
   * is the selection value passed to QSYRTVFI.
   */
  private static List<QSYRTVFIDataSave> registered(String system, String category) throws Exception
  {
    AS400 sys = new AS400(system);
    sys.setUserId("QSECOFR");
    sys.setPassword("qsecofr");
    QSYRTVFI retrieve = new QSYRTVFI(sys, QSYRTVFI.SELECTION_CATEGORY, category);
    retrieve.LoadDatas();
    return new ArrayList<QSYRTVFIDataSave>(retrieve.getFunctionsIDv());
  }

  /**
   * Each element is cast to QSYRTVFIDataSave, so a list of anything else throws
   * ClassCastException.
   */
  private static List<String> ids(List<?> functions)
  {
    List<String> ids = new ArrayList<String>();
    for (Object f : functions)
      ids.add(((QSYRTVFIDataSave) f).getFunctionID());
    return ids;
  }

  /**
   * Waits until the progress thread of UPDATING_APPLICATIONS (UpdatingStatusApp) has ended, as a user
   * waits before pressing Refresh the last time.
   */
  private static void untilProgressEnded()
  {
    // seen turns true at the first poll that finds the thread; from then on, the loop ends at the
    // first poll without it.
    boolean seen = false;
    for (long start = System.currentTimeMillis(); System.currentTimeMillis() - start < 120000; )
    {
      boolean running = false;
      for (Thread t : Thread.getAllStackTraces().keySet())
        running |= t.getName().equals("AppProgressThread");
      // For example, if no thread appears in the first 30 s the wait gives up; if one is seen at 5
      // s and gone at 40 s, it stops at 40 s; it never waits past 120 s.
      if (seen ? !running : System.currentTimeMillis() - start > 30000)
        break;                      // the progress ended, or never started
      seen |= running;
      // Polls every 100 ms; an interrupt ends the wait at once.
      try { Thread.sleep(100); } catch (InterruptedException e) { break; }
    }
  }

  @Test
  void addingNavigatorAndClientRegistersTheirFunctionsInListOrder() throws Exception
  {
    String nav = "AvNav_SYSTEMB" + text("IDS_INAV_ROOTNAME");
    String client = "AvClient_" + text("IDS_QIBM_XE1_CTL_CAE_NAME");
    // afterStep runs the wait after the listed steps, then the rest: the second Refresh comes only
    // after the progress thread has ended, and then one default usage is changed on the now filled
    // Navigator panel.
    String run = ConsoleRun.run("SYSTEMB QSECOFR qsecofr -web", ConsoleRun.afterStep(new String[] {
        "1", "click BTNAPPLCL",
        "set AppAvToAdminTreeSelection \"" + nav + "\"", "select APPAVADMINTREE \"" + nav + "\"", "click ADDAPPBUTTON",
        "set AppAvToAdminTreeSelection \"" + client + "\"", "select APPAVADMINTREE \"" + client + "\"", "click ADDAPPBUTTON",
        "click SAVEBUTTON", "click REFRESHBUTTON" },
        ApplicationsAdminTest::untilProgressEnded,
        "click REFRESHBUTTON",
        "notify APPLICATIONS_INAV_PANEL",
        "set AppiNavTreeTableSelection QIBM_XD1_OPNAV_BASICOPS$QIBM_XD1_OPNAV_MESSAGES",
        "notify CHKBOX1&QIBM_XD1_OPNAV_MESSAGES FALSE", "ok"));

    // Both Refresh clicks must be echoed, then UPDATING_APPLICATIONS and APPLICATIONS must close
    // in that order.
    assertTrue(run.contains("UPDATING_APPLICATIONS> click REFRESHBUTTON\nUPDATING_APPLICATIONS> click REFRESHBUTTON\n"
                            + "(UPDATING_APPLICATIONS closed)\n(APPLICATIONS closed)\n"), run);
    // Categories "1" and "2" must hold exactly the Navigator and client function lists, in list
    // order.
    assertEquals(ids(AppAdminRegistryFunctions.SystemNavigator()), ids(registered("SYSTEMB", "1")));
    assertEquals(ids(AppAdminRegistryFunctions.ClientApplications()), ids(registered("SYSTEMB", "2")));
    // the main panel's new Navigator cells are live: the change of a default usage is written at OK
    for (QSYRTVFIDataSave f : registered("SYSTEMB", "1"))
      assertEquals(f.getFunctionID().equals("QIBM_XD1_OPNAV_MESSAGES"), !f.isDefaultUsage(), f.getFunctionID());
  }

  @Test
  void removingCentralClientAndAdvancedSettingsDeregistersAndDeletesTheProductFolder() throws Exception
  {
    String client = "BeClient_" + text("IDS_QIBM_XE1_CTL_CAE_NAME");
    String advanced = "BeClient_" + text("IDS_ADVSETTINGS_NAME");
    // "2" and BTNAPPCTL open the central applications, from which the client and the advanced
    // settings are removed before saving.
    String run = ConsoleRun.run("SYSTEMA QSECOFR qsecofr -web", "2", "click BTNAPPCTL",
        "set AppToBeAdminTreeSelection \"" + client + "\"", "select APPBEADMINTREE \"" + client + "\"", "click RMVAPPBUTTON",
        "set AppToBeAdminTreeSelection \"" + advanced + "\"", "select APPBEADMINTREE \"" + advanced + "\"", "click RMVAPPBUTTON",
        "click SAVEBUTTON");

    assertTrue(run.contains("== UPDATING_APPLICATIONS"), run);
    // Category "6" is emptied, while the Navigator functions stay registered unchanged.
    assertEquals(List.of(), ids(registered("SYSTEMA", "6")));
    assertEquals(ids(AppAdminRegistryFunctions.SystemNavigator()), ids(registered("SYSTEMA", "1")));
    // The IBM.XE1 product folder is deleted, but its parent Central folder remains.
    assertFalse(TestSystems.ifs("SYSTEMA", "/QIBM/UserData/OS400/Admin/Central/IBM.XE1").exists());
    assertTrue(TestSystems.ifs("SYSTEMA", "/QIBM/UserData/OS400/Admin/Central").isDirectory());
  }
}
