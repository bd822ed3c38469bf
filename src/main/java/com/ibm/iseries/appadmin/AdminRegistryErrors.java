package com.ibm.iseries.appadmin;

/**
*
*  CLASS: AdminRegistryErrors
*
*       Error numbers
*/


class AdminRegistryErrors
{
    // java exception errors:

        public static final int NODE_NOT_FOUND = 1001;          // This error is issued when the specified node is not found.
        /**
         * The error numbers form a contiguous range starting at 1001 above; each code must stay
         * unique and keep its value so existing numbers do not change meaning.
         */
        public static final int FILE_NOT_FOUND = 1002;          // This error is issued when the specified file is not found.
        public static final int OBJECT_NOT_FOUND = 1003;        // This error is issued when the specified object is not found.
        public static final int OBJECT_NOT_LOADED = 1004;       // This error is issued when the specified object needs to be loaded first.
        public static final int OBJECT_ALREADY_LOADED = 1005;   // This error is issued when the specified object was already loaded.
        public static final int OBJECT_ALREADY_EXISTS = 1006;   // This error is issued when the specified object already exists.
        public static final int OBJECT_WAS_DELETED = 1007;      // This error is issued when the specified object was already marked as deleted.
        public static final int INVALID_PROFILE_TYPE = 1008;    // This error is issued when an invalid profile type value is specified.
        public static final int FILE_NOT_VALID = 1009;          // This error is issued when the file specified for load is not valid.
        public static final int IFS_ERROR = 1010;               // This error is issued when there is an error returned from IFS.
        /**
         * A new code should take the next unused number, 1012.
         */
        public static final int INCORRECT_PARMS_ERROR = 1011;   // This error is issued when the parms to a constructor are incorrect.




        //-------------------------------------------------------------------
        //
        // method: getCopyright()
        //
        //      Embeds the copyright statement in the compiled class.
        //
        //-------------------------------------------------------------------

        private static String getCopyright()
        {
            return "(C)Copyright IBM Corp. 1999, 2007";
        }
}
