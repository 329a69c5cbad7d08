/*
 * ViewModel that writes a map of fields to one user's document in the repository's users
 * collection and exposes the outcome as LiveData.
 */
package app.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.directions.Result;
import app.user.session.AuthService;

import java.util.HashMap;

public class SettingsViewModel extends ViewModel {
    public SettingsRepository repository;
    public LiveData<Result<Boolean, Exception>> updateResult;

    public SettingsViewModel(SettingsRepository repository) {
        this.repository = repository;
    }

    /**
     * Updates the given fields of users/{uid}; updateResult gets true on success or the exception.
     */
    public void updateSettings(String uid, HashMap<String, Object> fields) {
        MutableLiveData<Result<Boolean, Exception>> liveData = new MutableLiveData<>();
        repository.usersRef.document(uid).update(fields).addOnCompleteListener(task -> AuthService.handleBooleanTask(liveData, task));
        // updateResult is replaced with a new LiveData on every call, so observers have to
        // re-subscribe after each updateSettings. The assignment runs before the write finishes,
        // and the listener posts into this same object later.
        updateResult = liveData;
    }
}
