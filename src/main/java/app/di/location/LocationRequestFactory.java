package app.di.location;

import dagger.internal.Preconditions;

import com.google.android.gms.location.LocationRequest;

import javax.inject.Provider;

public final class LocationRequestFactory implements Provider<LocationRequest> {
  @Override
  public LocationRequest get() {
    return provideLocationRequest();
  }

  /**
   * Static, so the request can be built without a factory instance.
   */
  public static LocationRequest provideLocationRequest() {
    LocationRequest request = new LocationRequest();
    // Interval of one second; the fastest interval follows it unless set explicitly
    request.setInterval(1000L);
    // Setting the fastest interval explicitly, so 3000 ms stands.
    request.setFastestInterval(3000L);
    request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
