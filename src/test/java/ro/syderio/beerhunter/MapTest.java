/*
 * Exercises MapFragment and its ties to the location list and location detail screens under
 * Robolectric. Before each test, location permissions are granted and GPS is on. A city is seeded
 * in Firestore with two locations, one with full details, and an anonymous user opens
 * MainActivity. Tests reach the map through the NavController or the other screens' buttons and
 * feed GPS fixes through the shadow LocationManager. They then read the markers, polylines and
 * camera updates the map received. Other tests cover the denied-permission path, GPS being off,
 * the location-listener lifecycle and the equality of the generated navigation actions.
 */
package ro.syderio.beerhunter;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.karumi.dexter.DexterActivity;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.map.ActionMapFragmentToBeerLocationFragment;
import app.torvavo.ActionTorvaVoFragmentToBeerLocationFragment;
import app.torvavo.ActionTorvaVoFragmentToMapFragment;
import app.ui.nav.ActionBeerLocationToMapFragment;
import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.data.UserLocation;
import ro.syderio.beerhunter.main.MainActivity;
import ro.syderio.beerhunter.main.beer_location.BeerLocationFragment;
import ro.syderio.beerhunter.main.beer_locations.TorvaVoFragment;
import ro.syderio.beerhunter.main.map.MapFragment;

@RunWith(RobolectricTestRunner.class)
public class MapTest extends AppTestBase {

    /**
     * The country and city here must match the Firestore paths seeded in the setup, or the map
     * finds no locations.
     */
    private static final UserLocation CLUJ = new UserLocation("Romania", "Cluj-Napoca");
    // The user stands in the Union Square; the pub is about 850 m away, the museum about 5 km.
    private static final double USER_LAT = 46.7700;
    private static final double USER_LNG = 23.5900;
    /**
     * Every day is open, so the schedule cannot affect any test's result.
     */
    private static final Map<String, String> HOURS = Map.of("Mon", "Open 24 hours", "Tue", "Open 24 hours",
            "Wed", "Open 24 hours", "Thu", "Open 24 hours", "Fri", "Open 24 hours", "Sat", "Open 24 hours", "Sun", "Open 24 hours");

    /**
     * Shared between setup, the GPS-off test and fix(), which all drive the same shadowed service.
     */
    private LocationManager locationManager;
    private MainActivity activity;
    /**
     * JUnit makes a new instance for each test, so the count restarts at zero in each one.
     */
    private int fixes;

    @Before
    public void gpsOnAndLocationPermitted() {
        // Granting before MainActivity opens means the map skips its permission layout, except in
        // the test that denies them again.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, true);
        // The city list document holds both locations with only names and coordinates. Both sit on
        // the user's longitude and lie 0.0076° and 0.045° north of the user.
        FirebaseFirestore.getInstance().document("data/torvaVo/Romania/Cluj-Napoca").set(Map.of("torvaVo", List.of(
                Map.of("name", "ursus_pub", "lat", 46.7776, "lng", 23.5900),
                Map.of("name", "art museum", "lat", 46.8150, "lng", 23.5900))));
        // Only the pub has a detail document with an address. This is what the info-window test
        // reads back.
        FirebaseFirestore.getInstance().document("torvaVo/Romania/Cluj-Napoca/l1").set(Map.of(
                "name", "ursus_pub", "address", "Str. Memorandumului 1", "hours", HOURS, "lat", 46.7776, "lng", 23.5900));
        FirebaseAuth.getInstance().signInAnonymously();
        idle();
        // setup through openMain leaves the activity resumed, so mainController can pause and
        // resume it later.
        activity = openMain(new User(FirebaseAuth.getInstance().getCurrentUser().getUid()));
    }

    @Test
    public void mapShowsCityLocationsAndFollowsUserUntilTouched() {
        activity.navController.navigate(R.id.beer_locations_fragment, args("userLocation", CLUJ));
        idle();
        ((TorvaVoFragment) currentFragment()).binding.mapButton.performClick();
        idle();
        MapFragment map = (MapFragment) currentFragment();
        GoogleMap googleMap = map.googleMap;
        assertTrue(googleMap.isMyLocationEnabled());
        // Marker titles are the stored names with underscores turned to spaces and words
        // capitalized, in list order.
        assertEquals("Ursus Pub", googleMap.getMarkers().get(0).getTitle());
        assertEquals("Art Museum", googleMap.getMarkers().get(1).getTitle());
        assertEquals(2, googleMap.getMarkers().size());

        fix(USER_LAT, USER_LNG);
        // The first fix moves the camera to the user.
        assertEquals(new LatLng(USER_LAT, USER_LNG), lastCamera(googleMap).target);
        long now = SystemClock.uptimeMillis();
        // A touch on the overlay view means the user is handling the map. From then on, fixes no
        // longer move the camera, so the target stays at the first fix.
        map.invisibleTextView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        fix(46.7710, 23.5910);
        assertEquals(new LatLng(USER_LAT, USER_LNG), lastCamera(googleMap).target);
    }

