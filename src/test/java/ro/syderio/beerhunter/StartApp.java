/*
 * Walks the app screen by screen. start builds the launcher activity, waits until it settles or
 * starts another, prints it, and then builds the next activity from the Intent it started, until
 * one starts nothing. Printing lists the visible fragments by nesting, then every visible
 * non-empty text in the window's view tree.
 */
package ro.syderio.beerhunter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/**
 * Starts the app: the manifest's launcher activity in Robolectric with the stand-ins (Firestore loaded
 * from stubs/data/firestore.json, the ip-api and Directions servers of AppTestBase), then follows every
 * started activity and prints each screen with its visible texts. Run: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    static {
        // The path is resolved against the working directory when the class loads, so the run must
        // start in the project directory. Because it sits in a static block, it is set before any
        // test runs.
        System.setProperty("beerhunter.firestore.data", new File("stubs/data/firestore.json").getAbsolutePath());
    }

    @Test
    public void start() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // Class.forName and asSubclass throw if the started component is not an Activity class
            // on the test classpath, and the run then ends with an error.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // web calls answer from other threads: wait a little for them or for the next screen
            for (int i = 0; i < 20 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                idle();
                // The loop makes at most 20 rounds of 50 ms, so a screen that starts nothing is
                // printed after about one second of sleep plus the idle() time.
                Thread.sleep(50);
            }
            print(activity);
            intent = nextStarted(activity);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        }
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printFragments(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            // A fragment that is not visible is skipped together with all its child fragments.
            if (fragment.isVisible()) {
                System.out.println("   fragment " + fragment.getClass().getSimpleName());
                printFragments(fragment.getChildFragmentManager().getFragments());
            }
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so the children of a GONE or
        // INVISIBLE group are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
