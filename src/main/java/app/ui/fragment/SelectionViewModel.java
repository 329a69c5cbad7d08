/*
 * Shares the chosen beer location and beer with observers through LiveData.
 */
package app.ui.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.BeerLocation;

public class SelectionViewModel extends ViewModel {
    public MutableLiveData<BeerLocation> selectedLocation = new MutableLiveData<>();
    public MutableLiveData<Beer> selectedBeer = new MutableLiveData<>();

    public void setSelectedLocation(BeerLocation selectedLocation) {
        // postValue works from any thread; observers get the value later on the main thread.
        this.selectedLocation.postValue(selectedLocation);
    }
}
