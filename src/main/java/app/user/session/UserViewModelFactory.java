/*
 * Creates a new UserViewModel around the AuthService supplied on each get().
 */
package app.user.session;

import javax.inject.Provider;

public final class UserViewModelFactory implements Provider {
  public final Provider<AuthService> serviceProvider;

  public UserViewModelFactory(Provider<AuthService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    AuthService service = serviceProvider.get();
    return new UserViewModel(service);
  }
}
