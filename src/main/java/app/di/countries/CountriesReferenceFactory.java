package app.di.countries;

import c.d.a.d.f0.h_2;
import c.d.c.r.b_2;
import c.d.c.r.f_2;

import javax.inject.Provider;

/**
 * Looks up the "countries" collection on each call. Only the name differs from the other
 * collection factories.
 */
public final class CountriesReferenceFactory implements Provider<f_2> {
  public final Provider<b_2> databaseProvider;

  public CountriesReferenceFactory(Provider<b_2> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public f_2 get() {
    f_2 collection = databaseProvider.get().h("countries");
    h_2.D(collection, "Cannot return null from a non-@Nullable @Provides method");
    return collection;
  }
}
