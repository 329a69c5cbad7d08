package app.auth.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import b.q.j_2;

import c.d.a.c.b.a.d.a_2;
import c.d.a.c.b.a.d.c.g_2;
import c.d.a.d.f0.h_2;
import c.d.c.l.t;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;
import app.client.core.util.ErrorLogger;

import ro.syderio.beerhunter.data.User;

/**
 * googleSignInClient is not set by the constructor; the factory assigns it. activity and
 * lifecycleOwner are set only by startSignInIntent, so handleSignInAccount must come after it.
 */
public class GoogleSignInHandler {
    public FirebaseAuth firebaseAuth;
    public a_2 googleSignInClient;
    public UserViewModel viewModel;
    public UserDataRepository navigator;
    public Activity activity;
    public j_2 lifecycleOwner;

    public GoogleSignInHandler(FirebaseAuth firebaseAuth,
                               UserViewModel viewModel,
                               UserDataRepository navigator) {
        this.firebaseAuth = firebaseAuth;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    /**
     * With no current Firebase user, this signs in with the account's credential. When a user
     * exists and s() is true, it reauthenticates instead. When s() is false, nothing happens and
     * no callback is attached.
     */
    public void handleSignInAccount(GoogleSignInAccount account) {
        t credential = new t(account.d, null);
        c.d.c.l.q currentUser = firebaseAuth.f;
        if (currentUser == null) {
            viewModel.userResult = viewModel.repository.signIn(credential, null, null);
            viewModel.userResult.d(lifecycleOwner, result -> {
                if (result.data != null) {
                    User user = (User) result.data;
                    if (user.isNew) {
                        navigator.saveUser(user, activity, lifecycleOwner);
                    } else {
                        navigator.logger.hideProgress(activity);
                        h_2.w0(activity, user);
                    }
                }
                if (result.exception != null) {
                    ErrorLogger.logError(result.exception.getMessage());
                }
            });
        } else if (currentUser.s()) {
            viewModel.reauthenticate(credential);
            viewModel.reauthResult.d(lifecycleOwner, result -> {
                // Data is cast to Boolean; only true refreshes the profile.
                if (result.data != null && (Boolean) result.data) {
                    refreshUserProfile();
                }
                if (result.exception != null) {
                    ErrorLogger.logError(result.exception.getMessage());
                    ErrorLogger.showSnackbar(activity.getWindow().getDecorView().getRootView(),
                            result.exception.getMessage());
                    navigator.logger.hideProgress(activity);
                }
            });
        }
    }

    public final void refreshUserProfile() {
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

    public void startSignInIntent(Activity activity, j_2 lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        a_2 client = googleSignInClient;
        Context context = client.a;
        Intent signInIntent;
        // The sign-in intent depends on the client's implementation mode
        switch (c.d.a.c.b.a.d.h_2.a[client.e() - 1]) {
            case 1: {
                GoogleSignInOptions options = (GoogleSignInOptions) client.c_4;
                g_2.a.a("getFallbackSignInIntent()");
                signInIntent = g_2.b(context, options);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            case 2:
                signInIntent = g_2.b(context, (GoogleSignInOptions) client.c_4);
                break;
            default: {
                GoogleSignInOptions options = (GoogleSignInOptions) client.c_4;
                g_2.a.a("getNoImplementationSignInIntent()");
                signInIntent = g_2.b(context, options);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }
        // The result comes back to the activity with request code 123.
        activity.startActivityForResult(signInIntent, 123);
    }
}
