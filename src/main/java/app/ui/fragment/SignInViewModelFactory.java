package app.ui.fragment;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;

import javax.inject.Provider;

/**
 * Resolves both repositories again on every call and returns a new view model. Nothing is cached
 * here, so callers that need one shared instance must hold it.
 */
public final class SignInViewModelFactory implements Provider<SignInViewModel> {
  public final Provider<FirebaseUser> authRepositoryProvider;

  public final Provider<CollectionReference> beerRepositoryProvider;

  public SignInViewModelFactory(Provider<FirebaseUser> authRepositoryProvider,
      Provider<CollectionReference> beerRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.beerRepositoryProvider = beerRepositoryProvider;
  }

  @Override
  public SignInViewModel get() {
    FirebaseUser authRepository = authRepositoryProvider.get();
    CollectionReference beerRepository = beerRepositoryProvider.get();
    return new SignInViewModel(authRepository, beerRepository);
  }
}
