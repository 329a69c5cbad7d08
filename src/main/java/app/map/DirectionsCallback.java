/*
 * Retrofit callback that turns a directions response into a drawable route. It decodes the first
 * route's overview polyline into LatLng points and posts them, keyed to the first leg's distance
 * text, as a one-entry map on routesLiveData. A failed call, an unsuccessful response, or a
 * response with no route or leg posts nothing, and most of those cases are only logged.
 */
package app.map;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.directions.DirectionsResponse;
import app.directions.Leg;
import app.directions.Route;
import app.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectionsCallback implements Callback<DirectionsResponse> {

  public final MutableLiveData routesLiveData;

  public DirectionsCallback(MapRepository repository, MutableLiveData routesLiveData) {
    this.routesLiveData = routesLiveData;
  }

  @Override
  public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
    // A null response returns without logging or posting.
    if (response == null) {
      return;
    }
    if (response.isSuccessful()) {
      DirectionsResponse directionsResponse = response.body();
      Utils.logError("response: " + response);
      Log.d(Utils.TAG, "response.body(): " + response.body());
      // Polylines
      if (directionsResponse != null) {
        List<Route> routes = directionsResponse.routes;
        // To draw one polyline
        if (routes.size() > 0) {
          String encodedPolyline = routes.get(0).overviewPolyline.points;
          int len = encodedPolyline.length();
          int index = 0;
          int lat = 0;
          int lng = 0;
          List<LatLng> routePolyline = new ArrayList<>();
          // Decode the encoded polyline into coordinates
          while (index < len) {
            int shift = 0;
            int result = 1;
            while (true) {
              // c is the character minus 64, and a value of 31 or more marks a continuation chunk.
              // The starting value of 1 and this extra minus one cancel across chunks. Example:
              // '?' (63) gives c = -1 and result 0, while 'A' (65) gives c = 1 and result 2.
              int c = encodedPolyline.charAt(index++) - 63 - 1;
              result += c << shift;
              shift += 5;
              if (c < 31) {
                break;
              }
            }
            // The low bit holds the sign: result 2 shifts to +1, while '@' gives result 1, which
            // is odd, so the delta is ~0 = -1.
            lat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            shift = 0;
            result = 1;
            while (true) {
              int c = encodedPolyline.charAt(index++) - 63 - 1;
              result += c << shift;
              shift += 5;
              if (c < 31) {
                break;
              }
            }
            lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

            // Accumulated values count units of 1e-5 degrees, so a running lat of 4500000 becomes
            // 45.0.
            LatLng position = new LatLng((double) lat * 1e-5,
                    (double) lng * 1e-5);
            routePolyline.add(position);
          }
          // Distances
          List<Leg> legs = routes.get(0).legs;
          // Only the first leg's distance text is posted; a route without legs posts nothing.
          if (legs.size() > 0) {
            String distance = legs.get(0).distance.text;
            Map<List<LatLng>, String> routePolylineAndDistance = new HashMap<>();
            routePolylineAndDistance.put(routePolyline, distance);
            routesLiveData.postValue(routePolylineAndDistance);
          }
        } else {
          Log.d(Utils.TAG, "routes.size() = 0");
        }
      }
    } else {
      Utils.logError(response.errorBody().toString());
    }
  }

  @Override
  public void onFailure(Call<DirectionsResponse> call, Throwable t) {
    if (t != null) {
      Utils.logError(t.getMessage());
      Throwable cause = t.getCause();
      if (cause != null) {
        Log.d(Utils.TAG, String.valueOf(cause.getMessage()));
      }
    } else {
      Utils.logError("t == null");
    }
  }
}
