// Stand-in for com.google.firebase.auth.SignInMethodQueryResult (com.google.firebase:firebase-auth; an
// interface there, a class here), part of the in-memory stand-in for the Firebase sign-in service.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

import java.util.List;

public class SignInMethodQueryResult {

    private final List<String> signInMethods;

    SignInMethodQueryResult(List<String> signInMethods) {
        this.signInMethods = signInMethods;
    }

    /** "password", "google.com", "facebook.com" for the account with the email; empty when none has it. */
    @Nullable
    public List<String> getSignInMethods() {
        return signInMethods;
    }
}
