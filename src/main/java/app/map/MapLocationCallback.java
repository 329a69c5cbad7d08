package app.map;

import android.location.Location;
import android.os.RemoteException;

import c.d.a.c.h.b_2;
import c.d.a.c.i.e_2;
import c.d.a.c.i.g.h_2;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import ro.syderio.beerhunter.main.map.MapFragment;

/**
 * Location callback that writes results back into the given MapFragment.
 */
public class MapLocationCallback extends b_2 {
  public final MapFragment mapFragment;

  public MapLocationCallback(MapFragment mapFragment) {
    this.mapFragment = mapFragment;
  }

  @Override
  public void a(LocationAvailability locationAvailability) {
    // A status below 1000 means the location is available
    if (locationAvailability.e < 1000) {
      MapFragment.enableMyLocationStatic(mapFragment);
    } else {
      e_2 uiSettings = mapFragment.googleMap.b();
      try {
        // A RemoteException from the map settings call is rethrown unchecked rather than
        // swallowed.
        uiSettings.a.G(false);
      } catch (RemoteException e) {
        throw new h_2(e);
      }
    }
  }

  @Override
  public void b(LocationResult locationResult) {
    // Null results are ignored.
    if (locationResult == null) {
      return;
    }
    // Non-null locations are applied in order, so lastLocation ends as the last one. The camera
    // may move once per location.
    for (Location location : locationResult.b) {
      if (location != null) {
        mapFragment.lastLocation = location;
        mapFragment.locationLiveData.j(location);
        if (mapFragment.shouldMoveCamera) {
          mapFragment.moveCameraTo(mapFragment.lastLocation);
        }
      }
    }
  }
}
