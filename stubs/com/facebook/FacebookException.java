// Stand-in for com.facebook.FacebookException (com.facebook.android:facebook-core); part of the in-memory
// stand-in for the Facebook sign-in service.
package com.facebook;

public class FacebookException extends RuntimeException {

    /**
     * The SDK class also has other constructors.
     */
    public FacebookException(String message) {
        super(message);
    }
}
