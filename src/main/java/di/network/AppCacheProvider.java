/*
 * Supplies a new AppCache from NetworkModule; a null result throws instead of being returned.
 */
package di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import common.AppCache;

public abstract class AppCacheProvider implements Factory<AppCache> {
  public static AppCache provide() {
    return (AppCache)Preconditions.checkNotNull(NetworkModule.INSTANCE.provideAppCache());
  }
}
