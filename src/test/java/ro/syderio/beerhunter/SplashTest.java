package ro.syderio.beerhunter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ro.syderio.beerhunter.auth.AuthActivity;
import ro.syderio.beerhunter.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestBase {

    @Test
    public void signedOutUserGoesToSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Intent next = nextStarted(splash);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
    }
}
