package app.torvavo;

import androidx.paging.PageKeyedDataSource;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.UserLocation;

/**
 * Pages beer locations from a query built from the user's country and city. The key is a page
 * number that starts at 1.
 */
public class BeerLocationDataSource extends PageKeyedDataSource<Integer, BeerLocation> {

    /**
     * Only onNextPageLoaded increments this. onInitialPageLoaded reuses the current value as its
     * key.
     */
    public int pageNumber = 1;
    public DocumentSnapshot lastDocument;
    public Query query;
    public Beer searchedBeer;
    /**
     * Once set, onNextPageLoaded delivers nothing further, even on a successful task.
     */
    public boolean endReached;

    public BeerLocationDataSource(Beer searchedBeer, CollectionReference torvaVoCollection, UserLocation userLocation) {
        this.searchedBeer = searchedBeer;

        query = torvaVoCollection
                .document(userLocation.country)
                .collection(userLocation.city);
        // With a searched beer, only the locations whose beers contain it
        if (searchedBeer != null) {
            query = query.whereArrayContains("beers", searchedBeer);
        }
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params,
                            LoadInitialCallback<Integer, BeerLocation> callback) {
        // Five at a time; paging ends on the first page after it with fewer than five
        query.limit(5).get().addOnCompleteListener(task -> onInitialPageLoaded(callback, task));
    }

    @Override
    public void loadBefore(LoadParams<Integer> params,
                           LoadCallback<Integer, BeerLocation> callback) {
        // Pages are only loaded forward.
    }

    @Override
    public void loadAfter(LoadParams<Integer> params,
                          LoadCallback<Integer, BeerLocation> callback) {
        query.startAfter(lastDocument).limit(5).get().addOnCompleteListener(task -> onNextPageLoaded(callback, task));
    }

    /**
     * A failed task only logs its message. The callback is never invoked in that case.
     */
    public void onNextPageLoaded(LoadCallback<Integer, BeerLocation> callback, Task<QuerySnapshot> task) {
        List<BeerLocation> results = new ArrayList<>();

        if (task.isSuccessful()) {
            QuerySnapshot querySnapshot = task.getResult();
            if (!endReached) {
                for (QueryDocumentSnapshot documentSnapshot : querySnapshot) {
                    BeerLocation location = documentSnapshot.toObject(BeerLocation.class);
                    results.add(location);
                }

                // Deliver the page, with the page number as the key
                callback.onResult(results, pageNumber);
                pageNumber++;

                // A page with fewer than five results is the last one
                if (results.size() < 5) {
                    endReached = true;
                    return;
                }

                // The last document of this page becomes the anchor for the next one. The snapshot
                // is non-empty here, since it held at least five results.
                lastDocument = querySnapshot
                        .getDocuments()
                        .get(
                                querySnapshot
                                        .size() - 1
                        );
            }
        } else {
            Utils.logError(task.getException().getMessage());
        }
    }

    public void onInitialPageLoaded(LoadInitialCallback<Integer, BeerLocation> callback, Task<QuerySnapshot> task) {
        List<BeerLocation> results = new ArrayList<>();

        if (task.isSuccessful()) {
            QuerySnapshot querySnapshot = task.getResult();
            for (QueryDocumentSnapshot documentSnapshot : querySnapshot) {
                BeerLocation location = documentSnapshot.toObject(BeerLocation.class);
                results.add(location);
            }

            // Deliver the page, with the page number as the key
            callback.onResult(results, null, pageNumber);

            int lastPosition =
                    querySnapshot
                            .size() - 1;
            // An empty snapshot gives -1 here, and lastDocument keeps its previous anchor.
            if (lastPosition != -1) {
                lastDocument = querySnapshot
                        .getDocuments()
                        .get(lastPosition);
            }
            return;
        }
        Utils.logError(task.getException().getMessage());
    }
}
