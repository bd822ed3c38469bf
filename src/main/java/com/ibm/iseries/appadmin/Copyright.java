package com.ibm.iseries.appadmin;

class Copyright 
{

  /**
   * Returned by getCopyright in CommonFunctions and the CustomizeAccess classes.
   */
  static final String copyright = "(C)Copyright IBM Corp. 1999, 2007";

}//Copyright
