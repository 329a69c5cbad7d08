/*
 * Holds the location client, Firestore references and directions API used for map data. It also
 * provides static completion handlers that wrap each finished Task in a Result and post it to a
 * MutableLiveData supplied by the caller. Each handler ends with a single postValue, carrying the
 * exception on failure, the mapped data on success, or an empty Result when nothing usable came
 * back.
 */
package app.map;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

import app.api.DirectionsApi;
import app.directions.Result;
import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.TorvaVoDocument;

public class MapRepository {
  public FusedLocationProviderClient locationClient;
  public DocumentReference torvaVoRef;
  public CollectionReference torvaVoCollection;
  public DirectionsApi directionsApi;

  public MapRepository(FusedLocationProviderClient locationClient,
                       DocumentReference torvaVoRef, CollectionReference torvaVoCollection,
                       DirectionsApi directionsApi) {
    this.locationClient = locationClient;
    this.torvaVoRef = torvaVoRef;
    this.torvaVoCollection = torvaVoCollection;
    this.directionsApi = directionsApi;
  }

  @SuppressWarnings("MissingPermission")
  public static void onLastLocationResult(
          MutableLiveData liveData, Task<Location> task) {
    Result<Location, Exception> locationResult = new Result<>();
    if (task.isSuccessful()) {
      Location location = task.getResult();
      // A successful task can still yield null; the posted Result then has neither data nor
      // exception.
      if (location != null) {
        locationResult.data = location;
      }
    } else {
      locationResult.exception = task.getException();
    }
    liveData.postValue(locationResult);
  }

  /**
   * Maps the single document to TorvaVoDocument and posts its list. When the snapshot check
   * fails, the Result stays empty.
   */
  public static void onTorvaVoResult(MutableLiveData liveData, Task<DocumentSnapshot> task) {
    Result<List<BeerLocation>, Exception> torvaVoResult = new Result<>();
    if (task.isSuccessful()) {
      DocumentSnapshot document = task.getResult();
      if (document.exists()) {
        torvaVoResult.data = document.toObject(TorvaVoDocument.class).torvaVo;
      }
    } else {
      torvaVoResult.exception = task.getException();
    }
    liveData.postValue(torvaVoResult);
  }

  public static void onBeerLocationResult(MutableLiveData liveData, Task<QuerySnapshot> task) {
    Result<BeerLocation, Exception> beerLocationResult = new Result<>();
    if (task.isSuccessful()) {
      QuerySnapshot querySnapshot = task.getResult();
      // Each existing document overwrites data, so with several matches the last one in the
      // snapshot wins, and an empty snapshot leaves data null.
      for (QueryDocumentSnapshot queryDocumentSnapshot : querySnapshot) {
        if (queryDocumentSnapshot.exists()) {
          beerLocationResult.data = queryDocumentSnapshot.toObject(BeerLocation.class);
        }
      }
    } else {
      beerLocationResult.exception = task.getException();
    }
    liveData.postValue(beerLocationResult);
  }
}
