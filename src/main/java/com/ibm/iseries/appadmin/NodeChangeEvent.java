/*
 * Event fired from an AdminRegistryNode that carries the name of a child node.
 */
package com.ibm.iseries.appadmin;

import java.util.EventObject;

class NodeChangeEvent extends EventObject {
   /**
    * Name of the child node that changed.
    */
   private String  m_name;

   NodeChangeEvent(AdminRegistryNode source, String name) {
      super(source);

      m_name = name;
   }

   public String getNodeName()
   {
      return(m_name);
   }
   private static String getCopyright()
   {
      return "(C)Copyright Example Vendor 1999, 2007";
   }
}
