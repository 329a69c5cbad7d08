package app.map;

import android.location.Location;

import b.q.o;

import c.d.a.c.h.a_2;
import c.d.a.c.n.h_2;
import c.d.c.r.b_2;
import c.d.c.r.f_2;
import c.d.c.r.g_2;
import c.d.c.r.x;
import c.d.c.r.y;

import java.util.List;

import app.beer.hunter.api.DirectionsApi;
import app.directions.Result;
import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.TorvaVoDocument;

public class MapRepository {
  public a_2 locationClient;
  public f_2 firestore;
  public b_2 cloudStore;
  public DirectionsApi directionsApi;

  public MapRepository(a_2 locationClient,
                       f_2 firestore, b_2 cloudStore,
                       DirectionsApi directionsApi) {
    this.locationClient = locationClient;
    this.firestore = firestore;
    this.cloudStore = cloudStore;
    this.directionsApi = directionsApi;
  }

  /**
   * A null location leaves both data and exception null, and the Result is posted anyway.
   */
  @SuppressWarnings("MissingPermission")
  public static void loadLastLocation(
          o result, h_2<Location> task) {
    Result<Location, Exception> locationResult = new Result<>();
    if (task.l()) {
      Location location = task.i();
      if (location != null) {
        locationResult.data = location;
      }
    } else {
      locationResult.exception = task.h();
    }
    result.j(locationResult);
  }

  /**
   * Maps the single document to TorvaVoDocument and posts its list. When the snapshot check
   * fails, the Result stays empty.
   */
  public static void loadTorvaVoDocument(o result, h_2<g_2> task) {
    Result<List<BeerLocation>, Exception> beerLocationResult = new Result<>();
    if (task.l()) {
      g_2 queryDocumentSnapshot = task.i();
      if (queryDocumentSnapshot.a()) {
        beerLocationResult.data = queryDocumentSnapshot.e(TorvaVoDocument.class).torvaVo;
      }
    } else {
      beerLocationResult.exception = task.h();
    }
    result.j(beerLocationResult);
  }

  public static void loadBeerLocationList(o result, h_2<y> task) {
    Result<BeerLocation, Exception> beerLocationResult = new Result<>();
    if (task.l()) {
      y documentSnapshots = task.i();
      // Each matching snapshot overwrites data, so only the last one is posted. An empty set posts
      // an empty Result.
      for (x queryDocumentSnapshot : documentSnapshots) {
        if (queryDocumentSnapshot.a()) {
          beerLocationResult.data = queryDocumentSnapshot.e(BeerLocation.class);
        }
      }
    } else {
      beerLocationResult.exception = task.h();
    }
    result.j(beerLocationResult);
  }
}
