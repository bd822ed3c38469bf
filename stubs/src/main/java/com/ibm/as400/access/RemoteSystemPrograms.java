// Stand-in for the remote system's function-registration programs, behind the client library's
// ProgramCall and ServiceProgramCall (com.ibm.as400.access): QsyRegisterFunction and
// QsyDeregisterFunction of service program QSYRGFN1; QsyRetrieveFunctionInformation (FCNI0100),
// QsyRetrieveFunctionUsageInfo (FNUI0100), QsyChangeFunctionUsageInfo (CFUI0100) and
// QsyCheckUserFunctionUsage of service program QSYFNUSG; and program QSYRTUFI (UFNI0100/0200/0300).
// They read and write the byte formats of the project's QSY*.java classes on the system's
// function registry and profiles. A bad request fails with a Failure that names the problem.
package com.ibm.as400.access;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

final class RemoteSystemPrograms
{
  private static final String QSYRGFN1 = "/QSYS.LIB/QSYRGFN1.SRVPGM";
  private static final String QSYFNUSG = "/QSYS.LIB/QSYFNUSG.SRVPGM";
  private static final String QSYRTUFI = "/QSYS.LIB/QSYRTUFI.PGM";

  // FCNI0100 and UFNI entries and the FNUI0100 entry (the first entry follows the header).
  private static final int LIST_HEADER = 40;
  private static final int FCNI_ENTRY = 1495;
  private static final int FNUI_HEADER = 20;
  private static final int FNUI_ENTRY = 12;

  // The data length of each function-control key of QsyRegisterFunction.
  private static final int[] KEY_LENGTHS = { 0, 1, 1, 30, 30, 27, 132, 0, 27, 132, 0, 1, 1, 1 };

  // A failed call: its message text names the problem.
  static final class Failure extends Exception
  {
    Failure(String text)
    {
      super(text);
    }
  }

  private RemoteSystemPrograms()
  {
  }

  // Runs the program (or, with a procedure, the service program's procedure) on the system.
  static void run(RemoteSystem system, String program, String procedure, ProgramParameter[] parameters)
    throws Failure
  {
    String call = (procedure == null) ? program : program + "(" + procedure + ")";
    // This lock holds off other threads of this JVM only. Another process using the same systems
    // folder is not kept out.
    synchronized (RemoteSystem.LOCK)
    {
      try
      {
        // The error-code parameter is counted but never read or filled. A failure comes back only
        // as a Failure, which ProgramCall turns into its message list.
        switch (call)
        {
          case QSYRGFN1 + "(QsyRegisterFunction)": register(system, parameters); break;
          case QSYRGFN1 + "(QsyDeregisterFunction)": deregister(system, parameters); break;
          case QSYFNUSG + "(QsyRetrieveFunctionInformation)": retrieveFunctions(system, parameters); break;
          case QSYFNUSG + "(QsyRetrieveFunctionUsageInfo)": retrieveUsage(system, parameters); break;
          case QSYFNUSG + "(QsyChangeFunctionUsageInfo)": changeUsage(system, parameters); break;
          case QSYFNUSG + "(QsyCheckUserFunctionUsage)": checkUsage(system, parameters); break;
          case QSYRTUFI: retrieveUserFunctions(system, parameters); break;
          default: throw new Failure("Program " + call + " not found on " + system.getName() + ".");
        }
      }
      catch (IOException e)
      {
        throw new Failure("The data of " + system.getName() + " cannot be read or written: " + e.getMessage());
      }
    }
  }

  // ---------------------------------------------------------------- QsyRegisterFunction

