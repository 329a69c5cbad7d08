/*
 * Provider that creates a new SplashActivityFactory as an inner object of the held AppComponent
 * each time get() is called.
 */
package app.di.providers;

import javax.inject.Provider;

public class SplashActivityFactoryProvider implements Provider<Object> {

    public final AppComponent containerModule;

    @Override
    public Object get() {
        // Each call creates a new factory bound to containerModule.
        return containerModule.new SplashActivityFactory(null);
    }

    public SplashActivityFactoryProvider(AppComponent containerModule) {
        this.containerModule = containerModule;
    }

}
