package app.auth.signin;

import com.google.firebase.auth.FirebaseAuth;

import f.a.a_2;

import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;

/**
 * Each get() builds a new handler. googleSignInClient is assigned after construction because the
 * constructor does not take it. Until that line, startSignInIntent would read a null client.
 */
public final class GoogleSignInHandlerFactory implements a_2 {
    public final a_2<FirebaseAuth> firebaseAuthProvider;
    public final a_2<UserViewModel> viewModelProvider;
    public final a_2<UserDataRepository> navigatorProvider;
    public final a_2<c.d.a.c.b.a.d.a_2> googleSignInClientProvider;

    public GoogleSignInHandlerFactory(a_2<FirebaseAuth> firebaseAuthProvider,
                                      a_2<UserViewModel> viewModelProvider,
                                      a_2<UserDataRepository> navigatorProvider,
                                      a_2<c.d.a.c.b.a.d.a_2> googleSignInClientProvider) {
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.viewModelProvider = viewModelProvider;
        this.navigatorProvider = navigatorProvider;
        this.googleSignInClientProvider = googleSignInClientProvider;
    }

    @Override
    public Object get() {
        FirebaseAuth firebaseAuth = firebaseAuthProvider.get();
        UserViewModel viewModel = viewModelProvider.get();
        UserDataRepository navigator = navigatorProvider.get();
        GoogleSignInHandler instance = new GoogleSignInHandler(firebaseAuth,
                viewModel,
                navigator);
        instance.googleSignInClient = googleSignInClientProvider.get();
        return instance;
    }
}
