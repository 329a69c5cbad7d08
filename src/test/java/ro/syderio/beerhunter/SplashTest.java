/*
 * Robolectric tests of where SplashActivity routes the user. Each test first sets up sign-in,
 * Firestore documents or connectivity, then builds the splash with startSplash and checks the
 * Intent it started, read back through nextStarted. Every Firebase call is followed by idle()
 * before anything reads its outcome.
 */
package ro.syderio.beerhunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import ro.syderio.beerhunter.auth.AuthActivity;
import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.main.MainActivity;
import ro.syderio.beerhunter.splash.SplashActivity;
import ro.syderio.beerhunter.update.UpdateAppActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestBase {

    /** Signs an anonymous user in and writes users/{uid}; returns the uid. */
    private String signIn() {
        FirebaseAuth.getInstance().signInAnonymously();
        idle();
        // getCurrentUser is read only after idle(). If the anonymous sign-in had not completed, it
        // would be null and getUid would throw.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The profile holds just the uid, which the main-screen test later compares with the User
        // that the splash passes on.
        FirebaseFirestore.getInstance().document("users/" + uid).set(Collections.singletonMap("uid", uid));
        idle();
        return uid;
    }

    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return splash;
    }

    @Test
    public void signedOutUserGoesToSignIn() {
        Intent next = nextStarted(startSplash());
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInUserGoesToMainWithTheUser() {
        String uid = signIn();
        Intent next = nextStarted(startSplash());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uid, ((User) next.getSerializableExtra("user")).uid);
    }

    @Test
    public void tooOldBuildGoesToUpdateScreenWhichOpensTheStore() {
        signIn();
        // With minVersionCode 2 the test expects the update screen, so it relies on the built
        // app's version code being below 2.
        FirebaseFirestore.getInstance().document("data/appSettings").set(Collections.singletonMap("minVersionCode", 2));
        idle();
        Intent next = nextStarted(startSplash());
        assertEquals(UpdateAppActivity.class.getName(), next.getComponent().getClassName());

        // This is built from the splash's own Intent, so the update screen gets whatever extras
        // the splash put in it.
        UpdateAppActivity update = Robolectric.buildActivity(UpdateAppActivity.class, next).setup().get();
        update.findViewById(R.id.update_app_button).performClick();
        Intent store = nextStarted(update);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=ro.syderio.beerhunter", store.getDataString());
    }

    @Test
    public void offlineShowsTheMessageAndWaits() {
        // Connectivity is turned off before the splash is built, so the splash never sees an
        // online state.
        setOnline(false);
        SplashActivity splash = startSplash();
        assertEquals(View.VISIBLE, splash.binding.messageInclude.container.getVisibility());
        // A null from nextStarted means the splash started no screen and is still waiting.
        assertNull(nextStarted(splash));
    }
}
