/*
 * Retrofit callback that forwards a successful UserLocation response body to a LiveData and only
 * logs any other outcome.
 */
package app.user.session;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.utils.Utils;

import ro.syderio.beerhunter.data.UserLocation;

public class UserLocationCallback implements Callback<UserLocation> {

    public final MutableLiveData locationLiveData;

    public UserLocationCallback(AuthService repository, MutableLiveData locationLiveData) {
        this.locationLiveData = locationLiveData;
    }

    @Override
    public void onResponse(Call<UserLocation> call, Response<UserLocation> response) {
        // isSuccessful() covers HTTP 200 to 299; other codes log the error body and status message
        // and post nothing, so observers keep their previous value.
        if (response.isSuccessful()) {
            locationLiveData.postValue(response.body());
        } else {
            Utils.logError(response.errorBody().toString());
            Log.d(Utils.TAG, response.message());
        }
    }

    @Override
    public void onFailure(Call<UserLocation> call, Throwable t) {
        // On failure nothing is posted; the message is logged before cancel() is called.
        Utils.logError(t.getMessage());
        call.cancel();
    }
}
