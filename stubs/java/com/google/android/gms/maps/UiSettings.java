/* Stand-in for Google Maps' UiSettings (play-services-maps), whose map draws only through the Play services app of a device: written from this app's callers. */
package com.google.android.gms.maps;

/**
 * The map's controls; the stand-in draws none.
 */
public final class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
