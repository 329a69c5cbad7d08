package app.map;

import c.d.c.r.b_2;
import c.d.c.r.f_2;

import f.a.a_2;

import app.beer.hunter.api.DirectionsApi;

/**
 * Each get() builds a new MapRepository, taking one value from each of the four providers in
 * constructor order.
 */
public final class MapRepositoryFactory implements a_2 {
  public final a_2<c.d.a.c.h.a_2> locationClientProvider;

  public final a_2<f_2> firestoreProvider;

  public final a_2<b_2> cloudStoreProvider;

  public final a_2<DirectionsApi> directionsApiProvider;

  public MapRepositoryFactory(
      a_2<c.d.a.c.h.a_2> locationClientProvider,
      a_2<f_2> firestoreProvider,
      a_2<b_2> cloudStoreProvider,
      a_2<DirectionsApi> directionsApiProvider) {
    this.locationClientProvider = locationClientProvider;
    this.firestoreProvider = firestoreProvider;
    this.cloudStoreProvider = cloudStoreProvider;
    this.directionsApiProvider = directionsApiProvider;
  }

  @Override
  public Object get() {
    return new MapRepository(locationClientProvider.get(), firestoreProvider.get(), cloudStoreProvider.get(), directionsApiProvider.get());
  }
}
