/*
 * Exposes one custom permission name as a compile-time constant string.
 */
package com.daltenex.locationtrackerclient;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.daltenex.locationtrackerclient.permission.C2D_MESSAGE";
    }
}
