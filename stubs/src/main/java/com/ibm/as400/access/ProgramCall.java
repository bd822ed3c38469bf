// Stand-in for the client library's ProgramCall (com.ibm.as400.access): calls a program on a remote
// system with a parameter list; run() answers false and leaves messages when the call fails. Until the
// stand-in remote system exists every run() fails with a "not implemented" message.
package com.ibm.as400.access;

public class ProgramCall
{
  private AS400 m_system;
  private String m_program;
  private ProgramParameter[] m_parameterList;
  private AS400Message[] m_messageList;

  public ProgramCall(AS400 system)
  {
    m_system = system;
    m_program = "";
    m_parameterList = new ProgramParameter[0];
    m_messageList = new AS400Message[0];
  }

  // The program's IFS path, as QSYSObjectPathName.getPath() gives it.
  public void setProgram(String program)
  {
    m_program = program;
  }

  public void setParameterList(ProgramParameter[] parameterList)
  {
    m_parameterList = parameterList;
  }

  // Calls the program; true when it ran, false (with messages) when it failed.
  public boolean run()
  {
    m_messageList = new AS400Message[] {
      new AS400Message("Call of " + describeCall() + " not implemented",
                       "The stand-in remote system is not implemented yet, so no program can run.")
    };
    return false;
  }

  // The messages of the last run() that failed; empty when there are none.
  public AS400Message[] getMessageList()
  {
    return m_messageList;
  }

  // What is called, for messages.
  String describeCall()
  {
    return "program " + m_program;
  }
}
