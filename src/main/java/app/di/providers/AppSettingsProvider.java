package app.di.providers;

public class AppSettingsProvider implements f.a.a_2<Object> {

    public final AppComponent containerModule;

    @Override
    public Object get() {
        // Each call creates a new factory bound to containerModule.
        return containerModule.new AppSettingsSubcomponentFactory(null);
    }

    public AppSettingsProvider(AppComponent containerModule) {
        this.containerModule = containerModule;
    }

}
