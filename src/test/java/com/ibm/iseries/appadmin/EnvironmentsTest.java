/*
 * Each test signs on to SYSTEMA as QSECOFR and opens ADVSET. It adds USER1 and an environment ENV1
 * with some connections through input(), then scripts panel commands. The checks read either the
 * printed console text or USER1's .jreg profile file on the systems copy. Tests that need saved
 * state call ConsoleRun.run first and ConsoleRun.again after it, so the second run loads what the
 * first one wrote. user1() and key() read that file back as text, with key() splitting it into
 * blocks at blank lines.
 */
package com.ibm.iseries.appadmin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J9 and J10: environments and connections of a profile's advanced settings (ADVANCEDPANEL2, ENVPANEL2)
 * from the desktop menu's ADVSET, and the customization of one connection (CUSTOMIZEDIALOG).
 */
@Timeout(value = 120, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class EnvironmentsTest
{
  /**
   * No -web flag, so the desktop menu appears and the first input line "1" picks its first entry,
   * ADVSET.
   */
  private static final String START = "SYSTEMA QSECOFR qsecofr";
  /**
   * Component path of the environment tree table. Select commands address its nodes as
   * Environment:NAME or Connection:NAME.
   */
  private static final String TREE = "DATAPANEL2.ENVPANEL2.ENVTREETABLE";
  /**
   * Opening of ENV1's mandates key header. Appending a connection name and "]" gives that
   * connection's key, e.g. ENV + "CONN1]" matches the header line of CONN1 under ENV1.
   */
  private static final String ENV = "[\\Mandates\\Environments\\ENV1\\Mandates\\";

  /** ADVSET, USER1 added and selected, environment ENV1 with the connections given, then the lines. */
  private static String[] input(String[] connections, String... lines)
  {
    // Fixed preamble: menu entry 1, add USER1 in the add dialog, select USER1 in the user tree,
    // then add ENV1 and confirm its dialog with ok.
    List<String> in = new ArrayList<String>(Arrays.asList("1", "click TREEPANEL.ADDUGBUTTON", "set userName USER1",
        "click ADD_BUTTON", "select TREEPANEL.UGTREE User:USER1", "click DATAPANEL2.ENVPANEL2.ADDENVBUTTON",
        "set AddEnvironment ENV1", "ok"));
    // ENV1 is re-selected before each connection, because ADDSERVERBUTTON adds under the selected
    // tree node. An empty array leaves ENV1 without connections.
    for (String c : connections)
      in.addAll(Arrays.asList("select " + TREE + " Environment:ENV1", "click DATAPANEL2.ENVPANEL2.ADDSERVERBUTTON",
                              "set AddEnvironment " + c, "ok"));
    // The caller's lines come last; the tests end them with ok or cancel to close the panel.
    in.addAll(Arrays.asList(lines));
    return in.toArray(new String[0]);
  }

  private static String user1() throws Exception
  {
    // Reads the file afresh on every call, so each assertion sees what the latest run wrote.
    return new String(Files.readAllBytes(
        TestSystems.ifs("SYSTEMA", "/QIBM/UserData/OS400/Admin/Central/IBM.XE1/Users/USER1.jreg").toPath()));
  }

  /** The lines of a key of USER1's file, from its header to the next blank line (null when absent). */
  private static String key(String header) throws Exception
  {
    // A block matches when its first line is the header, or when the block is only the header, as
    // for a key without values.
    for (String block : user1().split("\n\n"))
      if (block.startsWith(header + "\n") || block.equals(header))
        return block;
    return null;
  }

  private static String text(String key)
  {
    return ResourceBundle.getBundle("com.ibm.iseries.appadmin.NwAppAdminMRI").getString(key);
  }

  @Test
  void environmentAndConnectionAreWrittenIntoTheProfileFile() throws Exception
  {
    // The trailing "ok" closes the panel with its changes, which is what puts the key into the
    // file.
    ConsoleRun.run(START, input(new String[] { "CONN1" }, "ok"));
    assertTrue(user1().contains(ENV + "CONN1]"), user1());
  }

  @Test
  void anEnvironmentNameThatExistsIsRefused() throws Exception
  {
    // The preamble already made ENV1, so the lower-case env1 is refused, showing that the name
    // comparison ignores case. The dialog stays open after the refused ok; cancel closes it and
    // the last ok closes the panel.
    String run = ConsoleRun.run(START, input(new String[0], "click DATAPANEL2.ENVPANEL2.ADDENVBUTTON",
                                             "set AddEnvironment env1", "ok", "cancel", "ok"));
    String refused = text("ErrorEnvAlreadyExists");
    // The refusal text appears once after the name line and again after ok, each time followed by
    // the dialog's prompt until cancel.
    assertTrue(run.contains("env1\n" + refused + "\nADDENVDIALOG> ok\n" + refused + "\nADDENVDIALOG> cancel"), run);
    // The panel was closed with ok, so the file still holds ENV1 and no env1 key.
    assertTrue(user1().contains("\\Environments\\ENV1]"), user1());
    assertFalse(user1().contains("\\Environments\\env1]"), user1());
  }

  @Test
  void renameAndRemoveReachTheSelectedConnectionAndEnvironment() throws Exception
  {
    // Renames CONN1 to CONN9, removes CONN2, then renames ENV1 to ENV2. The "get" before "set"
    // shows that the rename dialog opens filled with the selected node's current name.
    String run = ConsoleRun.run(START, input(new String[] { "CONN1", "CONN2" },
        "select " + TREE + " Connection:CONN1", "click DATAPANEL2.ENVPANEL2.RENAMEBUTTON", "set NewNameTextField CONN9", "ok",
        "select " + TREE + " Connection:CONN2", "click DATAPANEL2.ENVPANEL2.REMOVEBUTTON",
        "select " + TREE + " Environment:ENV1", "click DATAPANEL2.ENVPANEL2.RENAMEBUTTON", "get NewNameTextField",
        "set NewNameTextField ENV2", "ok", "ok"));
    assertTrue(run.contains("NewNameTextField = ENV1\n"), run);
    String env2 = "[\\Mandates\\Environments\\ENV2\\Mandates\\";
    assertTrue(user1().contains(env2 + "CONN9]"), user1());
    // No key may keep any of the old names.
    assertFalse(user1().contains("CONN1]") || user1().contains("CONN2]") || user1().contains("ENV1"), user1());
  }

  @Test
  void aSavedEnvironmentRemovedAndAddedAgainIsWrittenWithItsNewConnectionOnly() throws Exception
  {
    ConsoleRun.run(START, input(new String[] { "CONN1" }, "ok"));
    // The second run loads USER1 from the file, removes the saved ENV1 and adds a new ENV1 holding
    // only CONN2. The old CONN1 key must not be written back.
    ConsoleRun.again(START, "1", "select TREEPANEL.UGTREE User:USER1", "select " + TREE + " Environment:ENV1",
        "click DATAPANEL2.ENVPANEL2.REMOVEBUTTON", "click DATAPANEL2.ENVPANEL2.ADDENVBUTTON", "set AddEnvironment ENV1", "ok",
        "select " + TREE + " Environment:ENV1", "click DATAPANEL2.ENVPANEL2.ADDSERVERBUTTON", "set AddEnvironment CONN2", "ok", "ok");
    assertTrue(user1().contains(ENV + "CONN2]"), user1());
    assertFalse(user1().contains("CONN1]"), user1());
  }

  @Test
  void theReadOnlyPanelOffersNoChangeOfEnvironmentsOrConnections() throws Exception
  {
    ConsoleRun.run(START, input(new String[] { "CONN1" }, "ok"));
    // Entry 3 is the read-only variant. Each change button must answer "is disabled", and the
    // closing cancel leaves the saved CONN1 in the file.
    String run = ConsoleRun.again(START, "3", "select TREEPANEL.UGTREE User:USER1", "select " + TREE + " Environment:ENV1",
        "click DATAPANEL2.ENVPANEL2.ADDSERVERBUTTON", "click DATAPANEL2.ENVPANEL2.RENAMEBUTTON", "select " + TREE + " Connection:CONN1",
        "click DATAPANEL2.ENVPANEL2.CUSTBUTTON", "click DATAPANEL2.ENVPANEL2.REMOVEBUTTON", "cancel");
    for (String button : new String[] { "ADDSERVERBUTTON", "RENAMEBUTTON", "CUSTBUTTON", "REMOVEBUTTON" })
      assertTrue(run.contains("DATAPANEL2.ENVPANEL2." + button + " is disabled"), run);
    assertTrue(user1().contains(ENV + "CONN1]"), user1());
  }

  @Test
  void theCustomizedColumnHasARowForEachEnvironmentAndConnectionLeftAfterARemove() throws Exception
  {
    // Adds ENV2 with CONN2 next to ENV1, then removes ENV1. The customized column is expected to
    // keep one row each for the root, ENV2 and CONN2.
    String run = ConsoleRun.run(START, input(new String[0], "click DATAPANEL2.ENVPANEL2.ADDENVBUTTON", "set AddEnvironment ENV2", "ok",
        "select " + TREE + " Environment:ENV2", "click DATAPANEL2.ENVPANEL2.ADDSERVERBUTTON", "set AddEnvironment CONN2", "ok",
        "get EnvironmentsColumn", "select " + TREE + " Environment:ENV1", "click DATAPANEL2.ENVPANEL2.REMOVEBUTTON",
        "get EnvironmentsColumn", "get CustomizedColumnList", "cancel"));
    // Three rows, none of them marked customized.
    assertTrue(run.contains("CustomizedColumnList: 3 items\n  EnvRoot \"false\"\n  Environment \"false\"\n  Connection \"false\"\n"), run);
  }

  @Test
  void theLegacyConnectionsEnvironmentOfAFileIsReadAsDefault() throws Exception
  {
    ConsoleRun.run(START, input(new String[] { "CONN1" }, "ok"));
    // Between the two runs the file is edited from outside, renaming ENV1 to the legacy
    // connections environment name.
    Files.write(TestSystems.ifs("SYSTEMA", "/QIBM/UserData/OS400/Admin/Central/IBM.XE1/Users/USER1.jreg").toPath(),
                user1().replace("\\ENV1", "\\My AS/400 Connections").getBytes());
    String run = ConsoleRun.again(START, "1", "select TREEPANEL.UGTREE User:USER1", "get EnvironmentsColumn", "cancel");
    // After reloading, that environment is listed under the name Default.
    assertTrue(run.contains("  Environment:Default \"Default\"\n"), run);
  }

  @Test
  void customizedConnectionIsWrittenAndItsCustomizationRemoved() throws Exception
  {
    String ip = "  DATAPANEL2.CONNECTPANEL.IPADDRTEXTFIELD";
    String combo = "DATAPANEL2.CONNECTPANEL.LOOKUPFREQCOMBOBOX";
    // "show" prints the customize dialog before and after LF_NEVER is chosen and the combo box is
    // notified, so the IP address field is hidden in the first printout and shown in the second.
    String run = ConsoleRun.run(START, input(new String[] { "CONN1" }, "select " + TREE + " Connection:CONN1",
        "click DATAPANEL2.ENVPANEL2.CUSTBUTTON", "show", "select " + combo + " DATAPANEL2.CONNECTPANEL.LF_NEVER",
        "notify " + combo, "show", "set LookupFrequency LF_NEVER", "set IPAddress 10.1.2.3", "set LookupPort LP_LOCAL",
        "ok", "ok"));
    // The dialog caption is the CustSettingsDlgTitle pattern with the connection name as its
    // argument.
    String caption = MessageFormat.format(text("CustSettingsDlgTitle"), "CONN1");
    assertTrue(run.contains(caption + "\n" + ip + " hidden\n") && run.contains(caption + "\n" + ip + "\n"), run);
    // key() returns null when the Communication key is absent, so the null check comes before the
    // contains checks.
    String mandates = key(ENV + "CONN1\\Communication\\Mandates]");
    // The chosen lookup frequency, IP address and lookup port must appear as these three values of
    // CONN1's Communication key.
    assertTrue(mandates != null && mandates.contains("\n\"IP Address\"=\"10.1.2.3\"")
               && mandates.contains("\n\"IP address lookup mode\"=int:4") && mandates.contains("\n\"Port lookup mode\"=int:1"),
               user1());

    // RMVCUSTBUTTON in a later run removes the Communication key, while CONN1's own key stays.
    ConsoleRun.again(START, "1", "select TREEPANEL.UGTREE User:USER1", "select " + TREE + " Connection:CONN1",
                     "click DATAPANEL2.ENVPANEL2.RMVCUSTBUTTON", "ok");
    assertTrue(user1().contains(ENV + "CONN1]"), user1());
    assertFalse(user1().contains("CONN1\\Communication"), user1());
  }
}
