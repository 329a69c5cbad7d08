/*
 * Concrete binding for the email-and-password form: mapBindings fills four slots, the constructor
 * casts them in the order the base expects, tags the root and requests a first bind. The layout
 * has no variables, so executeBindings only resets the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;

import ro.syderio.beerhunter.R;

public class PasswordSignInBinding extends BasePasswordSignInBinding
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
        viewIds.put(R.id.email_edit_text, 1);
        viewIds.put(R.id.password_edit_text, 2);
        // These three ids fill slots 1 to 3 in this order, which the casts in the constructor rely
        // on.
        viewIds.put(R.id.sign_in_with_password_button, 3);
    }

    public PasswordSignInBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private PasswordSignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot 0 is the root container, then email, password and button, matching the base's
        // parameter order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (Button) bindings[3]);
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
