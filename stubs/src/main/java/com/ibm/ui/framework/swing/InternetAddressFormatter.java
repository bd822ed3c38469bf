// Stand-in for the console panel framework's internet address check (com.ibm.ui.framework.swing):
// validate(String) accepts a host name or a dotted IPv4 address and throws for anything else.
// Written only from how this project calls it.
package com.ibm.ui.framework.swing;

public class InternetAddressFormatter
{
  private InternetAddressFormatter()
  {
  }

  /**
   * Checks that the text is a host name (labels of letters, digits and hyphens, 1 to 63 characters,
   * not beginning or ending with a hyphen, separated by dots, 253 characters at most) or a dotted
   * IPv4 address (four numbers from 0 to 255). Text made of digits and dots only must be an IPv4 address.
   * @throws IllegalArgumentException when it is neither
   */
  public static void validate(String address)
  {
    if (address == null || address.length() == 0)
      throw new IllegalArgumentException("No host name or IPv4 address given");
    if (address.matches("[0-9.]+"))
    {
      if (!isIPv4Address(address))
        throw new IllegalArgumentException("Not a valid IPv4 address: " + address);
      return;
    }
    if (!isHostName(address))
      throw new IllegalArgumentException("Not a valid host name: " + address);
  }

  private static boolean isIPv4Address(String address)
  {
    String[] parts = address.split("\\.", -1);
    if (parts.length != 4)
      return false;
    for (int i = 0; i < parts.length; i++)
    {
      if (parts[i].length() < 1 || parts[i].length() > 3)
        return false;
      if (Integer.parseInt(parts[i]) > 255)
        return false;
    }
    return true;
  }

  private static boolean isHostName(String address)
  {
    if (address.length() > 253)
      return false;
    String[] labels = address.split("\\.", -1);
    for (int i = 0; i < labels.length; i++)
    {
      if (!labels[i].matches("[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?"))
        return false;
    }
    return true;
  }
}
