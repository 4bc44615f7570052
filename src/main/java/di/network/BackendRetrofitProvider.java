/*
 * Builds the Retrofit for the plain base URL around the given OkHttpClient through NetworkModule;
 * a null result throws instead of being returned.
 */
package di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public abstract class BackendRetrofitProvider implements Factory<Retrofit> {
  public static Retrofit get(OkHttpClient okHttpClient) {
    return (Retrofit)Preconditions.checkNotNull(NetworkModule.INSTANCE.provideBackendRetrofit(okHttpClient));
  }
}
