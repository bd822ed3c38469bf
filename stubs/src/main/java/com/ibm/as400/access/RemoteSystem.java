// Stand-in for the remote system itself, behind the client library (com.ibm.as400.access): one system
// kept as plain-text files in the folder <systems>/<NAME>, where <systems> is the folder the Java system
// property "appadmin.systems" names. "profiles" holds the user and group profiles, "functions" the
// function registry in registration order with each function's usage entries, "authorities" the owner
// and *PUBLIC authority of IFS objects, and "ifs" the integrated file system as real files. Every
// operation reads the files and writes back what it changes, so the next run sees the changes.
package com.ibm.as400.access;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class RemoteSystem
{
  static final String SYSTEMS_PROPERTY = "appadmin.systems";
  // Every read-change-write of a system's files holds this lock.
  static final Object LOCK = new Object();
  // Git keeps no empty folder, so an empty seed IFS folder holds this file; the IFS never shows it.
  static final String KEEP_FILE = ".keep";

  private static final String PROFILES = "profiles";
  private static final String FUNCTIONS = "functions";
  private static final String AUTHORITIES = "authorities";
  private static final String IFS = "ifs";

  private final File m_folder;

  private RemoteSystem(File folder)
  {
    m_folder = folder;
  }

  // The system of that name (case ignored); null when there is no such folder or name.
  static RemoteSystem find(String name)
  {
    String property = System.getProperty(SYSTEMS_PROPERTY);
    if (property == null || property.trim().length() == 0)
    {
      throw new IllegalStateException("The Java system property " + SYSTEMS_PROPERTY
                                      + " names no systems folder");
    }
    File[] folders = new File(property).listFiles(File::isDirectory);
    if (folders == null)
    {
      throw new IllegalStateException("The systems folder " + property + " does not exist");
    }
    for (File folder : folders)
    {
      if (name != null && folder.getName().equalsIgnoreCase(name.trim()))
      {
        return new RemoteSystem(folder);
      }
    }
    return null;
  }

  String getName()
  {
    return m_folder.getName();
  }

  // ---------------------------------------------------------------- profiles

  // A user or group profile: one line "NAME PASSWORD *USER|*GROUP GROUP SPECIAL-AUTHORITY..." of "profiles".
  static final class Profile
  {
    String m_name;
    String m_password;
    boolean m_isGroup;
    String m_groupName;
    List<String> m_specialAuthorities = new ArrayList<String>();

    boolean hasSpecialAuthority(String authority)
    {
      return m_specialAuthorities.contains(authority);
    }
  }

  // The profiles, by upper-case name, in the order of the file.
  Map<String, Profile> profiles() throws IOException
  {
    Map<String, Profile> profiles = new LinkedHashMap<String, Profile>();
    for (String line : lines(PROFILES))
    {
      String[] words = line.split("\\s+");
      if (words.length < 5 || !(words[2].equals("*USER") || words[2].equals("*GROUP")))
      {
        throw new IOException(dataFile(PROFILES) + ": bad profile line \"" + line + "\"");
      }
      Profile profile = new Profile();
      profile.m_name = words[0].toUpperCase(Locale.ROOT);
      profile.m_password = words[1];
      profile.m_isGroup = words[2].equals("*GROUP");
      profile.m_groupName = words[3].toUpperCase(Locale.ROOT);
      for (int i = 4; i < words.length; i++)
      {
        if (!words[i].equals("*NONE"))
        {
          profile.m_specialAuthorities.add(words[i].toUpperCase(Locale.ROOT));
        }
      }
      profiles.put(profile.m_name, profile);
    }
    return profiles;
  }

  // The profile of that name (case and padding blanks ignored); null when there is none.
  Profile profile(String name) throws IOException
  {
    return (name == null) ? null : profiles().get(name.trim().toUpperCase(Locale.ROOT));
  }

  // The group profile of a profile; null when it has none.
  Profile groupOf(Profile profile) throws IOException
  {
    return profile.m_groupName.equals("*NONE") ? null : profile(profile.m_groupName);
  }

  // ---------------------------------------------------------------- function registry

  // A registered function: a block of "functions" that starts with the line "function ID".
  static final class Function
  {
    String m_id;
    char m_category;
    char m_type;
    String m_productId = "";
    String m_groupId = "*NONE";
    String m_nameMessage = "";
    String m_name = "";
    String m_descriptionMessage = "";
    String m_description = "";
    char m_defaultUsage = ALLOWED;
    char m_allObject = '1';
    // Usage setting ('1' denied, '2' allowed) by profile name, in the order they were set.
    Map<String, Character> m_usage = new LinkedHashMap<String, Character>();
  }

  static final char DENIED = '1';
  static final char ALLOWED = '2';
  private static final String[] TYPES = { "product", "group", "function" };

  // The registered functions in registration order.
  List<Function> functions() throws IOException
  {
    List<Function> functions = new ArrayList<Function>();
    Function function = null;
    for (String line : lines(FUNCTIONS))
    {
      int blank = line.indexOf(' ');
      String key = (blank < 0) ? line : line.substring(0, blank);
      String value = (blank < 0) ? "" : line.substring(blank + 1).trim();
      if (key.equals("function"))
      {
        function = new Function();
        function.m_id = value;
        functions.add(function);
        continue;
      }
      if (function == null)
      {
        throw new IOException(dataFile(FUNCTIONS) + ": \"" + line + "\" comes before the first function");
      }
      switch (key)
      {
        case "category": function.m_category = value.charAt(0); break;
        case "type":
          if (!Arrays.asList(TYPES).contains(value))
          {
            throw new IOException(dataFile(FUNCTIONS) + ": unknown type \"" + value + "\"");
          }
          function.m_type = (char) ('1' + Arrays.asList(TYPES).indexOf(value));
          break;
        case "product": function.m_productId = value; break;
        case "group": function.m_groupId = value; break;
        case "name-message": function.m_nameMessage = value; break;
        case "name": function.m_name = value; break;
        case "description-message": function.m_descriptionMessage = value; break;
        case "description": function.m_description = value; break;
        case "default": function.m_defaultUsage = usageCode(value); break;
        case "allobj": function.m_allObject = value.equals("allowed") ? '1' : '0'; break;
        case "usage":
          String[] words = value.split("\\s+");
          function.m_usage.put(words[0].toUpperCase(Locale.ROOT), usageCode(words[1]));
          break;
        default:
          throw new IOException(dataFile(FUNCTIONS) + ": unknown line \"" + line + "\"");
      }
    }
    return functions;
  }

  void saveFunctions(List<Function> functions) throws IOException
  {
    StringBuilder text = new StringBuilder();
    text.append("# Function registry of ").append(getName()).append(", in registration order (README,")
        .append(" \"The stand-in remote system\").\n");
    for (Function f : functions)
    {
      text.append("\nfunction ").append(f.m_id).append('\n');
      text.append("category ").append(f.m_category).append('\n');
      text.append("type ").append(TYPES[f.m_type - '1']).append('\n');
      if (f.m_productId.length() > 0)
      {
        text.append("product ").append(f.m_productId).append('\n');
      }
      text.append("group ").append(f.m_groupId).append('\n');
      if (f.m_nameMessage.length() > 0)
      {
        text.append("name-message ").append(f.m_nameMessage).append('\n');
      }
      text.append("name ").append(f.m_name).append('\n');
      if (f.m_descriptionMessage.length() > 0)
      {
        text.append("description-message ").append(f.m_descriptionMessage).append('\n');
      }
      text.append("description ").append(f.m_description).append('\n');
      text.append("default ").append(usageWord(f.m_defaultUsage)).append('\n');
      text.append("allobj ").append(f.m_allObject == '1' ? "allowed" : "ignored").append('\n');
      for (Map.Entry<String, Character> usage : f.m_usage.entrySet())
      {
        text.append("usage ").append(usage.getKey()).append(' ').append(usageWord(usage.getValue()))
            .append('\n');
      }
    }
    write(FUNCTIONS, text.toString());
  }

  // The registered function of that ID; null when there is none.
  static Function function(List<Function> functions, String id)
  {
    for (Function f : functions)
    {
      if (f.m_id.equals(id))
      {
        return f;
      }
    }
    return null;
  }

  private static char usageCode(String word)
  {
    return word.equals("denied") ? DENIED : ALLOWED;
  }

  private static String usageWord(char code)
  {
    return (code == DENIED) ? "denied" : "allowed";
  }

  // ---------------------------------------------------------------- integrated file system

  // The real file of an IFS path: existing names match whatever their case, the rest as given;
  // ".." goes up, but never above the IFS folder.
  File file(String ifsPath)
  {
    File root = new File(m_folder, IFS);
    File file = root;
    for (String name : ifsPath.split("/"))
    {
      if (name.length() == 0 || name.equals("."))
      {
        continue;
      }
      if (name.equals(".."))
      {
        file = file.equals(root) ? root : file.getParentFile();
        continue;
      }
      File next = new File(file, name);
      // Case is ignored on every path here, /QOpenSys included, though that file system is
      // case-sensitive on a real system. The exact spelling is tried first. If several names
      // differ only by case, the last in sorted order wins.
      String[] names = next.exists() ? null : list(file);
      for (int i = 0; names != null && i < names.length; i++)
      {
        if (names[i].equalsIgnoreCase(name))
        {
          next = new File(file, names[i]);
        }
      }
      file = next;
    }
    return file;
  }

  // The IFS path of a real file below the IFS folder, spelt as on disk.
  String ifsPath(File file)
  {
    String root = new File(m_folder, IFS).getPath();
    String path = file.getPath().substring(root.length()).replace(File.separatorChar, '/');
    return (path.length() == 0) ? "/" : path;
  }

  // The names in a directory, sorted, without the keep file; null when it is no directory.
  static String[] list(File directory)
  {
    String[] names = directory.list((dir, name) -> !name.equals(KEEP_FILE));
    if (names != null)
    {
      Arrays.sort(names);
    }
    return names;
  }

  // Makes the directory (one level) owned by the user; false when it exists or its parent does not.
  boolean mkdir(String ifsPath, String owner) throws IOException
  {
    synchronized (LOCK)
    {
      File directory = file(ifsPath);
      if (!directory.mkdir())
      {
        return false;
      }
      created(directory, owner);
      return true;
    }
  }

  // Deletes a file or an empty directory; false when it does not exist or is a non-empty directory.
  boolean delete(String ifsPath) throws IOException
  {
    synchronized (LOCK)
    {
      File file = file(ifsPath);
      String[] names = list(file);
      if (!file.exists() || file.equals(new File(m_folder, IFS)) || (names != null && names.length > 0))
      {
        return false;
      }
      new File(file, KEEP_FILE).delete();
      if (!file.delete())
      {
        return false;
      }
      changeAuthorities(ifsPath(file), null);
      return true;
    }
  }

  // Renames a file or directory tree; false when it does not exist, the target exists, or the
  // target's directory does not.
  boolean rename(String ifsPath, String targetPath) throws IOException
  {
    synchronized (LOCK)
    {
      File file = file(ifsPath);
      File target = file(targetPath);
      if (!file.exists() || target.exists() || !target.getParentFile().isDirectory()
          || file.equals(new File(m_folder, IFS)) || target.getPath().startsWith(file.getPath() + File.separator))
      {
        return false;
      }
      String from = ifsPath(file);
      Files.move(file.toPath(), target.toPath());
      changeAuthorities(from, ifsPath(target));
      return true;
    }
  }

  // Records the owner of a new object; it takes the *PUBLIC authority of its directory.
  void created(File file, String owner) throws IOException
  {
    synchronized (LOCK)
    {
      Map<String, String[]> authorities = authorities();
      // A parent directory with no record gives the new object *PUBLIC *EXCLUDE and no object
      // authorities.
      String[] parent = authorities.get(key(ifsPath(file.getParentFile())));
      String path = ifsPath(file);
      authorities.put(key(path), new String[] { path, owner,
                                                (parent == null) ? "*EXCLUDE" : parent[2],
                                                (parent == null) ? "*NONE" : parent[3] });
      saveAuthorities(authorities);
    }
  }

  // Sets the owner and the *PUBLIC authority of an existing object (null keeps a value).
  void setAuthority(String ifsPath, String owner, String dataAuthority, String objectAuthorities)
    throws IOException
  {
    synchronized (LOCK)
    {
      File file = file(ifsPath);
      if (!file.exists())
      {
        throw new IOException("IFS object " + ifsPath + " not found on " + getName());
      }
      if (owner != null && profile(owner) == null)
      {
        throw new IOException("Cannot make " + owner + " the owner of " + ifsPath + ": user profile "
                              + owner + " not found on " + getName());
      }
      Map<String, String[]> authorities = authorities();
      String path = ifsPath(file);
      String[] old = authorities.get(key(path));
      if (old == null)
      {
        // Every object on a real system has a recorded owner. Here an object without a record
        // counts as owned by QSYS, with *PUBLIC *EXCLUDE and no object authorities.
        old = new String[] { path, "QSYS", "*EXCLUDE", "*NONE" };
      }
      authorities.put(key(path), new String[] { path,
                                                (owner != null) ? owner.trim().toUpperCase(Locale.ROOT) : old[1],
                                                (dataAuthority != null) ? dataAuthority : old[2],
                                                (objectAuthorities != null) ? objectAuthorities : old[3] });
      saveAuthorities(authorities);
    }
  }

  // Moves the records of an object and everything below it to a new path (null: drops them).
  private void changeAuthorities(String from, String to) throws IOException
  {
    Map<String, String[]> authorities = authorities();
    Map<String, String[]> changed = new LinkedHashMap<String, String[]>();
    for (String[] record : authorities.values())
    {
      boolean below = key(record[0]).equals(key(from)) || key(record[0]).startsWith(key(from) + "/");
      if (!below)
      {
        changed.put(key(record[0]), record);
      }
      else if (to != null)
      {
        record[0] = to + record[0].substring(from.length());
        changed.put(key(record[0]), record);
      }
    }
    saveAuthorities(changed);
  }

  // The authority records (path, owner, *PUBLIC data authority, *PUBLIC object authorities) by path.
  private Map<String, String[]> authorities() throws IOException
  {
    Map<String, String[]> authorities = new LinkedHashMap<String, String[]>();
    for (String line : lines(AUTHORITIES))
    {
      String[] record = line.split("\t");
      if (record.length != 4)
      {
        throw new IOException(dataFile(AUTHORITIES) + ": bad line \"" + line + "\"");
      }
      authorities.put(key(record[0]), record);
    }
    return authorities;
  }

  private void saveAuthorities(Map<String, String[]> authorities) throws IOException
  {
    StringBuilder text = new StringBuilder("# IFS path\towner\t*PUBLIC data authority\t*PUBLIC object authorities\n");
    for (String[] record : authorities.values())
    {
      text.append(String.join("\t", record)).append('\n');
    }
    write(AUTHORITIES, text.toString());
  }

  private static String key(String ifsPath)
  {
    return ifsPath.toUpperCase(Locale.ROOT);
  }

  // ---------------------------------------------------------------- files

  private File dataFile(String name)
  {
    return new File(m_folder, name);
  }

  // The lines of a file of the system folder without blank and "#" comment lines; none when it is missing.
  private List<String> lines(String name) throws IOException
  {
    List<String> lines = new ArrayList<String>();
    File file = dataFile(name);
    if (file.exists())
    {
      for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
      {
        if (line.trim().length() > 0 && !line.startsWith("#"))
        {
          lines.add(line.trim());
        }
      }
    }
    return lines;
  }

  private void write(String name, String text) throws IOException
  {
    File temporary = dataFile(name + ".new");
    Files.write(temporary.toPath(), text.getBytes(StandardCharsets.UTF_8));
    Files.move(temporary.toPath(), dataFile(name).toPath(), StandardCopyOption.REPLACE_EXISTING);
  }
}
