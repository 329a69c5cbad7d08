/*
 * Dependency-injection provider that assembles a MapRepository from four separate providers, one
 * per constructor argument. The providers are stored at construction and queried only inside
 * get(). Each call therefore builds a new repository from whatever those providers return at that
 * moment.
 */
package app.map;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import javax.inject.Provider;

import app.api.DirectionsApi;

public final class MapRepositoryFactory implements Provider {
  public final Provider<FusedLocationProviderClient> locationClientProvider;

  public final Provider<DocumentReference> torvaVoRefProvider;

  public final Provider<CollectionReference> torvaVoCollectionProvider;

  public final Provider<DirectionsApi> directionsApiProvider;

  public MapRepositoryFactory(
      Provider<FusedLocationProviderClient> locationClientProvider,
      Provider<DocumentReference> torvaVoRefProvider,
      Provider<CollectionReference> torvaVoCollectionProvider,
      Provider<DirectionsApi> directionsApiProvider) {
    this.locationClientProvider = locationClientProvider;
    this.torvaVoRefProvider = torvaVoRefProvider;
    this.torvaVoCollectionProvider = torvaVoCollectionProvider;
    this.directionsApiProvider = directionsApiProvider;
  }

  @Override
  public Object get() {
    // The order follows MapRepository's constructor: location client, torvaVo document, torvaVo
    // collection, then directions API.
    return new MapRepository(locationClientProvider.get(), torvaVoRefProvider.get(), torvaVoCollectionProvider.get(), directionsApiProvider.get());
  }
}
