package app.ui.fragment;

import androidx.lifecycle.LiveData;

import b.q.u;

import app.directions.Result;

/**
 * Both result fields start as null, and nothing in this class assigns them.
 */
public class SignInStateViewModel extends u {
    public SignInViewModel signInViewModel;
    public LiveData<Result<Boolean, Exception>> signInResult;
    public LiveData<Result<Boolean, Exception>> signOutResult;

    public SignInStateViewModel(SignInViewModel mSignInViewModelIn) {
        signInViewModel = mSignInViewModelIn;
    }
}
