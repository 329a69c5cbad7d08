// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker made by
// GoogleMap.addMarker; it keeps its options, its tag and whether its info window is shown.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private Object tag;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        // A missing position is kept as null here, where the real addMarker throws
        // IllegalArgumentException.
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
