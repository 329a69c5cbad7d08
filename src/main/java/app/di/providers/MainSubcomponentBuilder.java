package app.di.providers;

/**
 * Each get() returns a new CountryCitySelectorFragmentFactory bound to the held subcomponent.
 */
public class MainSubcomponentBuilder implements f.a.a_2<Object> {
    public final AppComponent.MainSubcomponent component;
    @Override
    public Object get() {
        return component.new CountryCitySelectorFragmentFactory((DataCollectionProvider) null);
    }
    public MainSubcomponentBuilder(AppComponent.MainSubcomponent component) {
        this.component = component;
    }
}