    @Test
    public void routeToCloseLocationIsDrawnAndFramed() {
        GoogleMap googleMap = locate(new BeerLocation(null, "ursus_pub", "Romania", "Cluj-Napoca", null, null, 46.7776, 23.5900, HOURS));
        Marker marker = googleMap.getMarkers().get(0);
        assertEquals("Ursus Pub", marker.getTitle());
        // 0.0076° of latitude is about 0.0076 × 111.2 km ≈ 845 m, shown in meters.
        assertEquals("Distance 845 m", marker.getSnippet());
        assertEquals(1, googleMap.getPolylines().size());
        // The route is framed with bounds covering the user and the pub. The pub lies north of the
        // user, so its latitude is the northeast corner.
        assertEquals(46.7776, lastCamera(googleMap).bounds.northeast.latitude, 1e-5);
    }

    @Test
    public void routeToFarLocationIsNotDrawn() {
        GoogleMap googleMap = locate(new BeerLocation(null, "art museum", "Romania", "Cluj-Napoca", null, null, 46.8150, 23.5900, HOURS));
        // 0.045° of latitude is about 5003 m, shown as 5.0 km. This one gets no polyline, and the
        // camera just centres on the user.
        assertEquals("Distance 5.0 km", googleMap.getMarkers().get(0).getSnippet());
        assertEquals(0, googleMap.getPolylines().size());
        assertEquals(new LatLng(USER_LAT, USER_LNG), lastCamera(googleMap).target);
    }

    @Test
    public void infoWindowOpensLocationAndBackShowsTheCityOnANewMap() {
        activity.navController.navigate(R.id.map_fragment, args("userLocation", CLUJ));
        idle();
        fix(USER_LAT, USER_LNG);
        MapFragment map = (MapFragment) currentFragment();
        GoogleMap googleMap = map.googleMap;
        // Calls the map's own listener directly on the first marker, as a tap on its info window
        // would. That marker is the pub, the only location with details.
        googleMap.getOnInfoWindowClickListener().onInfoWindowClick(googleMap.getMarkers().get(0));
        idle();

        BeerLocationFragment location = (BeerLocationFragment) currentFragment();
        assertEquals("Str. Memorandumului 1", location.beerLocation.address);
        // The "locate on map" action is hidden when the detail screen was opened from the map.
        assertFalse(location.binding.toolbar.getMenu().findItem(R.id.locate_beer_location_on_map).isVisible());
        navigationButton(location.binding.toolbar).performClick();
        idle();
        GoogleMap newMap = ((MapFragment) currentFragment()).googleMap;
        // Going back recreates the map fragment, so a different GoogleMap instance must again show
        // the whole city.
        assertTrue(newMap != googleMap);
        assertEquals(2, newMap.getMarkers().size());
    }

