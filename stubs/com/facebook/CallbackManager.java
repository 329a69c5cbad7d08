// Stand-in for com.facebook.CallbackManager (com.facebook.android:facebook-core); part of the in-memory
// stand-in for the Facebook sign-in service. Hands an activity result to the callback registered for its
// request code (LoginManager registers the login one).
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
