/*
 * Listener told when a child node is added or removed.
 */
package com.ibm.iseries.appadmin;

import java.util.EventListener;

interface NodeChangeListener extends EventListener {
   void childAdded(NodeChangeEvent evt);
   void childRemoved(NodeChangeEvent evt);
}
