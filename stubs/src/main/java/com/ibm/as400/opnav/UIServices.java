// Stand-in for the console's UI services (com.ibm.as400.opnav): getSystemList() lists the systems
// the console knows, i.e. the sub-folders of the systems folder named by the Java system property
// "appadmin.systems" (none when it is not set). Written only from how this project calls it.
package com.ibm.as400.opnav;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UIServices
{
    /** The Java system property that names the systems folder. */
    public static final String SYSTEMS_PROPERTY = "appadmin.systems";

    public UIServices()
    {
    }

    /** @return the names of the known systems, sorted; empty when the property is not set */
    public String[] getSystemList() throws UIServicesException
    {
        String folder = System.getProperty(SYSTEMS_PROPERTY);
        if (folder == null || folder.length() == 0)
            return new String[0];
        File[] files = new File(folder).listFiles();
        if (files == null)
            throw new UIServicesException("Cannot list the systems folder " + folder);
        List<String> names = new ArrayList<String>();
        for (File f : files)
        {
            if (f.isDirectory())
                names.add(f.getName());
        }
        Collections.sort(names);
        return names.toArray(new String[0]);
    }
}
