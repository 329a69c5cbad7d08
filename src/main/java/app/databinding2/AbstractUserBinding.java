/*
 * Base binding for the user panel, holding the name, email, photo and anonymous message views plus
 * the User they show; the subclass implements setUser to store the user and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ro.syderio.beerhunter.data.User;

public abstract class AbstractUserBinding extends ViewDataBinding {
    public User user;
    public final TextView name;
    public final TextView email;
    public final ImageView photo;

    public abstract void setUser(User user);

    @NonNull
    public final TextView anonymousMessage;
    /**
     * Views are passed anonymous message first, then email, name and photo.
     */
    public AbstractUserBinding(Object bindingComponent, View root, int localFieldCount, TextView anonymousMessage, TextView email, TextView name, ImageView photo) {
        super(bindingComponent, root, localFieldCount);
        this.anonymousMessage = anonymousMessage;
        this.email = email;
        this.name = name;
        this.photo = photo;
    }
}
