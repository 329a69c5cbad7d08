// Stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps). The real one hosts
// Google's map renderer; this one shows an empty FrameLayout and, like the real one, makes a new
// (recording) GoogleMap with each view.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap();
        return new FrameLayout(inflater.getContext());
    }

    /** Calls back on the main looper with the GoogleMap of this fragment's current view. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // If no view exists when the post runs, this passes null; the real fragment waits until
        // its map exists.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
