package app.di.beers;

import c.d.a.d.f0.h_2;
import c.d.c.r.f_2;

import javax.inject.Provider;

/**
 * Looks up the "beers" collection on each call. The string is the only thing that sets this apart
 * from the other collection factories.
 */
public final class BeersReferenceFactory implements Provider<f_2> {
  public final Provider<c.d.c.r.b_2> retrofitProvider;

  public BeersReferenceFactory(Provider<c.d.c.r.b_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public f_2 get() {
    f_2 collection = retrofitProvider.get().h("beers");
    h_2.D(collection, "Cannot return null from a non-@Nullable @Provides method");
    return collection;
  }
}
