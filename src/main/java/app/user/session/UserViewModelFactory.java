package app.user.session;

import f.a.a_2;

/**
 * Creates a new UserViewModel on each get() from the provided AuthService.
 */
public final class UserViewModelFactory implements a_2 {
  public final a_2<AuthService> serviceProvider;

  public UserViewModelFactory(a_2<AuthService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    Object service = serviceProvider.get();
    return new UserViewModel((AuthService) service);
  }
}
