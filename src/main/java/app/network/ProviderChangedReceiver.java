/*
 * Broadcast receiver that, on each broadcast it receives, asks LocationManager whether the GPS
 * provider is enabled and passes the answer to its listener. Only GPS is checked, so other
 * location providers never change the result.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

/** Tells its listener whether GPS is on each time the location providers change. */
public class ProviderChangedReceiver extends BroadcastReceiver {

    public interface Listener {
        void onGpsStatusChanged(boolean enabled);
    }

    private final Listener listener;

    public ProviderChangedReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        listener.onGpsStatusChanged(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }
}
