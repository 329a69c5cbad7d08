/*
 * Exposes the email field, the email and anonymous buttons and the root layout as final fields,
 * filled once through the constructor by a subclass that finds the views, while ViewDataBinding
 * keeps the binding state.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of the start panel (layout_start). It declares no variables, so no data is
 * bound into them.
 */
public abstract class AbstractAuthBinding extends ViewDataBinding {
    public final Button goAnonymousButton;
    public final Button goWithEmailButton;
    public final TextInputEditText emailEditText;

    /**
     * Subclasses must pass the views in exactly this order, which differs from the order of the
     * fields.
     */
    public AbstractAuthBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText emailEditText, Button goWithEmailButton, Button goAnonymousButton, TextView orTextView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emailEditText = emailEditText;
        this.goWithEmailButton = goWithEmailButton;
        this.goAnonymousButton = goAnonymousButton;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
}
