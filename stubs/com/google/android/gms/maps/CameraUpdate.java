// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps). The real class is opaque;
// this one keeps what it was made from, for tests: target and zoom (newLatLngZoom) or bounds and
// padding (newLatLngBounds); the fields not set are null / NaN / 0.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    public final LatLng target;
    public final float zoom;
    public final LatLngBounds bounds;
    public final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
