package app.user.session;

import javax.inject.Provider;

import app.utils.TaskExecutor;

/**
 * Builds a new UserDataRepository on every get(), fetching both dependencies from their providers
 * at that moment.
 */
public final class UserDataRepositoryFactory implements Provider {
  public final Provider<UserViewModel> viewModelProvider;

  public final Provider<TaskExecutor> loggerProvider;

  public UserDataRepositoryFactory(Provider<UserViewModel> viewModelProvider,
      Provider<TaskExecutor> loggerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    UserViewModel viewModel = viewModelProvider.get();
    TaskExecutor logger = loggerProvider.get();
    return new UserDataRepository(viewModel, logger);
  }
}
