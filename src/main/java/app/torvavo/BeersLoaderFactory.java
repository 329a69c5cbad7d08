/*
 * Supplies a new BeersLoader on each get call, built from whatever document reference the injected
 * provider returns. Because this is a raw Provider, get returns Object.
 */
package app.torvavo;

import com.google.firebase.firestore.DocumentReference;

import javax.inject.Provider;

public final class BeersLoaderFactory implements Provider {
  public final Provider<DocumentReference> beersRefProvider;

  public BeersLoaderFactory(Provider<DocumentReference> beersRefProvider) {
    this.beersRefProvider = beersRefProvider;
  }

  @Override
  public Object get() {
    return new BeersLoader(beersRefProvider.get());
  }
}
