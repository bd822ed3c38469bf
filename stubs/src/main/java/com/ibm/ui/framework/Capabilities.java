// Stand-in for the console panel framework's bean capabilities (com.ibm.ui.framework): what a
// DataBean may report through getCapabilities(). Every bean of this project returns null, so the
// stand-in has no members. Written only from how this project calls it.
package com.ibm.ui.framework;

public class Capabilities
{
}
