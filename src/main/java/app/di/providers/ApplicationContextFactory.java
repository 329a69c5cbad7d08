package app.di.providers;

import android.app.Application;
import android.content.Context;

public final class ApplicationContextFactory implements f.a.a_2 {

    public final f.a.a_2<Application> provider;

    @Override
    public Object get() {
        // Returns the application-level context, which lives as long as the process, rather than
        // the Application object itself.
        Context applicationContext = provider.get().getApplicationContext();
        c.d.a.d.f0.h_2.D(applicationContext,
                "Cannot return null from a non-@Nullable @Provides method");
        return applicationContext;
    }

    public ApplicationContextFactory(f.a.a_2<Application> provider) {
        this.provider = provider;
    }

}
