/*
 * Each test starts the console host on a fresh copy of the seed systems through ConsoleRun.run,
 * giving it arguments and scripted standard input, then searches the printed text. Expected labels
 * come from the same resource bundles the console reads, so the assertions track the bundle texts
 * rather than fixed strings.
 */
package com.ibm.iseries.appadmin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The console host's start paths: the desktop and web menus, the web tasks, the property pages. */
@Timeout(value = 120, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class ConsoleHostTest
{
  /**
   * Looks up a key in a bundle of this package by its short bundle name. A missing key throws
   * MissingResourceException, so the test fails at once rather than searching for a wrong text.
   */
  private static String text(String bundle, String key)
  {
    return ResourceBundle.getBundle("com.ibm.iseries.appadmin." + bundle).getString(key);
  }

  @Test
  void desktopMenuOnASystemListsTheFourAdvancedSettingsActions() throws Exception
  {
    // Without -web the desktop menu is printed. With no input lines, standard input holds only a
    // single empty line.
    String run = ConsoleRun.run("SYSTEMA QSECOFR qsecofr");
    assertTrue(run.contains("  ----\n  1. Advanced Settings...  [ADVSET]\n  2. Users & Groups Advanced Settings...  [UGADVSET]\n"
                            + "  3. Advanced Settings...RO  [ADVSET_RO]\n  4. Users & Groups Advanced Settings...RO  [UGADVSET_RO]\n"), run);
  }

  @Test
  void webMenuOnAUserListsApplicationAdministration() throws Exception
  {
    String run = ConsoleRun.run("SYSTEMA QSECOFR qsecofr -web -user USER1");
    // "Choice (1-1" directly after entry 1 proves that the web menu of a user has exactly one
    // entry.
    assertTrue(run.contains("\n  1. " + text("NwAppAdminMRI", "IDS_APP_ADMIN") + "  [USRSGRPS]\nChoice (1-1"), run);
  }

  @Test
  void webTasksOnTheFolderListTheTwoTasks() throws Exception
  {
    String run = ConsoleRun.run("SYSTEMA QSECOFR qsecofr -web -tasks");
    assertTrue(run.contains("\n  1. " + text("AppAdminMRI", "task.com.ibm.iseries.appadmin") + "  [appadmin]  - "
                            + text("AppAdminMRI", "task.com.ibm.iseries.appadmin.desc") + "\n"), run);
    // "Choice (1-2" after entry 2 proves there are exactly two tasks. This task's title comes from
    // NwAppAdminMRI, but its description comes from AppAdminMRI.
    assertTrue(run.contains("\n  2. " + text("NwAppAdminMRI", "task.com.ibm.iseries.appadminprop") + "  [appadminprop]  - "
                            + text("AppAdminMRI", "task.com.ibm.iseries.appadminprop.desc") + "\nChoice (1-2"), run);
  }

  @Test
  void propertyPageOpensAndCancels() throws Exception
  {
    // "get" prints the page's current radio-button value before "cancel" closes the page. endsWith
    // then proves nothing is printed after the cancel message.
    String run = ConsoleRun.run("SYSTEMA QSECOFR qsecofr -properties", "get AdminSystemSelection", "cancel");
    assertTrue(run.contains("== ADMINSYSTEMPAGE"), run);
    assertTrue(run.contains("AdminSystemSelection = [ADMINSYSTEMRADIOBUTTON]"), run);
    assertTrue(run.endsWith("(ADMINSYSTEMPAGE closed)\nProperties cancelled.\n"), run);
  }
}
