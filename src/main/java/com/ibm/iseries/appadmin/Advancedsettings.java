/*
 * Command-line entry that opens the advanced settings dialog, with modify rights, for one system.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;

      //
      // Simple main() method that opens the advanced settings dialog for a system
      //
      public class Advancedsettings {

         /**
          * Passes no owner and no context, so the dialog resolves its parent only through the
          * context lookups.
          */
         public Advancedsettings(String svrName) {

            AS400 server = new AS400(svrName);

            new AdvancedSettingsDialog(null, server, true, null);
         }

         public static void main(String[] args) {
                        CommonFunctions.logInfo("Advanced Settings dialog");

            // Built-in host used when no argument is given; any argument after the first is
            // ignored.
            String svrName = "server1.example" ;
            if (args.length > 0) {
               svrName = args[0] ;
            }
            new Advancedsettings( svrName );

         }

         private static String getCopyright() { return "(C)Copyright Example Corp. 1999, 2007"; }
      }
