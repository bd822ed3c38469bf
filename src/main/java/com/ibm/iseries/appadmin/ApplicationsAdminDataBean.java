/*
 * Backs a dialog with two trees: the applications available to administer and the applications
 * being administered. The dialog turns the user's moves between the trees into registration
 * changes on the server. load builds four title lists from the roots set through setNavLoaded,
 * setCltLoaded and setAdvLoaded and snapshots them, then init restores the working lists from that
 * snapshot and records the shared AppAdminManagement availability flags as a baseline. The
 * tree-children methods render the lists as nodes whose names encode list and title, and
 * AddApplicationToAdmin and RmvApplicationToAdmin move one title between lists. ProgressBarProcess
 * recomputes the flags, compares them with the baseline and, for any difference, shows a progress
 * task while CopyingData registers or deregisters functions on its own thread. Local mode covers
 * the Nav and Client categories; central mode covers Client plus the advanced settings entry.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSJavaFile;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.NodeDescriptor;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.TreeTableNodeDescriptor;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.framework.ValueDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * verifyChanges and save are empty, so the framework's commit cycle changes nothing; server
 * updates happen only through ProgressBarProcess.
 */
public class ApplicationsAdminDataBean implements DataBean
{

  //variables to update and retrieve the available tree
  private String m_sAppAvToAdminTree;
  private NodeDescriptor[] m_ndAppAvToAdminTree;
  /**
   * Nodes currently selected in the available tree; this is emptied whenever the administered tree
   * gets a selection, so at most one tree holds a live selection.
   */
  private NodeDescriptor[] m_ndAppAvToAdminTreeSelection;

  //variables to update and retrieve the administered tree
  private String m_sAppToBeAdminTree;
  private NodeDescriptor[] m_ndAppToBeAdminTree;
  /**
   * Nodes currently selected in the administered tree; this is emptied whenever the available tree
   * gets a selection.
   */
  private NodeDescriptor[] m_ndAppToBeAdminTreeSelection;

  //Separator between the node type and the node id
  private static final char SPLIT_CHAR = '_';

  //Lists for AvAdmin and BeAdminNav and Client Functions
  private String[] AvAdminNavList;
  /**
   * Each list holds display titles only. The tree builders turn every title into a leaf, and a
   * move always shifts a title between the Av and Be list of the same kind.
   */
  private String[] AvAdminClientList;
  private String[] BeAdminNavList;
  private String[] BeAdminClientList;

  //Saving the data.
  private String[] AvAdminNavListOld;
  /**
   * Snapshot taken at the end of load and again after each CopyingData run; init copies it back,
   * which drops any moves made since then that were never applied.
   */
  private String[] AvAdminClientListOld;
  private String[] BeAdminNavListOld;
  private String[] BeAdminClientListOld;

  /**
   * Baseline availability flags read from m_Control in init; VerifyAnyChange compares them with
   * the flags VerifyApplications writes, and any difference means that application must be
   * updated.
   */
  private boolean m_avNavOld;
  private boolean m_avLClientOld;
  private boolean m_avCClientOld;
  private boolean m_avAdvancedOld;

  //AS400
  private AS400 m_server;
  /**
   * Read once in the constructor and prefixed to the root-name message to form the single Nav
   * title, for example system name plus root suffix.
   */
  private String m_SystemName;

  //Local Copy of the Task Manager
  private UserTaskManager m_utm;
  /**
   * Task manager of the owning panel. The progress bean is created under it, and CopyingData
   * toggles its BTNADVSET button and refreshes it.
   */
  private UserTaskManager m_owner;

  //All Functions Loaded
  private Vector m_CltLoaded = new Vector();
  /**
   * Functions currently registered for Nav; CopyingData deregisters every entry when Nav becomes
   * available again, and replaces the vector after re-registering.
   */
  private Vector m_NavLoaded = new Vector();
  /**
   * Client functions read from the registry in AddBeAdminCltFunctions; CopyingData registers them
   * in order when Client goes back to administered.
   */
  private Vector m_CltRestore = new Vector();
  private Vector m_NavRestore = new Vector();
  /**
   * Top nodes of the loaded client tree. A non-zero length means the kind is administered, which
   * is how AddBeAdminCltFunctions and AddBeAdminNavFunctions choose the list contents; the fields
   * start empty so that test is valid before any setter runs.
   */
  TreeTableNodeDescriptor[] m_CltROOTs = new TreeTableNodeDescriptor[0];
  TreeTableNodeDescriptor[] m_NavROOTs = new TreeTableNodeDescriptor[0];

  //Bollean variables
  private boolean m_Central;
  /**
   * Whether advanced settings currently count as administered in central mode; it decides which
   * client list receives the advanced-settings title during load.
   */
  private boolean m_AdvAllow;
  /**
   * Chooses between refreshing directly and refreshing on the Swing event thread, and whether the
   * progress panel shows GROUP_UPDATE.
   */
  private boolean m_WebConsole;

  //Array with any change
  private ArrayList m_AnyChange;

  //Identifying changes on data
  private boolean anyChangeCC = false;
  /**
   * Set only to true by VerifyAnyChange and only cleared by init; CopyingData reads these four
   * flags to decide which applications to register or deregister.
   */
  private boolean anyChangeAdv = false;
  private boolean anyChangeLC = false;
  private boolean anyChangeNav = false;
  /**
   * Parent folder on the server's integrated file system under which CopyingData creates or
   * deletes the advanced-settings folder.
   */
  private String m_ifs_path = AdminCentralAdvancedData.getPath();
  /**
   * Used for every message lookup and for the locale of the progress task.
   */
  private  ICciContext m_cciContext;

  //Array to pass the content of any change to the updating Screen
  ValueDescriptor[] AnyChange;
  /**
   * Shared management object. It holds the availability flags that VerifyApplications writes and
   * CopyingData reads, and it receives the rebuilt trees.
   */
  AppAdminManagement m_Control;

  //Updating Screen
  UpdatingApplicationsDataBean ProgressBean;
  /**
   * Task manager for the progress panel; it is created fresh on each ProgressBarProcess run that
   * finds a change.
   */
  UserTaskManager m_utmprg;

  /**
   * Both As400Sys and Control_ are dereferenced at once, so neither may be null; the system name,
   * context and web-console flag are captured here and are not re-read later.
   */
  public ApplicationsAdminDataBean(AS400 As400Sys, boolean Central_, AppAdminManagement Control_)
  {
    m_server = As400Sys;
    m_SystemName = As400Sys.getSystemName();
    m_Central = Central_;
    m_Control = Control_;
    m_cciContext = m_Control.getContext();
    m_WebConsole = m_Control.isWebConsole();
  }


  /**
   * Name prefixes of the two category nodes. The children methods compare the part of the parent
   * name before '_' against these, for example NodeClient_1 is reduced to NodeClient.
   */
  private static class Nodes
  {
    public static final String Nav = "NodeNav";
    public static final String Client = "NodeClient";
  }

