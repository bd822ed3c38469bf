// Stand-in for the client library's 4-byte integer converter AS400Bin4 (com.ibm.as400.access):
// converts between a Java int and 4 bytes holding a big-endian, two's-complement signed integer.
package com.ibm.as400.access;

public class AS400Bin4
{
  private static final int BYTE_LENGTH = 4;

  public AS400Bin4()
  {
  }

  // The 4 big-endian bytes of value.
  public byte[] toBytes(int value)
  {
    byte[] bytes = new byte[BYTE_LENGTH];
    bytes[0] = (byte) (value >>> 24);
    bytes[1] = (byte) (value >>> 16);
    bytes[2] = (byte) (value >>> 8);
    bytes[3] = (byte) value;
    return bytes;
  }

  // The 4 big-endian bytes of an Integer (any Number is taken by its int value).
  public byte[] toBytes(Object value)
  {
    return toBytes(((Number) value).intValue());
  }

  // The Integer held in the 4 bytes of data that start at offset.
  public Object toObject(byte[] data, int offset)
  {
    int value = ((data[offset] & 0xFF) << 24)
              | ((data[offset + 1] & 0xFF) << 16)
              | ((data[offset + 2] & 0xFF) << 8)
              | (data[offset + 3] & 0xFF);
    return Integer.valueOf(value);
  }
}
