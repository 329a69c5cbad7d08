package app.di.providers;

/**
 * Each get() returns a new BeerLocationFragmentFactory bound to the held subcomponent.
 */
public class AuthActivityBuilder implements f.a.a_2<Object> {
    public final AppComponent.MainSubcomponent component;
    @Override
    public Object get() {
        return component.new BeerLocationFragmentFactory((DataCollectionProvider) null);
    }
    public AuthActivityBuilder(AppComponent.MainSubcomponent component) {
        this.component = component;
    }
}
