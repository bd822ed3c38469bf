/*
 * Checks message lookups in two ways: AppAdminLoader.getString must return the same text as
 * ResourceBundle for keys of two bundles, and a regex scan of src/main/java collects each literal
 * key passed to the known lookup calls, with each key then checked against the bundle it is read
 * from.
 */
package com.ibm.iseries.appadmin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class AppAdminLoaderTest
{
  private static final String NW = "com.ibm.iseries.appadmin.NwAppAdminMRI";
  private static final String AA = "com.ibm.iseries.appadmin.AppAdminMRI";

  /** Without a context, each call answers from the bundle it names, whichever was asked first. */
  @Test
  void answersAKeyOfEachBundleInTurn()
  {
    // Alternating NW, AA and NW shows that each call picks the bundle it names, even after another
    // bundle has been loaded.
    assertEquals(text(NW, "IDS_APP_ADMIN"), AppAdminLoader.getString("IDS_APP_ADMIN", NW, null));
    assertEquals(text(AA, "task.com.ibm.iseries.appadmin"),
                 AppAdminLoader.getString("task.com.ibm.iseries.appadmin", AA, null));
    assertEquals(text(NW, "task.com.ibm.iseries.appadminprop"),
                 AppAdminLoader.getString("task.com.ibm.iseries.appadminprop", NW, null));
  }

  /** Every key that the sources read as a literal is in the bundle they read it from. */
  @Test
  void everyKeyTheCodeReadsIsInItsBundle() throws IOException
  {
    // AppAdminLoader.getString(key, bundle, ...) (a bundle held in a variable is NwAppAdminMRI),
    // UINeutralMessageLoader.getString/formatString(bundle, key, ...), and AdminRegistry.format(key)
    // and getMRIName(key), which read NwAppAdminMRI.
    Pattern loader = Pattern.compile("AppAdminLoader\\s*\\.\\s*getString\\s*\\(\\s*\"([^\"]+)\"\\s*,\\s*(?:\"([\\w.]+)\")?");
    Pattern neutral = Pattern.compile("UINeutralMessageLoader\\s*\\.\\s*(?:get|format)String\\s*\\(\\s*\"([\\w.]+)\"\\s*,\\s*\"([^\"]+)\"");
    // The [^\w.] alternative needs a non-name, non-dot character before format or getMRIName, so
    // calls such as MessageFormat.format are not taken unless the prefix is AdminRegistry.
    Pattern registry = Pattern.compile("(?:AdminRegistry\\.|[^\\w.])(?:format|getMRIName)\\s*\\(\\s*\"([^\"]+)\"");
    Set<String> missing = new TreeSet<>();
    List<Path> sources;
    try (Stream<Path> walk = Files.walk(Paths.get("src/main/java")))
    {
      sources = walk.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
    }
    int keys = 0;
    for (Path source : sources)
    {
      // ISO-8859-1 maps every byte to a char, so reading never fails whatever encoding a source
      // file uses.
      String code = new String(Files.readAllBytes(source), StandardCharsets.ISO_8859_1);
      // keys counts every match, including those whose key is found.
      for (Matcher m = loader.matcher(code); m.find(); keys++)
        check(m.group(2) == null ? NW : m.group(2), m.group(1), missing);
      for (Matcher m = neutral.matcher(code); m.find(); keys++)
        check(m.group(1), m.group(2), missing);
      for (Matcher m = registry.matcher(code); m.find(); keys++)
        check(NW, m.group(1), missing);
    }
    // Comparing with the empty set makes a failure list each missing "bundle key" pair.
    assertEquals(Set.of(), missing);
    // Keeps the test from passing with nothing checked if the patterns stop matching the sources.
    assertTrue(keys > 0, "no key found in the sources");
  }

  private static void check(String bundle, String key, Set<String> missing)
  {
    // ResourceBundle.getBundle throws MissingResourceException when a named bundle does not exist.
    if (!ResourceBundle.getBundle(bundle).containsKey(key))
      missing.add(bundle + " " + key);
  }

  private static String text(String bundle, String key)
  {
    return ResourceBundle.getBundle(bundle).getString(key);
  }
}
