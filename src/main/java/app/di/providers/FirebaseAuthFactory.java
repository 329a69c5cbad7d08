/*
 * Returns the FirebaseAuth instance for the default app, checked for null. Because it has no
 * dependencies, it is shared through one instance in the holder class.
 */
package app.di.providers;

import com.google.firebase.auth.FirebaseAuth;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseAuthFactory implements Provider {

    @Override
    public Object get() {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Preconditions.checkNotNull(instance,
                "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    public static final class FirebaseAuthHolder {
        public static final FirebaseAuthFactory INSTANCE = new FirebaseAuthFactory();
    }

}
