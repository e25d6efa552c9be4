/*
 * Exposes an Android permission name as a shared string constant.
 */
package com.f505548466.rhm;

public final class Manifest {
    public static final class permission {
        /**
         * Compile-time constant, so callers must be recompiled when it changes.
         */
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}
