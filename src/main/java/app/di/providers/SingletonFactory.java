package app.di.providers;

public final class SingletonFactory implements f.a.a_2 {

    @Override
    public Object get() {
        // Lazily creates the shared instance with double-checked locking
        if (c.c.m0.u.f == null) {
            synchronized (c.c.m0.u.class) {
                if (c.c.m0.u.f == null) {
                    c.c.m0.u.f = new c.c.m0.u();
                }
            }
        }
        // Read after the block, so every caller gets whichever instance was stored first.
        c.c.m0.u instance = c.c.m0.u.f;
        c.d.a.d.f0.h_2.D(instance,
                "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    public static final class SingletonHolder {
        public static final SingletonFactory INSTANCE = new SingletonFactory();
    }

}
