package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the distance screen. Only the container, the distance text and the toolbar are kept as
 * fields.
 */
public abstract class DistanceBaseBinding extends ViewDataBinding {

    public DistanceBaseBinding(Object object, View root, int localFieldCount, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView labelTextView, Toolbar toolbar) {
        super(object, root, localFieldCount);
        this.distanceContainer = constraintLayout;
        this.distanceTextView = textView;
        this.toolbar = toolbar;
    }

    public final ConstraintLayout distanceContainer;
    public final TextView distanceTextView;
    public final Toolbar toolbar;

}
