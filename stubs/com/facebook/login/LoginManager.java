// Stand-in for com.facebook.login.LoginManager (com.facebook.android:facebook-login); part of the in-memory
// stand-in for the Facebook sign-in service. logInWithReadPermissions starts the login screen
// (com.facebook.FacebookActivity, see there for its result extras) for a result with request code 64206; the
// callback registered through registerCallback gets onCancel for RESULT_CANCELED, onError when the result
// carries no account, and otherwise onSuccess with an AccessToken for the account. No session is kept, so
// logOut has nothing to clear.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.HashSet;

public class LoginManager {

    /** The real login request code, CallbackManagerImpl.RequestCodeOffset.Login (0xface). */
    private static final int LOGIN_REQUEST_CODE = 0xface;

    private static LoginManager instance;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The permissions are ignored, while the SDK requests them and rejects publish permissions
        // passed to this method.
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE,
                (resultCode, data) -> onActivityResult(resultCode, data, callback));
    }

    public void logOut() {
    }

    private boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return true;
        }
        String userId = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_USER_ID);
        if (userId == null) {
            callback.onError(new FacebookException("Unexpected call to LoginManager.onActivityResult"));
            return true;
        }
        Uri.Builder token = new Uri.Builder();
        for (String extra : new String[] {FacebookActivity.EXTRA_USER_ID, FacebookActivity.EXTRA_NAME,
                FacebookActivity.EXTRA_EMAIL, FacebookActivity.EXTRA_PHOTO_URL}) {
            if (data.getStringExtra(extra) != null) {
                token.appendQueryParameter(extra, data.getStringExtra(extra));
            }
        }
        AccessToken accessToken = new AccessToken(token.build().getEncodedQuery(), null, userId, null, null, null,
                AccessTokenSource.WEB_VIEW, null, null, null);
        // The granted and denied sets are always empty here, while the SDK fills them from the
        // permissions the new token holds.
        callback.onSuccess(new LoginResult(accessToken, new HashSet<>(), new HashSet<>()));
        return true;
    }
}
