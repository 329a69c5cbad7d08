// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (com.google.android.gms:play-services-auth,
// not served); an in-memory stand-in for the Google sign-in service. See GoogleSignIn for the sign-in screen
// and its result extras. No signed-in Google account is kept, so signOut has nothing to clear.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    /**
     * Context and options are ignored, so requestIdToken or requestEmail change nothing here.
     */
    GoogleSignInClient(@NonNull Context context, @NonNull GoogleSignInOptions options) {
    }

    @NonNull
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    @NonNull
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
