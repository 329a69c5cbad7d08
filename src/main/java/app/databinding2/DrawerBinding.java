/*
 * Concrete binding for the drawer layout: the constructor gathers the root, drawer, navigation
 * view and progress bar into slots, passes the three inner views to the base and keeps the root
 * itself. The layout has no variables or observed fields, so a bind only resets the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import ro.syderio.beerhunter.R;

public class DrawerBinding extends BaseDrawerBinding
{
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;
    /**
     * Slot 0 view; inside the constructor this field and the root parameter share a name, so
     * this.root means the slot view.
     */
    public final RelativeLayout root;

    /**
     * Sets the flag to 1 and asks the library to schedule executeBindings.
     */
    public @Override void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    static
    {
        viewIds.put(R.id.drawer_layout, 1);
        viewIds.put(R.id.navigation_view, 2);
        viewIds.put(R.id.progress_bar, 3);
    }

    public DrawerBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private DrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (DrawerLayout) bindings[1], (NavigationView) bindings[2], (ProgressBar) bindings[3]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the constructor parameter, which receives the binding tag so the library
        // can find this binding from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
}
