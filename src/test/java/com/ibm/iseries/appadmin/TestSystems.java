package com.ibm.iseries.appadmin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Stream;

/**
 * Test helper: a fresh copy of the seed systems of stubs/systems in a temporary folder, named by
 * the Java system property appadmin.systems, so that a test never changes the tracked files.
 */
public class TestSystems
{
  /** Copies the seed systems and points the stand-in system at the copy. */
  public static File copySeeds() throws IOException
  {
    Path seeds = new File("stubs/systems").toPath();
    Path copy = Files.createTempDirectory("appadmin-systems");
    try (Stream<Path> paths = Files.walk(seeds))
    {
      for (Path p : (Iterable<Path>) paths::iterator)
        Files.copy(p, copy.resolve(seeds.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
    }
    System.setProperty("appadmin.systems", copy.toString());
    return copy.toFile();
  }

  /** Deletes a profile of a system of the copy, as another administrator does meanwhile. */
  public static void deleteProfile(String system, String name)
  {
    Path profiles = file(system, "profiles").toPath();
    try
    {
      List<String> lines = Files.readAllLines(profiles);
      lines.removeIf(line -> line.startsWith(name + " "));
      Files.write(profiles, lines);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  /** The file or folder at an IFS path of a system of the copy. */
  public static File ifs(String system, String path)
  {
    return file(system, "ifs" + path);
  }

  /** A file of the folder of a system of the copy. */
  static File file(String system, String name)
  {
    return new File(new File(System.getProperty("appadmin.systems"), system), name);
  }

  /** The group Configuration and Service as a tree prints it once registerLastInConfiguration added its function. */
  public static final String LAST_IN_CONFIGURATION = "(?s).*\\$QIBM_XD1_OPNAV_SOFTINV \"[^\n]*\n"
      + "      QIBM_XD1_OPNAV_SYSCONFG\\$APPADM_CONFIG_LAST \"Last configuration\"[^\n]*\n"
      + "      QIBM_XD1_OPNAV_SYSCONFG\\$QIBM_XE1_OPNAV_MCHSFIX [^\n]*\n"
      + "      QIBM_XD1_OPNAV_SYSCONFG\\$QIBM_XE1_OPNAV_MCCOLL [^\n]*\n    QIBM_XD1_OPNAV_NETWORK .*";

  /** Registers a Navigator function of the group Configuration and Service last in a system of the copy. */
  public static void registerLastInConfiguration(String system) throws IOException
  {
    Files.write(file(system, "functions").toPath(),
                String.join("\n", "", "function APPADM_CONFIG_LAST", "category 1", "type function", "product QIBM_XD1_OPNAV",
                            "group QIBM_XD1_OPNAV_SYSCONFG", "name Last configuration", "default allowed", "allobj allowed", "")
                      .getBytes(), java.nio.file.StandardOpenOption.APPEND);
  }
}
