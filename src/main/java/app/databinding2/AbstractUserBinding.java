package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ro.syderio.beerhunter.data.User;

/**
 * Base for the user profile binding: three text views and a photo filled from the user variable.
 */
public abstract class AbstractUserBinding extends ViewDataBinding {
    public User user;
    public final TextView anonymousMessage;
    public final TextView email;
    public final ImageView photo;

    public abstract void setUser(User user);

    @NonNull
    public final TextView name;
    /**
     * The views are assigned once here. The subclass supplies them from its binding slots.
     */
    public AbstractUserBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, ImageView imageView) {
        super(obj, view, i);
        this.name = textView;
        this.email = textView2;
        this.anonymousMessage = textView3;
        this.photo = imageView;
    }
}
