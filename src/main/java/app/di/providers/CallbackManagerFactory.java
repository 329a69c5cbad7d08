/*
 * Provider for the Facebook SDK CallbackManager. get() builds one with
 * CallbackManager.Factory.create() and rejects a null result through Dagger's Preconditions.
 */
package app.di.providers;

import com.facebook.CallbackManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CallbackManagerFactory implements Provider {

    @Override
    public Object get() {
        // Every get() returns a new instance. Only the factory itself is shared, through the
        // holder.
        CallbackManager instance = CallbackManager.Factory.create();
        // A null result throws NullPointerException with this message instead of reaching the
        // caller.
        Preconditions.checkNotNull(instance,
                "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    public static final class CallbackManagerHolder {
        public static final CallbackManagerFactory INSTANCE = new CallbackManagerFactory();
    }

}
