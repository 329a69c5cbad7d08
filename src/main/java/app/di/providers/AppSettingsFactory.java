/*
 * Supplies the "appSettings" document from whatever collection the injected provider returns, and
 * asks that provider again on every get(). Preconditions.checkNotNull turns a null document into a
 * NullPointerException carrying the given message.
 */
package app.di.providers;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppSettingsFactory implements Provider {

    public final Provider<CollectionReference> provider;

    @Override
    public Object get() {
        DocumentReference document = provider.get().document("appSettings");
        Preconditions.checkNotNull(document,
                "Cannot return null from a non-@Nullable @Provides method");
        return document;
    }

    public AppSettingsFactory(
            Provider<CollectionReference> provider) {
        this.provider = provider;
    }

}
