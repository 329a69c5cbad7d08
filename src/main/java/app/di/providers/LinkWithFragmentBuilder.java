package app.di.providers;

/**
 * Each get() returns a new LinkWithFragmentFactory bound to the held subcomponent.
 */
public class LinkWithFragmentBuilder implements f.a.a_2<Object> {
    public final AppComponent.MainSubcomponent component;
    @Override
    public Object get() {
        return component.new LinkWithFragmentFactory((DataCollectionProvider) null);
    }
    public LinkWithFragmentBuilder(AppComponent.MainSubcomponent component) {
        this.component = component;
    }
}
