// In-memory stand-in for com.google.firebase.auth.FirebaseAuth (com.google.firebase:firebase-auth); the
// sign-in service is not served on these machines. One process-wide instance keeps every account in memory:
// email/password accounts, anonymous users, and Google / Facebook accounts keyed by the provider's account id
// that the credential's token carries (see AuthCredential). Tests put accounts in through the public calls
// (e.g. createUserWithEmailAndPassword, then signOut). State changes at the call; the returned Task
// completes on the main looper, and auth-state listeners are called there.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final List<FirebaseUser> users = new ArrayList<>();
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    FirebaseAuth() {
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        // Works with no FirebaseApp set up; the real getInstance throws IllegalStateException when
        // the default FirebaseApp is not initialized.
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Test-facing, not part of the real client: drops every account, the signed-in user and the
     * listeners, since the process-wide instance outlives a Robolectric test.
     */
    public static synchronized void resetForTests() {
        getInstance().users.clear();
        getInstance().listeners.clear();
        getInstance().currentUser = null;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** An anonymous current user is kept; otherwise a new anonymous user signs in. */
    @NonNull
    public Task<AuthResult> signInAnonymously() {
        if (currentUser != null && currentUser.isAnonymous()) {
            return complete(new AuthResult(false), null);
        }
        FirebaseUser user = new FirebaseUser(newUid());
        users.add(user);
        setCurrentUser(user);
        return complete(new AuthResult(true), null);
    }

    @NonNull
    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        // An empty email or password goes on to the lookup here; the real call throws
        // IllegalArgumentException for either before any task is made.
        FirebaseUser user = findByEmail(email);
        if (user == null) {
            return fail("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        if (!password.equals(user.password)) {
            return fail("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
        }
        setCurrentUser(user);
        return complete(new AuthResult(false), null);
    }

    @NonNull
    public Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        // Any email text and any password are accepted; the real service fails the task with
        // ERROR_INVALID_EMAIL for a malformed address and with a weak-password error for passwords
        // under six characters.
        if (findByEmail(email) != null) {
            return fail("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
        }
        FirebaseUser user = new FirebaseUser(newUid());
        user.link(EmailAuthProvider.getCredential(email, password).toProviderInfo(), password);
        users.add(user);
        setCurrentUser(user);
        return complete(new AuthResult(true), null);
    }

    /**
     * A Google or Facebook account seen before signs its user in again; a new one makes a user with
     * the account's name, email and photo URL.
     */
    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        if (credential.password != null) {
            return signInWithEmailAndPassword(credential.email, credential.password);
        }
        FirebaseUser.ProviderInfo account = credential.toProviderInfo();
        if (account == null) {
            return fail("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.");
        }
        FirebaseUser user = findByAccount(account);
        boolean isNewUser = user == null;
        if (isNewUser) {
            if (findByEmail(account.getEmail()) != null) {
                return fail("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
                        "An account already exists with the same email address but different sign-in credentials. Sign in using a provider associated with this email address.");
            }
            user = new FirebaseUser(newUid());
            user.displayName = account.getDisplayName();
            user.photoUrl = account.getPhotoUrl();
            user.link(account, null);
            users.add(user);
        }
        setCurrentUser(user);
        return complete(new AuthResult(isNewUser), null);
    }

    @NonNull
    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(@NonNull String email) {
        List<String> methods = new ArrayList<>();
        FirebaseUser user = findByEmail(email);
        if (user != null) {
            for (UserInfo info : user.getProviderData()) {
                if (info != user) {
                    methods.add(info.getProviderId());
                }
            }
        }
        return complete(new SignInMethodQueryResult(methods), null);
    }

    public void signOut() {
        setCurrentUser(null);
    }

    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** FirebaseUser.linkWithCredential: adds the provider to the user, unless another user holds it. */
    Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        FirebaseUser.ProviderInfo account = credential.toProviderInfo();
        if (account == null) {
            return fail("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.");
        }
        FirebaseUser owner = credential.password == null ? findByAccount(account) : null;
        if (owner != null && owner != user) {
            return fail("ERROR_CREDENTIAL_ALREADY_IN_USE",
                    "This credential is already associated with a different user account.");
        }
        owner = findByEmail(account.getEmail());
        if (owner != null && owner != user) {
            return fail("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
        }
        user.link(account, credential.password);
        return complete(new AuthResult(false), null);
    }

    /** FirebaseUser.delete: removes the account and signs it out. */
    Task<Void> delete(FirebaseUser user) {
        users.remove(user);
        if (user == currentUser) {
            setCurrentUser(null);
        }
        return complete(null, null);
    }

    static <T> Task<T> complete(@Nullable T result, @Nullable Exception exception) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (exception == null) {
                source.setResult(result);
            } else {
                source.setException(exception);
            }
        });
        return source.getTask();
    }

    private static <T> Task<T> fail(String errorCode, String message) {
        // Every failure is a plain FirebaseAuthException carrying the code, whereas the real
        // client uses subclasses such as FirebaseAuthInvalidUserException,
        // FirebaseAuthInvalidCredentialsException and FirebaseAuthUserCollisionException, so a
        // catch or instanceof on those never matches here.
        return complete(null, new FirebaseAuthException(errorCode, message));
    }

    private void setCurrentUser(@Nullable FirebaseUser user) {
        if (user == currentUser) {
            return;
        }
        currentUser = user;
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
        }
    }

    @Nullable
    private FirebaseUser findByEmail(@Nullable String email) {
        for (FirebaseUser user : users) {
            if (email != null && email.equalsIgnoreCase(user.getEmail())) {
                return user;
            }
        }
        return null;
    }

    @Nullable
    private FirebaseUser findByAccount(FirebaseUser.ProviderInfo account) {
        for (FirebaseUser user : users) {
            for (UserInfo info : user.getProviderData()) {
                if (info.getProviderId().equals(account.getProviderId()) && info.getUid().equals(account.getUid())) {
                    return user;
                }
            }
        }
        return null;
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
