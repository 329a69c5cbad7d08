package app.user.session;

import android.util.Log;

import b.q.o;

import i.b_2;
import i.d_2;

import app.utils.ErrorLogger;

import ro.syderio.beerhunter.data.UserLocation;

/**
 * Posts successful location responses to the LiveData; the repository argument is not kept.
 */
public class UserLocationCallback implements d_2<UserLocation> {

    public final o locationLiveData;

    public UserLocationCallback(AuthService repository, o locationLiveData) {
        this.locationLiveData = locationLiveData;
    }

    @Override
    public void a(b_2<UserLocation> call, i.x<UserLocation> response) {
        // A non-success response posts nothing, so observers keep the last location.
        if (response.a()) {
            locationLiveData.j(response.b);
        } else {
            ErrorLogger.logError(response.c.toString());
            Log.d("BeerHunterTag", response.a.e);
        }
    }

    @Override
    public void b(b_2<UserLocation> call, Throwable t) {
        // On failure nothing is posted; the message is logged before k_3() is called.
        ErrorLogger.logError(t.getMessage());
        call.k_3();
    }
}
