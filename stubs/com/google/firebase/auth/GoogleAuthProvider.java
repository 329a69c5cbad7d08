// Stand-in for com.google.firebase.auth.GoogleAuthProvider (com.google.firebase:firebase-auth), part of the
// in-memory stand-in for the Firebase sign-in service. The ID token is the one the Google Sign-In stand-in
// gives GoogleSignInAccount (see AuthCredential).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    @NonNull
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        // accessToken is ignored here; the real provider also accepts it.
        return new AuthCredential("google.com", null, null, idToken);
    }
}
