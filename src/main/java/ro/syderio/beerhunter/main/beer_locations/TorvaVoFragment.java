package ro.syderio.beerhunter.main.beer_locations;

import a.a.a.a.a_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import app.databinding2.AbstractBeersBinding;
import app.ui.fragment.BaseBindingFragment;
import app.ui.fragment.SelectionViewModel;
import app.torvavo.ActionTorvaVoFragmentToMapFragment;
import app.torvavo.BeerLocationDataSourceFactory;
import app.torvavo.TorvaVoAdapter;
import app.torvavo.TorvaVoFragmentArgs;
import app.torvavo.BeerSearchAdapter;
import app.torvavo.BeersLoader;
import app.torvavo.BeersViewModel;
import app.beer.hunter.utils.ErrorLogger;

import b.n.d.l0;
import b.q.j_2;
import b.q.o;

import c.d.a.c.n.c_2;
import c.d.a.c.n.e0;
import c.d.a.c.n.h_2;
import c.d.c.r.g_2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.UserLocation;
import ro.syderio.beerhunter.main.MainActivity;

/**
 * Lists beer locations in the chosen city and offers a beer search over what that city serves.
 * Picking a beer rebuilds the paged list filtered by that beer.
 */
public class TorvaVoFragment extends BaseBindingFragment<AbstractBeersBinding>
        implements TorvaVoAdapter.ItemClickListener, AdapterView.OnItemClickListener, SearchView.l {

    public MainActivity activity;
    public TorvaVoAdapter beersAdapter;
    public BeerSearchAdapter cityAutoCompleteAdapter;
    public SearchView.SearchAutoComplete searchText;
    public InputMethodManager inputMethodManager;
    public BeersViewModel presenter;
    public SelectionViewModel locationsRepository;
    public j_2 viewLifecycleOwner;

    public UserLocation userLocation;
    public Beer selectedBeer;

    @Override
    public void J(Bundle savedInstanceState) {
        F = true;

        activity = (MainActivity) n();
        // Observers below are tied to the view's lifecycle, so this must run only while the view
        // exists.
        l0 owner = S;
        if(owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        viewLifecycleOwner = owner;
        Bundle arguments = g;
        UserLocation location;
        if (arguments != null) {
            // Reads the "userLocation" argument the same way the generated fragment arguments do
            HashMap<String, Object> map = new HashMap<>();
            arguments.setClassLoader(TorvaVoFragmentArgs.class.getClassLoader());
            if (arguments.containsKey("userLocation")) {
                // This checks the class rather than the value, so it either fails on every call or
                // never fails.
                if (!Parcelable.class.isAssignableFrom(UserLocation.class)
                        && !Serializable.class.isAssignableFrom(UserLocation.class)) {
                    throw new UnsupportedOperationException(c.a.b.a.a_2.q(UserLocation.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."));
                }
                map.put("userLocation", (UserLocation) arguments.get("userLocation"));
            } else {
                // A missing key gives a null location, the same as having no arguments at all.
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
            // Hides the keyboard only when the input method is active for this window.
            if (inputMethodManager.isActive()) {
                hideKeyboard();
            }
        });

        binding.searchView.setOnCloseListener(this);

        searchText = binding.searchView.findViewById(R.id.search_src_text);
        searchText.setDropDownBackgroundResource(R.color.colorWhite);
        // Suggestions appear after the first typed character.
        searchText.setThreshold(1);
        searchText.setOnItemClickListener(this);

        binding.addBeerButton.setOnClickListener(view -> navigateToMap());

        beersAdapter = new TorvaVoAdapter(this);
        binding.beersRecyclerView.setAdapter(beersAdapter);

        locationsRepository.selectedBeer.j(selectedBeer);
        // Each selected beer is remembered and rebuilds the paged list. A null beer means the list
        // is not filtered.
        locationsRepository.selectedBeer.d(viewLifecycleOwner, beer -> {
            this.selectedBeer = beer;
            observeBeers(beer);});

        BeersViewModel viewModel = presenter;
        BeersLoader loader = viewModel.repository;
        o liveData = new o<>();
        String country = userLocation.country;
        String city = userLocation.city;
        // The query is keyed first by country, then by city. The completion listener delivers into
        // the fresh live data assigned to the view model below.
        h_2<g_2> task = loader.collection.a(country).h(city).b();
        c_2<g_2> listener = completedTask -> BeersLoader.onBeersLoaded(liveData, completedTask);
        e0<g_2> taskImpl = (e0<g_2>) task;
        taskImpl.b(c.d.a.c.n.j_2.a, listener);
        viewModel.beersLiveData = liveData;
        // Every successful load replaces the search adapter. A failure is only logged, so the
        // suggestions stay empty.
        presenter.beersLiveData.d(viewLifecycleOwner, result -> {
            Object data = result.data;
            if (data != null) {
                List beers = (List) data;
                cityAutoCompleteAdapter = new BeerSearchAdapter(activity, beers);
                searchText.setAdapter(cityAutoCompleteAdapter);
            }
            Exception error = result.exception;
            if (error != null) {
                ErrorLogger.logErrorMessage(error.getMessage());
            }
        });

        // This is assigned last. The back listener and hideKeyboard run only after user input, and
        // hideKeyboard also tolerates null.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_beer_locations;
    }

    /**
     * Does nothing when there is no focused view, since the window token is taken from that view.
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
        // Dropdown items are Beer objects. Picking one fills the search text and sends the beer
        // through selectedBeer, which triggers the filtered reload.
        Beer beer = (Beer) parent.getItemAtPosition(position);
        searchText.setText(ErrorLogger.formatName(beer.name));
        locationsRepository.selectedBeer.j(beer);
        hideKeyboard();
    }

    /**
     * Does nothing without a user location. The factory gets the view model's current query in
     * both branches.
     */
    public final void observeBeers(Beer beer) {
        if (userLocation != null) {
            BeersViewModel viewModel = presenter;
            BeerLocationDataSourceFactory factory;
            if (beer == null) {
                factory = new BeerLocationDataSourceFactory(null, viewModel.query, userLocation);
            } else {
                viewModel.torvaVo.i(this);
                factory = new BeerLocationDataSourceFactory(beer, viewModel.query, userLocation);
            }
            b.v.i_2.d_2 config = viewModel.config;
            Executor mainExecutor = b.c.a.a.a_2.e;
            // This is checked before the paged list is built, so a missing config never produces a
            // half-built list.
            if (config == null) {
                throw new IllegalArgumentException("PagedList.Config must be provided");
            }
            Executor ioExecutor = b.c.a.a.a_2.d;
            viewModel.torvaVo = new b.v.f_2(mainExecutor, null, factory, config, ioExecutor, mainExecutor).b_4;
            // A new observer is attached for each rebuilt list, bound to the view lifecycle.
            presenter.torvaVo.d(viewLifecycleOwner, pagedList -> onBeersChanged(beer, pagedList));
        }
    }

    public void onBeersChanged(Beer beer, b.v.i_2 pagedList) {
        beersAdapter.g(pagedList);
        if (beer != null) {
            beersAdapter.searchedBeer = beer;
        }
        // The progress bar is hidden on the first page delivery, even when the page is empty.
        hideProgress();
    }

    public final void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Only the user location is passed to the map.
     */
    public final void navigateToMap() {
        ActionTorvaVoFragmentToMapFragment action = new ActionTorvaVoFragmentToMapFragment(null);
        action.arguments.put("userLocation", userLocation);
        a_2.D(binding.d).h(action);
    }
}
