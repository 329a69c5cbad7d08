/*
 * Abstract binding holding an email input, a password input, a sign-in button and the root
 * container as final fields that a concrete subclass supplies once at construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class BaseSignInBinding extends ViewDataBinding
{
    public final TextInputEditText emailEditText;
    public final ConstraintLayout container;
    public final TextInputEditText passwordEditText;
    public final Button signInButton;

    /**
     * The email input comes before the container here, so a subclass must pass its cast views in
     * exactly this order or its slot casts will not line up.
     */
    public BaseSignInBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText emailEditText, ConstraintLayout container, TextInputEditText passwordEditText, Button signInButton)
    {
        super(bindingComponent, root, localFieldCount);
        this.emailEditText = emailEditText;
        this.container = container;
        this.passwordEditText = passwordEditText;
        this.signInButton = signInButton;
    }
}
