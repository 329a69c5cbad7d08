package app.countrycity;

import b.q.o;

import c.d.a.c.n.h_2;
import c.d.c.r.f_2;
import c.d.c.r.g_2;
import c.d.c.r.j_2;

import app.directions.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CountryCityRepository {
  public f_2 firestore;

  public CountryCityRepository(f_2 firestore) {
    this.firestore = firestore;
  }

  /**
   * Posts exactly one Result per call. Country names are the keys of the snapshot's field map, in
   * that map's iteration order.
   */
  public static void loadCountries(o result, h_2<g_2> task) {
    Result<List<String>, Exception> countryResult = new Result<>();
    if (task.l()) {
      g_2 querySnapshot = task.i();
      // When this check fails, neither data nor exception is set, so observers receive an empty
      // Result.
      if (querySnapshot.a()) {
        List<String> strings = new ArrayList<>();
        for (Map.Entry<String, Object> map : querySnapshot.c().entrySet()) {
          strings.add(map.getKey());
        }
        countryResult.data = strings;
      }
    } else {
      countryResult.exception = task.h();
    }
    result.j(countryResult);
  }

  @SuppressWarnings("unchecked")
  public static void loadCities(String country, o result, h_2<g_2> task) {
    Result<List<String>, Exception> cityResult = new Result<>();
    if (task.l()) {
      g_2 querySnapshot = task.i();
      if (querySnapshot.a()) {
        // The element types are not checked by this cast.
        cityResult.data = (List<String>) querySnapshot.b(j_2.a(country), g_2.a_2.e);
      }
    } else {
      cityResult.exception = task.h();
    }
    result.j(cityResult);
  }
}
