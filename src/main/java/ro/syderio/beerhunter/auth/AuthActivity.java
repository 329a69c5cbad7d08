package ro.syderio.beerhunter.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import b.l.e_2;
import b.q.o;

import c.c.f_2;
import c.c.m0.u;
import c.d.a.c.d.n.b_2;
import c.d.a.c.n.c_2;
import c.d.a.c.n.e0;
import c.d.a.c.n.h_2;
import c.d.a.c.n.j_2;
import c.d.c.d_2;
import c.d.c.l.g0.a.e1;
import c.d.c.l.g0.a.g_2;
import c.d.c.l.g0.a.l;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import app.user.session.AuthService;
import app.user.session.UserLocationCallback;
import app.user.session.UserViewModel;
import app.auth.signin.EmailSignInHandler;
import app.auth.signin.FacebookSignInHandler;
import app.auth.signin.GoogleSignInHandler;
import app.auth.signin.UserLoginHandler;
import app.databinding2.AbstractAuthBinding;
import app.databinding2.BaseMainBinding;
import app.databinding2.BaseSignInOptionsBinding;
import app.directions.Result;
import app.beer.hunter.network.NetworkReceiver;
import app.beer.hunter.util.AuthUiHelper;
import app.beer.hunter.util.TaskExecutor;
import app.beer.hunter.util.Utils;

import java.util.List;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.UserLocation;

/**
 * Sign-in screen. It implements NetworkReceiver.Listener so it can hide or restore the login
 * layouts when connectivity changes.
 */
public class AuthActivity extends d.a.e.a_2 implements NetworkReceiver.Listener {

    public BaseMainBinding binding;
    public UserViewModel viewModel;
    public NetworkReceiver connectivityReceiver;

    public IntentFilter intentFilter;

    public ConstraintLayout loginLayout;
    public ConstraintLayout providerLayout;
    public ConstraintLayout loginContainer;
    public EditText emailEditText;

    public GoogleSignInHandler googleAuth;
    public FacebookSignInHandler facebookAuth;
    public EmailSignInHandler emailAuth;
    public UserLoginHandler anonymousAuth;

    public f_2 firebaseHelper;
    public TaskExecutor helper;
    public AuthUiHelper sessionHandler;

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    public CardView googleCard;
    public CardView facebookCard;
    public CardView emailCard;

    public String email;
    public String password;
    public String selectedCountry;
    public String selectedCity;

    public boolean providerClicked;
    public boolean hasPasswordAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated before any view below is read. preferences, viewModel,
        // helper and the sign-in handlers must already be set, because the listeners and the
        // location lookup use them.
        super.onCreate(savedInstanceState);

        binding = (BaseMainBinding) e_2.d(this, R.layout.activity_auth);
        connectivityReceiver = new NetworkReceiver(this);

        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(R.string.app_name);

        // Installs the toolbar as the support action bar
        b.b.k.h_2 delegate = (b.b.k.h_2) v();
        // The toolbar is installed only when the delegate's host is an Activity. Otherwise the
        // default action bar stays.
        if (delegate.d instanceof Activity) {
            delegate.E();
            b.b.k.a_2 actionBar = delegate.i;
            // A window-decor action bar and a Toolbar cannot coexist, so this fails fast instead
            // of showing two bars.
            if (actionBar instanceof b.b.k.r) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.j = null;
            if (actionBar != null) {
                actionBar.h();
            }
            Object host = delegate.d;
            b.b.k.o toolbarActionBar = new b.b.k.o(toolbar,
                    host instanceof Activity ? ((Activity) host).getTitle() : delegate.k, delegate.g);
            delegate.i = toolbarActionBar;
            delegate.f.setCallback(toolbarActionBar.c);
            delegate.g();
        }

        AbstractAuthBinding abstractAuthBinding = binding.emailInclude;

        loginLayout = abstractAuthBinding.rootLayout;
        emailEditText = abstractAuthBinding.emailEditText;
        emailEditText.requestFocus();

        // The email is trimmed before validation. The provider lookup runs only for a valid
        // address, with progress shown while it is pending.
        binding.emailInclude.goWithEmailButton.setOnClickListener(v -> {
            email = emailEditText.getText()
                    .toString()
                    .trim();

            if (Utils.isValidEmail(this, email)) {
                helper.showProgress(this);
                signInWithEmail();
            }});

