// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps). Draws nothing: it records
// markers, polylines, camera updates, the my-location layer, UI settings and the listeners set on it.
// Test-facing (not in the real API): getMarkers(), getPolylines(), getCameraUpdates() and
// getOnInfoWindowClickListener(), so a test fires a click with
// map.getOnInfoWindowClickListener().onInfoWindowClick(map.getMarkers().get(0)).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<CameraUpdate> cameraUpdates = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;

    GoogleMap() {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public final void moveCamera(CameraUpdate update) {
        cameraUpdates.add(update);
    }

    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only sets the flag; the real map throws SecurityException when neither location permission
     * has been granted.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only stored: nothing here ever calls it, while the real map calls it when a marker is
     * tapped.
     */
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    /** Test-facing: markers added, in order. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** Test-facing: polylines added, in order. */
    public List<Polyline> getPolylines() {
        return polylines;
    }

    /** Test-facing: every camera update moved or animated to, in order. */
    public List<CameraUpdate> getCameraUpdates() {
        return cameraUpdates;
    }

    /** Test-facing: the registered listener, or null. */
    public OnInfoWindowClickListener getOnInfoWindowClickListener() {
        return onInfoWindowClickListener;
    }
}
