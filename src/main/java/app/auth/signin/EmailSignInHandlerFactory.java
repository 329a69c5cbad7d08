package app.auth.signin;

import com.google.firebase.auth.FirebaseAuth;

import f.a.a_2;

import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;
import app.client.core.util.AuthUiHelper;

/**
 * Each get() creates a new handler. All four provider values go through the constructor, so
 * nothing is assigned after construction and navigator is set from the start.
 */
public final class EmailSignInHandlerFactory implements a_2 {
    public final a_2<FirebaseAuth> firebaseAuthProvider;
    public final a_2<UserViewModel> viewModelProvider;
    public final a_2<UserDataRepository> navigatorProvider;
    public final a_2<AuthUiHelper> authUiHelperProvider;

    public EmailSignInHandlerFactory(a_2<FirebaseAuth> firebaseAuthProvider,
                                     a_2<UserViewModel> viewModelProvider,
                                     a_2<UserDataRepository> navigatorProvider,
                                     a_2<AuthUiHelper> authUiHelperProvider) {
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.viewModelProvider = viewModelProvider;
        this.navigatorProvider = navigatorProvider;
        this.authUiHelperProvider = authUiHelperProvider;
    }

    @Override
    public Object get() {
        FirebaseAuth firebaseAuth = firebaseAuthProvider.get();
        UserViewModel viewModel = viewModelProvider.get();
        UserDataRepository navigator = navigatorProvider.get();
        AuthUiHelper authUiHelper = authUiHelperProvider.get();
        return new EmailSignInHandler(firebaseAuth, viewModel, navigator, authUiHelper);
    }
}
