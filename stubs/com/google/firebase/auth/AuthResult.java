// Stand-in for com.google.firebase.auth.AuthResult (com.google.firebase:firebase-auth; an interface there, a
// class here), part of the in-memory stand-in for the Firebase sign-in service.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class AuthResult {

    private final AdditionalUserInfo additionalUserInfo;

    AuthResult(boolean isNewUser) {
        this.additionalUserInfo = new AdditionalUserInfo(isNewUser);
    }

    @Nullable
    public AdditionalUserInfo getAdditionalUserInfo() {
        return additionalUserInfo;
    }
}
