package app.di.providers;

public final class AppSettingsFactory implements f.a.a_2 {

    public final f.a.a_2<c.d.c.r.b_2> provider;

    @Override
    public Object get() {
        // Looks up "appSettings" on every call. Nothing is cached in this class.
        c.d.c.r.f_2 document = provider.get().h("appSettings");
        c.d.a.d.f0.h_2.D(document,
                "Cannot return null from a non-@Nullable @Provides method");
        return document;
    }

    public AppSettingsFactory(
            f.a.a_2<c.d.c.r.b_2> provider) {
        this.provider = provider;
    }

}
