/*
 * Gates app start on network connectivity and routes the user to sign-in, an update screen or the
 * main screen. NetworkReceiver calls onConnectivityChanged, and it is registered only between
 * onResume and onPause. Each Firestore lookup completes on the main thread, and AuthRepository
 * posts its outcome into a fresh MutableLiveData stored on the shared view model. That replaces
 * any earlier live data, whose observers are removed first. Results carrying an exception are only
 * logged, and setProgressVisible swaps the animated title with a message view as connectivity
 * changes.
 */
package ro.syderio.beerhunter.splash;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.auth.FirebaseUser;

import dagger.android.support.DaggerAppCompatActivity;

import app.directions.Result;
import app.databinding2.BaseSplashBinding;
import app.network.NetworkReceiver;
import app.splash.AuthRepository;
import app.splash.SplashViewModel;
import app.utils.Utils;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.auth.AuthActivity;
import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.main.MainActivity;
import ro.syderio.beerhunter.update.UpdateAppActivity;

/**
 * Waits for connectivity, then sends a signed-out user to AuthActivity and, for a signed-in user,
 * checks the data/appSettings document (minimum version) before loading the user.
 */
public class SplashActivity extends DaggerAppCompatActivity
        implements NetworkReceiver.Listener {
    /**
     * Calls this activity back through onConnectivityChanged; it is created in onCreate.
     */
    public NetworkReceiver networkReceiver;
    public BaseSplashBinding binding;
    public IntentFilter receiverFilter;
    public SplashViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        networkReceiver = new NetworkReceiver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits connectivity callbacks to the time
        // the activity is resumed.
        registerReceiver(networkReceiver, receiverFilter);
    }

    @Override
    public void onPause() {
        unregisterReceiver(networkReceiver);
        super.onPause();
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            setProgressVisible(true);

            Animation leftAnim = AnimationUtils.loadAnimation(this, R.anim.left_to_center);
            binding.beerInclude.beerTextView.startAnimation(leftAnim);
            Animation rightAnim = AnimationUtils.loadAnimation(this, R.anim.right_to_center);
            binding.beerInclude.hunterTextView.startAnimation(rightAnim);

            FirebaseUser firebaseUser = viewModel.authRepository.firebaseAuth.getCurrentUser();
            String firebaseUserId = getCurrentUserId(firebaseUser);
            if (firebaseUserId == null) {
                // With no signed-in user there is no version or user lookup, and finish takes the
                // splash off the back stack.
                startActivity(new Intent(SplashActivity.this, AuthActivity.class));
                finish();
            } else {
                // A new live data is created on every connected callback, and its observer is tied
                // to this activity's lifecycle. The previous one is no longer observed, so only the
                // last check goes on.
                if (viewModel.versionCheckLiveData != null) {
                    viewModel.versionCheckLiveData.removeObservers(this);
                }
                MutableLiveData<Result<Boolean, Exception>> versionCheckLiveData = new MutableLiveData<>();
                Task<DocumentSnapshot> appSettingsTask = viewModel.authRepository.appSettingsRef.get();
                // The repository posts the outcome of the lookup into the live data
                appSettingsTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD,
                        task -> AuthRepository.onVersionChecked(versionCheckLiveData, task));
                viewModel.versionCheckLiveData = versionCheckLiveData;
                viewModel.versionCheckLiveData.observe(this, result -> {
                    if (result.data != null) {
                        if (result.data) {
                            // True continues to the user document lookup and false opens the
                            // update screen; a result with null data and no exception triggers
                            // neither.
                            loadUser(firebaseUserId);
                        } else {
                            UpdateAppActivity.start(this);
                        }
                    }
                    if (result.exception != null) {
                        Utils.logError(result.exception.getMessage());
                    }
                });
            }
        } else {
            setProgressVisible(false);
        }
    }

    /**
     * Returns null when nobody is signed in, which onConnectivityChanged treats as the signed-out
     * case.
     */
    private String getCurrentUserId(FirebaseUser firebaseUser) {
        String firebaseUserId = null;
        if (firebaseUser != null) {
            firebaseUserId = firebaseUser.getUid();
        }
        return firebaseUserId;
    }

    public final void loadUser(String firebaseUserId) {
        // Follows the same replace-and-detach pattern as the version check, so repeated calls
        // leave only the newest user lookup observed.
        if (viewModel.userLiveData != null) {
            viewModel.userLiveData.removeObservers(this);
        }
        MutableLiveData<Result<User, Exception>> userLiveData = new MutableLiveData<>();
        // Reads the document in the users collection whose id is the signed-in account's uid.
        Task<DocumentSnapshot> userTask = viewModel.authRepository.usersRef.document(firebaseUserId).get();
        userTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD,
                task -> AuthRepository.onUserLoaded(userLiveData, task));
        viewModel.userLiveData = userLiveData;
        viewModel.userLiveData.observe(this, result -> {
            if (result.data != null) {
                // Only a result with non-null User data opens the main screen; a failed lookup
                // just logs its message.
                MainActivity.start(this, result.data);
            }
            if (result.exception != null) {
                Utils.logError(result.exception.getMessage());
            }
        });
    }

    /**
     * Each branch changes only views that are in the wrong state: true shows the beer container
     * and hides the message container, and false does the reverse. For example, losing connection
     * hides the animated title and shows the message.
     */
    public final void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            if (binding.beerInclude.container.getVisibility() == View.GONE)
                binding.beerInclude.container.setVisibility(View.VISIBLE);
            if (binding.messageInclude.container.getVisibility() == View.VISIBLE)
                binding.messageInclude.container.setVisibility(View.GONE);
        } else {
            if (binding.beerInclude.container.getVisibility() == View.VISIBLE)
                binding.beerInclude.container.setVisibility(View.GONE);
            if (binding.messageInclude.container.getVisibility() == View.GONE)
                binding.messageInclude.container.setVisibility(View.VISIBLE);
        }
    }
}
