/*
 * Abstract binding for an email-and-password sign-in form that exposes the container, the two text
 * inputs and the submit button as final fields, filled once by a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class BasePasswordSignInBinding extends ViewDataBinding
{
    public final ConstraintLayout container;
    public final TextInputEditText emailEditText;
    public final TextInputEditText passwordEditText;
    public final Button signInButton;

    /**
     * The order is container first, then email, password and button; it differs from the similar
     * sign-in base, so a subclass must cast its slots to fit this order.
     */
    public BasePasswordSignInBinding (Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, TextInputEditText emailEditText, TextInputEditText passwordEditText, Button signInButton) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.emailEditText = emailEditText;
        this.passwordEditText = passwordEditText;
        this.signInButton = signInButton;
    }
}