  // 0 function ID Char(30); 1 function controls (Bin4 count, then records of Bin4 record length,
  // Bin4 key, Bin4 data length, data); 2 error code.
  private static void register(RemoteSystem system, ProgramParameter[] parameters) throws Failure, IOException
  {
    count(parameters, 3);
    String id = functionId(parameters, 0);
    byte[] controls = input(parameters, 1, 4);
    String[] values = new String[KEY_LENGTHS.length];
    int offset = 4;
    for (int keys = bin4(controls, 0); keys > 0; keys--)
    {
      if (controls.length - offset < 12)
      {
        throw new Failure("The function controls of " + id + " end inside a key header.");
      }
      int key = bin4(controls, offset + 4);
      int length = bin4(controls, offset + 8);
      if (key <= 0 || key >= KEY_LENGTHS.length || KEY_LENGTHS[key] == 0)
      {
        throw new Failure("Function control key " + key + " of " + id + " is not valid.");
      }
      if (length != KEY_LENGTHS[key] || offset + 12 + length > controls.length)
      {
        throw new Failure("Function control key " + key + " of " + id + " has data length " + length
                          + "; it must be " + KEY_LENGTHS[key] + ".");
      }
      values[key] = text(controls, offset + 12, length);
      offset += 12 + length;
    }
    String replace = (values[13] == null) ? "" : values[13];
    check(id, "replace indicator", replace, "01", false);
    check(id, "category", values[1], "12345", !replace.equals("1"));
    check(id, "type", values[2], "123", !replace.equals("1"));
    check(id, "default usage", values[11], "12", false);
    check(id, "*ALLOBJ indicator", values[12], "01", false);

    List<RemoteSystem.Function> functions = system.functions();
    RemoteSystem.Function function = RemoteSystem.function(functions, id);
    if (replace.equals("1") && function == null)
    {
      throw new Failure("Function " + id + " is not registered on " + system.getName() + ", so it cannot be replaced.");
    }
    if (!replace.equals("1") && function != null)
    {
      throw new Failure("Function " + id + " is already registered on " + system.getName() + ".");
    }
    if (function == null)
    {
      function = new RemoteSystem.Function();
      function.m_id = id;
      functions.add(function);
    }
    if (given(values[1])) function.m_category = values[1].charAt(0);
    if (given(values[2])) function.m_type = values[2].charAt(0);
    if (values[3] != null) function.m_productId = values[3];
    if (given(values[4])) function.m_groupId = values[4];
    if (values[5] != null) function.m_nameMessage = values[5];
    if (values[6] != null) function.m_name = values[6];
    if (values[8] != null) function.m_descriptionMessage = values[8];
    if (values[9] != null) function.m_description = values[9];
    if (given(values[11])) function.m_defaultUsage = values[11].charAt(0);
    if (given(values[12])) function.m_allObject = values[12].charAt(0);
    system.saveFunctions(functions);
  }

  // A key value must be one of the codes; a blank or missing value only where it may be left out.
  private static void check(String id, String what, String value, String codes, boolean required)
    throws Failure
  {
    if (given(value) ? (value.length() != 1 || codes.indexOf(value.charAt(0)) < 0) : required)
    {
      throw new Failure("The " + what + " of function " + id + " is \"" + (value == null ? "" : value)
                        + "\"; it must be one of " + String.join(", ", codes.split("")) + ".");
    }
  }

  private static boolean given(String value)
  {
    return value != null && value.length() > 0;
  }

  // ---------------------------------------------------------------- QsyDeregisterFunction

  // 0 function ID Char(30); 1 error code. Removes the function and its usage entries.
  private static void deregister(RemoteSystem system, ProgramParameter[] parameters) throws Failure, IOException
  {
    count(parameters, 2);
    List<RemoteSystem.Function> functions = system.functions();
    functions.remove(registered(system, functions, functionId(parameters, 0)));
    system.saveFunctions(functions);
  }

  // ---------------------------------------------------------------- QsyRetrieveFunctionInformation

