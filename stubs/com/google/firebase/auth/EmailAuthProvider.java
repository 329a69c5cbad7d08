// Stand-in for com.google.firebase.auth.EmailAuthProvider (com.google.firebase:firebase-auth), part of the
// in-memory stand-in for the Firebase sign-in service.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class EmailAuthProvider {

    private EmailAuthProvider() {
    }

    @NonNull
    public static AuthCredential getCredential(@NonNull String email, @NonNull String password) {
        // Empty strings are accepted here; the real provider throws IllegalArgumentException for
        // an empty email or password.
        return new AuthCredential("password", email, password, null);
    }
}
