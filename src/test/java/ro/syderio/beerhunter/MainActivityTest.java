/*
 * Drives MainActivity end to end under Robolectric: the navigation drawer, the settings distance
 * dialog, linking an anonymous account to email/password or Google, and sign-out online, offline
 * and for anonymous users. Each test first signs in through FirebaseAuth, builds the matching User
 * and opens the activity through the shared base class's openMain. It then acts as a user would,
 * through drawer clicks and view clicks, and lets queued work run with idle(). Results are checked
 * in three places: the current navigation destination, the users/{uid} document read back from
 * Firestore, and the next activity started along with its serialized "user" extra.
 */
package ro.syderio.beerhunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import ro.syderio.beerhunter.auth.AuthActivity;
import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    /**
     * Photo address given to the Google account; the linking test expects it back in the user
     * document.
     */
    private static final String PHOTO = "https://lh3.googleusercontent.com/ana.jpg";

    /** Signs a Google user (or an anonymous one) in, writes users/{uid} and opens MainActivity for it. */
    private MainActivity openMain(boolean anonymous) {
        // Every test starts from the same FirebaseAuth instance, so the sign-in below becomes the
        // current user that MainActivity and the assertions read.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (anonymous) {
            auth.signInAnonymously();
        } else {
            // The credential's token is a query string carrying the account's id, name, email and
            // photo. The photo address is URI-encoded so that its own characters cannot split the
            // string.
            auth.signInWithCredential(GoogleAuthProvider.getCredential(
                    "id=g1&name=Ana+Pop&email=ana%40example.com&photoUrl=" + Uri.encode(PHOTO), null));
        }
        // Sign-in completes asynchronously; without idling, getCurrentUser could still be null on
        // the next line.
        idle();
        String uid = auth.getCurrentUser().getUid();
        User user = anonymous ? new User(uid) : new User(uid, "Ana Pop", "ana@example.com", PHOTO);
        // A distance of 2.5 km is what the settings test expects to find already checked in its
        // dialog.
        user.settings.distanceToBeerLocation = "2.5 km";
        return openMain(user);
    }

    /** Opens the drawer at once (its slide runs on drawn frames, which Robolectric does not draw). */
    private static void openDrawer(MainActivity main) {
        // Passing false skips the animation, so the drawer is open as soon as idle() returns.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        idle();
    }

    /** Runs the drawer's slide: the frames the view system would draw. */
    private static void settleDrawer(MainActivity main) {
        // Forty 16 ms frames give 640 ms of looper time. computeScroll after each frame advances
        // the drawer's scroller, which would otherwise only move while drawing.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.drawerLayout.computeScroll();
        }
        idle();
    }

    /** Opens the drawer and clicks the item with that title, as a finger would. */
    private static void clickDrawerItem(MainActivity main, int titleId) {
        openDrawer(main);
        // Matches the item's title text as the user would see it, through the localized string.
        View item = findByText(main.viewBinding.navigationView, main.getString(titleId));
        ((View) item.getParent()).performClick();
        idle();
    }

    private static View findByText(View view, String text) {
        // Depth-first search that returns the first TextView whose text equals the given string
        // exactly and that is actually shown. A view inside a hidden parent does not count, which
        // is how the anonymous label counts as absent for a Google user.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no shown TextView under this view has that text.
        return null;
    }

    private static Map<String, Object> userDocument(String uid) {
        // The read is async: idle() lets it finish before getResult.
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().document("users/" + uid).get();
        idle();
        // getData is null when the document does not exist, which the anonymous sign-out test
        // relies on.
        return task.getResult().getData();
    }

    private static int currentDestination(MainActivity main) {
        // Gives the id of the destination the NavController is on, to compare with graph ids.
        return main.navController.getCurrentDestination().getId();
    }

    @Test
    public void drawerShowsUserAndOpensItems() {
        MainActivity main = openMain(false);
        openDrawer(main);
        View header = main.viewBinding.navigationView.getHeaderView(0);
        assertTrue(findByText(header, "Ana Pop") != null);
        assertTrue(findByText(header, "ana@example.com") != null);
        assertTrue(findByText(header, "You are logged in anonymous") == null);
        // The first child of the header's first child must be visible for a signed-in Google user.
        assertEquals(View.VISIBLE, ((ViewGroup) ((ViewGroup) header).getChildAt(0)).getChildAt(0).getVisibility());
        // Changing sign-in method is offered only to anonymous users, so the menu item is hidden
        // here.
        assertFalse(main.viewBinding.navigationView.getMenu().findItem(R.id.nav_change_sign_in_method).isVisible());

        clickDrawerItem(main, R.string.settings);
        assertEquals(R.id.settings_fragment, currentDestination(main));
        clickDrawerItem(main, R.string.nav_location_selector);
        assertEquals(R.id.country_city_selector_fragment, currentDestination(main));

        openDrawer(main);
        // With the drawer open, back only closes the drawer; the activity must not finish.
        main.onBackPressed();
        settleDrawer(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
    }

    @Test
    public void settingsDistanceIsUpdated() {
        MainActivity main = openMain(false);
        clickDrawerItem(main, R.string.settings);
        main.findViewById(R.id.distance_container).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // The dialog lists nine distances, and position 1 is checked because the user starts with
        // 2.5 km. Clicking position 4 must store 5.5 km.
        assertEquals(9, list.getCount());
        assertEquals(1, list.getCheckedItemPosition());
        shadowOf(list).performItemClick(4);
        idle();
        // The choice is written both into the nested settings map of users/{uid} and into the
        // in-memory user.
        assertEquals("5.5 km", ((Map<?, ?>) userDocument(main.user.uid).get("settings")).get("distanceToBeerLocation"));
        assertEquals("5.5 km", main.user.settings.distanceToBeerLocation);
    }

    @Test
    public void anonymousUserLinksEmailAndPassword() {
        MainActivity main = openMain(true);
        openDrawer(main);
        View header = main.viewBinding.navigationView.getHeaderView(0);
        assertTrue(findByText(header, "You are logged in anonymous") != null);
        String uid = main.user.uid;

        clickDrawerItem(main, R.string.change_sign_in_method);
        assertEquals(R.id.link_with_fragment, currentDestination(main));
        // Switches the link-with screen to the email and password form before its fields are
        // filled.
        main.findViewById(R.id.password_sign_in_button).performClick();
        ((EditText) main.findViewById(R.id.email_edit_text)).setText("ana@example.com");
        ((EditText) main.findViewById(R.id.password_edit_text)).setText("secret1");
        main.findViewById(R.id.sign_in_with_password_button).performClick();
        idle();

        // The uid is unchanged, so the credential was linked to the anonymous account rather than
        // replacing it.
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("ana@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        Map<String, Object> doc = userDocument(uid);
        assertEquals("Password", doc.get("type"));
        assertEquals("ana@example.com", doc.get("email"));
        // After linking, MainActivity is started again, carrying the updated user as a
        // serializable extra.
        Intent next = nextStarted(main);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        User updated = (User) next.getSerializableExtra("user");
        assertEquals("Password", updated.type);
        assertEquals("ana@example.com", updated.email);
    }

    @Test
    public void anonymousUserLinksGoogle() {
        MainActivity main = openMain(true);
        String uid = main.user.uid;
        clickDrawerItem(main, R.string.change_sign_in_method);
        main.findViewById(R.id.google_sign_in_button).performClick();
        // The button starts the Google sign-in intent. Its result is then delivered by hand with
        // the account's extras, as the sign-in screen would return it.
        Intent signIn = nextStarted(main);
        shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, "g1")
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Ana Pop")
                .putExtra(GoogleSignIn.EXTRA_EMAIL, "ana@example.com")
                .putExtra(GoogleSignIn.EXTRA_PHOTO_URL, PHOTO));
        idle();
        Map<String, Object> doc = userDocument(uid);
        assertEquals("Google", doc.get("type"));
        assertEquals("Ana Pop", doc.get("name"));
        assertEquals(PHOTO, doc.get("photoUrl"));
        // The display name reached the Firebase user too, not just the Firestore document.
        assertEquals("Ana Pop", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        User updated = (User) nextStarted(main).getSerializableExtra("user");
        assertEquals("Google", updated.type);
        assertEquals("Ana Pop", updated.name);
    }

    @Test
    public void signOutOpensSignIn() {
        MainActivity main = openMain(false);
        clickDrawerItem(main, R.string.sign_out);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent next = nextStarted(main);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signOutOfflineOnlyShowsMessage() {
        MainActivity main = openMain(false);
        // With the network marked offline, sign-out only shows a toast. The user stays signed in
        // and no activity starts.
        setOnline(false);
        clickDrawerItem(main, R.string.sign_out);
        assertEquals(main.getString(R.string.sign_out_message), ShadowToast.getTextOfLatestToast());
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);
        assertNull(nextStarted(main));
    }

    @Test
    public void anonymousSignOutDeletesUser() {
        // Two anonymous users in turn in one run: each sign-out deletes its own user.
        for (int i = 0; i < 2; i++) {
            // Each pass signs in a fresh anonymous user, so the second pass checks that deleting
            // one user does not get in the way of the next.
            MainActivity main = openMain(true);
            String uid = main.user.uid;
            clickDrawerItem(main, R.string.sign_out);
            // Signing out an anonymous user deletes its users/{uid} document as well as the auth
            // user.
            assertNull(userDocument(uid));
            assertNull(FirebaseAuth.getInstance().getCurrentUser());
            Intent next = nextStarted(main);
            assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
