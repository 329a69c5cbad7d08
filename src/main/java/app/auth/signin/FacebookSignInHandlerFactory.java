/*
 * Supplies FacebookSignInHandler objects to dependency injection by combining constructor
 * injection with field injection. Eight providers are kept, and get() calls each of them exactly
 * once per handler. As a result, the handler's auth, login manager, callback manager, view model
 * and repository are whatever those providers return at that moment.
 */
package app.auth.signin;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;

/**
 * get() builds the handler from the first four providers, then overwrites loginManager,
 * callbackManager and viewModel from the next three. It also sets userDataRepository, which the constructor
 * leaves null.
 */
public final class FacebookSignInHandlerFactory implements Provider {
    public final Provider<FirebaseAuth> firebaseAuthProvider;
    public final Provider<LoginManager> loginManagerProvider;
    public final Provider<CallbackManager> callbackManagerProvider;
    public final Provider<UserViewModel> viewModelProvider;

    /**
     * Parameters map one to one onto the fields in the same order, so the injector must pass the
     * providers in this sequence.
     */
    public FacebookSignInHandlerFactory(Provider<FirebaseAuth> firebaseAuthProvider,
                                        Provider<LoginManager> loginManagerProvider,
                                        Provider<CallbackManager> callbackManagerProvider,
                                        Provider<UserViewModel> viewModelProvider,
                                        Provider<LoginManager> activeLoginManagerProvider,
                                        Provider<CallbackManager> callbackManagerFieldProvider,
                                        Provider<UserViewModel> viewModelFieldProvider,
                                        Provider<UserDataRepository> userDataRepositoryProvider) {
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.callbackManagerProvider = callbackManagerProvider;
        this.viewModelProvider = viewModelProvider;
        this.activeLoginManagerProvider = activeLoginManagerProvider;
        this.callbackManagerFieldProvider = callbackManagerFieldProvider;
        this.viewModelFieldProvider = viewModelFieldProvider;
        this.userDataRepositoryProvider = userDataRepositoryProvider;
    }
    public final Provider<LoginManager> activeLoginManagerProvider;
    public final Provider<CallbackManager> callbackManagerFieldProvider;

    public final Provider<UserViewModel> viewModelFieldProvider;

    public final Provider<UserDataRepository> userDataRepositoryProvider;
    @Override
    public Object get() {
        FirebaseAuth firebaseAuth = firebaseAuthProvider.get();
        LoginManager loginManager = loginManagerProvider.get();
        CallbackManager callbackManager = callbackManagerProvider.get();
        UserViewModel viewModel = viewModelProvider.get();
        // The three constructor values that the assignments below replace are still fetched, so
        // their providers run on every get() too.
        FacebookSignInHandler instance = new FacebookSignInHandler(
                firebaseAuth,
                loginManager,
                callbackManager,
                viewModel);
        // Because these assignments follow construction, the handler ends up using these values;
        // if a provider pair returns the same object, nothing changes.
        instance.loginManager = activeLoginManagerProvider.get();
        instance.callbackManager = callbackManagerFieldProvider.get();
        instance.viewModel = viewModelFieldProvider.get();
        // Without this line userDataRepository would stay null, and the handler's onCancel and
        // onError callbacks dereference it to hide progress.
        instance.userDataRepository = userDataRepositoryProvider.get();
        return instance;
    }
}
