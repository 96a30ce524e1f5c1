/* Stand-in for Google Maps' CameraUpdate (play-services-maps), whose map draws only through the Play services app of a device: written from this app's callers. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Where the camera goes; made by CameraUpdateFactory.
 */
public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
