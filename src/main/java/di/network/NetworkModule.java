/*
 * Assembles networking from one AppCache. provideOkHttpClient builds a client whose interceptors
 * log traffic and stamp headers on each request. Three Retrofit builders wrap that client at the
 * base URL and at its "geo/" and "ompay/" paths. The service methods turn any of those Retrofits
 * into AuthService or TaxiService proxies. INSTANCE has no fields, so the only state carried along
 * is the AppCache that the header interceptor captures.
 */
package di.network;

import retrofit2.Retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.util.ApiUrls;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.OkHttpClient;

import common.AppCache;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

import api.AuthService;
import api.TaxiService;

/**
 * Builds the HTTP stack. Every Retrofit wraps the client passed in, so headers, logging and
 * timeouts apply to all three base URLs.
 */
public final class NetworkModule {
  public static final NetworkModule INSTANCE = new NetworkModule();

  /**
   * Runs once per request. The language is read from appCache at that moment, so a later change
   * applies without rebuilding the client. header() replaces any same-named header already set,
   * for example by service annotations.
   */
  private static final Response addHeaders(AppCache appCache, Interceptor.Chain chain) throws IOException {
    Intrinsics.checkNotNullParameter(appCache, "$appCache");
    Intrinsics.checkNotNullParameter(chain, "chain");
    Request.Builder builder = chain.request().newBuilder();
    builder.header("x-custom-lang", appCache.getLanguage());
    builder.header("Content-Type", "application/json;charset=UTF-8");
    builder.header("Accept", "application/vnd.api+json");
    return chain.proceed(builder.build());
  }

  /**
   * Each call returns a new AppCache; nothing here keeps or reuses it.
   */
  public final AppCache provideAppCache() {
    return new AppCache();
  }

  /**
   * The proxy sends its calls to the base URL of the Retrofit passed in.
   */
  public final AuthService provideAuthService(Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    AuthService service = retrofit.create(AuthService.class);
    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
    return service;
  }

  /**
   * Application interceptors run in the order added, so logging runs before the headers are
   * stamped and does not show them. BODY logs full bodies. Connect and read give up after 60
   * seconds; the write timeout keeps the OkHttp default.
   */
  public final OkHttpClient provideOkHttpClient(final AppCache appCache) {
    Intrinsics.checkNotNullParameter(appCache, "appCache");
    Interceptor headerInterceptor = chain -> addHeaders(appCache, chain);
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.SECONDS;
    return builder.connectTimeout(60L, unit).readTimeout(60L, unit).addInterceptor(logging).addInterceptor(headerInterceptor).build();
  }

  /**
   * Same construction as provideBookingService; the base URL depends only on which Retrofit is
   * passed.
   */
  public final TaxiService provideUserService(Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    TaxiService service = retrofit.create(TaxiService.class);
    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
    return service;
  }

  /**
   * Retrofit rejects a base URL that does not end in "/". The "geo/" and "ompay/" variants below
   * append by plain concatenation, so baseUrl must end in "/" for them to form a new path segment.
   */
  public final Retrofit provideBackendRetrofit(OkHttpClient okHttpClient) {
    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
    Retrofit retrofit = (new Retrofit.Builder())
            .baseUrl(ApiUrls.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
    return retrofit;
  }

  /**
   * Example: a baseUrl ending "/api/" gives a maps base ending "/api/geo/".
   */
  public final Retrofit provideMapsRetrofit(OkHttpClient okHttpClient) {
    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
    Retrofit retrofit = (new Retrofit.Builder())
            .baseUrl(ApiUrls.baseUrl + "geo/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
    return retrofit;
  }

  public final Retrofit provideOmpayRetrofit(OkHttpClient okHttpClient) {
    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
    Retrofit retrofit = (new Retrofit.Builder())
            .baseUrl(ApiUrls.baseUrl + "ompay/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
    return retrofit;
  }

  public final TaxiService provideBookingService(Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    TaxiService service = retrofit.create(TaxiService.class);
    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
    return service;
  }

  private NetworkModule() {
  }
}
