package app.di.countries;

import dagger.internal.Preconditions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import javax.inject.Provider;

/**
 * Looks up the "countries" document on each call. Only the name differs from the other
 * collection factories.
 */
public final class CountriesReferenceFactory implements Provider<DocumentReference> {
  public final Provider<CollectionReference> dataRefProvider;

  public CountriesReferenceFactory(Provider<CollectionReference> dataRefProvider) {
    this.dataRefProvider = dataRefProvider;
  }

  @Override
  public DocumentReference get() {
    DocumentReference document = dataRefProvider.get().document("countries");
    Preconditions.checkNotNull(document, "Cannot return null from a non-@Nullable @Provides method");
    return document;
  }
}
