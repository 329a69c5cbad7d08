/*
 * Shows a map of beer locations for the user's country and city, or, when arriving from a beer
 * location, a route to that one location. Arguments are read in onActivityCreated; onResume
 * registers the network and GPS receivers, whose callbacks choose between the offline text, the
 * permission layout and the map. With GPS on, loadMap leads to onMapReady, which queries the
 * locations and starts location updates; with GPS off, the location settings task result arrives
 * in onComplete. onTorvaVoLoaded either places one marker per location or waits for the first
 * location to fetch and draw a route. Tapping an info window queries that location by name and
 * navigates to it.
 */
package ro.syderio.beerhunter.main.map;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.databinding2.MapBaseBinding;
import app.network.NetworkReceiver;
import app.network.ProviderChangedReceiver;
import app.directions.Result;
import app.ui.fragment.BaseBindingFragment;
import app.ui.fragment.SelectionViewModel;
import app.map.ActionMapFragmentToBeerLocationFragment;
import app.map.MapFragmentArgs;
import app.map.MapLocationCallback;
import app.map.MapRepository;
import app.map.MapViewModel;
import app.utils.Utils;

import java.util.List;
import java.util.Map;

import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.data.UserLocation;
import ro.syderio.beerhunter.main.MainActivity;

public class MapFragment extends BaseBindingFragment<MapBaseBinding> implements NetworkReceiver.Listener, ProviderChangedReceiver.Listener,
        MultiplePermissionsListener, OnMapReadyCallback, OnCompleteListener<LocationSettingsResponse>, GoogleMap.OnMarkerClickListener,
        View.OnTouchListener, GoogleMap.OnInfoWindowClickListener {
    /**
     * True only when the navigation arguments say the user came from the beer location screen; it
     * switches onTorvaVoLoaded from markers to route mode.
     */
    public boolean isBeerLocationRequest;
    /**
     * Starts true and is cleared by any touch on invisibleTextView, by route mode, and once the
     * camera is placed on a beer location or on the user in showDistanceToBeer.
     */
    public boolean shouldMoveCamera = true;

    public FrameLayout     mapLayout;
    /**
     * Must be set before onConnectivityChanged reaches its GPS check, which calls
     * isProviderEnabled on it.
     */
    public LocationManager locationManager;
    public MainActivity activity;
    public NetworkReceiver connectivityReceiver;
    public ProviderChangedReceiver providerChangedReceiver;

    /**
     * Holds the repository and the LiveData holders that onMapReady, onComplete and
     * onInfoWindowClick replace on each query.
     */
    public MapViewModel viewModel;

    public GoogleMap googleMap;
    public RelativeLayout  permissionLayout;
    public TextView        offlineText;
    /**
     * The request passed to requestLocationUpdates in onMapReady; it must be set before the map is
     * ready.
     */
    public LocationRequest locationRequest;
    /**
     * Must be set before checkLocationSettings runs, which attaches this fragment as its listener.
     */
    public Task<LocationSettingsResponse> locationSettingsTask;

    public FusedLocationProviderClient locationClient;
    /**
     * Keeps the callback registered last so onMapReady and onPause can remove it.
     */
    public LocationCallback locationListener;
    public BeerLocation selectedBeerLocation;
    public User user;
    public SelectionViewModel selectionViewModel;
    public ImageView backButton;
    /**
     * Its country and city are the path keys for both Firestore queries, so a null value makes
     * onMapReady and onInfoWindowClick throw NullPointerException.
     */
    public UserLocation userLocation;

    public TextView invisibleTextView;
    /**
     * Resolved once in onActivityCreated and used as the route polyline colour.
     */
    public int primaryColor;
    public Location lastLocation;
    /**
     * In route mode, the first location emitted here triggers the route fetch.
     */
    public MutableLiveData<Location> locationLiveData = new MutableLiveData<>();

    @Override
    public int getLayoutId() {
        return ro.syderio.beerhunter.R.layout.fragment_map;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        binding.setMapFragment(this);
        mapLayout = binding.mapFrameLayout;
        permissionLayout = binding.permissionsLayout;
        offlineText = binding.offlineMessageTextView;
        backButton = binding.backButton;
        invisibleTextView = binding.invisibleTextView;
        activity = (MainActivity) getActivity();
        // With no arguments, both locations stay null and isBeerLocationRequest is false; each
        // value parses the bundle separately.
        selectedBeerLocation = getArguments() != null ? MapFragmentArgs.fromBundle(getArguments()).getBeerLocation() : null;
        userLocation = getArguments() != null ? MapFragmentArgs.fromBundle(getArguments()).getUserLocation() : null;
        user = activity.user;
        isBeerLocationRequest = getArguments() != null && MapFragmentArgs.fromBundle(getArguments()).getUserIsComingFromBeerLocationFragment();
        primaryColor = ContextCompat.getColor(activity, ro.syderio.beerhunter.R.color.colorPrimary);
        backButton.setOnClickListener(view -> activity.onBackPressed());
        // Created here, registered in onResume and unregistered in onPause.
        connectivityReceiver = new NetworkReceiver(this);
        providerChangedReceiver = new ProviderChangedReceiver(this);
    }

    @Override
    public void onConnectivityChanged(boolean isInternetAvailable) {
        // Online: the permission layout is shown first and hidden again only if both location
        // permissions are granted.
        if (isInternetAvailable) {
            if (permissionLayout.getVisibility() == View.GONE)
                permissionLayout.setVisibility(View.VISIBLE);
            hideOfflineText();
            int fineLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            int coarseLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
            // Missing either permission keeps only the permission layout visible and stops before
            // the map is loaded.
            if (fineLocationPermission != PackageManager.PERMISSION_GRANTED ||
                    coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
                if (mapLayout.getVisibility() == View.VISIBLE)
                    mapLayout.setVisibility(View.GONE);
                hideOfflineText();
                return;
            }
            if (mapLayout.getVisibility() == View.GONE)
                mapLayout.setVisibility(View.VISIBLE);
            if (permissionLayout.getVisibility() == View.VISIBLE)
                permissionLayout.setVisibility(View.GONE);
            hideOfflineText();
            // locationManager must be set before this runs; with GPS on the map loads directly,
            // otherwise the location settings task is watched and its result arrives in onComplete(task).
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                loadMap();
            } else {
                checkLocationSettings();
            }
        } else {
            // Offline: the map and permission layout are hidden and only the offline text is
            // shown.
            if (mapLayout.getVisibility() == View.VISIBLE)
                mapLayout.setVisibility(View.GONE);
            if (permissionLayout.getVisibility() == View.VISIBLE)
                permissionLayout.setVisibility(View.GONE);
            if (offlineText.getVisibility() == View.GONE)
                offlineText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stored for the marker, polyline and camera calls made later by the load and click
        // callbacks.
        googleMap = map;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Enabling the location layer needs location permission, which onConnectivityChanged
            // has already confirmed before loadMap is reached.
            map.setMyLocationEnabled(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        enableMyLocation();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            map.setOnMarkerClickListener(this);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            map.setOnInfoWindowClickListener(this);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // A touch on this overlay clears shouldMoveCamera through onTouch.
        invisibleTextView.setOnTouchListener(this);

        // Hidden again by onTorvaVoLoaded in marker mode or by showDistanceToBeer in route mode.
        binding.progressBar.setVisibility(View.VISIBLE);
        // Load the beer locations of the user's country and city
        // A new holder on each call replaces viewModel.torvaVo, and the observer below is
        // attached to that new one.
        MutableLiveData torvaVo = new MutableLiveData<>();
        String country = userLocation.country;
        String city = userLocation.city;
        // Reads the document named after the city inside the collection named after the country.
        Task<DocumentSnapshot> torvaVoTask = viewModel.repository.torvaVoRef.collection(country).document(city).get();
        OnCompleteListener<DocumentSnapshot> queryListener = result -> MapRepository.onTorvaVoResult(torvaVo, result);
        torvaVoTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, queryListener);
        viewModel.torvaVo = torvaVo;
        // The activity is the lifecycle owner, so this observer stays attached as long as the
        // activity, and each pass through onMapReady adds one to a new holder.
        viewModel.torvaVo.observe(activity, this::onTorvaVoLoaded);

        // Request location updates delivered to a MapLocationCallback on this thread's looper,
        // in place of those of an earlier pass
        if (locationListener != null) {
            locationClient.removeLocationUpdates(locationListener);
        }
        // The callback is given this fragment as its target.
        MapLocationCallback callback = new MapLocationCallback(this);
        locationListener = callback;
        // Updates are delivered on the calling thread's looper, so this must run on a thread that
        // has one.
        locationClient.requestLocationUpdates(locationRequest, callback, Looper.myLooper());
    }

    /**
     * Data and exception are checked separately, so a result carrying both is rendered and logged.
     */
    public void onTorvaVoLoaded(Result result) {
        Object data = result.data;
        if (data != null) {
            // The data must be a list of BeerLocation; in route mode the list itself is not used.
            List<BeerLocation> beerLocationList = (List<BeerLocation>) data;
            if (isBeerLocationRequest) {
                if (isBeerLocationRequest) {
                    // Route mode: the first current location is paired with the selected beer
                    // location, observers are removed so later locations do not refetch, and the
                    // routes result is drawn by showDistanceToBeer.
                    locationLiveData.observe(this, currentLocation -> {
                        Location beerLocation = createLocation(selectedBeerLocation);
                        locationLiveData.removeObservers(this);
                        viewModel.fetchRoutes(currentLocation, beerLocation);
                        viewModel.routes.observe(activity, route -> showDistanceToBeer(currentLocation, selectedBeerLocation, route));
                    });
                }
                // Set at once, before any location arrives, so nothing else recentres the camera
                // while the route loads.
                shouldMoveCamera = false;
            } else {
                // Marker mode: one marker per stored location, titled with the display form of its
                // name.
                for (BeerLocation beerLocation : beerLocationList) {
                    String name = beerLocation.name;
                    double lat = beerLocation.lat;
                    double lng = beerLocation.lng;
                    LatLng beerLatLng = new LatLng(lat, lng);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(beerLatLng);
                    markerOptions.title(Utils.getDisplayName(name));
                    // The tag keeps the stored name, which onInfoWindowClick looks the location up by.
                    googleMap.addMarker(markerOptions).setTag(name);
                }
                binding.progressBar.setVisibility(View.GONE);
            }
        }
        Exception exception = result.exception;
        if (exception != null) {
            Utils.logError(exception.getMessage());
        }
    }

    /**
     * Builds a Location carrying only the latitude and longitude of the beer location, used as the
     * route destination.
     */
    public final Location createLocation(BeerLocation beerLocation) {
        Location location = new Location("");
        location.setLatitude(beerLocation.lat);
        location.setLongitude(beerLocation.lng);
        return location;
    }

    /**
     * A null beer location centres on the user; otherwise the camera goes to the beer location and
     * automatic moves stop, both at zoom 15 through moveCameraTo.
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

    /**
     * Only the first map entry is used: its key is the route's points and its value the distance
     * text. An empty map throws NoSuchElementException.
     */
    public void showDistanceToBeer(Location currentLocation, BeerLocation beerLocation, Map<List<LatLng>, String> route) {
        Map.Entry<List<LatLng>, String> entry = route.entrySet().iterator().next();
        List<LatLng> points = entry.getKey();
        String distance = entry.getValue();
        double routeDistance = Utils.parseDistance(distance);
        String distanceSetting = user.settings.distanceToBeerLocation;
        // The last three characters of the setting are dropped before parsing, so a setting of "5
        // km" is parsed as 5.0; a remainder that is not a number throws NumberFormatException.
        double maxDistance = Double.parseDouble(distanceSetting.substring(0, distanceSetting.length() - 3));

        // Strictly shorter routes are drawn and framed; a route whose distance equals or exceeds
        // the setting only centres the camera on the user.
        if (routeDistance < maxDistance) {
            PolylineOptions routePolyline = new PolylineOptions();
            // Line width in pixels.
            routePolyline.width(15.0F);
            routePolyline.color(primaryColor);
            for (LatLng point : points)
                routePolyline.add(point);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                googleMap.addPolyline(routePolyline);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            // Bounds of all route points; longitudes extend on the shorter side across the antimeridian
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (LatLng point : points) {
                boundsBuilder.include(point);
            }
            LatLngBounds latLngBounds = boundsBuilder.build();
            CameraUpdate cameraUpdate;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Fits all route points with 260 pixels of padding on each side.
                cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 260);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                googleMap.animateCamera(cameraUpdate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            moveCameraTo(currentLocation);
            shouldMoveCamera = false;
        }
        // The destination marker is added in both branches, with the distance text as its snippet
        // and its info window opened at once.
        String name = beerLocation.name;
        double lat = beerLocation.lat;
        double lng = beerLocation.lng;
        LatLng beerLatLng = new LatLng(lat, lng);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(beerLatLng);
        markerOptions.title(Utils.getDisplayName(name));
        markerOptions.snippet("Distance " + distance);
        Marker marker = googleMap.addMarker(markerOptions);
        marker.setTag(name);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            marker.showInfoWindow();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * On success, navigates to the beer location screen with the user location, the beer location
     * and a flag saying the user came from the map; errors are only logged.
     */
    public void onBeerLocationClicked(Result result) {
        Object data = result.data;
        if (data != null) {
            BeerLocation beerLocation = (BeerLocation) data;
            // The action is created with no location and its arguments are filled in by key.
            ActionMapFragmentToBeerLocationFragment action = new ActionMapFragmentToBeerLocationFragment(null);
            action.arguments.put("userLocation", userLocation);
            action.arguments.put("beerLocation", beerLocation);
            action.arguments.put("userIsComingFromMapFragment", Boolean.TRUE);
            Navigation.findNavController(binding.getRoot()).navigate(action);
        }
        Exception exception = result.exception;
        if (exception != null) {
            Utils.logError(exception.getMessage());
        }
    }

    /**
     * Jumps without animation to the given point at zoom 15.
     */
    public final void moveCameraTo(Location location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        LatLng latLng = new LatLng(lat, lng);
        CameraUpdate cameraUpdate;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15.0F);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            googleMap.moveCamera(cameraUpdate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Unregistered in onPause; the two must stay paired, since unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        IntentFilter networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.registerReceiver(connectivityReceiver, networkFilter);
        IntentFilter gpsFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        gpsFilter.addAction(Intent.ACTION_PROVIDER_CHANGED);
        activity.registerReceiver(providerChangedReceiver, gpsFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        activity.unregisterReceiver(connectivityReceiver);
        activity.unregisterReceiver(providerChangedReceiver);
        // locationClient is checked because it may not have been set when the fragment pauses.
        if (locationClient != null) {
            if (locationListener != null) {
                // Remove the location updates registered for locationListener
                locationClient.removeLocationUpdates(locationListener);
            }
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {}

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues straight to the system permission dialog without showing a rationale.
        token.continuePermissionRequest();
    }

    /**
     * Logs the error's enum name.
     */
    public static void logPermissionError(DexterError error) {
        Utils.logError(error.name());
    }

    public final void enableMyLocation() {
        UiSettings uiSettings = googleMap.getUiSettings();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            uiSettings.setMyLocationButtonEnabled(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Does nothing if the child map fragment is not found; otherwise onMapReady runs once the map
     * is ready, and each call starts a fresh load and location request there.
     */
    public final void loadMap() {
        SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(ro.syderio.beerhunter.R.id.map_view);
        if (fragment != null) {
            fragment.getMapAsync(this);
        }
    }

    @Override
    public void onComplete(Task<LocationSettingsResponse> task) {
        // On success the last known location is read; on failure only a resolvable status is acted
        // on, and other failures are ignored here.
        if (task.isSuccessful()) {
            // Read the last known location
            MutableLiveData lastLocationData = new MutableLiveData<>();
            viewModel.repository.locationClient.getLastLocation()
                    .addOnCompleteListener(TaskExecutors.MAIN_THREAD, result -> MapRepository.onLastLocationResult(lastLocationData, result));
            viewModel.lastLocation = lastLocationData;
            // Data and exception are checked separately; a null location leaves the camera
            // unmoved.
            viewModel.lastLocation.observe(activity, result -> {
                Object data = result.data;
                if (data != null) {
                    Location lastKnownLocation = (Location) data;
                    // The camera moves only once both the last location and
                    // selectionViewModel.selectedLocation have emitted; a null beer location centers on
                    // the user.
                    selectionViewModel.selectedLocation.observe(activity, beerLocation -> onUserLocationResolved(lastKnownLocation, beerLocation));
                }
                Exception exception = result.exception;
                if (exception != null) {
                    Utils.logError(exception.getMessage());
                }
            });
        } else {
            Exception exception = task.getException();
            if (exception instanceof ResolvableApiException) {
                ResolvableApiException apiException = (ResolvableApiException) exception;
                try {
                    // A resolution is started only when the status has one; the result reaches the
                    // activity with request code 51.
                    apiException.startResolutionForResult(activity, 51);
                } catch (IntentSender.SendIntentException sendException) {
                    Utils.logError(sendException.getMessage());
                }
            }
        }
    }

    public final void checkLocationSettings() {
        // Listen for the location settings result and drop the listener when the activity stops
        locationSettingsTask.addOnCompleteListener(activity, this);
    }

    @Override
    public void onGpsStatusChanged(boolean enabled) {
        // Only while the map is shown: GPS on loads it, GPS off asks for the location settings.
        if (mapLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        if (enabled) {
            loadMap();
        } else {
            checkLocationSettings();
        }
    }

    /**
     * Returning false keeps the default: the camera centers on the marker and its info window opens.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Looks the location up by the name in the marker's tag and opens it in onBeerLocationClicked.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        MutableLiveData beerLocation = new MutableLiveData<>();
        // Queries the city subcollection under the country document of torvaVoCollection for
        // documents whose name field equals the marker's tag.
        Task<QuerySnapshot> query = viewModel.repository.torvaVoCollection.document(userLocation.country).collection(userLocation.city)
                .whereEqualTo("name", marker.getTag()).get();
        query.addOnCompleteListener(TaskExecutors.MAIN_THREAD, result -> MapRepository.onBeerLocationResult(beerLocation, result));
        viewModel.beerLocation = beerLocation;
        // The result is handled by onBeerLocationClicked, which navigates on success.
        viewModel.beerLocation.observe(activity, this::onBeerLocationClicked);
    }

    public final void hideOfflineText() {
        // Hides the offline text only when it is visible; otherwise nothing changes.
        if (offlineText.getVisibility() == View.VISIBLE)
            offlineText.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Any touch stops automatic camera moves; returning false leaves the event unconsumed so
        // it passes on.
        shouldMoveCamera = false;
        return false;
    }

}
