/*
 * Provider that returns a new AuthUiHelper on each get(); Holder.INSTANCE is one shared factory,
 * created when Holder is first used.
 */
package app.utils;

import javax.inject.Provider;

public final class AuthUiHelperFactory implements Provider<AuthUiHelper> {

    @Override
    public AuthUiHelper get() {
        return new AuthUiHelper();
    }

    public static final class Holder {
        public static final AuthUiHelperFactory INSTANCE = new AuthUiHelperFactory();
    }
}
