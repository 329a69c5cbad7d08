// Stand-in for com.google.firebase.auth.FirebaseAuthException (com.google.firebase:firebase-auth), part of the
// in-memory stand-in for the Firebase sign-in service: the failure of a sign-in task, made with the real service's
// error code (e.g. "ERROR_WRONG_PASSWORD", "ERROR_EMAIL_ALREADY_IN_USE") and message; only the message is kept. The real class extends
// com.google.firebase.FirebaseException (firebase-common, not served); this one extends Exception.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuthException extends Exception {

    /**
     * errorCode is ignored here; the real class returns it from getErrorCode().
     */
    public FirebaseAuthException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(detailMessage);
    }
}
