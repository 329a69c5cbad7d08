package app.di.core;

import app.api.AppPreferences;

import c.d.a.d.f0.h_2;

import i.y;

import javax.inject.Provider;

/**
 * Creates the AppPreferences service from whatever y the provider returns. Nothing is cached, so
 * each call creates a new service.
 */
public final class RetrofitServiceFactory implements Provider<AppPreferences> {
  public final Provider<y> retrofitProvider;

  public RetrofitServiceFactory(Provider<y> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppPreferences get() {
    AppPreferences service = retrofitProvider.get().b(AppPreferences.class);
    h_2.D(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
