/*
 * Calls edit() on the injected SharedPreferences each time, so every get() hands out a separate
 * Editor. Its changes take effect only when the caller commits or applies it.
 */
package app.di.providers;

import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditorFactory implements Provider {

    public final Provider<SharedPreferences> provider;

    @Override
    public Object get() {
        SharedPreferences.Editor editor = provider.get().edit();
        Preconditions.checkNotNull(editor,
                "Cannot return null from a non-@Nullable @Provides method");
        return editor;
    }

    public EditorFactory(Provider<SharedPreferences> provider) {
        this.provider = provider;
    }

}
