/*
 * Builds EmailSignInHandler instances for dependency injection by drawing one value from each of
 * four providers and passing them to the constructor. The providers are read on every get(), in
 * the order auth, view model, repository, UI helper. Whether instances are shared between handlers
 * depends on how those providers scope them.
 */
package app.auth.signin;

import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;
import app.utils.AuthUiHelper;

/**
 * Each get() creates a new handler. All four provider values go through the constructor, so
 * nothing is assigned after construction and userDataRepository is set from the start.
 */
public final class EmailSignInHandlerFactory implements Provider {
    /**
     * Providers are held rather than resolved, so values are fetched each time get() runs.
     */
    public final Provider<FirebaseAuth> firebaseAuthProvider;
    public final Provider<UserViewModel> viewModelProvider;
    public final Provider<UserDataRepository> userDataRepositoryProvider;
    public final Provider<AuthUiHelper> authUiHelperProvider;

    public EmailSignInHandlerFactory(Provider<FirebaseAuth> firebaseAuthProvider,
                                     Provider<UserViewModel> viewModelProvider,
                                     Provider<UserDataRepository> userDataRepositoryProvider,
                                     Provider<AuthUiHelper> authUiHelperProvider) {
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.viewModelProvider = viewModelProvider;
        this.userDataRepositoryProvider = userDataRepositoryProvider;
        this.authUiHelperProvider = authUiHelperProvider;
    }

    /**
     * Returns Object because the raw Provider type is implemented, so callers receive Object and
     * must cast.
     */
    @Override
    public Object get() {
        FirebaseAuth firebaseAuth = firebaseAuthProvider.get();
        UserViewModel viewModel = viewModelProvider.get();
        UserDataRepository userDataRepository = userDataRepositoryProvider.get();
        AuthUiHelper authUiHelper = authUiHelperProvider.get();
        return new EmailSignInHandler(firebaseAuth, viewModel, userDataRepository, authUiHelper);
    }
}
