// Stand-in for com.facebook.login.LoginResult (com.facebook.android:facebook-login); part of the in-memory
// stand-in for the Facebook sign-in service.
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Set;

public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions,
                       Set<String> recentlyDeniedPermissions) {
        // Both permission sets are dropped, while the SDK class keeps them.
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
