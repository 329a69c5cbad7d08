package app.di.location;

import c.d.a.d.f0.h_2;
import c.d.e.j_2;

import i.a0;
import i.y;

import java.util.List;

import javax.inject.Provider;

/**
 * Builds a y with a fixed base URL and one converter factory wrapping a new j_2. Each get builds a
 * fresh instance.
 */
public final class BeerRetrofitFactory implements Provider<y> {
  @Override
  public y get() {
    y.b_2 builder = new y.b_2();
    builder.a("https://backend.example/");
    j_2 gson = new j_2();
    i.b0.a.a_2 converterFactory = new i.b0.a.a_2(gson);
    List<i.j_2.a_2> converterFactories = builder.c;
    a0.b(converterFactory, "factory == null");
    converterFactories.add(converterFactory);
    // The converter must be added before b(), or the built instance won't use it.
    y retrofit = builder.b();
    h_2.D(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }

  public static final class InstanceHolder {
    public static final BeerRetrofitFactory INSTANCE = new BeerRetrofitFactory();
  }
}
