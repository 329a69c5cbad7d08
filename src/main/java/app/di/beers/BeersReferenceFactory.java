package app.di.beers;

import dagger.internal.Preconditions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import javax.inject.Provider;

/**
 * Looks up the "beers" document on each call. The string is the only thing that sets this apart
 * from the other collection factories.
 */
public final class BeersReferenceFactory implements Provider<DocumentReference> {
  public final Provider<CollectionReference> dataRefProvider;

  public BeersReferenceFactory(Provider<CollectionReference> dataRefProvider) {
    this.dataRefProvider = dataRefProvider;
  }

  @Override
  public DocumentReference get() {
    DocumentReference document = dataRefProvider.get().document("beers");
    Preconditions.checkNotNull(document, "Cannot return null from a non-@Nullable @Provides method");
    return document;
  }
}