    @Test
    public void grantingThePermissionsOnDextersScreenShowsTheMap() {
        // Overrides the permissions granted in the setup, so the map opens on its permission
        // layout.
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        activity.navController.navigate(R.id.map_fragment, args("userLocation", CLUJ));
        idle();
        MapFragment map = (MapFragment) currentFragment();
        assertEquals(View.VISIBLE, map.permissionLayout.getVisibility());
        assertEquals(View.GONE, map.mapLayout.getVisibility());

        map.binding.grantPermissionsButton.performClick();
        idle();
        // Dexter's screen covers the activity while the user grants both permissions.
        Intent dexter = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        // Pausing MainActivity matches the moment Dexter's screen covers it; resuming later lets
        // the map recheck the permissions.
        mainController.pause();
        DexterActivity screen = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // The permissions are granted on the shadow before the result is delivered, so the check
        // that follows sees them granted.
        screen.onRequestPermissionsResult(42, new String[] {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        mainController.resume();
        idle();
        assertEquals(View.GONE, map.permissionLayout.getVisibility());
        assertEquals(View.VISIBLE, map.mapLayout.getVisibility());
        assertEquals(2, map.googleMap.getMarkers().size());
    }

    @Test
    public void gpsOffAsksForTheLocationSettingsOnceAndTheMapLoadsOnReturn() {
        shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, false);
        activity.navController.navigate(R.id.map_fragment, args("userLocation", CLUJ));
        idle();
        ShadowActivity.IntentSenderRequest settings = shadowOf(activity).getLastIntentSenderRequest();
        // The map asks for the location settings resolution with request code 51, and while GPS is
        // off it has no GoogleMap yet.
        assertEquals(51, settings.requestCode);
        MapFragment map = (MapFragment) currentFragment();
        assertNull(map.googleMap);

        // The user turns GPS on in the settings screen and comes back.
        mainController.pause();
        shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, true);
        mainController.resume();
        idle();
        assertEquals(2, map.googleMap.getMarkers().size());
        // After the return no new settings request is made: the same request object is still the
        // last one.
        assertSame(settings, shadowOf(activity).getLastIntentSenderRequest());
    }

    @Test
    public void reconnectingWhileShownKeepsOneLocationRequestAndPauseRemovesIt() {
        activity.navController.navigate(R.id.map_fragment, args("userLocation", CLUJ));
        idle();
        setOnline(true);
        // Coming back online while the map is shown must not register a second location listener.
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
        mainController.pause();
        // Pausing removes the map's location listener.
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void actionsWithoutTheFlagCompareHashAndPrintItAsFalse() {
        // Each action is built with its no-argument constructor, so its boolean flag keeps the
        // default.
        List<Supplier<NavDirections>> actions = List.of(ActionMapFragmentToBeerLocationFragment::new,
                ActionTorvaVoFragmentToBeerLocationFragment::new, ActionBeerLocationToMapFragment::new, ActionTorvaVoFragmentToMapFragment::new);
        for (Supplier<NavDirections> action : actions) {
            // Two separately built actions must be equal and hash alike, and their string form
            // shows the flag as false.
            assertEquals(action.get(), action.get());
            assertEquals(action.get().hashCode(), action.get().hashCode());
            assertTrue(action.get().toString().endsWith("=false}"));
        }
    }

    /** Opens the location's screen as its card would and taps "locate"; the first fix asks for the route. */
    private GoogleMap locate(BeerLocation beerLocation) {
        // Passes the same two arguments a location card does: the city and the chosen location.
        Bundle args = args("userLocation", CLUJ);
        args.putSerializable("beerLocation", beerLocation);
        activity.navController.navigate(R.id.beer_location_fragment, args);
        idle();
        BeerLocationFragment location = (BeerLocationFragment) currentFragment();
        // Fires the toolbar's locate action by id, as tapping it would, which navigates to the map
        // for that one location.
        location.binding.toolbar.getMenu().performIdentifierAction(R.id.locate_beer_location_on_map, 0);
        idle();
        MapFragment map = (MapFragment) currentFragment();
        fix(USER_LAT, USER_LNG);
        // The marker only appears after the fix, through work that may take more than one idle
        // pass, so the loop idles until it is there.
        idleUntil(() -> !map.googleMap.getMarkers().isEmpty());
        return map.googleMap;
    }

    private void fix(double lat, double lng) {
        Location location = new Location(GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        // Each fix is stamped 10 s after the previous one (10 s, 20 s, ...), so later fixes are
        // always newer than earlier ones.
        location.setElapsedRealtimeNanos(++fixes * 10_000_000_000L);
        shadowOf(locationManager).simulateLocation(location);
        idle();
    }

    private Fragment currentFragment() {
        // The nav host's child manager keeps the current destination's fragment as its primary
        // navigation fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static CameraUpdate lastCamera(GoogleMap googleMap) {
        List<CameraUpdate> updates = googleMap.getCameraUpdates();
        // The newest camera update the map received; this throws if the camera never moved.
        return updates.get(updates.size() - 1);
    }

    private static Bundle args(String key, java.io.Serializable value) {
        Bundle args = new Bundle();
        args.putSerializable(key, value);
        return args;
    }

    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        // The toolbar's navigation button is its only ImageButton child. Without one, no back
        // navigation can be tested.
        throw new AssertionError("no navigation button");
    }
}
