package ro.syderio.beerhunter;

import app.di.providers.AppComponent;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * Supplies the AppComponent, which injects every activity and fragment through dagger-android.
 */
public class BaseApplication extends DaggerApplication {

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The component ignores its second argument, so null is passed.
        return new AppComponent(this, null);
    }
}
