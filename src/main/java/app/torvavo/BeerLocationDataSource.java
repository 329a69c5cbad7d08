package app.torvavo;

import b.v.g_2;

import c.d.a.c.n.h_2;
import c.d.c.r.b_2;
import c.d.c.r.w;
import c.d.c.r.x;
import c.d.c.r.y;

import app.utils.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.UserLocation;

/**
 * Pages beer locations from a query built from the user's country and city. The key is a page
 * number that starts at 1.
 */
public class BeerLocationDataSource extends g_2<Integer, BeerLocation> {

    /**
     * Only onInitialPageLoaded increments this. onNextPageLoaded reuses the current value as its
     * key.
     */
    public int pageNumber = 1;
    public c.d.c.r.g_2 lastDocument;
    public w query;
    public Beer searchedBeer;
    /**
     * Once set, onInitialPageLoaded delivers nothing further, even on a successful task.
     */
    public boolean endReached;

    public BeerLocationDataSource(Beer searchedBeer, b_2 repository, UserLocation userLocation) {
        this.searchedBeer = searchedBeer;

        query = repository
                .h(userLocation.country)
                .a(userLocation.city);
    }

    /**
     * A failed task only logs its message. The callback is never invoked in that case.
     */
    public void onInitialPageLoaded(g_2.a_2 callback, h_2 task) {
        List<BeerLocation> results = new ArrayList<>();

        if (task.l()) {
            y querySnapshot = (y) task.i();
            if (!endReached) {
                for (x documentSnapshot : querySnapshot) {
                    BeerLocation location = documentSnapshot.e(BeerLocation.class);
                    results.add(location);
                }

                // Deliver the page, with the page number as the key
                Integer key = pageNumber;
                g_2.b_2 initialCallback = (g_2.b_2) callback;
                if (!initialCallback.a.a()) {
                    if (initialCallback.a.a == 1) {
                        g_2 dataSource = initialCallback.b;
                        // Both keys are written under the data source's lock, so these writes
                        // cannot interleave with other code that holds the same lock.
                        synchronized (dataSource.c_4) {
                            dataSource.d = key;
                        }
                    } else {
                        g_2 dataSource = initialCallback.b;
                        synchronized (dataSource.c_4) {
                            dataSource.e = key;
                        }
                    }
                    initialCallback.a.b(new b.v.h_2<>(results, 0, 0, 0));
                }
                pageNumber++;

                // A page with fewer than five results is the last one
                if (results.size() < 5) {
                    endReached = true;
                    return;
                }

                // The last document of this page becomes the anchor for the next one. The snapshot
                // is non-empty here, since it held at least five results.
                lastDocument = querySnapshot
                        .g()
                        .get(
                                querySnapshot
                                        .c
                                        .b
                                        .size() - 1
                        );
            }
        } else {
            ErrorLogger.logError(task.h().getMessage());
        }
    }

    public void onNextPageLoaded(g_2.c_2 callback, h_2 task) {
        List<BeerLocation> results = new ArrayList<>();

        if (task.l()) {
            y querySnapshot = (y) task.i();
            for (x documentSnapshot : querySnapshot) {
                BeerLocation location = documentSnapshot.e(BeerLocation.class);
                results.add(location);
            }

            // Deliver the page, with the page number as the key
            Integer key = pageNumber;
            g_2.d_2 loadCallback = (g_2.d_2) callback;
            if (!loadCallback.a.a()) {
                g_2 dataSource = loadCallback.b;
                synchronized (dataSource.c_4) {
                    dataSource.e = null;
                    dataSource.d = key;
                }
                loadCallback.a.b(new b.v.h_2<>(results, 0, 0, 0));
            }

            int lastPosition =
                    querySnapshot
                            .c
                            .b
                            .size() - 1;
            // An empty snapshot gives -1 here, and lastDocument keeps its previous anchor.
            if (lastPosition != -1) {
                lastDocument = querySnapshot
                        .g()
                        .get(lastPosition);
            }
            return;
        }
        ErrorLogger.logError(task.h().getMessage());
    }
}