  // 0 continuation handle Char(20); 1 receiver; 2 Bin4 receiver length; 3 format "FCNI0100";
  // 4 selection; 5 Bin4 (not used); 6 error code.
  private static void retrieveFunctions(RemoteSystem system, ProgramParameter[] parameters)
    throws Failure, IOException
  {
    count(parameters, 7);
    String handle = text(input(parameters, 0, 20), 0, 20);
    format(parameters, 3, "FCNI0100");
    List<RemoteSystem.Function> selected = select(system.functions(), input(parameters, 4, 20));
    byte[] receiver = receiver(parameters, 1, 2);
    int first = position(handle, selected.size());
    int count = page(receiver, LIST_HEADER, FCNI_ENTRY, selected.size() - first);
    for (int i = 0; i < count; i++)
    {
      RemoteSystem.Function f = selected.get(first + i);
      int entry = LIST_HEADER + i * FCNI_ENTRY;
      put(receiver, entry, 30, f.m_id);
      put(receiver, entry + 30, 1, String.valueOf(f.m_category));
      put(receiver, entry + 31, 1, String.valueOf(f.m_type));
      put(receiver, entry + 32, 27, f.m_nameMessage);
      put(receiver, entry + 59, 330, f.m_name);
      put(receiver, entry + 396, 330, "");
      put(receiver, entry + 732, 27, f.m_descriptionMessage);
      put(receiver, entry + 759, 330, f.m_description);
      put(receiver, entry + 1096, 330, "");
      put(receiver, entry + 1432, 30, f.m_productId);
      put(receiver, entry + 1462, 30, f.m_groupId);
      put(receiver, entry + 1492, 1, String.valueOf(f.m_defaultUsage));
      put(receiver, entry + 1493, 1, String.valueOf(f.m_allObject));
      put(receiver, entry + 1494, 1, f.m_usage.isEmpty() ? "0" : "1");
    }
    header(receiver, first, count, FCNI_ENTRY, selected.size());
    parameters[1].setOutputData(receiver);
  }

  // ---------------------------------------------------------------- program QSYRTUFI

  // 0 continuation handle Char(20); 1 receiver; 2 Bin4 receiver length; 3 format UFNI0100, UFNI0200
  // or UFNI0300; 4 profile Char(10); 5 selection; 6 Bin4 length of the selection (0: every function);
  // 7 error code.
  private static void retrieveUserFunctions(RemoteSystem system, ProgramParameter[] parameters)
    throws Failure, IOException
  {
    count(parameters, 8);
    String handle = text(input(parameters, 0, 20), 0, 20);
    String format = text(input(parameters, 3, 8), 0, 8);
    int entryLength = format.equals("UFNI0100") ? 31 : format.equals("UFNI0200") ? 792
                    : format.equals("UFNI0300") ? 796 : 0;
    if (entryLength == 0)
    {
      throw new Failure("Format " + format + " is not valid; it must be UFNI0100, UFNI0200 or UFNI0300.");
    }
    RemoteSystem.Profile profile = profile(system, text(input(parameters, 4, 10), 0, 10));
    // Selection criteria of length 0 select every function.
    int criteria = bin4(input(parameters, 6, 4), 0);
    byte[] selection = input(parameters, 5, 20);
    List<RemoteSystem.Function> selected = (criteria == 0) ? system.functions()
      : select(system.functions(), Arrays.copyOf(selection, Math.min(criteria, selection.length)));
    byte[] receiver = receiver(parameters, 1, 2);
    int first = position(handle, selected.size());
    int count = page(receiver, LIST_HEADER, entryLength, selected.size() - first);
    for (int i = 0; i < count; i++)
    {
      RemoteSystem.Function f = selected.get(first + i);
      int entry = LIST_HEADER + i * entryLength;
      String usage = usage(system, f, profile, false);
      put(receiver, entry, 30, f.m_id);
      put(receiver, entry + 30, 1, usage);
      if (entryLength > 31)
      {
        put(receiver, entry + 31, 1, usage.substring(1));
        put(receiver, entry + 32, 27, f.m_nameMessage);
        put(receiver, entry + 59, 330, f.m_name);
        put(receiver, entry + 396, 330, "");
        put(receiver, entry + 732, 30, f.m_productId);
        put(receiver, entry + 762, 30, f.m_groupId);
      }
      if (entryLength > 792)
      {
        String ignoring = usage(system, f, profile, true);
        put(receiver, entry + 792, 2, ignoring);
        put(receiver, entry + 794, 2, ignoring);
      }
    }
    header(receiver, first, count, entryLength, selected.size());
    parameters[1].setOutputData(receiver);
  }

