package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSJavaFile;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.ActionDescriptor;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.ColumnDescriptor;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.TreeTableNodeDescriptor;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Administracion de Aplicaciones (AppAdminManagement). Carga los arboles de 
 * funciones (NAV, Client, Host o Central), mantiene el estado de los botones 
 * y acciones de acuerdo al nodo u hoja seleccionado, y guarda los cambios 
 * de los modos de acceso de cada funcion.
 */
public class AppAdminManagement implements DataBean
{
  // Varaibles
  private AS400              m_as400;
  private String             m_systemName;
  private UserTaskManager    m_utm;                  // UserTaskManager regular
  private UserTaskManager    m_utmf;                 // UserTaskManager falso (modal)
  private boolean            m_ALLOBJ = false;
  private boolean            m_SECADM = false;
  private boolean            m_BOTHAuth = false;
  private ApplicationsAdminDataBean m_AppBean;
  private Hashtable          m_ChgDataHash;
  private TreeTableNodeDescriptor[] m_ttndAppiNavTreeTableSelection;
  private ColumnDescriptor[]  m_cdAppiNavTreeTable;

  // DataBean - Navigation Access
  private boolean            m_AvailableNav = true;
  private Vector             m_NavFunctionsIDv = new Vector();    // Lista de IDs de Navigation Access Functions
  private Vector             m_NavNodesColums = new Vector();     // Basados en 1X ID-NODE retorna Row1
  private Hashtable          m_NavDataHash;                       // Basados en 1X ID-NODE retorna Row1
  private Hashtable          m_NavNodeHash;                       // Basados en ID-PADRE retorna Row1
  private Hashtable          m_NavAllNodes;                       // Todos los nodos existentes (con y sin hijos)
  private TreeTableNodeDescriptor[] m_NavROOTs;
  private Hashtable          m_DisableNav = new Hashtable();      // DisableNodes
  private Hashtable          m_NoShowNav = new Hashtable();       // NoShowNodes
  private TreeTableNodeDescriptor m_NavNodesParent;

  private TreeTableNodeDescriptor[] m_ttndAppClientTreeTableSelection;
  private ColumnDescriptor[] m_cdAppClientTreeTable;
  private boolean            m_Central = false;
  private boolean            m_Paste = false;
  private boolean            m_AvailableClt  = true;
  private boolean            m_AvailableCClt = true;
  private boolean            m_AvailableAdv  = true;
  private Vector             m_CltFunctionsIDv = new Vector();    // Lista de IDs de Client Access Functions o Central
  private Vector             m_CltNodesColums = new Vector();     // Basados en 2 ID-NODE retorna Row1
  private int                tabSelected = 1;                     // NAV = 1 - CLIENT = 2 - HOST = 3
  private Hashtable          m_CltDataHash;                       // Basados en 2 ID-NODE retorna Row1
  private Hashtable          m_CltNodeHash;                       // Basados en ID-PADRE retorna Row1
  private Hashtable          m_CltAllNodes;
  private TreeTableNodeDescriptor[] m_CltROOTs;
  private Hashtable          m_DisableClt = new Hashtable();
  private Hashtable          m_NoShowClt = new Hashtable();
  private TreeTableNodeDescriptor m_CltNodesParent;

  private TreeTableNodeDescriptor[] m_ttndAppHostTreeTableSelection;
  private ColumnDescriptor[] m_cdAppHostTreeTable;
  private Vector             m_HstFunctionsIDv = new Vector();    // Lista de IDs de Host Access Functions
  private Vector             m_HstNodesColums = new Vector();     // Basados en 3 ID-NODE retorna Row1
  private Hashtable          m_HstDataHash;                       // Basados en 3 ID-NODE retorna Row1
  private Hashtable          m_HstNodeHash;                       // Basados en ID-PADRE retorna Row1
  private Hashtable          m_HstAllNodes;
  private TreeTableNodeDescriptor[] m_HstROOTs;
  private Hashtable          m_DisableHst = new Hashtable();
  private Hashtable          m_NoShowHst = new Hashtable();
  private TreeTableNodeDescriptor m_HstNodesParent;

  // Variables copy/paste
  private ValueDescriptor    m_vdCopyAllowedList[];
  private ValueDescriptor    m_vdCopyDeniedList[];
  private ItemDescriptor     m_iCopyCustomize[];
  
  // Contexto de ejecucion (request ejecutada de forma local o remota etc...)
  private ICciContext m_cciContext;
  private boolean m_bWebConsole;
  
  private String COL_DFTACCESS;         // Default Access
  private String COL_ALLOBJECT;         // All Object
  private String COL_CSTACCESS;         // Customized Access
  

  private GeneralFunctionInstance m_security;

  public static final int INAV   = 1;
  public static final int CLIENT = 2;
  public static final int HOST   = 3;
  public static final String m_sProduct = "IBM.XE1";	// ID de producto para AdminCentral Avanzado

  private String m_ifs_path = AdminCentralAdvancedData.getPath(); // Ruta a IFS de producto AdminCentral Avanzado



  // Mantiene variable de hijos respecto al nodo (total para abstraer si todos tienen Selected) (igual si tiene todos desactivados)
  private int m_total;
  private Hashtable removing;
  private Hashtable pasting;
  
  /**
   * Constructor
   * @param as400 AS400 object con la información de conexión a sistema.
   */
  public AppAdminManagement (AS400 as400, boolean central, ICciContext context, boolean ISWebConsole, GeneralFunctionInstance security )
  {
    // as400 must be non-null, since the system name is read at once. security is used later by
    // load().
    m_as400 = as400;
    m_systemName = m_as400.getSystemName();
    m_Central = central;
    m_bWebConsole = ISWebConsole;
    m_cciContext = context;
    m_security = security;
  }
  
  public ICciContext getContext()
  {
    return m_cciContext;
  }
  
  public AS400 getSystem()
  {
    return m_as400;
  }
  
  public boolean isALLOBJAuth()
  {
  	return m_ALLOBJ;
  }
  
  public boolean isWebConsole()
  {
    return m_bWebConsole;
  }
  /**
   * Se obtiene la estructura de columnas
   */
  public ColumnDescriptor[] getAppiNavTreeTableRowStructure()
  {
    return m_cdAppiNavTreeTable;
  }

  /**
   * Guarda la seleccion del objeto/hoja seleccionado en el arbol y habilita/desablita 
   * botones de acuerdo al tipo de seleccion
   * @param ptnd.
   */
  public void setAppiNavTreeTableSelection(TreeTableNodeDescriptor[] ptnd)
  {
    if (ptnd.length != 0)
    {
      EnableButtonsPopMenu(ptnd[0]);
    }
    m_ttndAppiNavTreeTableSelection = ptnd;
  }

  /**
  * Regresa la selección(s) que estan en el arbol.
  * @return El objeto(s) seleccionados.
  */
  public TreeTableNodeDescriptor[] getAppiNavTreeTableSelection()
  {
    // Each read of the selection reapplies the disabled and hidden node states to the Nav tree.
    if (m_DisableNav.size() != 0)
    {
      DisableOrHideNodes(m_DisableNav, true, "APPLICATIONS_INAV_PANEL.TreeiNav");
    }

    if (m_NoShowNav.size() != 0)
    {
      DisableOrHideNodes(m_NoShowNav, false, "APPLICATIONS_INAV_PANEL.TreeiNav");
    }
    return m_ttndAppiNavTreeTableSelection;
  }

