/*
 * Lets the user pick a country and a city and opens the beer location list for them. Both spinners
 * begin with a placeholder row that the confirm button rejects. Countries come from one Firestore
 * document, sorted after the placeholder; the saved country is reselected and its cities loaded,
 * and any later country choice reloads the cities. A network receiver registered in onResume and
 * unregistered in onPause swaps the form for an offline message and reloads countries on
 * reconnect. onPause saves both selections for the next load.
 */
package ro.syderio.beerhunter.main.country_city_selector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;

import app.databinding2.BrowseLocationsBaseBinding;
import app.ui.fragment.BaseBindingFragment;
import app.countrycity.ActionCountryCitySelectorFragmentToTorvaVoFragment;
import app.countrycity.CountryCityRepository;
import app.countrycity.CountryCitySelectorViewModel;
import app.countrycity.HeaderDisabledArrayAdapter;
import app.network.NetworkReceiver;
import app.utils.Utils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.UserLocation;
import ro.syderio.beerhunter.main.MainActivity;

public class CountryCitySelectorFragment extends BaseBindingFragment<BrowseLocationsBaseBinding> implements NetworkReceiver.Listener, AdapterView.OnItemSelectedListener {

    public List<String> countries = new ArrayList<>();
    public List<String> cities = new ArrayList<>();
    public Context context;
    public MainActivity activity;
    public BroadcastReceiver networkReceiver;
    public CountryCitySelectorViewModel viewModel;
    public LifecycleOwner viewLifecycleOwner;
    public Spinner countrySpinner;
    public Spinner citySpinner;
    public HeaderDisabledArrayAdapter countryAdapter;
    public HeaderDisabledArrayAdapter cityAdapter;
    public TextView confirmText;
    public TextView offlineText;

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (MainActivity) getActivity();
        viewLifecycleOwner = getViewLifecycleOwner();
        binding.toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        binding.toolbar.setTitle(R.string.slogan);
        binding.toolbar.setNavigationOnClickListener(view -> {
            activity.drawerLayout.openDrawer(Gravity.START);
        });

        countrySpinner = binding.countrySpinner;
        // This placeholder sits at index 0; the confirm check compares against this exact text.
        countries.add("Select Country");
        countryAdapter = new HeaderDisabledArrayAdapter(context, android.R.layout.simple_spinner_item, countries);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(countryAdapter);
        // Only the country spinner gets a listener; the city is read just when confirming.
        countrySpinner.setOnItemSelectedListener(this);

        citySpinner = binding.citySpinner;
        cities.add("Select City");
        cityAdapter = new HeaderDisabledArrayAdapter(context, android.R.layout.simple_spinner_item, cities);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(cityAdapter);

        confirmText = binding.browseLocationsTextView;
        confirmText.setOnClickListener(view -> {
            // With nothing chosen the selected item is the placeholder, so for example "Select
            // Country" here shows the country toast.
            String country = countrySpinner.getSelectedItem().toString();
            String city = citySpinner.getSelectedItem().toString();
            UserLocation userLocation = new UserLocation(country, city);
            // Only the first missing choice is reported; a missing city is mentioned only once a
            // country is set.
            if (country.equals("Select Country")) {
                Utils.showToast(context, "Please select a country!");
            } else if (city.equals("Select City")) {
                Utils.showToast(context, "Please select a city!");
            }
            if (!country.equals("Select Country") && !city.equals("Select City")) {
                openTorvaVo(userLocation);
            }
        });

        offlineText = binding.offlineMessageTextView;
        // The receiver is built here but registered only in onResume.
        networkReceiver = new NetworkReceiver(this);
        loadCountries();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Spinner selection also fires for the placeholder at position 0, in which case loadCities
        // receives "Select Country".
        String chosenCountry = countries.get(position);
        loadCities(chosenCountry);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public final void loadCountries() {
        MutableLiveData liveData = new MutableLiveData<>();
        // The whole countries document is fetched. Country names are extracted in onCountriesLoaded.
        Task<DocumentSnapshot> task = viewModel.repository.countriesRef.get();
        OnCompleteListener<DocumentSnapshot> listener = completedTask -> CountryCityRepository.onCountriesLoaded(liveData, completedTask);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        // Each call, at start and on every reconnect, makes a fresh LiveData with its own
        // observer.
        viewModel.countriesLiveData = liveData;
        viewModel.countriesLiveData
                .observe(viewLifecycleOwner, result -> {
                    List<String> countries = result.data;
                    if (countries != null) {
                        // Sorting the fetched names alone keeps the placeholder first after
                        // appending.
                        Collections.sort(countries);
                        // The placeholder is added before any load, so this branch runs on every
                        // result and resets the list; a reload after reconnect therefore does not
                        // duplicate names.
                        if (!this.countries.isEmpty()) {
                            this.countries.clear();
                            this.countries.add("Select Country");
                        }
                        this.countries.addAll(countries);
                        countryAdapter.notifyDataSetChanged();
                        // A saved placeholder matches index 0 too: saved "Select Country" selects
                        // the header and loads cities for it. A missing preference (null) is not
                        // found, so the city spinner is disabled.
                        String savedCountry = preferences.getString("country", null);
                        if (this.countries.contains(savedCountry)) {
                            countrySpinner.setSelection(this.countries.indexOf(savedCountry));
                            loadCities(savedCountry);
                        } else {
                            citySpinner.setEnabled(false);
                        }
                    }
                    Exception error = result.exception;
                    if (error != null) {
                        Utils.logError(error.getMessage());
                    }
                });
    }

