package app.di.providers;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

public final class ConnectivityFilterFactory implements f.a.a_2 {

    @Override
    public Object get() {
        // A new filter on every call, so separate registrations never share one mutable filter.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        c.d.a.d.f0.h_2.D(filter,
                "Cannot return null from a non-@Nullable @Provides method");
        return filter;
    }

    public static final class ConnectivityFilterHolder {
        public static final ConnectivityFilterFactory INSTANCE = new ConnectivityFilterFactory();
    }

}
