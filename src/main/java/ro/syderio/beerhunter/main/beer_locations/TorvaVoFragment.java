/*
 * Lists beer locations in the user's city page by page, optionally filtered by one beer picked in
 * a search box. It reads the user location from the arguments and titles the toolbar with the
 * city. It fetches the city's beer document from Firestore to feed the search suggestions. The
 * chosen beer lives in the shared selection view model: picking a suggestion posts it and closing
 * the search posts null. Each change rebuilds the paged list through observeTorvaVo, whose pages
 * go to the adapter and hide the progress bar.
 */
package ro.syderio.beerhunter.main.beer_locations;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.databinding2.AbstractBeerLocationsBinding;
import app.ui.fragment.BaseBindingFragment;
import app.ui.fragment.SelectionViewModel;
import app.torvavo.ActionTorvaVoFragmentToMapFragment;
import app.torvavo.BeerLocationDataSourceFactory;
import app.torvavo.TorvaVoAdapter;
import app.torvavo.TorvaVoFragmentArgs;
import app.torvavo.BeerSearchAdapter;
import app.torvavo.BeersLoader;
import app.torvavo.BeersViewModel;
import app.utils.Utils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.UserLocation;
import ro.syderio.beerhunter.main.MainActivity;

public class TorvaVoFragment extends BaseBindingFragment<AbstractBeerLocationsBinding>
        implements TorvaVoAdapter.ItemClickListener, AdapterView.OnItemClickListener, SearchView.OnCloseListener {

    public MainActivity activity;
    public TorvaVoAdapter torvaVoAdapter;
    public BeerSearchAdapter beerSearchAdapter;
    public SearchView.SearchAutoComplete searchText;
    public InputMethodManager inputMethodManager;
    public BeersViewModel viewModel;
    public SelectionViewModel selectionViewModel;
    public LifecycleOwner viewLifecycleOwner;

    public UserLocation userLocation;
    public Beer selectedBeer;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (MainActivity) getActivity();
        viewLifecycleOwner = getViewLifecycleOwner();
        Bundle arguments = getArguments();
        UserLocation location;
        if (arguments != null) {
            // Reads the "userLocation" argument the same way the generated fragment arguments do
            HashMap<String, Object> map = new HashMap<>();
            // The bundle needs this class loader to unmarshal a parcelled UserLocation.
            arguments.setClassLoader(TorvaVoFragmentArgs.class.getClassLoader());
            if (arguments.containsKey("userLocation")) {
                // This check tests the class, not the value, so it throws whenever UserLocation
                // implements neither interface, even for a null argument.
                if (!Parcelable.class.isAssignableFrom(UserLocation.class)
                        && !Serializable.class.isAssignableFrom(UserLocation.class)) {
                    throw new UnsupportedOperationException(UserLocation.class.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
                // A key that is present with a null value still yields a null location.
                map.put("userLocation", (UserLocation) arguments.get("userLocation"));
            } else {
                map.put("userLocation", null);
            }
            location = (UserLocation) map.get("userLocation");
        } else {
            location = null;
        }
        userLocation = location;
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        if(userLocation != null) {
            binding.toolbar.setTitle(userLocation.city);
        }
        binding.toolbar.setNavigationOnClickListener(view -> {
            activity.onBackPressed();
            // The manager is assigned at the end of this method, before any click can run, and
            // hideKeyboard also tolerates null.
            if (inputMethodManager.isActive()) {
                hideKeyboard();
            }
        });

        binding.searchView.setOnCloseListener(this);

        searchText = binding.searchView.findViewById(R.id.search_src_text);
        searchText.setDropDownBackgroundResource(R.color.colorWhite);
        // A threshold of 1 opens suggestions after the first typed character.
        searchText.setThreshold(1);
        searchText.setOnItemClickListener(this);

        binding.mapButton.setOnClickListener(view -> navigateToMap());

        torvaVoAdapter = new TorvaVoAdapter(this);
        binding.beerLocationsRecyclerView.setAdapter(torvaVoAdapter);

        // On a fresh instance selectedBeer is null, so this posts null and the observer below
        // builds the unfiltered list; a value restored in the field rebuilds the filtered one.
        selectionViewModel.selectedBeer.postValue(selectedBeer);
        // Every emitted beer, null included, is stored and triggers a full rebuild of the paged
        // list.
        selectionViewModel.selectedBeer.observe(viewLifecycleOwner, beer -> {
            this.selectedBeer = beer;
            observeTorvaVo(beer);});

        MutableLiveData liveData = new MutableLiveData<>();
        String country = userLocation.country;
        String city = userLocation.city;
        // The path is the collection named by the country, then the document named by the city.
        Task<DocumentSnapshot> task = viewModel.beersLoader.beersRef.collection(country).document(city).get();
        // onBeersLoaded puts a result into liveData that carries either the beer list in data or
        // the failure in exception, as the observer below reads them. Completion runs on the main
        // thread.
        OnCompleteListener<DocumentSnapshot> listener = completedTask -> BeersLoader.onBeersLoaded(liveData, completedTask);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        // The view model's LiveData is replaced on every view creation, so the observer only sees
        // this fetch.
        viewModel.beersLiveData = liveData;
        viewModel.beersLiveData.observe(viewLifecycleOwner, result -> {
            List<Beer> beers = result.data;
            // Each non-null list builds a new suggestion adapter; a null list keeps the previous
            // one.
            if (beers != null) {
                beerSearchAdapter = new BeerSearchAdapter(activity, beers);
                searchText.setAdapter(beerSearchAdapter);
            }
            Exception error = result.exception;
            if (error != null) {
                Utils.logError(error.getMessage());
            }
        });

        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_beer_locations;
    }

    /**
     * Does nothing when the manager is not yet obtained or no view has focus. HIDE_NOT_ALWAYS
     * keeps a keyboard the user opened explicitly.
     */
    public final void hideKeyboard() {
        if (inputMethodManager != null) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items come from the BeerSearchAdapter set above, so each is a Beer.
        Beer beer = (Beer) parent.getItemAtPosition(position);
        searchText.setText(Utils.getDisplayName(beer.name));
        // The selection observer then rebuilds the paged list filtered by this beer.
        selectionViewModel.selectedBeer.postValue(beer);
        hideKeyboard();
    }

    /**
     * Does nothing without a user location. The factory gets the view model's current collection
     * in both branches, after the previous list's observers are removed.
     */
    public final void observeTorvaVo(Beer beer) {
        if (userLocation != null) {
            BeerLocationDataSourceFactory factory;
            // Without removing these observers the old paged list would keep submitting its pages
            // to the adapter.
            if (viewModel.torvaVo != null) {
                viewModel.torvaVo.removeObservers(viewLifecycleOwner);
            }
            if (beer == null) {
                factory = new BeerLocationDataSourceFactory(null, viewModel.torvaVoCollection, userLocation);
            } else {
                factory = new BeerLocationDataSourceFactory(beer, viewModel.torvaVoCollection, userLocation);
            }
            // Each build makes a new paged LiveData whose pages come from data sources made by
            // this factory, sized by the view model's config.
            viewModel.torvaVo = new LivePagedListBuilder<>(factory, viewModel.config).build();
            // The lambda captures beer, so every page list is paired with the filter it was built
            // for.
            viewModel.torvaVo.observe(viewLifecycleOwner, pagedList -> onTorvaVoChanged(beer, pagedList));
        }
    }

    public void onTorvaVoChanged(Beer beer, PagedList pagedList) {
        torvaVoAdapter.submitList(pagedList);
        // A null beer leaves searchedBeer as it was; onClose clears it itself.
        if (beer != null) {
            torvaVoAdapter.searchedBeer = beer;
        }
        hideProgress();
    }

    /**
     * Closing the search clears the picked beer, which rebuilds the unfiltered list.
     */
    @Override
    public boolean onClose() {
        selectionViewModel.selectedBeer.postValue(null);
        torvaVoAdapter.searchedBeer = null;
        hideKeyboard();
        // Returning false lets the SearchView still clear its query and close as usual.
        return false;
    }

    public final void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Only the user location is passed; no beer or location selection goes to the map.
     */
    public final void navigateToMap() {
        ActionTorvaVoFragmentToMapFragment action = new ActionTorvaVoFragmentToMapFragment(null);
        action.arguments.put("userLocation", userLocation);
        Navigation.findNavController(binding.getRoot()).navigate(action);
    }
}
