package app.countrycity;

import c.d.c.r.f_2;

import f.a.a_2;

/**
 * Each get() builds a new repository from the provider's current value.
 */
public final class CountryCityRepositoryFactory implements a_2 {
  public final a_2<f_2> firestoreProvider;

  public CountryCityRepositoryFactory(a_2<f_2> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public Object get() {
    return new CountryCityRepository(firestoreProvider.get());
  }
}
