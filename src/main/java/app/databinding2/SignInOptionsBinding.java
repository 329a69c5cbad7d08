/*
 * Concrete binding for a screen of three sign-in choice cards: the constructor casts the mapped
 * slots into the base's card and container fields, registers itself on the root and requests a
 * first bind. Only the dirty flag changes after that.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ro.syderio.beerhunter.R;

public class SignInOptionsBinding extends BaseSignInOptionsBinding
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
        // The cards take slots 1 to 3 in this order; slot 0 is the root container, which is passed
        // last to the base.
        viewIds.put(R.id.google_sign_in_button, 1);
        viewIds.put(R.id.facebook_sign_in_button, 2);
        viewIds.put(R.id.password_sign_in_button, 3);
    }

    public SignInOptionsBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private SignInOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The index order 1, 2, 3, 0 follows the base constructor's parameters, not the slot
        // numbering.
        super(bindingComponent, root, 0, (CardView) bindings[1], (CardView) bindings[2], (CardView) bindings[3], (ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Synchronized on this, like the writes in invalidateAll and executeBindings, so a read sees a
     * completed update.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
}
