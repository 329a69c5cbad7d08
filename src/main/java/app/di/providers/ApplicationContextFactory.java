/*
 * Supplies the application-level Context of the Application obtained from the injected provider on
 * each call. It throws a NullPointerException through checkNotNull if that context is null.
 */
package app.di.providers;

import android.app.Application;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationContextFactory implements Provider {

    public final Provider<Application> provider;

    @Override
    public Object get() {
        Context applicationContext = provider.get().getApplicationContext();
        Preconditions.checkNotNull(applicationContext,
                "Cannot return null from a non-@Nullable @Provides method");
        return applicationContext;
    }

    public ApplicationContextFactory(Provider<Application> provider) {
        this.provider = provider;
    }

}
