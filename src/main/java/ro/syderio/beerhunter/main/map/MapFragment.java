package ro.syderio.beerhunter.main.map;

import android.Manifest;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.n.d.q;
import b.n.d.y;
import b.q.o;

import c.c.m0.u;
import c.d.a.c.d.n.l.b1;
import c.d.a.c.d.n.l.f0;
import c.d.a.c.d.n.l.g0;
import c.d.a.c.d.n.l.k;
import c.d.a.c.d.n.l.o0;
import c.d.a.c.d.n.l.r;
import c.d.a.c.d.n.l.u0;
import c.d.a.c.d.n.l.v0;
import c.d.a.c.h.v;
import c.d.a.c.h.x;
import c.d.a.c.i.a_2;
import c.d.a.c.i.g.g_2;
import c.d.a.c.n.e0;
import c.d.a.c.n.h_2;
import c.d.a.c.n.j_2;
import c.d.a.c.n.t;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.databinding2.MapBaseBinding;
import app.shared.core.receiver.NetworkReceiver;
import app.shared.core.receiver.ProviderChangedReceiver;
import app.directions.Result;
import app.ui.fragment.BaseBindingFragment;
import app.ui.fragment.SelectionViewModel;
import app.map.ActionMapFragmentToBeerLocationFragment;
import app.map.MapFragmentArgs;
import app.map.MapLocationCallback;
import app.map.MapRepository;
import app.map.MapViewModel;
import app.shared.core.util.ErrorLogger;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.data.UserLocation;
import ro.syderio.beerhunter.main.MainActivity;

/**
 * Map screen with two modes: markers for every beer location in the user's country and city, or,
 * when opened from a beer location, the route to that one place.
 */
