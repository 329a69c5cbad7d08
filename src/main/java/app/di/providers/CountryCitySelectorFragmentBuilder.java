/*
 * Provider for CountryCitySelectorFragmentFactory objects. Each one is created as an inner
 * instance of the MainSubcomponent passed to the constructor, so it can reach that subcomponent's
 * members.
 */
package app.di.providers;

import javax.inject.Provider;

/**
 * Each get() returns a new CountryCitySelectorFragmentFactory bound to the held subcomponent.
 */
public class CountryCitySelectorFragmentBuilder implements Provider<Object> {
    public final AppComponent.MainSubcomponent component;
    @Override
    public Object get() {
        return component.new CountryCitySelectorFragmentFactory(null);
    }
    public CountryCitySelectorFragmentBuilder(AppComponent.MainSubcomponent component) {
        this.component = component;
    }
}
