// In-memory stand-in for com.google.firebase.auth.FirebaseUser (com.google.firebase:firebase-auth; abstract
// there, concrete here); the sign-in service is not served on these machines. One object per account, kept by
// the FirebaseAuth stand-in. getProviderData() lists the user itself first (provider "firebase", as the real
// list does), then one entry per linked provider ("password", "google.com", "facebook.com"); a user with no
// linked provider is anonymous.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Lacks the real class's getIdToken(), isEmailVerified() and sendEmailVerification().
 */
public class FirebaseUser implements UserInfo {

    private final String uid;
    private final List<UserInfo> providerData = new ArrayList<>();
    String displayName;
    String email;
    Uri photoUrl;
    String password;

    FirebaseUser(String uid) {
        this.uid = uid;
        providerData.add(this);
    }

    @NonNull
    @Override
    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return providerData.size() == 1;
    }

    @NonNull
    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }

    @NonNull
    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Nullable
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    @Override
    public String getEmail() {
        return email;
    }

    @Nullable
    @Override
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** The user keeps its uid, name and photo; it takes the provider's email when it has none. */
    @NonNull
    public Task<AuthResult> linkWithCredential(@NonNull AuthCredential credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }

    @NonNull
    public Task<Void> updateProfile(@NonNull UserProfileChangeRequest request) {
        // The profile changes at the call, before the returned task completes; the real client
        // changes the user only after the server accepts the request.
        if (request.displayNameSet) {
            displayName = request.displayName;
        }
        if (request.photoUriSet) {
            photoUrl = request.photoUri;
        }
        return FirebaseAuth.complete(null, null);
    }

    @NonNull
    public Task<Void> delete() {
        return FirebaseAuth.getInstance().delete(this);
    }

    void link(ProviderInfo account, @Nullable String password) {
        providerData.add(account);
        if (email == null) {
            email = account.getEmail();
        }
        if (password != null) {
            this.password = password;
        }
    }

    /** One linked provider's profile. */
    static final class ProviderInfo implements UserInfo {
        private final String providerId;
        private final String uid;
        private final String displayName;
        private final String email;
        private final Uri photoUrl;

        ProviderInfo(String providerId, String uid, String displayName, String email, Uri photoUrl) {
            this.providerId = providerId;
            this.uid = uid;
            this.displayName = displayName;
            this.email = email;
            this.photoUrl = photoUrl;
        }

        @NonNull
        @Override
        public String getUid() {
            return uid;
        }

        @NonNull
        @Override
        public String getProviderId() {
            return providerId;
        }

        @Nullable
        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Nullable
        @Override
        public String getEmail() {
            return email;
        }

        @Nullable
        @Override
        public Uri getPhotoUrl() {
            return photoUrl;
        }
    }
}
