package app.user.session;

import android.net.Uri;

import b.q.o;

import c.c.m0.u;
import c.d.a.c.n.h_2;
import c.d.a.c.n.j_2;
import c.d.c.d_2;
import c.d.c.l.c0;
import c.d.c.l.g0.a.e1;
import c.d.c.l.g0.a.g0;
import c.d.c.l.g0.a.g_2;
import c.d.c.l.g0.a.k0;
import c.d.c.l.h0.e0;
import c.d.c.l.q;
import c.d.c.r.b_2;

import com.google.firebase.auth.FirebaseAuth;

import app.directions.Result;
import app.preferences.AppPreferences;

import ro.syderio.beerhunter.data.User;

/**
 * Each handler here posts exactly one Result to its LiveData, carrying either data or the task's
 * exception.
 */
public class AuthService {

    public AppPreferences prefs;
    public FirebaseAuth auth;
    public b_2 firestore;
    public String providerId;
    public Uri photoUri;

    public AuthService(AppPreferences prefs, FirebaseAuth auth, b_2 firestore) {
        this.prefs = prefs;
        this.auth = auth;
        this.firestore = firestore;
    }

    /**
     * All three arguments null reuses or creates the current session. Email with password logs in.
     * Any other mix, even an email without a password, takes the credential path.
     */
    public o<Result<User, Exception>> signIn(c.d.c.l.c_2 credential, String email, String password) {
        o<Result<User, Exception>> liveData = new o<>();
        Result<User, Exception> result = new Result<>();
        h_2 task;
        c.d.a.c.n.c_2 listener;
        if (credential == null && email == null && password == null) {
            FirebaseAuth firebaseAuth = auth;
            q currentUser = firebaseAuth.f;
            // A current user for which s() holds is reused. Otherwise a new g0 request starts.
            if (currentUser != null && currentUser.s()) {
                e0 anonymousUser = (e0) firebaseAuth.f;
                anonymousUser.k_2 = false;
                task = u.a_2.I(new c.d.c.l.h0.z(anonymousUser));
            } else {
                g_2 api = firebaseAuth.e;
                d_2 app = firebaseAuth.a;
                FirebaseAuth.c_2 callback = firebaseAuth.new c_2();
                String tenantId = firebaseAuth.h;
                e1 request = new g0(tenantId);
                request.c(app);
                request.f(callback);
                task = api.e(api.d(request), request);
            }
            listener = task1 -> handleCurrentUserTask(result, liveData, task1);
        } else if (email != null && password != null) {
            FirebaseAuth firebaseAuth = auth;
            u.a_2.l(email);
            u.a_2.l(password);
            g_2 api = firebaseAuth.e;
            d_2 app = firebaseAuth.a;
            String tenantId = firebaseAuth.h;
            FirebaseAuth.c_2 callback = firebaseAuth.new c_2();
            e1 request = new k0(email, password, tenantId);
            request.c(app);
            request.f(callback);
            task = api.e(api.d(request), request);
            listener = task1 -> handleLoginTask(result, liveData, task1);
        } else {
            task = auth.d(credential);
            listener = task1 -> handleSignUpTask(result, liveData, task1);
        }
        ((c.d.a.c.n.e0) task).b(j_2.a, listener);
        return liveData;
    }

    public void handleNewUserTask(o liveData, h_2 task) {
        Result<User, Exception> result = new Result<>();
        if (task.l()) {
            // isNew comes from the completed task, not from the user object.
            boolean isNew = ((c.d.c.l.h0.x) ((c.d.c.l.d_2) task.i()).n0()).d;
            User user = mapUser(auth.f);
            user.isNew = isNew;
            result.data = user;
        } else {
            result.exception = task.h();
        }
        liveData.j(result);
    }

    public void handleCurrentUserTask(Result<User, Exception> result,
                                      o liveData, h_2 task) {
        if (task.l()) {
            result.data = mapUser(auth.f);
        } else {
            result.exception = task.h();
        }
        liveData.j(result);
    }

    public void handleLoginTask(Result<User, Exception> result,
                                o liveData, h_2 task) {
        if (task.l()) {
            result.data = mapUser(auth.f);
        } else {
            result.exception = task.h();
        }
        liveData.j(result);
    }

    public void handleSignUpTask(Result<User, Exception> result,
                                 o liveData, h_2 task) {
        if (task.l()) {
            boolean isNew = ((c.d.c.l.h0.x) ((c.d.c.l.d_2) task.i()).n0()).d;
            User user = mapUser(auth.f);
            user.isNew = isNew;
            result.data = user;
        } else {
            result.exception = task.h();
        }
        liveData.j(result);
    }

    /**
     * Users for which s() holds get only a uid. Accounts with a "password" provider get uid and
     * email. All others get name, email and photo.
     */
    public final User mapUser(q firebaseUser) {
        String uid = ((e0) firebaseUser).c_4.b;
        if (firebaseUser.s()) {
            return new User(uid);
        }
        boolean hasPassword = false;
        // The provider list is read from auth.f, the current user, not from the firebaseUser
        // argument.
        for (c.d.c.l.h0.b0 provider : ((e0) auth.f).f) {
            if (((c.d.c.l.e0) provider).l().equals("password")) {
                hasPassword = true;
                break;
            }
        }
        if (hasPassword) {
            String email = ((e0) firebaseUser).c_4.g;
            return new User(uid, email);
        } else {
            c.d.c.l.h0.b0 info = ((e0) firebaseUser).c_4;
            String name = info.d;
            String email = info.g;
            // If c() returns null, toString() throws here.
            String photoUrl = firebaseUser.c().toString();
            return new User(uid, name, email, photoUrl);
        }
    }

    public static void handleUserTask(User user,
                                      o liveData, h_2 task) {
        Result<User, Exception> result = new Result<>();
        if (task.l()) {
            result.data = user;
        } else {
            result.exception = task.h();
        }
        liveData.j(result);
    }

    /**
     * Raw Result: on success data holds the value of a() from the task result.
     */
    public static void handleTokenTask(o liveData, h_2 task) {
        Result result = new Result<>();
        if (task.l()) {
            result.data = ((c0) task.i()).a();
        } else {
            result.exception = task.h();
        }
        liveData.j(result);
    }

    /**
     * data is set to true only on success; a failure leaves it null.
     */
    public static void handleBooleanTask(o liveData, h_2 task) {
        Result<Boolean, Exception> result = new Result<>();
        if (task.l()) {
            result.data = true;
        } else {
            result.exception = task.h();
        }
        liveData.j(result);
    }

    public static void handleUserDocumentTask(o liveData, h_2 task) {
        Result<User, Exception> result = new Result<>();
        if (task.l()) {
            c.d.c.r.g_2 document = (c.d.c.r.g_2) task.i();
            // A document that does not exist gives a successful Result with both data and
            // exception null.
            if (document.a()) {
                result.data = document.e(User.class);
            }
        } else {
            result.exception = task.h();
        }
        liveData.j(result);
    }

    public static void handleUidTask(User user, o liveData, h_2 task) {
        Result<String, Exception> result = new Result<>();
        if (task.l()) {
            result.data = user.uid;
        } else {
            result.exception = task.h();
        }
        liveData.j(result);
    }

    public void handleFirebaseUserTask(q firebaseUser, o liveData, h_2 task) {
        Result<User, Exception> result = new Result<>();
        if (task.l()) {
            result.data = mapUser(firebaseUser);
        } else {
            result.exception = task.h();
        }
        liveData.j(result);
    }
}