  /**
  * Conjunto de columnas donde se arma el arbol y se guarda dicho arbol
  *
  */
  public void setAppiNavTreeTable(TreeTableNodeDescriptor parent)
  {
      m_NavNodesParent = parent;
  }

  /**
  * Lleno Hash de objetos existentes dado un nodo padre o raiz
  * @return TreeTableNodeDescriptor
  */
  public TreeTableNodeDescriptor[] getAppiNavTreeTableChildren(TreeTableNodeDescriptor parent)
  {
      TreeTableNodeDescriptor[] ttnd = new TreeTableNodeDescriptor[0];

      // m_AvailableNav is true only when load found no Nav functions, or through the setter.
      // Because the field starts true, nothing is returned before load().
      if (m_AvailableNav) return ttnd;

      if (parent == null)  ttnd = m_NavROOTs;
      else
      {
        if (m_NavNodeHash.containsKey(parent.getName()))
        {
          ttnd = (TreeTableNodeDescriptor[])m_NavNodeHash.get(parent.getName());
        }
      }

      ttnd = selectCheckboxesGroup(ttnd);
      return ttnd;
  }

  /**
   * Se obtiene la estructura de columnas
   */
  public ColumnDescriptor[] getAppClientTreeTableRowStructure()
  {
    return m_cdAppClientTreeTable;
  }

  /**
   * Guarda la seleccion del objeto/hoja seleccionado en el arbol y habilita/desablita 
   * botones de acuerdo al tipo de seleccion
   * @param ptnd.
   */
  public void setAppClientTreeTableSelection(TreeTableNodeDescriptor[] ptnd)
  {
    if (ptnd.length != 0)
    {
      EnableButtonsPopMenu(ptnd[0]);
    }
    m_ttndAppClientTreeTableSelection = ptnd;
  }

  /**
  * Regresa la selección(s) que estan en el arbol.
  * @return El objeto(s) seleccionados.
  */
  public TreeTableNodeDescriptor[] getAppClientTreeTableSelection()
  {
    if (m_DisableClt.size() != 0)
    {
      DisableOrHideNodes(m_DisableClt, true, "APPLICATIONS_CLIENT_PANEL.TreeClient");
    }

    if (m_NoShowClt.size() != 0)
    {
      DisableOrHideNodes(m_NoShowClt, false, "APPLICATIONS_CLIENT_PANEL.TreeClient");
    }
    return m_ttndAppClientTreeTableSelection;
  }

  /**
  * Conjunto de columnas donde se arma el arbol y se guarda dicho arbol
  *
  */
  public void setAppClientTreeTable(TreeTableNodeDescriptor parent)
  {
    m_CltNodesParent = parent;
  }

  /**
  * Lleno Hash de objetos existentes dado un nodo padre o raiz
  * @return TreeTableNodeDescriptor
  */
  public TreeTableNodeDescriptor[] getAppClientTreeTableChildren(TreeTableNodeDescriptor parent)
  {
    TreeTableNodeDescriptor[] ttnd = new TreeTableNodeDescriptor[0];

    // Outside central mode m_AvailableClt controls this tab; in central mode m_AvailableCClt does.
    // Either one being true gives an empty tree.
    if ((m_AvailableClt) && !(m_Central)) return ttnd;
    if ((m_AvailableCClt) && m_Central)   return ttnd;

    if (parent == null)  ttnd = m_CltROOTs;
    else
    {
      if (m_CltNodeHash.containsKey(parent.getName()))
      {
        ttnd = (TreeTableNodeDescriptor[])m_CltNodeHash.get(parent.getName());
      }
    }
    ttnd = selectCheckboxesGroup(ttnd);
    return ttnd;
  }
	
  /**
 * Se obtiene la estructura de columnas
 */
  public ColumnDescriptor[] getAppHostTreeTableRowStructure()
  {
      return m_cdAppHostTreeTable;
  }

  /**
   * Guarda la seleccion del objeto/hoja seleccionado en el arbol y habilita/desablita 
   * botones de acuerdo al tipo de seleccion
   * @param ptnd.
   */
  public void setAppHostTreeTableSelection(TreeTableNodeDescriptor[] ptnd)
  {
    if (ptnd.length != 0)
    {
      EnableButtonsPopMenu(ptnd[0]);
    }
    m_ttndAppHostTreeTableSelection = ptnd;
  }

  /**
  * Regresa la selección(s) que estan en el arbol.
  * @return El objeto(s) seleccionados.
  */
  public TreeTableNodeDescriptor[] getAppHostTreeTableSelection()
  {
    if (m_DisableHst.size() != 0)
    {
      DisableOrHideNodes(m_DisableHst, true, "APPLICATIONS_HOST_PANEL.TreeHost");
    }

    if (m_NoShowHst.size() != 0)
    {
      DisableOrHideNodes(m_NoShowHst, false, "APPLICATIONS_HOST_PANEL.TreeHost");
    }
    return m_ttndAppHostTreeTableSelection;
  }

   /**
  * Conjunto de columnas donde se arma el arbol y se guarda dicho arbol
  *
  */
  public void setAppHostTreeTable(TreeTableNodeDescriptor parent)
  {
    m_HstNodesParent = parent;
  }

  /**
  * Lleno Hash de objetos existentes dado un nodo padre o raiz
  * @return TreeTableNodeDescriptor
  */
  public TreeTableNodeDescriptor[] getAppHostTreeTableChildren(TreeTableNodeDescriptor parent)
  {
    TreeTableNodeDescriptor[] ttnd = new TreeTableNodeDescriptor[0];

    // Host has no availability flag. Only the non-central branch of load() fills m_HstROOTs and
    // m_HstNodeHash.
    if (parent == null)  ttnd = m_HstROOTs;
    else
    {
      if (m_HstNodeHash.containsKey(parent.getName()))
      {
        ttnd = (TreeTableNodeDescriptor[])m_HstNodeHash.get(parent.getName());
      }
    }

    ttnd = selectCheckboxesGroup(ttnd);
    return ttnd;
  }
	
