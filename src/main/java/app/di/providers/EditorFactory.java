package app.di.providers;

import android.content.SharedPreferences;

public final class EditorFactory implements f.a.a_2 {

    public final f.a.a_2<SharedPreferences> provider;

    @Override
    public Object get() {
        // edit() gives a new Editor on each call. Changes take effect only when the caller commits
        // or applies them.
        SharedPreferences.Editor editor = provider.get().edit();
        c.d.a.d.f0.h_2.D(editor,
                "Cannot return null from a non-@Nullable @Provides method");
        return editor;
    }

    public EditorFactory(f.a.a_2<SharedPreferences> provider) {
        this.provider = provider;
    }

}
