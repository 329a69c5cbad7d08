// Stand-in for com.google.android.gms.maps.model.LatLngBounds (play-services-maps) and its Builder,
// which widens the box on the side needing fewer degrees of longitude (across the antimeridian too).
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        // No check here; the real constructor throws IllegalArgumentException when the southwest
        // latitude is above the northeast one.
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double longitude = point.longitude;
            if (Double.isNaN(west)) {
                west = longitude;
                east = longitude;
            } else {
                boolean included = west <= east
                        ? west <= longitude && longitude <= east
                        : west <= longitude || longitude <= east;
                if (!included) {
                    if ((west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0) {
                        west = longitude;
                    } else {
                        east = longitude;
                    }
                }
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
