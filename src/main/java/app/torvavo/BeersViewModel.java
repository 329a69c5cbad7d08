package app.torvavo;

import androidx.lifecycle.LiveData;

import b.q.u;
import b.v.i_2;

import c.d.c.r.b_2;

import app.directions.Result;

import java.util.List;

import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.BeerLocation;

/**
 * Holds the search screen's dependencies. The constructor leaves torvaVo and beers null.
 */
public class BeersViewModel extends u {

    public LiveData<i_2<BeerLocation>> torvaVo;
    public LiveData<Result<List<Beer>, Exception>> beers;

    public i_2.d_2 dataSourceFactory;
    public b_2 repository;
    public BeersLoader beersLoader;

    public BeersViewModel(i_2.d_2 dataSourceFactory,
                          b_2 repository,
                          BeersLoader beersLoader) {
        this.dataSourceFactory = dataSourceFactory;
        this.repository = repository;
        this.beersLoader = beersLoader;
    }
}
