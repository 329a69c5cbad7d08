package app.di.core;

import app.api.LocationApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates the LocationApi service from whatever Retrofit the provider returns. Nothing is cached, so
 * each call creates a new service.
 */
public final class RetrofitServiceFactory implements Provider<LocationApi> {
  public final Provider<Retrofit> retrofitProvider;

  public RetrofitServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationApi get() {
    LocationApi service = retrofitProvider.get().create(LocationApi.class);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
