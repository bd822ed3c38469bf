/*
 * Admin central exception for a node that cannot be found, always with the NODE_NOT_FOUND error.
 */
package com.ibm.iseries.appadmin;

class NodeNotFoundException extends AdminCentralException
{
   NodeNotFoundException() 
   {
      super(AdminRegistryErrors.NODE_NOT_FOUND);
   }

   NodeNotFoundException(String arg) 
   {
      // The argument is passed to the parent exception together with the error code.
      super(AdminRegistryErrors.NODE_NOT_FOUND, arg);
   }
   private static String getCopyright()
   {
      return "(C)Copyright Example Vendor 1999, 2007";
   }
}