public class MapFragment extends BaseBindingFragment<MapBaseBinding> implements NetworkReceiver.Listener, ProviderChangedReceiver.Listener,
        MultiplePermissionsListener, c.d.a.c.i.c_2, c.d.a.c.n.c_2<c.d.a.c.h.e_2>, a_2.b_2,
        View.OnTouchListener, a_2.a_3 {
    public boolean isBeerLocationRequest;
    /**
     * Starts true and is cleared once the user touches the map or a selected beer location has
     * placed the camera.
     */
    public boolean shouldMoveCamera = true;

    public FrameLayout     mapLayout;
    public LocationManager locationManager;
    public MainActivity activity;
    public NetworkReceiver connectivityReceiver;
    public ProviderChangedReceiver providerChangedReceiver;

    public MapViewModel dataSource;

    public a_2 googleMap;
    public RelativeLayout  permissionLayout;
    public TextView        loadingText;
    public LocationRequest locationRequest;
    public h_2<c.d.a.c.h.e_2> locationClient;

    public c.d.a.c.h.a_2 googleApiClient;
    public c.d.a.c.h.b_2 locationListener;
    public BeerLocation selectedBeerLocation;
    public User user;
    public SelectionViewModel beerInfoAdapter;
    public ImageView backButton;
    public UserLocation userLocation;

    public TextView mapView;
    public int primaryColor;
    public Location lastLocation;
    public o<Location> locationLiveData = new o<>();

    @Override
    public int getLayoutId() {
        return ro.syderio.beerhunter.R.layout.fragment_map;
    }

    @Override
    public void J(Bundle bundle) {
        F = true;
        binding.setMapFragment(this);
        mapLayout = binding.mapFrameLayout;
        permissionLayout = binding.permissionsLayout;
        loadingText = binding.offlineMessageTextView;
        backButton = binding.backButton;
        mapView = binding.invisibleTextView;
        activity = (MainActivity) n();
        // Arguments are optional; with no bundle both locations are null and the screen is not in
        // route mode.
        selectedBeerLocation = g != null ? MapFragmentArgs.fromBundle(g).getBeerLocation() : null;
        userLocation = g != null ? MapFragmentArgs.fromBundle(g).getUserLocation() : null;
        user = activity.user;
        isBeerLocationRequest = g != null && MapFragmentArgs.fromBundle(g).getUserIsComingFromBeerLocationFragment();
        primaryColor = b.i.d.a_2.b(activity, ro.syderio.beerhunter.R.color.colorPrimary);
        backButton.setOnClickListener(view -> activity.onBackPressed());
        // Created here, registered in j0 and unregistered in e0.
        connectivityReceiver = new NetworkReceiver(this);
        providerChangedReceiver = new ProviderChangedReceiver(this);
    }

    @Override
    public void onConnectivityChanged(boolean isInternetAvailable) {
        if (isInternetAvailable) {
            // The permission layout is shown first and hidden again below once both permissions
            // are found granted.
            if (permissionLayout.getVisibility() == View.GONE)
                permissionLayout.setVisibility(View.VISIBLE);
            hideLoadingText();
            int access_fine_location_permission = b.i.d.a_2.a(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            int access_coarse_location_permission = b.i.d.a_2.a(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
            // Missing either fine or coarse permission keeps the map hidden.
            if (access_fine_location_permission != PackageManager.PERMISSION_GRANTED ||
                    access_coarse_location_permission != PackageManager.PERMISSION_GRANTED) {
                if (mapLayout.getVisibility() == View.VISIBLE)
                    mapLayout.setVisibility(View.GONE);
                hideLoadingText();
                return;
            }
            if (mapLayout.getVisibility() == View.GONE)
                mapLayout.setVisibility(View.VISIBLE);
            if (permissionLayout.getVisibility() == View.VISIBLE)
                permissionLayout.setVisibility(View.GONE);
            hideLoadingText();
            // locationManager must be set before this runs; with GPS on the map loads directly,
            // otherwise the location settings task is watched and its result arrives in a(task).
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                loadMap();
            } else {
                connectLocationClient();
            }
        } else {
            if (mapLayout.getVisibility() == View.VISIBLE)
                mapLayout.setVisibility(View.GONE);
            if (permissionLayout.getVisibility() == View.VISIBLE)
                permissionLayout.setVisibility(View.GONE);
            if (loadingText.getVisibility() == View.GONE)
                loadingText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void g(a_2 map) {
        googleMap = map;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            map.a.x0(true);
        } catch (RemoteException e) {
            throw new c.d.a.c.i.g.h_2(e);
        }
        // enableMyLocation reads googleMap, so the assignment above must come first.
        enableMyLocation();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            map.a.S0(new c.d.a.c.i.k(this));
        } catch (RemoteException e) {
            throw new c.d.a.c.i.g.h_2(e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            map.a.z0(new c.d.a.c.i.j_2(this));
        } catch (RemoteException e) {
            throw new c.d.a.c.i.g.h_2(e);
        }

        mapView.setOnTouchListener(this);

        binding.progressBar.setVisibility(View.VISIBLE);
        // Load the beer locations of the user's country and city
        MapRepository repository = dataSource.repository;
        // A new holder on each call replaces dataSource.torvaVo, and the observer below is
        // attached to that new one.
        o torvaVo = new o<>();
        // userLocation must be non-null here; the query is keyed by country, then city.
        String country = userLocation.country;
        String city = userLocation.city;
        h_2<c.d.c.r.g_2> query = repository.torvaVoRef.a(country).h(city).b();
        c.d.a.c.n.c_2 queryListener = result -> MapRepository.onTorvaVoResult(torvaVo, result);
        e0<c.d.c.r.g_2> queryTask = (e0) query;
        queryTask.b(j_2.a, queryListener);
        dataSource.torvaVo = torvaVo;
        dataSource.torvaVo.d(activity, this::onTorvaVoLoaded);

        // Request location updates delivered to a MapLocationCallback on this thread's looper
        MapLocationCallback callback = new MapLocationCallback(this);
        locationListener = callback;
        c.d.a.c.g.h.t request = new c.d.a.c.g.h.t(locationRequest, c.d.a.c.g.h.t.i, null, false, false, false, null);
        // Updates are delivered on the calling thread's looper, so this must run on a thread that
        // has one; otherwise this check throws.
        u.a_2.s(Looper.myLooper() != null,
                "Can't create handler inside thread that has not called Looper.prepare()");
        Looper looper = Looper.myLooper();
        String simpleName = c.d.a.c.h.b_2.class.getSimpleName();
        u.a_2.p(callback, "Listener must not be null");
        u.a_2.p(looper, "Looper must not be null");
        u.a_2.p(simpleName, "Listener type must not be null");
        k listenerHolder = new k<>(looper, callback, simpleName);
        c.d.a.c.d.n.l.m registerCall = new c.d.a.c.h.w(listenerHolder, request, listenerHolder);
        r unregisterCall = new x(googleApiClient, listenerHolder.c_4);
        u.a_2.o(registerCall);
        u.a_2.o(unregisterCall);
        u.a_2.p(registerCall.a.c_4, "Listener has already been released.");
        u.a_2.p(unregisterCall.a, "Listener has already been released.");
        // Registration and unregistration must share listenerHolder, which e0 relies on to remove
        // the same listener.
        u.a_2.h(registerCall.a.c_4.equals(unregisterCall.a),
                "Listener registration and unregistration methods must be constructed with the same ListenerHolder.");
        c.d.a.c.d.n.l.g_2 apiManager = googleApiClient.i;
        c.d.a.c.n.i_2<Void> taskSource = new c.d.a.c.n.i_2<>();
        u0 registration = new u0(new g0(registerCall, unregisterCall), taskSource);
        Handler handler = apiManager.m;
        // The registration is posted to the handler and completes after this method returns.
        handler.sendMessage(handler.obtainMessage(8, new f0(registration, apiManager.h.get(), googleApiClient)));
    }

    /**
     * data and exception are handled independently, so a result carrying both is drawn and logged.
     */
    public void onTorvaVoLoaded(Result result) {
        Object data = result.data;
        if (data != null) {
            List<BeerLocation> beerLocationList = (List<BeerLocation>) data;
            // In route mode the loaded list is not drawn; only the selected beer location gets a
            // marker, in showDistanceToBeer.
            if (isBeerLocationRequest) {
                BeerLocation selectedBeerLocation = this.selectedBeerLocation;
                if (isBeerLocationRequest) {
                    // The route is fetched from the user location delivered to locationLiveData,
                    // not from lastLocation.
                    locationLiveData.d(this, userLocation -> {
                        Location beerLocation = createLocation(selectedBeerLocation);
                        locationLiveData.i(this);
                        dataSource.fetchRoute(userLocation, beerLocation);
                        dataSource.routes.d(activity, route -> showDistanceToBeer(beerLocation, selectedBeerLocation, route));
                    });
                }
                // The camera is framed by showDistanceToBeer, so automatic moves stop here.
                shouldMoveCamera = false;
            } else {
                for (BeerLocation beerLocation : beerLocationList) {
                    String name = beerLocation.name;
                    double lat = beerLocation.lat;
                    double lng = beerLocation.lng;
                    LatLng beerLatLng = new LatLng(lat, lng);
                    c.d.a.c.i.g.e_2 markerOptions = new c.d.a.c.i.g.e_2();
                    markerOptions.b = beerLatLng;
                    markerOptions.c_4 = ErrorLogger.formatTitle(name);
                    googleMap.a(markerOptions);
                }
                // In route mode the progress bar is hidden at the end of showDistanceToBeer
                // instead.
                binding.progressBar.setVisibility(View.GONE);
            }
        }
        Exception exception = result.exception;
        if (exception != null) {
            ErrorLogger.log(exception.getMessage());
        }
    }

    public final Location createLocation(BeerLocation beer) {
        // The provider name is empty; only the coordinates are read.
        Location beerLocation = new Location("");
        beerLocation.setLatitude(beer.lat);
        beerLocation.setLongitude(beer.lng);
        return beerLocation;
    }

    /**
     * With no selected beer location the camera follows the user; with one it centers on the beer
     * location and stops further automatic moves.
     */
    public void onUserLocationResolved(Location lastLocation, BeerLocation beerLocation) {
        if (beerLocation == null) {
            moveCameraTo(lastLocation);
        } else {
            Location beerLocationResolved = new Location("");
            beerLocationResolved.setLatitude(beerLocation.lat);
            beerLocationResolved.setLongitude(beerLocation.lng);
            moveCameraTo(beerLocationResolved);
            shouldMoveCamera = false;
        }
    }

    public void showDistanceToBeer(Location userLocation, BeerLocation beer, Map<List<LatLng>, String> route) {
        // Only the first route entry is used; an empty map makes next() throw
        // NoSuchElementException.
        Map.Entry<List<LatLng>, String> entry = route.entrySet().iterator().next();
        List<LatLng> points = entry.getKey();
        String distance = entry.getValue();
        double distanceDouble = ErrorLogger.parseDistance(distance);
        String distanceSettings = user.settings.distanceToBeerLocation;
        // The setting ends in a three-character unit suffix that is cut off: "10 km" becomes 10.0.
        // A shorter string or a non-numeric rest throws.
        double userSetting = Double.parseDouble(distanceSettings.substring(0, distanceSettings.length() - 3));

        // The route is drawn only when it is shorter than the user's setting; otherwise the camera
        // just centers on the user.
        if (distanceDouble < userSetting) {
            g_2 routePolyline = new g_2();
            routePolyline.c_4 = 15.0F;
            routePolyline.d = primaryColor;
            for (LatLng point : points)
                routePolyline.b.add(point);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                u.a_2.o(googleMap.a.t0(routePolyline));
            } catch (RemoteException e) {
                throw new c.d.a.c.i.g.h_2(e);
            }
            // Bounds of all route points; longitudes extend on the shorter side across the antimeridian
            double south = Double.POSITIVE_INFINITY;
            double north = Double.NEGATIVE_INFINITY;
            double west = Double.NaN;
            double east = Double.NaN;
            for (LatLng point : points) {
                south = Math.min(south, point.b);
                north = Math.max(north, point.b);
                double longitude = point.c_4;
                // The first point seeds west, then falls through to set east, so both start at its
                // longitude.
                if (Double.isNaN(west)) {
                    west = longitude;
                } else {
                    boolean included = west <= east
                            ? west <= longitude && longitude <= east
                            : west <= longitude || longitude <= east;
                    if (included) {
                        continue;
                    }
                    // Extends whichever side adds fewer degrees, ties going east. With west = east
                    // = 170 and a point at -175: west needs 345, east needs 15, so east becomes
                    // -175 and the box wraps 170 to -175.
                    if ((west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0) {
                        west = longitude;
                        continue;
                    }
                }
                east = longitude;
            }
            // Throws when the route has no points.
            u.a_2.s(!Double.isNaN(west), "no included points");
            LatLngBounds latLngBounds = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
            c.d.a.c.e.b_2 cameraUpdate;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                c.d.a.c.i.f.a_2 factory = u.a_2.e;
                u.a_2.p(factory, "CameraUpdateFactory is not initialized");
                cameraUpdate = factory.w(latLngBounds, 260);
                u.a_2.o(cameraUpdate);
            } catch (RemoteException e) {
                throw new c.d.a.c.i.g.h_2(e);
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                googleMap.a.h0(cameraUpdate);
            } catch (RemoteException e) {
                throw new c.d.a.c.i.g.h_2(e);
            }
        } else {
            // Past the setting no route is drawn, but the marker below is still added.
            moveCameraTo(userLocation);
            shouldMoveCamera = false;
        }
        // Added in both branches; its text gets the raw distance, e.g. "Distance 3.2 km".
        String name = beer.name;
        double lat = beer.lat;
        double lng = beer.lng;
        LatLng beerLatLng = new LatLng(lat, lng);
        c.d.a.c.i.g.e_2 markerOptions = new c.d.a.c.i.g.e_2();
        markerOptions.b = beerLatLng;
        markerOptions.c_4 = ErrorLogger.formatTitle(name);
        markerOptions.d = "Distance " + distance;
        c.d.a.c.i.g.d_2 marker = googleMap.a(markerOptions);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            marker.a.v();
        } catch (RemoteException e) {
            throw new c.d.a.c.i.g.h_2(e);
        }
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * The argument keys must match those read by the beer location screen; the flag marks that it
     * was opened from the map.
     */
    public void onBeerLocationClicked(Result result) {
        Object data = result.data;
        if (data != null) {
            BeerLocation selectedInfo = (BeerLocation) data;
            ActionMapFragmentToBeerLocationFragment action = new ActionMapFragmentToBeerLocationFragment(null);
            action.arguments.put("userLocation", userLocation);
            action.arguments.put("beerLocation", selectedInfo);
            action.arguments.put("userIsComingFromMapFragment", Boolean.TRUE);
            a.a.a.a.a_2.D(binding.d).h(action);
        }
        Exception exception = result.exception;
        if (exception != null) {
            ErrorLogger.log(exception.getMessage());
        }
    }

    public final void moveCameraTo(Location location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        LatLng latLng = new LatLng(lat, lng);
        c.d.a.c.e.b_2 cameraUpdate;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            c.d.a.c.i.f.a_2 factory = u.a_2.e;
            u.a_2.p(factory, "CameraUpdateFactory is not initialized");
            cameraUpdate = factory.C0(latLng, 15.0F);
            u.a_2.o(cameraUpdate);
        } catch (RemoteException e) {
            throw new c.d.a.c.i.g.h_2(e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            googleMap.a.g0(cameraUpdate);
        } catch (RemoteException e) {
            throw new c.d.a.c.i.g.h_2(e);
        }
    }


    @Override
    public void j0() {
        F = true;
        // Unregistered in e0; the two must stay paired, since unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        IntentFilter networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.registerReceiver(connectivityReceiver, networkFilter);
        IntentFilter gpsFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        // Both actions are delivered to the same receiver.
        gpsFilter.addAction("android.intent.action.PROVIDER_CHANGED");
        activity.registerReceiver(providerChangedReceiver, gpsFilter);
    }

    @Override
    public void e0() {
        F = true;
        activity.unregisterReceiver(connectivityReceiver);
        activity.unregisterReceiver(providerChangedReceiver);
        if (googleApiClient != null) {
            if (locationListener != null) {
                // Remove the location updates registered for locationListener
                String simpleName = c.d.a.c.h.b_2.class.getSimpleName();
                u.a_2.p(locationListener, "Listener must not be null");
                u.a_2.p(simpleName, "Listener type must not be null");
                u.a_2.m(simpleName, "Listener type must not be empty");
                k.a_2 listenerKey = new k.a_2<>(locationListener, simpleName);
                u.a_2.p(listenerKey, "Listener key cannot be null.");
                c.d.a.c.d.n.l.g_2 apiManager = googleApiClient.i;
                c.d.a.c.n.i_2 taskSource = new c.d.a.c.n.i_2<>();
                v0 unregistration = new v0(listenerKey, taskSource);
                Handler handler = apiManager.m;
                handler.sendMessage(handler.obtainMessage(13, new f0(unregistration, apiManager.h.get(), googleApiClient)));
                taskSource.a.e(new o0());
            }
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {}

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request without showing a rationale.
        token.continuePermissionRequest();
    }

    public static void enableMyLocationStatic(MapFragment mapFragment) {
        mapFragment.enableMyLocation();
    }

    public static void logPermissionError(DexterError error) {
        ErrorLogger.log(error.name());
    }

    public final void enableMyLocation() {
        c.d.a.c.i.e_2 uiSettings = googleMap.b();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            uiSettings.a.G(true);
        } catch (RemoteException e) {
            throw new c.d.a.c.i.g.h_2(e);
        }
    }

    public final void loadMap() {
        // If the map fragment is not found, nothing is loaded.
        SupportMapFragment fragment = (SupportMapFragment) p().H(ro.syderio.beerhunter.R.id.map_view);
        if (fragment != null) {
            // Throws when not on the main thread.
            u.a_2.k("getMapAsync must be called on the main thread.");
            SupportMapFragment.b_2 delegateHelper = fragment.X;
            c.d.a.c.e.c_2 delegate = delegateHelper.a;
            if (delegate != null) {
                SupportMapFragment.a_2 mapDelegate = (SupportMapFragment.a_2) delegate;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    mapDelegate.b.m0(new c.d.a.c.i.i_2(this));
                } catch (RemoteException e) {
                    throw new c.d.a.c.i.g.h_2(e);
                }
            } else {
                // The map isn't created yet, so the callback waits until it is
                delegateHelper.h.add(this);
            }
        }
    }

    @Override
    public void a(h_2<c.d.a.c.h.e_2> task) {
        if (task.l()) {
            // Read the last known location
            MapRepository repository = dataSource.repository;
            o lastLocationData = new o<>();
            h_2 locationTask = repository.fusedLocationClient.c(0, new v());
            c.d.a.c.n.c_2 locationListener = result -> MapRepository.onLastLocationResult(lastLocationData, result);
            ((e0) locationTask).b(j_2.a, locationListener);
            dataSource.lastLocation = lastLocationData;
            dataSource.lastLocation.d(activity, result -> {
                Object data = result.data;
                if (data != null) {
                    Location lastKnowLocation = (Location) data;
                    // The camera moves only once both the last location and
                    // beerInfoAdapter.beerLocation have emitted; a null beer location centers on
                    // the user.
                    beerInfoAdapter.beerLocation.d(activity, userLocation -> onUserLocationResolved(lastKnowLocation, userLocation));
                }
                Exception exception = result.exception;
                if (exception != null) {
                    ErrorLogger.log(exception.getMessage());
                }
            });
        } else {
            Exception exception = task.h();
            // Only this exception type is handled; other failures are dropped without a log.
            if (exception instanceof c.d.a.c.d.n.h_2) {
                c.d.a.c.d.n.b_2 apiException = (c.d.a.c.d.n.h_2) exception;
                try {
                    Status status = apiException.b;
                    // A resolution is started only when status.e is set; the result reaches the
                    // activity with request code 51.
                    if (status.e != null)
                        activity.startIntentSenderForResult(
                                status.e.getIntentSender(),
                                51,
                                null,
                                0,
                                0,
                                0);
                } catch (IntentSender.SendIntentException sendException) {
                    ErrorLogger.log(sendException.getMessage());
                }
            }
        }
    }

    public final void connectLocationClient() {
        // Listen for the location settings result and drop the listener when the activity stops
        e0 settingsTask = (e0) locationClient;
        t completeListener = new t<>(j_2.a, this);
        settingsTask.b.b(completeListener);
        u.a_2.p(activity, "Activity must not be null");
        WeakReference<b1> reference = b1.a0.get(activity);
        b1 lifecycleFragment;
        // The lifecycle fragment is cached per activity through a weak reference and looked up by
        // tag when the cache misses.
        if (reference == null || (lifecycleFragment = reference.get()) == null) {
            try {
                lifecycleFragment = (b1) activity.r().I("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e);
            }
            // A new fragment is added under the same tag so later lookups on this activity find
            // it.
            if (lifecycleFragment == null || lifecycleFragment.m_2) {
                lifecycleFragment = new b1();
                q fragmentManager = activity.r();
                y transaction = new b.n.d.a_2(fragmentManager);
                transaction.e(0, lifecycleFragment, "SupportLifecycleFragmentImpl", 1);
                transaction.d();
            }
            b1.a0.put(activity, new WeakReference<>(lifecycleFragment));
        }
        e0.a_2 stopCallback = lifecycleFragment.h("TaskOnStopCallback", e0.a_2.class);
        if (stopCallback == null) {
            stopCallback = new e0.a_2(lifecycleFragment);
        }
        synchronized (stopCallback.c) {
            // Held weakly so the stop callback does not keep the completion listener alive.
            stopCallback.c.add(new WeakReference(completeListener));
        }
        settingsTask.q();
    }

    public final void hideLoadingText() {
        // Checked first so repeated calls leave a hidden view unchanged.
        if (loadingText.getVisibility() == View.VISIBLE)
            loadingText.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Any touch stops automatic camera moves; returning false lets the map still handle the
        // gesture.
        shouldMoveCamera = false;
        return false;
    }

}
