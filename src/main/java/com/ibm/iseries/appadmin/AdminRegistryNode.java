package com.ibm.iseries.appadmin;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Node of an AdminRegistry tree. Children are keyed by their full path name and values by name,
 * with "@" standing for the default (unnamed) value. A node counts as marked for deletion exactly
 * when m_values is null; after that, checkState makes most public calls throw.
 */
class AdminRegistryNode 
{
    String m_pathName;
    AdminRegistryNode m_parent;
    Hashtable m_children;
    Hashtable m_values;
    AdminRegistry m_registry;
    Vector m_propertyChangeListeners;
    Vector m_nodeChangeListeners;

    
    // Package-private because it is not recommended to call the constructor directly
    AdminRegistryNode(AdminRegistry registry, String pathName) 
    {
        // A null path name is rejected before any field is set.
        if (pathName == null) {
            throw new NullPointerException(pathName);
        }

        m_children = new Hashtable();
        m_values = new Hashtable();
        m_nodeChangeListeners = new Vector();
        m_propertyChangeListeners = new Vector();
        CommonFunctions.logInfo("JavaReg: AdminRegistryNode: " + pathName);
        m_pathName = pathName;
        m_registry = registry;
    }

    // Creates a deep copy of the incoming node.
    AdminRegistryNode(AdminRegistryNode src) 
    {
        // Deep copy: children are copied recursively, but marked children and children with an
        // empty name are left out. Values and listeners go into new containers that hold the same
        // objects, so the copy notifies the same listeners. m_parent is not set here; the caller
        // links the copy to its parent.
        m_children = new Hashtable();
        AdminRegistryNode node;
        for (Enumeration e = src.m_children.elements(); e.hasMoreElements();) 
        {
            node = (AdminRegistryNode) e.nextElement();
            if (node != null && !node.isMarkedForDeletion()) 
            {
                CommonFunctions.logInfo("JavaReg: Node: " + node.toString());
                // A name is the text after the last '/', so a full path ending in '/' gives an
                // empty name.
                String childName = node.getName();
                // Skip children without a name.
                if (childName.length() > 0) {
                    AdminRegistryNode childCopy = new AdminRegistryNode(node);
                    childCopy.setParent(this);
                    // Children are keyed by their full path name, as in getChild.
                    m_children.put(node.getFullName(), childCopy);
                }
            }
        }
        m_nodeChangeListeners = new Vector(src.m_nodeChangeListeners);
        m_pathName = src.m_pathName;
        m_propertyChangeListeners = new Vector(src.m_propertyChangeListeners);
        m_registry = src.m_registry;
        m_values = new Hashtable(src.m_values);
    }

    AdminRegistryNode copy() 
    {
        // A marked source would fail in the constructor, whose new Vector calls need non-null
        // listener vectors.
        checkState();
        return new AdminRegistryNode(this);
    }
 
    void checkState() 
    {
        if (isMarkedForDeletion()) {
            // The message is the formatted text followed by toString, e.g. "...[/a/b]".
            throw new IllegalStateException(AdminRegistry.format("nodeDestroyed") + this);
        }
    }

    String qualifyName(String relativeName) 
    {
        CommonFunctions.logInfo("JavaReg: qualifyName: " + relativeName + " m_pathName = " + m_pathName);
        if (relativeName.length() <= 0) {
            throw new IllegalArgumentException(relativeName);
        }
        // Avoids a double slash under the root: "/" + "a" gives "/a", while "/a" + "b" gives
        // "/a/b".
        return m_pathName + ((m_pathName.equals("/")) ? "" : "/") + relativeName;
    }

    void setParent(AdminRegistryNode node) 
    {
        m_parent = node;
    }

    void setModified(boolean b) 
    {
        // Any call marks the whole registry modified; the flag passed in is not consulted.
        m_registry.setModified(true);
    }