  /**
   * nodes must not be null. Only the first node drives the buttons, and an empty array is stored
   * without touching them.
   */
  public void setAppAvToAdminTreeSelection(NodeDescriptor[] nodes)
  {
    if (nodes.length != 0) EnableButtonsAv(nodes[0]);
    m_ndAppAvToAdminTreeSelection = nodes;
  }

  //Method to enable/disable add button when a node is selected on the Availables Applications
  private void EnableButtonsAv(NodeDescriptor Node)
  {
    // Only leaves, meaning application titles, enable Add; selecting a category node disables both
    // buttons.
    if (Node.isLeaf())
    {
      m_utm.setEnabled("ADDAPPBUTTON",true);
      m_utm.setEnabled("RMVAPPBUTTON",false);
    }
    else
    {
      m_utm.setEnabled("ADDAPPBUTTON",false);
      m_utm.setEnabled("RMVAPPBUTTON",false);
    }
    // Clearing the other tree's parent and selection and then refreshing it keeps one active
    // selection, so Remove cannot act on a node left selected in the administered tree.
    m_sAppToBeAdminTree = "";
    m_ndAppToBeAdminTreeSelection = new NodeDescriptor[0];
    m_utm.refreshElement("APPBEADMINTREE");
  }

  /**
   * Returns the selected nodes of m_ndAppAvToAdminTreeSelection
   * 
   * @return     NodesDescriptor[] - the NodesDescriptor[] set of the
   * nodes selected on the Tree.
   *
   */

  public NodeDescriptor[] getAppAvToAdminTreeSelection()
  {
    // This is an empty array after init or after the administered tree takes the selection.
    return m_ndAppAvToAdminTreeSelection;
  }

  /**
   * Sets the parent of the forthcoming available applications tree.
   * 
   * @param     parent - a string representing the parent of the next tree.
   * 
   * @return     void
   * 
   */
  public void setAppAvToAdminTreeTreeParent(String parent)
  {
    // The framework sets this before calling getAppAvToAdminTreeChildren; null asks for the root
    // level.
    m_sAppAvToAdminTree = parent;
  }
  
  /**
   * Returns the children of the tree name under the task applications. The task layout always 
   * calls this method before rendering the tree.
   * 
   * @return     NodeDescriptor[] - the NodeDescriptor[] containing the child nodes.
   */
  public NodeDescriptor[] getAppAvToAdminTreeChildren()
		{

			// Names carry a suffix after '_', so only the prefix is kept and written back to the
			// field; NodeNav_1 becomes NodeNav. Because of index > 0, a name with no '_' or with
			// '_' first is left whole.
			if (m_sAppAvToAdminTree != null) {
				int index = m_sAppAvToAdminTree.indexOf(SPLIT_CHAR);
				if (index > 0)
					m_sAppAvToAdminTree = m_sAppAvToAdminTree.substring(0, index);
			}

			// Central mode has no Nav category, so only the central builder is used there.
			if (m_Central)
				return NodesAvCentral();
			else
				return NodesAvLocal();

		}

