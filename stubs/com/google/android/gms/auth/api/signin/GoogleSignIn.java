// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (com.google.android.gms:play-services-auth,
// not served); an in-memory stand-in for the Google sign-in service. GoogleSignInOptions and
// GoogleSignInAccount are the real classes of the served play-services-base.
// The sign-in screen: GoogleSignInClient.getSignInIntent() is an Intent with the action
// "com.google.android.gms.auth.GOOGLE_SIGN_IN" that no activity answers; the caller starts it for a result and a
// test answers it (Robolectric: shadowOf(activity).receiveResult(startedIntent, Activity.RESULT_OK, data)) with a
// result Intent whose string extras are the chosen account: EXTRA_ID (required), EXTRA_DISPLAY_NAME, EXTRA_EMAIL,
// EXTRA_PHOTO_URL. getSignedInAccountFromIntent reads them back. The account's ID token is the URL-encoded query
// of those extras ("id=...&name=...&email=...&photoUrl=..."), from which the FirebaseAuth stand-in's
// GoogleAuthProvider credential signs in a "google.com" user with that name, email and photo URL.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;

public final class GoogleSignIn {

    /** Result extras of the sign-in screen (the names are also the ID token's keys). */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_DISPLAY_NAME = "name";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    private GoogleSignIn() {
    }

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** Already complete; fails with an ApiException when the result carries no account. */
    @NonNull
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ID);
        if (id == null) {
            // Every result without an account, a cancelled one included, fails with
            // INTERNAL_ERROR. The real method passes on the status carried in the result, such as
            // SIGN_IN_CANCELLED.
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
        Uri.Builder idToken = new Uri.Builder();
        for (String extra : new String[] {EXTRA_ID, EXTRA_DISPLAY_NAME, EXTRA_EMAIL, EXTRA_PHOTO_URL}) {
            if (data.getStringExtra(extra) != null) {
                idToken.appendQueryParameter(extra, data.getStringExtra(extra));
            }
        }
        String photoUrl = data.getStringExtra(EXTRA_PHOTO_URL);
        // play-services-base has no public factory for an account; zab is the one its sign-in service uses:
        // (id, idToken, email, displayName, givenName, familyName, photoUrl, expirationTimeSecs,
        // obfuscatedIdentifier, grantedScopes).
        GoogleSignInAccount account = GoogleSignInAccount.zab(id, idToken.build().getEncodedQuery(),
                data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_DISPLAY_NAME), null, null,
                photoUrl == null ? null : Uri.parse(photoUrl), System.currentTimeMillis() / 1000 + 3600, id,
                new HashSet<Scope>());
        return Tasks.forResult(account);
    }
}