    /**
     * Never returns null, because a missing child is created and announced to node listeners. A
     * child already in the map is returned even if it is marked, so callers that need a live node
     * check first or call destroyChild. Lookup and insert share one lock, so concurrent callers
     * get the same node.
     */
    AdminRegistryNode getChild(String childName) throws AdminRegistryException 
    {
        AdminRegistry.checkName(childName);
        String fullName = qualifyName(childName);
        AdminRegistryNode child;
        synchronized (this) {
            if ((child = (AdminRegistryNode) m_children.get(fullName)) != null) {
                return child;
            }
            child = new AdminRegistryNode(m_registry, fullName);
            child.setParent(this);
            m_children.put(fullName, child);
            fireChildAddedEvent(new NodeChangeEvent(this, child.getName()));
            return child;
        }
    }

    // private implementation of getChildren to allow marked nodes through
    AdminRegistryNode[] privateGetChildren() 
    {
        // Includes marked children. The array is sized from the map, so its length equals the
        // number of entries, and it is empty when there are none.
        AdminRegistryNode[] array = new AdminRegistryNode[m_children.size()];
        int i = 0;
        for (Enumeration e = m_children.elements(); e.hasMoreElements();) 
        {
            array[i] = (AdminRegistryNode) e.nextElement();
            i++;
        }
        return array;
    }

    boolean childExists(String relativeName) 
    {
        // False both when no entry exists and when the entry is only a marked leftover.
        AdminRegistry.checkName(relativeName);
        String fullName = qualifyName(relativeName);
        AdminRegistryNode child = (AdminRegistryNode) m_children.get(fullName);
        if (child != null) 
        {
            if (!child.isMarkedForDeletion()) {
                return true;
            }
        }
        return false;
    }
    
    // verify if a child has been marked for deletion, in which case it still exists but may not be used
    boolean markedChildExists(String relativeName) 
    {
        AdminRegistry.checkName(relativeName);
        String fullName = qualifyName(relativeName);
        AdminRegistryNode child = (AdminRegistryNode) m_children.get(fullName);
        if (child != null) 
        {
            if (child.isMarkedForDeletion()) {
                return true;
            }
        }
        return false;
    }
    
    boolean removeChild(String relativeName) 
    {
        // Because the child exists, the getChild call below returns it and cannot create a new
        // one.
        if (!childExists(relativeName)) {
            return false;
        }
        AdminRegistryNode node = null;
        try {
            node = getChild(relativeName);
        } catch (AdminRegistryException e) {
            //won't happen
        }
        // Removal only marks the subtree. The entry stays in m_children until destroyChild drops
        // it.
        node.markForDeletion();
        return true;
    }
    
    void markForDeletion() {
        // Children are marked first, while this node is still live. Each child's removal event is
        // fired on this node and needs its listener vector, which is nulled further down.
        AdminRegistryNode[] children = privateGetChildren();
        for (int i = 0; i < children.length; i++) 
        {
            if (!children[i].isMarkedForDeletion()) {
                children[i].markForDeletion();
            }
        }
        // m_parent must be set, so the root cannot be marked; removeNode rejects the root for this
        // reason.
        m_parent.fireChildRemovedEvent(new NodeChangeEvent(m_parent, this.getName()));
        // clear() has to run before m_values is nulled: it passes checkState and fires a property
        // event for each value while listeners are still attached.
        clear();
        // Nulling m_values is what marks the node. From here on checkState throws.
        m_values = null;
        m_propertyChangeListeners = null;
        m_nodeChangeListeners = null;        
        setModified(true);
    }
    
    boolean isMarkedForDeletion() {
        return (m_values == null ? true : false);
    }
    
    // delete a marked node from the list, full destroy method
    boolean destroyChild(String relativeName) 
    {
        // Only marked children are destroyed. For a live or absent name this returns false and
        // changes nothing.
        if (!markedChildExists(relativeName)) {
            return false;
        }
        AdminRegistryNode node = null;
        try {
            node = getChild(relativeName);
        } catch (AdminRegistryException e) {
            //won't happen
        }
        node.destroy();
        String fullName = qualifyName(relativeName);
        // The entry goes away only after the subtree has been taken apart, so a later getChild
        // with this name creates a fresh node.
        m_children.remove(fullName);        
        return true;
    }
    
