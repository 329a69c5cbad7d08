/*
 * Abstract binding for a screen built from two included layouts, holding their child bindings and
 * linking each one to this parent binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSplashBinding extends ViewDataBinding
{
    public final BaseMessageBinding messageInclude;
    public final BaseBeerBinding beerInclude;

    public BaseSplashBinding(Object bindingComponent, View root, int localFieldCount, BaseMessageBinding messageInclude, BaseBeerBinding beerInclude)
    {
        super(bindingComponent, root, localFieldCount);
        this.messageInclude = messageInclude;
        // setContainedBinding makes this binding the child's container, so the child's rebind
        // requests go through this parent; a null include is left unlinked.
        if (messageInclude != null)
        {
            setContainedBinding(messageInclude);
        }
        this.beerInclude = beerInclude;
        if (beerInclude != null)
        {
            setContainedBinding(beerInclude);
        }
    }
}
