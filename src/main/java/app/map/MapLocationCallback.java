/*
 * Location-updates callback bound to one MapFragment. When availability changes, it either enables
 * the my-location layer or disables the my-location button. It writes each received location into
 * the fragment's lastLocation and locationLiveData, and moves the camera when the fragment asks
 * for it.
 */
package app.map;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import ro.syderio.beerhunter.main.map.MapFragment;

public class MapLocationCallback extends LocationCallback {
  public final MapFragment mapFragment;

  public MapLocationCallback(MapFragment mapFragment) {
    this.mapFragment = mapFragment;
  }

  @Override
  public void onLocationAvailability(LocationAvailability locationAvailability) {
    if (locationAvailability.isLocationAvailable()) {
      mapFragment.enableMyLocation();
    } else {
      // The fragment's googleMap must already be set when availability is lost, or this line
      // throws NullPointerException.
      UiSettings uiSettings = mapFragment.googleMap.getUiSettings();
      try {
        if (false) {
          throw (RemoteException) null;
        }
        uiSettings.setMyLocationButtonEnabled(false);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
    }
  }

  @Override
  public void onLocationResult(LocationResult locationResult) {
    if (locationResult == null) {
      return;
    }
    // Non-null locations in the batch are handled in order, so lastLocation ends up holding the
    // batch's last non-null entry.
    for (Location location : locationResult.getLocations()) {
      if (location != null) {
        mapFragment.lastLocation = location;
        mapFragment.locationLiveData.postValue(location);
        // The camera follows only while the fragment's shouldMoveCamera flag is set.
        if (mapFragment.shouldMoveCamera) {
          mapFragment.moveCameraTo(mapFragment.lastLocation);
        }
      }
    }
  }
}
