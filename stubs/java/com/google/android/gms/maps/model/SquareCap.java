/* Stand-in for Google Maps' SquareCap (play-services-maps), whose map draws only through the Play services app of a device: written from this app's callers. */
package com.google.android.gms.maps.model;

/**
 * A line end cut square.
 */
public final class SquareCap {
}
