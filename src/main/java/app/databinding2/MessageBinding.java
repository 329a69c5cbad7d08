/*
 * Concrete binding for the message layout: two slots hold the container and the message text view,
 * the base keeps the container, and binding only clears the dirty flag because the layout has no
 * variables.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ro.syderio.beerhunter.R;

public class MessageBinding extends BaseMessageBinding
{
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public @Override void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    static
    {
        // Only one child id is mapped, so mapBindings is asked for two slots: 0 for the root and 1
        // for this view.
        viewIds.put(R.id.message_text_view, 1);
    }

    public MessageBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    /**
     * Pending whenever dirtyFlags is nonzero, which holds from construction until executeBindings
     * first runs.
     */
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

    /**
     * Returning false tells the library that no observed field change needs a rebind; this layout
     * observes none.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
}
