/*
 * Broadcast receiver that checks the active network on every broadcast and passes one boolean to
 * its listener. It does not filter by intent action, so the code that registers it decides which
 * broadcasts arrive.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells its listener whether the device is online on each connectivity broadcast. */
public class NetworkReceiver extends BroadcastReceiver {

    public interface Listener {
        void onConnectivityChanged(boolean isConnected);
    }

    private final Listener listener;

    public NetworkReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives false, and so does a network that exists but is not connected.
        listener.onConnectivityChanged(networkInfo != null && networkInfo.isConnected());
    }
}
