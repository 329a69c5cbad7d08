// Stand-in for com.google.firebase.auth.AuthCredential (com.google.firebase:firebase-auth; abstract there,
// concrete here), part of the in-memory stand-in for the Firebase sign-in service. Made by EmailAuthProvider,
// GoogleAuthProvider and FacebookAuthProvider. A Google ID token or Facebook access token from the sign-in
// stand-ins is the URL-encoded query of the chosen account, "id=...&name=...&email=...&photoUrl=..." (the
// extras of the sign-in screen's result), which is what the real service learns from Google or Facebook;
// a token without "id" is an invalid credential.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.Nullable;

public class AuthCredential {

    private final String provider;
    final String email;
    final String password;
    private final String token;

    AuthCredential(String provider, @Nullable String email, @Nullable String password, @Nullable String token) {
        this.provider = provider;
        this.email = email;
        this.password = password;
        this.token = token;
    }

    /** The account the credential proves, or null when its token carries none. */
    @Nullable
    FirebaseUser.ProviderInfo toProviderInfo() {
        if (password != null) {
            return new FirebaseUser.ProviderInfo(provider, email, null, email, null);
        }
        Uri account = Uri.parse("?" + token);
        String id = account.getQueryParameter("id");
        if (id == null) {
            return null;
        }
        String photoUrl = account.getQueryParameter("photoUrl");
        return new FirebaseUser.ProviderInfo(provider, id, account.getQueryParameter("name"),
                account.getQueryParameter("email"), photoUrl == null ? null : Uri.parse(photoUrl));
    }
}
