/*
 * Binds the link-with screen, which has no variables: a toolbar and two included layouts under a
 * LinearLayout root. mapBindings fills a four-slot array, with includedLayouts placing the
 * includes in slots 1 and 2 and viewIdMap placing the toolbar in slot 3. The binding keeps its own
 * dirty flag next to the two included bindings' states. Invalidation, pending checks and execution
 * go to the providers include first, then the email-and-password one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.syderio.beerhunter.R;

/**
 * Fills LinkWithBaseBinding's fields from the mapped slots and owns the screen's dirty flag.
 */
public class LinkWithBinding extends LinkWithBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Room for 4 entries: the root at 0, the two included layouts at 1 and 2, and the toolbar
        // at 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0 is the root. The names, indices and layout ids in these three arrays must line up
        // position by position.
        includedLayouts.setIncludes(0, new String[]{"layout_providers", "layout_email_and_password"},
                new int[]{1, 2},
                new int[]{R.layout.layout_providers, R.layout.layout_email_and_password});
        viewIdMap = new SparseIntArray();
        // Only the toolbar is found by id, into slot 3.
        viewIdMap.put(R.id.toolbar, 3);
    }

    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so the binding counts as dirty until the constructor's invalidateAll sets
     * 0x4.
     */
    public long dirtyFlags = -1;

    public LinkWithBinding(DataBindingComponent bindingComponent, View root) {
        // The array is built before the private constructor runs, so its super call can take the
        // cast slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    // The views are mapped once and then handed to the base constructor
    private LinkWithBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a localFieldCount of 2, one per included binding.
        super(bindingComponent, root, 2,
                (BasePasswordSignInBinding) bindings[2],
                (BaseSignInOptionsBinding) bindings[1],
                (Toolbar) bindings[3]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This binding writes no views itself, so clearing the flag is all of its own pass.
            dirtyFlags = 0;
        }
        // Both included bindings must be non-null here, since they are called without a check.
        executeBindingsOn(providersBinding);
        executeBindingsOn(emailAndPasswordBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (providersBinding.hasPendingBindings()) {
            return true;
        }
        if (emailAndPasswordBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is bit 2, just above bits 0 and 1, which match the localFieldCount of 2.
            dirtyFlags = 0x4L;
        }
        // Included bindings are reset before requestRebind() runs on this one.
        providersBinding.invalidateAll();
        emailAndPasswordBinding.invalidateAll();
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
