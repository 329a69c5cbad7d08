/*
 * Runs the sign-in screen. The user enters an email, the activity asks Firebase Auth which sign-in
 * methods that email already has, and onSignInMethodsResult then shows the matching provider card
 * or all of them. Clicking a card hides the email and provider layouts and hands off to the
 * Google, Facebook or email handler; Google results come back through onActivityResult, and
 * anonymous sign-in has its own button. A NetworkReceiver, active between onResume and onPause,
 * swaps the form for a message layout while offline. When no country and city are saved yet,
 * onCreate fetches the user's location and saveLocation stores it in SharedPreferences.
 */
package ro.syderio.beerhunter.auth;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.SignInMethodQueryResult;

import dagger.android.support.DaggerAppCompatActivity;

import app.user.session.AuthService;
import app.user.session.UserLocationCallback;
import app.user.session.UserViewModel;
import app.auth.signin.EmailSignInHandler;
import app.auth.signin.FacebookSignInHandler;
import app.auth.signin.GoogleSignInHandler;
import app.auth.signin.UserLoginHandler;
import app.databinding2.AbstractAuthBinding;
import app.databinding2.BaseAuthActivityBinding;
import app.databinding2.BaseSignInOptionsBinding;
import app.directions.Result;
import app.network.NetworkReceiver;
import app.utils.AuthUiHelper;
import app.utils.ProgressHelper;
import app.utils.Utils;

import java.util.List;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.UserLocation;

public class AuthActivity extends DaggerAppCompatActivity implements NetworkReceiver.Listener {

    /**
     * Root binding; emailLayout, providerLayout, messageLayout, emailEditText and the three cards
     * are all read from its included layouts in onCreate.
     */
    public BaseAuthActivityBinding binding;
    public UserViewModel viewModel;
    /**
     * Created in onCreate and registered with intentFilter only while the activity is resumed; it
     * calls back into onConnectivityChanged.
     */
    public NetworkReceiver connectivityReceiver;

    public IntentFilter intentFilter;

    public ConstraintLayout emailLayout;
    public ConstraintLayout providerLayout;
    public ConstraintLayout messageLayout;
    public EditText emailEditText;

    public GoogleSignInHandler googleSignInHandler;
    public FacebookSignInHandler facebookSignInHandler;
    public EmailSignInHandler emailSignInHandler;
    public UserLoginHandler anonymousAuth;

    public CallbackManager callbackManager;
    public ProgressHelper progressHelper;
    public AuthUiHelper authUiHelper;

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    public CardView googleCard;
    public CardView facebookCard;
    public CardView emailCard;

    /**
     * Trimmed text of the email field, set when the email button is clicked; the lookup, the
     * prefilled sign-in form and both email handler calls reuse it.
     */
    public String email;
    public String password;
    /**
     * Read from the "country" and "city" preference keys in onCreate; both null means no location
     * has been saved yet.
     */
    public String selectedCountry;
    public String selectedCity;

