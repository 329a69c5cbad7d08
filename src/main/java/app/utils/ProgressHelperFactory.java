/*
 * Provider that returns a new ProgressHelper on each get(); Holder.INSTANCE is one shared factory,
 * created when Holder is first used.
 */
package app.utils;

import javax.inject.Provider;

public final class ProgressHelperFactory implements Provider<ProgressHelper> {

    @Override
    public ProgressHelper get() {
        return new ProgressHelper();
    }

    public static final class Holder {
        public static final ProgressHelperFactory INSTANCE = new ProgressHelperFactory();
    }
}
