/*
 * Handles Google sign-in in two steps. startSignInIntent stores the activity and lifecycle owner
 * and launches the sign-in screen through the client. handleSignInAccount turns an account's ID
 * token into a Firebase credential, then either signs in or links an anonymous user. It observes
 * the view model's LiveData to save new users, open MainActivity for existing ones, or refresh the
 * profile after a link. handleSignInAccount and refreshUserProfile read the fields that
 * startSignInIntent stores, so it must run first on the same handler.
 */
package app.auth.signin;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;
import app.utils.Utils;

import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.main.MainActivity;

public class GoogleSignInHandler {
    public FirebaseAuth firebaseAuth;
    /**
     * Not set by the constructor; the factory assigns it, and startSignInIntent needs it non-null.
     */
    public GoogleSignInClient googleSignInClient;
    public UserViewModel viewModel;
    public UserDataRepository userDataRepository;
    /**
     * Set only by startSignInIntent.
     */
    public Activity activity;
    public LifecycleOwner lifecycleOwner;

    public GoogleSignInHandler(FirebaseAuth firebaseAuth,
                               UserViewModel viewModel,
                               UserDataRepository userDataRepository) {
        this.firebaseAuth = firebaseAuth;
        this.viewModel = viewModel;
        this.userDataRepository = userDataRepository;
    }

    /**
     * With no current Firebase user, this signs in with the account's credential. When a user
     * exists and isAnonymous() is true, it links the credential to that user instead. When
     * isAnonymous() is false, nothing happens and no callback is attached.
     */
    public void handleSignInAccount(GoogleSignInAccount account) {
        // The access-token argument is null, so only the ID token backs the credential.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        if (currentUser == null) {
            viewModel.userResult = viewModel.repository.signIn(credential, null, null);
            // Data and exception are checked independently, and a failed sign-in is only logged.
            viewModel.userResult.observe(lifecycleOwner, result -> {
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
            });
        } else if (currentUser.isAnonymous()) {
            viewModel.linkWithCredential(credential);
            viewModel.linkResult.observe(lifecycleOwner, result -> {
                // The cast expects Boolean link data; only true proceeds to the profile refresh.
                if (result.data != null && (Boolean) result.data) {
                    refreshUserProfile();
                }
                if (result.exception != null) {
                    Utils.logError(result.exception.getMessage());
                    Utils.showSnackbar(activity.getWindow().getDecorView().getRootView(),
                            result.exception.getMessage());
                    userDataRepository.progressHelper.hideProgress(activity);
                }
            });
        }
    }

    /**
     * Observes profileResult after requesting the update. Data replaces the stored user through
     * the repository and is confirmed with a toast, while an error is only logged.
     */
    public final void refreshUserProfile() {
        viewModel.updateProfile();
        viewModel.profileResult.observe(lifecycleOwner, result -> {
            if (result.data != null) {
                User user = (User) result.data;
                userDataRepository.updateUser(user, activity, lifecycleOwner);
                Utils.showToast(activity, "Your account has been updated");
            }
            if (result.exception != null) {
                Utils.logError(result.exception.getMessage());
            }
        });
    }

    public void startSignInIntent(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // The result arrives in the activity's onActivityResult with request code 123, which that
        // callback has to check for.
        activity.startActivityForResult(signInIntent, 123);
    }
}
