// Stand-in for com.google.firebase.auth.AdditionalUserInfo (com.google.firebase:firebase-auth; an interface
// there, a class here), part of the in-memory stand-in for the Firebase sign-in service.
package com.google.firebase.auth;

public class AdditionalUserInfo {

    private final boolean newUser;

    AdditionalUserInfo(boolean newUser) {
        this.newUser = newUser;
    }

    /** True when the sign-in created the account. */
    public boolean isNewUser() {
        return newUser;
    }
}
