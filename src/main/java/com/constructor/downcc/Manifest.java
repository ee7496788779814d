package com.constructor.downcc;

public final class Manifest {
    public static final class permission {
        /**
         * Full permission name string, passed wherever the platform expects a permission.
         */
        public static final java.lang.String JPUSH_MESSAGE="com.constructor.downcc.permission.JPUSH_MESSAGE";
    }
}
