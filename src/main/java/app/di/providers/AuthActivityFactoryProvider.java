/*
 * Provider that hands out a new AuthActivityFactory on every get(), created as an inner object of
 * the held AppComponent.
 */
package app.di.providers;

import javax.inject.Provider;

public class AuthActivityFactoryProvider implements Provider<Object> {

    public final AppComponent containerModule;

    @Override
    public Object get() {
        // Each call creates a new factory bound to containerModule.
        return containerModule.new AuthActivityFactory(null);
    }

    public AuthActivityFactoryProvider(AppComponent containerModule) {
        this.containerModule = containerModule;
    }

}
