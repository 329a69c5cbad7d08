/*
 * Binds the auth screen, whose layout holds a toolbar, a progress bar and four included layouts in
 * one container. The static tables tell mapBindings where each view and include lands in an
 * eight-slot array, and the private constructor casts those slots into fields. The screen has no
 * variables, so this binding's own state is only its dirty flag. Invalidation, pending checks and
 * execution each walk the four includes in the same order: email, sign-in options, sign-in,
 * message.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ro.syderio.beerhunter.R;

/**
 * Binding for the auth screen. It owns four included layouts inside one container and
 * forwards invalidation and execution to each of them.
 */
public class AuthActivityBinding extends BaseAuthActivityBinding
{
    /**
     * Shared by all instances; tells mapBindings which tagged views are includes and which layout
     * each one inflates.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps the two views that are found by id to their slots, 6 and 7.
     */
    public static final SparseIntArray viewIds;
    /**
     * -1 sets every bit, so the binding counts as dirty from the start until the constructor's
     * invalidateAll() narrows it to 0x10.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final ConstraintLayout includesContainer;

    public @Override void invalidateAll() {
        synchronized(this) {
            // 0x10 is bit 4, just above the bits 0 to 3 of the four local fields passed to super.
            dirtyFlags = 0x10L;
        }
        // Each include keeps its own dirty state, so every one must be invalidated for a full
        // rebind.
        emailInclude.invalidateAll();
        signInOptionsInclude.invalidateAll();
        signInInclude.invalidateAll();
        messageInclude.invalidateAll();
        // requestRebind runs only after the includes are reset, so the scheduled pass finds all of
        // them dirty.
        requestRebind();
    }

    static {
        // Eight slots: two containers, four includes, toolbar and progress bar.
        includedLayouts = new IncludedLayouts(8);
        // The includes sit inside slot 1, with layouts placed in slots 2 to 5 in the listed order.
        includedLayouts.setIncludes(
                1, new String[] {"layout_start", "layout_providers", "layout_password", "layout_offline"},
                new int[] {2, 3, 4, 5},
                new int[] {ro.syderio.beerhunter.R.layout.layout_start, ro.syderio.beerhunter.R.layout.layout_providers,
                        ro.syderio.beerhunter.R.layout.layout_password, ro.syderio.beerhunter.R.layout.layout_offline});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.progress_bar, 7);
    }

    public AuthActivityBinding(DataBindingComponent bindingComponent, View root)
    {
        // The whole view tree is mapped once into an 8-slot array before any field is set, because
        // the private constructor needs the finished array for its super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private AuthActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot 5 becomes messageInclude, 4 signInInclude, 3 signInOptionsInclude and 2
        // emailInclude. Each cast must match the binding class that the included layout
        // inflates.
        super(bindingComponent, root, 4, (BaseMessageBinding) bindings[5], (BaseSignInBinding) bindings[4], (ProgressBar) bindings[7], (BaseSignInOptionsBinding) bindings[3], (AbstractAuthBinding) bindings[2], (Toolbar) bindings[6]);
        // Slot 0 is the root layout and slot 1 is the container holding the includes.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.includesContainer = (ConstraintLayout) bindings[1];
        this.includesContainer.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks this binding and every include dirty and schedules the first pass.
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
        }
        
        // Reports pending work if this binding or any include is dirty; it stops at the first one
        // found.
        if (emailInclude.hasPendingBindings())
        {
            return true;
        }
        
        if (signInOptionsInclude.hasPendingBindings())
        {
            return true;
        }
        
        if (signInInclude.hasPendingBindings())
        {
            return true;
        }
        
        if (messageInclude.hasPendingBindings())
        {
            return true;
        }
        
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // No views of its own are written, so clearing the flag is all of this binding's own
            // work.
            dirtyFlags = 0;
        }
        
        // The own flag is cleared first, then each include runs its own pending bindings.
        executeBindingsOn(emailInclude);
        executeBindingsOn(signInOptionsInclude);
        executeBindingsOn(signInInclude);
        executeBindingsOn(messageInclude);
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
        // Returning false reports that no observed field change needs a rebind.
        return false;
    }
}
