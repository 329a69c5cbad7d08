package app.di.core;

import android.app.Application;

import c.c.m0.u;
import c.d.a.d.f0.h_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import javax.inject.Provider;

/**
 * Builds a sign-in client from the application and the options from the graph. Both providers are
 * resolved on every call, so each get returns a new client.
 */
public final class GoogleSignInClientFactory implements Provider<c.d.a.c.b.a.d.a_2> {
  public final Provider<Application> applicationProvider;

  public final Provider<GoogleSignInOptions> optionsProvider;

  public GoogleSignInClientFactory(Provider<Application> applicationProvider,
      Provider<GoogleSignInOptions> optionsProvider) {
    this.applicationProvider = applicationProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public c.d.a.c.b.a.d.a_2 get() {
    Application application = applicationProvider.get();
    GoogleSignInOptions options = optionsProvider.get();
    u.a_2.o(options);
    c.d.a.c.b.a.d.a_2 client = new c.d.a.c.b.a.d.a_2(application, options);
    h_2.D(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
