/*
 * Retrofit interface with one parameterless GET of "json" whose body is parsed into a
 * UserLocation.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.GET;

import ro.syderio.beerhunter.data.UserLocation;

/** ip-api: the country and city of the caller's address. */
public interface LocationApi {
    @GET("json")
    Call<UserLocation> getLocation();
}
