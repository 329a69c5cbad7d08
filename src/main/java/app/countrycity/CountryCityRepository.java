/*
 * Turns Firestore document reads into Result objects posted to LiveData. The static handlers take
 * a completed Task, so a caller fetches through countriesRef and passes the task and its own
 * MutableLiveData to them. A failed task carries its exception, while a successful read of a
 * missing document posts a Result with neither data nor exception.
 */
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

  public static void onCountriesLoaded(MutableLiveData liveData, Task<DocumentSnapshot> task) {
    Result<List<String>, Exception> countryResult = new Result<>();
    if (task.isSuccessful()) {
      DocumentSnapshot document = task.getResult();
      if (document.exists()) {
        List<String> countries = new ArrayList<>();
        // Country names are the document's field keys; the field values are skipped here and read
        // per country by onCitiesLoaded.
        for (Map.Entry<String, Object> entry : document.getData().entrySet()) {
          countries.add(entry.getKey());
        }
        countryResult.data = countries;
      }
    } else {
      countryResult.exception = task.getException();
    }
    liveData.postValue(countryResult);
  }

  @SuppressWarnings("unchecked")
  public static void onCitiesLoaded(String country, MutableLiveData liveData, Task<DocumentSnapshot> task) {
    Result<List<String>, Exception> cityResult = new Result<>();
    if (task.isSuccessful()) {
      DocumentSnapshot document = task.getResult();
      if (document.exists()) {
        // The field named after the country is cast, unchecked, to a list of city names; an absent
        // field gives null data.
        cityResult.data = (List<String>) document.get(country);
      }
    } else {
      cityResult.exception = task.getException();
    }
    liveData.postValue(cityResult);
  }
}