    // clean up and release object references
    void destroy() {
        // Recurses through the whole subtree, unlinking parents and emptying child maps. Values
        // are not touched.
        AdminRegistryNode[] children = privateGetChildren();
        for (int i = 0; i < children.length; i++) 
        {
            children[i].destroy();
        }
        m_parent = null;
        m_children.clear();
    }

    void firePropertyChangeEvent(PropertyChangeEvent pce) 
    {
        Vector listeners;
        int i;

        // These fire methods need listener vectors, so they must not be called on a marked node.
        if (m_propertyChangeListeners.size() == 0) {
            return;
        }
        synchronized (this) {
            // Listeners are called on a snapshot outside the lock, so one may add or remove
            // listeners while being notified. An exception from a listener stops delivery to the
            // rest.
            listeners = (Vector) m_propertyChangeListeners.clone();
        }
        for (i = 0; i < listeners.size(); i++) 
        {
            PropertyChangeListener listener = (PropertyChangeListener) listeners.elementAt(i);
            listener.propertyChange(pce);
        }
    }

    void fireChildAddedEvent(NodeChangeEvent nce) 
    {
        Vector listeners;
        int i;

        if (m_nodeChangeListeners.size() == 0) {
            return;
        }
        synchronized (this) {
            listeners = (Vector) m_nodeChangeListeners.clone();
        }
        for (i = 0; i < listeners.size(); i++) 
        {
            NodeChangeListener listener = (NodeChangeListener) listeners.elementAt(i);
            listener.childAdded(nce);
        }
    }

    void fireChildRemovedEvent(NodeChangeEvent nce) 
    {
        Vector listeners;
        int i;

        if (m_nodeChangeListeners.size() == 0) {
            return;
        }
        synchronized (this) {
            listeners = (Vector) m_nodeChangeListeners.clone();
        }
        for (i = 0; i < listeners.size(); i++) 
        {
            NodeChangeListener listener = (NodeChangeListener) listeners.elementAt(i);
            listener.childRemoved(nce);
        }
    }

    public void commitToServer() throws AdminCentralException, AdminRegistryException 
    {
        checkState();
        m_registry.commitToServer();
    }

    /**
     * Creates a new node at the specified path. If a node at the specified path
     * exists, that node is returned. Non-existent nodes are created. If the
     * path is absolute, a node is created at that location. If the path is
     * relative, the new node is created relative to this node.
     * 
     * @param path
     * @return AdminRegistryNode as specified by the path. GIGO
     */
    public AdminRegistryNode createNode(String path) throws AdminRegistryException 
    {
        CommonFunctions.logInfo("JavaReg: createNode: " + path);
        checkState();
        // An empty path yields this node. An absolute path is restarted from the root without its
        // leading '/'. Missing intermediate nodes are created along the way.
        if (path.length() <= 0) {
            return this;
        }
        AdminRegistry.checkPath(path);
        if (path.startsWith("/")) 
        {
            CommonFunctions.logInfo("JavaReg: creating a node with an absolute path: " + path);
            AdminRegistryNode root = null;
            try {
                root = m_registry.getRoot();
            } catch (AdminRegistryException cant_happen) {
                CommonFunctions.logError("JavaReg: This is an impossible AdminRegistryException");
            } catch (AdminCentralException cant_happen) {
                CommonFunctions.logError("JavaReg: This is an impossible AdminRegistryException");
            }
            return root.createNode(path.substring(1));
        }
        AdminRegistryNode node = this;
        for (Enumeration e = AdminRegistry.getPathTokens(path); e.hasMoreElements();) 
        {
            String childName = (String) e.nextElement();
            // a node removed before is made anew, not handed back
            node.destroyChild(childName);
            node = node.getChild(childName);
        }
        return node;
    }

