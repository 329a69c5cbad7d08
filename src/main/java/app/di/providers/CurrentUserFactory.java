/*
 * Returns the FirebaseUser signed in at the moment get() runs. With nobody signed in,
 * getCurrentUser() returns null and checkNotNull then throws a NullPointerException, so this must
 * only be requested after sign-in.
 */
package app.di.providers;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseAuth;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CurrentUserFactory implements Provider {

    @Override
    public Object get() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        Preconditions.checkNotNull(user,
                "Cannot return null from a non-@Nullable @Provides method");
        return user;
    }

    public static final class CurrentUserHolder {
        public static final CurrentUserFactory INSTANCE = new CurrentUserFactory();
    }

}
