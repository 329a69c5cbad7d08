package app.di.beers;

import dagger.internal.Preconditions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import javax.inject.Provider;

/**
 * Looks up the "beers" collection on each call. The string is the only thing that sets this apart
 * from the other collection factories.
 */
public final class BeersReferenceFactory implements Provider<DocumentReference> {
  public final Provider<CollectionReference> retrofitProvider;

  public BeersReferenceFactory(Provider<CollectionReference> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocumentReference get() {
    DocumentReference collection = retrofitProvider.get().document("beers");
    Preconditions.checkNotNull(collection, "Cannot return null from a non-@Nullable @Provides method");
    return collection;
  }
}
