/*
 * Abstract binding for a message layout that keeps only its root container as a field, filled once
 * by a concrete subclass through this constructor after the library base is set up.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseMessageBinding extends ViewDataBinding
{
    public final ConstraintLayout container;

    public BaseMessageBinding(Object bindingComponent, View root, int localFieldCount, TextView messageTextView, ConstraintLayout container)
    {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
