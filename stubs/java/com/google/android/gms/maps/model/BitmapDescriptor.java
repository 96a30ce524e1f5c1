/* Stand-in for Google Maps' BitmapDescriptor (play-services-maps), whose map draws only through the Play services app of a device: written from this app's callers. */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * A marker's image: a drawable resource id or a bitmap; made by BitmapDescriptorFactory.
 */
public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
