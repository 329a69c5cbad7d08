/*
 * Base binding that holds the auth screen's four included sub-bindings, its progress bar and its
 * toolbar as public final fields. The subclass passes each view in once. The constructor stores
 * each one and attaches every non-null include as a child of this binding, so the subclass can
 * forward invalidation and execution to them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the auth screen: four included sub-bindings, a progress bar and the toolbar.
 */
public abstract class BaseAuthActivityBinding extends ViewDataBinding
{
    public final BaseMessageBinding messageInclude;
    public final BaseSignInBinding signInInclude;
    public final ProgressBar progressBar;
    public final BaseSignInOptionsBinding signInOptionsInclude;
    public final AbstractAuthBinding emailInclude;
    public final Toolbar toolbar;

    public BaseAuthActivityBinding(Object bindingComponent, View root, int localFieldCount, BaseMessageBinding baseMessageBinding, BaseSignInBinding baseSignInBinding, ProgressBar progressBar, BaseSignInOptionsBinding baseSignInOptionsBinding, AbstractAuthBinding abstractAuthBinding, Toolbar toolbar)
    {
        // localFieldCount goes to ViewDataBinding unchanged; AuthActivityBinding passes 4.
        super(bindingComponent, root, localFieldCount);
        this.messageInclude = baseMessageBinding;
        // Any include may be null. Only non-null ones are registered with setContainedBinding,
        // which ties them to this binding as their parent.
        if (baseMessageBinding != null)
        {
            setContainedBinding(baseMessageBinding);
        }
        this.signInInclude = baseSignInBinding;
        if (baseSignInBinding != null)
        {
            setContainedBinding(baseSignInBinding);
        }
        this.progressBar = progressBar;
        this.signInOptionsInclude = baseSignInOptionsBinding;
        if (baseSignInOptionsBinding != null)
        {
            setContainedBinding(baseSignInOptionsBinding);
        }
        this.emailInclude = abstractAuthBinding;
        if (abstractAuthBinding != null)
        {
            setContainedBinding(abstractAuthBinding);
        }
        // The toolbar and progress bar are plain views, so they are stored without any
        // registration.
        this.toolbar = toolbar;
    }
}
