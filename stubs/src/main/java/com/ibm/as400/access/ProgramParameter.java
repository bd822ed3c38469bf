// Stand-in for the client library's ProgramParameter (com.ibm.as400.access): one parameter of a
// program or service-program call, either input bytes sent to the program or an output buffer of a
// given length the program fills. getInputData(), getOutputDataLength() and setOutputData() are the
// stand-in remote system's side.
package com.ibm.as400.access;

public class ProgramParameter
{
  // The parameter is passed as a pointer to its bytes.
  public static final int PASS_BY_REFERENCE = 2;

  private int m_parameterType;
  private byte[] m_inputData;
  private int m_outputDataLength;
  private byte[] m_outputData;

  // An input parameter holding inputData (null is taken as no bytes).
  public ProgramParameter(int parameterType, byte[] inputData)
  {
    m_parameterType = parameterType;
    m_inputData = (inputData == null) ? new byte[0] : inputData;
    m_outputDataLength = 0;
    m_outputData = null;
  }

  // An output parameter of outputDataLength bytes.
  public ProgramParameter(int parameterType, int outputDataLength)
  {
    if (outputDataLength < 0)
    {
      throw new IllegalArgumentException("Output data length " + outputDataLength + " is negative");
    }
    m_parameterType = parameterType;
    m_inputData = null;
    m_outputDataLength = outputDataLength;
    m_outputData = null;
  }

  // The bytes the program returned (the full output length); null until a call filled them.
  public byte[] getOutputData()
  {
    return m_outputData;
  }

  // --- The stand-in remote system's side ---

  // The input bytes; null for an output parameter.
  public byte[] getInputData()
  {
    return m_inputData;
  }

  // The length of the output buffer; 0 for an input parameter.
  public int getOutputDataLength()
  {
    return m_outputDataLength;
  }

  // Sets the returned bytes: data is copied into a zero-filled buffer of the output length,
  // cut off there if longer.
  public void setOutputData(byte[] data)
  {
    byte[] output = new byte[m_outputDataLength];
    if (data != null)
    {
      System.arraycopy(data, 0, output, 0, Math.min(data.length, m_outputDataLength));
    }
    m_outputData = output;
  }
}
