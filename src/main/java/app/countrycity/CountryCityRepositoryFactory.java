/*
 * Dependency-injection provider that builds a new CountryCityRepository on each get(), pulling the
 * countries DocumentReference from its own provider at that moment rather than at construction.
 */
package app.countrycity;

import com.google.firebase.firestore.DocumentReference;

import javax.inject.Provider;

public final class CountryCityRepositoryFactory implements Provider {
  public final Provider<DocumentReference> countriesRefProvider;

  public CountryCityRepositoryFactory(Provider<DocumentReference> countriesRefProvider) {
    this.countriesRefProvider = countriesRefProvider;
  }

  @Override
  public Object get() {
    return new CountryCityRepository(countriesRefProvider.get());
  }
}
