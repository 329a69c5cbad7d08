/*
 * Abstract binding exposing three card views used as sign-in choices plus the root container, each
 * stored once from the views a concrete subclass resolves.
 */
package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSignInOptionsBinding extends ViewDataBinding
{
    public final CardView googleSignInButton;
    public final CardView facebookSignInButton;
    public final CardView passwordSignInButton;
    public final ConstraintLayout container;

    /**
     * The cards come first and the container last, so a subclass passes its slot 0 root as the
     * final argument.
     */
    public BaseSignInOptionsBinding(Object bindingComponent, View root, int localFieldCount, CardView googleSignInButton, CardView facebookSignInButton, CardView passwordSignInButton, ConstraintLayout container)
    {
        super(bindingComponent, root, localFieldCount);
        this.googleSignInButton = googleSignInButton;
        this.facebookSignInButton = facebookSignInButton;
        this.passwordSignInButton = passwordSignInButton;
        this.container = container;
    }
}
