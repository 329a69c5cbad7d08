/*
 * Bridges Firebase Auth and Firestore tasks to LiveData. A caller starts a Task and attaches a
 * listener on the main-thread executor; the listener fills a Result with either data or the task's
 * exception and posts it. Sign-in outcomes become app User objects through mapUser, which reads
 * provider data from the currently signed-in user. The static handlers serve UserDataRepository
 * and UserViewModel, which build their own tasks. displayName and photoUri are shared state that
 * UserViewModel.updateProfile writes and then reads back when it builds a profile change.
 */
package app.user.session;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;

import com.google.firebase.auth.FirebaseAuth;

import app.directions.Result;
import app.api.LocationApi;

import ro.syderio.beerhunter.data.User;

public class AuthService {

    public LocationApi locationApi;
    public FirebaseAuth auth;
    public CollectionReference usersRef;
    /**
     * Written by UserViewModel.updateProfile from a Google or Facebook provider and kept between
     * calls, so a later update with neither provider reuses the old name and photo.
     */
    public String displayName;
    public Uri photoUri;

    public AuthService(LocationApi locationApi, FirebaseAuth auth, CollectionReference usersRef) {
        this.locationApi = locationApi;
        this.auth = auth;
        this.usersRef = usersRef;
    }

    /**
     * All three arguments null reuses or creates the current session. Email with password registers.
     * Any other mix, even an email without a password, takes the credential path.
     */
    public MutableLiveData<Result<User, Exception>> signIn(AuthCredential credential, String email, String password) {
        // One Result per call, captured by the listener and filled once the task completes; the
        // LiveData is returned at once and stays empty until then.
        MutableLiveData<Result<User, Exception>> liveData = new MutableLiveData<>();
        Result<User, Exception> result = new Result<>();
        Task task;
        OnCompleteListener listener;
        if (credential == null && email == null && password == null) {
            // A current user for which isAnonymous() holds is reused. Otherwise a new anonymous
            // sign-in starts.
            task = auth.signInAnonymously();
            // Maps auth.getCurrentUser() after the task, so this path never sets isNew.
            listener = completedTask -> handleCurrentUserTask(result, liveData, completedTask);
        } else if (email != null && password != null) {
            task = auth.createUserWithEmailAndPassword(email, password);
            // Registration and the credential path share handleSignUpTask, which copies isNew from
            // the sign-in's additional user info.
            listener = completedTask -> handleSignUpTask(result, liveData, completedTask);
        } else {
            task = auth.signInWithCredential(credential);
            listener = completedTask -> handleSignUpTask(result, liveData, completedTask);
        }
        // The listener runs on the main thread.
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        return liveData;
    }

    /**
     * Works like handleSignUpTask but builds its own Result; the task must yield an AuthResult, or
     * the cast fails.
     */
    public void handleNewUserTask(MutableLiveData liveData, Task task) {
        Result<User, Exception> result = new Result<>();
        if (task.isSuccessful()) {
            boolean isNew = ((AuthResult) task.getResult()).getAdditionalUserInfo().isNewUser();
            User user = mapUser(auth.getCurrentUser());
            user.isNew = isNew;
            result.data = user;
        } else {
            result.exception = task.getException();
        }
        liveData.postValue(result);
    }

    /**
     * Maps auth.getCurrentUser() rather than the task result, so the outcome depends on who is
     * signed in when the task completes.
     */
    public void handleCurrentUserTask(Result<User, Exception> result,
                                      MutableLiveData liveData, Task task) {
        if (task.isSuccessful()) {
            result.data = mapUser(auth.getCurrentUser());
        } else {
            result.exception = task.getException();
        }
        liveData.postValue(result);
    }

    /**
     * Same steps as handleCurrentUserTask.
     */
    public void handleLoginTask(Result<User, Exception> result,
                                MutableLiveData liveData, Task task) {
        if (task.isSuccessful()) {
            result.data = mapUser(auth.getCurrentUser());
        } else {
            result.exception = task.getException();
        }
        liveData.postValue(result);
    }

