// Stand-in for com.facebook.FacebookCallback (com.facebook.android:facebook-core); part of the in-memory
// stand-in for the Facebook sign-in service.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
