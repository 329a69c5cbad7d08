// Stand-in for com.facebook.FacebookActivity (com.facebook.android:facebook-common), the Facebook login screen;
// part of the in-memory stand-in for the Facebook sign-in service. Declared in the app's manifest. Started for
// a result by LoginManager.logInWithReadPermissions (request code 64206); it finishes at once with
// RESULT_CANCELED. A test answers the started intent instead (Robolectric:
// shadowOf(activity).receiveResult(startedIntent, Activity.RESULT_OK, data)) with a result Intent whose string
// extras are the chosen account: EXTRA_USER_ID (required), EXTRA_NAME, EXTRA_EMAIL, EXTRA_PHOTO_URL.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {

    /** Result extras of the login screen (the names are also the access token's keys). */
    public static final String EXTRA_USER_ID = "id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
