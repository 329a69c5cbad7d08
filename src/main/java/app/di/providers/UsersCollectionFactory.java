package app.di.providers;

public final class UsersCollectionFactory implements f.a.a_2 {

    public final f.a.a_2<c.d.c.r.l> provider;

    @Override
    public Object get() {
        // A fresh "users" lookup on every call. There is no caching here.
        c.d.c.r.b_2 collection = provider.get().a("users");
        c.d.a.d.f0.h_2.D(collection,
                "Cannot return null from a non-@Nullable @Provides method");
        return collection;
    }

    public UsersCollectionFactory(f.a.a_2<c.d.c.r.l> provider) {
        this.provider = provider;
    }

}
