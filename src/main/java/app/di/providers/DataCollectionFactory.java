/*
 * Supplies a reference to the "data" collection of the FirebaseFirestore instance from the
 * injected provider, building a new reference on each call. A null result makes checkNotNull throw
 * a NullPointerException.
 */
package app.di.providers;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataCollectionFactory implements Provider {

    public final Provider<FirebaseFirestore> provider;

    @Override
    public Object get() {
        CollectionReference collection = provider.get().collection("data");
        Preconditions.checkNotNull(collection,
                "Cannot return null from a non-@Nullable @Provides method");
        return collection;
    }

    public DataCollectionFactory(Provider<FirebaseFirestore> provider) {
        this.provider = provider;
    }

}
