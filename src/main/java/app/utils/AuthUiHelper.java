/*
 * Prepares the form when a password sign-in begins by disabling the sign-in button and hiding the
 * soft keyboard.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ro.syderio.beerhunter.auth.AuthActivity;

/** Sign-in form state: the password sign-in button stays off while a sign-in runs. */
public class AuthUiHelper {

    /**
     * The activity must be an AuthActivity or the cast throws; the keyboard step is skipped when
     * no view has focus.
     */
    public void onSignInStarted(Activity activity) {
        ((AuthActivity) activity).binding.signInInclude.signInButton.setEnabled(false);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
