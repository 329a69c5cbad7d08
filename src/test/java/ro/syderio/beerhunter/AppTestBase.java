/*
 * Base class for the Robolectric app tests. A static block starts the two local web servers once
 * per class load and publishes their URLs as system properties. Before every test, resetServices
 * empties Auth and Firestore and reports the network online. Subclasses then seed data, open
 * activities with openMain or Robolectric directly, drive the main looper with idle or idleUntil,
 * and read started intents back with nextStarted.
 */
package ro.syderio.beerhunter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import beerhunter.stubs.DirectionsServer;
import beerhunter.stubs.IpApiServer;
import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.main.MainActivity;

/**
 * Runs the real application with the stand-ins: the two local web services, empty Auth and
 * Firestore stores, and the sticky connectivity broadcast a device sends to new receivers.
 */
public abstract class AppTestBase {

    static {
        // Runs when the class is loaded, before any test builds an activity; a startup IOException
        // fails class initialisation and with it every subclass test.
        try {
            System.setProperty("beerhunter.ipapi.url", IpApiServer.start());
            System.setProperty("beerhunter.directions.url", DirectionsServer.start());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected Application app;
    /** The controller of the last MainActivity that openMain opened, to pause and resume it. */
    protected ActivityController<MainActivity> mainController;

    @Before
    public void resetServices() {
        // Each test starts with no signed-in user and no documents left by the previous test.
        FirebaseAuth.resetForTests();
        FirebaseFirestore.resetForTests();
        app = RuntimeEnvironment.getApplication();
        setOnline(true);
    }

    /** Sets the network state and sends the sticky broadcast that every registered receiver gets. */
    protected void setOnline(boolean online) {
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(connectivityManager).setActiveNetworkInfo(info);
        // Sticky, so receivers registered later, by activities built after this call, also get the
        // current state; idle() then delivers it to those already registered.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; web calls and paging answer from other threads. */
    protected static void idleUntil(BooleanSupplier condition) {
        // Ten seconds of wall time; idle() runs before each check so results posted to the main
        // looper by other threads are handled first.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A short sleep lets worker threads progress between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Writes users/{uid} for the signed-in user and opens MainActivity with it, as MainActivity.start does. */
    protected MainActivity openMain(User user) {
        // The user document exists before the activity is built, and idle() lets the write
        // complete.
        FirebaseFirestore.getInstance().document("users/" + user.uid).set(user);
        idle();
        // setup() drives the activity through create, start and resume, so it is on screen when
        // returned.
        mainController = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("user", user)).setup();
        idle();
        return mainController.get();
    }

    /** The intent the given activity started last (taken off Robolectric's list), or null. */
    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
