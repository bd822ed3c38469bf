// Stand-in for the client library's text converter AS400Text (com.ibm.as400.access): converts
// between a Java String and a fixed number of bytes in one single-byte code page (EBCDIC, Java's
// "Cp037"), padding with that code page's blank and truncating longer text.
package com.ibm.as400.access;

import java.nio.charset.Charset;
import java.util.Arrays;

public class AS400Text
{
  private static final Charset CODE_PAGE = Charset.forName("Cp037");
  private static final byte BLANK = " ".getBytes(CODE_PAGE)[0];

  private int m_length;
  private AS400 m_system;

  // A converter for text of length bytes (0 allowed); every system uses the same code page.
  public AS400Text(int length, AS400 system)
  {
    if (length < 0)
    {
      throw new IllegalArgumentException("AS400Text length " + length + " is negative");
    }
    m_length = length;
    m_system = system;
  }

  // The text (a String; null converts like "") as exactly the converter's length of bytes.
  public byte[] toBytes(Object text)
  {
    byte[] bytes = new byte[m_length];
    Arrays.fill(bytes, BLANK);
    if (text != null)
    {
      byte[] converted = ((String) text).getBytes(CODE_PAGE);
      System.arraycopy(converted, 0, bytes, 0, Math.min(converted.length, m_length));
    }
    return bytes;
  }

  // The String held in the converter's length of bytes of data starting at offset (not trimmed).
  public Object toObject(byte[] data, int offset)
  {
    if (offset < 0 || offset + m_length > data.length)
    {
      throw new ArrayIndexOutOfBoundsException("AS400Text: " + m_length + " bytes at offset " + offset
                                               + " do not fit in " + data.length + " bytes");
    }
    return new String(data, offset, m_length, CODE_PAGE);
  }
}
