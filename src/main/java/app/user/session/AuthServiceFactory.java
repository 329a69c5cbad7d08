package app.user.session;

import com.google.firebase.firestore.CollectionReference;

import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

import app.api.LocationApi;

/**
 * Creates a new AuthService on each get(), pulling all three dependencies from their providers at
 * call time.
 */
public final class AuthServiceFactory implements Provider {
  public final Provider<LocationApi> prefsProvider;

  public final Provider<FirebaseAuth> authProvider;

  public final Provider<CollectionReference> firestoreProvider;

  public AuthServiceFactory(Provider<LocationApi> prefsProvider,
      Provider<FirebaseAuth> authProvider, Provider<CollectionReference> firestoreProvider) {
    this.prefsProvider = prefsProvider;
    this.authProvider = authProvider;
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public Object get() {
    LocationApi prefs = prefsProvider.get();
    FirebaseAuth auth = authProvider.get();
    CollectionReference firestore = firestoreProvider.get();
    return new AuthService(prefs, auth, firestore);
  }
}
