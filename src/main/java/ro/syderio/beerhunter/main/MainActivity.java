/*
 * Main signed-in screen: a navigation drawer whose menu drives a NavController, with the user from
 * the launching intent bound into the drawer header. Sign-out depends on the account type. For an
 * anonymous account, a LiveData chain deletes the user document, then the auth user, then signs
 * out. For any other account, the Google and Facebook sessions are ended first and then Firebase
 * is signed out. Between onStart and onStop an auth-state listener and a connectivity receiver are
 * registered. The listener sends the app to AuthActivity once no user is signed in, which is where
 * every sign-out path ends. The receiver keeps isOnline current, and isOnline gates sign-out.
 */
package ro.syderio.beerhunter.main;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import app.auth.signin.GoogleSignInHandler;
import app.databinding2.AbstractUserBinding;
import app.databinding2.BaseDrawerBinding;
import app.ui.fragment.SignInStateViewModel;
import app.ui.fragment.SignInViewModel;
import app.network.NetworkReceiver;
import app.directions.Result;
import app.utils.Utils;
import app.utils.ProgressHelper;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.auth.AuthActivity;
import ro.syderio.beerhunter.data.User;

public class MainActivity extends DaggerAppCompatActivity implements NetworkReceiver.Listener,
        FirebaseAuth.AuthStateListener, NavigationView.OnNavigationItemSelectedListener {

    @Inject public ProgressHelper progressHelper;
    @Inject public FirebaseAuth firebaseAuth;
    @Inject public LoginManager loginManager;
    @Inject public GoogleSignInHandler googleSignInHandler;
    @Inject public GoogleSignInClient googleSignInClient;
    @Inject public CallbackManager callbackManager;
    /**
     * Captured once at injection; sign-out reads this field, not firebaseAuth.getCurrentUser().
     */
    @Inject public FirebaseUser currentUser;
    @Inject public SignInStateViewModel viewModel;

    public BaseDrawerBinding viewBinding;
    public DrawerLayout drawerLayout;
    public NavController navController;
    public User user;
    public NetworkReceiver connectivityReceiver;
    public boolean isOnline;

    /**
     * Opens this activity for the given user (read back from the "user" extra in onCreate) and
     * finishes the caller.
     */
    public static void start(Activity activity, User user) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("user", user);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run first, because it performs the injection that later steps depend on.
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Created here but only receives broadcasts while registered, from onStart to onStop.
        connectivityReceiver = new NetworkReceiver(this);
        // The activity must be launched with a Serializable "user" extra, as start does, because
        // user.type is dereferenced below.
        user = (User) getIntent().getSerializableExtra("user");
        Utils.logUser(this, user);

        // DataBindingUtil.bind returns null when the header layout carries no binding, hence the
        // check.
        AbstractUserBinding headerBinding = DataBindingUtil.bind(viewBinding.navigationView.getHeaderView(0));
        if (headerBinding != null) {
            headerBinding.setUser(user);
        }
        drawerLayout = viewBinding.drawerLayout;

        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(viewBinding.navigationView, navController);
        // Set after setupWithNavController, this replaces the listener NavigationUI installed, so
        // every menu click is routed through onNavigationItemSelected.
        viewBinding.navigationView.setNavigationItemSelectedListener(this);

        // The "change sign-in method" item stays visible only when the type is exactly
        // "Anonymous".
        if (!user.type.equals("Anonymous")) {
            viewBinding.navigationView.getMenu().findItem(R.id.nav_change_sign_in_method)
                    .setVisible(false);
        }

        // Logged on every onCreate, including re-creation after a configuration change.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "my_item_id");
        FirebaseAnalytics.getInstance(this).logEvent("select_content", bundle);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Checking the item and closing the drawer happen for every item, including an offline
        // sign-out attempt.
        item.setChecked(true);
        drawerLayout.closeDrawers();
        switch (item.getItemId()) {
            case R.id.nav_location_selector:
                navController.navigate(R.id.country_city_selector_fragment);
                break;
            case R.id.nav_change_sign_in_method:
                navController.navigate(R.id.link_with_fragment);
                break;
            case R.id.nav_settings:
                navController.navigate(R.id.settings_fragment);
                break;
            case R.id.nav_sign_out:
                // isOnline mirrors the last connectivity report from onConnectivityChanged. It
                // stays false until the receiver reports, so sign-out shows a message instead.
                if (isOnline) {
                    if (currentUser != null) {
                        // Anonymous removal runs as a chain: the user document is deleted here,
                        // onUserDocumentDeleted then deletes the auth user, and onSignOutResult signs
                        // out. The uid is read before either deletion starts.
                        if (currentUser.isAnonymous()) {
                            // An anonymous account is removed: first its user document, then the user itself
                            progressHelper.showProgress(this);
                            String uid = currentUser.getUid();
                            // A new LiveData is made on each attempt. Observing it with this
                            // activity as lifecycle owner means results arrive only while the
                            // activity is started, and the observer is dropped on destroy.
                            MutableLiveData<Result<Boolean, Exception>> deletedUserDocumentLiveData = new MutableLiveData<>();
                            viewModel.repository.usersRef.document(uid).delete().addOnCompleteListener(
                                    task -> SignInViewModel.onUserDocumentDeleted(deletedUserDocumentLiveData, task));
                            viewModel.deletedUserDocumentLiveData = deletedUserDocumentLiveData;
                            viewModel.deletedUserDocumentLiveData.observe(this, this::onUserDocumentDeleted);
                        } else {
                            signOutProviders();
                            firebaseAuth.signOut();
                        }
                    }
                } else {
                    Utils.showToast(this, getResources().getString(R.string.sign_out_message));
                }
                break;
        }
        // Returning true shows the clicked item as selected.
        return true;
    }

    @Override
    public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
        // Firebase also calls this once on registration, so a user who is already signed out is
        // redirected as soon as onStart runs.
        if (firebaseAuth.getCurrentUser() == null) {
            startActivity(new Intent(this, AuthActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only leaves the screen when the drawer is shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Signs out and calls hideProgress only after the auth user was deleted. On failure the
     * exception is only logged and hideProgress is not called.
     */
    public void onSignOutResult(@NonNull Result<Boolean, Exception> result) {
        // data is a boxed Boolean, so the null check avoids an unboxing exception when the task
        // failed.
        if (result.data != null && result.data) {
            firebaseAuth.signOut();
            progressHelper.hideProgress(this);
        }
        if (result.exception != null) {
            Utils.logError(result.exception.getMessage());
        }
    }

    /**
     * Second link of the anonymous chain. It starts the auth-user deletion only when the document
     * deletion reported true; otherwise it only logs, and the progress indicator stays on screen.
     */
    public void onUserDocumentDeleted(@NonNull Result<Boolean, Exception> result) {
        if (result.data != null && result.data) {
            MutableLiveData<Result<Boolean, Exception>> deletedUserLiveData = new MutableLiveData<>();
            // This deletes the repository's firebaseUser, not the injected currentUser field.
            viewModel.repository.firebaseUser.delete().addOnCompleteListener(
                    task -> SignInViewModel.onUserDeleted(deletedUserLiveData, task));
            viewModel.deletedUserLiveData = deletedUserLiveData;
            viewModel.deletedUserLiveData.observe(this, this::onSignOutResult);
        }
        if (result.exception != null) {
            Utils.logError(result.exception.getMessage());
        }
    }

    private void signOutProviders() {
        // An account linked to both Google and Facebook is signed out of both; any other provider
        // id is skipped.
        for (UserInfo userInfo : currentUser.getProviderData()) {
            switch (userInfo.getProviderId()) {
                case "google.com": googleSignInClient.signOut(); break;
                case "facebook.com": loginManager.logOut(); break;
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // With the drawer layout passed in, navigateUp opens the drawer at a top-level destination
        // instead of popping the stack.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, drawerLayout);
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        isOnline = isConnected;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Called first so fragments still receive their results.
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Google sign-in flow
        if (requestCode == 123) {
            // getResult rethrows a failed sign-in as ApiException; the catch block only logs it.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount googleSignInAccount = task.getResult(ApiException.class);
                if (googleSignInAccount != null) {
                    googleSignInHandler.handleSignInAccount(googleSignInAccount);
                }
            } catch (ApiException exception) {
                Utils.logError(exception.getMessage());
            }
        }
        // Called for every request code, including the Google one handled above.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        firebaseAuth.addAuthStateListener(this);
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering usually delivers the current
        // state right away and sets isOnline.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart: the listener and receiver are active only while the activity is
        // started, and each unregister pairs with one register.
        firebaseAuth.removeAuthStateListener(this);
        unregisterReceiver(connectivityReceiver);
    }
}
