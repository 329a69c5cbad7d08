/*
 * Concrete binding for the start panel, which has no variables: it locates the views, clears the
 * root's binding tag, and runs a dirty-flag cycle whose only work is clearing the flag.
 * Construction maps five slots, invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings resets the flag so that hasPendingBindings turns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;

import ro.syderio.beerhunter.R;

public class AuthBinding extends AbstractAuthBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so hasPendingBindings reports true before invalidateAll runs in the
     * constructor.
     */
    public long mDirtyFlags = -1;

    static {
        // Maps layout ids to slots in the bindings array; slot 0, the root, is found by its
        // binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_edit_text, 1);
        sViewsWithIds.put(R.id.go_with_email_button, 2);
        sViewsWithIds.put(R.id.or_text_view, 3);
        sViewsWithIds.put(R.id.go_anonymous_button, 4);
    }

    public AuthBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputEditText) bindings[1], (Button) bindings[2], (Button) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables exist, so every id is rejected.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
