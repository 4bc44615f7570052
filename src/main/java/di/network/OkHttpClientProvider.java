package di.network;

import inject.Factory;
import inject.Preconditions;

import http.HttpClient;

import cache.AppCache;

/**
 * Delegates to NetworkModule and fails fast on a null client.
 */
public abstract class OkHttpClientProvider implements Factory<HttpClient> {
  public static HttpClient get(AppCache appCache) {
    return (HttpClient)Preconditions.checkNotNull(NetworkModule.INSTANCE.provideOkHttpClient(appCache));
  }
}
