/*
 * Writes and reads user documents in the Firestore users collection held by the view model's
 * AuthService, keyed by uid, and opens MainActivity once a user is available. saveUser creates the
 * document. updateUser changes the provider fields and then chains into loadUserData, which
 * fetches the document and starts MainActivity with the stored User. Each method stores its fresh
 * LiveData on a UserViewModel field and observes it with the given owner, so results arrive only
 * while that owner is active.
 */
package app.user.session;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;

import app.directions.Result;

import app.utils.Utils;
import app.utils.ProgressHelper;

import java.util.HashMap;

import ro.syderio.beerhunter.data.Settings;
import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.main.MainActivity;

public class UserDataRepository {

    public UserViewModel viewModel;
    public ProgressHelper progressHelper;

    public UserDataRepository(UserViewModel viewModel, ProgressHelper progressHelper) {
        this.viewModel = viewModel;
        this.progressHelper = progressHelper;
    }

    /**
     * set(map) replaces the whole document, so createdAt and settings are reset to a new server
     * timestamp and default Settings on every call.
     */
    public void saveUser(User user, Activity activity, LifecycleOwner owner) {
        MutableLiveData liveData = new MutableLiveData<>();
        DocumentReference document = viewModel.repository.usersRef.document(user.uid);
        HashMap map = new HashMap<>();
        map.put("uid", user.uid);
        map.put("createdAt", FieldValue.serverTimestamp());
        map.put("type", user.type);
        map.put("settings", new Settings());
        // Switching on a null type throws NullPointerException; any other type stores only uid,
        // createdAt, type and settings.
        switch (user.type) {
            case "Password":
                map.put("email", user.email);
                break;
            case "Google":
            case "Facebook":
                map.put("name", user.name);
                map.put("photoUrl", user.photoUrl);
                map.put("email", user.email);
                break;
        }
        Task task = document.set(map);
        OnCompleteListener listener = completedTask -> AuthService.handleUserTask(user, liveData, completedTask);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        // The field is replaced before observing, so each call observes a new LiveData; earlier
        // ones stay observed until the owner is destroyed.
        viewModel.saveResult = liveData;
        viewModel.saveResult.observe(owner, result -> {
            if (result.data != null) {
                MainActivity.start(activity, result.data);
                progressHelper.hideProgress(activity);
            }
            // On failure the progress indicator stays shown; the error is only logged.
            if (result.exception != null) {
                Utils.logError(result.exception.getMessage());
            }
        });
    }

    /**
     * An exception is only logged, and a missing document matches neither branch, so in both cases
     * the progress indicator stays shown.
     */
    public void loadUserData(Activity activity, LifecycleOwner owner, Result<String, Exception> result) {
        if (result.data != null) {
            String uid = result.data;
            MutableLiveData liveData = new MutableLiveData<>();
            Task<DocumentSnapshot> task = viewModel.repository.usersRef.document(uid).get();
            OnCompleteListener listener = completedTask -> AuthService.handleUserDocumentTask(liveData, completedTask);
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
            viewModel.userDocumentResult = liveData;
            viewModel.userDocumentResult.observe(owner, documentResult -> {
                if (documentResult.data != null) {
                    progressHelper.hideProgress(activity);
                    MainActivity.start(activity, documentResult.data);
                }
                if (documentResult.exception != null) {
                    Utils.logError(documentResult.exception.getMessage());
                }
            });
        }
        if (result.exception != null) {
            Utils.logError(result.exception.getMessage());
        }
    }

    /**
     * Writes only the provider fields through update(map); an unknown type writes an empty map.
     */
    public void updateUser(User user, Activity activity, LifecycleOwner owner) {
        MutableLiveData liveData = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>();
        switch (user.type) {
            case "Password":
                map.put("email", user.email);
                map.put("type", "Password");
                break;
            case "Google":
                map.put("name", user.name);
                map.put("photoUrl", user.photoUrl);
                map.put("email", user.email);
                map.put("type", "Google");
                break;
            case "Facebook":
                map.put("name", user.name);
                map.put("photoUrl", user.photoUrl);
                map.put("email", user.email);
                map.put("type", "Facebook");
                break;
        }
        // update() changes only the listed fields and fails when the document does not exist;
        // handleUidTask then posts the exception and loadUserData logs it.
        Task<Void> task = viewModel.repository.usersRef.document(user.uid).update(map);
        OnCompleteListener listener = completedTask -> AuthService.handleUidTask(user, liveData, completedTask);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        viewModel.uidResult = liveData;
        viewModel.uidResult.observe(owner, result ->
                loadUserData(activity, owner, result));
    }
}
