/*
 * Holds the SignInViewModel it is given plus two LiveData fields for deletion results; the
 * constructor sets only the repository.
 */
package app.ui.fragment;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;

import app.directions.Result;

public class SignInStateViewModel extends ViewModel {
    public SignInViewModel repository;
    public LiveData<Result<Boolean, Exception>> deletedUserDocumentLiveData;
    public LiveData<Result<Boolean, Exception>> deletedUserLiveData;

    public SignInStateViewModel(SignInViewModel repository) {
        this.repository = repository;
    }
}
