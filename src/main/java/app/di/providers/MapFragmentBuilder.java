/*
 * Provider for MapFragmentFactory objects. Each is created as an inner instance of the
 * MainSubcomponent passed to the constructor, so it can reach that subcomponent's members.
 */
package app.di.providers;

import javax.inject.Provider;

/**
 * Each get() returns a new MapFragmentFactory bound to the held subcomponent.
 */
public class MapFragmentBuilder implements Provider<Object> {
    public final AppComponent.MainSubcomponent component;
    @Override
    public Object get() {
        return component.new MapFragmentFactory(null);
    }
    public MapFragmentBuilder(AppComponent.MainSubcomponent component) {
        this.component = component;
    }
}
