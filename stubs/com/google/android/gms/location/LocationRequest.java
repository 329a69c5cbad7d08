// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location): how often
// and how precisely the fused client is asked for fixes. Defaults as in the real class.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval = 3600000L;
    long fastestInterval = 600000L;
    int priority = 102;

    /** Deprecated in the real API in favour of create(); kept because the app calls it. */
    public LocationRequest() {
    }

    /**
     * No argument check here: a negative interval is kept, where the real class throws
     * IllegalArgumentException.
     */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
