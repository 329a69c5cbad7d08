package app.auth.signin;

import c.c.f_2;
import c.c.m0.u;

import com.google.firebase.auth.FirebaseAuth;

import f.a.a_2;

import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;

/**
 * get() builds the handler from the first four providers, then overwrites loginManager,
 * callbackManager and viewModel from the next three. It also sets navigator, which the constructor
 * leaves null.
 */
public final class FacebookSignInHandlerFactory implements a_2 {
    public final a_2<FirebaseAuth> firebaseAuthProvider;
    public final a_2<u> loginManagerProvider;
    public final a_2<f_2> callbackManagerProvider;
    public final a_2<UserViewModel> viewModelProvider;

    public FacebookSignInHandlerFactory(a_2<FirebaseAuth> firebaseAuthProvider,
                                        a_2<u> loginManagerProvider,
                                        a_2<f_2> callbackManagerProvider,
                                        a_2<UserViewModel> viewModelProvider,
                                        a_2<u> activeLoginManagerProvider,
                                        a_2<f_2> callbackManagerFieldProvider,
                                        a_2<UserViewModel> viewModelFieldProvider,
                                        a_2<UserDataRepository> navigatorProvider) {
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.callbackManagerProvider = callbackManagerProvider;
        this.viewModelProvider = viewModelProvider;
        this.activeLoginManagerProvider = activeLoginManagerProvider;
        this.callbackManagerFieldProvider = callbackManagerFieldProvider;
        this.viewModelFieldProvider = viewModelFieldProvider;
        this.navigatorProvider = navigatorProvider;
    }
    public final a_2<u> activeLoginManagerProvider;
    public final a_2<f_2> callbackManagerFieldProvider;

    public final a_2<UserViewModel> viewModelFieldProvider;

    public final a_2<UserDataRepository> navigatorProvider;
    @Override
    public Object get() {
        FirebaseAuth firebaseAuth = firebaseAuthProvider.get();
        u loginManager = loginManagerProvider.get();
        f_2 callbackManager = callbackManagerProvider.get();
        UserViewModel viewModel = viewModelProvider.get();
        FacebookSignInHandler instance = new FacebookSignInHandler(
                firebaseAuth,
                loginManager,
                callbackManager,
                viewModel);
        // The last assignment wins. The handler ends up with these values, not the ones passed to
        // the constructor, so the second set of providers decides what logIn uses.
        instance.loginManager = activeLoginManagerProvider.get();
        instance.callbackManager = callbackManagerFieldProvider.get();
        instance.viewModel = viewModelFieldProvider.get();
        instance.navigator = navigatorProvider.get();
        return instance;
    }
}
