// Stand-in for the console panel framework's data bean contract (com.ibm.ui.framework): the object
// behind a panel, whose getters and setters the panel reads and writes. The four methods are the
// ones every bean of this project implements. Written only from how this project calls it.
package com.ibm.ui.framework;

public interface DataBean
{
  /** @return what the bean supports (every bean of this project answers null). */
  Capabilities getCapabilities();

  /** Checks the values the user entered; an IllegalUserDataException keeps the panel open. */
  void verifyChanges();

  /** Saves the values of the bean once the panel is committed. */
  void save();

  /** Loads the values of the bean before the panel shows them. */
  void load();
}
