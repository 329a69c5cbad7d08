/*
 * Supplies the "torvaVo" collection reference from the FirebaseFirestore returned by the injected
 * provider. A null reference fails fast in checkNotNull with a NullPointerException, so injected
 * users never receive null.
 */
package app.di.providers;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TorvaVoFactory implements Provider {

    public final Provider<FirebaseFirestore> provider;

    @Override
    public Object get() {
        // A fresh "torvaVo" lookup on every call. There is no caching here.
        CollectionReference collection = provider.get().collection("torvaVo");
        Preconditions.checkNotNull(collection,
                "Cannot return null from a non-@Nullable @Provides method");
        return collection;
    }

    public TorvaVoFactory(Provider<FirebaseFirestore> provider) {
        this.provider = provider;
    }

}
