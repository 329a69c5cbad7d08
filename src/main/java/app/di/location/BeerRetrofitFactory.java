package app.di.location;

import dagger.internal.Preconditions;
import com.google.gson.Gson;

import converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Builds a Retrofit with the base URL from a system property (default written below) and one converter factory wrapping a new Gson. Each get builds a
 * fresh instance.
 */
public final class BeerRetrofitFactory implements Provider<Retrofit> {
  @Override
  public Retrofit get() {
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(System.getProperty("beerhunter.directions.url", "https://backend.example/"));
    Gson gson = new Gson();
    GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
    builder.addConverterFactory(converterFactory);
    // The converter must be added before build(), or the built instance won't use it.
    Retrofit retrofit = builder.build();
    Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }

  public static final class Holder {
    public static final BeerRetrofitFactory INSTANCE = new BeerRetrofitFactory();
  }
}
