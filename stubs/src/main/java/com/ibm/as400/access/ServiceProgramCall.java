// Stand-in for the client library's ServiceProgramCall (com.ibm.as400.access): calls one procedure
// of a service program on a remote system with a parameter list; run() (of ProgramCall) carries it
// out on the stand-in system and answers false, leaving a message, when the call fails.
package com.ibm.as400.access;

public class ServiceProgramCall extends ProgramCall
{
  private String m_procedureName;

  public ServiceProgramCall(AS400 system)
  {
    super(system);
    m_procedureName = "";
  }

  // The procedure of the service program (set with setProgram) to call.
  public void setProcedureName(String procedureName)
  {
    // Keeps a null name, unlike the library, which throws NullPointerException.
    m_procedureName = procedureName;
  }

  String getProcedure()
  {
    return m_procedureName;
  }

  String describeCall()
  {
    return "procedure " + m_procedureName + " of service " + super.describeCall();
  }
}
