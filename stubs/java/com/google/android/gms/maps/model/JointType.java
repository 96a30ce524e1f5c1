/* Stand-in for Google Maps' JointType (play-services-maps), whose map draws only through the Play services app of a device: written from this app's callers. */
package com.google.android.gms.maps.model;

public final class JointType {
    public static final int ROUND = 2;
}