  // ---------------------------------------------------------------- QsyRetrieveFunctionUsageInfo

  // 0 receiver; 1 Bin4 receiver length; 2 format "FNUI0100"; 3 function ID Char(30); 4 error code.
  private static void retrieveUsage(RemoteSystem system, ProgramParameter[] parameters) throws Failure, IOException
  {
    count(parameters, 5);
    format(parameters, 2, "FNUI0100");
    RemoteSystem.Function function = registered(system, system.functions(), functionId(parameters, 3));
    byte[] receiver = receiver(parameters, 0, 1);
    if (receiver.length < FNUI_HEADER)
    {
      throw new Failure("The receiver is " + receiver.length + " bytes long; it must hold " + FNUI_HEADER + ".");
    }
    int count = Math.min(function.m_usage.size(), (receiver.length - FNUI_HEADER) / FNUI_ENTRY);
    Iterator<java.util.Map.Entry<String, Character>> usage = function.m_usage.entrySet().iterator();
    for (int i = 0; i < count; i++)
    {
      java.util.Map.Entry<String, Character> entry = usage.next();
      put(receiver, FNUI_HEADER + i * FNUI_ENTRY, 10, entry.getKey());
      put(receiver, FNUI_HEADER + i * FNUI_ENTRY + 10, 2, String.valueOf(entry.getValue()));
    }
    putBin4(receiver, 0, FNUI_HEADER + count * FNUI_ENTRY);
    putBin4(receiver, 4, FNUI_HEADER + function.m_usage.size() * FNUI_ENTRY);
    putBin4(receiver, 8, FNUI_HEADER);
    putBin4(receiver, 12, count);
    putBin4(receiver, 16, FNUI_ENTRY);
    parameters[0].setOutputData(receiver);
  }

  // ---------------------------------------------------------------- QsyChangeFunctionUsageInfo

  // 0 function ID Char(30); 1 format "CFUI0100"; 2 usage information (Bin4 count, then records of
  // profile Char(10) and usage '0' remove, '1' denied, '2' allowed); 3 Bin4 its length; 4 error code.
  // Later records win; nothing changes when any record is bad.
  private static void changeUsage(RemoteSystem system, ProgramParameter[] parameters) throws Failure, IOException
  {
    count(parameters, 5);
    String id = functionId(parameters, 0);
    format(parameters, 1, "CFUI0100");
    byte[] usage = input(parameters, 2, 4);
    int length = bin4(input(parameters, 3, 4), 0);
    int records = bin4(usage, 0);
    if (length != usage.length || records < 0 || usage.length != 4 + records * 11)
    {
      throw new Failure("The usage information of " + id + " is " + usage.length + " bytes long, its length says "
                        + length + " and it counts " + records + " records of 11 bytes.");
    }
    List<RemoteSystem.Function> functions = system.functions();
    RemoteSystem.Function function = registered(system, functions, id);
    List<String[]> changes = new ArrayList<String[]>();
    for (int i = 0; i < records; i++)
    {
      String name = profile(system, text(usage, 4 + i * 11, 10)).m_name;
      String setting = text(usage, 14 + i * 11, 1);
      if (setting.length() != 1 || "012".indexOf(setting.charAt(0)) < 0)
      {
        throw new Failure("The usage setting \"" + setting + "\" of " + name + " for function " + id
                          + " is not valid; it must be 0 (remove), 1 (denied) or 2 (allowed).");
      }
      changes.add(new String[] { name, setting });
    }
    for (String[] change : changes)
    {
      if (change[1].equals("0"))
      {
        function.m_usage.remove(change[0]);
      }
      else
      {
        function.m_usage.put(change[0], change[1].charAt(0));
      }
    }
    system.saveFunctions(functions);
  }

  // ---------------------------------------------------------------- QsyCheckUserFunctionUsage

