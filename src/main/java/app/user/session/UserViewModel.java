/*
 * Holds LiveData handles for authentication and user-data requests and starts account linking and
 * profile updates through the AuthService. Each request method creates a new MutableLiveData and
 * assigns it to its field after attaching the task listener. An observer must therefore read the
 * field after the call returns, because one attached earlier stays on the old object.
 * UserDataRepository also writes saveResult, uidResult and userDocumentResult.
 */
package app.user.session;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.auth.UserProfileChangeRequest;

import app.directions.Result;

import java.util.List;

import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.data.UserLocation;

public class UserViewModel extends ViewModel {

    /**
     * Shared with UserDataRepository, which reaches the users collection through it.
     */
    public AuthService repository;

    public LiveData<Result<User, Exception>> loginResult;
    public LiveData<Result<List<String>, Exception>> signInMethods;
    public LiveData<Result<Boolean, Exception>> linkResult;
    public LiveData<Result<User, Exception>> profileResult;
    public LiveData<Result<String, Exception>> uidResult;
    public LiveData<Result<User, Exception>> userResult;
    public LiveData<Result<User, Exception>> saveResult;
    public LiveData<Result<User, Exception>> userDocumentResult;
    public LiveData<UserLocation> location;

    public UserViewModel(AuthService repository) {
        this.repository = repository;
    }

    /**
     * Reads the current user from auth.getCurrentUser(); with no signed-in user,
     * currentUser.linkWithCredential() throws NullPointerException.
     */
    public void linkWithCredential(AuthCredential credential) {
        MutableLiveData liveData = new MutableLiveData<>();
        FirebaseUser currentUser = repository.auth.getCurrentUser();
        Task<AuthResult> task = currentUser.linkWithCredential(credential);
        OnCompleteListener listener = completedTask -> AuthService.handleBooleanTask(liveData, completedTask);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        linkResult = liveData;
    }

    /**
     * Copies the name and photo from a google.com or facebook.com provider into the AuthService
     * fields, then sets them on the Firebase profile. If both providers are linked, the later one
     * in getProviderData() wins; with neither, values from an earlier call, or null, are used.
     */
    public void updateProfile() {
        MutableLiveData liveData = new MutableLiveData<>();
        FirebaseUser currentUser = repository.auth.getCurrentUser();
        // Takes name and photo from the Google or Facebook provider
        for (UserInfo provider : currentUser.getProviderData()) {
            String id = provider.getProviderId();
            if (id.equals("google.com") || id.equals("facebook.com")) {
                repository.displayName = provider.getDisplayName();
                repository.photoUri = provider.getPhotoUrl();
            }
        }
        String displayName = repository.displayName;
        Uri photo = repository.photoUri;
        UserProfileChangeRequest profileRequest = new UserProfileChangeRequest.Builder()
                .setDisplayName(displayName).setPhotoUri(photo).build();
        Task task = currentUser.updateProfile(profileRequest);
        // Maps the currentUser captured above; on failure the exception is posted instead.
        OnCompleteListener listener = completedTask -> repository.handleFirebaseUserTask(currentUser, liveData, completedTask);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        profileResult = liveData;
    }
}
