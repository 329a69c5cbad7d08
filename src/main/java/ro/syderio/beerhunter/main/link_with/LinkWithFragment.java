package ro.syderio.beerhunter.main.link_with;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.shared.core.auth.provider.EmailLinker;
import app.shared.core.auth.provider.ProviderSignIn;
import app.shared.core.auth.provider.SecondProviderSignIn;
import app.shared.core.databinding.LinkWithBinding;
import app.ui.fragment.BaseBindingFragment;
import app.shared.core.util.AuthHelper;
import app.shared.core.util.ErrorLogger;

import ro.syderio.beerhunter.main.MainActivity;

/**
 * Screen for adding another sign-in method to the current user: either of two providers, or an
 * email and password.
 */
public class LinkWithFragment extends BaseBindingFragment<LinkWithBinding> {
    public ProviderSignIn            providerSignIn;
    public EmailLinker            emailLinker;
    public SecondProviderSignIn            secondProviderSignIn;
    public AuthHelper            authHelper;
    public MainActivity activity;

    public String email, password;

    @Override
    public int getLayoutId() {
        return ro.syderio.beerhunter.R.layout.fragment_link_with;
    }

    @Override
    public void J(Bundle bundle) {
        F = true;
        activity = (MainActivity) n();
        binding.signInOptions.optionsLayout.setVisibility(View.VISIBLE);
        Toolbar toolbar = binding.toolbar;
        toolbar.setNavigationIcon(ro.syderio.beerhunter.R.drawable.ic_arrow_back_white_24dp);
        toolbar.setTitle(y().getString(ro.syderio.beerhunter.R.string.change_sign_in_method));
        toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());
        // Every sign-in path calls authHelper.prepare before signing in or linking, so a new
        // option should keep that order.
        binding.signInOptions.firstProviderButton.setOnClickListener(view -> {
            authHelper.prepare(activity);
            providerSignIn.signIn(activity, this);
        });
        binding.signInOptions.secondProviderButton.setOnClickListener(view -> {
            authHelper.prepare(activity);
            secondProviderSignIn.signIn(activity, this);
        });
        binding.signInOptions.emailButton.setOnClickListener(view -> {
            binding.signInOptions.optionsLayout.setVisibility(View.GONE);
            binding.emailSignIn.emailLayout.setVisibility(View.VISIBLE);
            binding.emailSignIn.emailEditText.requestFocus();
            // Each tap on the email option sets this listener again, replacing the previous one,
            // so taps never stack.
            binding.emailSignIn.linkButton.setOnClickListener(view1 -> {
                authHelper.prepare(activity);
                CharSequence email_any = binding.emailSignIn.emailEditText.getText();
                CharSequence password_any = binding.emailSignIn.passwordEditText.getText();
                // If either field returns null text, the tap does nothing and shows no message.
                if (email_any != null && password_any != null) {
                    email = email_any.toString().trim();
                    // Both values are trimmed, so " pass1 " is validated and linked as "pass1".
                    password = password_any.toString().trim();
                    // The password is checked only after the email passes, and linkWithEmail runs
                    // only when both pass.
                    if (ErrorLogger.isValidEmail(activity, email) && ErrorLogger.isValidPassword(activity, password))
                        emailLinker.linkWithEmail(activity, activity, email, password);
                }
            });
        });
    }
}
