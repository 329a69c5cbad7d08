/*
 * Builds a Google sign-in client from the application and the sign-in options, both resolved from
 * their providers on every get, so each call returns a client made from the options current at
 * that moment.
 */
package app.di.core;

import android.app.Application;

import dagger.internal.Preconditions;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import javax.inject.Provider;

public final class GoogleSignInClientFactory implements Provider<GoogleSignInClient> {
  public final Provider<Application> applicationProvider;

  public final Provider<GoogleSignInOptions> optionsProvider;

  public GoogleSignInClientFactory(Provider<Application> applicationProvider,
      Provider<GoogleSignInOptions> optionsProvider) {
    this.applicationProvider = applicationProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public GoogleSignInClient get() {
    Application application = applicationProvider.get();
    GoogleSignInOptions options = optionsProvider.get();
    // The application serves as the context here; a null client makes the check below throw with
    // its message.
    GoogleSignInClient client = GoogleSignIn.getClient(application, options);
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
