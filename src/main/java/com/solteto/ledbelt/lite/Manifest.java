/*
 * Holds one permission name as a string constant for code to reference.
 */
package com.solteto.ledbelt.lite;

public final class Manifest {
    public static final class permission {
        /**
         * The value is the app package name plus ".permission.C2D_MESSAGE".
         */
        public static final String C2D_MESSAGE = "com.solteto.ledbelt.lite.permission.C2D_MESSAGE";
    }
}
