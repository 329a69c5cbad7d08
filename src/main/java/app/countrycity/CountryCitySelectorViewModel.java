package app.countrycity;

import androidx.lifecycle.LiveData;

import b.q.u;

import app.directions.Result;

import java.util.List;

public class CountryCitySelectorViewModel extends u {
  public LiveData<Result<List<String>, Exception>> countries;
  public LiveData<Result<List<String>, Exception>> cities;
  public CountryCityRepository repository;

  /**
   * The constructor only stores the repository; countries and cities start null.
   */
  public CountryCitySelectorViewModel(CountryCityRepository repository) {
    this.repository = repository;
  }

}
