/*
 * Creates GoogleSignInHandler instances for injection. It passes auth, view model and repository
 * to the constructor, then assigns the sign-in client, which the constructor does not take.
 */
package app.auth.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;

public final class GoogleSignInHandlerFactory implements Provider {
    public final Provider<FirebaseAuth> firebaseAuthProvider;
    public final Provider<UserViewModel> viewModelProvider;
    public final Provider<UserDataRepository> userDataRepositoryProvider;
    public final Provider<GoogleSignInClient> googleSignInClientProvider;

    public GoogleSignInHandlerFactory(Provider<FirebaseAuth> firebaseAuthProvider,
                                      Provider<UserViewModel> viewModelProvider,
                                      Provider<UserDataRepository> userDataRepositoryProvider,
                                      Provider<GoogleSignInClient> googleSignInClientProvider) {
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.viewModelProvider = viewModelProvider;
        this.userDataRepositoryProvider = userDataRepositoryProvider;
        this.googleSignInClientProvider = googleSignInClientProvider;
    }

    /**
     * Providers are called once each per get(), in the order auth, view model, repository, client.
     */
    @Override
    public Object get() {
        FirebaseAuth firebaseAuth = firebaseAuthProvider.get();
        UserViewModel viewModel = viewModelProvider.get();
        UserDataRepository userDataRepository = userDataRepositoryProvider.get();
        GoogleSignInHandler instance = new GoogleSignInHandler(firebaseAuth,
                viewModel,
                userDataRepository);
        // Must be in place before startSignInIntent, which builds its intent from this client;
        // each get() fetches it from the provider again.
        instance.googleSignInClient = googleSignInClientProvider.get();
        return instance;
    }
}
