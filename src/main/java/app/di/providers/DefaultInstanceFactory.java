package app.di.providers;

public final class DefaultInstanceFactory implements f.a.a_2 {

    @Override
    public Object get() {
        // Every get() returns a new instance. Only the factory itself is shared, through the
        // holder.
        c.c.l0.d_2 instance = new c.c.l0.d_2();
        c.d.a.d.f0.h_2.D(instance,
                "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    public static final class DefaultInstanceHolder {
        public static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory();
    }

}