    /**
     * Returns the node specified by the path. If a node at the specified path
     * exists, that node is returned. Non-existent nodes cause a
     * NodeNotFoundException to be thrown. If the path is absolute, the
     * specified node relative to the root is returned. If the path is relative,
     * the node is retrieved relative to this node.
     * 
     * @param path
     * @return AdminRegistryNode as specified by the path
     * @exception NodeNotFoundException
     */
    public AdminRegistryNode getNode(String path) throws NodeNotFoundException, AdminRegistryException
    {
        checkState();
        if (path.length() <= 0) {
            return this;
        }
        AdminRegistry.checkPath(path);
        if (path.startsWith("/")) {
            AdminRegistryNode root = null;
            try {
                root = m_registry.getRoot();
            } catch (AdminRegistryException cant_happen) {} catch (AdminCentralException cant_happen) {}
            return root.getNode(path.substring(1));
        }
        AdminRegistryNode node = this;
        for (Enumeration nodeNames = AdminRegistry.getPathTokens(path); nodeNames.hasMoreElements();) 
        {
            String nodeName = (String) nodeNames.nextElement();
            if (!node.childExists(nodeName)) 
            {
                String fullName = getFullName();
                // The reported path is built from this node's name and the whole path, e.g. "/x"
                // and "a/b" give "/x/a/b", and "/" and "a" give "/a".
                String nodePathName = fullName + ((fullName.endsWith("/") ? path : "/" + path));
                Object[] args = { nodePathName };
                throw new NodeNotFoundException(AdminRegistry.format("nodeDoesNotExist", args));
            }
            node = node.getChild(nodeName);
        }
        return node;
    }

    /**
     * Returns true if a node at the specified path exists, false otherwise. If
     * the path is absolute, the specified node relative to the root is
     * investigated. If the path is relative, the node is investigated relative
     * to this node.
     * 
     * @param path
     * @return true if a node at the specified path exists, false otherwise
     */
    public boolean nodeExists(String path) 
    {
        // No checkState here, so a marked node answers false rather than throwing.
        if (path.length() <= 0) {
            return !isMarkedForDeletion(); //allow all but marked nodes, which are just leftovers
        } 
        else 
        {
            AdminRegistry.checkPath(path);
            if (path.startsWith("/")) 
            {
                AdminRegistryNode root = null;
                try {
                    root = m_registry.getRoot();
                } catch (AdminRegistryException cant_happen) {} catch (AdminCentralException cant_happen) {}
                return root.nodeExists(path.substring(1));
            } 
            else 
            {
                AdminRegistryNode node = this;
                for (Enumeration nodeNames = AdminRegistry.getPathTokens(path); nodeNames.hasMoreElements();) 
                {
                    String nodeName = (String) nodeNames.nextElement();
                    if (!node.childExists(nodeName)) {
                        return false;
                    } 
                    else 
                    {
                        try {
                            node = node.getChild(nodeName);
                        } catch (AdminRegistryException cant_happen) {}
                    }
                }
                return true;
            }
        }
    }
    
    /**
     * Removes the node at the specified path. If the path is absolute, the 
     * specified node relative to the root is removed. If the path is relative, 
     * the node is removed relative to this node. Returns true if the node 
     * exists and is successfully removed
     * 
     * @param path
     * @exception IllegalArgumentException
     */
    public boolean removeNode(String path) 
    {
        checkState();
        // Both "/" and an empty path on the root name the root, which cannot be removed.
        if (path.equals("/") || (path.equals("") && getFullName().equals("/"))) {
            throw new IllegalArgumentException(AdminRegistry.format("cantRemoveRoot"));
        } 
        else if (path.length() <= 0) {
            // An empty path removes this node itself through its parent.
            return getParent().removeChild(getName());
        } 
        else 
        {
            AdminRegistry.checkPath(path);
            if (path.startsWith("/")) 
            {
                AdminRegistryNode root = null;
                try {
                    root = m_registry.getRoot();
                } catch (AdminRegistryException cant_happen) {} catch (AdminCentralException cant_happen) {}
                return root.removeNode(path.substring(1));
            } 
            else if (!nodeExists(path)) {
                return false;
            } 
            else 
            {
                AdminRegistryNode node = null;
                try {
                    node = getNode(path);
                } catch (Exception cant_happen) {}
                return (node.getParent().removeChild(node.getName()));
            }
        }
    }

