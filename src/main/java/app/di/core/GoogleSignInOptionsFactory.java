package app.di.core;

import android.accounts.Account;
import android.app.Application;

import c.c.m0.u;
import c.d.a.d.f0.h_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.inject.Provider;

import ro.syderio.beerhunter.R;

/**
 * Starts from the library defaults and sets the web client id from resources as the server client
 * id. A new options object is built on each call.
 */
public final class GoogleSignInOptionsFactory implements Provider<GoogleSignInOptions> {
  public final Provider<Application> applicationProvider;

  public GoogleSignInOptionsFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleSignInOptions get() {
    Application application = applicationProvider.get();
    GoogleSignInOptions defaultOptions = GoogleSignInOptions.q;
    new HashSet<>();
    new HashMap<>();
    u.a_2.o(defaultOptions);
    // Start from the default options and add the web client id as server client id
    HashSet scopes = new HashSet<>(defaultOptions.c_4);
    boolean serverAuthCodeRequested = defaultOptions.f;
    boolean forceCodeForRefreshToken = defaultOptions.g;
    String serverClientId = defaultOptions.h;
    Account account = defaultOptions.d;
    String hostedDomain = defaultOptions.i;
    Map<Integer, c.d.a.c.b.a.d.c.a_2> extensions = GoogleSignInOptions.x(defaultOptions.j);
    String logSessionId = defaultOptions.k;
    // This fails the check below if the default options already carry a different server client
    // id.
    String webClientId = application.getString(R.string.default_web_client_id);
    u.a_2.l(webClientId);
    // The default may have no server client id, or the same one. Any other value stops here with
    // "two different server client ids provided".
    u.a_2.h(serverClientId == null || serverClientId.equals(webClientId),
        "two different server client ids provided");
    scopes.add(GoogleSignInOptions.m);
    // When p and o are both present, o is dropped.
    if (scopes.contains(GoogleSignInOptions.p) && scopes.contains(GoogleSignInOptions.o)) {
      scopes.remove(GoogleSignInOptions.o);
    }
    // Scope m was just added and o is removed only when p stays, so the set is never empty here.
    // That means n is always added.
    if (account == null || !scopes.isEmpty()) {
      scopes.add(GoogleSignInOptions.n);
    }
    GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
        serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);
    h_2.D(options, "Cannot return null from a non-@Nullable @Provides method");
    return options;
  }
}
