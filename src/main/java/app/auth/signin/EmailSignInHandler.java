/*
 * Runs the email sign-in, account creation and anonymous-to-email upgrade flows, and turns each
 * asynchronous outcome into UI actions on the given activity. signInWithEmailAndPassword starts
 * the Firebase task itself and observes a LiveData it creates. registerWithEmail goes through the
 * repository's signIn or the view model's link call, and hands the outcome to onSignInResult or
 * refreshUserProfile. Those two methods read the activity and lifecycle owner that
 * registerWithEmail stores in fields, so it must run first on the same handler. New users are
 * saved through the repository; existing users go to MainActivity.
 */
package app.auth.signin;

import android.app.Activity;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseUser;

import com.google.firebase.auth.FirebaseAuth;

import app.user.session.AuthService;
import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;
import app.utils.AuthUiHelper;
import app.utils.Utils;
import app.directions.Result;

import ro.syderio.beerhunter.auth.AuthActivity;
import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.main.MainActivity;

public class EmailSignInHandler {
    public FirebaseAuth firebaseAuth;
    public UserViewModel viewModel;
    public UserDataRepository userDataRepository;
    /**
     * Set only by registerWithEmail; signInWithEmailAndPassword uses its own parameters and leaves
     * these fields untouched.
     */
    public Activity activity;
    public LifecycleOwner lifecycleOwner;
    public AuthUiHelper authUiHelper;

    public EmailSignInHandler(FirebaseAuth firebaseAuth,
                              UserViewModel viewModel,
                              UserDataRepository userDataRepository,
                              AuthUiHelper authUiHelper) {
        this.firebaseAuth = firebaseAuth;
        this.viewModel = viewModel;
        this.userDataRepository = userDataRepository;
        this.authUiHelper = authUiHelper;
    }

    /**
     * Starts the sign-in on service.auth directly. The completion listener runs on the main
     * thread, so the LiveData update and the observer below run where UI calls are allowed.
     */
    public void signInWithEmailAndPassword(Activity activity,
                                           LifecycleOwner lifecycleOwner,
                                           String email,
                                           String password) {
        AuthService service = viewModel.repository;
        // A new LiveData on each call means an observer added by an earlier call never sees this
        // call's result.
        MutableLiveData liveData = new MutableLiveData<>();
        Task task = service.auth.signInWithEmailAndPassword(email, password);
        // Post the sign-in outcome to the live data once the task completes
        OnCompleteListener listener = completedTask -> service.handleNewUserTask(liveData, completedTask);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        // Replaced before observing, so viewModel.loginResult always refers to the most recent
        // attempt.
        viewModel.loginResult = liveData;
        // Data and exception are tested independently, unlike onSignInResult, so a result carrying
        // both would take both branches.
        viewModel.loginResult.observe(lifecycleOwner, result -> {
            if (result.data != null) {
                User user = result.data;
                if (user.isNew) {
                    userDataRepository.saveUser(user, activity, lifecycleOwner);
                } else {
                    userDataRepository.progressHelper.hideProgress(activity);
                    MainActivity.start(activity, user);
                }
            }
            if (result.exception != null) {
                Utils.logError(result.exception.getMessage());
                Utils.showToast(activity, result.exception.getMessage());
                ((AuthActivity) activity).binding.signInInclude.signInButton.setEnabled(true);
                userDataRepository.progressHelper.hideProgress(activity);
            }
        });
    }

    /**
     * Data takes precedence: the exception branch runs only when data is null. A new user is
     * saved before MainActivity opens, as on every other new-user path. The progress indicator is
     * hidden in every case, including a result with neither.
     */
    public void onSignInResult(Result result) {
        if (result.data != null) {
            User user = (User) result.data;
            if (user.isNew) {
                userDataRepository.saveUser(user, activity, lifecycleOwner);
            } else {
                MainActivity.start(activity, user);
            }
        } else if (result.exception != null) {
            Utils.logError(result.exception.getMessage());
            // The toast text is fixed whatever the exception says; the real message goes only to
            // the log.
            Utils.showToast(activity, "The password is invalid");
            Button signInButton = ((AuthActivity) activity).binding.signInInclude.signInButton;
            if (!signInButton.isActivated()) {
                signInButton.setEnabled(true);
            }
        }
        userDataRepository.progressHelper.hideProgress(activity);
    }

    /**
     * With no current user, this creates an account with email and password. When a user exists
     * and isAnonymous() is true, it links a credential built from the same pair to that user.
     * When isAnonymous() is false, nothing happens.
     */
    public void registerWithEmail(Activity activity, LifecycleOwner lifecycleOwner, String email, String password) {
        // Stored here because onSignInResult and refreshUserProfile take no activity or owner of
        // their own.
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        if (currentUser == null) {
            viewModel.userResult = viewModel.repository.signIn(null, email, password);
            viewModel.userResult.observe(this.lifecycleOwner, this::onSignInResult);
        } else if (currentUser.isAnonymous()) {
            AuthCredential credential = EmailAuthProvider.getCredential(email, password);
            viewModel.linkWithCredential(credential);
            viewModel.linkResult.observe(this.lifecycleOwner, result -> {
                // The cast expects Boolean data; only true leads to refreshUserProfile, and false
                // or null data does nothing.
                if (result.data != null && (Boolean) result.data) {
                    refreshUserProfile();
                }
                if (result.exception != null) {
                    Utils.logError(result.exception.getMessage());
                    // The snackbar is anchored on the root view of the stored activity's window.
                    Utils.showSnackbar(this.activity.getWindow().getDecorView().getRootView(),
                            result.exception.getMessage());
                    userDataRepository.progressHelper.hideProgress(this.activity);
                }
            });
        }
    }

    /**
     * Asks the view model to update the profile, then observes profileResult with the stored
     * owner. Data updates the stored user through the repository and shows a confirmation toast;
     * an error is only logged.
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
