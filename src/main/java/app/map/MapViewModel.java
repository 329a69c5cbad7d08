/*
 * ViewModel exposing map data as LiveData fields, with MapRepository behind them. fetchRoutes, its
 * one request method, starts a walking directions call whose DirectionsCallback posts the decoded
 * route and its distance.
 */
package app.map;

import android.location.Location;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.LatLng;

import app.directions.Result;

import java.util.List;
import java.util.Map;

import ro.syderio.beerhunter.data.BeerLocation;

public class MapViewModel extends ViewModel {
  public LiveData<Result<Location, Exception>> lastLocation;
  public LiveData<Result<BeerLocation, Exception>> beerLocation;
  public LiveData<Result<List<BeerLocation>, Exception>> torvaVo;
  public LiveData<Map<List<LatLng>, String>> routes;
  public MapRepository repository;

  public MapViewModel(MapRepository repository) {
    this.repository = repository;
  }

  public void fetchRoutes(Location originLocation, Location destinationLocation) {
    MutableLiveData<Map<List<LatLng>, String>> liveData = new MutableLiveData<>();
    // Coordinates are joined as "lat,lng" using Java's default double-to-string form, for example
    // "44.43,26.1".
    String origin = originLocation.getLatitude() + "," + originLocation.getLongitude();
    String destination = destinationLocation.getLatitude() + "," + destinationLocation.getLongitude();
    // enqueue returns at once, so the new LiveData holds no value until the callback posts one.
    repository.directionsApi.getDirections(origin, destination, "walking")
            .enqueue(new DirectionsCallback(repository, liveData));
    // Each call replaces routes with a new LiveData, so observers still attached to the previous
    // object never see this request's result.
    routes = liveData;
  }
}
