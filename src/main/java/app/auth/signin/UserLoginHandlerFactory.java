package app.auth.signin;

import javax.inject.Provider;

import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;

/**
 * Each get() builds a new UserLoginHandler from whatever the two providers return at that moment,
 * so handlers share nothing unless the providers do.
 */
public final class UserLoginHandlerFactory implements Provider {
    public final Provider<UserViewModel> viewModelProvider;
    public final Provider<UserDataRepository> navigatorProvider;

    public UserLoginHandlerFactory(Provider<UserViewModel> viewModelProvider,
                                   Provider<UserDataRepository> navigatorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        UserViewModel viewModel = viewModelProvider.get();
        UserDataRepository navigator = navigatorProvider.get();
        return new UserLoginHandler(viewModel, navigator);
    }
}
