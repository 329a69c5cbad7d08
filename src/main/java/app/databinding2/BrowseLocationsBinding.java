/*
 * Binds the browse-locations layout, which declares no data variables, to typed view fields. The
 * public constructor has ViewDataBinding.mapBindings fill six slots, with slot 0 being the root
 * LinearLayout and slots 1 to 5 coming from the id table. The private constructor then casts those
 * slots into the base class fields. The only state is a dirty flag: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.syderio.beerhunter.R;

public class BrowseLocationsBinding extends BrowseLocationsBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.toolbar goes to slot
     * 1, which the private constructor casts to Toolbar.
     */
    public static final SparseIntArray locationsViewIds;
    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit, but it lasts only until the constructor's invalidateAll replaces it with
     * 0x2.
     */
    public long dirtyFlags = -1;

    static {
        locationsViewIds = new SparseIntArray();
        locationsViewIds.put(R.id.toolbar, 1);
        locationsViewIds.put(R.id.country_spinner, 2);
        locationsViewIds.put(R.id.city_spinner, 3);
        locationsViewIds.put(R.id.browse_locations_text_view, 4);
        locationsViewIds.put(R.id.offline_message_text_view, 5);
    }

    public BrowseLocationsBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: the root plus the five ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, locationsViewIds));
    }

    // The views are mapped once and then handed to the base constructor
    private BrowseLocationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (Spinner) bindings[3], (Spinner) bindings[2], (TextView) bindings[5], (Toolbar) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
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
            // This class uses bit 0x2 as its only flag, and executeBindings() clears it.
            dirtyFlags = 0x2L;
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
