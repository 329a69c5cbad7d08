package app.auth.signin;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;
import app.directions.Result;
import app.utils.Utils;

import java.util.Collection;
import java.util.Collections;

import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.main.MainActivity;

/**
 * The constructor does not set userDataRepository; the factory assigns it. activity and lifecycleOwner are
 * set only by logIn. onAccountLinked, onUserResult and refreshUserProfile read them, so they depend on
 * logIn having run first.
 */
public class FacebookSignInHandler {
    public FirebaseAuth firebaseAuth;
    public LoginManager loginManager;
    public CallbackManager callbackManager;
    public UserViewModel viewModel;
    public UserDataRepository userDataRepository;
    public Activity activity;
    public LifecycleOwner lifecycleOwner;

    public FacebookSignInHandler(FirebaseAuth firebaseAuth,
                                 LoginManager loginManager,
                                 CallbackManager callbackManager,
                                 UserViewModel viewModel) {
        this.firebaseAuth = firebaseAuth;
        this.loginManager = loginManager;
        this.callbackManager = callbackManager;
        this.viewModel = viewModel;
    }

    /**
     * Needs a non-null activity, which is checked by name before use. Throws FacebookException if
     * the login screen cannot be started or the callback manager is of the wrong type.
     */
    public void logIn(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        Collection<String> permissions = Collections.singletonList("email");
        loginManager.logInWithReadPermissions(activity, permissions);
        // With no signed-in user the Facebook credential signs in; a signed-in anonymous user
        // gets it linked instead.
        FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AuthCredential credential =
                        FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken());
                FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                if (currentUser == null) {
                    viewModel.userResult = viewModel.repository.signIn(credential, null, null);
                    viewModel.userResult.observe(lifecycleOwner, FacebookSignInHandler.this::onUserResult);
                } else if (currentUser.isAnonymous()) {
                    viewModel.linkWithCredential(credential);
                    viewModel.linkResult.observe(lifecycleOwner, FacebookSignInHandler.this::onAccountLinked);
                }
            }

            @Override
            public void onCancel() {
                userDataRepository.progressHelper.hideProgress(activity);
            }

            @Override
            public void onError(FacebookException error) {
                Utils.logError(error.getMessage());
                Utils.showSnackbar(activity.getWindow().getDecorView().getRootView(),
                        error.getMessage());
                userDataRepository.progressHelper.hideProgress(activity);
            }
        };
        // A second logIn replaces the earlier callback.
        loginManager.registerCallback(callbackManager, callback);
    }

    /**
     * Non-null data must be a Boolean; only true updates the account. An exception is logged,
     * shown on the activity's root view and ends the progress indicator.
     */
    public void onAccountLinked(Result result) {
        if (result.data != null && (Boolean) result.data) {
            refreshUserProfile();
        }
        if (result.exception != null) {
            Utils.logError(result.exception.getMessage());
            Utils.showSnackbar(activity.getWindow().getDecorView().getRootView(),
                    result.exception.getMessage());
            userDataRepository.progressHelper.hideProgress(activity);
        }
    }

    /**
     * New users are saved through the repository. Existing users hide the progress first and are
     * then passed to MainActivity.start.
     */
    public void onUserResult(Result result) {
        if (result.data != null) {
            User user = (User) result.data;
            if (user.isNew) {
                userDataRepository.saveUser(user, activity, lifecycleOwner);
            } else {
                userDataRepository.progressHelper.hideProgress(activity);
                MainActivity.start(activity, user);
            }
        }
        if (result.exception != null) {
            Utils.logError(result.exception.getMessage());
        }
    }

    /**
     * profileResult is read after updateProfile(), so the callback is attached to whatever that
     * call leaves there.
     */
    public final void refreshUserProfile() {
        viewModel.updateProfile();
        viewModel.profileResult.observe(lifecycleOwner, result -> {
            if (result.data != null) {
                User user = result.data;
                userDataRepository.updateUser(user, activity, lifecycleOwner);
                Utils.showToast(activity, "Your account has been updated");
            }
            if (result.exception != null) {
                Utils.logError(result.exception.getMessage());
            }
        });
    }
}
