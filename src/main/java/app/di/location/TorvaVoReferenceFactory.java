package app.di.location;

import dagger.internal.Preconditions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import javax.inject.Provider;

/**
 * Looks up the "torvaVo" document on each call. Only the name differs from the other
 * collection factories, so keep it exact.
 */
public final class TorvaVoReferenceFactory implements Provider<DocumentReference> {
  public final Provider<CollectionReference> dataRefProvider;

  public TorvaVoReferenceFactory(Provider<CollectionReference> dataRefProvider) {
    this.dataRefProvider = dataRefProvider;
  }

  @Override
  public DocumentReference get() {
    DocumentReference document = dataRefProvider.get().document("torvaVo");
    Preconditions.checkNotNull(document, "Cannot return null from a non-@Nullable @Provides method");
    return document;
  }
}