    /**
     * Returns an array of all children. If there are no children, an
     * empty array is returned.
     * 
     * @return array of the children of this node
     */
    public AdminRegistryNode[] getChildren() 
    {
        checkState();
        // children marked for deletion are included
        return privateGetChildren();
    }

    /**
     * Returns the parent of this node.
     * 
     * @return the parent of this node
     */
    public AdminRegistryNode getParent() 
    {
        checkState();
        return m_parent;
    }

    /**
     * Returns the full name of this node.
     * 
     * @return the full name of this node
     */
    public String getFullName() 
    {
        return m_pathName;
    }

    /**
     * Returns the name of this node, which is the last portion of the path name
     * For example, given the following registry:
     * 
     * /One |---Two |---Three |---Four
     * 
     * Three.getName() returns Three.getFullName() returns /One/Two/Three
     * 
     * @return the name of this node, which is the last portion of the path name
     */
    public String getName() 
    {
        String name = getFullName();
        // The root keeps "/" as its name, since the text after its last '/' is empty.
        return name.equals("/") ? name : name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * Removes all values from this node.
     */
    public void clear() 
    {
        checkState();
        String name;
        for (Enumeration names = m_values.keys(); names.hasMoreElements();) 
        {
            name = (String) names.nextElement();
            // The default value is removed through remove(null), so its event carries a null
            // property name, as it does in the put methods.
            if (name.equals("@")) {
                remove(null);
            } 
            else {
                remove(name);
            }
        }
        setModified(true);
    }

    /**
     * Removes the specified value from this node. If the value exists, it is
     * removed and returned, otherwise null is returned.
     * 
     * @param name
     *            the name of the value to be removed
     * @return the removed value
     */
    public String remove(String name) 
    {
        checkState();
        String key = (name != null) ? name : "@";
        // The old value is read through getValue, so a stored number, boolean or byte array is
        // returned and reported as a string. If nothing is stored, no event fires.
        String value = getValue(key);
        if (value == null) {
            return null;
        }
        m_values.remove(key);
        firePropertyChangeEvent(new PropertyChangeEvent(this, name, value, null));
        setModified(true);
        return value;
    }

    public String[] getAttributes() 
    {
        checkState();

        Vector<String> v = new Vector<String>();
        for (Enumeration names = m_values.keys(); names.hasMoreElements();) 
        {
            String name = (String) names.nextElement();
            // The default value "@" is not listed. The order follows the Hashtable and is not
            // defined.
            if (!name.equals("@")) {
                v.addElement(name);
            }
        }
        String[] ret = new String[v.size()];
        v.copyInto(ret);
        return ret;
    }

    /**
     * Returns the String stored under the given name. If the name is null, the
     * default name is used. If no value exists for the given name or value, null
     * is returned. Conversion of integer, boolean, unsigned integer and byte
     * array data types is performed.
     */
    public String getValue() 
    {
        return getValue(null);
    }

    /**
     * Returns the String stored under the given name. If the name is null, the
     * default name is used. If no value exists for the given name or value, null
     * is returned. Conversion of integer, boolean, unsigned integer and byte
     * array data types is performed.
     */
    public String getValue(String name) 
    {
        checkState();
        if (name == null) {
            name = "@";
        }
        Object value = m_values.get(name);
        if (value == null) {
            return null;
        }
        String strval = null;
        if (value instanceof String) {
            strval = (String) value;
        } else if (value instanceof Integer) {
            strval = ((Integer) value).toString();
        } else if (value instanceof Long) {
            strval = ((Long) value).toString();
        } else if (value instanceof Boolean) {
            strval = ((Boolean) value).toString();
        } else if (value instanceof byte[]) {
            // Bytes are decoded with the platform default charset.
            strval = new String((byte[]) value, 0, ((byte[]) value).length);
        } else {
            // Values stored by the put methods never reach this branch.
            strval = value.toString();
        }
        return strval;
    }

    /**
     * Returns the integer stored under the given name. If the name is null, the
     * default name is used. If no integer exists for the given name,
     * defaultValue is returned.
     */
    public int getIntValue(String name, int defaultValue) 
    {
        checkState();
        if (name == null) {
            name = "@";
        }
        Object o = m_values.get(name);
        // Only a stored Integer counts. A Long from putUnsignedIntValue or a numeric string gives
        // defaultValue.
        if ((o != null) && (o instanceof Integer)) {
            return ((Integer) o).intValue();
        }
        return defaultValue;
    }

    /**
     * Returns the unsigned integer stored under the given name. If the name is
     * null, the default name is used. If no unsigned integer exists for the
     * given name, defaultValue is returned.
     */
    public long getUnsignedIntValue(String name, long defaultValue) 
    {
        checkState();
        if (name == null) {
            name = "@";
        }
        Object o = m_values.get(name);
        if ((o != null) && (o instanceof Long)) {
            return ((Long) o).longValue();
        }
        return defaultValue;
    }

    /**
     * Returns the boolean stored under the given name. If the name is null, the
     * default name is used. If no value exists for the given name or value,
     * defaultValue is returned.
     */
    public boolean getBooleanValue(String name, boolean defaultValue) 
    {
        checkState();
        if (name == null) {
            name = "@";
        }
        Object o = m_values.get(name);
        if ((o != null) && (o instanceof Boolean)) {
            return ((Boolean) o).booleanValue();
        }
        return defaultValue;
    }

    /**
     * Returns the byte array stored under the given name. If the name is null,
     * the default name is used. If no byte array exists for the given name,
     * defaultValue is returned.
     * 
     * The stored byte array is cloned before it is returned, so that changes
     * to the returned array do not affect the stored value.
     */
    public byte[] getByteValue(String name, byte[] defaultValue) 
    {
        checkState();
        if (name == null) {
            name = "@";
        }
        Object o = m_values.get(name);
        if ((o != null) && (o instanceof byte[])) {
            return ((byte[]) o).clone();
        }
        // defaultValue is returned as passed, without a clone.
        return defaultValue;
    }

    /**
     * Sets the value stored under the default name.
     * 
     * @param value
     *            the value to store
     */
    public void putValue(String value) 
    {
        putValue(null, value);
    }

    /**
     * Sets the specified value. If the name is null, the default name is used.
     * 
     * @param name
     *            the name of the value
     * @param value
     *            the value to store
     */
    public void putValue(String name, String value) 
    {
        checkState();
        String key = (name != null) ? name : "@";
        Object oldValue = m_values.get(key);
        // A null value makes Hashtable.put throw before any event fires or the registry is marked
        // modified.
        m_values.put(key, value);
        // The event uses the name as passed, so it is null for the default value.
        firePropertyChangeEvent(new PropertyChangeEvent(this, name, oldValue, value));
        setModified(true);
    }

    /**
     * Sets the specified integer value. If the name is null, the default name
     * is used. The value may be any valid integer.
     * 
     * @param name
     *            the name of the value
     * @param value
     *            the value to store
     */
    public void putIntValue(String name, int value) 
    {
        checkState();
        String key = (name != null) ? name : "@";
        Object oldValue = m_values.get(key);
        Integer intValue = new Integer(value);
        m_values.put(key, intValue);
        firePropertyChangeEvent(new PropertyChangeEvent(this, name, oldValue, intValue));
        setModified(true);
    }

    /**
     * Sets the specified unsigned integer value. If the name is null, the
     * default name is used. The value may be any valid unsigned integer.
     * 
     * @param name
     *            the name of the value
     * @param value
     *            the value to store
     */
    public void putUnsignedIntValue(String name, long value) 
    {
        checkState();
        // Accepts 0 through 4294967295 (2^32 - 1). The value is stored as a Long, which is the
        // type isUnsignedInteger and getUnsignedIntValue look for.
        if ((value < 0) || (value > 4294967295L)) {
            throw new IllegalArgumentException(String.valueOf(value));
        }
        String key = (name != null) ? name : "@";
        Object oldValue = m_values.get(key);
        Long longValue = new Long(value);
        m_values.put(key, longValue);
        firePropertyChangeEvent(new PropertyChangeEvent(this, name, oldValue, longValue));
        setModified(true);
    }

    /**
     * Sets the specified boolean value. If the name is null, the default name
     * is used.
     * 
     * @param name
     *            the name of the value
     * @param value
     *            the value to store
     */
    public void putBooleanValue(String name, boolean value) 
    {
        checkState();
        String key = (name != null) ? name : "@";
        Object oldValue = m_values.get(key);
        Boolean boolValue = new Boolean(value);
        m_values.put(key, boolValue);
        firePropertyChangeEvent(new PropertyChangeEvent(this, name, oldValue, boolValue));
        setModified(true);
    }

    /**
     * Sets the specified byte array value. If the name is null, the default
     * name is used. The specified byte array is cloned before storing in order
     * to prevent unexpected modification if the specified array is modified
     * later.
     * 
     * @param name
     *            the name of the value
     * @param value
     *            the value to store
     */
    public void putByteValue(String name, byte[] value) 
    {
        checkState();
        // A null array throws here, before anything is stored.
        byte[] value2 = value.clone();
        String key = (name != null) ? name : "@";
        Object oldValue = m_values.get(key);
        m_values.put(key, value2);
        firePropertyChangeEvent(new PropertyChangeEvent(this, name, oldValue, value2));
        setModified(true);
    }

    /** 
     * Indicates if the specified value is a string 
     * 
     * @param name of the registry value
     */
    public boolean isString(String name) 
    {
        checkState();
        if (name == null) {
            name = "@";
        }
        return (m_values.get(name) instanceof String);
    }

    /** 
     * Indicates if the specified value is an integer 
     * 
     * @param name of the registry value
     */
    public boolean isInteger(String name) 
    {
        checkState();
        if (name == null) {
            name = "@";
        }
        return (m_values.get(name) instanceof Integer);
    }

    /** 
     * Indicates if the specified value is an unsigned integer 
     * 
     * @param name of the registry value
     */
    public boolean isUnsignedInteger(String name) 
    {
        checkState();
        if (name == null) {
            name = "@";
        }
        return (m_values.get(name) instanceof Long);
    }

    /** 
     * Indicates if the specified value is a boolean 
     * 
     * @param name of the registry value
     */
    public boolean isBoolean(String name) 
    {
        checkState();
        if (name == null) {
            name = "@";
        }
        return (m_values.get(name) instanceof Boolean);
    }

    /** 
     * Indicates if the specified value is a byte array 
     * 
     * @param name of the registry value
     */
    public boolean isByteArray(String name) 
    {
        checkState();
        if (name == null) {
            name = "@";
        }
        return (m_values.get(name) instanceof byte[]);
    }

    /** 
     * Indicates if the registry this node belongs to has been modified.
     **/
    public boolean isModified() 
    {
        // Reports the registry-wide flag, which any node's change sets.
        return m_registry.isModified();
    }

    /**
     * Synchronized on this node, the same lock the fire methods take to snapshot their listeners.
     */
    public final synchronized void addPropertyChangeListener(PropertyChangeListener x)
    {
        checkState();
        m_propertyChangeListeners.addElement(x);
    }

    public final synchronized void removePropertyChangeListener(PropertyChangeListener x)
    {
        checkState();
        m_propertyChangeListeners.removeElement(x);
    }

    public final synchronized void addNodeChangeListener(NodeChangeListener x)
    {
        checkState();
        m_nodeChangeListeners.addElement(x);
    }

    public final synchronized void removeNodeChangeListener(NodeChangeListener x)
    {
        checkState();
        m_nodeChangeListeners.removeElement(x);
    }

    /**
     * Returns the full name of this node.
     * 
     * @return the full name of this node
     */
    @Override
    public String toString() 
    {
        // For example "[/One/Two]".
        return "[" + getFullName() + "]";
    }
 
    /**
     * Return the copyright statement.
     * 
     * @return copyright string
     */
    private static String getCopyright() {
        return "(C)Copyright Example Corp. 1999, 2007";
    }
}
