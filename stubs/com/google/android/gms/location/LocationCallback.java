// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location): receives
// fixes and availability changes from FusedLocationProviderClient.requestLocationUpdates.
package com.google.android.gms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