  /**
   * Habilita o deshabilita las acciones del menu y los botones del panel activo 
   * de acuerdo a si se escogio una hoja o un nodo.
   */
  public void EnableButtonsPopMenu( TreeTableNodeDescriptor ptndActual )
  {
    // Obtiene el objeto o nodo del arbol
    ActionDescriptor[] actiondesc = ptndActual.getAction().getSubactions();
    // Needs m_utm set and an action with at least four subactions. Index 0 is Copy, 1 is Paste, 3
    // is Remove.
    if(ptndActual.isLeaf())
    {
      // Column 2 is Customized. For a leaf, Remove is enabled only when the leaf is customized.
      boolean bEnable = ptndActual.getColumnData()[2].getTitle().equals("TRUE");
      //Copy Access Settings
      m_utm.setEnabled(actiondesc[0].getName(),true);
      //Paste Access Setting
      if (m_Paste) m_utm.setEnabled(actiondesc[1].getName(),true);
      else m_utm.setEnabled(actiondesc[1].getName(),false);
      m_utm.setEnabled(actiondesc[2].getName(),true);
      //Remove Settings
      m_utm.setEnabled(actiondesc[3].getName(),bEnable);
      // A tabSelected outside 1 to 3 leaves the panel buttons untouched.
      switch (tabSelected)
      {
          case INAV:
               m_utm.setEnabled("APPLICATIONS_INAV_PANEL.BTNINAVRMV",bEnable);
               m_utm.setEnabled("APPLICATIONS_INAV_PANEL.BTNINAVCUS",true);
               break;

          case CLIENT:
               m_utm.setEnabled("APPLICATIONS_CLIENT_PANEL.BTNCNTRMV",bEnable);
               m_utm.setEnabled("APPLICATIONS_CLIENT_PANEL.BTNCNTCUS",true);
               break;

          case HOST:
               m_utm.setEnabled("APPLICATIONS_HOST_PANEL.BTNHSTRMV",bEnable);
               m_utm.setEnabled("APPLICATIONS_HOST_PANEL.BTNHSTCUS",true);
               break;
        }
    }
    else
    {
      //Copy Access Settings
      m_utm.setEnabled(actiondesc[0].getName(),false);
      //Paste Access Setting
      if (m_Paste) m_utm.setEnabled(actiondesc[1].getName(),true);
      else m_utm.setEnabled(actiondesc[1].getName(),false);
      // For a node, Copy and subaction 2 are disabled, while Remove stays enabled for the whole
      // subtree.
      m_utm.setEnabled(actiondesc[2].getName(),false);
      //Remove Settings
      m_utm.setEnabled(actiondesc[3].getName(),true);
      switch (tabSelected)
      {
          case INAV:
              m_utm.setEnabled("APPLICATIONS_INAV_PANEL.BTNINAVCUS",false);
               m_utm.setEnabled("APPLICATIONS_INAV_PANEL.BTNINAVRMV",true);
              break;

          case CLIENT:
              m_utm.setEnabled("APPLICATIONS_CLIENT_PANEL.BTNCNTCUS",false);
               m_utm.setEnabled("APPLICATIONS_CLIENT_PANEL.BTNCNTRMV",true);
              break;

          case HOST:
              m_utm.setEnabled("APPLICATIONS_HOST_PANEL.BTNHSTCUS",false);
               m_utm.setEnabled("APPLICATIONS_HOST_PANEL.BTNHSTRMV",true);
              break;
        }
    }
  }

  /**
   * Deshabilita u oculta los elementos de las columnas de los nodos dados
   */
  public void DisableOrHideNodes(Hashtable table, boolean block, String path) 
  {
    // Nodes are processed from the values of the table. Only names the task manager reports as
    // valid are changed: block true disables them, false hides them.
    try
    {
      Enumeration enume = table.elements();
      while (enume.hasMoreElements())
      {
        TreeTableNodeDescriptor ttnd = (TreeTableNodeDescriptor)enume.nextElement();
  
        ItemDescriptor[] idColums = ttnd.getColumnData();
        for (int i=0; i<idColums.length; i++)
        {
          try
          {
            boolean bValid = m_utm.isValid(idColums[i].getName());
            if (bValid)
            {
              if (block) m_utm.setEnabled(idColums[i].getName(),false);
              else       m_utm.setShown(idColums[i].getName(),false);
            }
          }
          catch (Exception e)
          {
            // An error on one column skips the rest of that node's columns, but later nodes are
            // still processed.
            break;
          }
        }
      }
    }
    catch(Exception e)
    {
    }
  }

  /**
   * Recorre los nodos (no hojas) y actualiza sus 3 columnas (DFT, ALL, CST) 
   * a TRUE si todos los hijos estan en TRUE, o a FALSE en caso contrario.
   * @return Los mismos nodos con las columnas actualizadas.
   */
  public TreeTableNodeDescriptor[] selectCheckboxesGroup(TreeTableNodeDescriptor[] ttnd)
  {
    ItemDescriptor[] idColums = null;  // Se inicializa array de columnas
    Hashtable  data = null;

    switch (tabSelected)
    {
      case INAV:
           data  = m_NavDataHash;
           break;
      case CLIENT:
           data  = m_CltDataHash;
           break;
      case HOST:
           data  = m_HstDataHash;
           break;
    }
    // A cada uno de los nodos (no hojas) se le verifican y corriguen los checkbox de las columns
    for (int j=0; j <ttnd.length; j++)
    {
      if (!ttnd[j].isLeaf())
      {
        idColums = ttnd[j].getColumnData();
        // data comes from the tab chosen by tabSelected. Any exception inside the try, such as a
        // missing or empty list, leaves that node's columns as they were.
        ArrayList nodos = (ArrayList)data.get(ttnd[j].getName());
        
        try
        {
          // The key of the child list is derived from the first child. If its type is 1 and its
          // group is "*NONE", the key is its function ID plus "*NONE", e.g. "F1" gives "F1*NONE".
          // Otherwise, if the group is "*NONE", the key is its product plus "*NONE". Otherwise the
          // group name is used as is. GettingAllChildDataToRemove and GettingAllChildDataToPaste
          // derive the key the same way; keep them in step.
          ChildData childData = (ChildData)nodos.get(0);
          
          // Obtener funcion/Grupo para determinar si child es Function o Group
          String group = childData.getNodeGroup();
    
          if (childData.getNodeType() == 1 && group.equals("*NONE"))
            group = childData.getFunctionID() + group;
          // Sia Tipo =  nodo
          else if (group.equals("*NONE"))
            group = childData.getNodeProduct() + group;
    
          idColums = updateColumns(group, idColums, data);
          
          ttnd[j].setColumnData(idColums);
        }
        catch(Exception e){}
      }
    }
    
    return ttnd;
  }

