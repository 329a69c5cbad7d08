// Stand-in for com.facebook.AccessToken (com.facebook.android:facebook-core); part of the in-memory stand-in
// for the Facebook sign-in service. The constructor is the real public one (only the token is
// kept). The login stand-in's token is the URL-encoded query of the login screen's result extras
// ("id=...&name=...&email=...&photoUrl=..."), from which the FirebaseAuth stand-in's FacebookAuthProvider
// credential signs in a "facebook.com" user with that profile.
package com.facebook;

import java.util.Collection;
import java.util.Date;

public final class AccessToken {

    private final String token;

    public AccessToken(String accessToken, String applicationId, String userId, Collection<String> permissions,
                       Collection<String> declinedPermissions, Collection<String> expiredPermissions,
                       AccessTokenSource accessTokenSource, Date expirationTime, Date lastRefreshTime,
                       Date dataAccessExpirationTime) {
        // No argument is checked, while the SDK's constructor rejects an empty token, application
        // ID or user ID.
        this.token = accessToken;
    }

    public String getToken() {
        return token;
    }
}
