package app.di.providers;

/**
 * Each get() returns a new TorvaVoFragmentFactory bound to the held subcomponent.
 */
public class MainActivityBuilder implements f.a.a_2<Object> {
    public final AppComponent.MainSubcomponent component;
    @Override
    public Object get() {
        return component.new TorvaVoFragmentFactory((DataCollectionProvider) null);
    }
    public MainActivityBuilder(AppComponent.MainSubcomponent component) {
        this.component = component;
    }
}