    /**
     * isNew is true on an account's first sign-in or creation and false when an existing account
     * signs in again.
     */
    public void handleSignUpTask(Result<User, Exception> result,
                                 MutableLiveData liveData, Task task) {
        if (task.isSuccessful()) {
            boolean isNew = ((AuthResult) task.getResult()).getAdditionalUserInfo().isNewUser();
            User user = mapUser(auth.getCurrentUser());
            user.isNew = isNew;
            result.data = user;
        } else {
            result.exception = task.getException();
        }
        liveData.postValue(result);
    }

    /**
     * Anonymous users get only a uid. Accounts with a "password" provider get uid and
     * email. All others get name, email and photo.
     */
    public final User mapUser(FirebaseUser firebaseUser) {
        String uid = firebaseUser.getUid();
        if (firebaseUser.isAnonymous()) {
            return new User(uid);
        }
        // If the current user has both google.com and password providers, the loop finds password
        // and the result is User(uid, email), with no name or photo.
        boolean hasPassword = false;
        // The provider list is read from auth.getCurrentUser(), the current user, not from the
        // firebaseUser argument.
        for (UserInfo provider : auth.getCurrentUser().getProviderData()) {
            if (provider.getProviderId().equals("password")) {
                hasPassword = true;
                break;
            }
        }
        if (hasPassword) {
            String email = firebaseUser.getEmail();
            return new User(uid, email);
        } else {
            String name = firebaseUser.getDisplayName();
            String email = firebaseUser.getEmail();
            // If getPhotoUrl() returns null, toString() throws here.
            String photoUrl = firebaseUser.getPhotoUrl().toString();
            return new User(uid, name, email, photoUrl);
        }
    }

    /**
     * Posts the caller's user rather than anything from the task, which fits write tasks such as a
     * Firestore set() that yield no value.
     */
    public static void handleUserTask(User user,
                                      MutableLiveData liveData, Task task) {
        Result<User, Exception> result = new Result<>();
        if (task.isSuccessful()) {
            result.data = user;
        } else {
            result.exception = task.getException();
        }
        liveData.postValue(result);
    }

    /**
     * Raw Result: on success data holds the value of getSignInMethods() from the task result.
     */
    public static void handleSignInMethodsTask(MutableLiveData liveData, Task task) {
        Result result = new Result<>();
        if (task.isSuccessful()) {
            result.data = ((SignInMethodQueryResult) task.getResult()).getSignInMethods();
        } else {
            result.exception = task.getException();
        }
        liveData.postValue(result);
    }

    /**
     * Success posts true; failure leaves data null and sets exception, so observers never receive
     * false.
     */
    public static void handleBooleanTask(MutableLiveData liveData, Task task) {
        Result<Boolean, Exception> result = new Result<>();
        if (task.isSuccessful()) {
            result.data = true;
        } else {
            result.exception = task.getException();
        }
        liveData.postValue(result);
    }

    /**
     * If the document does not exist, the posted Result has neither data nor exception, so
     * observers that branch on one of them do nothing.
     */
    public static void handleUserDocumentTask(MutableLiveData liveData, Task task) {
        Result<User, Exception> result = new Result<>();
        if (task.isSuccessful()) {
            DocumentSnapshot document = (DocumentSnapshot) task.getResult();
            if (document.exists()) {
                result.data = document.toObject(User.class);
            }
        } else {
            result.exception = task.getException();
        }
        liveData.postValue(result);
    }

    /**
     * Posts the uid of the passed user on success, which lets UserDataRepository.updateUser chain
     * into loadUserData.
     */
    public static void handleUidTask(User user, MutableLiveData liveData, Task task) {
        Result<String, Exception> result = new Result<>();
        if (task.isSuccessful()) {
            result.data = user.uid;
        } else {
            result.exception = task.getException();
        }
        liveData.postValue(result);
    }

    /**
     * firebaseUser is captured before the task starts, while mapUser reads providers from
     * auth.getCurrentUser() when the task completes.
     */
    public void handleFirebaseUserTask(FirebaseUser firebaseUser, MutableLiveData liveData, Task task) {
        Result<User, Exception> result = new Result<>();
        if (task.isSuccessful()) {
            result.data = mapUser(firebaseUser);
        } else {
            result.exception = task.getException();
        }
        liveData.postValue(result);
    }
}
