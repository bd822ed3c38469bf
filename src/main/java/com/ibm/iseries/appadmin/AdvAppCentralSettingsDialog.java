/*
 * Builds and shows the "UGADVCENTRALDIALOG" panel for a freshly loaded
 * AdvAppCentralSettingsDataBean, all within the constructor. The owning UserTaskManager is the
 * parent argument if given, else the parent task manager found in the context. With neither, the
 * panel is opened as a top-level task attached to the context's parent UC object. Errors from
 * building or invoking the task are printed and then shown in a TaskMessage.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.TaskMessage;
import com.ibm.ui.framework.UserTaskManager;

import java.util.Locale;
import java.util.Properties;

public class AdvAppCentralSettingsDialog
{
   //------------------------------------------------------------------------
   UserTaskManager                     m_owner ;
   AdvAppCentralSettingsDataBean   m_dataBean ;

   //------------------------------------------------------------------------
   // Constructor
   //------------------------------------------------------------------------
   AdvAppCentralSettingsDialog( UserTaskManager parent,
                                AS400 server,
                                boolean bUserCanModify,
                                ICciContext incomingContext )
    {
      debug( "AdvAppCentralSettingsDialog" ) ;

      boolean bIsChild ;
      Object  pUTM ;
      Object  pUC ;
      Locale  guiContext ;

      // Assumes a child panel; only the case with no parent and no context task manager clears
      // this.
      bIsChild = true ;

      m_owner = parent;

      pUC = CommonFunctions.getParentUC(incomingContext);
      pUTM = CommonFunctions.getParentUTM(null, incomingContext);
      guiContext = CommonFunctions.getLocale(incomingContext);

      // A non-null parent argument wins, and the context's task manager is used only when the
      // argument is null.
      if (m_owner == null) {
         if (pUTM != null) {
            m_owner  = (UserTaskManager) pUTM;
         }
         else {
            bIsChild = false;
         }
      }

      m_dataBean = new AdvAppCentralSettingsDataBean( server, incomingContext ) ;
      // Loading before the bean is handed to the task manager means the panel first sees an empty
      // string.
      m_dataBean.load();

      DataBean dataBeans[] = { m_dataBean };

      UserTaskManager utm = null;

      try {

            // The child form passes the locale from the context and a layout override for the NLS
            // caption, keyed by its element name.
            if (bIsChild)
               {
                  Properties props = new Properties();
                  props.put("@NLSPANEL.EBCDICCOMBOBOX.CAPTION",
                                                "ANCHOR:CENTER;INSETLEFT:10;ROWSPAN:1;INSETTOP:5;CELL:1,2;INSETBOTTOM:10;");
                  utm = new UserTaskManager( "com.ibm.iseries.appadmin.AppAdminMRI",
                                             props,
                                             "UGADVCENTRALDIALOG",
                                             dataBeans, guiContext, m_owner);
               } 
            else
               {
                  // The top-level form takes the parent UC object instead of an owner, locale and
                  // properties.
                  utm = new UserTaskManager( "com.ibm.iseries.appadmin.AppAdminMRI",
                                             "UGADVCENTRALDIALOG",
                                             dataBeans, pUC);
               }

            utm.invoke();
      }catch (TaskManagerException tme)
       {
         tme.printStackTrace();
         // In the top-level case m_owner is still null here, so the message box gets no owner.
         new TaskMessage(m_owner, tme.getMessage(), AppAdminLoader.getString("iSeriesNavigator",
                         "com.ibm.iseries.appadmin.NwAppAdminMRI", incomingContext), 1, null, null).invoke();
       }
    }

    private static boolean  m_bDebug = false ;
    private static void     debug( String sMsg )
    {
        if( m_bDebug ) System.out.println( sMsg ) ;
    }
    private static String getCopyright() { return "(C)Copyright Example Corp. 1999, 2007"; }
}
