package app.di.providers;

import javax.inject.Provider;

/**
 * Each get() returns a new TorvaVoFragmentFactory bound to the held subcomponent.
 */
public class MainActivityBuilder implements Provider<Object> {
    public final AppComponent.MainSubcomponent component;
    @Override
    public Object get() {
        return component.new TorvaVoFragmentFactory((DataCollectionProvider) null);
    }
    public MainActivityBuilder(AppComponent.MainSubcomponent component) {
        this.component = component;
    }
}
