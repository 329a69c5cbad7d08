/*
 * Supplies the default FirebaseFirestore instance, checked for null, and needs no dependencies.
 * The holder class keeps a single shared factory, created the first time INSTANCE is read.
 */
package app.di.providers;

import com.google.firebase.firestore.FirebaseFirestore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirestoreFactory implements Provider {

    @Override
    public Object get() {
        // Reuses the cached "(default)" instance or creates and caches it
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        Preconditions.checkNotNull(firestore,
                "Cannot return null from a non-@Nullable @Provides method");
        return firestore;
    }

    public static final class FirestoreHolder {
        public static final FirestoreFactory INSTANCE = new FirestoreFactory();
    }

}
