package app.di.location;

import android.content.Context;

import c.d.a.d.f0.h_2;

import javax.inject.Provider;

/**
 * Gets the client through c_2.a with the context resolved on each call. Nothing is cached here, so
 * every get asks again.
 */
public final class LocationClientFactory implements Provider<c.d.a.c.h.a_2> {
  public final Provider<Context> contextProvider;

  public LocationClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public c.d.a.c.h.a_2 get() {
    c.d.a.c.h.a_2 client = c.d.a.c.h.c_2.a(contextProvider.get());
    h_2.D(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
