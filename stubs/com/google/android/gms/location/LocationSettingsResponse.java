// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location): the
// result of a satisfied SettingsClient.checkLocationSettings; the app reads nothing from it.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
