/*
 * Drives AuthActivity on Robolectric through email lookup, password sign-in and registration,
 * anonymous, Google and Facebook sign-in, and the first-start location guess. Tests seed Auth with
 * createAccount, build the activity with open(), then act through the binding's views via lookUp
 * and signInWith. Each action idles the main looper so Firebase tasks complete before the
 * assertions. Outcomes are read from FirebaseAuth's current user, the users/{uid} document,
 * toasts, the snackbar and the MainActivity intent the activity started.
 */
package ro.syderio.beerhunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import beerhunter.stubs.IpApiServer;
import ro.syderio.beerhunter.auth.AuthActivity;
import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest extends AppTestBase {

    private AuthActivity activity;

    @Test
    public void emailLookupShowsOnlyThePasswordCard() {
        createAccount("ana@example.com", "secret1");
        open();
        lookUp("ana@example.com");
        // An existing password account limits the lookup to the password option, with the sign-in
        // prompt shown in a snackbar.
        assertEquals(View.VISIBLE, activity.binding.signInOptionsInclude.container.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.signInOptionsInclude.passwordSignInButton.getVisibility());
        assertEquals(View.GONE, activity.binding.signInOptionsInclude.googleSignInButton.getVisibility());
        assertEquals(View.GONE, activity.binding.signInOptionsInclude.facebookSignInButton.getVisibility());
        assertEquals("You have already an email and password account. Please sign-in.", snackbarText());
    }

    @Test
    public void invalidEmailShowsTheMessageAndAsksNothing() {
        open();
        // Nothing after the @ fails the email check, so no options card appears and the email form
        // stays visible.
        lookUp("ana@");
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.binding.signInOptionsInclude.container.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.emailInclude.rootLayout.getVisibility());
    }

    @Test
    public void passwordSignInOpensMainWithTheUser() {
        String uid = createAccount("ana@example.com", "secret1");
        open();
        lookUp("ana@example.com");
        // Success signs the account in and hands MainActivity a User with the same uid and email.
        signInWith("secret1");
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        User user = startedUser();
        assertEquals(uid, user.uid);
        assertEquals("ana@example.com", user.email);
    }

    @Test
    public void wrongPasswordShowsTheErrorAndReenablesTheForm() {
        createAccount("ana@example.com", "secret1");
        open();
        lookUp("ana@example.com");
        signInWith("wrong12");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());
        // onSignInStarted disabled this button when sign-in began; the failure path must turn it
        // back on, and no activity is started.
        assertTrue(activity.binding.signInInclude.signInButton.isEnabled());
        assertNull(nextStarted(activity));
    }

    @Test
    public void registrationCreatesTheAccountAndItsUserDocument() {
        open();
        // An email with no account sends the same form to registration; the new user document gets
        // type Password, a createdAt value and the default 3.5 km distance setting.
        lookUp("new@example.com");
        signInWith("secret1");
        FirebaseUser current = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("new@example.com", current.getEmail());
        Map<String, Object> doc = userDocument(current.getUid());
        assertEquals("Password", doc.get("type"));
        assertEquals("new@example.com", doc.get("email"));
        assertNotNull(doc.get("createdAt"));
        assertEquals("3.5 km", ((Map<?, ?>) doc.get("settings")).get("distanceToBeerLocation"));
        assertEquals(current.getUid(), startedUser().uid);
    }

    @Test
    public void anonymousSignInWritesTheUserAndOpensMain() {
        open();
        // The anonymous button needs no lookup; the signed-in user is anonymous and its document
        // is typed Anonymous.
        activity.binding.emailInclude.goAnonymousButton.performClick();
        idle();
        FirebaseUser current = FirebaseAuth.getInstance().getCurrentUser();
        assertTrue(current.isAnonymous());
        assertEquals("Anonymous", userDocument(current.getUid()).get("type"));
        assertEquals(current.getUid(), startedUser().uid);
    }

    @Test
    public void googleSignInSavesTheNewUserAndOpensMain() {
        open();
        lookUp("gina@example.com");
        activity.binding.signInOptionsInclude.googleSignInButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Google sign-in is started for a result with request code 123; the test then returns an
        // account intent as the picker would.
        assertEquals(123, request.requestCode);
        Intent account = new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, "g-1")
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Gina Pop")
                .putExtra(GoogleSignIn.EXTRA_EMAIL, "gina@example.com")
                .putExtra(GoogleSignIn.EXTRA_PHOTO_URL, "https://lh3.googleusercontent.com/gina.jpg");
        // receiveResult replays the request intent with the result, reaching the activity's result
        // handling as a real return would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, account);
        idle();
        Map<String, Object> doc = userDocument(FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("Google", doc.get("type"));
        assertEquals("Gina Pop", doc.get("name"));
        assertEquals("gina@example.com", doc.get("email"));
        assertEquals("https://lh3.googleusercontent.com/gina.jpg", doc.get("photoUrl"));
        assertEquals("Gina Pop", startedUser().name);
    }

    @Test
    public void facebookSignInSavesTheNewUserAndOpensMain() {
        open();
        lookUp("fane@example.com");
        activity.binding.signInOptionsInclude.facebookSignInButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Facebook sign-in is recognised by the started activity's class rather than by a request
        // code.
        assertEquals(FacebookActivity.class.getName(), request.intent.getComponent().getClassName());
        Intent account = new Intent()
                .putExtra(FacebookActivity.EXTRA_USER_ID, "f-1")
                .putExtra(FacebookActivity.EXTRA_NAME, "Fane Pop")
                .putExtra(FacebookActivity.EXTRA_EMAIL, "fane@example.com")
                .putExtra(FacebookActivity.EXTRA_PHOTO_URL, "https://graph.facebook.com/f-1/picture");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, account);
        idle();
        Map<String, Object> doc = userDocument(FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("Facebook", doc.get("type"));
        assertEquals("Fane Pop", doc.get("name"));
        assertEquals("fane@example.com", startedUser().email);
    }

    @Test
    public void firstStartStoresTheGuessedCountryAndCity() {
        open();
        SharedPreferences prefs = app.getSharedPreferences("authSharedPrefs", Context.MODE_PRIVATE);
        // The IP lookup answers from another thread, so the test waits for the city key; the
        // default IP table is expected to place the device in Cluj-Napoca, Romania.
        idleUntil(() -> prefs.contains("city"));
        assertEquals("Romania", prefs.getString("country", null));
        assertEquals("Cluj-Napoca", prefs.getString("city", null));
    }

    @Test
    public void failedLocationLookupStoresNothing() throws Exception {
        // An empty temporary table gives a fresh IP server with no entries, so the location lookup
        // is expected to fail.
        Path table = Files.createTempFile("ip-locations", ".tsv");
        String url = System.getProperty("beerhunter.ipapi.url");
        System.setProperty("beerhunter.ipapi.url", IpApiServer.start(table));
        try {
            open();
            // Waiting on the view model's location value means the lookup has finished, by
            // failing, before the preferences are checked.
            idleUntil(() -> activity.viewModel.location.getValue() != null);
        } finally {
            // Restored in finally so later tests use the default server even if the activity fails
            // to open.
            System.setProperty("beerhunter.ipapi.url", url);
        }
        SharedPreferences prefs = app.getSharedPreferences("authSharedPrefs", Context.MODE_PRIVATE);
        assertFalse(prefs.contains("country"));
        assertFalse(prefs.contains("city"));
    }

    private String createAccount(String email, String password) {
        // Creating the account also signs it in; the uid is read and the user signed out, so the
        // activity starts with nobody signed in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseAuth.getInstance().signOut();
        idle();
        return uid;
    }

    private void open() {
        // setup() takes the activity to resumed, and idle() runs its first Firebase and UI work.
        activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        idle();
    }

    private void lookUp(String email) {
        activity.binding.emailInclude.emailEditText.setText(email);
        activity.binding.emailInclude.goWithEmailButton.performClick();
        idle();
    }

    private void signInWith(String password) {
        // The password option must be chosen first, since it reveals the form whose field and
        // button come next.
        activity.binding.signInOptionsInclude.passwordSignInButton.performClick();
        activity.binding.signInInclude.passwordEditText.setText(password);
        activity.binding.signInInclude.signInButton.performClick();
        idle();
    }

    private User startedUser() {
        // Pops the started intent; fails when nothing was started or it is not MainActivity, and
        // reads the User from the user extra.
        Intent next = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return (User) next.getSerializableExtra("user");
    }

    private static Map<String, Object> userDocument(String uid) {
        // The read completes only when the looper is idled, so getResult comes after idle(); a
        // missing document gives null data.
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().document("users/" + uid).get();
        idle();
        return task.getResult().getData();
    }

    private String snackbarText() {
        // Looked up in the decor view; null means no snackbar is showing.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