        binding.emailInclude.goAnonymousButton.setOnClickListener(v -> {
            anonymousAuth.requestLogin(this, this);

            // Disabled after the request is sent, so further taps cannot start another anonymous
            // login.
            binding.emailInclude.goAnonymousButton
                    .setEnabled(false);
            helper.showProgress(this);
        });

        BaseSignInOptionsBinding baseSignInOptionsBinding = binding.signInOptionsInclude;

        providerLayout = baseSignInOptionsBinding.container;

        googleCard = baseSignInOptionsBinding.googleSignInButton;
        googleCard.setOnClickListener(v -> {
            googleAuth.startSignInIntent(this,this);
            // providerClicked stops onConnectivityChanged from bringing the email layout back over
            // the provider flow.
            providerClicked = true;
            hideLayouts();
            helper.showProgress(this);
        });

        facebookCard = binding.signInOptionsInclude.facebookSignInButton;
        facebookCard.setOnClickListener(v -> {
            facebookAuth.logIn(this, this);
            providerClicked = true;
            hideLayouts();
            helper.showProgress(this);
        });

        emailCard = binding.signInOptionsInclude.passwordSignInButton;
        emailCard.setOnClickListener(v -> {
            providerClicked = true;
            hideLayouts();
            // The password form replaces the provider list and is prefilled with the email from
            // the first step.
            binding.signInInclude.rootLayout.setVisibility(View.VISIBLE);
            binding.signInOptionsInclude.container.setVisibility(View.GONE);
            binding.signInInclude.emailEditText.setText(email);
            binding.signInInclude.passwordEditText.requestFocus();
        });

        binding.signInInclude.signInButton.setOnClickListener(view -> {
            CharSequence text = binding.signInInclude.passwordEditText.getText();

            if (text != null) {
                password = text.toString().trim();

                if (Utils.isValidPassword(this, password)) {
                    // hasPasswordAccount is set by onSignInResult when the lookup reports a
                    // "password" provider. Without that flag, this registers a new account instead
                    // of signing in.
                    if (hasPasswordAccount) {
                        emailAuth.signInWithEmailAndPassword(this, this, email, password);
                    } else {
                        emailAuth.registerWithEmail(this, this, email, password);
                    }

                    sessionHandler.startSession(this);
                    helper.showProgress(this);
                }
            }
        });

        loginContainer = binding.messageInclude.messageLayout;

        selectedCountry = preferences.getString("country", null);
        selectedCity = preferences.getString("city", null);

