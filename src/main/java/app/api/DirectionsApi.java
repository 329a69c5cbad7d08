/*
 * Retrofit interface with one call that fetches a route from the directions JSON endpoint, sending
 * origin, destination and travel mode as query parameters.
 */
package app.api;

import app.directions.DirectionsResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Google Directions: the route between two "lat,lng" points. */
public interface DirectionsApi {
    @GET("maps/api/directions/json")
    Call<DirectionsResponse> getDirections(@Query("origin") String origin, @Query("destination") String destination, @Query("mode") String mode);
}
