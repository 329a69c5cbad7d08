package app.di.location;

import dagger.internal.Preconditions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import javax.inject.Provider;

/**
 * Looks up the "torvaVo" collection on each call. Only the name differs from the other
 * collection factories, so keep it exact.
 */
public final class TorvaVoReferenceFactory implements Provider<DocumentReference> {
  public final Provider<CollectionReference> databaseProvider;

  public TorvaVoReferenceFactory(Provider<CollectionReference> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DocumentReference get() {
    DocumentReference collection = databaseProvider.get().document("torvaVo");
    Preconditions.checkNotNull(collection, "Cannot return null from a non-@Nullable @Provides method");
    return collection;
  }
}
