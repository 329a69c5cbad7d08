package app.di.location;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets the client through LocationServices.getFusedLocationProviderClient with the context resolved on each call. Nothing is cached here, so
 * every get asks again.
 */
public final class LocationClientFactory implements Provider<FusedLocationProviderClient> {
  public final Provider<Context> contextProvider;

  public LocationClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(contextProvider.get());
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
