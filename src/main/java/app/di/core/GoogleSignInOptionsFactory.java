/*
 * Builds sign-in options on each call from the default sign-in set, asking for an ID token for the
 * web client id read from the app's string resources and for the user's email.
 */
package app.di.core;

import android.app.Application;

import dagger.internal.Preconditions;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import javax.inject.Provider;

import ro.syderio.beerhunter.R;

public final class GoogleSignInOptionsFactory implements Provider<GoogleSignInOptions> {
  public final Provider<Application> applicationProvider;

  public GoogleSignInOptionsFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleSignInOptions get() {
    Application application = applicationProvider.get();
    // Start from the default options and add the web client id as server client id
    String webClientId = application.getString(R.string.default_web_client_id);
    // Without requestIdToken the signed-in account carries no ID token to pass to a backend;
    // requestEmail adds the email address to the requested data.
    GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(webClientId).requestEmail().build();
    Preconditions.checkNotNull(options, "Cannot return null from a non-@Nullable @Provides method");
    return options;
  }
}
