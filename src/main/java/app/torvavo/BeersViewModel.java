/*
 * Keeps the paging config, the locations collection and the beers loader in a ViewModel, so they
 * survive configuration changes for as long as the ViewModel lives.
 */
package app.torvavo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.google.firebase.firestore.CollectionReference;

import app.directions.Result;

import java.util.List;

import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.BeerLocation;

/**
 * Holds the search screen's dependencies. The constructor leaves torvaVo and beersLiveData null.
 */
public class BeersViewModel extends ViewModel {

    /**
     * Paged beer locations and the loaded beer list. Both stay null until something outside this
     * class assigns them.
     */
    public LiveData<PagedList<BeerLocation>> torvaVo;
    public LiveData<Result<List<Beer>, Exception>> beersLiveData;

    public PagedList.Config config;
    public CollectionReference torvaVoCollection;
    public BeersLoader beersLoader;

    public BeersViewModel(PagedList.Config config,
                          CollectionReference torvaVoCollection,
                          BeersLoader beersLoader) {
        this.config = config;
        this.torvaVoCollection = torvaVoCollection;
        this.beersLoader = beersLoader;
    }
}
