/*
 * Holds the splash screen's AuthRepository and two observable results, a version check and the
 * signed-in User, each carrying either a value or an Exception.
 */
package app.splash;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.directions.Result;

import ro.syderio.beerhunter.data.User;

/**
 * SplashActivity assigns both live data fields before observing them.
 */
public class SplashViewModel extends ViewModel {
    public AuthRepository authRepository;
    public LiveData<Result<Boolean, Exception>> versionCheckLiveData;
    public LiveData<Result<User, Exception>> userLiveData;

    public SplashViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }
}
