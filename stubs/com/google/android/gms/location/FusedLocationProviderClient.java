// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location):
// hands on to the GPS provider of the application context's LocationManager (under Robolectric, tests
// feed fixes with shadowOf(locationManager).simulateLocation(...)). Each fix arrives as a one-location
// LocationResult; GPS enabled/disabled arrives as LocationAvailability, once when updates are
// requested and then on each change.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Only the GPS provider is read, while the real client fuses GPS, network and other sources. Of a
 * LocationRequest only the interval is used, as the minimum time between fixes, with no minimum
 * distance, so priority and smallest displacement change nothing.
 */
@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        return LocationServices.completeOnMainLooper(() -> locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    /** A null looper means the calling thread's looper, as in the real client. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Looper callbackLooper = looper != null ? looper : Looper.myLooper();
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onProviderEnabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(true));
            }

            @Override
            public void onProviderDisabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(false));
            }
        };
        listeners.put(callback, listener);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0.0F, listener, callbackLooper);
        boolean available = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        new Handler(callbackLooper).post(() -> callback.onLocationAvailability(new LocationAvailability(available)));
        return LocationServices.completeOnMainLooper(() -> null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return LocationServices.completeOnMainLooper(() -> null);
    }
}
