/*
 * Builds the paged data source for beer locations from a searched beer, a Firestore collection and
 * a user location, all kept from construction. Because of this, every new source, such as one made
 * after invalidation, queries the same place. Each source created is also published through
 * sourceLiveData.
 */
package app.torvavo;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.google.firebase.firestore.CollectionReference;

import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.UserLocation;

public class BeerLocationDataSourceFactory extends DataSource.Factory<Integer, BeerLocation> {
    public MutableLiveData<PageKeyedDataSource<Integer, BeerLocation>> sourceLiveData = new MutableLiveData<>();
    public Beer searchedBeer;
    public CollectionReference torvaVoCollection;
    public UserLocation userLocation;

    public BeerLocationDataSourceFactory(Beer searchedBeer,
                                         CollectionReference torvaVoCollection,
                                         UserLocation userLocation) {
        this.searchedBeer = searchedBeer;
        this.torvaVoCollection = torvaVoCollection;
        this.userLocation = userLocation;
    }

    @Override
    public DataSource<Integer, BeerLocation> create() {
        BeerLocationDataSource dataSource = new BeerLocationDataSource(searchedBeer, torvaVoCollection, userLocation);
        // postValue delivers on the main thread later, so observers see the source after create
        // returns. If create runs twice before delivery, only the newer source is seen.
        sourceLiveData.postValue(dataSource);
        return dataSource;
    }
}
