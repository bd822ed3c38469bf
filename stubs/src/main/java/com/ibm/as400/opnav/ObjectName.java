// Stand-in for the console's object name (com.ibm.as400.opnav): names the navigator object an
// action, task or property page acts on (a system, a user or a group, or a folder) and keeps what
// the host gives it: system name, system object (an AS400), object type ("AS4", "User", "Group"),
// display name and parent folder. Written only from how this project calls it.
package com.ibm.as400.opnav;

import com.ibm.as400.access.AS400;

public class ObjectName
{
    private String     m_systemName;
    private AS400      m_systemObject;
    private String     m_objectType;
    private String     m_displayName;
    private ObjectName m_parentFolder;

    /**
     * @param systemName   the name of the system the object is on
     * @param systemObject the system, already signed on or not (may be null)
     * @param objectType   "AS4" (a system), "User", "Group", or a folder's type
     * @param displayName  the name shown for the object (e.g. the user profile name)
     * @param parentFolder the folder that holds the object in the tree (may be null)
     */
    public ObjectName(String systemName, AS400 systemObject, String objectType,
                      String displayName, ObjectName parentFolder)
    {
        m_systemName = systemName;
        m_systemObject = systemObject;
        m_objectType = objectType;
        m_displayName = displayName;
        m_parentFolder = parentFolder;
    }

    public String getSystemName() throws ObjectNameException
    {
        if (m_systemName == null)
            throw new ObjectNameException("The object name has no system name");
        return m_systemName;
    }

    public Object getSystemObject() throws ObjectNameException
    {
        if (m_systemObject == null)
            throw new ObjectNameException("The object name has no system object for " + m_systemName);
        return m_systemObject;
    }

    public String getObjectType() throws ObjectNameException
    {
        if (m_objectType == null)
            throw new ObjectNameException("The object name has no object type");
        return m_objectType;
    }

    public String getDisplayName() throws ObjectNameException
    {
        return m_displayName;
    }

    /** The folder that holds the object, or null at the top of the tree. */
    public ObjectName getParentFolder() throws ObjectNameException
    {
        return m_parentFolder;
    }

    /**
     * Returns a signed-on system for the given system name, this object name being the
     * object it is asked for.
     */
    public Object getSignedOnSystemObject(String system, Object parent) throws ObjectNameException
    {
        return getSignedOnSystemObject(system, parent, this);
    }

    /**
     * Returns a signed-on system (an AS400) for the given system name: the system object of
     * the given object name when it names that system, else a new AS400 for that name (which
     * signs on at first use).
     *
     * @param system the system name
     * @param parent the owner of any sign-on prompt (unused by this stand-in)
     * @param name   an object name whose system object may be reused (may be null)
     */
    public static Object getSignedOnSystemObject(String system, Object parent, ObjectName name)
        throws ObjectNameException
    {
        if (system == null || system.length() == 0)
            throw new ObjectNameException("No system name given");
        if (name != null && name.m_systemObject != null && name.m_systemName != null
            && name.m_systemName.equalsIgnoreCase(system))
            return name.m_systemObject;
        return new AS400(system);
    }

    public String toString()
    {
        return m_objectType + ":" + m_systemName
            + (m_displayName != null ? "/" + m_displayName : "");
    }
}
