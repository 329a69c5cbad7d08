/*
 * Signs a user in anonymously through the view model's repository and saves whatever user the
 * sign-in returns; failures are only logged.
 */
package app.auth.signin;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import app.user.session.UserDataRepository;
import app.user.session.UserViewModel;
import app.utils.Utils;

import ro.syderio.beerhunter.data.User;

public class UserLoginHandler {
    public UserViewModel viewModel;

    public UserDataRepository userDataRepository;

    public UserLoginHandler(UserViewModel viewModel, UserDataRepository userDataRepository) {
        this.viewModel = viewModel;
        this.userDataRepository = userDataRepository;
    }

    public void signInAnonymously(Activity activity, LifecycleOwner lifecycleOwner) {
        viewModel.userResult = viewModel.repository.signIn(null, null, null);
        viewModel.userResult.observe(lifecycleOwner, result -> {
            if (result.data != null) {
                User user = (User) result.data;
                // Unlike the other handlers, the user is saved without checking isNew, and
                // MainActivity is not started here.
                userDataRepository.saveUser(user, activity, lifecycleOwner);
            }
            if (result.exception != null) {
                Utils.logError(result.exception.getMessage());
            }
        });
    }
}
