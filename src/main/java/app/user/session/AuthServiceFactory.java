/*
 * Builds a new AuthService on each get() from three injected providers, asking each provider for
 * its value at that moment.
 */
package app.user.session;

import com.google.firebase.firestore.CollectionReference;

import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

import app.api.LocationApi;

public final class AuthServiceFactory implements Provider {
  public final Provider<LocationApi> locationApiProvider;

  public final Provider<FirebaseAuth> authProvider;

  public final Provider<CollectionReference> usersRefProvider;

  public AuthServiceFactory(Provider<LocationApi> locationApiProvider,
      Provider<FirebaseAuth> authProvider, Provider<CollectionReference> usersRefProvider) {
    this.locationApiProvider = locationApiProvider;
    this.authProvider = authProvider;
    this.usersRefProvider = usersRefProvider;
  }

  /**
   * The class implements raw Provider, so the result is typed Object.
   */
  @Override
  public Object get() {
    LocationApi locationApi = locationApiProvider.get();
    FirebaseAuth auth = authProvider.get();
    CollectionReference usersRef = usersRefProvider.get();
    return new AuthService(locationApi, auth, usersRef);
  }
}
