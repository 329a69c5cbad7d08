// Stand-in for com.facebook.internal.CallbackManagerImpl (com.facebook.android:facebook-core); part of the
// in-memory stand-in for the Facebook sign-in service. Not called by the app: it is what
// CallbackManager.Factory.create() returns and what LoginManager.registerCallback registers with.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        // An unknown request code gives false here, while the SDK's class first tries its static
        // callbacks.
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
