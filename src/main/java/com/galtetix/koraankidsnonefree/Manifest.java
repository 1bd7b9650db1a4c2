/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package com.galtetix.koraankidsnonefree;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.galtetix.koraankidsnonefree.permission.C2D_MESSAGE";
    }
}
