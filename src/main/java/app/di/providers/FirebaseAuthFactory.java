package app.di.providers;

import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthFactory implements f.a.a_2 {

    @Override
    public Object get() {
        // Returns the instance for the default Firebase app. The holder shares this factory.
        FirebaseAuth instance = FirebaseAuth.getInstance();
        c.d.a.d.f0.h_2.D(instance,
                "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    public static final class FirebaseAuthHolder {
        public static final FirebaseAuthFactory INSTANCE = new FirebaseAuthFactory();
    }

}