    public final void loadCities(String country) {
        MutableLiveData liveData = new MutableLiveData<>();
        // This fetches the same whole document as loadCountries. Filtering by the chosen country
        // happens in onCitiesLoaded.
        Task<DocumentSnapshot> task = viewModel.repository.countriesRef.get();
        OnCompleteListener<DocumentSnapshot> listener = completedTask -> CountryCityRepository.onCitiesLoaded(country, liveData, completedTask);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        // The city LiveData is replaced on each country change, so results from the earlier
        // country no longer reach this observer.
        viewModel.citiesLiveData = liveData;
        viewModel.citiesLiveData.observe(viewLifecycleOwner, result -> {
            List<String> cities = result.data;
            if (cities != null) {
                Collections.sort(cities);
                if (this.cities.isEmpty()) {
                    this.cities.addAll(cities);
                } else {
                    // The list is rebuilt as placeholder plus sorted cities, and the spinner is
                    // re-enabled in case no saved country had been found.
                    this.cities.clear();
                    this.cities.add("Select City");
                    this.cities.addAll(cities);
                    citySpinner.setEnabled(true);
                }
                cityAdapter.notifyDataSetChanged();
                // Same restore as for countries: a saved city found in the new list is reselected,
                // otherwise the placeholder at index 0 is.
                String savedCity = preferences.getString("city", null);
                if (this.cities.contains(savedCity)) {
                    citySpinner.setSelection(this.cities.indexOf(savedCity));
                } else {
                    citySpinner.setSelection(0);
                }
            }
            Exception error = result.exception;
            if (error != null) {
                Utils.logError(error.getMessage());
            }
        });
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Offline hides all three form controls and shows only the message; coming back online
        // reloads countries, which also resets the city list through the saved country.
        if (isConnected) {
            countrySpinner.setVisibility(View.VISIBLE);
            citySpinner.setVisibility(View.VISIBLE);
            confirmText.setVisibility(View.VISIBLE);
            offlineText.setVisibility(View.GONE);
            loadCountries();
        } else {
            countrySpinner.setVisibility(View.GONE);
            citySpinner.setVisibility(View.GONE);
            confirmText.setVisibility(View.GONE);
            offlineText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unregisters the receiver registered in onResume, so the two must stay paired. It then saves the
     * current selections, placeholder text included, for restoring on the next load.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that was not registered throws, so this depends on the matching
        // register in onResume.
        activity.unregisterReceiver(networkReceiver);
        String country = countrySpinner.getSelectedItem().toString();
        // When nothing was chosen the placeholder text is stored, which on the next load matches
        // index 0.
        preferencesEditor.putString("country", country);
        preferencesEditor.apply();
        String city = citySpinner.getSelectedItem().toString();
        preferencesEditor.putString("city", city);
        preferencesEditor.apply();
    }

    /**
     * Registers for connectivity changes. Every registration here is matched by the unregister in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Listens for the system connectivity broadcast, which the receiver turns into
        // onConnectivityChanged calls.
        IntentFilter networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.registerReceiver(networkReceiver, networkFilter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_country_city_selector;
    }

    /**
     * The location is passed under "userLocation", the key TorvaVoFragment reads from its
     * arguments.
     */
    public final void openTorvaVo(UserLocation userLocation) {
        ActionCountryCitySelectorFragmentToTorvaVoFragment action = new ActionCountryCitySelectorFragmentToTorvaVoFragment(null);
        action.arguments.put("userLocation", userLocation);
        Navigation.findNavController(binding.getRoot()).navigate(action);
    }
}
