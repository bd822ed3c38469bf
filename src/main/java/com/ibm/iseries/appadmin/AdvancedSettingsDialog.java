/*
 * Builds, configures and shows the ADVANCEDPANEL2 panel for an AppAdminSettingsDataBean inside its
 * constructor. It then serves as the TaskSelectionListener that passes tree selections back to
 * that bean. The owner is resolved as in the central settings dialog: parent argument, then the
 * context's task manager, else a top-level task on the context's UC object. The constructor runs
 * in order: load the bean; stop if the product is not loaded; create the task manager; set the
 * caption, listeners and hidden field; give the bean the task manager; set up controls; and
 * invoke. Construction errors show a user message and nothing is displayed.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.opnav.UINeutralMessageLoader;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.TaskSelectionEvent;
import com.ibm.ui.framework.TaskSelectionListener;
import com.ibm.ui.framework.UserTaskManager;

import java.util.Locale;
import java.util.Properties;

public class AdvancedSettingsDialog implements TaskSelectionListener
{
   //------------------------------------------------------------------------
   public final static String CUSTOM_CONN_PANE = "CUSTOMCONN"; //dialog for customizing connection details

   public final static String TREE_PANEL           = "TREEPANEL" ;
   /**
    * Resolves to "TREEPANEL.UGTREE", the full element name that selectionChanged compares against.
    */
   public final static String APP_TREE             = TREE_PANEL + "." + "UGTREE" ;

   public final static String CONNECT_PANEL        = "CONNECTPANEL";
   public final static String IP_ADDR_LABEL        = "IPADDRLABEL";
   public final static String IP_ADDR_TEXTFIELD    = "IPADDRTEXTFIELD" ;  // for hiding

   public final static String PWD_PANEL            = "PWDPANEL" ;
   public final static String NLS_PANEL            = "NLSPANEL" ;
   public final static String SERVICE_PANEL        = "SERVICEPANEL" ;
   public final static String ENV_TREETABLE        = "ENVPANEL.ENVTREETABLE" ;

   public static final String ADVSPLIT_PANEL       = "ADVSPLIT2";
   public final static String ADVANCED_PANEL       = "ADVANCEDPANEL2" ; // dlg
   public final static String DATA_PANEL           = "DATAPANEL2" ; // tp
   public final static String ENV_PANEL            = "ENVPANEL2" ; // tp
   public final static String TABBED_PANE          = "TABBEDPANE2" ;

   public final static String PC5250_PANEL         = "PC5250PANEL";
   public final static String PLUGIN_PANEL         = "PLUGINPANEL";

   /**
    * Read only through usingTreeTable, which therefore always returns false.
    */
   private static final boolean USING_JAVA_TREETABLE       = false;

   //------------------------------------------------------------------------
   UserTaskManager              m_owner ;
   AppAdminSettingsDataBean     m_dataBean ;

   //------------------------------------------------------------------------
   // Constructor
   //------------------------------------------------------------------------
   AdvancedSettingsDialog( UserTaskManager parent,
                                AS400 server,
                                boolean bUserCanModify,
                                ICciContext incomingContext )
    {
      debug( "*** AdvancedSettingsDialog()" ) ;
      boolean bIsChild = true ;
      Object  pUTM ;
      Object  pUC ;
      Locale  guiContext ;

      m_owner = parent;

      pUC = CommonFunctions.getParentUC(incomingContext);
      pUTM = CommonFunctions.getParentUTM(null, incomingContext);
      guiContext = CommonFunctions.getLocale(incomingContext);

      if (m_owner == null) {
         if (pUTM != null) {
             m_owner  = (UserTaskManager) pUTM;
            }
         else {
             bIsChild = false;
         }
      }

      debug( "- bUserCanModify (passed in) = "+  bUserCanModify ) ;

      // The modify permission goes into the bean as well as the read-only calls below.
      m_dataBean = new AppAdminSettingsDataBean( server, bUserCanModify, incomingContext ) ;
      m_dataBean.load();

      // When the product is not loaded, the constructor ends here, so no task manager is created
      // and no panel appears.
      if( m_dataBean.isProductLoaded() == false ) {
          return ;
      }
      DataBean dataBeans[] = { m_dataBean };

      UserTaskManager utm = null;
      
      try {

            CommonFunctions.logInfo("- isParent = " + bIsChild);
            if (bIsChild) {
            Properties props = new Properties();
            props.put("@NLSPANEL.EBCDICCOMBOBOX.CAPTION",
                          "ANCHOR:CENTER;INSETLEFT:10;ROWSPAN:1;INSETTOP:5;CELL:1,2;INSETBOTTOM:10;");
            utm = new UserTaskManager( "com.ibm.iseries.appadmin.AppAdminMRI",
                                       props,
                                                    ADVANCED_PANEL,
                                                    dataBeans, guiContext, m_owner);
            } 
            else {
                utm = new UserTaskManager( "com.ibm.iseries.appadmin.AppAdminMRI",
                                       ADVANCED_PANEL,
                                                    dataBeans, pUC);
            }
      } catch (TaskManagerException tme) {
           // Shows the framework's own message for the failure and returns before any listener or
           // caption is set.
           tme.userMessage();
           return;
      }

      // The title comes from the "AdvSettingsDlgTitle" message with the server's system name
      // filled in as its one argument.
      utm.setCaptionText(ADVANCED_PANEL, UINeutralMessageLoader.formatString("com.ibm.iseries.appadmin.NwAppAdminMRI",
                                                                             "AdvSettingsDlgTitle",
                                                                             new Object[] { server.getSystemName() },
                                                                             incomingContext));
      // The element names registered here must match the strings tested in selectionChanged, or
      // selections go unhandled.
      utm.addTaskSelectionListener( this, APP_TREE ) ;
      // Registers "DATAPANEL2.ENVPANEL2.ENVTREETABLE", the same name built again in
      // selectionChanged.
      utm.addTaskSelectionListener( this, DATA_PANEL + "." + ENV_PANEL + "." + "ENVTREETABLE"  );
      utm.addTaskActionListener( new AppAdminSettingsButtonHandler() ) ;
      utm.addTaskActionListener( new AppAdminSettingsActivationHandler() ) ;

      // Hide the "IP Address" component; connection details are shown
        // in the "Customize Connection" dialog instead.
        debug( "- make IP Addr stuff invisible" ) ;
        utm.setShown( DATA_PANEL + "." + CONNECT_PANEL + "." + IP_ADDR_TEXTFIELD, false ) ;

        utm.setCaptionImageSrc (ADVANCED_PANEL, "com/ibm/iseries/appadmin/images/opernav.gif");

      debug( "- set pUTM in data bean" ) ;
      // The bean gets the task manager before its read-only and control-setup calls run below.
      m_dataBean.setUserTaskManager( utm ) ;

      // Initial state is entirely read-only; users who cannot modify
      // the settings get the fully read-only form.
      m_dataBean.makeDialogReadOnly( true, false ) ;
      if( bUserCanModify == false )
           m_dataBean.makeDialogReadOnly( true, false ) ;
      // what the activation of the panel does: a first notice when no profile has settings yet
      m_dataBean.initializeControls() ;

      debug( "*** call invoke()" ) ;
      try
      {
         // Failures at display time are only printed, unlike construction failures, which produce
         // a user message.
         utm.invoke();
      }
      catch (TaskManagerException tme)
      {
         tme.printStackTrace();
      }
    }

    public static boolean usingTreeTable()
    {
        return( USING_JAVA_TREETABLE ) ;
    }

    /**
     * Set to true, so each debug call prints to standard output.
     */
    private static boolean  m_bDebug = true ;
    private static void     debug( String sMsg )
    {
        if( m_bDebug ) System.out.println( sMsg ) ;
    }

    //------------------------------------------------------------------------
    // TaskSelectionListener implementation
    //------------------------------------------------------------------------
    public void selectionChanged( TaskSelectionEvent te )
    {
        String sFullID = te.getElementName();

        // Names match without regard to case, and any element other than these two is ignored.
        if( APP_TREE.equalsIgnoreCase( sFullID ) )
        {
            m_dataBean.handleAppSelection( te ) ;
        }
        else if ( (DATA_PANEL + "." + ENV_PANEL + "." + "ENVTREETABLE").equalsIgnoreCase( sFullID ) )
        {
            m_dataBean.handleEnvTreeSelection( te ) ;

        }
    }
    //---------------------------------------------------------------------
    private static String getCopyright() { return "(C)Copyright Example Corp. 1999, 2007"; }
}
