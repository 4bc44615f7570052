/*
 * Builds the OkHttpClient for a given AppCache through NetworkModule; its header interceptor reads
 * the cache's language, and a null result throws.
 */
package di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import common.AppCache;

public abstract class OkHttpClientProvider implements Factory<OkHttpClient> {
  public static OkHttpClient get(AppCache appCache) {
    return (OkHttpClient)Preconditions.checkNotNull(NetworkModule.INSTANCE.provideOkHttpClient(appCache));
  }
}
