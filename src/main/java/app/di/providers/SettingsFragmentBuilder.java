/*
 * Yields a new SettingsFragmentFactory bound to the given MainSubcomponent on every get(), passing
 * null for its ignored argument.
 */
package app.di.providers;

import javax.inject.Provider;

public class SettingsFragmentBuilder implements Provider<Object> {
    public final AppComponent.MainSubcomponent component;
    @Override
    public Object get() {
        return component.new SettingsFragmentFactory(null);
    }
    public SettingsFragmentBuilder(AppComponent.MainSubcomponent component) {
        this.component = component;
    }
}
