/*
 * Manages whether a host acts as an administration system by working on its integrated file system
 * directories through an AS400 connection. A host counts as one when Central under Admin exists as
 * a directory. Deactivation either renames Admin to AdminBKP or deletes its tree. Activation
 * either restores AdminBKP as Admin or discards it, then makes sure Admin and Central exist with
 * *PUBLIC *RX data authority and QSYS as owner. Each method wraps failures in
 * AdminCentralException, so callers handle one checked exception type.
 */
package com.ibm.iseries.appadmin;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.Permission;
import com.ibm.as400.access.RootPermission;

class AdminSystemMgmt 
{
  static boolean isAdminSystem(AS400 system) throws AdminCentralException 
  {
    try {
      // Check if the Central directory exists
      IFSFile centralDir = new IFSFile(system, "/QIBM/UserData/OS400/Admin/Central");
      // A missing path and a path that is a plain file both report false.
      if (!centralDir.exists()) return false;
      if (centralDir.isDirectory()) return true;
      return false;
    } catch (Exception e) {
      throw new AdminCentralException(e);
    }
  }
  
  /**
   * Same test as isAdminSystem, but for the Central directory left under AdminBKP when
   * deactivation saved the settings.
   */
  static boolean savedAdminSystemSettingsExist(AS400 system) throws AdminCentralException
  {
    try {
      IFSFile adminBKPCentralDir = new IFSFile(system, "/QIBM/UserData/OS400/AdminBKP/Central");
      if (!adminBKPCentralDir.exists()) return false;
      if (adminBKPCentralDir.isDirectory()) return true;
      return false;
    } catch (Exception e) {
      throw new AdminCentralException(e);
    }
  }

  
  /**
   * Deletes depth first so each directory is emptied before its own delete is tried. A file or
   * directory that cannot be deleted is skipped silently, so the call can return with parts of the
   * tree still present. Other failures, such as listing, become AdminCentralException.
   */
  static void deleteFileTree(IFSFile dir) throws AdminCentralException 
  {
    try {
      String[] children = dir.list();
      
      if (dir.isDirectory()) {
        for (int i = 0; i < children.length; i++) {
          IFSFile child = new IFSFile(dir.getSystem(), dir.getAbsolutePath(), children[i]);
          if (child.isDirectory()) {
            deleteFileTree(child);
          } else {
            // just in case there is a permission problem
            try {
              child.delete();
            } catch (Exception e) {}
          }
        }
        
        // just in case there is a permission problem
        try {
          dir.delete();
        } catch (Exception e) {}
      } else {
        // just in case there is a permission problem
        try {
          dir.delete();
        } catch (Exception e) {}
      }
      
    } catch (Exception e) {
      throw new AdminCentralException(e);
    }
  }
  
  /**
   * Does nothing when Admin is absent or is not a directory. With saveSettings the whole tree
   * moves by one rename, so a later activateAdminSystem with restore can bring it back. A false
   * result from renameTo is reported with both absolute paths.
   */
  static void deactivateAdminSystem(AS400 system, boolean saveSettings) throws AdminCentralException 
  {
    try {
      IFSFile existingAdminDir = new IFSFile(system, "/QIBM/UserData/OS400/Admin");
      if (existingAdminDir.exists() && existingAdminDir.isDirectory()) 
      {
        if (saveSettings) {
          IFSFile backupAdminDir = new IFSFile(system, "/QIBM/UserData/OS400/AdminBKP");
          // Rename the Admin directory to AdminBKP
          if (!existingAdminDir.renameTo(backupAdminDir)) {
            throw new AdminCentralException(AdminRegistry.format("IDS_RENAME_ERROR",
              new Object[] { existingAdminDir.getAbsolutePath(), backupAdminDir.getAbsolutePath() }));
          }
        } else { // deactivate without saving
          deleteFileTree(existingAdminDir);
        }
      }
      
    } catch (Exception e) {
      throw new AdminCentralException(e);
    }
  }
  
  static void activateAdminSystem(AS400 system, boolean restoreSavedSettings) throws AdminCentralException 
  {
    try {
      IFSFile existingBackupDir = new IFSFile(system, "/QIBM/UserData/OS400/AdminBKP");
      
      // A leftover backup is deleted unless it is a directory that is to be restored. For example,
      // restoreSavedSettings false with an AdminBKP directory deletes that directory, and a plain
      // file named AdminBKP is deleted either way.
      if (existingBackupDir.exists()) {
        if (!restoreSavedSettings || !existingBackupDir.isDirectory()) {
          deleteFileTree(existingBackupDir);
        }
      }
      
      // Existence is checked again because the tree may just have been deleted, so only a
      // directory being restored reaches the rename.
      if (existingBackupDir.exists() && existingBackupDir.isDirectory() && restoreSavedSettings) {
        IFSFile existingAdminDir = new IFSFile(system, "/QIBM/UserData/OS400/Admin");
        // Rename the AdminBKP directory to Admin
        if (!existingBackupDir.renameTo(existingAdminDir)) {
          throw new AdminCentralException(AdminRegistry.format("IDS_RENAME_ERROR",
            new Object[] { existingBackupDir.getAbsolutePath(), existingAdminDir.getAbsolutePath() }));
        }
      }

      // Make sure the Admin and Central directories exist with the expected authorities
      IFSFile adminDir = new IFSFile(system, "/QIBM/UserData/OS400/Admin");
      // Runs whether Admin was just restored or not. The mkdir result is not checked, so an
      // existing directory still gets *PUBLIC *RX with no object authorities and QSYS as owner.
      // Exceptions here are dropped so that Central is still handled.
      try {
        adminDir.mkdir();
        Permission adminPerms = new Permission(adminDir);
        RootPermission publicAuth = (RootPermission)(adminPerms.getUserPermission("*PUBLIC"));
        publicAuth.setDataAuthority("*RX");
        publicAuth.setAlter(false);
        publicAuth.setExistence(false);
        publicAuth.setManagement(false);
        publicAuth.setReference(false);
        adminPerms.setOwner("QSYS", true);
        adminPerms.commit();
      } catch (Exception e) {
      }
      // Central is built under Admin's absolute path and gets the same authorities as Admin.
      IFSFile centralDir = new IFSFile(adminDir.getSystem(), adminDir.getAbsolutePath(), "Central");
      try {
        centralDir.mkdir();
        Permission centralPerms = new Permission(centralDir);
        RootPermission publicAuth = (RootPermission)(centralPerms.getUserPermission("*PUBLIC"));
        publicAuth.setDataAuthority("*RX");
        publicAuth.setAlter(false);
        publicAuth.setExistence(false);
        publicAuth.setManagement(false);
        publicAuth.setReference(false);
        centralPerms.setOwner("QSYS", true);
        centralPerms.commit();	
      } catch (Exception e) {
      }
      
    } catch (Exception e) {
      throw new AdminCentralException(e);
    }
  }
  
}
