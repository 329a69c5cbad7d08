/*
 * Provider for the Facebook SDK LoginManager. get() returns LoginManager.getInstance() after
 * Dagger's Preconditions check rejects null, and a single factory object is held in
 * LoginManagerHolder.INSTANCE.
 */
package app.di.providers;

import com.facebook.login.LoginManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginManagerFactory implements Provider {

    @Override
    public Object get() {
        // Lazily creates the shared instance with double-checked locking
        LoginManager instance = LoginManager.getInstance();
        Preconditions.checkNotNull(instance,
                "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    public static final class LoginManagerHolder {
        public static final LoginManagerFactory INSTANCE = new LoginManagerFactory();
    }

}
