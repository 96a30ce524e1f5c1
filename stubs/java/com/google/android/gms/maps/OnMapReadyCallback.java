/* Stand-in for Google Maps' OnMapReadyCallback (play-services-maps), whose map draws only through the Play services app of a device: written from this app's callers. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
