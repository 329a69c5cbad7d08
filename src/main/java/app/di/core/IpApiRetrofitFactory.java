package app.di.core;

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
public final class IpApiRetrofitFactory implements Provider<y> {
  @Override
  public y get() {
    y.b_2 builder = new y.b_2();
    builder.a("http://ip-api.com/");
    j_2 gson = new j_2();
    i.b0.a.a_2 converterFactory = new i.b0.a.a_2(gson);
    List<i.j_2.a_2> converterFactories = builder.c;
    a0.b(converterFactory, "factory == null");
    // The converter has to be in the builder's list before b() runs, or the built instance won't
    // use it.
    converterFactories.add(converterFactory);
    y retrofit = builder.b();
    h_2.D(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }

  public static final class InstanceHolder {
    public static final IpApiRetrofitFactory INSTANCE = new IpApiRetrofitFactory();
  }
}
