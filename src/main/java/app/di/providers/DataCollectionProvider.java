package app.di.providers;

public class DataCollectionProvider implements f.a.a_2<Object> {

    public final AppComponent containerModule;

    @Override
    public Object get() {
        // Each call creates a new factory bound to containerModule.
        return containerModule.new DataCollectionSubcomponentFactory(null);
    }

    public DataCollectionProvider(AppComponent containerModule) {
        this.containerModule = containerModule;
    }

}
