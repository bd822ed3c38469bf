/*
 * Drives the admin system properties (the desktop property page and the web task) through typed
 * ConsoleRun scripts, then checks the console output and the files left in each test system's IFS
 * copy. Each test begins with ConsoleRun.run or TestSystems.copySeeds and goes on with
 * ConsoleRun.again, so that later steps see what earlier ones wrote. Expected messages come from
 * text(), which reads NwAppAdminMRI, so they follow the bundle. Server.jreg is read whole and
 * searched for literal section snippets with "\n" line ends, while ADMHOST.AHI is matched with its
 * "\r\n" lines.
 */
package com.ibm.iseries.appadmin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** J13-J16: the admin system properties (desktop property page, web task), customize, install system, sign-on. */
@Timeout(value = 120, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class AdminSystemPropertiesTest
{
  /**
   * Console start lines give the system, the user, the password and then options: -properties
   * opens the desktop property page and -web -tasks opens the web task.
   */
  private static final String PAGE_A = "SYSTEMA QSECOFR qsecofr -properties";
  private static final String PAGE_B = "SYSTEMB QSECOFR qsecofr -properties";
  private static final String WEB_A = "SYSTEMA QSECOFR qsecofr -web -tasks";
  /**
   * Steps that pick the radio button making the system an administration system (ADMIN) or not
   * (NOT_ADMIN), which leads to the save or restore prompts below.
   */
  private static final String ADMIN = "set AdminSystemSelection ADMINSYSTEMRADIOBUTTON";
  private static final String NOT_ADMIN = "set AdminSystemSelection NOTADMINSYSTEMRADIOBUTTON";
  private static final String OS400 = "/QIBM/UserData/OS400";
  /**
   * Server.jreg lives inside the Admin folder, which is the folder that gets moved to AdminBKP
   * when settings are saved aside.
   */
  private static final String JREG = OS400 + "/Admin/Central/Server.jreg";
  private static final String AHI = "/QIBM/PRODDATA/CA400/Express/Install/Image/ADMHOST.AHI";

  /**
   * Looks up the key in NwAppAdminMRI and fills its {0}, {1} placeholders through MessageFormat;
   * for example, text("IDS_RENAME_ERROR", OS400 + "/Admin", OS400 + "/AdminBKP") gives the message
   * as the program shows it.
   */
  private static String text(String key, Object... args)
  {
    return MessageFormat.format(ResourceBundle.getBundle("com.ibm.iseries.appadmin.NwAppAdminMRI").getString(key), args);
  }

  /**
   * Decodes with the platform default charset, which is enough for the ASCII text of the .jreg and
   * .AHI files.
   */
  private static String read(File file) throws Exception
  {
    return new String(Files.readAllBytes(file.toPath()));
  }

  /**
   * Server.jreg of the named system's IFS copy, read fresh on each call so that every assertion
   * sees the current file.
   */
  private static String jreg(String system) throws Exception
  {
    return read(TestSystems.ifs(system, JREG));
  }

  @Test
  void settingsAreWrittenShownAgainSavedAsideAndRestored() throws Exception
  {
    // After ok, the AdminSys section holds AdminDef then Scan, both 0; the snippet also fixes
    // their order and that they sit directly under the header.
    ConsoleRun.run(PAGE_A, "set ScanFrequencySelection EVERYSESSIONRADIOBUTTON", "set AdminUsersByDefault false", "ok");
    assertTrue(jreg("SYSTEMA").contains("[\\AdminSys]\n\"AdminDef\"=int:0\n\"Scan\"=int:0\n"), jreg("SYSTEMA"));
    // Reads both values back, makes the system not an admin system and answers "1" to the
    // IDS_SAVE_SETTINGS prompt, which saves the settings aside.
    String unmake = ConsoleRun.again(PAGE_A, "get ScanFrequencySelection", "get AdminUsersByDefault", NOT_ADMIN, "ok", "1");
    assertTrue(unmake.contains("[EVERYSESSIONRADIOBUTTON]") && unmake.contains("AdminUsersByDefault = false"), unmake);
    assertTrue(unmake.contains(text("IDS_SAVE_SETTINGS")), unmake);
    // Saving aside moves the whole Admin folder, so Admin is gone and its Server.jreg now sits
    // under AdminBKP.
    assertFalse(TestSystems.ifs("SYSTEMA", OS400 + "/Admin").exists());
    assertTrue(TestSystems.ifs("SYSTEMA", OS400 + "/AdminBKP/Central/Server.jreg").exists());
    // Making the system admin again and answering "1" to IDS_RESTORE_SETTINGS brings back the
    // saved values, the Users folder and Server.jreg, and leaves no AdminBKP behind.
    String restore = ConsoleRun.again(PAGE_A, ADMIN, "1", "get AdminUsersByDefault", "ok");
    assertTrue(restore.contains(text("IDS_RESTORE_SETTINGS")) && restore.contains("AdminUsersByDefault = false"), restore);
    assertTrue(jreg("SYSTEMA").contains("\"AdminDef\"=int:0\n\"Scan\"=int:0\n"), jreg("SYSTEMA"));
    assertTrue(TestSystems.ifs("SYSTEMA", OS400 + "/Admin/Central/IBM.XE1/Users").isDirectory());
    assertFalse(TestSystems.ifs("SYSTEMA", OS400 + "/AdminBKP").exists());
  }

  @Test
  void deleteDiscardsTheSavedSettingsAndNoSavesNothing() throws Exception
  {
    // Answering "1" saves the settings aside; the saved tree still holds IBM.XE1.
    ConsoleRun.run(PAGE_A, "set AdminUsersByDefault false", NOT_ADMIN, "ok", "1");
    assertTrue(TestSystems.ifs("SYSTEMA", OS400 + "/AdminBKP/Central/IBM.XE1").isDirectory());
    // Answering "2" on becoming admin again discards the backup, so AdminDef returns to 1 and no
    // IBM.XE1 folder comes back.
    ConsoleRun.again(PAGE_A, ADMIN, "2", "ok");
    assertTrue(jreg("SYSTEMA").contains("\"AdminDef\"=int:1\n"), jreg("SYSTEMA"));
    assertFalse(TestSystems.ifs("SYSTEMA", OS400 + "/Admin/Central/IBM.XE1").exists());
    assertFalse(TestSystems.ifs("SYSTEMA", OS400 + "/AdminBKP").exists());
    // Answering "2" on leaving admin saves nothing, so neither Admin nor AdminBKP is left.
    ConsoleRun.again(PAGE_A, "set AdminUsersByDefault false", NOT_ADMIN, "ok", "2");
    assertFalse(TestSystems.ifs("SYSTEMA", OS400 + "/Admin").exists());
    assertFalse(TestSystems.ifs("SYSTEMA", OS400 + "/AdminBKP").exists());
  }

  @Test
  void settingsThatCannotBeSavedAsideAreReportedAndTheSystemStaysAdmin() throws Exception
  {
    // A fresh seed copy is made and an AdminBKP folder is created before the console starts, so
    // the rename of Admin to AdminBKP fails; again is used so that this folder is kept.
    TestSystems.copySeeds();
    TestSystems.ifs("SYSTEMA", OS400 + "/AdminBKP").mkdir();
    String run = ConsoleRun.again(PAGE_A, "set AdminUsersByDefault false", NOT_ADMIN, "ok", "1", "1");
    // The rename error names both folders, and Admin/Central still existing shows that the system
    // was left as an admin system.
    assertTrue(run.contains(text("IDS_RENAME_ERROR", OS400 + "/Admin", OS400 + "/AdminBKP")), run);
    assertTrue(TestSystems.ifs("SYSTEMA", OS400 + "/Admin/Central").isDirectory());
  }

  @Test
  void storedScanDaysOrEverySessionAreOfferedForSavingWhenUnmade() throws Exception
  {
    // A day count of 14 is stored as Scan=int:14, and the backup made on leaving admin keeps that
    // value.
    ConsoleRun.run(PAGE_A, "set NumberOfDays 14", "ok");
    ConsoleRun.again(PAGE_A, NOT_ADMIN, "ok", "1");
    assertTrue(read(TestSystems.ifs("SYSTEMA", OS400 + "/AdminBKP/Central/Server.jreg")).contains("\"Scan\"=int:14\n"));
    ConsoleRun.again(PAGE_A, ADMIN, "2", "set ScanFrequencySelection EVERYSESSIONRADIOBUTTON", "ok");
    ConsoleRun.again(PAGE_A, NOT_ADMIN, "ok", "1");
    assertTrue(read(TestSystems.ifs("SYSTEMA", OS400 + "/AdminBKP/Central/Server.jreg")).contains("\"Scan\"=int:0\n"));
  }

  @Test
  void withoutAllobjTheSystemChoiceAndTheInstallButtonAreDisabled() throws Exception
  {
    // ADMIN1 is the profile without *ALLOBJ. "show" lists the state of each widget, and a click on
    // a disabled button is reported instead of performed.
    String run = ConsoleRun.run("SYSTEMA ADMIN1 admin1 -properties", "show", "click SETINSTALLBUTTON", "cancel");
    assertTrue(run.contains("  ADMINSYSTEMBUTTONGROUP disabled\n  SETINSTALLBUTTON disabled\n"), run);
    assertTrue(run.contains("SETINSTALLBUTTON is disabled"), run);
  }

  @Test
  void customizedUsersAreWrittenIntoServerJreg() throws Exception
  {
    // In the customize dialog, USER3 is added to the admin list, QSYS to the not-admin list and
    // USER2 is set by SETDEFAULTBUTTON; the first ok closes the dialog and the second closes the
    // page.
    ConsoleRun.run(PAGE_A, "click CUSTOMIZEADMINBUTTON",
                   "set UserTreeSelection GROUP1 UsersNotInGroup_USER3", "click ADDADMINBUTTON",
                   "set UserTreeSelection AllUsers_QSYS", "click ADDNOADMINBUTTON",
                   "set UserTreeSelection AllUsers_USER2", "click SETDEFAULTBUTTON",
                   "set AdminUsersByDefault false", "ok", "ok");
    String jreg = jreg("SYSTEMA");
    assertTrue(jreg.contains("\"AdminDef\"=int:0\n"), jreg);
    assertTrue(jreg.contains("[\\AdminSys\\CustomUsers\\NotAdmin]\n\"QSYS\"=int:0\n\n"), jreg);
    // The Admin section also holds USER1, which this script never adds, next to USER3.
    assertTrue(jreg.contains("[\\AdminSys\\CustomUsers\\Admin]\n\"USER1\"=int:0\n\"USER3\"=int:1\n\n"), jreg);
  }

  @Test
  void installSystemWritesTheChosenAdminSystemIntoAdmhost() throws Exception
  {
    // SYSTEMB is made an admin system first; otherwise the check at OK refuses it, as
    // aSystemThatIsNoAdminSystemIsRefused shows.
    ConsoleRun.run(PAGE_B, ADMIN, "ok");
    // QSECOFR and qsecofr answer the sign-on to SYSTEMB that the admin system check at OKBUTTON
    // asks for.
    ConsoleRun.again(PAGE_A, "click SETINSTALLBUTTON", "set InstallSystem SYSTEMA", "set AdminSystem SYSTEMB",
                     "click OKBUTTON", "QSECOFR", "qsecofr", "ok");
    // The regex allows any number of leading // lines (their \r is taken by [^\n]*), followed by
    // exactly one line SYSTEMB\r\n with nothing after it.
    assertTrue(read(TestSystems.ifs("SYSTEMA", AHI)).matches("(//[^\n]*\n)*SYSTEMB\r\n"), read(TestSystems.ifs("SYSTEMA", AHI)));
    assertTrue(jreg("SYSTEMA").contains("[\\AdminSys\\Install\\Image]\n\"AdminSystem\"=\"SYSTEMB\"\n"), jreg("SYSTEMA"));
  }

  @Test
  void aBrowsedFolderWithoutAdmhostIsRefusedAndAnImageFolderIsReadAndWritten(@TempDir Path dir) throws Exception
  {
    // empty has no ADMHOST.AHI; image has one with a comment line and SYSTEMB.
    File empty = dir.resolve("empty").toFile(), image = dir.resolve("image").toFile();
    empty.mkdir();
    image.mkdir();
    Files.write(new File(image, "ADMHOST.AHI").toPath(), "// image\r\nSYSTEMB\r\n".getBytes());
    // OK on the empty folder brings NeedV5R2InstallImage, which "1" answers; browsing to image
    // loads SYSTEMB into AdminSystem, and OK with SYSTEMA rewrites the file.
    String run = ConsoleRun.run(PAGE_A, "click SETINSTALLBUTTON", "click BROWSEBUTTON", empty.getPath(), "click OKBUTTON", "1",
                                "click BROWSEBUTTON", image.getPath(), "get AdminSystem", "set AdminSystem SYSTEMA",
                                "click OKBUTTON", "ok");
    assertTrue(run.contains(text("NeedV5R2InstallImage", empty.getPath())), run);
    assertTrue(run.contains("AdminSystem = SYSTEMB"), run);
    // Only the system line changes: the comment line and the \r\n line ends are kept.
    assertEquals("// image\r\nSYSTEMA\r\n", read(new File(image, "ADMHOST.AHI")));
    // The browsed folder is recorded as Path in Server.jreg.
    assertTrue(jreg("SYSTEMA").contains("\"Path\"=\"" + image.getPath() + "\""), jreg("SYSTEMA"));
  }

  @Test
  void aSystemThatIsNoAdminSystemIsRefused() throws Exception
  {
    // SYSTEMB was not made admin, so the check reports IDS_INVALID_ADMIN_SYSTEM; "2" answers it,
    // cancel closes the dialog and ok closes the page.
    String run = ConsoleRun.run(PAGE_A, "click SETINSTALLBUTTON", "set InstallSystem SYSTEMA", "set AdminSystem SYSTEMB",
                                "click OKBUTTON", "QSECOFR", "qsecofr", "2", "cancel", "ok");
    assertTrue(run.contains(text("IDS_INVALID_ADMIN_SYSTEM", "SYSTEMB") + "\n"), run);
    assertTrue(run.contains("SETINSTALLSYSTEMDIALOG> cancel\n(SETINSTALLSYSTEMDIALOG closed)"), run);
    // The seed's ADMHOST.AHI is left byte for byte as it was, still naming SYSTEMA.
    assertEquals("// Administration system for this image\r\nSYSTEMA\r\n", read(TestSystems.ifs("SYSTEMA", AHI)));
  }

  @Test
  void webSignOnToTheChosenSystemRefusesAWrongPasswordThenTakesTheGoodOne() throws Exception
  {
    // SYSTEMB is made admin first. "2" picks the web task's menu entry and the ADMINSYSTEMPAGE
    // prefix addresses the button on that page. The notify steps fill the sign-on fields; the
    // wrong password is refused, "1" answers that message and the second try with qsecofr passes.
    ConsoleRun.run(PAGE_B, ADMIN, "ok");
    String run = ConsoleRun.again(WEB_A, "2", "click ADMINSYSTEMPAGE.SETINSTALLBUTTON", "set InstallSystem SYSTEMA",
                                  "set AdminSystem SYSTEMB", "click OKBUTTON",
                                  "notify UserId QSECOFR", "notify Password wrong", "click BtnOK", "1",
                                  "notify UserId QSECOFR", "notify Password qsecofr", "click BtnOK", "ok");
    assertTrue(run.contains(text("LOG_INVALID_PASSWORD")), run);
    assertTrue(read(TestSystems.ifs("SYSTEMA", AHI)).matches("(//[^\n]*\n)*SYSTEMB\r\n"), read(TestSystems.ifs("SYSTEMA", AHI)));
  }

  @Test
  void webSignOnRefusesAnUnknownProfileAndCancelEndsTheCheck() throws Exception
  {
    // NOBODY is refused with LOG_USER_NOT_EXIST and "1" answers it; BtnCancel then ends the check,
    // "2" answers the IDS_CANCELLED_ADMIN_SYSTEM_CHECK message, and the two cancels close the
    // dialog and then the page.
    String run = ConsoleRun.run(WEB_A, "2", "click ADMINSYSTEMPAGE.SETINSTALLBUTTON", "set InstallSystem SYSTEMA",
                                "set AdminSystem SYSTEMB", "click OKBUTTON",
                                "notify UserId NOBODY", "notify Password x", "click BtnOK", "1", "click BtnCancel", "2",
                                "cancel", "cancel");
    assertTrue(run.contains(text("LOG_USER_NOT_EXIST")), run);
    assertTrue(run.contains(text("IDS_CANCELLED_ADMIN_SYSTEM_CHECK", "SYSTEMB")), run);
    assertTrue(run.contains("SETINSTALLSYSTEMDIALOG> cancel\n(SETINSTALLSYSTEMDIALOG closed)"), run);
  }
}
