/*
 * Supplies a new paging setup on each call: pages of 5 items, prefetch 5 items ahead, no
 * placeholders, and a first load of 15 items, which is three pages.
 */
package app.di.beers;

import androidx.paging.PagedList;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PagingConfigFactory implements Provider<PagedList.Config> {
  @Override
  public PagedList.Config get() {
    PagedList.Config config = new PagedList.Config.Builder().setPageSize(5).setPrefetchDistance(5).setEnablePlaceholders(false).setInitialLoadSizeHint(15).build();
    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  /**
   * Holder keeps one shared factory so callers need not create their own.
   */
  public static final class Holder {
    public static final PagingConfigFactory INSTANCE = new PagingConfigFactory();
  }
}
