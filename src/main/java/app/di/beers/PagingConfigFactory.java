package app.di.beers;

import b.v.i_2;

import c.d.a.d.f0.h_2;

import javax.inject.Provider;

/**
 * Each call builds a new config from fixed values. The factory holds no state, so one shared
 * instance is enough.
 */
public final class PagingConfigFactory implements Provider<i_2.d_2> {
  @Override
  public i_2.d_2 get() {
    i_2.d_2 config = new i_2.d_2(5, 5, false, 15, Integer.MAX_VALUE);
    h_2.D(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  public static final class InstanceHolder {
    public static final PagingConfigFactory INSTANCE = new PagingConfigFactory();
  }
}
