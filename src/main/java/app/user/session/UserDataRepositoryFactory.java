/*
 * Builds a new UserDataRepository on each get() from the current values of the view-model and
 * progress-helper providers.
 */
package app.user.session;

import javax.inject.Provider;

import app.utils.ProgressHelper;

public final class UserDataRepositoryFactory implements Provider {
  public final Provider<UserViewModel> viewModelProvider;

  public final Provider<ProgressHelper> progressHelperProvider;

  public UserDataRepositoryFactory(Provider<UserViewModel> viewModelProvider,
      Provider<ProgressHelper> progressHelperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.progressHelperProvider = progressHelperProvider;
  }

  @Override
  public Object get() {
    UserViewModel viewModel = viewModelProvider.get();
    ProgressHelper progressHelper = progressHelperProvider.get();
    return new UserDataRepository(viewModel, progressHelper);
  }
}
