package app.di.providers;

import com.google.firebase.auth.FirebaseAuth;

public final class CurrentUserFactory implements f.a.a_2 {

    @Override
    public Object get() {
        // Read on each call, so the result reflects the state at the moment get() runs.
        c.d.c.l.q user = FirebaseAuth.getInstance().f;
        c.d.a.d.f0.h_2.D(user,
                "Cannot return null from a non-@Nullable @Provides method");
        return user;
    }

    public static final class CurrentUserHolder {
        public static final CurrentUserFactory INSTANCE = new CurrentUserFactory();
    }

}
