/*
 * Drives the advanced settings of users, groups and the default user from SYSTEMA's desktop menu,
 * and checks the console output together with the per-profile .jreg files under IBM.XE1/Users and
 * IBM.XE1/Groups. Menu choice "1" opens the editable panel, "3" a read-only one and "2" the users
 * and groups advanced dialog. added() builds a starting state with ConsoleRun.run, and the tests
 * go on with ConsoleRun.again so that the files it wrote are read back. registry() turns a file
 * into a map from each section header to its set of entry lines, so comparisons do not depend on
 * line order.
 */
package com.ibm.iseries.appadmin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.MessageFormat;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J6 to J8 and J11: the advanced client settings of users, groups and the default user (ADVANCEDPANEL2,
 * ADD_UG_DIALOG) and the users and groups advanced dialog, from the desktop menu on SYSTEMA.
 */
@Timeout(value = 120, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class AdvancedSettingsTest
{
  private static final String DESKTOP = "SYSTEMA QSECOFR qsecofr";
  /**
   * The per-profile files sit below this folder in Users/<NAME>.jreg and Groups/<NAME>.jreg.
   */
  private static final String XE1 = "/QIBM/UserData/OS400/Admin/Central/IBM.XE1";

  /**
   * Looks up the key in NwAppAdminMRI and fills its {0} placeholders through MessageFormat.
   */
  private static String text(String key, Object... args)
  {
    return MessageFormat.format(ResourceBundle.getBundle("com.ibm.iseries.appadmin.NwAppAdminMRI").getString(key), args);
  }

  /** Opens ADVSET on a fresh copy, adds the profiles picked in the add dialog's tree, saves one of them. */
  private static String added(String select, String picked) throws Exception
  {
    // picked may name several list items separated by spaces, as in "Users#USER1$1 #GROUP1$2", and
    // all of them are added in one click.
    return ConsoleRun.run(DESKTOP, "1", "click TREEPANEL.ADDUGBUTTON", "select IDC_UNSEC_OBJECT_LIST " + picked,
                          "click ADD_BUTTON", "select TREEPANEL.UGTREE " + select, "ok");
  }

  /** A .jreg file as its sections, each with its entries (the order of either is not kept). */
  private static Map<String, TreeSet<String>> registry(String path) throws Exception
  {
    // TreeMap and TreeSet sort headers and lines, so two files holding the same lines in any order
    // compare equal, which the copy and paste test relies on.
    Map<String, TreeSet<String>> sections = new TreeMap<String, TreeSet<String>>();
    // Until the first "[" header is seen, section stays null and lines are dropped; blank lines
    // are always skipped, and a repeated header replaces the set of the earlier one.
    TreeSet<String> section = null;
    for (String line : Files.readAllLines(TestSystems.ifs("SYSTEMA", XE1 + path).toPath()))
    {
      if (line.startsWith("["))
        sections.put(line, section = new TreeSet<String>());
      else if (section != null && line.length() > 0)
        section.add(line);
    }
    return sections;
  }

  @Test
  void settingsOfAProfileAreWrittenToItsFileAndShownAtTheNextOpen() throws Exception
  {
    // USER1 has no file yet, so NoProfileMsg is shown. WarnDays and the EBCDIC code page are set,
    // and the EBCDIC button and tab 2 are chosen before ok.
    String run = ConsoleRun.run(DESKTOP, "1", "click TREEPANEL.ADDUGBUTTON", "set userName user1", "click ADD_BUTTON",
                                "select TREEPANEL.UGTREE User:USER1", "set WarnDays 30", "set EbcdicCodePage 37",
                                "click DATAPANEL2.NLSPANEL.EBCDICBUTTON", "select DATAPANEL2.TABBEDPANE2 2", "ok");
    assertTrue(run.contains(text("NoProfileMsg", "SYSTEMA")), run);
    assertFalse(run.contains("error:"), run);
    // The EBCDIC code page is written under Mandates\NLS as a quoted string.
    assertTrue(registry("/Users/USER1.jreg").get("[\\Mandates\\NLS]").contains("\"EBCDIC Codepage\"=\"37\""));
    // Reopening the panel must show both values again, read from the file just written.
    String again = ConsoleRun.again(DESKTOP, "1", "select TREEPANEL.UGTREE User:USER1", "get WarnDays", "get EbcdicCodePage", "cancel");
    assertTrue(again.contains("WarnDays = 30\n") && again.contains("EbcdicCodePage = 37\n"), again);
  }

  @Test
  void aCodePageIsTakenFromItsChoiceAndATypedOneMustBeANumberUpTo65535() throws Exception
  {
    added("User:USER1", "Users#USER1$1");
    // ACP_Default picks a listed choice, while 70000 is above 65535, so the first ok shows
    // ErrorInvalidCodePage and the panel stays open; 850 is then accepted.
    String run = ConsoleRun.again(DESKTOP, "1", "select TREEPANEL.UGTREE User:USER1", "set AnsiCodePage ACP_Default",
                                  "set OemCodePage 70000", "ok", "set OemCodePage 850", "ok");
    assertTrue(run.contains("OemCodePage 70000\n" + text("ErrorInvalidCodePage") + "\n"), run);
    // The accepted OEM code page goes under Suggestions\NLS, unlike the EBCDIC one above.
    assertTrue(registry("/Users/USER1.jreg").get("[\\Suggestions\\NLS]").contains("\"OEM Codepage\"=\"850\""));
  }

  @Test
  void theReadOnlyPanelWritesNothing() throws Exception
  {
    added("User:USER1", "Users#USER1$1");
    // On the read-only panel, WarnDays 99, the remove and add buttons, the node menu remove and ok
    // all have no effect.
    String run = ConsoleRun.again(DESKTOP, "3", "get UsersAndGroups", "select TREEPANEL.UGTREE User:USER1", "set WarnDays 99",
                                  "ok", "click TREEPANEL.REMOVEUGBUTTON", "click TREEPANEL.ADDUGBUTTON",
                                  "click NODEMENU_NODEADV_USER1_0_REMOVE", "ok", "cancel");
    assertTrue(run.contains("REMOVEUGBUTTON is disabled") && run.contains("ADDUGBUTTON is disabled")
               && run.contains("OKBUTTON is disabled"), run);
    // 14 is the value USER1 got when added() created it, so the file was not rewritten.
    assertTrue(registry("/Users/USER1.jreg").get("[\\Suggestions\\Security]").contains("\"PasswordExpirationWarningDays\"=\"14\""));
  }

  @Test
  void addingProfilesRefusesUnknownAndAdministeredNamesAndKeepsEachProfilesKind() throws Exception
  {
    // The typed name nobody is refused; group1 with both items picked adds USER1 and GROUP1;
    // typing user1 again is refused because the profile already has settings, and cancel closes
    // the add dialog.
    String run = ConsoleRun.run(DESKTOP, "1", "click TREEPANEL.ADDUGBUTTON",
                                "set userName nobody", "select IDC_UNSEC_OBJECT_LIST #GROUP1$2", "click ADD_BUTTON",
                                "set userName group1", "select IDC_UNSEC_OBJECT_LIST Users#USER1$1 #GROUP1$2", "click ADD_BUTTON",
                                "get UsersAndGroups", "click TREEPANEL.ADDUGBUTTON", "set userName user1", "click ADD_BUTTON", "cancel",
                                "select TREEPANEL.UGTREE User:USER1", "ok");
    // IDS_INVALID_USER uses a %s placeholder rather than {0}, so it is filled by replace and not
    // by text().
    assertTrue(run.contains(text("IDS_INVALID_USER").replace("%s", "NOBODY")) && run.contains(text("ProfileHasSettings", "USER1", "SYSTEMA")), run);
    // Each tree node keeps its kind: USER1 is listed only as a User and GROUP1 as a Group.
    assertTrue(run.contains("User:USER1 \"USER1\"") && run.contains("Group:GROUP1 \"GROUP1\"") && !run.contains("Group:USER1"), run);
    assertTrue(TestSystems.ifs("SYSTEMA", XE1 + "/Users/USER1.jreg").isFile());
    assertTrue(TestSystems.ifs("SYSTEMA", XE1 + "/Groups/GROUP1.jreg").isFile());
  }

  @Test
  void copyThenPasteGivesAProfileTheSettingsOfAnother() throws Exception
  {
    added("User:USER1", "Users#USER1$1 #GROUP1$2");
    // Gives USER1 settings that differ from new-profile values, so that an equal GROUP1 file can
    // only come from the paste.
    ConsoleRun.again(DESKTOP, "1", "select TREEPANEL.UGTREE User:USER1", "set WarnDays 30", "set AllowRemoteCmd true", "ok");
    // The node menus copy USER1 and paste onto GROUP1; after ok both files must hold the same
    // sections and lines.
    ConsoleRun.again(DESKTOP, "1", "get UsersAndGroups", "select TREEPANEL.UGTREE User:USER1",
                     "click NODEMENU_NODEADV_USER1_0_COPY", "select TREEPANEL.UGTREE Group:GROUP1",
                     "click NODEMENU_NODEADV_GROUP1_0_PASTE", "ok");
    assertEquals(registry("/Users/USER1.jreg"), registry("/Groups/GROUP1.jreg"));
  }

  @Test
  void removingTheOnlyProfileDeletesItsFileAtOk() throws Exception
  {
    added("User:USER1", "Users#USER1$1");
    File file = TestSystems.ifs("SYSTEMA", XE1 + "/Users/USER1.jreg");
    assertTrue(file.isFile());
    // Removing the profile and pressing ok deletes its file instead of leaving an empty one.
    ConsoleRun.again(DESKTOP, "1", "select TREEPANEL.UGTREE User:USER1", "click TREEPANEL.REMOVEUGBUTTON", "ok");
    assertFalse(file.exists());
  }

  @Test
  void aProfileWhoseFileIsNotValidIsNotEditedInPlaceOfAnotherNorWrittenBack() throws Exception
  {
    // USER2 is given its own value first, so that its file exists and differs from USER1's.
    added("User:USER1", "Users#USER1$1 Users#USER2$1");
    ConsoleRun.again(DESKTOP, "1", "select TREEPANEL.UGTREE User:USER2", "set WarnDays 40", "ok");
    File user2 = TestSystems.ifs("SYSTEMA", XE1 + "/Users/USER2.jreg");
    // Inserts "bad line" before the PasswordCaching entry, a line that is not a valid attribute.
    byte[] bad = new String(Files.readAllBytes(user2.toPath())).replace("\"PasswordCaching\"", "bad line\n\"PasswordCaching\"").getBytes();
    Files.write(user2.toPath(), bad);
    // Selecting USER1 and then the invalid USER2 shows invalidAttribute; the WarnDays 99 typed
    // afterwards must not go into USER1, which keeps 14, and the bytes of USER2 must stay
    // unchanged.
    String run = ConsoleRun.again(DESKTOP, "1", "select TREEPANEL.UGTREE User:USER1",
                                  "select TREEPANEL.UGTREE User:USER2", "set WarnDays 99", "ok");
    assertTrue(run.contains(text("invalidAttribute", "bad line")), run);
    assertTrue(registry("/Users/USER1.jreg").get("[\\Suggestions\\Security]").contains("\"PasswordExpirationWarningDays\"=\"14\""));
    assertEquals(new String(bad), new String(Files.readAllBytes(user2.toPath())));
  }

  @Test
  void aTypedNameIsRefusedWhenTheProfilesCannotBeListed() throws Exception
  {
    // a profile line the system cannot read: the user lists fail from then on
    String run = ConsoleRun.run(DESKTOP, ConsoleRun.stepWhenWaiting(new String[] { "1" }, () -> {
        // The lambda cannot throw checked exceptions, so the IOException is wrapped in
        // UncheckedIOException.
        try { Files.write(TestSystems.file("SYSTEMA", "profiles").toPath(), "BAD\n".getBytes(), StandardOpenOption.APPEND); }
        catch (IOException e) { throw new UncheckedIOException(e); }
      }, "click TREEPANEL.ADDUGBUTTON", "set userName user1", "click ADD_BUTTON", "cancel", "cancel"));
    // The failing lookup shows as the refusal of the typed name, with no "error:" line in the
    // output.
    assertTrue(run.contains(text("IDS_INVALID_USER").replace("%s", "USER1")) && !run.contains("error:"), run);
  }

  @Test
  void usersAndGroupsAdvancedDialogOpensAndClosesWithNothingToSave() throws Exception
  {
    // The dialog opens, shows an empty derived-from value and is the last thing closed in the
    // output.
    String run = ConsoleRun.run(DESKTOP, "2", "get AdvSettingsDerivedFrom", "ok");
    assertTrue(run.contains("== UGADVCENTRALDIALOG") && run.contains("AdvSettingsDerivedFrom = \n")
               && run.endsWith("(UGADVCENTRALDIALOG closed)\n"), run);
    // The Users folder still holds only the single entry of the seed, since nothing was saved.
    assertEquals(1, TestSystems.ifs("SYSTEMA", XE1 + "/Users").list().length);
  }

  @Test
  void aSystemWithoutTheProductIsToldSoAndOpensNoPanel() throws Exception
  {
    // SYSTEMB has no IBM.XE1 folder, so objectDoesNotExist is shown and no "== " panel header line
    // appears.
    String run = ConsoleRun.run("SYSTEMB QSECOFR qsecofr", "1");
    assertTrue(run.contains(text("objectDoesNotExist", "IBM.XE1")) && !run.contains("\n== "), run);
  }
}
