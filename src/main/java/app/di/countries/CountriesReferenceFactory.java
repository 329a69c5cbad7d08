package app.di.countries;

import dagger.internal.Preconditions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import javax.inject.Provider;

/**
 * Looks up the "countries" collection on each call. Only the name differs from the other
 * collection factories.
 */
public final class CountriesReferenceFactory implements Provider<DocumentReference> {
  public final Provider<CollectionReference> databaseProvider;

  public CountriesReferenceFactory(Provider<CollectionReference> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DocumentReference get() {
    DocumentReference collection = databaseProvider.get().document("countries");
    Preconditions.checkNotNull(collection, "Cannot return null from a non-@Nullable @Provides method");
    return collection;
  }
}