        // The location is fetched only when neither country nor city is stored. If just one of
        // them is saved, no lookup happens.
        if (selectedCountry == null && selectedCity == null) {
            UserViewModel userViewModel = this.viewModel;
            AuthService authService = userViewModel.authService;
            o<UserLocation> location = new o<>();
            authService.locationApi.getLocation().c0(new UserLocationCallback(authService, location));
            userViewModel.location = location;
            // The observer is bound to this Activity's lifecycle, so saveLocation runs only while
            // the screen is active.
            this.viewModel.location.d(this, this::saveLocation);
        }
    }

    // Looks up the sign-in methods already registered for the entered email
    public final void signInWithEmail() {
        UserViewModel userViewModel = this.viewModel;
        String emailAddress = email;
        AuthService authService = userViewModel.authService;
        o<Result> signInMethods = new o<>();
        FirebaseAuth firebaseAuth = authService.firebaseAuth;
        u.a_2.l(emailAddress);
        g_2 authApi = firebaseAuth.e;
        d_2 firebaseApp = firebaseAuth.a;
        String tenantId = firebaseAuth.h;
        // The lookup request carries the tenant id from FirebaseAuth along with the email.
        e1 request = new l(emailAddress, tenantId);
        request.c(firebaseApp);
        h_2 task = authApi.e(authApi.b(request), request);
        c_2 listener = completedTask -> AuthService.setSignInMethods(signInMethods, completedTask);
        ((e0) task).b(j_2.a, listener);
        // Each call stores a fresh holder and registers another observer. Repeated taps therefore
        // each deliver their own result.
        userViewModel.signInMethods = signInMethods;
        this.viewModel.signInMethods
                .d(this, this::onSignInResult);
    }

    public void onSignInResult(Result result) {
        String errorMessage;

        if (result.data != null) {
            // Cards are set per provider, so with several providers the last one in the list
            // decides which cards stay visible. An empty list leaves the cards unchanged but still
            // switches to the provider layout.
            for (String provider : (List<String>) result.data) {
                switch (provider) {
                    case "password":
                        googleCard.setVisibility(View.GONE);
                        facebookCard.setVisibility(View.GONE);
                        emailCard.setVisibility(View.VISIBLE);
                        errorMessage = "You have already an email and password account. " +
                                "Please sign-in.";
                        Utils.showMessage(binding.d, errorMessage);
                        // Only ever set to true here. A later lookup with no password provider
                        // does not clear it.
                        hasPasswordAccount = true;
                        break;
                    case "google.com":
                        googleCard.setVisibility(View.VISIBLE);
                        facebookCard.setVisibility(View.GONE);
                        emailCard.setVisibility(View.GONE);
                        errorMessage = "You have already a Google account. Please sign-in.";
                        Utils.showMessage(binding.d, errorMessage);
                        break;
                    case "facebook.com":
                        googleCard.setVisibility(View.GONE);
                        facebookCard.setVisibility(View.VISIBLE);
                        emailCard.setVisibility(View.GONE);
                        errorMessage = "You have already a Facebook account. Please sign-in.";
                        Utils.showMessage(binding.d, errorMessage);
                        break;
                    default:
                        googleCard.setVisibility(View.VISIBLE);
                        facebookCard.setVisibility(View.VISIBLE);
                        emailCard.setVisibility(View.VISIBLE);
                }
            }

            loginLayout.setVisibility(View.GONE);
            providerLayout.setVisibility(View.VISIBLE);
            helper.hideProgress(this);
        }

        // Handled independently of data, so a result may both update the layouts and show an
        // error.
        if (result.exception != null) {
            Utils.showError(result.exception.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the Google sign-in intent
        if (requestCode == 123) {
            h_2<GoogleSignInAccount> googleSignInAccountTask = u.a_2.Q(data);

            try {
                // A null account is ignored without any message. Only a thrown b_2 is reported.
                GoogleSignInAccount googleSignInAccount = googleSignInAccountTask.j(b_2.class);

                if (googleSignInAccount != null) {
                    googleAuth.handleSignInAccount(googleSignInAccount);
                }
            } catch (b_2 e) {
                Utils.showError(e.getMessage());
            }
        }

        // Every result, including the Google one above, is also forwarded to firebaseHelper.
        firebaseHelper.a(requestCode, resultCode, data);
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        if (connected) {
            // The email layout returns only if no provider was chosen. The provider layout is
            // never restored here.
            if (!providerClicked && loginLayout.getVisibility() == View.GONE) {
                loginLayout.setVisibility(View.VISIBLE);
            }

            if (loginContainer.getVisibility() == View.VISIBLE) {
                loginContainer.setVisibility(View.GONE);
            }

            // Focus returns to the email field on every reconnect, even when that field is hidden.
            emailEditText.requestFocus();
        } else {
            // While offline, both login layouts are hidden and only the message layout is shown.
            if (loginLayout.getVisibility() == View.VISIBLE) {
                loginLayout.setVisibility(View.GONE);
            }

            if (providerLayout.getVisibility() == View.VISIBLE) {
                providerLayout.setVisibility(View.GONE);
            }

            if (loginContainer.getVisibility() == View.GONE) {
                loginContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    public void saveLocation(UserLocation userLocation) {
        if (userLocation != null) {
            selectedCountry = userLocation.country;
            selectedCity = userLocation.city;

            // The "Select Country"/"Select City" placeholders are kept in the fields but never
            // written to preferences. Both values must be non-null.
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
        // Registered in onResume and removed in onPause, so the pairs stay balanced. intentFilter
        // must be set before this runs.
        registerReceiver(connectivityReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        unregisterReceiver(connectivityReceiver);
        super.onPause();
    }

    public final void hideLayouts() {
        loginLayout.setVisibility(View.GONE);
        providerLayout.setVisibility(View.GONE);
    }
}
