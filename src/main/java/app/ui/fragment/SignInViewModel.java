/*
 * Holds the signed-in Firebase user and the users collection, and offers two static helpers that
 * turn a finished Task into a Result and post it to the LiveData the caller passes.
 */
package app.ui.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;

import app.directions.Result;

public class SignInViewModel extends ViewModel {

    public FirebaseUser firebaseUser;
    public CollectionReference usersRef;

    public SignInViewModel(FirebaseUser firebaseUser, CollectionReference usersRef) {
        this.firebaseUser = firebaseUser;
        this.usersRef = usersRef;
    }

    /**
     * On success data becomes true; on failure exception takes the task's exception, so only one
     * of the two fields is set here.
     */
    public static void onUserDocumentDeleted(MutableLiveData<Result<Boolean, Exception>> liveData, Task task) {
        Result<Boolean, Exception> result = new Result<>();

        if(task.isSuccessful()) {
            result.data = true;
        } else {
            result.exception = task.getException();
        }
        // postValue lets this run from a task callback that is not on the main thread.
        liveData.postValue(result);
    }

    /**
     * Same mapping as onUserDocumentDeleted, posted to the target the caller passes.
     */
    public static void onUserDeleted(MutableLiveData<Result<Boolean, Exception>> liveData, Task task) {
        Result<Boolean, Exception> result = new Result<>();

        if(task.isSuccessful()) {
            result.data = true;
        } else {
            result.exception = task.getException();
        }
        liveData.postValue(result);
    }
}
