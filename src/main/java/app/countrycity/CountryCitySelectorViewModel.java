/*
 * ViewModel exposing country and city lists as LiveData of Result, each carrying either a list of
 * names or an exception, with the injected CountryCityRepository kept for loading them.
 */
package app.countrycity;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;

import app.directions.Result;

import java.util.List;

public class CountryCitySelectorViewModel extends ViewModel {
  public LiveData<Result<List<String>, Exception>> countriesLiveData;
  public LiveData<Result<List<String>, Exception>> citiesLiveData;
  public CountryCityRepository repository;

  /**
   * The constructor only stores the repository; countriesLiveData and citiesLiveData start null.
   */
  public CountryCitySelectorViewModel(CountryCityRepository repository) {
    this.repository = repository;
  }

}
