/*
 * Turns lists of function records into the tree and table descriptors of a function-usage panel,
 * and answers whether a user may use a function or any function under a group. A build method
 * (buildApplicationDataHash or its User form) walks the record Vector once, filling a Hashtable
 * from parent keys to ArrayLists of ChildData and counting roots. The matching createTree method
 * must then walk the same Vector with that table to produce per-parent descriptor arrays and the
 * root array. Both passes share instance state: the root count, the scratch node fields that
 * setValuesNodes rewrites, and side tables exposed by the getters.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Trace;
import com.ibm.as400.access.User;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.ActionDescriptor;
import com.ibm.ui.framework.TaskDefinitionException;
import com.ibm.ui.framework.TreeTableNodeDescriptor;
import com.ibm.ui.framework.ValueDescriptor;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

// los ihashtable con el management
public class GeneralFunctionInstance {
	/**
	 * Usage checker for the user named in the last AppAdminUserUsageGroup call. AppAdminUserUsage
	 * calls CheckUserFunctionUsage and then isAllowed on it for each leaf id, so it must be set
	 * before that walk runs.
	 */
	private QSYCKUFU AllowAppAdmin = null;
	/**
	 * Parent-key table for the chosen panel. AppAdminUserUsage looks ids up here to decide whether
	 * an id is a group to descend into or a function to check; it stays null until
	 * AppAdminUserUsageGroup has run.
	 */
	private Hashtable AppAdminGroups = null;
	/**
	 * Accumulated answer of the usage walk. AppAdminUserUsage only ORs into it and nothing in this
	 * class resets it, so once true it stays true for the life of the instance.
	 */
	private boolean m_bAllowed;

	// tipos de panel
	public static final int NONE = 0;
	/**
	 * Panel selectors for AppAdminUserUsageGroup, together with NONE above. Each of these three
	 * picks the record Vector that feeds the group table; NONE gives an empty table, so every id
	 * is then checked directly as a single function.
	 */
	public static final int LOCAL_OPNAV = 1;
	public static final int LOCAL_CLIENT = 2;
	public static final int CENTRAL_CLIENT = 3;

	// Informacion sobre el sistema y el cliente de la interfaz de la tarea y
	// contexto
	private AS400 m_as400;
	/**
	 * Passed to every AppAdminLoader.getString call in this class to resolve display text from the
	 * NwAppAdminMRI bundle, while m_as400 supplies the connection for user lookups and the system
	 * name.
	 */
	private ICciContext m_cciContext;

	/**
	 * Keeps both references as given and fetches nothing. The connection is first used by a usage
	 * check, an authority check, a group-profile lookup or the root-name lookup in setValuesNodes.
	 */
	public GeneralFunctionInstance(AS400 as400_connected, ICciContext cciContext) {
		m_as400 = as400_connected;
		m_cciContext = cciContext;
	}

	// capa de informacion
	public boolean AppAdminUserUsageGroup(String user, String tipo, int panel) {
		// A new checker is made for the given user on each call, then the panel picks which
		// AppAdminRegistryFunctions Vector goes to buildApplicationDataHash. An unknown panel
		// value falls to default and leaves AppAdminGroups as an earlier call left it. Building
		// the table also resets m_ROOTs, the root count and the disable and no-show tables as a
		// side effect, so calling this between a build and createTree changes what createTree
		// sees.
		AllowAppAdmin = new QSYCKUFU(m_as400, user);
		// con el panel determina la aplicacion que hay que confirmar
		switch (panel) {
		case (NONE):
			AppAdminGroups = new Hashtable();
			break;

		case (LOCAL_OPNAV):
			AppAdminGroups = buildApplicationDataHash(AppAdminRegistryFunctions
					.SystemNavigator());
			break;
		case (LOCAL_CLIENT):
			AppAdminGroups = buildApplicationDataHash(AppAdminRegistryFunctions
					.ClientApplications());
			break;
		case (CENTRAL_CLIENT):
			AppAdminGroups = buildApplicationDataHash(AppAdminRegistryFunctions
					.CentralClientApplications());
			break;

		default:
			break;
		}
		// The walk writes its result only to m_bAllowed, so the return value is read from that
		// field after the walk finishes, including any true left from earlier calls.
		AppAdminUserUsage(tipo);
		return m_bAllowed;
	}

	// comprueba si se tiene o no acceso al modulo
	public void AppAdminUserUsage(String tipo) {
		// allowed starts false and only a leaf check can set it, so a group id adds nothing
		// itself; its effect comes from the recursive calls on its children. An id that is not a
		// key in AppAdminGroups is treated as a single function and sent to the checker.
		boolean allowed = false;
		// si lo contiene hay que comprobar los hijos sino dar la respuesta
		if (AppAdminGroups.containsKey(tipo)) {
			// Group keys map to ArrayLists of ChildData, while a type-3 leaf is stored under its
			// group$function id as a single ChildData. Children are passed on below with the
			// prefix cut off, so a leaf's bare id is not a key and reaches the function check.
			ArrayList children = ((ArrayList) AppAdminGroups.get(tipo));
			for (int i = 0; i < children.size(); i++) {
				ChildData function = (ChildData) children.get(i);
				// puede no estar bien porque no haya separador de grupo
				String aux = function.getFunctionID();
				try {
					// Keeps the text after the first $, turning a child id such as G$F into F.
					// With no $ in the id indexOf gives -1, so substring(0) keeps the whole id
					// unchanged; the catch swallows any exception raised by this step.
					aux = aux.substring(aux.indexOf("$") + 1);
				} catch (Exception e) {
				}
				// Recursing on every child ORs each leaf result into m_bAllowed. The loop does not
				// stop once access is found, so every function under the group is passed to the
				// checker.
				AppAdminUserUsage(aux);
			}
		} else {
			// sino es un grupo hay que comprobar si lo puede usar
			AllowAppAdmin.CheckUserFunctionUsage(tipo);
			// isAllowed reads the outcome of the check just made for this id on the shared
			// checker.
			allowed = AllowAppAdmin.isAllowed();
		}
		// acumula si lo ha tenido que comprobar
		m_bAllowed = allowed || m_bAllowed;
	}

	// Almacenan los elementos para el tree y la tabla
	private TreeTableNodeDescriptor[] m_ROOTs = new TreeTableNodeDescriptor[0];
	/**
	 * Column ids of every node made by the createTree methods: three per node in the admin tree
	 * and one per node in the user tree. Nodes are appended as met, so repeated ids are kept; both
	 * build methods reset it.
	 */
	private Vector m_NotifyColumns = new Vector();
	/**
	 * Descriptors, keyed by child function id, of nodes whose id ends with one of the two deferred
	 * system-configuration ids. Filled by both createTree methods and reset only by
	 * buildApplicationDataHash.
	 */
	private Hashtable m_DisableNodes = new Hashtable();
	/**
	 * Descriptors of type-2 children keyed by function id. An entry is removed when that id's own
	 * record later yields at least one child, so what remains are groups that ended up empty.
	 * Reset only by buildApplicationDataHash.
	 */
	private Hashtable m_NoShowNodes = new Hashtable();

	// Nodo
	private String FunctionID;
	/**
	 * Scratch node fields. getData and getDataUser load them from a record, setValuesNodes may
	 * replace name, description, group and image, and the caller then copies them into the
	 * ChildData, so their values only mean something within one of those calls.
	 */
	private String FunctionName;
	private String FunctionDescription;
	private String GroupID;
	private String Image;
	private int FunctionType;
	private int FunctionCategory;

	/**
	 * Passed as the counter part of popup-menu action ids. Both build methods set it to 0 and
	 * nothing in this class increments it, so action ids differ only by function id.
	 */
	private int m_counter;
	/**
	 * Number of type-1 records counted by the last build call. The createTree methods size m_ROOTs
	 * from it, which is why a build method must run on the same record list before createTree.
	 */
	private int m_nRoots;

	// relacion de todos los nodos
	private Hashtable m_AllNodes = new Hashtable();

	// construimos una lista de informacion necesaria para todos los elementos
	public Hashtable buildApplicationDataHash(Vector dataList) {
		// The result holds values of two kinds. A type-1 id maps to an ArrayList whose first
		// element is that root's own ChildData, followed by records whose group key equals that
		// id; any other group key maps to the ArrayList of ChildData whose group resolves to it; a
		// type-3 leaf's group$function id maps to its single ChildData. Records must come parents
		// first, since a child whose group key is not yet present goes only into a list that is
		// then dropped.
		Hashtable applicationData = new Hashtable();
		ChildData childData = null;
		ArrayList appGroup = new ArrayList();
		// funciones de gestion central que se añaden al final del grupo de
		// configuracion del sistema
		ArrayList childList = new ArrayList();
		int size = dataList.size();
		QSYRTVFIDataSave savedData = null;
		// Each build starts from empty side tables and a zero root count, so results from a
		// previous panel do not leak into this tree. m_AllNodes is not among them and keeps
		// entries from earlier builds.
		m_counter = 0;
		m_nRoots = 0;
		m_ROOTs = new TreeTableNodeDescriptor[0];
		m_NotifyColumns = new Vector();
		m_DisableNodes = new Hashtable();
		m_NoShowNodes = new Hashtable();

		// loop to default values from function Default Value
		for (int i = 0; i < size; i++) {

			// A fresh list per record. It is replaced by the stored list when the record's group
			// key already exists, and otherwise holds only this record.
			appGroup = new ArrayList();
			savedData = (QSYRTVFIDataSave) dataList.elementAt(i);
			// getData runs before the exclusion test below, so the node, popup menu included, is
			// built even for records that are then skipped. The test reads the node's group
			// because setValuesNodes may have rewritten it.
			childData = getData(savedData);

			// Excluir
			if ((savedData.getFunctionName().length() == 0)
					|| (savedData.getFunctionID().equals("QIBM_XE1_OPNAV_MC"))
					|| (childData.getNodeGroup().equals("QIBM_XE1_OPNAV_MC")))
				continue;

			// QIBM_XE1_OPNAV_MCHSFIX
			// QIBM_XE1_OPNAV_MCCOLL
			if ((savedData.getFunctionID().equals("QIBM_XE1_OPNAV_MCHSFIX"))
					|| (savedData.getFunctionID().equals("QIBM_XE1_OPNAV_MCCOLL"))) {
				// The two deferred ids are held back rather than placed now. They are appended to
				// the system-configuration group's list when the last record of a run of that
				// group is reached, so only those met earlier in the Vector can be appended there.
				childList.add(childData);
				continue;
			}

			// Group key, taken from the record's own group id, not the one setValuesNodes may
			// rewrite. *NONE gets a prefix so each parentless record points at a key of its own: a
			// type-1 record with id A gives A*NONE, any other record with product P gives P*NONE.
			String appMGroupID = savedData.getFunctionGroupID();
			if ((savedData.getFunctionType() == 1)
					&& (appMGroupID.equals("*NONE")))
				// significa que el id de la funcion es el padre
				appMGroupID = savedData.getFunctionID() + appMGroupID;

			else
			// *NONE
			if (appMGroupID.equals("*NONE"))
				// significa que el id del producto es el padre
				appMGroupID = savedData.getFunctionProductID() + appMGroupID;

			// A type-2 record owns a child list, so it gets an empty one under its own id the
			// first time it is seen. Later records whose group key is this id find the list and
			// append to it.
			if ((savedData.getFunctionType() == 2)
					&& (!applicationData.containsKey(savedData.getFunctionID())))
				applicationData.put(savedData.getFunctionID(), new ArrayList());

			// Reusing the stored list means the additions below go straight into the table; the
			// put calls that follow matter only for keys first created in this step.
			if (applicationData.containsKey(appMGroupID))
				appGroup = (ArrayList) applicationData.get(appMGroupID);

			// A root stores a list that starts with itself under its own id, which createTree
			// reads as element 0 to build the root descriptor. A new empty list under its group
			// key, replacing any list already stored there, is where its displayed children
			// collect.
			if (savedData.getFunctionType() == 1) {
				m_nRoots++;
				appGroup.add(childData);
				applicationData.put(savedData.getFunctionID(), appGroup);
				applicationData.put(appMGroupID, new ArrayList());
			} else {
				// Type-2, type-3 and any other non-root records all join the list of their group
				// key.
				appGroup.add(childData);
				// Detects the last of a consecutive run of records in the system-configuration
				// group: either this is the final record or the next one has a different group.
				// Example: with groups S, S, T at positions 0 to 2 and S as that group, the test
				// fires at position 1 only.
				if ((savedData.getFunctionGroupID().equals("QIBM_XD1_OPNAV_SYSCONFG"))
						&& ((i + 1 == size) || !((QSYRTVFIDataSave) dataList.elementAt(i + 1))
								.getFunctionGroupID().equals(
										"QIBM_XD1_OPNAV_SYSCONFG"))) {
					// Removing first keeps a deferred node from being listed twice if another run
					// of the same group appends them again. Each deferred node is then added at
					// the end of the list and also stored under its own function id.
					appGroup.removeAll(childList);
					for (int k = 0; k < childList.size(); k++) {
						ChildData extraChild = (ChildData) childList.get(k);
						appGroup.add(extraChild);
						applicationData.put(extraChild.getFunctionID(),
								extraChild);
					}
				}
				// Writes the list back only when the key already exists, so a record whose parent
				// key was never created is not attached to anything in the table.
				if (applicationData.containsKey(appMGroupID))
					applicationData.put(appMGroupID, appGroup);
				// A type-3 leaf is also indexed by its group$function id, the form getData gave
				// it.
				if (savedData.getFunctionType() == 3)
					applicationData.put(childData.getFunctionID(), childData);
			}
		}
		return applicationData;
	}

	/**
	 * Builds one ChildData from a record by loading the scratch fields, letting setValuesNodes
	 * override them, then copying them over. Types 1 and 2 become non-leaf nodes; type 3 becomes a
	 * leaf whose id is its group, a $ and its id, so group G and id F give G$F, using the group
	 * after any override. Any other type keeps the raw id and gets no setLeaf call.
	 */
	private ChildData getData(QSYRTVFIDataSave savedData) {
		ChildData childData = null;
		FunctionID = savedData.getFunctionID();
		FunctionName = savedData.getFunctionName();
		FunctionDescription = savedData.getFunctionDescription();
		GroupID = savedData.getFunctionGroupID();
		// Cleared so that an id which setValuesNodes gives no image ends with null rather than the
		// previous record's image.
		Image = null;

		FunctionType = savedData.getFunctionType();
		FunctionCategory = savedData.getFunctionCategory();
		// Must follow the loads above, because it reads FunctionID and FunctionType and writes
		// FunctionName, FunctionDescription, GroupID and Image.
		setValuesNodes();
		// creamos el nodo
		childData = new ChildData(FunctionID);
		childData.setNameFunction(FunctionName);
		childData.setNodeDescription(FunctionDescription);
		childData.setNodeProduct(savedData.getFunctionProductID());
		childData.setNodeGroup(GroupID);
		childData.setNodeType(FunctionType);
		if (FunctionType == 1)
			childData.setLeaf(false);
		else if (FunctionType == 2)
			childData.setLeaf(false);
		else if (FunctionType == 3) {
			childData.setFunctionID(GroupID + "$" + savedData.getFunctionID());
			childData.setLeaf(true);
		}
		childData.setNodeImage(Image);
		// ponemos valores vacios

		childData.setAllowedItems(new ValueDescriptor[0]);
		// The allowed and denied lists, current and old, all start empty, so a node built here
		// carries no user or group entries.
		childData.setDeniedItems(new ValueDescriptor[0]);
		childData.setOldAllowedItems(new ValueDescriptor[0]);
		childData.setOldDeniedItems(new ValueDescriptor[0]);
		// columns
		childData.createIds("CHKBOX1&" + savedData.getFunctionID(),
				"CHKBOX2&" + savedData.getFunctionID(), "CHKBOX3&"
						+ savedData.getFunctionID(), savedData.isDefaultUsage(),
				savedData.isALLOBJIndicator(), savedData.isUsageIndicator());
		// The column ids set just above are CHKBOX1&, CHKBOX2& and CHKBOX3& followed by the raw
		// record id, not the G$F form; createTree later cuts the text after & to key m_AllNodes.
		// The popup menu is built for the raw id with the shared counter.
		childData.setPopMenu(createTreeMenu(savedData.getFunctionID(),
				m_counter));
		return childData;
	}

	// creacion de un arbol a partir de una tabla con hash
	public Hashtable createTree(Hashtable applicationData, Vector dataList,
			String sort) {
		// Returns a table from each type-1 or type-2 function id to the array of descriptors of
		// its children, and fills m_ROOTs, m_AllNodes, m_NotifyColumns, m_NoShowNodes and
		// m_DisableNodes on the way. applicationData must be the result of
		// buildApplicationDataHash on this same dataList, since m_ROOTs is sized from the count
		// that call left. Type-3 records are passed over in the walk and appear only as children
		// in their parent's list.
		Hashtable allData = new Hashtable();
		Enumeration enumeration2 = null;

		try {
			enumeration2 = dataList.elements();

			TreeTableNodeDescriptor treeTableNodes = null;
			// hay dos niveles poor el momento el 1 y el 2
			m_ROOTs = new TreeTableNodeDescriptor[m_nRoots];
			int counterRoot = 0;
			while (enumeration2.hasMoreElements()) {
				QSYRTVFIDataSave savedData = (QSYRTVFIDataSave) enumeration2
						.nextElement();
				String functionID = savedData.getFunctionID();
				String functionGroupID = savedData.getFunctionGroupID();

				// excluir
				if ((savedData.getFunctionName().length() == 0)
						|| (functionID.equals("QIBM_XE1_OPNAV_MC")))
					continue;
				// Rebuilds the group key with the same *NONE rules as the build, so it matches the
				// key under which the root's children were collected.
				if (savedData.getFunctionType() == 1) {
					if (functionGroupID.equals("*NONE"))
						functionGroupID = savedData.getFunctionID()
								+ functionGroupID;
				} else if (functionGroupID.equals("*NONE"))
					functionGroupID = savedData.getFunctionProductID()
							+ functionGroupID;
				// Only records that own children are walked; their child arrays come from the
				// lists stored under their ids.
				if ((savedData.getFunctionType() == 1)
						|| (savedData.getFunctionType() == 2)) {

					// relaciona los nodos hijos con el padre
					ArrayList childList = (ArrayList) applicationData
							.get(functionID);
					// interfaz
					if (!allData.containsKey(functionID)) {
						// This block runs once per id. A root's id is absent at first, while a
						// type-2 id met after its parent is already present because the parent's
						// pass put a placeholder under it. A root takes its descriptor from
						// element 0 of its own list, which the build made the root itself; one
						// image path fills both image arguments.
						TreeTableNodeDescriptor tableData = new TreeTableNodeDescriptor(
								((ChildData) childList.get(0)).getFunctionID(),
								((ChildData) childList.get(0)).getNameFunction(),
								((ChildData) childList.get(0)).retrieveIds(),
								((ChildData) childList.get(0)).getNodeImage(),
								((ChildData) childList.get(0)).getNodeImage());
						tableData
								.setAction(((ChildData) childList.get(0)).getPopMenu());

						tableData
								.setLeaf(((ChildData) childList.get(0)).isLeaf());
						// rellena toda la hash
						String aux = ((ChildData) childList.get(0))
								.retrieveIds()[0].getName();
						// Keys m_AllNodes by the text after the first &: in CHKBOX1&F the & is at
						// index 7, so substring(8) yields F, the raw record id.
						aux = aux.substring(aux.indexOf("&") + 1, aux.length());
						m_AllNodes.put(aux, tableData);

						// el primero deberia de fijar el valor que necesita
						// añadir
						m_NotifyColumns.add(((ChildData) childList.get(0))
								.retrieveIds()[0].getName());
						// Every root contributes all three of its column ids to the notify list,
						// not just the first.
						m_NotifyColumns.add(((ChildData) childList.get(0))
								.retrieveIds()[1].getName());
						m_NotifyColumns.add(((ChildData) childList.get(0))
								.retrieveIds()[2].getName());

						// Only the two listed root ids start expanded; every other root and every
						// child is set not to expand.
						boolean boolExpandRequested = false;
						if ((((ChildData) childList.get(0)).getFunctionID()
								.equals("QIBM_XE1_CTL_CAE"))
								|| (((ChildData) childList.get(0))
										.getFunctionID().equals(
												"QIBM_XD1_OPNAV")))

							boolExpandRequested = true;

						// relaciona toda la funcion raiz
						childList = (ArrayList) applicationData
								.get(functionGroupID);
						// vemos el tama;o del arbol
						if (childList.size() == 0)
							tableData.setLeaf(true);
						// childList now holds the root's group-key list, not its own-id list, and
						// the loop below builds the root's displayed children from it; a root
						// whose list is empty was made a leaf just above.
						tableData.setExpandRequested(boolExpandRequested);
						// Roots are stored in record order; getRoots sorts them by title when
						// read.
						m_ROOTs[counterRoot] = tableData;
						counterRoot++;
					}
					// ahora analizamos los hijos del siguiente nivel
					TreeTableNodeDescriptor[] childNode = new TreeTableNodeDescriptor[childList
							.size()];
					// Each child gets its own descriptor, popup menu and leaf flag from its
					// ChildData.
					for (int k = 0; k < childList.size(); k++) {
						treeTableNodes = new TreeTableNodeDescriptor(
								((ChildData) childList.get(k)).getFunctionID(),
								((ChildData) childList.get(k)).getNameFunction(),
								((ChildData) childList.get(k)).retrieveIds(),
								((ChildData) childList.get(k)).getNodeImage(),
								((ChildData) childList.get(k)).getNodeImage());

						treeTableNodes
								.setAction(((ChildData) childList.get(k)).getPopMenu());
						treeTableNodes.setLeaf(((ChildData) childList.get(k))
								.isLeaf());
						// lista de todos los nodos
						String aux = ((ChildData) childList.get(k))
								.retrieveIds()[0].getName();

						// Same key rule as for roots; a leaf is found in m_AllNodes by its raw id
						// F although its descriptor id is G$F.
						aux = aux.substring(aux.indexOf("&") + 1, aux.length());
						m_AllNodes.put(aux, treeTableNodes);

						// por si ya estuviera prefijado
						m_NotifyColumns.add(((ChildData) childList.get(k))
								.retrieveIds()[0].getName());
						m_NotifyColumns.add(((ChildData) childList.get(k))
								.retrieveIds()[1].getName());
						m_NotifyColumns.add(((ChildData) childList.get(k))
								.retrieveIds()[2].getName());

						treeTableNodes.setExpandRequested(false);
						// The placeholder put below for non-leaf and type-2 children marks their
						// ids as seen, so when their own records come up later the header block is
						// skipped and the entry is replaced by their child array.
						childNode[k] = treeTableNodes;
						// comprobar si lo tiene el padre si es un li ambien lo
						// es
						if ((!treeTableNodes.isLeaf())
								|| (((ChildData) childList.get(k))
										.getNodeType() == 2))
							allData
									.put(((ChildData) childList.get(k))
											.getFunctionID(),
											new TreeTableNodeDescriptor[0]);
						// coleccion de nodos a des habilitar
						if (((ChildData) childList.get(k)).getNodeType() == 2)
							m_NoShowNodes.put(((ChildData) childList.get(k))
									.getFunctionID(), treeTableNodes);
						else if ((((ChildData) childList.get(k)).getFunctionID()
								.endsWith("QIBM_XE1_OPNAV_MCHSFIX"))
								|| (((ChildData) childList.get(k))
										.getFunctionID()
										.endsWith("QIBM_XE1_OPNAV_MCCOLL")))

							m_DisableNodes.put(((ChildData) childList.get(k))
									.getFunctionID(), treeTableNodes);
					}
					// Sort code 3 orders the children by title, ignoring case; any other code
					// keeps list order.
					if (sort.equals("3"))
						childNode = OrderTable(childNode);
					// A parent that produced children is taken back out of the no-show table; a
					// type-2 group whose own record yields no children stays there.
					if (childNode.length != 0) {
						m_NoShowNodes.remove(functionID);
					}
					// Overwrites the empty placeholder left by the parent's pass with the real
					// child array.
					allData.put(functionID, childNode);
				}
			}
		} catch (TaskDefinitionException exception) {
			// A TaskDefinitionException from the descriptor calls ends the whole walk; it is
			// logged and the partial table built so far is returned.
			CommonFunctions.logError("Caught TaskDefinitionException: " + exception);
		}

		return allData;
	}

	// creacion de un menu popup para un elemento
	public ActionDescriptor createTreeMenu(String id, int m_counter) {

		// Builds a popup of four actions, each with its own new settings handler and a label from
		// the bundle. Ids follow NODEMENU_NODEACTIONS_<id>_<counter>_<ACTION>, so id F with
		// counter 0 gives NODEMENU_NODEACTIONS_F_0_COPY under a parent id NODEMENU_F_0. The
		// parameter named m_counter hides the field of that name.
		ActionDescriptor copyAction = new ActionDescriptor(
				"NODEMENU_NODEACTIONS_" + id + "_" + m_counter
						+ "_" + "COPY",
				AppAdminLoader.getString("IDS_POPMENU_COPY",
						"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));

		copyAction
				.setTaskActionListener(new AppAdminApplicationsSettingsButtonHandler());
		ActionDescriptor paste = new ActionDescriptor(
				"NODEMENU_NODEACTIONS_" + id + "_" + m_counter
						+ "_" + "PASTE",
				AppAdminLoader.getString("IDS_POPMENU_PASTE",
						"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));

		paste
				.setTaskActionListener(new AppAdminApplicationsSettingsButtonHandler());
		ActionDescriptor customized = new ActionDescriptor(
				"NODEMENU_NODEACTIONS_" + id + "_" + m_counter
						+ "_" + "CUSTOMIZE",
				AppAdminLoader.getString("IDS_POPMENU_CUSTOMIZE",
						"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
		customized
				.setTaskActionListener(new AppAdminApplicationsSettingsButtonHandler());
		ActionDescriptor remove = new ActionDescriptor(
				"NODEMENU_NODEACTIONS_" + id + "_" + m_counter
						+ "_" + "REMOVE",
				AppAdminLoader.getString("IDS_POPMENU_REMOVE",
						"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
		remove
				.setTaskActionListener(new AppAdminApplicationsSettingsButtonHandler());

		// The parent action lists its subactions in the order passed: copy, paste, customize,
		// remove.
		ActionDescriptor pop = new ActionDescriptor(
				"NODEMENU_" + id + "_" + m_counter,
				AppAdminLoader.getString("IDS_POPMENU_MENU",
						"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
		pop.setSubactions(new ActionDescriptor[] { copyAction, paste,
				customized, remove });

		return pop;
	}

	// para el arbol de usuario
	public Hashtable buildApplicationDataHashUser(Vector dataList, String user) {
		// Same table layout and ordering rules as buildApplicationDataHash, but the records are
		// QSYRTUFIDataSave entries and nodes come from getDataUser, which adds the usage-source
		// text. Only m_ROOTs, the root count, the counter and the notify list are reset here;
		// m_DisableNodes and m_NoShowNodes keep entries from earlier builds.
		Hashtable applicationData = new Hashtable();
		ChildData childData = null;
		ArrayList appGroup = new ArrayList();
		// funciones de gestion central que se añaden al final del grupo de
		// configuracion del sistema
		ArrayList childList = new ArrayList();
		int size = dataList.size();
		QSYRTUFIDataSave savedData = null;
		m_counter = 0;
		m_nRoots = 0;
		m_ROOTs = new TreeTableNodeDescriptor[0];
		m_NotifyColumns = new Vector();
		// loop to default values from function Default Value
		for (int i = 0; i < size; i++) {

			appGroup = new ArrayList();
			savedData = (QSYRTUFIDataSave) dataList.elementAt(i);
			// As in the admin build, the node is made before the exclusion test, and the test
			// reads its possibly rewritten group.
			childData = getDataUser(savedData, user);

			// Excluir
			if ((savedData.getFunctionName().length() == 0)
					|| (savedData.getFunctionID().equals("QIBM_XE1_OPNAV_MC"))
					|| (childData.getNodeGroup().equals("QIBM_XE1_OPNAV_MC")))
				continue;

			// QIBM_XE1_OPNAV_MCHSFIX
			// QIBM_XE1_OPNAV_MCCOLL
			if ((savedData.getFunctionID().equals("QIBM_XE1_OPNAV_MCHSFIX"))
					|| (savedData.getFunctionID().equals("QIBM_XE1_OPNAV_MCCOLL"))) {
				// Deferred for the same end-of-run placement in the system-configuration group as
				// in the admin build.
				childList.add(childData);
				continue;
			}

			// Group keys follow the same *NONE rules: root id plus *NONE for type 1, product id
			// plus *NONE otherwise.
			String appMGroupID = savedData.getFunctionGroupID();
			if ((savedData.getFunctionType() == 1)
					&& (appMGroupID.equals("*NONE")))
				// significa que el id de la funcion es el padre
				appMGroupID = savedData.getFunctionID() + appMGroupID;

			else
			// *NONE
			if (appMGroupID.equals("*NONE"))
				// significa que el id del producto es el padre
				appMGroupID = savedData.getFunctionProductID() + appMGroupID;

			// Type-2 ids get their own empty child list the first time they are seen.
			if ((savedData.getFunctionType() == 2)
					&& (!applicationData.containsKey(savedData.getFunctionID())))
				applicationData.put(savedData.getFunctionID(), new ArrayList());

			if (applicationData.containsKey(appMGroupID))
				appGroup = (ArrayList) applicationData.get(appMGroupID);

			// Roots count toward m_nRoots, store themselves first in their own list, and get a
			// fresh list under their group key, replacing any earlier one.
			if (savedData.getFunctionType() == 1) {
				m_nRoots++;
				appGroup.add(childData);
				applicationData.put(savedData.getFunctionID(), appGroup);
				applicationData.put(appMGroupID, new ArrayList());
			} else {
				appGroup.add(childData);
				// Same end-of-run test for the system-configuration group as in the admin build;
				// only the record class read from the next element differs.
				if ((savedData.getFunctionGroupID().equals("QIBM_XD1_OPNAV_SYSCONFG"))
						&& ((i + 1 == size) || !((QSYRTUFIDataSave) dataList.elementAt(i + 1))
								.getFunctionGroupID().equals(
										"QIBM_XD1_OPNAV_SYSCONFG"))) {
					// removeAll keeps a deferred node from being listed twice when another run
					// appends them again.
					appGroup.removeAll(childList);
					for (int k = 0; k < childList.size(); k++) {
						ChildData extraChild = (ChildData) childList.get(k);
						appGroup.add(extraChild);
						applicationData.put(extraChild.getFunctionID(),
								extraChild);
					}
				}
				// A record whose group key is absent is dropped, so parents must come before
				// children here too.
				if (applicationData.containsKey(appMGroupID))
					applicationData.put(appMGroupID, appGroup);
				// Leaves are also stored under their G$F id.
				if (savedData.getFunctionType() == 3)
					applicationData.put(childData.getFunctionID(), childData);
			}
		}
		return applicationData;
	}

	/**
	 * Like getData but fills a two-column row: the usage indicator and a text saying where the
	 * user's usage comes from. Types 1 and 2 show blank usage; type-3 leaves map the numeric usage
	 * source to a bundle string, the user name or the user's group profile name, and get the G$F
	 * id.
	 */
	private ChildData getDataUser(QSYRTUFIDataSave savedData, String user) {
		ChildData childData = null;
		FunctionID = savedData.getFunctionID();
		FunctionName = savedData.getFunctionName();
		FunctionDescription = savedData.getFunctionDescription();
		GroupID = savedData.getFunctionGroupID();
		Image = null;

		FunctionType = savedData.getFunctionType();
		FunctionCategory = savedData.getFunctionCategory();
		setValuesNodes();
		// creamos el nodo
		childData = new ChildData(FunctionID);
		childData.setNameFunction(FunctionName);
		childData.setNodeDescription(FunctionDescription);
		childData.setNodeProduct(savedData.getFunctionProductID());
		childData.setNodeGroup(GroupID);
		childData.setNodeType(FunctionType);
		childData.setNodeImage(Image);

		String usageSource = savedData.getUsageSource();
		// The raw source string is kept as the fallback text for a source number not listed below.
		String usage = usageSource;
		// The source is parsed before the type is looked at, so every record, roots and groups
		// included, must carry a decimal usage source or parseInt throws NumberFormatException out
		// of this method.
		int usageSourceNo = (Integer.parseInt(usageSource));

		if (FunctionType == 1) {
			usage = "";
			childData.setLeaf(false);
		} else if (FunctionType == 2) {
			usage = "";
			childData.setLeaf(false);
		} else if (FunctionType == 3) {
			// Example: source 2 shows the user's own name, source 4 looks up the group profile
			// over the connection, and sources 1, 3, 5 and 9 show fixed bundle messages; a source
			// of 6 leaves the text 6.
			switch (usageSourceNo) {
			case 1:
				// Usage is derived from *ALLOBJ special authority
				usage = AppAdminLoader
						.getString("IDS_ADMIN_USAGE_DERIVED_ALLOBJ",
								"com.ibm.iseries.appadmin.NwAppAdminMRI",
								m_cciContext);
				break;
			case 2:
				// Usage is explicitly granted to own user profile
				usage = user;
				break;
			case 3:
				// Usage is derived from GROUP profile
				usage = AppAdminLoader
						.getString("IDS_ADMIN_USAGE_DERIVED_GROUP",
								"com.ibm.iseries.appadmin.NwAppAdminMRI",
								m_cciContext);
				break;
			// Found_GroupProfile answers an empty string when the lookup fails, so this cell can
			// come out blank.
			case 4:
				// Usage is explicitly granted to group profile
				usage = Found_GroupProfile(user);
				break;
			case 5:
				// Usage is derived from the default usage
				usage = AppAdminLoader
						.getString("IDS_ADMIN_USAGE_DERIVED_DEFAULT",
								"com.ibm.iseries.appadmin.NwAppAdminMRI",
								m_cciContext);
				break;
			case 9:
				// Usage source could not be determined
				usage = AppAdminLoader.getString("IDS_ADMIN_USAGE_NOTDETERMINATED", 
						"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
				break;
			default:
			}
			// The $ prefix is added after the usage text is worked out, using GroupID after any
			// override by setValuesNodes.
			childData.setFunctionID(GroupID + "$" + savedData.getFunctionID());
			childData.setLeaf(true);
		}

		// Two column ids here, CHKBOX1& and CHKBOX2& plus the raw id, against three in the admin
		// tree, which is why createTreeUser adds one notify id per node.
		childData.createIds("CHKBOX1&" + savedData.getFunctionID(), "CHKBOX2&"
				+ savedData.getFunctionID(), savedData.getUsageIndicator(),
				usage);
		// The user tree gets the single-action menu; the counter is the shared field, left at 0 by
		// the build.
		childData.setPopMenu(createTreeUserMenu(savedData.getFunctionID(),
				m_counter));
		return childData;
	}

	/**
	 * Popup with a single remove action handled by a new user-and-group settings handler. Ids
	 * follow the createTreeMenu pattern, e.g. NODEMENU_NODEACTIONS_F_0_REMOVE under NODEMENU_F_0;
	 * the remove label uses a different bundle key from the admin menu's.
	 */
	public ActionDescriptor createTreeUserMenu(String id, int m_counter) {
		ActionDescriptor removeAction = new ActionDescriptor(
				"NODEMENU_NODEACTIONS_" + id + "_" + m_counter
						+ "_" + "REMOVE",
				AppAdminLoader.getString("IDS_POPMENU_USR_REMOVE",
						"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
		removeAction.setTaskActionListener(new AppAdminUGSettingsHandler());

		ActionDescriptor popMenu = new ActionDescriptor(
				"NODEMENU_" + id + "_" + m_counter,
				AppAdminLoader.getString("IDS_POPMENU_MENU",
						"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
		popMenu.setSubactions(new ActionDescriptor[] { removeAction });

		return popMenu;
	}

	public Hashtable createTreeUser(Hashtable applicationData, Vector dataList,
			String sort) {
		// Same walk as createTree over a user record list and the table from
		// buildApplicationDataHashUser, with two differences: a third root id also starts
		// expanded, and each node adds only its first column id to the notify list. It writes into
		// the same m_ROOTs, m_AllNodes and side tables as the admin walk.
		Hashtable allData = new Hashtable();
		Enumeration enumeration2 = null;

		try {
			enumeration2 = dataList.elements();
			TreeTableNodeDescriptor treeTableNodes = null;
			// Sized from the count left by buildApplicationDataHashUser, which must run first on
			// the same list.
			m_ROOTs = new TreeTableNodeDescriptor[m_nRoots];
			int counterRoot = 0;
			while (enumeration2.hasMoreElements()) {
				QSYRTUFIDataSave savedData = (QSYRTUFIDataSave) enumeration2
						.nextElement();
				String functionID = savedData.getFunctionID();
				String functionGroupID = savedData.getFunctionGroupID();

				// excluir
				if ((savedData.getFunctionName().length() == 0)
						|| (functionID.equals("QIBM_XE1_OPNAV_MC")))
					continue;
				// Rebuilds the group key with the build's *NONE rules so the lookup below finds
				// the root's children.
				if (savedData.getFunctionType() == 1) {
					if (functionGroupID.equals("*NONE"))
						functionGroupID = savedData.getFunctionID()
								+ functionGroupID;
				} else if (functionGroupID.equals("*NONE"))
					functionGroupID = savedData.getFunctionProductID()
							+ functionGroupID;
				if ((savedData.getFunctionType() == 1)
						|| (savedData.getFunctionType() == 2)) {

					ArrayList childList = (ArrayList) applicationData
							.get(functionID);
					// interfaz
					if (!allData.containsKey(functionID)) {
						// Runs once per id; a type-2 id met after its parent already holds the
						// parent's placeholder and skips this block.
						TreeTableNodeDescriptor tableData = new TreeTableNodeDescriptor(
								((ChildData) childList.get(0)).getFunctionID(),
								((ChildData) childList.get(0)).getNameFunction(),
								((ChildData) childList.get(0)).retrieveIds(),
								((ChildData) childList.get(0)).getNodeImage(),
								((ChildData) childList.get(0)).getNodeImage());
						tableData
								.setAction(((ChildData) childList.get(0)).getPopMenu());

						tableData
								.setLeaf(((ChildData) childList.get(0)).isLeaf());
						// para ponerlo en la hashtable
						// rellena toda la hash
						String aux = ((ChildData) childList.get(0))
								.retrieveIds()[0].getName();
						// The text after & is the raw record id, so CHKBOX1&F keys the descriptor
						// by F.
						aux = aux.substring(aux.indexOf("&") + 1, aux.length());
						m_AllNodes.put(aux, tableData);

						// el primero deberia de fijar el valor que necesita
						// añadir
						m_NotifyColumns.add(((ChildData) childList.get(0))
								.retrieveIds()[0].getName());

						// Three root ids start expanded in the user tree, against two in the admin
						// tree.
						boolean boolExpandRequested = false;
						if ((((ChildData) childList.get(0)).getFunctionID()
								.equals("QIBM_XE1_CTL_CAE"))
								|| (((ChildData) childList.get(0))
										.getFunctionID()
										.equals("QIBM_XE1_CAE"))
								|| (((ChildData) childList.get(0))
										.getFunctionID().equals(
												"QIBM_XD1_OPNAV")))
							boolExpandRequested = true;

						// Switches childList to the root's group-key list; an empty one turns the
						// root into a leaf.
						childList = (ArrayList) applicationData
								.get(functionGroupID);
						if (childList.size() == 0)
							tableData.setLeaf(true);
						tableData.setExpandRequested(boolExpandRequested);
						m_ROOTs[counterRoot] = tableData;
						counterRoot++;
					}
					TreeTableNodeDescriptor[] childNode = new TreeTableNodeDescriptor[childList
							.size()];
					// Children start collapsed and carry their own popup menu and leaf flag.
					for (int k = 0; k < childList.size(); k++) {
						treeTableNodes = new TreeTableNodeDescriptor(
								((ChildData) childList.get(k)).getFunctionID(),
								((ChildData) childList.get(k)).getNameFunction(),
								((ChildData) childList.get(k)).retrieveIds(),
								((ChildData) childList.get(k)).getNodeImage(),
								((ChildData) childList.get(k)).getNodeImage());

						treeTableNodes
								.setAction(((ChildData) childList.get(k)).getPopMenu());
						treeTableNodes.setLeaf(((ChildData) childList.get(k))
								.isLeaf());

						String aux = ((ChildData) childList.get(k))
								.retrieveIds()[0].getName();
						// Leaves are keyed by their raw id F even though their descriptor id is
						// G$F.
						aux = aux.substring(aux.indexOf("&") + 1, aux.length());
						m_AllNodes.put(aux, treeTableNodes);

						// por si ya estuviera prefijado
						m_NotifyColumns.add(((ChildData) childList.get(k))
								.retrieveIds()[0].getName());
						treeTableNodes.setExpandRequested(false);
						// A placeholder follows for non-leaf and type-2 children, so their later
						// record replaces it instead of running the header block.
						childNode[k] = treeTableNodes;
						// comprobar si lo tiene el padre si es un li ambien lo
						// es
						if ((!treeTableNodes.isLeaf())
								|| (((ChildData) childList.get(k))
										.getNodeType() == 2))
							allData
									.put(((ChildData) childList.get(k))
											.getFunctionID(),
											new TreeTableNodeDescriptor[0]);

						// coleccion de nodos a des habilitar
						if (((ChildData) childList.get(k)).getNodeType() == 2) {
							// Type-2 children start hidden and leave this table once their own
							// record yields children.
							m_NoShowNodes.put(((ChildData) childList.get(k))
									.getFunctionID(), treeTableNodes);
						} else if ((((ChildData) childList.get(k)).getFunctionID()
								.endsWith("QIBM_XE1_OPNAV_MCHSFIX"))
								|| (((ChildData) childList.get(k))
										.getFunctionID()
										.endsWith("QIBM_XE1_OPNAV_MCCOLL")))

							m_DisableNodes.put(((ChildData) childList.get(k))
									.getFunctionID(), treeTableNodes);
					}

					// Sort code 3 gives a title order that ignores case.
					if (sort.equals("3"))
						childNode = OrderTable(childNode);

					// A parent with at least one child is removed from the no-show table.
					if (childNode.length != 0) {
						m_NoShowNodes.remove(functionID);
					}

					allData.put(functionID, childNode);
				}
			}
		} catch (TaskDefinitionException exception) {
			// The walk stops at the first TaskDefinitionException and the partial table is
			// returned.
			CommonFunctions.logError("Caught TaskDefinitionException: " + exception);
		}
		return allData;
	}

	// obtiene el root del arbol
	public TreeTableNodeDescriptor[] getRoots() {
		// Sorts m_ROOTs in place by title on every call and returns that same array, so callers
		// share it. getTitle is called on each element, so every slot must hold a descriptor.
		return OrderTable(m_ROOTs);
	}

	// obtenemos todos los nodos
	public Hashtable getAllNodes() {
		// Returns the live table keyed by raw function id; nothing in this class clears it, so it
		// gathers nodes from every createTree and createTreeUser call.
		return m_AllNodes;
	}

	// obtiene los nodos a des habilitar
	public Hashtable getDisableNodes() {
		// Returns the live table filled by the createTree methods.
		return m_DisableNodes;
	}

	// obtiene los nodes para quitar
	public Hashtable getNoShowNodes() {
		// Returns the live table; after a walk its entries are type-2 groups that received no
		// children.
		return m_NoShowNodes;
	}

	/**
	 * Returns the live Vector of column ids collected by the createTree methods, repeats included.
	 */
	public Vector getNotifyColums() {
		return m_NotifyColumns;

	}

	// obtiene el perfil de grupo del usuario
	public String Found_GroupProfile(String user) {
		// Looks the user up over the connection and returns its group profile name. Any exception
		// is logged at error level and answered with an empty string, so callers cannot tell a
		// failed lookup from an empty name.
		User m_User;

		try {
			m_User = new User(m_as400, user);
			return m_User.getGroupProfileName();
		} catch (Exception e) {
			Trace.log(Trace.ERROR, "Caught ObjectNameException: " + e);
		}
		return "";
	}

	// valores
	private void setValuesNodes() {
		// Overrides display name, description and image for known function ids with bundle strings
		// and image paths, and for two ids the group too; the first matching branch wins. Unknown
		// ids keep the record's name and description and get an image by type. It reads FunctionID
		// and FunctionType, so the scratch fields must be loaded first.
		if (FunctionID.equals("QIBM_XD1_OPNAV")) {
			// The root name is the connected system's name followed by the bundle text, so it
			// differs per system.
			FunctionName = m_as400.getSystemName()
					+ AppAdminLoader.getString("IDS_INAV_ROOTNAME",
							"com.ibm.iseries.appadmin.NwAppAdminMRI",
							m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			// Image values are class-path resource paths under the appadmin images folder; several
			// ids share the same path.
			Image = "com/ibm/iseries/appadmin/images/opernav.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_BASICOPS")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_BASICOPS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_BASICOPS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dbasicops.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_MESSAGES")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_MESSAGES_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_MESSAGES_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dmessages.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_PRINTOUT")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_PRINTOUT_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_PRINTOUT_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dprinteroutput.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_PRINTERS")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_PRINTERS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_PRINTERS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dprinters.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_JOBMGMT")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_JOBMGMT_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_JOBMGMT_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4djobs.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_JOBSFLR")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_JOBSFLR_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_JOBSFLR_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4djobmgmt.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_ACTJOB")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_ACTJOB_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_ACTJOB_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/jq300416.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_SRVJOB")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_SRVJOB_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_SRVJOB_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/ip2000.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_JOBQUE")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_JOBQUE_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_JOBQUE_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/jq300316.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_OUTQUES")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_OUTQUES_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_OUTQUES_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/ugwm022.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_SUBSYS")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_SUBSYS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_SUBSYS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/ss300316.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_MEMPOOL")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_MEMPOOL_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_MEMPOOL_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/mp300116.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_SYSCONFG")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_SYSCONFG_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_SYSCONFG_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dsystemcfg.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_SYSVAL")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_SYSVAL_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_SYSVAL_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/sv3001a.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_HISTLOG")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_HISTLOG_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_HISTLOG_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dmessages.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_HARDINV")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_HARDINV_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_HARDINV_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/pl3041.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_SOFTINV")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_SOFTINV_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_SOFTINV_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/pl3040.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_MCHSFIX")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_MCHSFIX_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			// Moves this function into the system-configuration group, which getData then uses for
			// its G$F id and node group. The group key in the build still comes from the record,
			// which is why these two ids are deferred and appended to that group by hand.
			GroupID = "QIBM_XD1_OPNAV_SYSCONFG";
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_MCHSFIX_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/pl3043.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_MCCOLL")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_MCCOLL_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			// Same group move as the previous branch, for the second deferred id.
			GroupID = "QIBM_XD1_OPNAV_SYSCONFG";
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_MCCOLL_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/pm5000.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_NETWORK")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_NETWORK_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_NETWORK_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/unipbnetwork.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_PROTOCOL")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_PROTOCOL_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_PROTOCOL_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/unipbprotocols.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_PTTOPT")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_PTTOPT_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_PTTOPT_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/unipbppp.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_SERVERS")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_SERVERS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_SERVERS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/unipbservers.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_IPSECURITY")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_IPSECURITY_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_IPSECURITY_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/ippol.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_EIM")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_EIM_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_EIM_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/sy019.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_INTERNET")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_INTERNET_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_INTERNET_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/unipbinternet.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_NETSTAT")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_NETSTAT_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_NETSTAT_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/unipinetwsta.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_WINADM")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_WINADM_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_WINADM_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/pcs050.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_SECURITY")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_SECURITY_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_SECURITY_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dsecurity.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_AUTHLIST")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_AUTHLIST_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_AUTHLIST_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dauthlists.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_SECPOLICY")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_SECPOLICY_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_SECPOLICY_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dsystempols.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_NETAS")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_NETAS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_NETAS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/krb002.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_CRYPTO")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_CRYPTO_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_CRYPTO_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/CskmCryptoServices.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_IDS")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_IDS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_IDS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/idsfolder.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_USRGRP")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_USRGRP_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_USRGRP_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dusersandgroups.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_DATABASE")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_DATABASE_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_DATABASE_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4ddatabase.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_DBLIBS")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_DBLIBS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_DBLIBS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4ddblibraries.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_DBNAV")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_DBNAV_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_DBNAV_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/dbnav216.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_DBSQLPM")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_DBSQLPM_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_DBSQLPM_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/pl3059.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_DBSQLPCS")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_DBSQLPCS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_DBSQLPCS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/sqlpm05.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_DBODBC")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_DBODBC_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_DBODBC_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4ddbdatasources.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_DBXACT")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_DBXACT_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_DBXACT_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/ugdb023.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_FILESYS")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FILESYS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FILESYS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dfilesystems.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_FSIFS")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_FSIFS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_FSIFS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/pl3053.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_FSROOT")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSROOT_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSROOT_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dfilesystem.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_FSQOPENSYS")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQOPENSYS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQOPENSYS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dfilesystem.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_FSQDLS")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQDLS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQDLS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dfilesystem.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_FSQSYSLIB")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQSYSLIB_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQSYSLIB_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dfilesystem.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_FSQFILESVR")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQFILESVR_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQFILESVR_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dfilesystem.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_FSQLANSRV")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQLANSRV_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQLANSRV_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dfilesystem.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_FSQNETWARE")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQNETWARE_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQNETWARE_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dfilesystem.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_FSQOPT")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQOPT_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQOPT_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dfilesystem.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_FSQNTC")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQNTC_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_FSQNTC_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dfilesystem.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_FSNETSRV")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_FSNETSRV_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_FSNETSRV_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/ca2010.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_MULTIMEDIA")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_MULTIMEDIA_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_MULTIMEDIA_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/unusfcatalog.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_BACKUP")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_BACKUP_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_BACKUP_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dbkupdaily.gif";
		} else if (FunctionID.equals("QIBM_XD1_OPNAV_APPDEV")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_APPDEV_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XD1_OPNAV_APPDEV_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/una4dappdev.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_AFPMGR")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_AFPMGR_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_AFPMGR_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/afp3001.gif";
		} else if (FunctionID.equals("QIBM_XE1_OPNAV_APPADMIN")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_APPADMIN_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_OPNAV_APPADMIN_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/appadmin2.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_CAE"))
				|| (FunctionID.equals("QIBM_XE1_CAE"))) {
			// Each client id from here on may be matched in two spellings, with and without CTL_,
			// and both spellings share one set of strings and one image.
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_CAE_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_CAE_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/cae3000.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_5250"))
				|| (FunctionID.equals("QIBM_XE1_5250"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_5250_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_5250_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/pl3048.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_5250_DSPCFG")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_5250_DSPCFG_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_5250_DSPCFG_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/pl3048.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_5250_PRTCFG")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_5250_PRTCFG_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_5250_PRTCFG_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/pl3048.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_5250_EMUL")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_5250_EMUL_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_5250_EMUL_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/pl3048.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DXFR"))
				|| (FunctionID.equals("QIBM_XE1_DXFR"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DXFR_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DXFR_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1032win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DDWNLD"))
				|| (FunctionID.equals("QIBM_XE1_DDWNLD"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DDWNLD_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DDWNLD_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1030win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DDWNLD_GUI"))
				|| (FunctionID.equals("QIBM_XE1_DDWNLD_GUI"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DDWNLD_GUI_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DDWNLD_GUI_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1030win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DDWNLD_RTOPCB"))
				|| (FunctionID.equals("QIBM_XE1_DDWNLD_RTOPCB"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DDWNLD_RTOPCB_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DDWNLD_RTOPCB_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1030win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DDWNLD_AUTO"))
				|| (FunctionID.equals("QIBM_XE1_DDWNLD_AUTO"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DDWNLD_AUTO_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DDWNLD_AUTO_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1030win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DDWNLD_EXCEL"))
				|| (FunctionID.equals("QIBM_XE1_DDWNLD_EXCEL"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DDWNLD_EXCEL_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DDWNLD_EXCEL_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1030win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DDWNLD_AO"))
				|| (FunctionID.equals("QIBM_XE1_DDWNLD_AO"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DDWNLD_AO_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DDWNLD_AO_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1030win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DUPLD"))
				|| (FunctionID.equals("QIBM_XE1_DUPLD"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1031win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DUPLD_CRTF"))
				|| (FunctionID.equals("QIBM_XE1_DUPLD_CRTF"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_CRTF_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_CRTF_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1031win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DUPLD_CRTF_BASED"))
				|| (FunctionID.equals("QIBM_XE1_DUPLD_CRTF_BASED"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_CRTF_BASED_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_CRTF_BASED_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1031win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DUPLD_WIZ_CRTF"))
				|| (FunctionID.equals("QIBM_XE1_DUPLD_WIZ_CRTF"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_WIZ_CRTF_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_WIZ_CRTF_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1031win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DUPLD_APPREP"))
				|| (FunctionID.equals("QIBM_XE1_DUPLD_APPREP"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_APPREP_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_APPREP_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1031win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DUPLD_GUI"))
				|| (FunctionID.equals("QIBM_XE1_DUPLD_GUI"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_GUI_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_GUI_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1031win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DUPLD_RFROMPCB"))
				|| (FunctionID.equals("QIBM_XE1_DUPLD_RFROMPCB"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_RFROMPCB_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_RFROMPCB_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1031win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DUPLD_AUTO"))
				|| (FunctionID.equals("QIBM_XE1_DUPLD_AUTO"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_AUTO_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_AUTO_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1031win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DUPLD_EXCEL"))
				|| (FunctionID.equals("QIBM_XE1_DUPLD_EXCEL"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_EXCEL_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_EXCEL_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1031win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DUPLD_AO"))
				|| (FunctionID.equals("QIBM_XE1_DUPLD_AO"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_AO_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DUPLD_AO_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/r1031win.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_ODBC"))
				|| (FunctionID.equals("QIBM_XE1_ODBC"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_ODBC_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_ODBC_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/pl3047.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_OLEDB"))
				|| (FunctionID.equals("QIBM_XE1_OLEDB"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_OLEDB_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_OLEDB_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/pl3052.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_RMTCMD"))
				|| (FunctionID.equals("QIBM_XE1_RMTCMD"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_RMTCMD_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_RMTCMD_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/pl3055.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_DIRUPDT")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DIRUPDT_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DIRUPDT_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/ugpl001.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_PWDCHG")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PWDCHG_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PWDCHG_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/ugpl002.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_INAV")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_INAV_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_INAV_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/opernav.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_DESKICONS")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DESKICONS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DESKICONS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/ugpl003.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_PCCMDS")) {
			// This branch sets name and description only, so Image stays null as the caller left
			// it.
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCCMDS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCCMDS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
		} else if (FunctionID.equals("QIBM_XE1_CTL_PCC_LOGON")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_LOGON_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_LOGON_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/16adminf.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_PCC_CFG")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_CFG_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_CFG_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/16adminf.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_PCC_BACK")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_BACK_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_BACK_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/16adminf.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_PCCREST")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCCREST_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCCREST_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/16adminf.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_PCCENV")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCCENV_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCCENV_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/16adminf.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_PCC_SPLF")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_SPLF_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_SPLF_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/16adminf.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_PCC_MSG")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_MSG_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_MSG_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/16adminf.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_PCC_PRT")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_PRT_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_PRT_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/16adminf.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_PCC_USRJ")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_USRJ_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_USRJ_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/16adminf.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_PCC_DBS")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_DBS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_DBS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/16adminf.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_PCC_RXD")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_RXD_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_PCC_RXD_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/16adminf.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_AX_AUTOOBJS")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_AX_AUTOOBJS_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_AX_AUTOOBJS_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/ugpl004.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_AX_RMTCMD")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_AX_RMTCMD_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_AX_RMTCMD_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/ugpl006.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_AX_RMTPGM")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_AX_RMTPGM_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_AX_RMTPGM_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/ugpl006.gif";
		} else if (FunctionID.equals("QIBM_XE1_CTL_AX_DATAQUE")) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_AX_DATAQUE_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_AX_DATAQUE_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/ugpl006.gif";
		} else if ((FunctionID.equals("QIBM_XE1_CTL_DOT_NET"))
				|| (FunctionID.equals("QIBM_XE1_DOT_NET"))) {
			FunctionName = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DOT_NET_NAME",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			FunctionDescription = AppAdminLoader.getString(
					"IDS_QIBM_XE1_CTL_DOT_NET_DESC",
					"com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
			Image = "com/ibm/iseries/appadmin/images/pl3083.gif";
		} else {
			// Fallback images by type: type 1 gets the 16prod image and type 3 the 16adminf image;
			// type 2 and any other type keep a null image.
			if (FunctionType == 1)
				Image = "com/ibm/iseries/appadmin/images/16prod.gif";
			else if (FunctionType == 3)
				Image = "com/ibm/iseries/appadmin/images/16adminf.gif";
		}
	}

	// ordenacion alfabetica
	public TreeTableNodeDescriptor[] OrderTable(
			TreeTableNodeDescriptor[] childTable) {
		// Exchange sort on upper-cased titles, with O(n squared) compares, working in place and
		// returning the same array. Example: titles b, A, c compare as B, A, C; at i=0, B against
		// A is greater so they swap, giving A, b, c, and no later pair is out of order. compareTo
		// orders by character code, so digits sort before letters; an empty array comes back
		// untouched.
		TreeTableNodeDescriptor tmp = null;
		for (int i = 0; i < childTable.length; i++) {
			for (int j = i + 1; j < childTable.length; j++) {
				// Swaps only on a strictly greater title, so two equal titles are never exchanged
				// with each other directly.
				if (childTable[i].getTitle().toUpperCase().compareTo(
						(childTable[j].getTitle().toUpperCase())) > 0) {
					tmp = childTable[i];
					childTable[i] = childTable[j];
					childTable[j] = tmp;
				}
			}
		}
		return childTable;
	}

	// datos de autorizacion
	private boolean b_IOSYSCFGAuth = false;
	/**
	 * Special-authority flags. Check_UserAuthority only ORs into them and nothing clears them, so
	 * they gather the authorities of every profile checked on this instance, user and groups
	 * alike.
	 */
	private boolean b_JOBCTLAuth = false;
	private boolean b_ALLOBJAuth = false;
	private boolean b_SECADMAuth = false;
	/**
	 * Last group profile name met by Check_UserAuthority; set only when a profile's group is not
	 * *NONE.
	 */
	private String m_GroupProfile;

	/**
	 * Reads the profile's special authorities over the connection and sets a flag for each of the
	 * four named ones it finds, first recursing into the profile's group so the group's
	 * authorities are ORed in as well. Example: a user with only *JOBCTL whose group has *ALLOBJ
	 * ends with the JOBCTL and ALLOBJ flags true.
	 */
	public void Check_UserAuthority(String user) {
		int IOSYSCFG = 0; // Identifies if user has *IOSYSCFG special authority
		int JOBCTL = 0; // Identifies if user has *JOBCTL special authority
		int ALLOBJ = 0; // Identifies if user has *ALLOBJ special authority
		int SECADM = 0;
		try {
			// obtenemos la lista de autorizaciones
			User myUser = new User(m_as400, user);
			// Fetched before the group recursion, so this list belongs to the profile named here
			// even though the recursion runs first.
			String[] list = myUser.getSpecialAuthority();
			// miramos si existe un grupo
			if (!myUser.getGroupProfileName().equals("*NONE")) {
				m_GroupProfile = myUser.getGroupProfileName();
				// A group's own group is followed in turn, to any depth, each step ORing into the
				// same flags.
				Check_UserAuthority(m_GroupProfile);
			}
			// Joining the names with spaces lets each authority be found with one indexOf.
			// Example: a list of *JOBCTL and *SAVSYS gives "*JOBCTL *SAVSYS ", where indexOf of
			// *JOBCTL is 0, so JOBCTL becomes 1.
			String allAuth = "";
			// añadimos todos los datos
			for (int k = 0; k < list.length; k++) {
				allAuth += list[k];
				allAuth += " ";
			}
			if (allAuth.indexOf("*ALLOBJ") >= 0)
				ALLOBJ = 1;

			if (allAuth.indexOf("*JOBCTL") >= 0)
				JOBCTL = 1;

			if (allAuth.indexOf("*IOSYSCFG") >= 0)
				IOSYSCFG = 1;

			if (allAuth.indexOf("*SECADM") >= 0)
				SECADM = 1;

			// ORing keeps any flag already set by the group recursion or by an earlier call.
			b_IOSYSCFGAuth = (IOSYSCFG != 0) || (b_IOSYSCFGAuth);
			b_JOBCTLAuth = (JOBCTL != 0) || (b_JOBCTLAuth);
			b_ALLOBJAuth = (ALLOBJ != 0) || (b_ALLOBJAuth);
			b_SECADMAuth = (SECADM != 0) || (b_SECADMAuth);
		} catch (Exception e) {
			// An exception from this profile's lookup is logged and skips the merge for this
			// profile only; flags set by an earlier group check stay set.
			Trace.log(Trace.ERROR, "Caught ObjectNameException: " + e);
		}
	}

	/**
	 * True if any profile checked so far on this instance, user or group, listed *ALLOBJ.
	 */
	public boolean isALLOBJAuth() {
		return b_ALLOBJAuth;
	}

	/**
	 * True if any profile checked so far on this instance listed *JOBCTL.
	 */
	public boolean isJOBCTLAuth() {
		return b_JOBCTLAuth;
	}

	/**
	 * True if any profile checked so far on this instance listed *IOSYSCFG.
	 */
	public boolean isIOSYSCFGAuth() {
		return b_IOSYSCFGAuth;
	}

	/**
	 * True if any profile checked so far on this instance listed *SECADM.
	 */
	public boolean isSECADMAuth() {
		return b_SECADMAuth;
	}

	/**
	 * Returns a constant notice string.
	 */
	private static String getCopyright() {
		return "(C)Copyright Sample Corp. 1999, 2007";
	}
}