  /**
   * A null parent yields one expandable Client category named NodeClient_1. Under NodeClient, each
   * available client title becomes a leaf named AvClient_<title>. NodeNav, and any other parent
   * including the empty string init sets, yields an empty array.
   */
  public NodeDescriptor[] NodesAvCentral()
  {
    NodeDescriptor[] Nodes_ = new NodeDescriptor[0];
    if (m_sAppAvToAdminTree == null)
    {
      // At the rootText level.
      NodeDescriptor ClientNode_ = new NodeDescriptor(Nodes.Client+"_" +"1"
          , AppAdminLoader.getString("IDS_CLIENT_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext)
          , "com/ibm/iseries/appadmin/images/pl3042.gif"
          , "com/ibm/iseries/appadmin/images/pl3042.gif");
      ClientNode_.setLeaf(false);
      ClientNode_.setExpandRequested(true);
      Nodes_ = new NodeDescriptor[]
        { ClientNode_ };
    }
    else
      if (m_sAppAvToAdminTree.equalsIgnoreCase(Nodes.Nav))
        return Nodes_;
      else
        if (m_sAppAvToAdminTree.equalsIgnoreCase(Nodes.Client))
             if( (AvAdminClientList == null) || (AvAdminClientList.length == 0))
               return Nodes_;
             else
                {
                 // The leaf name keeps the title after the AvClient prefix, so
                 // AddApplicationToAdmin can strip the name back to AvClient and move the title
                 // shown.
                 int Size_=AvAdminClientList.length;
                 Nodes_ = new NodeDescriptor[Size_];
                 for(int i=0;i<Size_;i++)
                    {
                     String Temp ="AvClient"+"_"+AvAdminClientList[i];
                     NodeDescriptor ClientNode_= new NodeDescriptor(Temp
                        ,AvAdminClientList[i]
                        ,"com/ibm/iseries/appadmin/images/cae3000.gif"
                        ,"com/ibm/iseries/appadmin/images/cae3000.gif");
                     Nodes_[i] = ClientNode_;
                     ClientNode_.setLeaf(true);
                    }
                }
    return Nodes_;
  }

  /**
   * A null parent yields the Nav and Client categories in that order, both suffixed _1 to mark the
   * available tree. Under a category, the matching Av list becomes leaves, and any other parent
   * gives an empty array.
   */
  public NodeDescriptor[] NodesAvLocal()
  {
    NodeDescriptor[] Nodes_ = new NodeDescriptor[0];
    if (m_sAppAvToAdminTree == null)
    {
      // At the rootText level.
      NodeDescriptor NavNode_ = new NodeDescriptor(Nodes.Nav+"_" +"1"
         , AppAdminLoader.getString("IDS_INAV_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext)
         , "com/ibm/iseries/appadmin/images/opernav.gif"
         , "com/ibm/iseries/appadmin/images/opernav.gif");
      NavNode_.setLeaf(false);
      NavNode_.setExpandRequested(true);
      NodeDescriptor ClientNode_ = new NodeDescriptor(Nodes.Client+"_"+"1"
                   , AppAdminLoader.getString("IDS_CLIENT_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext)
                   , "com/ibm/iseries/appadmin/images/pl3042.gif"
                   , "com/ibm/iseries/appadmin/images/pl3042.gif");
      ClientNode_.setLeaf(false);
      ClientNode_.setExpandRequested(true);
      Nodes_ = new NodeDescriptor[]
         { NavNode_, ClientNode_};
    }
    else
     {
       if (m_sAppAvToAdminTree.equalsIgnoreCase(Nodes.Nav))
         if( (AvAdminNavList == null) || (AvAdminNavList.length == 0) ) return Nodes_;
         else
          {
            // Each Nav title becomes a leaf named AvNav_<title>; with one title the result holds
            // exactly one node.
            int Size_ = AvAdminNavList.length;
            Nodes_ = new NodeDescriptor[Size_];
            for(int i=0;i<Size_;i++)
              {
                String Temp ="AvNav"+"_"+AvAdminNavList[i];
                NodeDescriptor NavNode_ = new NodeDescriptor(Temp
                      ,AvAdminNavList[i]
                      ,"com/ibm/iseries/appadmin/images/opernav.gif"
                      ,"com/ibm/iseries/appadmin/images/opernav.gif");
                Nodes_[i] = NavNode_;
                NavNode_.setLeaf(true);
              }
          }
       else
         if (m_sAppAvToAdminTree.equalsIgnoreCase(Nodes.Client))
           if( (AvAdminClientList == null) || (AvAdminClientList.length == 0))
             return Nodes_;
           else
              {
                int Size_=AvAdminClientList.length;
                 Nodes_ = new NodeDescriptor[Size_];
                 for(int i=0;i<Size_;i++)
                    {
                      String Temp ="AvClient"+"_"+AvAdminClientList[i];
                      NodeDescriptor ClientNode_ = new NodeDescriptor(Temp
                          ,AvAdminClientList[i]
                          ,"com/ibm/iseries/appadmin/images/cae3000.gif"
                          ,"com/ibm/iseries/appadmin/images/cae3000.gif");
                     Nodes_[i] = ClientNode_;
                     ClientNode_.setLeaf(true);
                    }
              }
     }
    return Nodes_;
  }

  /**
   * This mirrors setAppAvToAdminTreeSelection for the administered tree, and nodes must not be
   * null.
   */
  public void setAppToBeAdminTreeSelection(NodeDescriptor[] nodes)
  {
    if (nodes.length != 0) EnableButtonsBe(nodes[0]);
    m_ndAppToBeAdminTreeSelection = nodes;
  }

  //Method to enable/disable remove button when a node is selected on the Administered Applications.
  private void EnableButtonsBe(NodeDescriptor Node)
  {
    // A leaf here enables only Remove; a category node disables both buttons.
    if (Node.isLeaf())
    {
      m_utm.setEnabled("ADDAPPBUTTON",false);
      m_utm.setEnabled("RMVAPPBUTTON",true);
    }
    else
    {
      m_utm.setEnabled("ADDAPPBUTTON",false);
      m_utm.setEnabled("RMVAPPBUTTON",false);
    }
    // This clears the available tree's parent and selection so that Add cannot use a node still
    // selected there.
    m_sAppAvToAdminTree = "";
    m_ndAppAvToAdminTreeSelection = new NodeDescriptor[0];
    m_utm.refreshElement("APPAVADMINTREE");
  }

  /**
   * Returns the selected nodes of m_ndAppToBeAdminTreeSelection
   * 
   * @return     NodesDescriptor[] - the NodesDescriptor[] set of the
   * nodes selected on the Tree.
   *
   */

  public NodeDescriptor[] getAppToBeAdminTreeSelection()
  {
    // This is an empty array after init or after the available tree takes the selection.
    return m_ndAppToBeAdminTreeSelection;
  }

  /**
   * Sets the parent of the forthcoming administered applications tree.
   * 
   * @param     parent - a string representing the parent of the next tree.
   * 
   * @return     void
   * 
   */
  public void setAppToBeAdminTreeTreeParent(String parent)
  {
    // The framework sets this before getAppToBeAdminTreeChildren; null means the root level.
    m_sAppToBeAdminTree = parent;
  }
  
  /**
   * Returns the children of the tree name under the task applications. The task layout always 
   * calls this method before rendering the tree.
   * 
   * @return     NodeDescriptor[] - the NodeDescriptor[] containing the child nodes.
   */
  public NodeDescriptor[] getAppToBeAdminTreeChildren()
  {

    // The name is stripped at the first '_' the same way as for the available tree, so
    // BeClient_Title becomes BeClient and NodeNav_2 becomes NodeNav.
    if(m_sAppToBeAdminTree != null)
          {
           int index = m_sAppToBeAdminTree.indexOf(SPLIT_CHAR);
           if(index > 0) m_sAppToBeAdminTree = m_sAppToBeAdminTree.substring(0, index);
          }

    return m_Central ? NodesBeCentral(): NodesBeLocal();
  }


  /**
   * Works like NodesAvCentral but reads BeAdminClientList. The root node is suffixed _2 and the
   * leaves are named BeClient_<title>, which lets RmvApplicationToAdmin tell them from available
   * leaves.
   */
  public NodeDescriptor[] NodesBeCentral()
  {
    NodeDescriptor[] Nodes_ = new NodeDescriptor[0];
    if (m_sAppToBeAdminTree == null)
    {
      // At the rootText level.
      NodeDescriptor ClientNode_ = new NodeDescriptor(Nodes.Client+"_" +"2"
          , AppAdminLoader.getString("IDS_CLIENT_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext)
          , "com/ibm/iseries/appadmin/images/pl3042.gif"
          , "com/ibm/iseries/appadmin/images/pl3042.gif");
      ClientNode_.setLeaf(false);
      ClientNode_.setExpandRequested(true);
      Nodes_ = new NodeDescriptor[]
        { ClientNode_ };
    }
    else
      if (m_sAppToBeAdminTree.equalsIgnoreCase(Nodes.Nav))
        return Nodes_;
      else
        if (m_sAppToBeAdminTree.equalsIgnoreCase(Nodes.Client))
             if( (BeAdminClientList == null) || (BeAdminClientList.length == 0))
               return Nodes_;
             else
             {
                 int Size_=BeAdminClientList.length;
                 Nodes_ = new NodeDescriptor[Size_];
                 for(int i=0;i<Size_;i++)
                    {
                     String Temp ="BeClient"+"_"+BeAdminClientList[i];
                     NodeDescriptor ClientNode_= new NodeDescriptor(Temp
                        ,BeAdminClientList[i]
                        ,"com/ibm/iseries/appadmin/images/cae3000.gif"
                        ,"com/ibm/iseries/appadmin/images/cae3000.gif");
                     Nodes_[i] = ClientNode_;
                     ClientNode_.setLeaf(true);
                    }
             }
    return Nodes_;
  }

  /**
   * Works like NodesAvLocal over the Be lists; the categories end in _2, and the leaves are
   * BeNav_<title> or BeClient_<title>.
   */
  public NodeDescriptor[] NodesBeLocal()
  {
    NodeDescriptor[] Nodes_ = new NodeDescriptor[0];
    if (m_sAppToBeAdminTree == null)
    {
      // At the rootText level.
      NodeDescriptor NavNode_ = new NodeDescriptor(Nodes.Nav+"_" +"2"
          , AppAdminLoader.getString("IDS_INAV_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext)
          , "com/ibm/iseries/appadmin/images/opernav.gif"
          , "com/ibm/iseries/appadmin/images/opernav.gif");
      NavNode_.setLeaf(false);
      NavNode_.setExpandRequested(true);
      NodeDescriptor ClientNode_ = new NodeDescriptor(Nodes.Client+"_"+"2"
                   , AppAdminLoader.getString("IDS_CLIENT_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext)
                   , "com/ibm/iseries/appadmin/images/pl3042.gif"
                   , "com/ibm/iseries/appadmin/images/pl3042.gif");
      ClientNode_.setLeaf(false);
      ClientNode_.setExpandRequested(true);
      Nodes_ = new NodeDescriptor[]
         { NavNode_, ClientNode_};
    }
    else
     {
       if (m_sAppToBeAdminTree.equalsIgnoreCase(Nodes.Nav))
         if( (BeAdminNavList == null) || (BeAdminNavList.length == 0) ) return Nodes_;
         else
          {
            int Size_ = BeAdminNavList.length;
            Nodes_ = new NodeDescriptor[Size_];
            for(int i=0;i<Size_;i++)
              {
                String Temp ="BeNav"+"_"+BeAdminNavList[i];
                NodeDescriptor NavNode_ = new NodeDescriptor(Temp
                      ,BeAdminNavList[i]
                      ,"com/ibm/iseries/appadmin/images/opernav.gif"
                      ,"com/ibm/iseries/appadmin/images/opernav.gif");
                Nodes_[i] = NavNode_;
                NavNode_.setLeaf(true);
              }
          }
       else
         if (m_sAppToBeAdminTree.equalsIgnoreCase(Nodes.Client))
           if( (BeAdminClientList == null) || (BeAdminClientList.length == 0))
             return Nodes_;
           else
              {
                 int Size_=BeAdminClientList.length;
                 Nodes_ = new NodeDescriptor[Size_];
                 for(int i=0;i<Size_;i++)
                    {
                      String Temp ="BeClient"+"_"+BeAdminClientList[i];
                      NodeDescriptor ClientNode_ = new NodeDescriptor(Temp
                          ,BeAdminClientList[i]
                          ,"com/ibm/iseries/appadmin/images/cae3000.gif"
                          ,"com/ibm/iseries/appadmin/images/cae3000.gif");
                     Nodes_[i] = ClientNode_;
                     ClientNode_.setLeaf(true);
                    }
              }
     }
    return Nodes_;
  }



  /**
   * Must be set before load to affect the central client lists, because AddBeAdminCltFunctions
   * reads it there.
   */
  public void setAdvLoaded(boolean Adv)
  {
    m_AdvAllow = Adv;
  }

  /**
   * The roots decide whether Nav counts as administered in load, and the vector lists the
   * functions deregistered when Nav becomes available; CopyingData calls this after
   * re-registering.
   */
  public void setNavLoaded(TreeTableNodeDescriptor[] NavRoot, Vector NavLoaded)
  {
    m_NavROOTs = NavRoot;
    m_NavLoaded = NavLoaded;
  }

  /**
   * This is the client counterpart of setNavLoaded; an empty root array makes load treat Client as
   * available.
   */
  public void setCltLoaded(TreeTableNodeDescriptor[] CltRoot, Vector CltLoaded)
  {
    m_CltROOTs = CltRoot;
    m_CltLoaded = CltLoaded;
  }

  /**
   * Meant to run after load. Before load the snapshot lists are null, which the tree builders
   * treat as empty.
   */
  public void init()
  {
    // An empty change list, so a later progress panel never shows entries left from an earlier
    // run.
    AnyChange = new ValueDescriptor[0];

    m_sAppAvToAdminTree= "";
    m_ndAppAvToAdminTree = new NodeDescriptor[0];
    m_ndAppAvToAdminTreeSelection= new NodeDescriptor[0];

    m_sAppToBeAdminTree="";
    m_ndAppToBeAdminTree = new NodeDescriptor[0];
    m_ndAppToBeAdminTreeSelection = new NodeDescriptor[0];

    // These become the baseline that VerifyAnyChange compares against once VerifyApplications has
    // rewritten the flags.
    m_avAdvancedOld = m_Control.isAvailableAdv();
    m_avCClientOld = m_Control.isAvailableCClt();
    m_avNavOld = m_Control.isAvailableNav();
    m_avLClientOld = m_Control.isAvailableClt();

    // Restores the lists from the snapshot, dropping moves the user made without applying them.
    AvAdminNavList = AvAdminNavListOld;
    BeAdminNavList = BeAdminNavListOld;
    AvAdminClientList = AvAdminClientListOld;
    BeAdminClientList = BeAdminClientListOld;

    anyChangeCC = false;
    anyChangeAdv = false;
    anyChangeLC = false;
    anyChangeNav = false;

  }

  /**
   * Every list starts empty, so in central mode the two Nav lists stay empty; only the client
   * lists are filled there.
   */
  public void load()
  {
   //Set the Iniial Value for the Arrays
   AvAdminNavList = new String[0];
   AvAdminClientList = new String[0];
   BeAdminNavList = new String[0];
   BeAdminClientList = new String[0];

   if (m_Central) AddBeAdminCltFunctions(); else {AddBeAdminNavFunctions(); AddBeAdminCltFunctions();}

   // RemovingElement and AddingElement always build new arrays, so later moves leave these
   // snapshot references unchanged.
   AvAdminNavListOld = AvAdminNavList;
   BeAdminNavListOld = BeAdminNavList;
   AvAdminClientListOld = AvAdminClientList;
   BeAdminClientListOld = BeAdminClientList;

  }


  /**
   * Loads the restorable Nav functions from the registry. If Nav roots exist, every root title is
   * administered and nothing is available. Otherwise the single title, system name plus root
   * suffix, is available and the administered list has length zero, because the root count is
   * zero.
   */
  public void AddBeAdminNavFunctions()
  {
    m_NavRestore = AppAdminRegistryFunctions.SystemNavigator();
    if(m_NavROOTs.length != 0)
    {
      AvAdminNavList = new String[0];
      BeAdminNavList = new String[m_NavROOTs.length];
      for (int row = 0; row < m_NavROOTs.length; row ++)
        BeAdminNavList[row] = m_NavROOTs[row].getTitle();
    }
    else
    {
      AvAdminNavList = new String[1];
      AvAdminNavList[0] = m_SystemName + AppAdminLoader.getString("IDS_INAV_ROOTNAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
      BeAdminNavList = new String[m_NavROOTs.length];
    }

  }

 /**
  * Six outcomes, depending on whether client roots exist, whether the mode is central, and
  * m_AdvAllow. For example, central with two roots and advanced allowed gives Be = [root1, root2,
  * advanced] and Av empty, while central with no roots and advanced not allowed gives Av = [client
  * title, advanced] and Be empty.
  */
 public void AddBeAdminCltFunctions()
  {
    if(m_Central) m_CltRestore = AppAdminRegistryFunctions.CentralClientApplications();
    else m_CltRestore = AppAdminRegistryFunctions.ClientApplications();
    
    if(m_CltROOTs.length != 0)
    {
      if (m_Central)
      {
       AvAdminClientList = new String[0];
       // With advanced settings allowed, one extra slot is kept after the roots for its title;
       // otherwise the else replaces the empty Av list with a one-slot list for it.
       if(m_AdvAllow)BeAdminClientList = new String[m_CltROOTs.length + 1];
       else
       {
        AvAdminClientList = new String[1];
        BeAdminClientList = new String[m_CltROOTs.length];
       }
       // row is declared outside the loop so that, once all roots are copied, it indexes the slot
       // reserved for advanced settings (index 2 for two roots).
       int row = 0;
       for(; row < m_CltROOTs.length; row ++)
        BeAdminClientList[row] = m_CltROOTs[row].getTitle();
       if(m_AdvAllow) BeAdminClientList[row++] = AppAdminLoader.getString("IDS_ADVSETTINGS_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
       else AvAdminClientList[0] = AppAdminLoader.getString("IDS_ADVSETTINGS_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
      }
      else
      {
        // In local mode advanced settings do not appear, so every root title is administered and
        // nothing is available.
        AvAdminClientList = new String[0];
        BeAdminClientList = new String[m_CltROOTs.length];
        for(int row = 0; row < m_CltROOTs.length; row ++)BeAdminClientList[row] = m_CltROOTs[row].getTitle();
       }

    }
    else
    {
     if (m_Central)
      {
       // With advanced settings allowed this is replaced below by a one-entry list; otherwise it
       // stays empty.
       BeAdminClientList = new String[0];
       if(m_AdvAllow)
        {
          BeAdminClientList = new String[1];
          BeAdminClientList[0] = AppAdminLoader.getString("IDS_ADVSETTINGS_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
          AvAdminClientList = new String[1];
          AvAdminClientList[0] = AppAdminLoader.getString("IDS_QIBM_XE1_CTL_CAE_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
        }
       else
        {
         AvAdminClientList = new String[2];
         AvAdminClientList[0] = AppAdminLoader.getString("IDS_QIBM_XE1_CTL_CAE_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
         AvAdminClientList[1] = AppAdminLoader.getString("IDS_ADVSETTINGS_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
        }
      }
      else
      {
       // m_CltROOTs is empty in this branch, so the length is zero.
       BeAdminClientList = new String[m_CltROOTs.length];
       AvAdminClientList = new String[1];
       AvAdminClientList[0] = AppAdminLoader.getString("IDS_QIBM_XE1_CTL_CAE_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext);
      }
    }
  }

  /**
   * Returns null; the bean supplies no capabilities to the framework.
   */
  public Capabilities getCapabilities()
  {
    return null;
  }

/**
 * Verifies if the applications are administered, or not.
 */
 public void VerifyApplications()
  {
    //Verify if the Central Control is administered or nor
     if (VerifyBeAdmin(BeAdminClientList, AppAdminLoader.getString("IDS_QIBM_XE1_CTL_CAE_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext)))
       if (m_Central) m_Control.setAvailableCClt(false); else m_Control.setAvailableClt(false);
     else
       if (m_Central) m_Control.setAvailableCClt(true); else
       m_Control.setAvailableClt(true);

    // The client flags are inverted from list membership: a title found in the administered list
    // is marked not available, and a missing one is marked available. Advanced settings use the
    // direct sense: its flag becomes true when its title is in the administered client list.
    if (!m_Central)
    {
     //Verify if the Navigator is administered
     if(VerifyBeAdmin(BeAdminNavList, m_SystemName + AppAdminLoader.getString("IDS_INAV_ROOTNAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext)))
      m_Control.setAvailableNav(false); else
       m_Control.setAvailableNav(true);
    }
    else
     //Verify if the Advanced Settings is allow
    if(VerifyBeAdmin(BeAdminClientList, AppAdminLoader.getString("IDS_ADVSETTINGS_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext)))
    m_Control.setAvailableAdv(true); else
    m_Control.setAvailableAdv(false);
  }

/**
 * Verify If one application needs to be applications changed.
 *
 */
 public void VerifyAnyChange()
 {
   // A fresh list on each call, so titles from an earlier run are not kept.
   m_AnyChange = new ArrayList();
   // Central mode checks the client and advanced-settings flags; local mode checks Nav and the
   // local client. Each difference adds that application's display title and sets its change flag.
   if (m_Central)
   {
     if (m_avCClientOld != m_Control.isAvailableCClt())
     {
        m_AnyChange.add(AppAdminLoader.getString("IDS_QIBM_XE1_CTL_CAE_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
        anyChangeCC = true;
     }
   if (m_avAdvancedOld != m_Control.isAvailableAdv())
   {
     m_AnyChange.add(AppAdminLoader.getString("IDS_ADVSETTINGS_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
     anyChangeAdv = true;
   }
   }
   else
    {
     if (m_avNavOld != m_Control.isAvailableNav())
      {
       // The title is rebuilt with the system name, so it matches the Nav entry that load created.
       m_AnyChange.add( m_SystemName+AppAdminLoader.getString("IDS_INAV_ROOTNAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
       anyChangeNav = true;
      }
     if (m_avLClientOld != m_Control.isAvailableClt())
      {
       m_AnyChange.add(AppAdminLoader.getString("IDS_QIBM_XE1_CTL_CAE_NAME","com.ibm.iseries.appadmin.NwAppAdminMRI", m_cciContext));
       anyChangeLC = true;
      }
    }

 }

/**
 * Shows the progress panel while the changed applications are
 * registered or deregistered.
 *
 */
  public void ProgressBarProcess()
  {
   // Verify If the user change from managed to unmanaged or the oposite
   VerifyApplications();
   //Verify If the user made any change on the data
   VerifyAnyChange();
   //If any change then show the Copying Panel and start the copy process
   if (anyChangeCC || anyChangeAdv || anyChangeNav || anyChangeLC)
   {
     // Each changed title serves as both name and display text of a list entry in the progress
     // panel.
     AnyChange = new ValueDescriptor[m_AnyChange.size()];
     for (int i=0; i< m_AnyChange.size(); i++)
     {
        AnyChange[i] = new ValueDescriptor((String) m_AnyChange.get(i),(String) m_AnyChange.get(i));
     }
     try
     {
       // The progress bean is created under m_owner and is loaded before the change list is set on
       // it.
       ProgressBean = new UpdatingApplicationsDataBean(m_SystemName, m_owner, m_cciContext);
      //Set data to the bean
      ProgressBean.load();
      ProgressBean.setUpdateAppListList(AnyChange);
      DataBean[] dataBeans = new DataBean[] {ProgressBean};
      //Creating the property to load into the Task Manager
      Properties properties = new Properties();
      // These layout strings place the label, list, second label and progress bar in one column at
      // cells 1,0 through 1,3.
      properties.put("@UPDATING_APPLICATIONS.UPDATE_LBL", "INSETLEFT:0;INSETRIGHT:0;INSETTOP:20;CELL:1,0;CONTROL-TYPE:LABEL;OPTIMUM-LENGTH:30;SIZE:30,-1;");
      properties.put("@UPDATING_APPLICATIONS.APPLICATIONSLIST", "INSETLEFT:0;INSETRIGHT:0;OPTIMUM-SIZE:10;INSETTOP:10;CELL:1,1;OPTIMUM-LENGTH:30;CONTROL-TYPE:LIST;SIZE:30,10;");
      properties.put("@UPDATING_APPLICATIONS.APP_LBL", "INSETLEFT:0;INSETRIGHT:0;INSETTOP:30;CELL:1,2;CONTROL-TYPE:LABEL;OPTIMUM-LENGTH:30;SIZE:30,-1;");
      properties.put("@UPDATING_APPLICATIONS.PROGRESSBAR", "INSETLEFT:0;INSETRIGHT:0;ANCHOR:CENTER;CELL:1,3;CONTROL-TYPE:PROGRESSBAR;SIZE:290,-1;INSETBOTTOM:20;");
      // Uses this dialog's m_utm as the parent task manager and the locale taken from the context.
      m_utmprg = new UserTaskManager("com.ibm.iseries.appadmin.AppAdminMRI",properties,"UPDATING_APPLICATIONS",dataBeans,CommonFunctions.getLocale(m_cciContext), m_utm);  
      ProgressBean.setUTM(m_utmprg);
      m_utmprg.addTaskActionListener(new UpdatingApplicationsHandler());
      //Creates the funnction thread and start it
      CopyingData CopyProcess = new CopyingData();
      // One thread applies the server changes while the other drives status updates; the status
      // runner is handed to the bean so the two can cooperate.
      Thread thread = new Thread(CopyProcess, "AppCopyingThread");
      UpdatingStatusApp ST=new UpdatingStatusApp(m_utmprg, ProgressBean);
      Thread threadST= new Thread(ST, "AppProgressThread");
      //The update group is only shown on the web console
      if (m_WebConsole) m_utmprg.setShown("GROUP_UPDATE",true);
      else m_utmprg.setShown("GROUP_UPDATE",false);
      // Both threads start before the panel is shown, so the work runs while the panel is
      // displayed.
      thread.start();    
      threadST.start();
      ProgressBean.setStatusUpdate(ST);
      m_utmprg.setDisposeOnTermination(true);
      // Call invoke to show the first panel and to wait untill it completes.
      m_utmprg.invoke();
      // Joining both threads before disposing m_utm means the dialog closes only after the server
      // work and status updates have ended.
      thread.join();
      threadST.join();
      m_utm.dispose();
     }
    catch (TaskManagerException e)
    {  CommonFunctions.logError("Unable to load panel : " + e.getMessage());   }
     catch(InterruptedException e)
      {
        // An interrupted join is logged but not rethrown, and m_utm is not disposed on that path.
        CommonFunctions.logError("ProgressBar - run : status Thread ended...probably because user closed the window.  This is normal.");
        CommonFunctions.logError(e.getMessage());
      }
   }
  }

 /**
  * Performs no validation and never throws.
  */
 public void verifyChanges() throws IllegalUserDataException
 {

 }

 /**
  * Writes nothing; server changes are made only by CopyingData.
  */
 public void save()
 {

 }

 /**
  * Runs on the AppCopyingThread and reads the outer bean's change flags, lists and vectors
  * directly. It depends on VerifyAnyChange having set those flags first.
  */
 private class CopyingData implements Runnable
 {
   public void run() 
   {

    // Both program wrappers run against the same system as the dialog.
    QSYRGFN RegisterFunction_ = new QSYRGFN(m_server);
    QSYDRGFN DeregisterFunction_ = new QSYDRGFN(m_server);

    if (m_Central)
     {
      if (anyChangeCC)
       {
         // If Client is now available it was removed from administration, so every loaded function
         // is deregistered, from the last entry to the first. Otherwise the restore list is
         // registered in order.
         if (m_Control.isAvailableCClt())
          {
             //Delete from Central the application selected
             for (int Item_= m_CltLoaded.size()-1; Item_>=0;Item_-- )
             {
               QSYRTVFIDataSave Construction_ = (QSYRTVFIDataSave) m_CltLoaded.get(Item_);
               DeregisterFunction_.DeregisterFunction(Construction_.getFunctionID());
              }
          }
        else
         {
            //Adding all the functions selected.
             for (int Item_=0; Item_<m_CltRestore.size();Item_++)
              {
                QSYRTVFIDataSave Construction_ = (QSYRTVFIDataSave) m_CltRestore.get(Item_);
                RegisterFunction_.CallingRegisterFunction(Construction_.getFunctionID()
                                            ,Construction_.getsFunctionType()
                                            ,Construction_.getReplace()
                                            ,Construction_.getsFunctionCategory()
                                            ,Construction_.getQualifiedMsgFunctionName()
                                            ,Construction_.getFunctionName()
                                            ,Construction_.getQualifiedMsgFunctionDescription()
                                            ,Construction_.getFunctionDescription()
                                            ,Construction_.getFunctionProductID()
                                            ,Construction_.getFunctionGroupID()
                                            ,Construction_.getDefaultUsage()
                                            ,Construction_.getALLOBJIndicator());
              }//for
            //Refresh the Nodes of the selected application
                String IDClient_ = String.valueOf(QSYRTVFI.CENTRAL_NONOPNAV);
                // Order matters here: the data hash must be stored before createTree, because
                // createTree reads it back through getCltDataHash.
                GeneralFunctionInstance GeneralFunctions_ = new GeneralFunctionInstance(m_server,m_cciContext);
                m_Control.setCltDataHash(GeneralFunctions_.buildApplicationDataHash(m_CltRestore));
                m_Control.setCltNodeHash(GeneralFunctions_.createTree(m_Control.getCltDataHash(),m_CltRestore,IDClient_));
                m_Control.setCltAllNodes(GeneralFunctions_.getAllNodes());
                m_Control.setDisableClt(GeneralFunctions_.getDisableNodes());
                m_Control.setNoShowClt(GeneralFunctions_.getNoShowNodes());
                m_Control.setCltROOTs(GeneralFunctions_.getRoots());
                m_Control.setCltNodesColums(GeneralFunctions_.getNotifyColums());
                // The columns are notified only after every tree part has been stored in
                // m_Control.
                m_Control.NotifyColumsClt();
                //Refreshing data into central control
                setCltLoaded(GeneralFunctions_.getRoots(),m_CltRestore);
                setAdvLoaded(m_AdvAllow);
          }// else
      }// If CC
      // For advanced settings, being available means its title is administered, as
      // VerifyApplications sets it: the folder is then created and the button enabled. Otherwise
      // the button is disabled and the folder is deleted.
      if (anyChangeAdv)
      {
        // The folder is named by the last argument and sits under m_ifs_path on the dialog's
        // system.
        IFSJavaFile ifs = new IFSJavaFile(m_server, m_ifs_path, "IBM.XE1");
        if (m_Control.isAvailableAdv())
          {
           m_owner.setEnabled("BTNADVSET", true);
           ifs.mkdir();
           }
        else
         {
          m_owner.setEnabled("BTNADVSET", false);
          //The product folder still holds its profiles' settings: delete the whole tree.
          try { AdminSystemMgmt.deleteFileTree(new IFSFile(m_server, ifs.getAbsolutePath())); }
          catch (AdminCentralException e) { CommonFunctions.logError("ApplicationsAdminDataBean - delete IBM.XE1: " + e); }
         }
      }
    }
   else
    {
      if (anyChangeNav)
       {
         // This is the same pattern as the client branch: deregister the loaded Nav functions when
         // Nav becomes available, otherwise register the saved Nav functions and rebuild the Nav
         // tree.
         if (m_Control.isAvailableNav())
          {
            //Delete from Local the application selected
             for (int Item_= m_NavLoaded.size()-1; Item_>=0;Item_-- )
             {
               QSYRTVFIDataSave Construction_ = (QSYRTVFIDataSave) m_NavLoaded.get(Item_);
               DeregisterFunction_.DeregisterFunction(Construction_.getFunctionID());
             }
          }
        else
         {
            //Adding all the functions selected.
             for (int Item_=0; Item_<m_NavRestore.size();Item_++)
              {
                QSYRTVFIDataSave Construction_ = (QSYRTVFIDataSave) m_NavRestore.get(Item_);
                RegisterFunction_.CallingRegisterFunction(Construction_.getFunctionID()
                                            ,Construction_.getsFunctionType()
                                            ,Construction_.getReplace()
                                            ,Construction_.getsFunctionCategory()
                                            ,Construction_.getQualifiedMsgFunctionName()
                                            ,Construction_.getFunctionName()
                                            ,Construction_.getQualifiedMsgFunctionDescription()
                                            ,Construction_.getFunctionDescription()
                                            ,Construction_.getFunctionProductID()
                                            ,Construction_.getFunctionGroupID()
                                            ,Construction_.getDefaultUsage()
                                            ,Construction_.getALLOBJIndicator());
              }//for
            //Refresh the Nodes of the selected application
                String IDNavigator_ = String.valueOf(QSYRTVFI.CLIENT_OPNAV);
                // Stores the data hash before createTree for the same reason as in the client
                // rebuild.
                GeneralFunctionInstance GeneralFunctions_ = new GeneralFunctionInstance(m_server,m_cciContext);
                m_Control.setNavDataHash(GeneralFunctions_.buildApplicationDataHash(m_NavRestore));
                m_Control.setNavNodeHash(GeneralFunctions_.createTree(m_Control.getNavDataHash(),m_NavRestore,IDNavigator_));
                m_Control.setNavAllNodes(GeneralFunctions_.getAllNodes());
                m_Control.setDisableNav(GeneralFunctions_.getDisableNodes());
                m_Control.setNoShowNav(GeneralFunctions_.getNoShowNodes());
                m_Control.setNavROOTs(GeneralFunctions_.getRoots());
                m_Control.setNavNodesColums(GeneralFunctions_.getNotifyColums());
                m_Control.NotifyColumsNav();
                //Refreshing data into local control
                setNavLoaded(GeneralFunctions_.getRoots(),m_NavRestore);
          }// else
      }// If NAV

      // Local client changes use the local client identifier for the rebuilt tree, while central
      // mode uses the central identifier.
      if (anyChangeLC)
       {
         if (m_Control.isAvailableClt())
          {
             //Delete from Local the application selected
             for (int Item_= m_CltLoaded.size()-1; Item_>=0;Item_-- )
             {
               QSYRTVFIDataSave Construction_ = (QSYRTVFIDataSave) m_CltLoaded.get(Item_);
               DeregisterFunction_.DeregisterFunction(Construction_.getFunctionID());
              }
          }
        else
         {
            //Adding all the functions selected.
             for (int Item_=0; Item_<m_CltRestore.size();Item_++)
              {
                QSYRTVFIDataSave Construction_ = (QSYRTVFIDataSave) m_CltRestore.get(Item_);
                RegisterFunction_.CallingRegisterFunction(Construction_.getFunctionID()
                                            ,Construction_.getsFunctionType()
                                            ,Construction_.getReplace()
                                            ,Construction_.getsFunctionCategory()
                                            ,Construction_.getQualifiedMsgFunctionName()
                                            ,Construction_.getFunctionName()
                                            ,Construction_.getQualifiedMsgFunctionDescription()
                                            ,Construction_.getFunctionDescription()
                                            ,Construction_.getFunctionProductID()
                                            ,Construction_.getFunctionGroupID()
                                            ,Construction_.getDefaultUsage()
                                            ,Construction_.getALLOBJIndicator());
              }//for
            //Refresh the Nodes of the selected application
                String IDClient_ = String.valueOf(QSYRTVFI.CLIENT_NONOPNAV);
                GeneralFunctionInstance GeneralFunctions_ = new GeneralFunctionInstance(m_server,m_cciContext);
                m_Control.setCltDataHash(GeneralFunctions_.buildApplicationDataHash(m_CltRestore));
                m_Control.setCltNodeHash(GeneralFunctions_.createTree(m_Control.getCltDataHash(),m_CltRestore,IDClient_));
                m_Control.setCltAllNodes(GeneralFunctions_.getAllNodes());
                m_Control.setDisableClt(GeneralFunctions_.getDisableNodes());
                m_Control.setNoShowClt(GeneralFunctions_.getNoShowNodes());
                m_Control.setCltROOTs(GeneralFunctions_.getRoots());
                m_Control.setCltNodesColums(GeneralFunctions_.getNotifyColums());
                m_Control.NotifyColumsClt();
                //Refreshing data into local control
                setCltLoaded(GeneralFunctions_.getRoots(),m_CltRestore);
          }// else
      }// If LC
    }

     // After the server work, the current lists become the new baseline, so a later init keeps the
     // moves just applied.
     AvAdminNavListOld = AvAdminNavList;
     BeAdminNavListOld = BeAdminNavList;
     AvAdminClientListOld = AvAdminClientList;
     BeAdminClientListOld = BeAdminClientList;

     // Outside the web console, the owner is refreshed through SwingUtilities.invokeAndWait,
     // because Swing components must be updated on the event dispatch thread and this code runs on
     // a worker thread.
     if (m_WebConsole) m_owner.refreshAllElements();
        else {
          try
          {
           SwingUtilities.invokeAndWait(new Runnable() {
           public void run()
            {
             m_owner.refreshAllElements();
            }
           });
          }
          catch (Exception e){}
        }//else

    
    }//Run
  }//Thread class CopyingData

 /**
  * From the available list and the tree node selected,
  * this method will remove that node from the available
  * list and put into the administired list.
  *
  */
  public void AddApplicationToAdmin()
  {
   // Requires a non-empty selection in the available tree, and only the first selected node is
   // moved.
   String Title_= m_ndAppAvToAdminTreeSelection[0].getTitle();
   String Key_= m_ndAppAvToAdminTreeSelection[0].getName();
   // Strips the name back to its prefix, so AvNav_<title> becomes AvNav. Category names such as
   // NodeNav match neither branch, so nothing moves for them.
   int iSeparator = Key_.indexOf(SPLIT_CHAR);
   if(iSeparator>0)Key_=Key_.substring(0, iSeparator);

   if (Key_.equalsIgnoreCase("AvNav"))
    {
     AvAdminNavList = RemovingElement(AvAdminNavList,Title_);
     BeAdminNavList = AddingElement(BeAdminNavList,Title_);
    }
   else
    if (Key_.equalsIgnoreCase("AvClient"))
     {
      AvAdminClientList = RemovingElement(AvAdminClientList,Title_);
      BeAdminClientList = AddingElement(BeAdminClientList,Title_);
     }
    // Refreshing all elements redraws both trees from the updated lists.
    m_utm.refreshAllElements();
  }


 /**
  * Builds a new array one shorter than the input, keeping every entry not equal to Selected_ in
  * its original order. For example, [A, B, C] without B gives [A, C]. The sizing assumes exactly
  * one matching entry.
  */
 public String[] RemovingElement(String[] AvList_, String Selected_)
  {
    String[] Temp_ = new String[AvList_.length-1];
   int Temp=0;
    for (int i = 0; i < AvList_.length; i++)
      if (!AvList_[i].equals(Selected_))
      {
        Temp_[Temp] = AvList_[i];
        Temp++;
      }
    return Temp_;
  }

 /**
  * Builds a new array one longer than the input, copies the entries not equal to Selected_ and
  * appends Selected_ last. For example, [A, C] plus B gives [A, C, B], so list order follows the
  * order of moves.
  */
 public String[] AddingElement(String[] AvList_, String Selected_)
  {
    String[] Temp_ = new String[AvList_.length+1];
   int Temp=0;
    for (int i = 0; i < AvList_.length; i++)
      if (!AvList_[i].equals(Selected_))
      {
        Temp_[Temp] = AvList_[i];
        Temp++;
      }
      Temp_[Temp] = Selected_;
    return Temp_;
  }


 /**
  * From the administired list and the tree node selected,
  * this method will remove that node from the administired
  * list and put into the available list.
  *
  */
 public void RmvApplicationToAdmin()
  {
   // Requires a non-empty selection in the administered tree; the first node's prefix decides
   // whether a Nav or a Client title moves back to available.
   String Title_= m_ndAppToBeAdminTreeSelection[0].getTitle();
   String Key_= m_ndAppToBeAdminTreeSelection[0].getName();
   int iSeparator = Key_.indexOf(SPLIT_CHAR);
   if(iSeparator>0)Key_=Key_.substring(0, iSeparator);

   if (Key_.equalsIgnoreCase("BeNav"))
    {
       BeAdminNavList = RemovingElement(BeAdminNavList,Title_);
       AvAdminNavList = AddingElement(AvAdminNavList,Title_);
    }
   else
    if (Key_.equalsIgnoreCase("BeClient"))
     {
       BeAdminClientList = RemovingElement(BeAdminClientList, Title_);
       AvAdminClientList = AddingElement(AvAdminClientList, Title_);
     }
   m_utm.refreshAllElements();
  }


 /**
  * Uses exact, case-sensitive equals and stops at the first match. The list must not be null, and
  * an empty list returns false.
  */
 public static boolean VerifyBeAdmin(String[] ListToCheck_, String Selected_)
  {
    boolean Temp = false;
   for(int i=0; i<ListToCheck_.length; i++)
    {
     if (ListToCheck_[i].equals(Selected_))
      {
       Temp = true;
       break;
      }
    }
    return Temp;
  }


/**
 * Sort an object array list
 *
 * @param idArray  Data to be sorted.
 */
private void sortIdArray( String [] idArray )
{
  // Sorts in place by String.compareTo, which is case-sensitive, so Zeta sorts before alpha.
  Comparator comp = new Comparator()
  {

    public int compare( Object a, Object b )
    {
      String astr = (String)a;
      String bstr = (String)b;

      return astr.compareTo( bstr );
    }
  };
  Arrays.sort( idArray, comp );

}// sortIdArray






  /**
   * The getters return the working arrays themselves, not copies.
   */
  public String[] getAvAdminNavList()
  {
    return AvAdminNavList;
  }

  public String[] getAvAdminClientList()
  {
    return AvAdminClientList;
  }

  public String[] getBeAdminNavList()
  {
    return BeAdminNavList;
  }

  public String[] getBeAdminClientList()
  {
    return BeAdminClientList;
  }

  /**
   * The setters replace the working lists without touching the snapshots that init restores.
   */
  public void setAvAdminNavList(String[] AvAdminNavList)
  {
    this.AvAdminNavList = AvAdminNavList;
  }

  public void setAvAdminClientList(String[] AvAdminClientList)
  {
    this.AvAdminClientList = AvAdminClientList;
  }

  public void setBeAdminNavList(String[] BeAdminNavList)
  {
    this.BeAdminNavList = BeAdminNavList;
  }

  public void setBeAdminClientList(String[] BeAdminClientList)
  {
    this.BeAdminClientList = BeAdminClientList;
  }

  public AS400 getSystem()
  {
    return m_server;
  }

  /**
   * m_SystemName keeps the name read in the constructor, even if the system is replaced here.
   */
  public void setSystem(AS400 System)
  {
    m_server = System;
  }

  public UserTaskManager getUTM()
  {
    return m_utm;
  }

  /**
   * Must be set before any selection callback or move, because the button and refresh calls use
   * m_utm without checking it.
   */
  public void setUTM(UserTaskManager Utm)
  {
    m_utm = Utm;
  }

  public UserTaskManager getUTMowner()
  {
    return m_owner;
  }

  /**
   * Must be set before ProgressBarProcess, because both the progress bean and CopyingData use the
   * owner.
   */
  public void setUTMowner(UserTaskManager Utm)
  {
    m_owner = Utm;
  }

  private static String getCopyright()
  {
    return "(C)Copyright IBM Corp. 1999, 2007";
  }
}
