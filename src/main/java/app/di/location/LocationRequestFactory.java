package app.di.location;

import c.d.a.d.f0.h_2;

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
    LocationRequest.s(1000L);
    request.c_4 = 1000L;
    // With e still false, d becomes 1000 / 6.0 = 166.67, truncated to 166. The lines below then
    // replace it.
    if (!request.e) {
      request.d = (long) (1000L / 6.0);
    }
    LocationRequest.s(3000L);
    // Setting e marks d as explicit, so 3000 ms stands.
    request.e = true;
    request.d = 3000L;
    request.b = 100;
    h_2.D(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
