package app.torvavo;

import b.v.e_2;
import b.v.g_2;

import c.d.c.r.b_2;

import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.UserLocation;

/**
 * Keeps what a new BeerLocationDataSource needs: the searched beer, the repository and the user
 * location. sourceLiveData starts with no value.
 */
public class BeerLocationDataSourceFactory extends e_2.a_2<Integer, BeerLocation> {
    public b.q.o<g_2<Integer, BeerLocation>> sourceLiveData = new b.q.o<>();
    public Beer searchedBeer;
    public b_2 repository;
    public UserLocation userLocation;

    public BeerLocationDataSourceFactory(Beer searchedBeer,
                                         b_2 repository,
                                         UserLocation userLocation) {
        this.searchedBeer = searchedBeer;
        this.repository = repository;
        this.userLocation = userLocation;
    }
}
