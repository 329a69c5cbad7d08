package app.countrycity;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import app.directions.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CountryCityRepository {
  public DocumentReference countriesRef;

  public CountryCityRepository(DocumentReference countriesRef) {
    this.countriesRef = countriesRef;
  }

  /**
   * Posts exactly one Result per call. Country names are the keys of the snapshot's field map, in
   * that map's iteration order.
   */
  public static void onCountriesLoaded(MutableLiveData result, Task<DocumentSnapshot> task) {
    Result<List<String>, Exception> countryResult = new Result<>();
    if (task.isSuccessful()) {
      DocumentSnapshot querySnapshot = task.getResult();
      // When this check fails, neither data nor exception is set, so observers receive an empty
      // Result.
      if (querySnapshot.exists()) {
        List<String> strings = new ArrayList<>();
        for (Map.Entry<String, Object> map : querySnapshot.getData().entrySet()) {
          strings.add(map.getKey());
        }
        countryResult.data = strings;
      }
    } else {
      countryResult.exception = task.getException();
    }
    result.postValue(countryResult);
  }

  @SuppressWarnings("unchecked")
  public static void onCitiesLoaded(String country, MutableLiveData result, Task<DocumentSnapshot> task) {
    Result<List<String>, Exception> cityResult = new Result<>();
    if (task.isSuccessful()) {
      DocumentSnapshot querySnapshot = task.getResult();
      if (querySnapshot.exists()) {
        // The element types are not checked by this cast.
        cityResult.data = (List<String>) querySnapshot.get(country);
      }
    } else {
      cityResult.exception = task.getException();
    }
    result.postValue(cityResult);
  }
}
