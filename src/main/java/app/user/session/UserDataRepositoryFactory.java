package app.user.session;

import f.a.a_2;

import app.utils.TaskExecutor;

/**
 * Builds a new UserDataRepository on every get(), fetching both dependencies from their providers
 * at that moment.
 */
public final class UserDataRepositoryFactory implements a_2 {
  public final a_2<UserViewModel> viewModelProvider;

  public final a_2<TaskExecutor> loggerProvider;

  public UserDataRepositoryFactory(a_2<UserViewModel> viewModelProvider,
      a_2<TaskExecutor> loggerProvider) {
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
