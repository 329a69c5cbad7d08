// Stand-in for com.facebook.AccessTokenSource (com.facebook.android:facebook-core); part of the in-memory
// stand-in for the Facebook sign-in service: the type of an AccessToken constructor argument, with the one
// source the login stand-in uses.
package com.facebook;

public enum AccessTokenSource {
    /**
     * The SDK's enum has many more sources.
     */
    WEB_VIEW
}
