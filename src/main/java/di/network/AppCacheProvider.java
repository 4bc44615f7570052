package di.network;

import inject.Factory;
import inject.Preconditions;

import cache.AppCache;

/**
 * Static entry point; checkNotNull throws if the module ever returns null.
 */
public abstract class AppCacheProvider implements Factory<AppCache> {
  public static AppCache provide() {
    return (AppCache)Preconditions.checkNotNull(NetworkModule.INSTANCE.provideAppCache());
  }
}
