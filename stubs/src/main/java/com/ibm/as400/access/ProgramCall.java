// Stand-in for the client library's ProgramCall (com.ibm.as400.access): calls a program on a remote
// system with a parameter list. run() signs on at first use and carries the program out on the
// stand-in system (RemoteSystemPrograms); it answers false and leaves a message naming the problem
// when the call fails.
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
    // The library's run() declares checked exceptions. This one throws none and reports every
    // failure as false with a message.
    RemoteSystem system = m_system.system();
    try
    {
      RemoteSystemPrograms.run(system, m_program, getProcedure(), m_parameterList);
      m_messageList = new AS400Message[0];
      return true;
    }
    catch (RemoteSystemPrograms.Failure failure)
    {
      m_messageList = new AS400Message[] {
        new AS400Message(failure.getMessage(), "The call of " + describeCall() + " on " + system.getName()
                         + " ended without changing anything.")
      };
      return false;
    }
  }

  // The messages of the last run() that failed; empty when there are none.
  public AS400Message[] getMessageList()
  {
    return m_messageList;
  }

  // The procedure called; null for a program.
  String getProcedure()
  {
    return null;
  }

  // What is called, for messages.
  String describeCall()
  {
    return "program " + m_program;
  }
}
