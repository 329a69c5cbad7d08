/*
 * Yields a new BeerLocationFragmentFactory bound to the given MainSubcomponent on every get(),
 * passing null for its ignored argument.
 */
package app.di.providers;

import javax.inject.Provider;

public class BeerLocationFragmentBuilder implements Provider<Object> {
    public final AppComponent.MainSubcomponent component;
    @Override
    public Object get() {
        return component.new BeerLocationFragmentFactory(null);
    }
    public BeerLocationFragmentBuilder(AppComponent.MainSubcomponent component) {
        this.component = component;
    }
}