  // 0 usage indicator Char(1) ('1' not allowed, '2' allowed); 1 function ID Char(30);
  // 2 profile Char(10); 3 error code.
  private static void checkUsage(RemoteSystem system, ProgramParameter[] parameters) throws Failure, IOException
  {
    count(parameters, 4);
    RemoteSystem.Function function = registered(system, system.functions(), functionId(parameters, 1));
    RemoteSystem.Profile profile = profile(system, text(input(parameters, 2, 10), 0, 10));
    byte[] receiver = receiver(parameters, 0, -1);
    put(receiver, 0, 1, usage(system, function, profile, false));
    parameters[0].setOutputData(receiver);
  }

  // The usage indicator and its source (two characters) of a function for a profile; the first
  // rule that applies wins: 1 *ALLOBJ, 2 the profile's own entry, 3 the group's *ALLOBJ, 4 the
  // group's entry, 5 the default usage. ignoreAllObject leaves rules 1 and 3 out.
  private static String usage(RemoteSystem system, RemoteSystem.Function function, RemoteSystem.Profile profile,
                              boolean ignoreAllObject) throws IOException
  {
    boolean allObject = !ignoreAllObject && function.m_allObject == '1';
    RemoteSystem.Profile group = system.groupOf(profile);
    if (allObject && profile.hasSpecialAuthority("*ALLOBJ"))
    {
      return RemoteSystem.ALLOWED + "1";
    }
    if (function.m_usage.containsKey(profile.m_name))
    {
      return function.m_usage.get(profile.m_name) + "2";
    }
    if (group != null && allObject && group.hasSpecialAuthority("*ALLOBJ"))
    {
      return RemoteSystem.ALLOWED + "3";
    }
    if (group != null && function.m_usage.containsKey(group.m_name))
    {
      return function.m_usage.get(group.m_name) + "4";
    }
    return function.m_defaultUsage + "5";
  }

  // ---------------------------------------------------------------- lists

  // The functions that the selection (Bin4 element count, element length, operator, selection
  // type 1 category or 5 function ID, value length, value) picks, in registration order.
  private static List<RemoteSystem.Function> select(List<RemoteSystem.Function> functions, byte[] selection)
    throws Failure
  {
    int type = bin4(selection, 12);
    int length = bin4(selection, 16);
    if (bin4(selection, 0) != 1 || length < 0 || 20 + length > selection.length)
    {
      throw new Failure("The selection criteria are not valid: they must hold one element and its value.");
    }
    String value = text(selection, 20, length);
    String categories;
    switch (type == 1 ? value : type == 5 ? "ID" : "")
    {
      case "1": case "2": case "3": case "4": case "5": categories = value; break;
      case "7": categories = "1245"; break;
      case "8": categories = "45"; break;
      case "9": categories = "12"; break;
      case "ID": categories = null; break;
      default: throw new Failure("Selection type " + type + " with value \"" + value + "\" is not valid.");
    }
    List<RemoteSystem.Function> selected = new ArrayList<RemoteSystem.Function>();
    for (RemoteSystem.Function f : functions)
    {
      boolean generic = value.endsWith("*");
      if ((categories != null) ? categories.indexOf(f.m_category) >= 0
          : generic ? f.m_id.startsWith(value.substring(0, value.length() - 1)) : f.m_id.equals(value))
      {
        selected.add(f);
      }
    }
    return selected;
  }

  // The list position a continuation handle names: blank for the start, else the decimal position.
  private static int position(String handle, int size) throws Failure
  {
    if (handle.length() == 0)
    {
      return 0;
    }
    if (!handle.matches("[0-9]{1,9}"))
    {
      throw new Failure("Continuation handle \"" + handle + "\" is not valid.");
    }
    return Math.min(Integer.parseInt(handle), size);
  }

  // How many of the remaining entries fit in the receiver after its header.
  private static int page(byte[] receiver, int header, int entryLength, int remaining) throws Failure
  {
    int fit = Math.max(0, (receiver.length - header) / entryLength);
    if (receiver.length < header || (remaining > 0 && fit == 0))
    {
      throw new Failure("The receiver is " + receiver.length + " bytes long; it must hold " + header
                        + " bytes and at least one entry of " + entryLength + ".");
    }
    return Math.min(fit, remaining);
  }

