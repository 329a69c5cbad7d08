package app.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesFactory implements f.a.a_2 {

    public final f.a.a_2<Context> provider;

    @Override
    public Object get() {
        // MODE_PRIVATE keeps the "authSharedPrefs" file readable only by this app. Android returns
        // the same object for the same name.
        SharedPreferences sharedPreferences = provider.get().getSharedPreferences("authSharedPrefs",
                Context.MODE_PRIVATE);
        c.d.a.d.f0.h_2.D(sharedPreferences,
                "Cannot return null from a non-@Nullable @Provides method");
        return sharedPreferences;
    }

    public SharedPreferencesFactory(f.a.a_2<Context> provider) {
        this.provider = provider;
    }

}
