/*
 * Exercises MainActivity after sign-in on Robolectric: the country and city spinners with online
 * and offline switching, the paged beer location list, filtering by a beer picked in search, and a
 * location's detail screen with dialling. Helpers seed Firestore with the countries list, per-city
 * beer lists and torvaVo location documents. They store the preferred country and city in
 * authSharedPrefs, then sign in and open MainActivity through openMain. Navigation is checked via
 * the NavHostFragment's current destination and primary fragment, and list results, which arrive
 * from other threads, are awaited with idleUntil.
 */
package ro.syderio.beerhunter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.torvavo.BeerLocationDataSourceFactory;
import app.torvavo.TorvaVoAdapter;
import app.ui.nav.BeerAdapter;
import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.data.UserLocation;
import ro.syderio.beerhunter.main.MainActivity;
import ro.syderio.beerhunter.main.beer_location.BeerLocationFragment;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends AppTestBase {

    private MainActivity activity;

    /** Signs a user in, writes users/{uid} and the countries document, and opens MainActivity. */
    private void startMain() {
        // Creating the account also signs it in, so the current user's uid names the users
        // document.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@example.com", "secret123");
        idle();
        Map<String, Object> countries = new HashMap<>();
        countries.put("Romania", Arrays.asList("Cluj-Napoca", "Bucuresti"));
        countries.put("Moldova", Arrays.asList("Chisinau"));
        put("data/countries", countries);
        activity = openMain(new User(FirebaseAuth.getInstance().getCurrentUser().getUid(), "ana@example.com"));
    }

    private static void put(String path, Map<String, Object> fields) {
        FirebaseFirestore.getInstance().document(path).set(fields);
        idle();
    }

    private NavController navController() {
        return NavHostFragment.findNavController(currentFragment());
    }

    private Fragment currentFragment() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The host's primary navigation fragment is the fragment of the current destination.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A beer location document under torvaVo/Romania/{city}/{id}, open all week. */
    private static void putLocation(String city, String id, String name, String... beers) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("token", "tok-" + id);
        fields.put("name", name);
        fields.put("country", "Romania");
        fields.put("city", city);
        fields.put("address", "Str. " + name + " 1");
        // Dropping the id's first letter builds the phone number: l1 gives +40264400001, the
        // number the detail test expects.
        fields.put("phoneNumber", "+4026440000" + id.substring(1));
        List<Map<String, Object>> beerList = new ArrayList<>();
        for (String beer : beers) {
            beerList.add(beer(beer));
        }
        fields.put("beers", beerList);
        Map<String, Object> hours = new HashMap<>();
        // Every day gets the same hours text, which the detail test later reads back.
        for (String day : new String[] {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"}) {
            hours.put(day, "Open 24 hours");
        }
        fields.put("hours", hours);
        fields.put("lat", 46.77);
        fields.put("lng", 23.59);
        put("torvaVo/Romania/" + city + "/" + id, fields);
    }

    private static Map<String, Object> beer(String name) {
        Map<String, Object> beer = new HashMap<>();
        beer.put("name", name);
        beer.put("token", "t-" + name);
        return beer;
    }

    /** Seven locations in Cluj-Napoca (two serve ciuc) and the city's two beers, then the list screen. */
    private RecyclerView openClujLocations() {
        // l1 and l2 share the first beer, and l1 and l3 to l7 serve the second, so filtering on
        // the first leaves 2 locations and on the second 6.
        putLocation("Cluj-Napoca", "l1", "bar_one", "ciuc", "ursus_premium");
        putLocation("Cluj-Napoca", "l2", "bar_two", "ciuc");
        for (int i = 3; i <= 7; i++) {
            putLocation("Cluj-Napoca", "l" + i, "bar_" + i, "ursus_premium");
        }
        Map<String, Object> beers = new HashMap<>();
        beers.put("beers", Arrays.asList(beer("ciuc"), beer("ursus_premium")));
        put("data/beers/Romania/Cluj-Napoca", beers);
        // commit() writes synchronously, so the preferred country and city are stored before
        // MainActivity is built.
        app.getSharedPreferences("authSharedPrefs", Context.MODE_PRIVATE).edit().putString("country", "Romania").putString("city", "Cluj-Napoca").commit();
        startMain();
        activity.findViewById(R.id.browse_locations_text_view).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.beer_locations_recycler_view);
        // Pages come from another thread, so the list is awaited until all seven locations are in.
        idleUntil(() -> list.getAdapter().getItemCount() == 7);
        return list;
    }

    /** Types into the search box and picks the one suggestion left in the drop-down. */
    private SearchView.SearchAutoComplete pickBeer(String typed) {
        SearchView search = activity.findViewById(R.id.search_view);
        // The search view starts collapsed; its search button expands it so the text field can
        // take input.
        search.findViewById(R.id.search_button).performClick();
        SearchView.SearchAutoComplete text = search.findViewById(R.id.search_src_text);
        text.requestFocus();
        text.setText(typed);
        // The typed prefix is expected to match one beer only, ci the first and urs the second.
        idleUntil(() -> text.getAdapter() != null && text.getAdapter().getCount() == 1);
        // The view shows its filtered drop-down only in a visible window, which Robolectric's is not.
        text.showDropDown();
        ListView dropDown = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // Clicking position 0 as a tap would puts the beer's display name in the field and applies
        // the filter.
        dropDown.performItemClick(dropDown.getAdapter().getView(0, null, dropDown), 0, 0);
        idle();
        return text;
    }

    private String nameAt(RecyclerView list, int position) {
        // A RecyclerView binds holders only near the visible range, so scrolling first keeps the
        // holder lookup from returning null.
        list.scrollToPosition(position);
        idle();
        TorvaVoAdapter.BeerLocationViewHolder holder = (TorvaVoAdapter.BeerLocationViewHolder) list.findViewHolderForAdapterPosition(position);
        return holder.binding.name.getText().toString();
    }

    @Test
    public void countryAndCityPickedOpenTheirLocations() {
        app.getSharedPreferences("authSharedPrefs", Context.MODE_PRIVATE).edit().putString("country", "Romania").putString("city", "Cluj-Napoca").commit();
        startMain();
        Spinner countries = activity.findViewById(R.id.country_spinner);
        Spinner cities = activity.findViewById(R.id.city_spinner);
        assertEquals(3, countries.getCount());
        assertEquals("Romania", countries.getSelectedItem());
        assertEquals("Cluj-Napoca", cities.getSelectedItem());
        // Going offline shows the offline message and hides the spinners; going back online before
        // the next step restores them.
        setOnline(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.offline_message_text_view).getVisibility());
        assertEquals(View.GONE, countries.getVisibility());
        setOnline(true);

        // Index 1 selects Moldova, which refills the city spinner from that country's list.
        countries.setSelection(1);
        idle();
        assertEquals("Moldova", countries.getSelectedItem());
        assertEquals(2, cities.getCount());
        cities.setSelection(1);
        idle();
        activity.findViewById(R.id.browse_locations_text_view).performClick();
        idle();

        assertEquals(R.id.beer_locations_fragment, navController().getCurrentDestination().getId());
        // The picked place reaches the list screen as its userLocation argument.
        UserLocation chosen = (UserLocation) currentFragment().getArguments().get("userLocation");
        assertEquals("Moldova", chosen.country);
        assertEquals("Chisinau", chosen.city);
    }

    @Test
    public void locationsArePagedFiveAtATime() {
        RecyclerView list = openClujLocations();
        // Stored names appear with spaces and capitals, bar_one as Bar One and bar_7 as Bar 7;
        // positions 0 and 6 span both pages of five.
        assertEquals("Bar One", nameAt(list, 0));
        assertEquals("Bar 7", nameAt(list, 6));
        // Once loading ends, the list fragment's progress bar is gone.
        assertEquals(View.GONE, currentFragment().getView().findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void aPageOfFewerThanFiveEndsLoading() {
        for (int i = 1; i <= 3; i++) {
            putLocation("Bucuresti", "b" + i, "pub_" + i, "ciuc");
        }
        // The data source is built directly over the torvaVo collection for Bucuresti and paged
        // with run-in-place executors, so every load finishes on the test thread.
        DataSource<Integer, BeerLocation> source = new BeerLocationDataSourceFactory(null,
                FirebaseFirestore.getInstance().collection("torvaVo"), new UserLocation("Romania", "Bucuresti")).create();
        PagedList<BeerLocation> pages = new PagedList.Builder<>(source, 5)
                .setFetchExecutor(Runnable::run).setNotifyExecutor(Runnable::run).build();
        idle();
        // Three documents make a short first page; asking for items near its end loads nothing
        // more, so the size stays 3.
        assertEquals(3, pages.size());
        pages.loadAround(2);
        idle();
        assertEquals(3, pages.size());
    }

    @Test
    public void pickedBeerFiltersTheListUntilSearchCloses() {
        RecyclerView list = openClujLocations();
        SearchView.SearchAutoComplete text = pickBeer("ci");
        // The chosen suggestion fills the field with the beer's display name, and the list narrows
        // to the two locations serving it.
        assertEquals("Ciuc", text.getText().toString());
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Bar One", nameAt(list, 0));
        assertEquals("Bar Two", nameAt(list, 1));

        SearchView search = activity.findViewById(R.id.search_view);
        // The first close click clears the query and the second collapses the search view; only
        // then does the full list of seven return.
        search.findViewById(R.id.search_close_btn).performClick();
        search.findViewById(R.id.search_close_btn).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 7);
        // Bar 3 at position 2 shows that the unfiltered order is back.
        assertEquals("Bar 3", nameAt(list, 2));
    }

    @Test
    public void tappedLocationShowsDetailsAndDials() {
        RecyclerView list = openClujLocations();
        pickBeer("urs");
        // urs picks the second beer, served by six locations, with bar_one first.
        idleUntil(() -> list.getAdapter().getItemCount() == 6);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        assertEquals(R.id.beer_location_fragment, navController().getCurrentDestination().getId());
        BeerLocationFragment detail = (BeerLocationFragment) currentFragment();
        // The detail screen shows the tapped location: display name as title, stored address,
        // phone and the shared hours text.
        assertEquals("Bar One", detail.binding.collapsingToolbar.getTitle().toString());
        assertEquals("Str. bar_one 1", detail.binding.address.getText().toString());
        assertEquals("+40264400001", detail.binding.phone.getText().toString());
        assertEquals("Open 24 hours", detail.binding.openingHours.getText().toString());
        RecyclerView beers = detail.binding.beersRecyclerView;
        // bar_one serves two beers; the first shown, the searched one, carries exactly one colour
        // span ending at the end of its name.
        assertEquals(2, beers.getAdapter().getItemCount());
        BeerAdapter.BeerViewHolder first = (BeerAdapter.BeerViewHolder) beers.findViewHolderForAdapterPosition(0);
        Spanned firstName = (Spanned) first.binding.titleTextView.getText();
        assertEquals("Ursus Premium", firstName.toString());
        ForegroundColorSpan[] highlight = firstName.getSpans(0, firstName.length(), ForegroundColorSpan.class);
        assertEquals(1, highlight.length);
        assertEquals(firstName.length(), firstName.getSpanEnd(highlight[0]));

        detail.binding.phone.performClick();
        // Tapping the phone opens the dialer with a tel: URI of the stored number rather than
        // placing a call.
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+40264400001", dial.getDataString());
    }
}
