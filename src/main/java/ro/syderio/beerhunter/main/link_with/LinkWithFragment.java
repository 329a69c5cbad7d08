/*
 * Shows a screen for choosing another sign-in method, with a toolbar whose back arrow calls the
 * activity's onBackPressed. The Google and Facebook buttons show progress and hand this fragment
 * to their handlers. The password button swaps the provider list for an email and password form,
 * whose sign-in button validates the trimmed input before calling registerWithEmail. The handler
 * and progress fields must be assigned before any button is tapped, since the click listeners use
 * them directly.
 */
package ro.syderio.beerhunter.main.link_with;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.auth.signin.EmailSignInHandler;
import app.auth.signin.GoogleSignInHandler;
import app.auth.signin.FacebookSignInHandler;
import app.databinding2.LinkWithBaseBinding;
import app.ui.fragment.BaseBindingFragment;
import app.utils.ProgressHelper;
import app.utils.Utils;

import ro.syderio.beerhunter.main.MainActivity;

public class LinkWithFragment extends BaseBindingFragment<LinkWithBaseBinding> {
    public GoogleSignInHandler            googleSignInHandler;
    public EmailSignInHandler            emailSignInHandler;
    public FacebookSignInHandler            facebookSignInHandler;
    public ProgressHelper            progressHelper;
    public MainActivity activity;

    /**
     * Hold the trimmed values from the last sign-in tap on the email form; they are set only when
     * both fields return non-null text.
     */
    public String email, password;

    @Override
    public int getLayoutId() {
        return ro.syderio.beerhunter.R.layout.fragment_link_with;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The cast throws ClassCastException if the host is not a MainActivity; the toolbar and
        // every sign-in path pass this reference on.
        activity = (MainActivity) getActivity();
        // The provider list starts visible; only the password button hides it in favour of the
        // email form.
        binding.providersBinding.container.setVisibility(View.VISIBLE);
        Toolbar toolbar = binding.toolbar;
        toolbar.setNavigationIcon(ro.syderio.beerhunter.R.drawable.ic_arrow_back_white_24dp);
        toolbar.setTitle(getResources().getString(ro.syderio.beerhunter.R.string.change_sign_in_method));
        toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());
        // Every sign-in path calls progressHelper.showProgress before signing in or linking, so a new
        // option should keep that order.
        binding.providersBinding.googleSignInButton.setOnClickListener(view -> {
            progressHelper.showProgress(activity);
            googleSignInHandler.startSignInIntent(activity, this);
        });
        binding.providersBinding.facebookSignInButton.setOnClickListener(view -> {
            progressHelper.showProgress(activity);
            facebookSignInHandler.logIn(activity, this);
        });
        binding.providersBinding.passwordSignInButton.setOnClickListener(view -> {
            binding.providersBinding.container.setVisibility(View.GONE);
            binding.emailAndPasswordBinding.container.setVisibility(View.VISIBLE);
            binding.emailAndPasswordBinding.emailEditText.requestFocus();
            // Each tap on the password button sets this listener again, which replaces the earlier
            // one rather than adding a second.
            binding.emailAndPasswordBinding.signInButton.setOnClickListener(signInView -> {
                progressHelper.showProgress(activity);
                CharSequence emailText = binding.emailAndPasswordBinding.emailEditText.getText();
                CharSequence passwordText = binding.emailAndPasswordBinding.passwordEditText.getText();
                if (emailText != null && passwordText != null) {
                    email = emailText.toString().trim();
                    password = passwordText.toString().trim();
                    // The password is checked only after the email passes, and registerWithEmail runs
                    // only when both pass.
                    if (Utils.isValidEmail(activity, email) && Utils.isValidPassword(activity, password))
                        emailSignInHandler.registerWithEmail(activity, activity, email, password);
                }
            });
        });
    }
}
