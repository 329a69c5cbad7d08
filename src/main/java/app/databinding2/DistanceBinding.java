/*
 * Binds the distance screen's layout, which declares no data variables, to the typed fields of its
 * base class. ViewDataBinding.mapBindings fills six slots from the root view using the id table,
 * with slot 0 being the root RelativeLayout. The private constructor casts the remaining slots
 * into the base constructor's arguments. A dirty flag is the only state: invalidateAll marks it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.syderio.beerhunter.R;

public class DistanceBinding extends DistanceBaseBinding {

    /**
     * Gives each view id its slot number, and the constructor reads the same slots. For example,
     * slot 2 is cast to the ConstraintLayout that is passed as distanceContainer.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.distance_container, 2);
        viewIdMap.put(R.id.imageView, 3);
        viewIdMap.put(R.id.textView, 4);
        viewIdMap.put(R.id.distance_text_view, 5);
    }

    public final RelativeLayout rootLayout;
    /**
     * -1 means every bit is set, but it lasts only until the constructor's invalidateAll sets the
     * flag to 0x1.
     */
    public long dirtyFlags = -1;

    public DistanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // The views are mapped once and then handed to the base constructor
    private DistanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2],
                (TextView) bindings[5],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (Toolbar) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x1 is only a marker. executeBindings() clears it without touching any view.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
