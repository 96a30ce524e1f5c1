/* Stand-in for Google Maps' MapsInitializer (play-services-maps), whose map draws only through the Play services app of a device: written from this app's callers. */
package com.google.android.gms.maps;

import android.content.Context;

/**
 * The stand-in needs no set-up; 0 means success.
 */
public final class MapsInitializer {

    public static int initialize(Context context) {
        return 0;
    }
}
