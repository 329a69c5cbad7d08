/*
 * Shows one beer location and the beers it offers. On activity creation it reads the location, the
 * user location and a came-from-map flag from the arguments. It binds the location and itself as
 * listeners to the layout and fills the beer list from the location. The toolbar's menu item
 * navigates to the map carrying both locations, and it is hidden when the flag says the user
 * arrived from the map. The back arrow returns through the activity and records the shown location
 * in the shared selection view model.
 */
package ro.syderio.beerhunter.main.beer_location;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.navigation.Navigation;

import app.databinding2.AbstractBeerLocationDetailBinding;
import app.ui.fragment.BaseBindingFragment;
import app.ui.fragment.SelectionViewModel;
import app.ui.nav.ActionBeerLocationToMapFragment;
import app.ui.nav.BeerAdapter;
import app.ui.nav.BeerLocationFragmentArgs;
import app.ui.nav.BeerLocationNavigator;
import app.ui.nav.BeerLocationCallNavigator;

import java.util.List;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.UserLocation;
import ro.syderio.beerhunter.main.MainActivity;

public class BeerLocationFragment extends BaseBindingFragment<AbstractBeerLocationDetailBinding>
        implements BeerLocationCallNavigator, BeerLocationNavigator {

    public SelectionViewModel selectionViewModel;
    public MainActivity activity;
    public BeerLocation beerLocation;
    public UserLocation userLocation;
    public boolean hideLocateAction;

    /**
     * Puts both locations and a true flag into the action's argument map, then navigates with the
     * controller found from the binding's root view.
     */
    public final void locateOnMap() {
        ActionBeerLocationToMapFragment action = new ActionBeerLocationToMapFragment(null);
        action.arguments.put("beerLocation", beerLocation);
        action.arguments.put("userLocation", userLocation);
        action.arguments.put("userIsComingFromBeerLocationFragment", Boolean.TRUE);
        Navigation.findNavController(binding.getRoot()).navigate(action);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (MainActivity) getActivity();
        // Each of these three lines parses the arguments bundle again. Without arguments both
        // locations stay null and the flag is false, so the locate item stays visible.
        beerLocation = getArguments() != null ? BeerLocationFragmentArgs.fromBundle(getArguments()).getBeerLocation() : null;
        userLocation = getArguments() != null ? BeerLocationFragmentArgs.fromBundle(getArguments()).getUserLocation() : null;
        hideLocateAction = getArguments() != null ? BeerLocationFragmentArgs.fromBundle(getArguments()).getUserIsComingFromMapFragment() : false;
        binding.setBeerLocation(beerLocation);
        binding.setFragmentListener(this);
        binding.setBeerListener(this);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        binding.toolbar.inflateMenu(R.menu.menu_beer_location);
        binding.toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.locate_beer_location_on_map) {
                locateOnMap();
                return true;
            }
            return false;
        });
        // The back press runs first, then the shown location is posted as the current selection.
        binding.toolbar.setNavigationOnClickListener(view -> {
            activity.onBackPressed();
            selectionViewModel.setSelectedLocation(beerLocation);
        });

        // The menu inflated above must exist before the item can be found here.
        MenuItem locateOnMap = binding.toolbar.getMenu().findItem(R.id.locate_beer_location_on_map);
        if (hideLocateAction) {
            locateOnMap.setVisible(false);
        }
        // With a null location the recycler view gets no adapter and the options menu is not
        // turned on.
        if (beerLocation != null) {
            List<Beer> beers = beerLocation.beers;
            BeerAdapter beerAdapter = new BeerAdapter(beers);
            binding.beersRecyclerView.setAdapter(beerAdapter);
            // Turn on the options menu and refresh it when the fragment is added and visible
            setHasOptionsMenu(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_beer_location;
    }
}
