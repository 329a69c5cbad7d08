/*
 * Abstract binding for a card that shows one beer in an image. It keeps the image view handed up
 * by a subclass and a public beer field, and leaves setBeer to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base for bindings that show a beer in a single image view. Subclasses store the beer and
 * schedule the rebind.
 */
public abstract class BaseBeerCardBinding extends androidx.databinding.ViewDataBinding {

    public BaseBeerCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        // The image is stored once and never replaced; it is marked @NonNull, so a subclass should
        // pass a real view.
        this.image = image;
    }

    // variables
    @Nullable
    public ro.syderio.beerhunter.data.Beer beer;

    @NonNull
    public final android.widget.ImageView image;

    /**
     * Null is allowed and reaches executeBindings as a null beer.
     */
    public abstract void setBeer(@Nullable ro.syderio.beerhunter.data.Beer beer);
}
