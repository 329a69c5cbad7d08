/*
 * Opens the preference file named "authSharedPrefs" in private mode from the Context given by the
 * injected provider. MODE_PRIVATE limits access to the calling app, and a null result from
 * getSharedPreferences makes checkNotNull throw.
 */
package app.di.providers;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Provider {

    public final Provider<Context> provider;

    @Override
    public Object get() {
        SharedPreferences sharedPreferences = provider.get().getSharedPreferences("authSharedPrefs",
                Context.MODE_PRIVATE);
        Preconditions.checkNotNull(sharedPreferences,
                "Cannot return null from a non-@Nullable @Provides method");
        return sharedPreferences;
    }

    public SharedPreferencesFactory(Provider<Context> provider) {
        this.provider = provider;
    }

}
