/*
 * Maps layout resource ids and root-view tags to generated view binding objects for the data
 * binding runtime. A lookup by layout id goes first through INTERNAL_LAYOUT_ID_LOOKUP to a small
 * local index, then through a switch that checks the root view's tag and constructs the matching
 * binding class. getLayoutId runs the reverse path, from a tag string through InnerLayoutIdLookup
 * back to a layout id. Both tables are static and filled once in static initializers, and within
 * this class they are only read afterwards. collectDependencies names one further mapper, from the
 * androidx base adapters library.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.BeerBinding;
import app.databinding2.BeerCardBinding;
import app.databinding2.BeerItemBindingImpl;
import app.databinding2.BeerLocationDetailBinding;
import app.databinding2.TorvaVoBinding;
import app.databinding2.BeerLocationsBinding;
import app.databinding2.AuthBinding;
import app.databinding2.LinkWithBinding;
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
import app.databinding2.UpdateBinding;
import app.databinding2.UserBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ro.syderio.beerhunter.R;

/**
 * Resolves layout resource ids and layout tags to the generated binding classes for the 20 layouts
 * listed here. Adding a layout needs a new index, entries in both lookup tables and a case in getDataBinder().
 * The tag strings must be identical in every place.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indices start at 1 because SparseIntArray.get returns 0 for an absent key. getDataBinder() relies
     * on 0 meaning the id is not one of these layouts.
     */
    private static final int LAYOUT_ACTIVITYAUTH = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ACTIVITYSPLASH = 3;
    private static final int LAYOUT_ACTIVITYUPDATEAPP = 4;
    private static final int LAYOUT_FRAGMENTBEERLOCATION = 5;
    private static final int LAYOUT_FRAGMENTBEERLOCATIONS = 6;
    private static final int LAYOUT_FRAGMENTCOUNTRYCITYSELECTOR = 7;
    private static final int LAYOUT_FRAGMENTLINKWITH = 8;
    private static final int LAYOUT_FRAGMENTMAP = 9;
    private static final int LAYOUT_FRAGMENTSETTINGS = 10;
    private static final int LAYOUT_ITEMBEER = 11;
    private static final int LAYOUT_ITEMBEERIMAGE = 12;
    private static final int LAYOUT_ITEMBEERLOCATION = 13;
    private static final int LAYOUT_LAYOUTEMAILANDPASSWORD = 14;
    private static final int LAYOUT_LAYOUTOFFLINE = 15;
    private static final int LAYOUT_LAYOUTPASSWORD = 16;
    private static final int LAYOUT_LAYOUTPROVIDERS = 17;
    private static final int LAYOUT_LAYOUTSPLASH = 18;
    private static final int LAYOUT_LAYOUTSTART = 19;
    private static final int LAYOUT_NAVHEADER = 20;

    // Maps layout resource ids to the local indices used in getDataBinder()
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    static {
        // Each put pairs a layout resource id with its index. A layout left out here makes
        // getDataBinder return null for it even if the switch has a case, because the lookup
        // yields 0 before the switch is reached.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_app, LAYOUT_ACTIVITYUPDATEAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_beer_location, LAYOUT_FRAGMENTBEERLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_beer_locations, LAYOUT_FRAGMENTBEERLOCATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_city_selector, LAYOUT_FRAGMENTCOUNTRYCITYSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link_with, LAYOUT_FRAGMENTLINKWITH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_beer, LAYOUT_ITEMBEER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_beer_image, LAYOUT_ITEMBEERIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_beer_location, LAYOUT_ITEMBEERLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_email_and_password, LAYOUT_LAYOUTEMAILANDPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offline, LAYOUT_LAYOUTOFFLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_password, LAYOUT_LAYOUTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_providers, LAYOUT_LAYOUTPROVIDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_splash, LAYOUT_LAYOUTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_start, LAYOUT_LAYOUTSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header, LAYOUT_NAVHEADER);
    }

    /**
     * Returns a new list on each call with exactly one entry, a fresh instance of the androidx
     * base adapters mapper. The initial capacity of 1 matches that single entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view in two checks: the layout id must map to a nonzero
     * index, and the view's tag must equal the tag string for that layout. An unknown id returns
     * null without reading the tag. A known id with no tag throws RuntimeException, and a known id
     * with any other tag throws IllegalArgumentException naming the tag it received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_settings gives index 10, so the view's tag must be
        // "layout/fragment_settings_0" and the result is a DistanceBinding; an id not in the table
        // gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so a view from an unrelated layout may be
            // untagged without causing an exception.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 20 has a case, and each case either returns or throws. The
            // return null below is therefore reached only for ids not in the table.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYAUTH: {
                    // The expected tag is "layout/" plus the layout name plus "_0". It must equal
                    // the key stored in InnerLayoutIdLookup for the same layout. Binding class
                    // names do not follow the layout names, so read the pairing from this switch;
                    // e.g. activity_auth yields AuthActivityBinding.
                    if ("layout/activity_auth_0".equals(tag)) {
                        return new AuthActivityBinding(component, view);
                    }
                    // equals is called on the string literal, so a tag of any other type, such as
                    // an Integer, compares unequal and ends in this exception rather than a
                    // ClassCastException.
                    throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        // A tag such as "layout/activity_main_1" fails this check even though it
                        // names the same layout, because only the _0 suffix is accepted.
                        return new DrawerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUPDATEAPP: {
                    if ("layout/activity_update_app_0".equals(tag)) {
                        return new UpdateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_update_app is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBEERLOCATION: {
                    if ("layout/fragment_beer_location_0".equals(tag)) {
                        return new BeerLocationDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_beer_location is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBEERLOCATIONS: {
                    if ("layout/fragment_beer_locations_0".equals(tag)) {
                        return new BeerLocationsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_beer_locations is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOUNTRYCITYSELECTOR: {
                    if ("layout/fragment_country_city_selector_0".equals(tag)) {
                        return new BrowseLocationsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_country_city_selector is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLINKWITH: {
                    if ("layout/fragment_link_with_0".equals(tag)) {
                        return new LinkWithBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_link_with is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAP: {
                    if ("layout/fragment_map_0".equals(tag)) {
                        return new MapBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new DistanceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBEER: {
                    if ("layout/item_beer_0".equals(tag)) {
                        // Unlike every other case, this one directly constructs a class whose name
                        // ends in Impl.
                        return new BeerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_beer is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBEERIMAGE: {
                    if ("layout/item_beer_image_0".equals(tag)) {
                        return new BeerCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_beer_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBEERLOCATION: {
                    if ("layout/item_beer_location_0".equals(tag)) {
                        return new TorvaVoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_beer_location is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEMAILANDPASSWORD: {
                    if ("layout/layout_email_and_password_0".equals(tag)) {
                        return new PasswordSignInBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_email_and_password is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTOFFLINE: {
                    if ("layout/layout_offline_0".equals(tag)) {
                        return new MessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_offline is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPASSWORD: {
                    if ("layout/layout_password_0".equals(tag)) {
                        return new SignInBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_password is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPROVIDERS: {
                    if ("layout/layout_providers_0".equals(tag)) {
                        return new SignInOptionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_providers is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSPLASH: {
                    if ("layout/layout_splash_0".equals(tag)) {
                        return new BeerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSTART: {
                    if ("layout/layout_start_0".equals(tag)) {
                        return new AuthBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_start is invalid. Received: " + tag);
                }
                case  LAYOUT_NAVHEADER: {
                    if ("layout/nav_header_0".equals(tag)) {
                        return new UserBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nav_header is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not among the 20 entries of
        // INTERNAL_LAYOUT_ID_LOOKUP, so callers get null rather than an exception for layouts
        // outside this table.
        return null;
    }

    /**
     * Multi-root variant. It returns null for a null or empty array and throws RuntimeException
     * when the layout is known but the first view has no tag. Otherwise it returns null on every
     * path, since it has no switch that constructs a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; later views in the array are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to a layout resource id. It returns 0 both for a null tag
     * and for a tag not in the table, so 0 means no match. Example: "layout/nav_header_0" returns
     * R.layout.nav_header, while "layout/nav_header" without the _0 suffix returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Within this class, InnerLayoutIdLookup is first touched here. Its static initializer
        // therefore runs on the first getLayoutId call with a non-null tag rather than when this
        // outer class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key gives null, which is turned into 0 before unboxing, so this line cannot
        // throw on an unknown tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * No variable of these bindings is looked up by name, so no id has a name here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Keys are the exact tag strings checked in getDataBinder(), and values are the layout resource ids. Its
     * 20 entries match the map's initial capacity.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

        static {
            // Each key pairs with the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to an
            // index. As a result, a tag resolved by getLayoutId and then passed to getDataBinder
            // with that tagged view yields the binding for that layout.
            sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_update_app_0", R.layout.activity_update_app);
            sKeys.put("layout/fragment_beer_location_0", R.layout.fragment_beer_location);
            sKeys.put("layout/fragment_beer_locations_0", R.layout.fragment_beer_locations);
            sKeys.put("layout/fragment_country_city_selector_0", R.layout.fragment_country_city_selector);
            sKeys.put("layout/fragment_link_with_0", R.layout.fragment_link_with);
            sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/item_beer_0", R.layout.item_beer);
            sKeys.put("layout/item_beer_image_0", R.layout.item_beer_image);
            sKeys.put("layout/item_beer_location_0", R.layout.item_beer_location);
            sKeys.put("layout/layout_email_and_password_0", R.layout.layout_email_and_password);
            sKeys.put("layout/layout_offline_0", R.layout.layout_offline);
            sKeys.put("layout/layout_password_0", R.layout.layout_password);
            sKeys.put("layout/layout_providers_0", R.layout.layout_providers);
            sKeys.put("layout/layout_splash_0", R.layout.layout_splash);
            sKeys.put("layout/layout_start_0", R.layout.layout_start);
            sKeys.put("layout/nav_header_0", R.layout.nav_header);
        }
    }
}
