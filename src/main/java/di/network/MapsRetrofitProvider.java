package di.network;

import inject.Factory;
import inject.Preconditions;

import rest.ApiClient;

import http.HttpClient;

/**
 * Delegates to NetworkModule and fails fast on a null maps client.
 */
public abstract class MapsRetrofitProvider implements Factory<ApiClient> {
  public static ApiClient get(HttpClient okHttpClient) {
    return (ApiClient)Preconditions.checkNotNull(NetworkModule.INSTANCE.provideMapsRetrofit(okHttpClient));
  }
}
