package app.user.session;

import c.d.c.r.b_2;

import com.google.firebase.auth.FirebaseAuth;

import f.a.a_2;

import app.preferences.AppPreferences;

/**
 * Creates a new AuthService on each get(), pulling all three dependencies from their providers at
 * call time.
 */
public final class AuthServiceFactory implements a_2 {
  public final a_2<AppPreferences> prefsProvider;

  public final a_2<FirebaseAuth> authProvider;

  public final a_2<b_2> firestoreProvider;

  public AuthServiceFactory(a_2<AppPreferences> prefsProvider,
      a_2<FirebaseAuth> authProvider, a_2<b_2> firestoreProvider) {
    this.prefsProvider = prefsProvider;
    this.authProvider = authProvider;
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public Object get() {
    AppPreferences prefs = prefsProvider.get();
    FirebaseAuth auth = authProvider.get();
    b_2 firestore = firestoreProvider.get();
    return new AuthService(prefs, auth, firestore);
  }
}
