/*
 * Abstract binding for an update prompt layout that keeps its root container as a field, filled
 * once by the concrete subclass through this constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseUpdateBinding extends ViewDataBinding
{
    public final ConstraintLayout container;

    public BaseUpdateBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, Button updateAppButton)
    {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
