package app.di.location;

import app.api.DirectionsApi;

import c.d.a.d.f0.h_2;

import i.y;

import javax.inject.Provider;

/**
 * Creates the DirectionsApi service from whatever y the provider returns. Nothing is cached, so
 * each call creates a new service.
 */
public final class BeerApiServiceFactory implements Provider<DirectionsApi> {
  public final Provider<y> retrofitProvider;

  public BeerApiServiceFactory(Provider<y> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DirectionsApi get() {
    DirectionsApi service = retrofitProvider.get().b(DirectionsApi.class);
    h_2.D(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
