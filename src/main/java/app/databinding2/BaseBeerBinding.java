/*
 * Abstract binding for a beer layout that holds its two text views and root container as final
 * fields, set once by a concrete subclass that passes in views it has already looked up.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBeerBinding extends ViewDataBinding
{
    public final TextView beerTextView;
    public final TextView hunterTextView;
    public final ConstraintLayout container;

    /**
     * The super call registers the binding component, root and observed-field count before the
     * views are stored.
     */
    public BaseBeerBinding(Object bindingComponent, View root, int localFieldCount, TextView beerTextView, TextView hunterTextView, ImageView logoImageView, ConstraintLayout container)
    {
        super(bindingComponent, root, localFieldCount);
        this.beerTextView = beerTextView;
        this.hunterTextView = hunterTextView;
        this.container = container;
    }
}
