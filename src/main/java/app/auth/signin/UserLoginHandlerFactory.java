package app.auth.signin;

import f.a.a_2;

import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;

/**
 * Each get() builds a new UserLoginHandler from whatever the two providers return at that moment,
 * so handlers share nothing unless the providers do.
 */
public final class UserLoginHandlerFactory implements a_2 {
    public final a_2<UserViewModel> viewModelProvider;
    public final a_2<UserDataRepository> navigatorProvider;

    public UserLoginHandlerFactory(a_2<UserViewModel> viewModelProvider,
                                   a_2<UserDataRepository> navigatorProvider) {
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
