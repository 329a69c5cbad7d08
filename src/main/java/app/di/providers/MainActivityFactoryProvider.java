/*
 * Provider that hands out a new MainActivityFactory on each get(), built as an inner object of the
 * AppComponent given to the constructor.
 */
package app.di.providers;

import javax.inject.Provider;

public class MainActivityFactoryProvider implements Provider<Object> {

    public final AppComponent containerModule;

    @Override
    public Object get() {
        // Each call creates a new factory bound to containerModule, never a shared one.
        return containerModule.new MainActivityFactory(null);
    }

    public MainActivityFactoryProvider(AppComponent containerModule) {
        this.containerModule = containerModule;
    }

}
