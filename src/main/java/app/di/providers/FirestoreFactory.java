package app.di.providers;

public final class FirestoreFactory implements f.a.a_2 {

    @Override
    public Object get() {
        c.d.c.d_2 app = c.d.c.d_2.c();
        c.d.a.d.f0.h_2.C(app, "Provided FirebaseApp must not be null.");
        app.a();
        // Both the app and the component are checked for null before the component is used.
        c.d.c.r.o component = app.d.a(c.d.c.r.o.class);
        c.d.a.d.f0.h_2.C(component, "Firestore component is not present.");
        c.d.c.r.l firestore;
        // Reuses the cached "(default)" instance or creates and caches it
        synchronized (component) {
            firestore = component.a.get("(default)");
            if (firestore == null) {
                firestore = c.d.c.r.l.b(component.c_4, component.b, component.d, "(default)", component, component.e);
                component.a.put("(default)", firestore);
            }
        }
        c.d.a.d.f0.h_2.D(firestore,
                "Cannot return null from a non-@Nullable @Provides method");
        return firestore;
    }

    public static final class FirestoreHolder {
        public static final FirestoreFactory INSTANCE = new FirestoreFactory();
    }

}
