/*
 * Yields a new LinkWithFragmentFactory bound to the given MainSubcomponent on every get(), passing
 * null for its ignored argument.
 */
package app.di.providers;

import javax.inject.Provider;

public class LinkWithFragmentBuilder implements Provider<Object> {
    public final AppComponent.MainSubcomponent component;
    @Override
    public Object get() {
        return component.new LinkWithFragmentFactory(null);
    }
    public LinkWithFragmentBuilder(AppComponent.MainSubcomponent component) {
        this.component = component;
    }
}
