package app.user.session;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import b.q.o;
import b.q.u;

import c.d.a.c.n.e0;
import c.d.a.c.n.h_2;
import c.d.a.c.n.j_2;
import c.d.c.l.c_2;
import c.d.c.l.d_2;
import c.d.c.l.f0;
import c.d.c.l.g0.a.e1;
import c.d.c.l.g0.a.g_2;
import c.d.c.l.g0.a.q0;
import c.d.c.l.q;

import com.google.firebase.auth.FirebaseAuth;

import app.directions.Result;

import java.util.List;

import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.data.UserLocation;

/**
 * Holds one LiveData per operation. Each call replaces its field, so observers must attach after
 * the call.
 */
public class UserViewModel extends u {

    public AuthService repository;

    public LiveData<Result<User, Exception>> loginResult;
    public LiveData<Result<List<String>, Exception>> signInMethods;
    public LiveData<Result<Boolean, Exception>> reauthResult;
    public LiveData<Result<User, Exception>> profileResult;
    public LiveData<Result<String, Exception>> tokenResult;
    public LiveData<Result<User, Exception>> userResult;
    public LiveData<Result<User, Exception>> saveResult;
    public LiveData<Result<User, Exception>> dataResult;
    public LiveData<UserLocation> location;

    public UserViewModel(AuthService repository) {
        this.repository = repository;
    }

    /**
     * Reads the current user from auth.f; with no signed-in user, currentUser.E() throws
     * NullPointerException.
     */
    public void reauthenticate(c_2 credential) {
        AuthService service = repository;
        o liveData = new o<>();
        q currentUser = service.auth.f;
        c.c.m0.u.a_2.o(credential);
        h_2<d_2> task = FirebaseAuth.getInstance(currentUser.E()).i(currentUser, credential);
        c.d.a.c.n.c_2 listener = task1 -> AuthService.handleBooleanTask(liveData, task1);
        ((e0) task).b(j_2.a, listener);
        reauthResult = liveData;
    }

    public void updateProfile() {
        AuthService service = repository;
        o liveData = new o<>();
        q currentUser = service.auth.f;
        // Takes name and photo from the Google or Facebook provider
        for (c.d.c.l.e0 provider : ((c.d.c.l.h0.e0) currentUser).f) {
            String id = provider.l();
            if (id.equals("google.com") || id.equals("facebook.com")) {
                service.providerId = provider.h();
                service.photoUri = provider.c();
            }
        }
        String displayName = service.providerId;
        Uri photo = service.photoUri;
        // Each flag is true exactly when its value is null.
        f0 profileRequest = new f0(displayName, photo == null ? null : photo.toString(),
                displayName == null, photo == null);
        c.c.m0.u.a_2.o(profileRequest);
        FirebaseAuth instance = FirebaseAuth.getInstance(currentUser.E());
        c.c.m0.u.a_2.o(currentUser);
        c.c.m0.u.a_2.o(profileRequest);
        g_2 api = instance.e;
        c.d.c.d_2 app = instance.a;
        FirebaseAuth.d_2 callback = instance.new d_2();
        e1 request = new q0(profileRequest);
        request.c(app);
        request.d(currentUser);
        request.f(callback);
        request.e(callback);
        h_2 task = api.e(api.d(request), request);
        // The posted user is mapped from currentUser as captured before the update request ran.
        c.d.a.c.n.c_2 listener = task1 -> service.handleFirebaseUserTask(currentUser, liveData, task1);
        ((e0) task).b(j_2.a, listener);
        profileResult = liveData;
    }
}
