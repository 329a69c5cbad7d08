// Stand-in for com.google.firebase.auth.UserProfileChangeRequest (com.google.firebase:firebase-auth), part of
// the in-memory stand-in for the Firebase sign-in service. A value set through the Builder (null included)
// replaces the user's; one not set is left as it is.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserProfileChangeRequest {

    /**
     * These package fields take the place of the real class's public getDisplayName() and
     * getPhotoUri().
     */
    final String displayName;
    final Uri photoUri;
    final boolean displayNameSet;
    final boolean photoUriSet;

    UserProfileChangeRequest(Builder builder) {
        displayName = builder.displayName;
        photoUri = builder.photoUri;
        displayNameSet = builder.displayNameSet;
        photoUriSet = builder.photoUriSet;
    }

    public static class Builder {
        private String displayName;
        private Uri photoUri;
        private boolean displayNameSet;
        private boolean photoUriSet;

        @NonNull
        public Builder setDisplayName(@Nullable String displayName) {
            this.displayName = displayName;
            displayNameSet = true;
            return this;
        }

        @NonNull
        public Builder setPhotoUri(@Nullable Uri photoUri) {
            this.photoUri = photoUri;
            photoUriSet = true;
            return this;
        }

        @NonNull
        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(this);
        }
    }
}