  // The list header: bytes returned, bytes available, continuation handle (blank at the end of the
  // list), offset of the first entry, number of entries, entry length.
  private static void header(byte[] receiver, int first, int count, int entryLength, int size)
  {
    putBin4(receiver, 0, LIST_HEADER + count * entryLength);
    putBin4(receiver, 4, LIST_HEADER + (size - first) * entryLength);
    put(receiver, 8, 20, (first + count < size) ? String.valueOf(first + count) : "");
    putBin4(receiver, 28, LIST_HEADER);
    putBin4(receiver, 32, count);
    putBin4(receiver, 36, entryLength);
  }

  // ---------------------------------------------------------------- parameters

  private static void count(ProgramParameter[] parameters, int count) throws Failure
  {
    if (parameters == null || parameters.length != count)
    {
      throw new Failure("The call has " + (parameters == null ? 0 : parameters.length) + " parameters; it takes "
                        + count + ".");
    }
  }

  // The bytes of an input parameter (number index, from 0) at least minimum long.
  private static byte[] input(ProgramParameter[] parameters, int index, int minimum) throws Failure
  {
    byte[] data = parameters[index].getInputData();
    if (data == null || data.length < minimum)
    {
      throw new Failure("Parameter " + (index + 1) + " must be an input of at least " + minimum + " bytes.");
    }
    return data;
  }

  // A zero-filled buffer for an output parameter, as long as the length parameter says (when there is
  // one, lengthIndex >= 0) but no longer than the output.
  private static byte[] receiver(ProgramParameter[] parameters, int index, int lengthIndex) throws Failure
  {
    int length = parameters[index].getOutputDataLength();
    if (parameters[index].getInputData() != null || length <= 0)
    {
      throw new Failure("Parameter " + (index + 1) + " must be an output.");
    }
    if (lengthIndex >= 0)
    {
      length = Math.min(length, Math.max(0, bin4(input(parameters, lengthIndex, 4), 0)));
    }
    return new byte[length];
  }

  private static String functionId(ProgramParameter[] parameters, int index) throws Failure
  {
    String id = text(input(parameters, index, 30), 0, 30);
    if (id.length() == 0)
    {
      throw new Failure("The function ID is blank.");
    }
    return id;
  }

  private static void format(ProgramParameter[] parameters, int index, String format) throws Failure
  {
    String given = text(input(parameters, index, 8), 0, 8);
    if (!given.equals(format))
    {
      throw new Failure("Format " + given + " is not valid; it must be " + format + ".");
    }
  }

  private static RemoteSystem.Function registered(RemoteSystem system, List<RemoteSystem.Function> functions,
                                                  String id) throws Failure
  {
    RemoteSystem.Function function = RemoteSystem.function(functions, id);
    if (function == null)
    {
      throw new Failure("Function " + id + " is not registered on " + system.getName() + ".");
    }
    return function;
  }

  private static RemoteSystem.Profile profile(RemoteSystem system, String name) throws Failure, IOException
  {
    RemoteSystem.Profile profile = system.profile(name);
    if (profile == null)
    {
      throw new Failure("User profile " + name + " not found on " + system.getName() + ".");
    }
    return profile;
  }

  // The text of length bytes at offset, without its padding blanks.
  private static String text(byte[] data, int offset, int length)
  {
    return ((String) new AS400Text(length, null).toObject(data, offset)).trim();
  }

  private static int bin4(byte[] data, int offset)
  {
    return ((Integer) new AS400Bin4().toObject(data, offset)).intValue();
  }

  // Puts text, blank-padded to length bytes, at offset.
  private static void put(byte[] data, int offset, int length, String text)
  {
    System.arraycopy(new AS400Text(length, null).toBytes(text), 0, data, offset, length);
  }

  private static void putBin4(byte[] data, int offset, int value)
  {
    System.arraycopy(new AS400Bin4().toBytes(value), 0, data, offset, 4);
  }
}
