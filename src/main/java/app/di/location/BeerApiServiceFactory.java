package app.di.location;

import app.api.DirectionsApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates the DirectionsApi service from whatever Retrofit the provider returns. Nothing is cached, so
 * each call creates a new service.
 */
public final class BeerApiServiceFactory implements Provider<DirectionsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public BeerApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DirectionsApi get() {
    DirectionsApi service = retrofitProvider.get().create(DirectionsApi.class);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
