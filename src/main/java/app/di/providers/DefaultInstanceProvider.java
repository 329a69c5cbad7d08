package app.di.providers;

public class DefaultInstanceProvider implements f.a.a_2<Object> {

    public final AppComponent containerModule;

    @Override
    public Object get() {
        // Each call creates a new factory bound to containerModule, never a shared one.
        return containerModule.new DefaultInstanceSubcomponentFactory(null);
    }

    public DefaultInstanceProvider(AppComponent containerModule) {
        this.containerModule = containerModule;
    }

}
