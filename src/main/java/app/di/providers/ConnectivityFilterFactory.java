/*
 * Builds a new IntentFilter for the connectivity-change broadcast on every get(). It needs no
 * dependencies, so one shared instance lives in the holder class and is created the first time
 * INSTANCE is read.
 */
package app.di.providers;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityFilterFactory implements Provider {

    @Override
    public Object get() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        Preconditions.checkNotNull(filter,
                "Cannot return null from a non-@Nullable @Provides method");
        return filter;
    }

    public static final class ConnectivityFilterHolder {
        public static final ConnectivityFilterFactory INSTANCE = new ConnectivityFilterFactory();
    }

}
