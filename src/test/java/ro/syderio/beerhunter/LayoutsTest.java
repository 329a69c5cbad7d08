package ro.syderio.beerhunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import app.databinding2.AuthBinding;
import app.databinding2.LinkWithBinding;
import app.databinding2.BeerBinding;
import app.databinding2.BeerCardBinding;
import app.databinding2.BeerItemBindingImpl;
import app.databinding2.BeerLocationDetailBinding;
import app.databinding2.BrowseLocationsBinding;
import app.databinding2.DistanceBinding;
import app.databinding2.DrawerBinding;
import app.databinding2.AuthActivityBinding;
import app.databinding2.MapBinding;
import app.databinding2.MessageBinding;
import app.databinding2.PasswordSignInBinding;
import app.databinding2.SignInBinding;
import app.databinding2.SignInOptionsBinding;
import app.databinding2.SplashBinding;
import app.databinding2.TorvaVoBinding;
import app.databinding2.BeerLocationsBinding;
import app.databinding2.UpdateBinding;
import app.databinding2.UserBinding;

/**
 * Every data-bound layout inflates through DataBindingUtil into its hand-written binding, and every
 * view the binding keeps (also inside its includes) was found by its tag or id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    /** The {@code <fragment>} tag and FragmentContainerView need a FragmentActivity's inflater. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be in place before super.onCreate, because AppCompat reads it there,
            // and the inflated layouts resolve their theme attributes against it.
            setTheme(R.style.AppTheme);
            // The app's screens need the app's injector: plain fragments stand in for them here.
            getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
                @Override
                public Fragment instantiate(ClassLoader classLoader, String className) {
                    // Any class in the app's own package becomes a plain Fragment, so no app
                    // screen is created and nothing needs the app's injector. Library fragments
                    // such as NavHostFragment still go through the default reflective factory.
                    return className.startsWith("ro.syderio.beerhunter.")
                            ? new Fragment() : super.instantiate(classLoader, className);
                }
            });
            // The factory is set before super.onCreate, so any fragment the manager creates during
            // creation is already built by it.
            super.onCreate(savedInstanceState);
        }
    }

    /** layout, binding class, ids of views the binding finds but keeps in no field */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_auth, AuthActivityBinding.class, new int[] {}},
            {R.layout.activity_splash, SplashBinding.class, new int[] {}},
            {R.layout.activity_update_app, UpdateBinding.class, new int[] {R.id.update_app_button}},
            {R.layout.fragment_beer_location, BeerLocationDetailBinding.class, new int[] {}},
            {R.layout.fragment_beer_locations, BeerLocationsBinding.class, new int[] {}},
            {R.layout.fragment_country_city_selector, BrowseLocationsBinding.class, new int[] {}},
            {R.layout.fragment_link_with, LinkWithBinding.class, new int[] {}},
            {R.layout.fragment_map, MapBinding.class, new int[] {R.id.map_view}},
            {R.layout.fragment_settings, DistanceBinding.class, new int[] {R.id.imageView, R.id.textView}},
            {R.layout.item_beer, BeerItemBindingImpl.class, new int[] {R.id.line_view}},
            {R.layout.item_beer_image, BeerCardBinding.class, new int[] {}},
            {R.layout.item_beer_location, TorvaVoBinding.class, new int[] {}},
            {R.layout.layout_email_and_password, PasswordSignInBinding.class, new int[] {}},
            {R.layout.layout_offline, MessageBinding.class, new int[] {R.id.message_text_view}},
            {R.layout.layout_password, SignInBinding.class, new int[] {}},
            {R.layout.layout_providers, SignInOptionsBinding.class, new int[] {}},
            {R.layout.layout_splash, BeerBinding.class, new int[] {R.id.logo_image_view}},
            {R.layout.layout_start, AuthBinding.class, new int[] {R.id.or_text_view}},
            {R.layout.nav_header, UserBinding.class, new int[] {}},
            {R.layout.activity_main, DrawerBinding.class, new int[] {R.id.nav_host_fragment}},
    };

    @Test
    public void layoutsInflateIntoTheirBindings() throws Exception {
        // setup() runs the activity through create, start and resume, so its fragment manager can
        // host the fragments that activity_main inflates.
        AppCompatActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The parent only supplies layout params: every inflate below passes attachToParent false,
        // so nothing piles up in it across rows.
        FrameLayout parent = new FrameLayout(activity);

        for (Object[] row : LAYOUTS) {
            int layout = (Integer) row[0];
            // The resource entry name labels each failure, for example "fragment_map", so a
            // failing row is easy to spot.
            String name = activity.getResources().getResourceEntryName(layout);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
            assertNotNull(name, binding);
            // Compares the exact class, not assignability, so a layout bound to a sibling or base
            // binding class fails here.
            assertEquals(name, row[1], binding.getClass());
            assertViewsFound(name, binding);
            // The third column lists ids whose views the binding must find but keeps in no field;
            // each must appear in the inflated tree.
            for (int id : (int[]) row[2]) {
                assertNotNull(name + ": " + activity.getResources().getResourceEntryName(id),
                        binding.getRoot().findViewById(id));
            }

            if (binding instanceof AuthActivityBinding) {
                // each view sits in the field named after its id
                AuthActivityBinding auth = (AuthActivityBinding) binding;
                // The include fields of the auth layout are checked by id, so two similar buttons
                // swapped between fields would fail here even though both fields are non-null.
                assertEquals(R.id.go_with_email_button, auth.emailInclude.goWithEmailButton.getId());
                assertEquals(R.id.go_anonymous_button, auth.emailInclude.goAnonymousButton.getId());
                assertEquals(R.id.google_sign_in_button, auth.signInOptionsInclude.googleSignInButton.getId());
                assertEquals(R.id.facebook_sign_in_button, auth.signInOptionsInclude.facebookSignInButton.getId());
            }
            if (binding instanceof DrawerBinding) {
                // MainActivity binds the drawer header the same way
                View header = ((DrawerBinding) binding).navigationView.getHeaderView(0);
                // NavigationView has already inflated its header itself, so bind() attaches a
                // binding to that existing view instead of inflating a second one.
                ViewDataBinding user = DataBindingUtil.bind(header);
                assertNotNull("nav_header via bind", user);
                assertEquals(UserBinding.class, user.getClass());
                assertViewsFound("nav_header via bind", user);

                // The drawer layout's nav host fragment is looked up in the activity's fragment
                // manager by its container id; this works because the activity's inflater added it
                // there.
                NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                        .findFragmentById(R.id.nav_host_fragment);
                NavGraph graph = host.getNavController().getGraph();
                assertEquals(R.id.country_city_selector_fragment, graph.getStartDestination());
                // Each row holds the source destination, the action id and the destination that
                // action must lead to.
                int[][] actions = {
                        {R.id.country_city_selector_fragment, R.id.action_country_city_selector_fragment_to_beer_locations_fragment, R.id.beer_locations_fragment},
                        {R.id.beer_locations_fragment, R.id.action_beer_locations_fragment_to_beer_location_fragment, R.id.beer_location_fragment},
                        {R.id.beer_locations_fragment, R.id.action_beer_locations_fragment_to_map_fragment, R.id.map_fragment},
                        {R.id.beer_location_fragment, R.id.action_beer_location_fragment_to_map_fragment, R.id.map_fragment},
                        {R.id.map_fragment, R.id.action_map_fragment_to_beer_location_fragment, R.id.beer_location_fragment},
                };
                for (int[] action : actions) {
                    // findNode or getAction returns null for a missing node or action, so a
                    // missing entry fails here with a NullPointerException rather than an
                    // assertion message.
                    assertEquals(action[2], graph.findNode(action[0]).getAction(action[1]).getDestinationId());
                }
                // Settings and link-with are reached without actions, so the graph only has to
                // contain them.
                assertNotNull(graph.findNode(R.id.settings_fragment));
                assertNotNull(graph.findNode(R.id.link_with_fragment));
            }
        }
    }

    /** Every View or included binding the binding keeps in a field must have been found. */
    private static void assertViewsFound(String where, ViewDataBinding binding) throws IllegalAccessException {
        // Walks from the concrete class up to but not including ViewDataBinding, so fields
        // declared in a superclass binding are checked too. The root and other ViewDataBinding
        // internals are left out. A class outside that hierarchy would never meet the stop
        // condition.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                boolean view = View.class.isAssignableFrom(field.getType());
                boolean include = ViewDataBinding.class.isAssignableFrom(field.getType());
                // Static fields, such as id tables, belong to no inflation, and fields of other
                // types are skipped.
                if (Modifier.isStatic(field.getModifiers()) || !(view || include)) {
                    continue;
                }
                // The binding's fields may not be public, so reflective reads need access switched
                // on.
                field.setAccessible(true);
                Object value = field.get(binding);
                // The failure message is a dotted path such as
                // "activity_auth.emailInclude.goWithEmailButton", so a nested miss names the whole
                // chain.
                assertNotNull(where + "." + field.getName(), value);
                if (include) {
                    // Included bindings are checked recursively with the same rule, extending the
                    // path by the field name.
                    assertViewsFound(where + "." + field.getName(), (ViewDataBinding) value);
                }
            }
        }
    }
}
