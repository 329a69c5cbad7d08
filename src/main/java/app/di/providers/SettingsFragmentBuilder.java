package app.di.providers;

/**
 * Each get() returns a new SettingsFragmentFactory bound to the held subcomponent.
 */
public class SettingsFragmentBuilder implements f.a.a_2<Object> {
    public final AppComponent.MainSubcomponent component;
    @Override
    public Object get() {
        return component.new SettingsFragmentFactory((DataCollectionProvider) null);
    }
    public SettingsFragmentBuilder(AppComponent.MainSubcomponent component) {
        this.component = component;
    }
}
