// Stand-in for the client library's IFSKey (com.ibm.as400.access): the opaque token an IFS stream's
// lock() returns and its unlock() takes back.
package com.ibm.as400.access;

public class IFSKey
{
  private long m_length;

  // Only the IFS streams make keys.
  IFSKey(long length)
  {
    m_length = length;
  }
}
