/*
 * Concrete binding for a sign-in form using the same three ids as the password form; its
 * constructor reorders the slots to fit a base whose parameters put the email input before the
 * container. Binding has nothing to apply beyond clearing the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;

import ro.syderio.beerhunter.R;

public class SignInBinding extends BaseSignInBinding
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
        viewIds.put(R.id.sign_in_with_password_button, 3);
    }

    public SignInBinding(DataBindingComponent bindingComponent, View root)
    {
        // Four slots cover the root and the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Casts slot 1 (email) first and slot 0 (root container) second; swapping the two would
        // fail the casts at runtime.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[1], (ConstraintLayout) bindings[0], (TextInputEditText) bindings[2], (Button) bindings[3]);
        this.container.setTag(null);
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

    /**
     * Clearing to zero under the lock makes hasPendingBindings report false until the next
     * invalidateAll.
     */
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
     * No fields are observed, so no change requires a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
}
