/*
 * Supplies a new UserLoginHandler on every get(), built from the view model and repository the two
 * providers return at that moment.
 */
package app.auth.signin;

import javax.inject.Provider;

import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;

public final class UserLoginHandlerFactory implements Provider {
    public final Provider<UserViewModel> viewModelProvider;
    public final Provider<UserDataRepository> userDataRepositoryProvider;

    public UserLoginHandlerFactory(Provider<UserViewModel> viewModelProvider,
                                   Provider<UserDataRepository> userDataRepositoryProvider) {
        this.viewModelProvider = viewModelProvider;
        this.userDataRepositoryProvider = userDataRepositoryProvider;
    }

    /**
     * Returns Object because the raw Provider is implemented, so the caller must cast.
     */
    @Override
    public Object get() {
        UserViewModel viewModel = viewModelProvider.get();
        UserDataRepository userDataRepository = userDataRepositoryProvider.get();
        return new UserLoginHandler(viewModel, userDataRepository);
    }
}
