/*
 * Base binding for the link-with screen. It stores an email-and-password include, a providers
 * include and the toolbar as public final fields. Each non-null include is attached as a child, so
 * the subclass can drive invalidation and execution through these fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the link-with screen, which embeds two included bindings and a toolbar.
 */
public abstract class LinkWithBaseBinding
        extends ViewDataBinding {

    public LinkWithBaseBinding(
            Object object,
            View root,
            int localFieldCount,
            BasePasswordSignInBinding emailAndPasswordBinding,
            BaseSignInOptionsBinding providersBinding,
            Toolbar toolbar) {
        // localFieldCount goes to ViewDataBinding unchanged; LinkWithBinding passes 2.
        super(object, root, localFieldCount);
        this.emailAndPasswordBinding = emailAndPasswordBinding;
        // Either included binding may be null here. Each non-null one gets this binding stored as
        // its containing binding.
        if (this.emailAndPasswordBinding != null) {
            setContainedBinding(this.emailAndPasswordBinding);
        }
        this.providersBinding = providersBinding;
        if (this.providersBinding != null) {
            setContainedBinding(this.providersBinding);
        }
        // The toolbar is a plain view, so it needs no registration.
        this.toolbar = toolbar;
    }

    public final BasePasswordSignInBinding emailAndPasswordBinding;
    public final BaseSignInOptionsBinding providersBinding;
    public final Toolbar toolbar;

}
