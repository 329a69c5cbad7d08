package app.di.location;

import c.d.a.d.f0.h_2;
import c.d.c.r.f_2;

import javax.inject.Provider;

/**
 * Looks up the "torvaVo" collection on each call. Only the name differs from the other
 * collection factories, so keep it exact.
 */
public final class TorvaVoReferenceFactory implements Provider<f_2> {
  public final Provider<c.d.c.r.b_2> databaseProvider;

  public TorvaVoReferenceFactory(Provider<c.d.c.r.b_2> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public f_2 get() {
    f_2 collection = databaseProvider.get().h("torvaVo");
    h_2.D(collection, "Cannot return null from a non-@Nullable @Provides method");
    return collection;
  }
}
