// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps): the callback of
// SupportMapFragment.getMapAsync.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
