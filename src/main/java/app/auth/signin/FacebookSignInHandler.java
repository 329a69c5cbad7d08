package app.auth.signin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import b.q.j_2;

import c.c.a_2;
import c.c.f_2;
import c.c.h_2;
import c.c.i0.w;
import c.c.l0.b0;
import c.c.l0.d_2;
import c.c.m0.t;
import c.c.m0.u;

import com.facebook.FacebookActivity;
import com.google.firebase.auth.FirebaseAuth;

import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;
import app.directions.Result;
import app.client.core.util.ErrorLogger;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import ro.syderio.beerhunter.data.User;

/**
 * The constructor does not set navigator; the factory assigns it. activity and lifecycleOwner are
 * set only by logIn. onAccountLinked, onUserResult and updateAccount read them, so they depend on
 * logIn having run first.
 */
public class FacebookSignInHandler {
    public FirebaseAuth firebaseAuth;
    public u loginManager;
    public f_2 callbackManager;
    public UserViewModel viewModel;
    public UserDataRepository navigator;
    public Activity activity;
    public j_2 lifecycleOwner;

    public FacebookSignInHandler(FirebaseAuth firebaseAuth,
                                 u loginManager,
                                 f_2 callbackManager,
                                 UserViewModel viewModel) {
        this.firebaseAuth = firebaseAuth;
        this.loginManager = loginManager;
        this.callbackManager = callbackManager;
        this.viewModel = viewModel;
    }

    /**
     * Needs a non-null activity, which is checked by name before use. Throws c.c.j_2 if the login
     * screen cannot be started or the callback manager is of the wrong type.
     */
    public void logIn(Activity activity, j_2 lifecycleOwner) {
        d_2.b_2 loginBehavior = d_2.b_2.Login;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        u manager = loginManager;
        Collection<String> permissions = Collections.singletonList("email");
        boolean started = false;
        // Only read permissions may be requested here
        if (permissions != null) {
            for (String permission : permissions) {
                if (u.a(permission)) {
                    throw new c.c.j_2(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
                            permission));
                }
            }
        }
        // Every attempt gets a fresh random UUID string, so two attempts never share a request.
        c.c.m0.o.d_2 request = new c.c.m0.o.d_2(manager.a,
                Collections.unmodifiableSet(permissions != null ? new HashSet<>(permissions) : new HashSet<>()), manager.b_4,
                manager.d, c.c.n.b(), UUID.randomUUID().toString());
        request.g = a_2.d();
        b0.d(activity, "activity");
        c.c.m0.q loginLogger = u.a_2.a(activity);
        // Logging is optional. With no logger, the login continues without the start event.
        if (loginLogger != null) {
            Bundle bundle = c.c.m0.q.b(request.f);
            try {
                JSONObject extras = new JSONObject();
                extras.put("login_behavior", request.b.toString());
                extras.put("request_code", c.c.m0.o.i());
                extras.put("permissions", TextUtils.join(",", request.c_4));
                extras.put("default_audience", request.d.toString());
                extras.put("isReauthorize", request.g);
                if (loginLogger.c_4 != null) {
                    extras.put("facebookVersion", loginLogger.c_4);
                }
                bundle.putString("6_extras", extras.toString());
            } catch (JSONException ignored) {
            }
            w appEventsLogger = loginLogger.a;
            if (c.c.n.d()) {
                appEventsLogger.a.h("fb_mobile_login_start", null, bundle);
            }
        }
        d_2.b(loginBehavior.f(), new t(manager));
        Intent intent = new Intent();
        b0.f();
        intent.setClass(c.c.n.k, FacebookActivity.class);
        intent.setAction(request.b.toString());
        Bundle requestBundle = new Bundle();
        requestBundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
        b0.f();
        // Launches only when the package manager resolves the intent. An unresolved intent or an
        // ActivityNotFoundException both leave started false.
        if (c.c.n.k.getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                activity.startActivityForResult(intent, c.c.m0.o.i());
                started = true;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        // The failure is reported through the manager with the request before it is thrown, so the
        // caller still receives the exception.
        if (!started) {
            c.c.j_2 exception = new c.c.j_2("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            manager.b(activity, c.c.m0.o.e_2.b_2.ERROR, null, exception, false, request);
            throw exception;
        }
        h_2<c.c.m0.w> callback = new h_2<c.c.m0.w>() {};
        // Only d_2 is accepted because its map is written directly below. This check runs after
        // the activity was launched.
        if (!(callbackManager instanceof d_2)) {
            throw new c.c.j_2("Unexpected CallbackManager, please use the provided Factory.");
        }
        d_2 callbackManagerImpl = (d_2) callbackManager;
        int requestCode = loginBehavior.f();
        c.c.m0.r loginCallback = new c.c.m0.r(loginManager, callback);
        b0.d(loginCallback, "callback");
        // Stored under loginBehavior.f(), the same key registered with d_2.b earlier. A second
        // logIn replaces the earlier callback for that key.
        callbackManagerImpl.a.put(requestCode, loginCallback);
    }

    /**
     * Non-null data must be a Boolean; only true updates the account. An exception is logged,
     * shown on the activity's root view and ends the progress indicator.
     */
    public void onAccountLinked(Result result) {
        if (result.data != null && (Boolean) result.data) {
            updateAccount();
        }
        if (result.exception != null) {
            ErrorLogger.logError(result.exception.getMessage());
            ErrorLogger.showSnackbar(activity.getWindow().getDecorView().getRootView(),
                    result.exception.getMessage());
            navigator.logger.hideProgress(activity);
        }
    }

    /**
     * New users are saved through the repository. Existing users hide the progress first and are
     * then passed to h_2.w0.
     */
    public void onUserResult(Result result) {
        if (result.data != null) {
            User user = (User) result.data;
            if (user.isNew) {
                navigator.saveUser(user, activity, lifecycleOwner);
            } else {
                navigator.logger.hideProgress(activity);
                c.d.a.d.f0.h_2.w0(activity, user);
            }
        }
        if (result.exception != null) {
            ErrorLogger.logError(result.exception.getMessage());
        }
    }

    /**
     * profileResult is read after updateProfile(), so the callback is attached to whatever that
     * call leaves there.
     */
    public final void updateAccount() {
        viewModel.updateProfile();
        viewModel.profileResult.d(lifecycleOwner, result -> {
            if (result.data != null) {
                User user = (User) result.data;
                navigator.updateUser(user, activity, lifecycleOwner);
                ErrorLogger.showToast(activity, "Your account has been updated");
            }
            if (result.exception != null) {
                ErrorLogger.logError(result.exception.getMessage());
            }
        });
    }
}
