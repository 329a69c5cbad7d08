package app.torvavo;

import c.d.c.r.f_2;

import f.a.a_2;

/**
 * Each get() builds a new BeersLoader with a repository fetched again from the provider.
 */
public final class BeersLoaderFactory implements a_2 {
  public final a_2<f_2> repositoryProvider;

  public BeersLoaderFactory(a_2<f_2> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new BeersLoader(repositoryProvider.get());
  }
}
