package com.ibm.iseries.appadmin;

class NodeNotFoundException extends AdminCentralException
{
   NodeNotFoundException() 
   {
      super(1001);
   }

   NodeNotFoundException(String arg) 
   {
      super(1001, arg);
   }
   private static String getCopyright()
   {
      return "(C)Copyright Example Vendor 1999, 2007";
   }
}