    /**
     * Set as soon as any provider card is clicked, so a later reconnect does not bring the email
     * layout back over the sign-in flow.
     */
    public boolean providerClicked;
    public boolean hasPasswordAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated before any view below is read. preferences, viewModel,
        // progressHelper and the sign-in handlers must already be set, because the listeners and the
        // location lookup use them.
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth);
        connectivityReceiver = new NetworkReceiver(this);

        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(R.string.app_name);

        // Installs the toolbar as the support action bar
        // A window-decor action bar and a Toolbar cannot coexist, so this fails fast instead
        // of showing two bars.
        setSupportActionBar(toolbar);

        AbstractAuthBinding emailInclude = binding.emailInclude;

        emailLayout = emailInclude.rootLayout;
        emailEditText = emailInclude.emailEditText;
        emailEditText.requestFocus();

        // An invalid email stops here: no progress is shown and no lookup starts.
        binding.emailInclude.goWithEmailButton.setOnClickListener(v -> {
            email = emailEditText.getText()
                    .toString()
                    .trim();

            if (Utils.isValidEmail(this, email)) {
                progressHelper.showProgress(this);
                fetchSignInMethods();
            }});

        // The button is disabled once the request starts, so repeated taps cannot start another
        // anonymous sign-in while progress is showing.
        binding.emailInclude.goAnonymousButton.setOnClickListener(v -> {
            anonymousAuth.signInAnonymously(this, this);

            binding.emailInclude.goAnonymousButton
                    .setEnabled(false);
            progressHelper.showProgress(this);
        });

        BaseSignInOptionsBinding signInOptionsInclude = binding.signInOptionsInclude;

        providerLayout = signInOptionsInclude.container;

        googleCard = signInOptionsInclude.googleSignInButton;
        // The Google handler launches an intent whose result arrives in onActivityResult with
        // request code 123.
        googleCard.setOnClickListener(v -> {
            googleSignInHandler.startSignInIntent(this,this);
            providerClicked = true;
            hideLayouts();
            progressHelper.showProgress(this);
        });

        facebookCard = binding.signInOptionsInclude.facebookSignInButton;
        facebookCard.setOnClickListener(v -> {
            facebookSignInHandler.logIn(this, this);
            providerClicked = true;
            hideLayouts();
            progressHelper.showProgress(this);
        });

        emailCard = binding.signInOptionsInclude.passwordSignInButton;
        // Unlike the Google and Facebook cards, this card sends no request; it swaps to the
        // password form, prefills the looked-up email and focuses the password field.
        emailCard.setOnClickListener(v -> {
            providerClicked = true;
            hideLayouts();
            binding.signInInclude.container.setVisibility(View.VISIBLE);
            binding.signInOptionsInclude.container.setVisibility(View.GONE);
            binding.signInInclude.emailEditText.setText(email);
            binding.signInInclude.passwordEditText.requestFocus();
        });

        binding.signInInclude.signInButton.setOnClickListener(view -> {
            CharSequence text = binding.signInInclude.passwordEditText.getText();

            // A null text ignores the click.
            if (text != null) {
                password = text.toString().trim();

                if (Utils.isValidPassword(this, password)) {
                    // hasPasswordAccount is set by onSignInMethodsResult when the lookup reports a
                    // "password" provider. Without that flag, this registers a new account instead
                    // of signing in.
                    if (hasPasswordAccount) {
                        emailSignInHandler.signInWithEmailAndPassword(this, this, email, password);
                    } else {
                        emailSignInHandler.registerWithEmail(this, this, email, password);
                    }

                    authUiHelper.onSignInStarted(this);
                    progressHelper.showProgress(this);
                }
            }
        });

        messageLayout = binding.messageInclude.container;

        selectedCountry = preferences.getString("country", null);
        selectedCity = preferences.getString("city", null);

        // The lookup runs only when both keys are missing. Its result reaches a fresh
        // MutableLiveData through UserLocationCallback and is observed with this activity as
        // lifecycle owner, so saveLocation only runs while the activity is active.
        if (selectedCountry == null && selectedCity == null) {
            AuthService authService = viewModel.repository;
            MutableLiveData<UserLocation> location = new MutableLiveData<>();
            authService.locationApi.getLocation().enqueue(new UserLocationCallback(authService, location));
            viewModel.location = location;
            this.viewModel.location.observe(this, this::saveLocation);
        }
    }

    // Looks up the sign-in methods already registered for the entered email
    public final void fetchSignInMethods() {
        // Each call builds a new LiveData and a new observer. The task listener runs on the main
        // thread, and handleSignInMethodsTask posts a Result into the LiveData, which then reaches
        // onSignInMethodsResult.
        AuthService authService = viewModel.repository;
        MutableLiveData<Result<List<String>, Exception>> signInMethods = new MutableLiveData<>();
        Task<SignInMethodQueryResult> task = authService.auth.fetchSignInMethodsForEmail(email);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completedTask -> AuthService.handleSignInMethodsTask(signInMethods, completedTask));
        viewModel.signInMethods = signInMethods;
        this.viewModel.signInMethods
                .observe(this, this::onSignInMethodsResult);
    }

    /**
     * Each listed provider overwrites all three card visibilities, so the last one decides what
     * stays visible. For ["password", "google.com"], the Google card ends up shown and the email
     * card hidden, yet hasPasswordAccount stays true. An empty list changes no card but still
     * swaps to the provider layout. A null data leaves the email layout on screen.
     */
    public void onSignInMethodsResult(Result result) {
        String message;
        // Each lookup decides anew whether the entered email has a password account.
        hasPasswordAccount = false;

        if (result.data != null) {
            for (String provider : (List<String>) result.data) {
                switch (provider) {
                    case "password":
                        googleCard.setVisibility(View.GONE);
                        facebookCard.setVisibility(View.GONE);
                        emailCard.setVisibility(View.VISIBLE);
                        message = "You have already an email and password account. " +
                                "Please sign-in.";
                        Utils.showSnackbar(binding.getRoot(), message);
                        hasPasswordAccount = true;
                        break;
                    case "google.com":
                        googleCard.setVisibility(View.VISIBLE);
                        facebookCard.setVisibility(View.GONE);
                        emailCard.setVisibility(View.GONE);
                        message = "You have already a Google account. Please sign-in.";
                        Utils.showSnackbar(binding.getRoot(), message);
                        break;
                    case "facebook.com":
                        googleCard.setVisibility(View.GONE);
                        facebookCard.setVisibility(View.VISIBLE);
                        emailCard.setVisibility(View.GONE);
                        message = "You have already a Facebook account. Please sign-in.";
                        Utils.showSnackbar(binding.getRoot(), message);
                        break;
                    default:
                        googleCard.setVisibility(View.VISIBLE);
                        facebookCard.setVisibility(View.VISIBLE);
                        emailCard.setVisibility(View.VISIBLE);
                }
            }

            emailLayout.setVisibility(View.GONE);
            providerLayout.setVisibility(View.VISIBLE);
        }
        // The lookup has ended either way, so its progress goes.
        progressHelper.hideProgress(this);

        if (result.exception != null) {
            Utils.logError(result.exception.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the Google sign-in intent
        if (requestCode == 123) {
            Task<GoogleSignInAccount> googleSignInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // A null account is ignored without any message. Only a thrown ApiException is reported.
                GoogleSignInAccount googleSignInAccount = googleSignInAccountTask.getResult(ApiException.class);

                if (googleSignInAccount != null) {
                    googleSignInHandler.handleSignInAccount(googleSignInAccount);
                }
            } catch (ApiException e) {
                Utils.logError(e.getMessage());
            }
        }

        // Every result, including the Google one above, is also forwarded to callbackManager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Offline, the email and provider layouts are hidden and the message shown. Online, the
     * message is hidden and only the email layout can come back, and only if no provider card was
     * clicked; the provider layout is not restored.
     */
    @Override
    public void onConnectivityChanged(boolean connected) {
        if (connected) {
            if (!providerClicked && emailLayout.getVisibility() == View.GONE) {
                emailLayout.setVisibility(View.VISIBLE);
            }

            if (messageLayout.getVisibility() == View.VISIBLE) {
                messageLayout.setVisibility(View.GONE);
            }

            emailEditText.requestFocus();
        } else {
            if (emailLayout.getVisibility() == View.VISIBLE) {
                emailLayout.setVisibility(View.GONE);
            }

            if (providerLayout.getVisibility() == View.VISIBLE) {
                providerLayout.setVisibility(View.GONE);
            }

            if (messageLayout.getVisibility() == View.GONE) {
                messageLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void saveLocation(UserLocation userLocation) {
        // A failed lookup answers without country and city and stores nothing.
        if (userLocation != null && userLocation.country != null && userLocation.city != null) {
            selectedCountry = userLocation.country;
            selectedCity = userLocation.city;

            // The "Select Country"/"Select City" placeholders are kept in the fields but never
            // written to preferences.
            if (!selectedCountry.equals("Select Country") && !selectedCity.equals("Select City")) {
                preferencesEditor.putString("country", selectedCountry);
                preferencesEditor.putString("city", selectedCity);
                preferencesEditor.apply();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregisterReceiver in onPause, so connectivity changes that happen while
        // paused are never delivered.
        registerReceiver(connectivityReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        unregisterReceiver(connectivityReceiver);
        super.onPause();
    }

    /**
     * Called by every provider card click; the message layout is left as it is.
     */
    public final void hideLayouts() {
        emailLayout.setVisibility(View.GONE);
        providerLayout.setVisibility(View.GONE);
    }
}
