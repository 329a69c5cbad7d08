// Stand-in for com.google.firebase.auth.UserInfo (com.google.firebase:firebase-auth), part of the in-memory
// stand-in for the Firebase sign-in service: one provider's profile of a user.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lacks getPhoneNumber() and isEmailVerified(), which the real interface declares.
 */
public interface UserInfo {

    @NonNull
    String getUid();

    @NonNull
    String getProviderId();

    @Nullable
    String getDisplayName();

    @Nullable
    String getEmail();

    @Nullable
    Uri getPhotoUrl();
}
