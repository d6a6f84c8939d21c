/*
 * Declares the app's custom JPush message permission name as a constant.
 */
package com.zaldelor.steward;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.zaldelor.steward.permission.JPUSH_MESSAGE";
    }
}
