package app.ui.fragment;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;

import javax.inject.Provider;

/**
 * Resolves both providers again on every call and returns a new view model. Nothing is cached
 * here, so callers that need one shared instance must hold it.
 */
public final class SignInViewModelFactory implements Provider<SignInViewModel> {
  public final Provider<FirebaseUser> firebaseUserProvider;

  public final Provider<CollectionReference> usersRefProvider;

  public SignInViewModelFactory(Provider<FirebaseUser> firebaseUserProvider,
      Provider<CollectionReference> usersRefProvider) {
    this.firebaseUserProvider = firebaseUserProvider;
    this.usersRefProvider = usersRefProvider;
  }

  @Override
  public SignInViewModel get() {
    FirebaseUser firebaseUser = firebaseUserProvider.get();
    CollectionReference usersRef = usersRefProvider.get();
    return new SignInViewModel(firebaseUser, usersRef);
  }
}
