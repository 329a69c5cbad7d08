/*
 * Provider for TorvaVoFragmentFactory objects, each created as an inner instance of the
 * MainSubcomponent given to the constructor.
 */
package app.di.providers;

import javax.inject.Provider;

/**
 * Each get() returns a new TorvaVoFragmentFactory bound to the held subcomponent.
 */
public class TorvaVoFragmentBuilder implements Provider<Object> {
    public final AppComponent.MainSubcomponent component;
    @Override
    public Object get() {
        return component.new TorvaVoFragmentFactory(null);
    }
    public TorvaVoFragmentBuilder(AppComponent.MainSubcomponent component) {
        this.component = component;
    }
}
