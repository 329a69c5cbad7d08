package app.ui.fragment;

import c.d.c.l.q;
import c.d.c.r.b_2;

import javax.inject.Provider;

/**
 * Resolves both repositories again on every call and returns a new view model. Nothing is cached
 * here, so callers that need one shared instance must hold it.
 */
public final class SignInViewModelFactory implements Provider<SignInViewModel> {
  public final Provider<q> authRepositoryProvider;

  public final Provider<b_2> beerRepositoryProvider;

  public SignInViewModelFactory(Provider<q> authRepositoryProvider,
      Provider<b_2> beerRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.beerRepositoryProvider = beerRepositoryProvider;
  }

  @Override
  public SignInViewModel get() {
    q authRepository = authRepositoryProvider.get();
    b_2 beerRepository = beerRepositoryProvider.get();
    return new SignInViewModel(authRepository, beerRepository);
  }
}
