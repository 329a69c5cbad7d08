/*
 * Gives the splash screen access to Firebase auth, the app settings document and the users
 * collection. Two static callbacks turn finished Firestore tasks into Result values on LiveData:
 * onVersionChecked decides whether this build may run, and onUserLoaded passes user loading on to
 * AuthService.
 */
package app.splash;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import app.directions.Result;
import app.user.session.AuthService;

import ro.syderio.beerhunter.data.User;

/**
 * What the splash screen reads: the signed-in user, the data/appSettings document
 * (appSettingsRef) and the users collection.
 */
public class AuthRepository {

    /** The manifest's versionCode of this build. */
    public static final long VERSION_CODE = 1;

    public FirebaseAuth firebaseAuth;
    public DocumentReference appSettingsRef;
    public CollectionReference usersRef;

    public AuthRepository(FirebaseAuth firebaseAuth, DocumentReference appSettingsRef, CollectionReference usersRef) {
        this.firebaseAuth = firebaseAuth;
        this.appSettingsRef = appSettingsRef;
        this.usersRef = usersRef;
    }

    /**
     * Posts true when this build may run: the appSettings field "minVersionCode" is not above
     * VERSION_CODE. A missing document or field lets the app run.
     */
    public static void onVersionChecked(MutableLiveData<Result<Boolean, Exception>> liveData, Task<DocumentSnapshot> task) {
        Result<Boolean, Exception> result = new Result<>();
        if (task.isSuccessful()) {
            DocumentSnapshot document = task.getResult();
            // A missing document is treated like a missing field, so both reach the null case
            // below.
            Long minVersionCode = document.exists() ? document.getLong("minVersionCode") : null;
            // Example: minVersionCode 1, or no value, gives true; 2 gives false because 2 is above
            // VERSION_CODE 1.
            result.data = minVersionCode == null || minVersionCode <= VERSION_CODE;
        } else {
            // On failure data is never assigned and only the exception is filled in.
            result.exception = task.getException();
        }
        // postValue lets this callback run on any thread; observers receive the value on the main
        // thread.
        liveData.postValue(result);
    }

    /**
     * A document that does not exist gives a successful Result with both data and exception null.
     */
    public static void onUserLoaded(MutableLiveData<Result<User, Exception>> liveData, Task<DocumentSnapshot> task) {
        AuthService.handleUserDocumentTask(liveData, task);
    }
}
