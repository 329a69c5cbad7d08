/*
 * Concrete binding for a splash screen made only of two included layouts: mapBindings builds their
 * child bindings into slots 1 and 2, and this parent forwards invalidation, pending checks and
 * execution to both. The root linear layout sits in slot 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class SplashBinding extends BaseSplashBinding
{
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;
    public final LinearLayout splashLayout;

    static
    {
        // Three slots; setIncludes on slot 0 places the two included layouts, by tag name and
        // layout id, into slots 1 and 2.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"layout_splash", "layout_offline"}, new int[] {1, 2}, new int[] {ro.syderio.beerhunter.R.layout.layout_splash, ro.syderio.beerhunter.R.layout.layout_offline});
        // No plain views carry ids to map, so only the root and the includes get slots.
        viewIds = null;
    }

    public SplashBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot 2 becomes the message include and slot 1 the beer include, matching the order of
        // the include arrays above.
        super(bindingComponent, root, 2, (BaseMessageBinding) bindings[2], (BaseBeerBinding) bindings[1]);
        this.splashLayout = (LinearLayout) bindings[0];
        this.splashLayout.setTag(null);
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
        }
        
        // The parent counts as pending while either included binding still has work.
        if (beerInclude.hasPendingBindings())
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
            dirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings as part of this parent's pass.
        executeBindingsOn(beerInclude);
        executeBindingsOn(messageInclude);
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 0x4 marks this parent dirty; the children are invalidated next, so both includes
            // must already be assigned, as they are when the constructor calls this.
            dirtyFlags = 0x4L;
        }
        beerInclude.invalidateAll();
        messageInclude.invalidateAll();
        requestRebind();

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
