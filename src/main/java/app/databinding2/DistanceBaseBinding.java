/*
 * Base type for the distance layout's binding. It exposes the container, the distance text and the
 * toolbar as public final fields, set once after ViewDataBinding is initialised with the binding
 * component, root and local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DistanceBaseBinding extends ViewDataBinding {

    public DistanceBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout distanceContainer, TextView distanceTextView, ImageView imageView, TextView labelTextView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.distanceContainer = distanceContainer;
        this.distanceTextView = distanceTextView;
        this.toolbar = toolbar;
    }

    public final ConstraintLayout distanceContainer;
    public final TextView distanceTextView;
    public final Toolbar toolbar;

}
