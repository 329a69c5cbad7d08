package ro.syderio.beerhunter.main.beer_location;

import a.a.a.a.a_2;

import android.os.Bundle;
import android.view.MenuItem;

import app.databinding2.AbstractBeerLocationDetailBinding;
import app.ui.fragment.BaseBindingFragment;
import app.ui.fragment.SelectionViewModel;
import app.ui.nav.ActionBeerLocationToMapFragment;
import app.ui.nav.BeerAdapter;
import app.ui.nav.BeerLocationFragmentArgs;
import app.ui.nav.BeerLocationNavigator;
import app.beer.hunter.main.location.FragmentListener;

import java.util.List;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.UserLocation;
import ro.syderio.beerhunter.main.MainActivity;

/**
 * Shows one beer location and its beers. It can open the map for that location unless the user
 * arrived here from the map.
 */
public class BeerLocationFragment extends BaseBindingFragment<AbstractBeerLocationDetailBinding>
        implements FragmentListener, BeerLocationNavigator {

    public SelectionViewModel presenter;
    public MainActivity activity;
    public BeerLocation beerLocation;
    public UserLocation userLocation;
    public boolean hideLocateAction;

    /**
     * Passes both locations and a flag that tells the map fragment it was opened from this screen.
     */
    public final void locateOnMap() {
        ActionBeerLocationToMapFragment action = new ActionBeerLocationToMapFragment(null);
        action.arguments.put("beerLocation", beerLocation);
        action.arguments.put("userLocation", userLocation);
        action.arguments.put("userIsComingFromBeerLocationFragment", Boolean.TRUE);
        a_2.D(binding.d).h(action);
    }

    @Override
    public void J(Bundle savedInstanceState) {
        F = true;

        activity = (MainActivity) n();
        // With no arguments bundle, both locations stay null and the locate action remains
        // visible.
        beerLocation = g != null ? BeerLocationFragmentArgs.fromBundle(g).getBeerLocation() : null;
        userLocation = g != null ? BeerLocationFragmentArgs.fromBundle(g).getUserLocation() : null;
        hideLocateAction = g != null ? BeerLocationFragmentArgs.fromBundle(g).getUserIsComingFromMapFragment() : false;
        binding.setBeerLocation(beerLocation);
        binding.setFragmentListener(this);
        binding.setBeerListener(this);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        binding.toolbar.n(R.menu.menu_beer_location);
        binding.toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.locate_beer_location_on_map) {
                locateOnMap();
                return true;
            }
            return false;
        });
        // The selection is set after the back navigation call, and may be null when no location
        // was passed.
        binding.toolbar.setNavigationOnClickListener(view -> {
            activity.onBackPressed();
            presenter.setSelectedLocation(beerLocation);
        });

        MenuItem locateOnMap = binding.toolbar.getMenu().findItem(R.id.locate_beer_location_on_map);
        // Hiding the action when the user came from the map keeps them from opening another map
        // screen from here.
        if (hideLocateAction) {
            locateOnMap.setVisible(false);
        }
        // With no location, the beer list gets no adapter and the menu refresh below is skipped.
        if (beerLocation != null) {
            List<Beer> beers = beerLocation.beers;
            BeerAdapter beerAdapter = new BeerAdapter(beers);
            binding.beersRecyclerView.setAdapter(beerAdapter);
            // Turn on the options menu and refresh it when the fragment is added and visible
            if (!D) {
                D = true;
                if (E() && !z_2) {
                    ((b.n.d.e_2.a_2) t_2).this$0.u();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_beer_location;
    }
}
