package app.user.session;

import javax.inject.Provider;

import app.utils.ProgressHelper;

/**
 * Builds a new UserDataRepository on every get(), fetching both dependencies from their providers
 * at that moment.
 */
public final class UserDataRepositoryFactory implements Provider {
  public final Provider<UserViewModel> viewModelProvider;

  public final Provider<ProgressHelper> loggerProvider;

  public UserDataRepositoryFactory(Provider<UserViewModel> viewModelProvider,
      Provider<ProgressHelper> loggerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    UserViewModel viewModel = viewModelProvider.get();
    ProgressHelper logger = loggerProvider.get();
    return new UserDataRepository(viewModel, logger);
  }
}
