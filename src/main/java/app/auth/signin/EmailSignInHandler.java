package app.auth.signin;

import android.app.Activity;
import android.widget.Button;

import b.q.j_2;

import c.c.m0.u;
import c.d.a.c.n.e0;
import c.d.a.c.n.h_2;
import c.d.c.d_2;
import c.d.c.l.e_2;
import c.d.c.l.g0.a.e1;
import c.d.c.l.g0.a.g_2;
import c.d.c.l.g0.a.i_2;

import com.google.firebase.auth.FirebaseAuth;

import app.user.session.AuthService;
import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;
import app.client.core.util.AuthUiHelper;
import app.client.core.util.ErrorLogger;
import app.directions.Result;

import ro.syderio.beerhunter.auth.AuthActivity;
import ro.syderio.beerhunter.data.User;

/**
 * activity and lifecycleOwner are set only by registerWithEmail. onSignInResult and
 * refreshUserProfile read them, and onSignInResult also casts activity to AuthActivity.
 */
public class EmailSignInHandler {
    public FirebaseAuth firebaseAuth;
    public UserViewModel viewModel;
    public UserDataRepository navigator;
    public Activity activity;
    public j_2 lifecycleOwner;
    public AuthUiHelper authUiHelper;

    public EmailSignInHandler(FirebaseAuth firebaseAuth,
                              UserViewModel viewModel,
                              UserDataRepository navigator,
                              AuthUiHelper authUiHelper) {
        this.firebaseAuth = firebaseAuth;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.authUiHelper = authUiHelper;
    }

    /**
     * The activity and lifecycleOwner parameters shadow the fields, which stay unchanged. The
     * callback below uses the parameters.
     */
    public void signInWithEmailAndPassword(Activity activity,
                                           j_2 lifecycleOwner,
                                           String email,
                                           String password) {
        UserViewModel model = viewModel;
        AuthService service = model.repository;
        b.q.o liveData = new b.q.o<>();
        FirebaseAuth auth = service.firebaseAuth;
        u.a_2.l(email);
        u.a_2.l(password);
        g_2 api = auth.e;
        d_2 app = auth.a;
        String tenantId = auth.h;
        FirebaseAuth.c_2 authCallback = auth.new c_2();
        e1 signInCall = new i_2(email, password, tenantId);
        signInCall.c(app);
        signInCall.f(authCallback);
        h_2 task = api.e(api.d(signInCall), signInCall);
        // Post the sign-in outcome to the live data once the task completes
        c.d.a.c.n.c_2 listener = completedTask -> service.onSignInComplete(liveData, completedTask);
        ((e0) task).b(c.d.a.c.n.j_2.a, listener);
        // The fresh live data replaces loginResult before the callback is attached. This ties the
        // callback to this attempt, whenever the task completes.
        model.loginResult = liveData;
        viewModel.loginResult.d(lifecycleOwner, result -> {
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
        });
    }

    /**
     * Data takes precedence: the exception branch runs only when data is null. The progress
     * indicator is hidden in every case, including a result with neither.
     */
    public void onSignInResult(Result result) {
        if (result.data != null) {
            User user = (User) result.data;
            c.d.a.d.f0.h_2.w0(activity, user);
        } else if (result.exception != null) {
            ErrorLogger.logError(result.exception.getMessage());
            ErrorLogger.showToast(activity, "The password is invalid");
            Button signInButton = ((AuthActivity) activity).binding.emailLayout.signInButton;
            // The button is re-enabled only when it is not activated.
            if (!signInButton.isActivated()) {
                signInButton.setEnabled(true);
            }
        }
        navigator.logger.hideProgress(activity);
    }

    /**
     * With no current user, this signs in with email and password. When a user exists and s() is
     * true, it reauthenticates with a credential built from the same pair. When s() is false,
     * nothing happens.
     */
    public void registerWithEmail(Activity activity, j_2 lifecycleOwner, String mEmail, String mPassword) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        c.d.c.l.q currentUser = firebaseAuth.f;
        if (currentUser == null) {
            viewModel.userResult = viewModel.repository.signIn(null, mEmail, mPassword);
            // onSignInResult reads this.activity, which is set at the top of this method.
            viewModel.userResult.d(this.lifecycleOwner, this::onSignInResult);
        } else if (currentUser.s()) {
            u.a_2.l(mEmail);
            u.a_2.l(mPassword);
            e_2 credential = new e_2(mEmail, mPassword, null, null, false);
            viewModel.reauthenticate(credential);
            viewModel.reauthResult.d(this.lifecycleOwner, result -> {
                if (result.data != null && (Boolean) result.data) {
                    refreshUserProfile();
                }
                if (result.exception != null) {
                    ErrorLogger.logError(result.exception.getMessage());
                    ErrorLogger.showSnackbar(this.activity.getWindow().getDecorView().getRootView(),
                            result.exception.getMessage());
                    navigator.logger.hideProgress(this.activity);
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
}
