// Stand-in for com.google.firebase.auth.FacebookAuthProvider (com.google.firebase:firebase-auth), part of the
// in-memory stand-in for the Firebase sign-in service. The access token is the one the Facebook Login stand-in
// gives AccessToken (see AuthCredential).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FacebookAuthProvider {

    private FacebookAuthProvider() {
    }

    @NonNull
    public static AuthCredential getCredential(@NonNull String accessToken) {
        return new AuthCredential("facebook.com", null, null, accessToken);
    }
}
