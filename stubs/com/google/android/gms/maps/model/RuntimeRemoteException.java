// Stand-in for com.google.android.gms.maps.model.RuntimeRemoteException (play-services-maps): the
// unchecked wrapper the app throws around a RemoteException from a map call.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