  /**
   * Actualiza el estado de las columnas
   * @param pID ID del nodo a mirar y hacer update
   * @param pCols array de columnas
   * @param pTabla tabla de datos de los hijos
   * @return Arreglo de columnas modificado
   */
  public ItemDescriptor[] updateColumns(String pID, ItemDescriptor[] pCols, Hashtable pTabla)
  {
    // Variables locales
    int all, def, cst;
  
    try
    {
      ArrayList childs = (ArrayList)pTabla.get(pID);
      int       size  = 0;
      
      if (childs != null) size = childs.size();
      
      // m_total is only ever increased and is never reset here, so it keeps adding child counts
      // across every call on this instance. A column is set TRUE when its count equals either the
      // local child count or that running total.
      m_total += size;
  
      all = def = cst = 0;
  
      for (int k=0; k <size; k++ )
      {
        try
        {
          // Children of any type but 3 are refreshed first, keyed by their own function ID, so
          // deeper levels are settled before this level counts them. A child that throws still
          // counts in size but adds to no counter.
          ChildData data = (ChildData)childs.get(k);
          String id = data.getFunctionID();
            // force refresh children to update selection in my grandfather
          if (data.getNodeType() != 3)
            data.setIds(updateColumns(id, data.retrieveIds(), pTabla));
      
          // Column indexes follow getColumnsTable: 0 Default, 1 All Object, 2 Customized.
          if (data.retrieveIds()[0].getTitle().equals("TRUE"))
            def++;
          if (data.retrieveIds()[1].getTitle().equals("TRUE"))
            all++;
          if (data.retrieveIds()[2].getTitle().equals("TRUE"))
            cst++;
        }
        catch(Exception e){}
      }
  
      
      
      // Si todos estan TRUE en los hijos, ponerlo tambien
      if ((def == size) || (def == m_total))
        pCols[0].setTitle("TRUE");                                  // Defaults
      else if (((def > 0) && (def < size)) || ((def > 0) && (def < m_total)))
        pCols[0].setTitle("FALSE");                                 // Defaults
      else if (def==0)
        pCols[0].setTitle("FALSE");

      // A key with no child list has size 0, so all three counts equal size and every column is
      // set TRUE. With 3 children, 2 of them TRUE, the column is set FALSE.
      if ((all == size) || (all == m_total))
        pCols[1].setTitle("TRUE");
      else if (((all > 0) && (all < size)) || ((all > 0) && (all < m_total)))
        pCols[1].setTitle("FALSE");                                 // All Object
      else if (all==0)
        pCols[1].setTitle("FALSE");
  
      if ((cst == size) || (cst == m_total))
        pCols[2].setTitle("TRUE");                                  // Custom
      else if (((cst > 0) && (cst < size)) || ((cst > 0) && (cst < m_total)))
        pCols[2].setTitle("FALSE");                                 // Custom
      else if (cst==0)
        pCols[2].setTitle("FALSE");
    }
    catch(Exception e){}
  
    return(pCols);
  }
  /**
   * Carga el bean.
   * @see com.ibm.ui.framework.DataBean#load
   */
  public void load()
  {
    // The column titles must be loaded before getColumnsTable runs, since they become the column
    // headers.
    COL_DFTACCESS = AppAdminLoader.getString("IDS_ADM_DEFUSAGE", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
    COL_ALLOBJECT = AppAdminLoader.getString("IDS_ADM_ALLUSAGE", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
    COL_CSTACCESS = AppAdminLoader.getString("IDS_ADM_CUSTUSAGE", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
    
    // m_BOTHAuth must be set before getColumnsTable, which makes all three columns read-only when
    // the user has neither authority.
    m_SECADM = m_security.isSECADMAuth();
    m_ALLOBJ = m_security.isALLOBJAuth();
    m_BOTHAuth = m_SECADM || m_ALLOBJ;

    QSYRTVFI rtvfi = null;
    GeneralFunctionInstance fixed = null;
    // Inicializar Hash
    m_ChgDataHash = new Hashtable();

    // The flags start false on every load. Later steps set one true only when its function list
    // came back empty.
    m_AvailableNav = false;
    m_AvailableClt = false;
    m_AvailableCClt = false;
    m_AvailableAdv = false;
    m_AppBean =  new ApplicationsAdminDataBean(m_as400, m_Central, this);

    // Instancia Fixed Functions
    fixed = new GeneralFunctionInstance(m_as400, m_cciContext);

    if (m_Central)  // *** AdminCentral ***
    {
      // Inicializa arreglos de las columnas de Application
      m_cdAppClientTreeTable = getColumnsTable("CLT");
      m_ttndAppClientTreeTableSelection = new TreeTableNodeDescriptor[0];

      // Client/Central Fixed Functions
      String pRole = String.valueOf(QSYRTVFI.CENTRAL_NONOPNAV);
      rtvfi = new QSYRTVFI(m_as400, QSYRTVFI.SELECTION_CATEGORY, pRole);
      rtvfi.LoadDatas();
      m_CltFunctionsIDv = rtvfi.getFunctionsIDv();

      // Construye arbol y los misma vez los datos
      m_CltDataHash = fixed.buildApplicationDataHash(m_CltFunctionsIDv);
      m_CltNodeHash = fixed.createTree(m_CltDataHash,m_CltFunctionsIDv, pRole);
      // These getters on the shared "fixed" instance are read right after each createTree and
      // before the next one. Keep that pairing if the steps are reordered.
      m_CltAllNodes = fixed.getAllNodes();
      m_DisableClt = fixed.getDisableNodes();
      m_NoShowClt = fixed.getNoShowNodes();
      m_CltROOTs = fixed.getRoots();
      m_CltNodesColums = fixed.getNotifyColums();

      // Existe la lista?
      if (m_CltFunctionsIDv.size() == 0) m_AvailableCClt = true;

      // Valida si producto avanzado se encuentra instalado
      IFSJavaFile IFSdir = new IFSJavaFile(m_as400, m_ifs_path, m_sProduct);
      // Advanced is available only if the product directory exists and the user has *ALLOBJ.
      if (IFSdir.exists()) m_AvailableAdv = true;
      else m_AvailableAdv = false;

      //  Si el usuario no tiene autorizacion de *ALLOBJ, no tiene acceso al panel de Advanced
      m_AvailableAdv = m_ALLOBJ && m_AvailableAdv;

      m_AppBean.setCltLoaded(m_CltROOTs, m_CltFunctionsIDv);
      m_AppBean.setAdvLoaded(m_AvailableAdv);
    }
    else // **** Nav, Client y Host ***
    {
      // Inicializa arreglos de las columnas de Application  Navigation
      m_cdAppiNavTreeTable = getColumnsTable("NAV");
      m_ttndAppiNavTreeTableSelection = new TreeTableNodeDescriptor[0];

      // Navigation Access Fixed Functions
      String navRole = String.valueOf(INAV);
      rtvfi = new QSYRTVFI(m_as400, QSYRTVFI.SELECTION_CATEGORY, navRole);
      rtvfi.LoadDatas();
      m_NavFunctionsIDv = rtvfi.getFunctionsIDv();

      // A list of 13 or fewer IDs is replaced by an empty one. That later sets m_AvailableNav, and
      // the Nav tree shows no nodes.
      if (m_NavFunctionsIDv.size() <= 13)
      {
        m_NavFunctionsIDv = new Vector();
      }

      // Construye arbol y los misma vez los datos
      m_NavDataHash = fixed.buildApplicationDataHash(m_NavFunctionsIDv);
      m_NavNodeHash = fixed.createTree(m_NavDataHash, m_NavFunctionsIDv, navRole);
      m_NavAllNodes = fixed.getAllNodes();
      m_DisableNav = fixed.getDisableNodes();
      m_NoShowNav = fixed.getNoShowNodes();
      m_NavROOTs = fixed.getRoots();
      m_NavNodesColums = fixed.getNotifyColums();

      // Inicializa arreglos de las columnas de Application  CLIENT
      m_cdAppClientTreeTable = getColumnsTable("CLT");
      m_ttndAppClientTreeTableSelection = new TreeTableNodeDescriptor[0];

      // Client Access Fixed Functions
      String pRole = String.valueOf(CLIENT);
      rtvfi = new QSYRTVFI(m_as400, QSYRTVFI.SELECTION_CATEGORY, pRole);
      rtvfi.LoadDatas();
      m_CltFunctionsIDv = rtvfi.getFunctionsIDv();

      // Construye arbol y los misma vez los datos
      m_CltDataHash = fixed.buildApplicationDataHash(m_CltFunctionsIDv);
      m_CltNodeHash = fixed.createTree(m_CltDataHash, m_CltFunctionsIDv, pRole);
      m_CltAllNodes = fixed.getAllNodes();
      m_DisableClt = fixed.getDisableNodes();
      m_NoShowClt = fixed.getNoShowNodes();
      m_CltROOTs = fixed.getRoots();
      m_CltNodesColums = fixed.getNotifyColums();

      // Inicializa arreglos de las columnas de Application HOST
      m_cdAppHostTreeTable = getColumnsTable("HST");
      m_ttndAppHostTreeTableSelection = new TreeTableNodeDescriptor[0];

      // Host Access Fixed Functions
      pRole = String.valueOf(HOST);
      rtvfi = new QSYRTVFI(m_as400, QSYRTVFI.SELECTION_CATEGORY, pRole);
      rtvfi.LoadDatas();
      m_HstFunctionsIDv = rtvfi.getFunctionsIDv();

      // Construye arbol y los misma vez los datos
      m_HstDataHash = fixed.buildApplicationDataHash(m_HstFunctionsIDv);
      m_HstNodeHash = fixed.createTree(m_HstDataHash, m_HstFunctionsIDv, pRole);
      m_HstAllNodes = fixed.getAllNodes();
      m_DisableHst = fixed.getDisableNodes();
      m_NoShowHst = fixed.getNoShowNodes();
      m_HstROOTs = fixed.getRoots();
      m_HstNodesColums = fixed.getNotifyColums();

      // Existe la lista?
      if (m_NavFunctionsIDv.size() == 0) m_AvailableNav = true;
      if (m_CltFunctionsIDv.size() == 0) m_AvailableClt = true;
      m_AppBean.setNavLoaded(m_NavROOTs, m_NavFunctionsIDv);
      m_AppBean.setCltLoaded(m_CltROOTs, m_CltFunctionsIDv);
    }


   // Cargado del Bean
    m_AppBean.load();
  }

  /**
   * The vector starts empty, so before load() this registers nothing. Needs m_utm set.
   */
  public void NotifyColumsNav()
  {
    // S/X ID-NODE Notificar a button de X NODE
    for (int i=0; i < m_NavNodesColums.size(); i++)
    {
      String elementName = (String)m_NavNodesColums.elementAt(i);
      m_utm.addTaskNotifyCompleteListener(new AppAdminApplicationsSettingsButtonHandler(), elementName);
    }
  }

  public void NotifyColumsClt()
  {
    // S/X ID-NODE Notificar a button de X NODE
    for (int i=0; i < m_CltNodesColums.size(); i++)
    {
      String elementName = (String)m_CltNodesColums.elementAt(i);
      m_utm.addTaskNotifyCompleteListener(new AppAdminApplicationsSettingsButtonHandler(), elementName);
    }
  }

  public void NotifyColumsHst()
  {
    // S/X ID-NODE Notificar a button de X NODE
    for (int i=0; i < m_HstNodesColums.size(); i++)
    {
      String elementName = (String)m_HstNodesColums.elementAt(i);
      m_utm.addTaskNotifyCompleteListener(new AppAdminApplicationsSettingsButtonHandler(), elementName);
    }
  }

  /**
   * @see com.ibm.ui.framework.DataBean#getCapabilities
   */
  public Capabilities getCapabilities()
  {
    return null;
  }

  /**
   * @see com.ibm.ui.framework.DataBean#verifyChanges
   */

  public void verifyChanges() throws IllegalUserDataException
  {

  }

  /**
   * @see com.ibm.ui.framework.DataBean#save
   */
  public void save()
  {
   
    QSYCHFUI  usageInfo  = new QSYCHFUI(m_as400);
    QSYRGFN   functionRegistration = new QSYRGFN(m_as400);
    ChildData item = null;
    String   whatFunction = "";
    String   RemoveValue = "";
    for (Enumeration enume  =  m_ChgDataHash.elements(); enume.hasMoreElements();)
    {
      try
      {
        item = (ChildData)enume.nextElement();
        whatFunction = item.getFunctionID();
        // Same "$" stripping as in RemovingData and PastingData: "GRP$FUNC" gives "FUNC".
        whatFunction = whatFunction.substring(whatFunction.indexOf("$")+1,whatFunction.length());

        ItemDescriptor[] id = item.retrieveIds();
        String DefaultValues;
        String AllObject;
    
        // Default TRUE is sent as "2", otherwise "1". All Object TRUE is sent as "1", otherwise
        // "0".
        if (id[0].getTitle().equals("TRUE")) DefaultValues = "2";
        else DefaultValues = "1";
        if (id[1].getTitle().equals("TRUE")) AllObject = "1";
        else AllObject = "0";
    
        // The usage lists are applied before the function's default and all-object values. An
        // exception in either call shows a message for that entry, and the loop goes on with the
        // rest.
        usageInfo.FunctionUsageInformation(whatFunction, item.getRemovedItems(), item.getDeniedItems(), item.getAllowedItems(),item.getOldDeniedItems(), item.getOldAllowedItems());

        functionRegistration.CallingModifyFunction(whatFunction, DefaultValues, AllObject);

      }
      catch (Exception ce)
      {
        // The usage of this function was not changed: tell the user why.
        CommonFunctions.DisplayingMessageOK(m_utm, ce.getMessage(), AppAdminLoader.getString("ERROR_TITLE", "com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext), 1, m_cciContext);
      }
    }
    // Both task managers are disposed only when a modal one was set through setUTMF. m_ChgDataHash
    // is left as it is after saving.
    if (m_utmf != null)
    {
      m_utm.dispose();
      m_utmf.dispose();
    }
  }

  /**
   * Remueve todos los CHlid Data del Nodo actual y hijos borra la data en el arreglo 
   * y  hace refresh de lo nodos para que cambie el estado de sus columnas
   */
  public void RemovedCustomized()
  {
    // Guarda primero la informacion del formulario en los lstDataBeans para luego solo leer de ellos 
    m_utm.storeAllElements();
    // The form contents are first stored into the data beans by the storeAllElements call above.
    // The selection must not be empty, because curr[0] is read.
    TreeTableNodeDescriptor[] curr = new TreeTableNodeDescriptor[0];
    removing = new Hashtable();
    Hashtable data = new Hashtable();
    ArrayList nodos = null;

    switch (tabSelected)
    {
      case INAV:
           data  = getNavDataHash();
           curr = getAppiNavTreeTableSelection();
           break;
      case CLIENT:
           data  = getCltDataHash();
           curr = getAppClientTreeTableSelection();
           break;
      case HOST:
           data  = getHstDataHash();
           curr = getAppHostTreeTableSelection();
           break;
    }

    // The key is the selected node's name, which matches the keys of the tab's data hash.
    String group = curr[0].getName();
    ItemDescriptor[] idColums = curr[0].getColumnData();
    idColums[2].setTitle("FALSE");   //Se pone en FALSE la propiedad de Customize
    curr[0].setColumnData(idColums);
    curr[0].setExpandRequested(false);
    try
    {
      // Data for a single function is stored as ChildData and data for a node as an ArrayList. The
      // cast fails for a node, and the catch then walks the whole subtree instead. A null entry
      // fails in RemovingData and ends with an empty walk.
      ChildData childs = (ChildData)data.get(group);
      ChildData removed = RemovingData(childs);
      removing.put(curr[0].getName(), removed);
    }
    catch(Exception e)
    {
      nodos = (ArrayList)data.get(group);
      GettingAllChildDataToRemove(nodos, data);
    }
    // Salva Data sobre todos los Childs
    for (Enumeration enume = removing.keys() ; enume.hasMoreElements() ;)
    {
      // Every collected key goes into both the tab's data hash and m_ChgDataHash. Only
      // m_ChgDataHash is read by save().
      String key = (String)enume.nextElement();
      data.put(key, removing.get(key));
      m_ChgDataHash.put(key, removing.get(key));
    }

    // Almacena en el dataBeans correspondiente
    switch (tabSelected)
    {
        case INAV:
             setNavDataHash(data);
             setAppiNavTreeTableSelection(curr);
             m_utm.refreshElement("APPLICATIONS_INAV_PANEL");
             break;

        case CLIENT:
             setCltDataHash(data);
             setAppClientTreeTableSelection(curr);
             m_utm.refreshElement("APPLICATIONS_CLIENT_PANEL");
             break;

        case HOST:
             setHstDataHash(data);
             setAppHostTreeTableSelection(curr);
             m_utm.refreshElement("APPLICATIONS_HOST_PANEL");
             break;

    }
  }

  /**
  * Obtiene todos los Hijos de un nodo para ver cuales de ellos eliminar
  */
  private void GettingAllChildDataToRemove(ArrayList Nodo, Hashtable Data)
  {
    ArrayList                alDataFuncs  = null; // ArrayList contenedor de las Funciones
    ChildData                datos        = null; // Data de todos los hijos de estos nodos
    int                      size = 0;
    if (Nodo != null) size = Nodo.size();
    for (int k =0 ; k < size ; k++)
    {
      ArrayList childs = new ArrayList();
      String ident = ((ChildData)Nodo.get(k)).getFunctionID();
      int nodeType = ((ChildData)Nodo.get(k)).getNodeType();
      String group = ((ChildData)Nodo.get(k)).getNodeGroup();

      try
      {
        // Hashtable.get returns null for a missing key. The catch runs when the value is an
        // ArrayList, i.e. ident names a node. Then datos is the list element itself, and
        // alDataFuncs is its child list found by the derived key. Type 2 uses its function ID as
        // that key.
        datos = (ChildData)Data.get(ident);
      }
      catch(Exception e)
      {
        // Si falla es que el ID no existe como nodo, entonces es algo de funciones
        // Se debe coger el GROUP de dicha funcinon y sacar la data correspondiente

        datos = (ChildData)Nodo.get(k);
        String x = datos.getNodeGroup();

        if (datos.getNodeType() == 1 && x.equals("*NONE"))
          x = datos.getFunctionID() + x;
        // Sia Tipo =  nodo
        else if (x.equals("*NONE"))
          x = datos.getNodeProduct() + x;

        if (datos.getNodeType() == 2)
          x = datos.getFunctionID();

        alDataFuncs = (ArrayList)Data.get(x);
      }


      // Obtener funcion/Grupo para determinar si child es Function o Group
      if (nodeType == 1 && group.equals("*NONE"))
        group = ident + group;
      // Sia Tipo =  nodo
      else if (group.equals("*NONE"))
        group = ((ChildData)Nodo.get(k)).getNodeProduct() + group;

      // Si es tipo 2 Y no esta en el HashTable se instancia
      if (nodeType == 2 && !removing.containsKey(ident))
      {
        // removing is a field shared by every recursive call, so a type 2 ident is expanded only
        // the first time it is seen in one RemovedCustomized run.
        removing.put(ident, new ArrayList());
        GettingAllChildDataToRemove(alDataFuncs, Data);
      }

      // Extraer Hijos para seguir llamada recursiva
      // Si existe el ID lo extraigo para añadirle los nuevos
      if (removing.containsKey(group))
        childs = (ArrayList)removing.get(group);

      ChildData removed = RemovingData(datos);

      // A type 1 child is filed under its own ident. Its group key is reset to a fresh list before
      // recursing into its children. Type 3 results are also stored under their own function ID,
      // so save can reach them.
      if (nodeType == 1)
      { // Si es tipo 1
        childs.add(removed);
        removing.put(ident, childs);
        removing.put(group, new ArrayList());
        GettingAllChildDataToRemove(alDataFuncs, Data);
      }
      else
      {
        childs.add(removed);
        if (removing.containsKey(group))
          removing.put(group, childs);
        if (nodeType == 3)
          removing.put(removed.getFunctionID(), removed);

      }
    }
  }
  /**
   * Sacar la informacion del QSYRTFUI y calcula todos los nuevos valores de Removing, OldAllow y 
   * OldDenied para despues aplicar los cambios a al ChildData entrante.
   */
  private ChildData RemovingData(ChildData child)
  {
    String whatFunction = child.getFunctionID();
    whatFunction = whatFunction.substring(whatFunction.indexOf("$")+1,whatFunction.length());
    QSYRTFUI data = new QSYRTFUI(m_as400, whatFunction);
    // Each call makes one server retrieval per function. The current server lists become the "old"
    // lists, and their union becomes the removed list.
    data.RetrieveFunctionUsageInfo();
    ValueDescriptor[] Allowed = data.getAllowedList();
    ValueDescriptor[] Denied = data.getDeniedList();

    ValueDescriptor[] AddYRemove = AddRemovingList(Allowed, Denied);

    // Both new lists are emptied and Customized is set FALSE. The ChildData is changed in place
    // and the same object is returned.
    child.setAllowedItems(new ValueDescriptor[0]);
    child.setDeniedItems(new ValueDescriptor[0]);
    child.setOldAllowedItems(Allowed);
    child.setOldDeniedItems(Denied);
    child.setRemovedItems(AddYRemove);

    ItemDescriptor[] idColums = child.retrieveIds();
    idColums[2].setTitle("FALSE");   //Se pone en FALSE la propiedad de Customize
    child.setIds(idColums);

    return child;
  }

  /**
  * Remueve los string/value collections repetidos
  */
  private ValueDescriptor[] AddRemovingList(ValueDescriptor[] Allowed, ValueDescriptor[] Denied)
  {
    // Titles are the keys, so a title in both lists becomes one entry. Allowed {A, B} and Denied
    // {B, C} give three entries.
    Hashtable hsh = new Hashtable();
    for (int i=0; i<Allowed.length; i++)
    {
      hsh.put(Allowed[i].getTitle(),Allowed[i].getTitle());
    }
    for (int j=0; j<Denied.length; j++)
    {
      hsh.put(Denied[j].getTitle(),Denied[j].getTitle());
    }
    ValueDescriptor[] vdRemoving = new ValueDescriptor[hsh.size()];
    Enumeration enume = hsh.elements();
    int i = 0;
    String name;
    while (enume.hasMoreElements())
    {
      name = (String)enume.nextElement();
      // The index is post-incremented before the right-hand side is built, so suffixes start at 1:
      // titles "A" and "B" give "RMVL_A1" and "RMVL_B2". The order follows the Hashtable
      // enumeration, not the input order.
      vdRemoving[i++] = new ValueDescriptor("RMVL_" + name + i,name);
    }
    return vdRemoving;
  }

  /**
  *  Almacena valores de Default value, Allowed y Denied de un nodo 
  */
  public void CopyAccessSettings()
  {
    TreeTableNodeDescriptor[] curr = new TreeTableNodeDescriptor[0];
    Hashtable data = new Hashtable();
    // Setting m_Paste here is what lets EnableButtonsPopMenu enable Paste on later selections.
    m_Paste = true;

    switch (tabSelected)
    {
      case INAV:
           curr = getAppiNavTreeTableSelection();
           data  = getNavDataHash();
           break;
      case CLIENT:
           curr = getAppClientTreeTableSelection();
           data  = getCltDataHash();
           break;
      case HOST:
           curr = getAppHostTreeTableSelection();
           data  = getHstDataHash();
           break;
    }

    String group = curr[0].getName();
    m_iCopyCustomize = curr[0].getColumnData();
    // Copy is enabled only for leaves by EnableButtonsPopMenu. This cast to ChildData depends on
    // the entry being a single function, not a node list.
    ChildData childs = (ChildData)data.get(group);

    String whatFunction = group;
    // Keeps only the text after the first "$", e.g. "GRP$FUNC" gives "FUNC". With no "$", indexOf
    // is -1 and the whole string is kept.
    whatFunction = whatFunction.substring(whatFunction.indexOf("$")+1,whatFunction.length());

    m_vdCopyAllowedList = childs.getAllowedItems();
    m_vdCopyDeniedList = childs.getDeniedItems();
    // A customized function whose lists were never opened: take them from the server
    if (m_iCopyCustomize[2].getTitle().equals("TRUE") && m_vdCopyAllowedList.length == 0 && m_vdCopyDeniedList.length == 0)
    {
      QSYRTFUI usage = new QSYRTFUI(m_as400, whatFunction);
      usage.RetrieveFunctionUsageInfo();
      m_vdCopyAllowedList = usage.getAllowedList();
      m_vdCopyDeniedList = usage.getDeniedList();
    }
  }

  /**
  * Asigna todos los valores copiados a los nodos seleccionados
  */
  public void PasteAccessSettings()
  {
    // Guarda primero la informacion del formulario en los lstDataBeans para luego solo leer de ellos 
    m_utm.storeAllElements();
    TreeTableNodeDescriptor[] curr = new TreeTableNodeDescriptor[0];
    pasting = new Hashtable();
    Hashtable data = new Hashtable();
    ArrayList nodos = null;

    switch (tabSelected)
    {
      case INAV:
           data  = getNavDataHash();
           curr = getAppiNavTreeTableSelection();
           break;
      case CLIENT:
           data  = getCltDataHash();
           curr = getAppClientTreeTableSelection();
           break;
      case HOST:
           data  = getHstDataHash();
           curr = getAppHostTreeTableSelection();
           break;
    }

    // Requires CopyAccessSettings to have run first, or m_iCopyCustomize is null. It also requires
    // a non-empty selection.
    String group = curr[0].getName();

    ItemDescriptor[] idColums = curr[0].getColumnData();
    idColums[0].setTitle(m_iCopyCustomize[0].getTitle());    //Se copia la propiedad de Default
    idColums[1].setTitle(m_iCopyCustomize[1].getTitle());    //Se copia la propiedad de All Object
    idColums[2].setTitle(m_iCopyCustomize[2].getTitle());    //Se copia la propiedad de Customize
    curr[0].setColumnData(idColums);
    curr[0].setExpandRequested(true);
    try
    {
      ChildData childs = (ChildData)data.get(group);
      ChildData pasted = PastingData(childs);
      pasting.put(curr[0].getName(), pasted);
    }
    catch(Exception e)
    {
      nodos = (ArrayList)data.get(group);
      GettingAllChildDataToPaste(nodos, data);
    }
    // Salva Data sobre todos los Childs
    for (Enumeration enume = pasting.keys() ; enume.hasMoreElements() ;)
    {
      String key = (String)enume.nextElement();
      data.put(key, pasting.get(key));
      m_ChgDataHash.put(key, pasting.get(key));
    }

    // Almacena en el dataBeans correspondiente
    switch (tabSelected)
    {
        case INAV:
             setNavDataHash(data);
             setAppiNavTreeTableSelection(curr);
             m_utm.refreshElement("APPLICATIONS_INAV_PANEL");
             break;

        case CLIENT:
             setCltDataHash(data);
             setAppClientTreeTableSelection(curr);
             m_utm.refreshElement("APPLICATIONS_CLIENT_PANEL");
             break;

        case HOST:
             setHstDataHash(data);
             setAppHostTreeTableSelection(curr);
             m_utm.refreshElement("APPLICATIONS_HOST_PANEL");
             break;

    }
  }

  /**
  * Obtiene todos los Hijos de un nodo para sacar la informacion actual de un ID 
  * y almacenarselo copiado 
  */
  private void GettingAllChildDataToPaste(ArrayList Nodo, Hashtable Data)
  {
    ArrayList                alDataFuncs  = null; // ArrayList contenedor de las Funciones
    ChildData                datos        = null; // Data de todos los hijos de estos nodos
    int                      size = 0;
    if (Nodo != null) size = Nodo.size();
    for (int k =0 ; k < size ; k++)
    {
      ArrayList childs = new ArrayList();
      String ident = ((ChildData)Nodo.get(k)).getFunctionID();
      int nodeType = ((ChildData)Nodo.get(k)).getNodeType();
      String group = ((ChildData)Nodo.get(k)).getNodeGroup();

      try
      {
        // Same dispatch and key rules as GettingAllChildDataToRemove, writing into pasting instead
        // of removing.
        datos = (ChildData)Data.get(ident);
      }
      catch(Exception e)
      {
        // Si falla es que el ID no existe como nodo, entonces es algo de funciones
        // Se debe coger el GROUP de dicha funcinon y sacar la data correspondiente

        datos = (ChildData)Nodo.get(k);
        String x = datos.getNodeGroup();

        if (datos.getNodeType() == 1 && x.equals("*NONE"))
          x = datos.getFunctionID() + x;
        // Sia Tipo =  nodo
        else if (x.equals("*NONE"))
          x = datos.getNodeProduct() + x;

        if (datos.getNodeType() == 2)
          x = datos.getFunctionID();

        alDataFuncs = (ArrayList)Data.get(x);
      }

      // Obtener funcion/Grupo para determinar si child es Function o Group
      if (nodeType == 1 && group.equals("*NONE"))
        group = ident + group;
      // Sia Tipo =  nodo
      else if (group.equals("*NONE"))
        group = ((ChildData)Nodo.get(k)).getNodeProduct() + group;

      // Si es tipo 2 Y no esta en el HashTable se instancia
      if (nodeType == 2 && !pasting.containsKey(ident))
      {
        pasting.put(ident, new ArrayList());
        GettingAllChildDataToPaste(alDataFuncs, Data);
      }

      // Extraer Hijos para seguir llamada recursiva
      // Si existe el ID lo extraigo para añadirle los nuevos
      if (pasting.containsKey(group))
        childs = (ArrayList)pasting.get(group);

      ChildData pasted = PastingData(datos);

      if (nodeType == 1)
      { // Si es tipo 1
        childs.add(pasted);
        pasting.put(ident, childs);
        pasting.put(group, new ArrayList());
        GettingAllChildDataToPaste(alDataFuncs, Data);
      }
      else
      {
        childs.add(pasted);
        if (pasting.containsKey(group))
          pasting.put(group, childs);
        if (nodeType == 3)
          pasting.put(pasted.getFunctionID(), pasted);
      }
    }
  }

  private ChildData PastingData(ChildData child)
  {
    String whatFunction = child.getFunctionID();
    whatFunction = whatFunction.substring(whatFunction.indexOf("$")+1,whatFunction.length());
    QSYRTFUI data = new QSYRTFUI(m_as400, whatFunction);
    data.RetrieveFunctionUsageInfo();
    ValueDescriptor[] Allowed = data.getAllowedList();
    ValueDescriptor[] Denied = data.getDeniedList();

    ValueDescriptor[] AddYRemove = AddRemovingList(Allowed, Denied);

    // The copied lists become the new lists. The server lists are recorded as old, and all of them
    // as removed, so save() applies a full replacement.
    child.setAllowedItems(m_vdCopyAllowedList);
    child.setDeniedItems(m_vdCopyDeniedList);
    child.setOldAllowedItems(Allowed);
    child.setOldDeniedItems(Denied);
    child.setRemovedItems(AddYRemove);

    ItemDescriptor[] idColums = child.retrieveIds();
    idColums[0].setTitle(m_iCopyCustomize[0].getTitle());    //Se copia la propiedad de Default
    idColums[1].setTitle(m_iCopyCustomize[1].getTitle());    //Se copia la propiedad de All Object
    idColums[2].setTitle(m_iCopyCustomize[2].getTitle());    //Se copia la propiedad de Customize
    child.setIds(idColums);
    return child;
  }
  
  public void setCentral (boolean central)
   {    m_Central = central;
   }

   public boolean isCentral ()
   {   return m_Central;
   }
   
  public void setAvailableNav (boolean n)
   {    m_AvailableNav = n;
   }

   public boolean isAvailableNav ()
   {   return m_AvailableNav;
   }

  public void setAvailableClt (boolean c)
   {    m_AvailableClt = c;
   }

   public boolean isAvailableClt ()
   {   return m_AvailableClt;
   }

    public void setAvailableCClt (boolean cc)
   {    m_AvailableCClt = cc;
   }

   public boolean isAvailableCClt ()
   {   return m_AvailableCClt;
   }

  public void setAvailableAdv (boolean a)
   {    m_AvailableAdv = a;
   }

   public boolean isAvailableAdv ()
   {   return m_AvailableAdv;
   }

   public int getTabSelected()
   {
     return tabSelected;
   }
   
   public void setTabSelected(int tabCodeSelected)
   {
     this.tabSelected = tabCodeSelected;
   }

   public ApplicationsAdminDataBean getAppBean()
   {
     return m_AppBean;
   }

   public void setAppBean(ApplicationsAdminDataBean db)
   {
     m_AppBean = db;
   }


   public Hashtable getChgDataHash()
   {
     return m_ChgDataHash;
   }

   public void setChgDataHash(Hashtable cdh)
   {
     m_ChgDataHash = cdh;
   }


   public Hashtable getNavDataHash()
   {
     return m_NavDataHash;
   }

   public void setNavDataHash(Hashtable ndh)
   {
     m_NavDataHash = ndh;
   }

   public Hashtable getCltDataHash()
   {
     return m_CltDataHash;
   }

   public void setCltDataHash(Hashtable cdh)
   {
     m_CltDataHash = cdh;
   }

   public Hashtable getHstDataHash()
   {
     return m_HstDataHash;
   }

   public void setHstDataHash(Hashtable hdh)
   {
     m_HstDataHash = hdh;
   }

   public Hashtable getNavNodeHash()
   {
     return m_NavNodeHash;
   }

   public void setNavNodeHash(Hashtable nnh)
   {
     m_NavNodeHash = nnh;
   }

   public Hashtable getCltNodeHash()
   {
     return m_CltNodeHash;
   }

   public void setCltNodeHash(Hashtable cnh)
   {
     m_CltNodeHash = cnh;
   }

   public Hashtable getHstNodeHash()
   {
     return m_HstNodeHash;
   }

   public void setHstNodeHash(Hashtable hnh)
   {
     m_HstNodeHash = hnh;
   }

   public Hashtable getNavAllNodes()
   {
     return m_NavAllNodes;
   }

   public void setNavAllNodes(Hashtable nan)
   {
     m_NavAllNodes = nan;
   }

   public Hashtable getCltAllNodes()
   {
     return m_CltAllNodes;
   }

   public void setCltAllNodes(Hashtable can)
   {
     m_CltAllNodes = can;
   }

   public Hashtable getHstAllNodes()
   {
     return m_HstAllNodes;
   }

   public void setHstAllNodes(Hashtable han)
   {
     m_HstAllNodes = han;
   }

  public void setDisableNav(Hashtable dnv)
  {
    m_DisableNav = dnv;
  }

  public void setNoShowNav(Hashtable nsnv)
  {
    m_NoShowNav = nsnv;
  }


  public Hashtable getDisableNav()
  {
    return m_DisableNav;
  }

  public Hashtable getNoShowNav()
  {
    return m_NoShowNav;
  }

  public void setDisableClt(Hashtable dtcl)
  {
    m_DisableClt = dtcl;
  }

  public void setNoShowClt(Hashtable nscl)
  {
    m_NoShowClt = nscl;
  }


  public Hashtable getDisableClt()
  {
    return m_DisableClt;
  }

  public Hashtable getNoShowClt()
  {
    return m_NoShowClt;
  }

  public void setDisableHst(Hashtable dshs)
  {
    m_DisableHst = dshs;
  }

  public void setNoShowHst(Hashtable nshs)
  {
    m_NoShowHst = nshs;
  }


  public Hashtable getDisableHst()
  {
    return m_DisableHst;
  }

  public Hashtable getNoShowHst()
  {
    return m_NoShowHst;
  }

  public TreeTableNodeDescriptor[] getNavROOTs()
  {
    return m_NavROOTs;
  }

  public void setNavROOTs(TreeTableNodeDescriptor[] rts)
  {
    m_NavROOTs = rts;
  }

  public void setNavNodesColums(Vector nc)
  {
    m_NavNodesColums = nc;
  }

  public TreeTableNodeDescriptor[] getCltROOTs()
  {
    return m_CltROOTs;
  }

  public void setCltROOTs(TreeTableNodeDescriptor[] rts)
  {
    m_CltROOTs = rts;
  }

  public void setCltNodesColums(Vector nc)
  {
    m_CltNodesColums = nc;
  }

  public TreeTableNodeDescriptor[] getHstROOTs()
  {
    return m_HstROOTs;
  }

  public void setHstROOTs(TreeTableNodeDescriptor[] rts)
  {
    m_HstROOTs = rts;
  }


  public ColumnDescriptor[] getColumnsTable( String type )
  {
    // Names are built as prefix, type and "_ACS", e.g. "NAV" gives "DFT_NAV_ACS". The array order
    // cd2, cd3, cd4 fixes indexes 0, 1, 2 used for Default, All Object and Customized throughout.
    ColumnDescriptor cd2 = new ColumnDescriptor("DFT_" + type + "_ACS",COL_DFTACCESS,false,4);
    cd2.setAlignment(2);
    cd2.setAllowSorting(false);
    cd2.setDefaultWidth(14);
    ColumnDescriptor cd3 = new ColumnDescriptor("ALL_" + type + "_ACS",COL_ALLOBJECT,false,4);
    cd3.setAlignment(2);
    cd3.setAllowSorting(false);
    cd3.setDefaultWidth(15);
    ColumnDescriptor cd4 = new ColumnDescriptor("CST_" + type + "_ACS",COL_CSTACCESS,true,4);
    cd4.setAlignment(2);
    cd4.setAllowSorting(false);
    cd4.setDefaultWidth(17);
    
    if (!m_BOTHAuth)
    {
      cd2.setReadOnly(true);
      cd3.setReadOnly(true);
      cd4.setReadOnly(true);
    }
    
    return new ColumnDescriptor[] {cd2,cd3,cd4};
  }

  /**
  * Retorna el UTM
  */
   public UserTaskManager getUTM()
   {
     return m_utm;
   }

    /**
  * Asigna el modal UTM como m_utmf
  */
   public void setUTMF(UserTaskManager utm)
   {
     // Once set, save() disposes this and the regular task manager.
     m_utmf = utm;
   }


     /**
  * Retorna el modal UTM (m_utmf)
  */
   public UserTaskManager getUTMF()
   {
     return m_utmf;
   }


  /**
  * Guarda un UTM
  */
   public void setUTM(UserTaskManager utm)
   {
     m_utm = utm;
   }


  /**
   * Get copyright.
   */
  private static String getCopyright()
  {
    return "(C)Copyright Example Corp. 1999, 2007";
  }
}
