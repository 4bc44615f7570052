package di.network;

import rest.ApiClient;

import java.util.concurrent.TimeUnit;

import lang.Checks;

import http.Interceptor;
import http.Request;
import http.Response;
import http.HttpClient;

import cache.AppCache;

import logging.HttpLoggingInterceptor;

import converter.ConverterFactory;

import api.AuthService;
import api.TaxiService;

/**
 * Builds the HTTP stack. Every ApiClient wraps the client passed in, so headers, logging and
 * timeouts apply to all three base URLs.
 */
public final class NetworkModule {
  public static final NetworkModule INSTANCE = new NetworkModule();

  /**
   * Runs for every request, so the language is read when each request is sent, not once when the
   * client is built.
   */
  private static final Response addHeaders$lambda$0(AppCache appCache, Interceptor.Chain chain) {
    Checks.checkParam(appCache, "$appCache");
    Checks.checkParam(chain, "chain");
    Request.Builder builder = chain.request().newBuilder();
    builder.header("x-custom-lang", appCache.getLanguage());
    builder.header("Content-Type", "application/json;charset=UTF-8");
    builder.header("Accept", "application/vnd.api+json");
    return chain.proceed(builder.build());
  }

  public final AppCache provideAppCache() {
    return new AppCache();
  }

  public final AuthService provideAuthService(ApiClient retrofit) {
    Checks.checkParam(retrofit, "retrofit");
    Object service = retrofit.create(AuthService.class);
    Checks.checkValue(service, "create(...)");
    return (AuthService) service;
  }

  public final HttpClient provideOkHttpClient(final AppCache appCache) {
    Checks.checkParam(appCache, "appCache");
    Interceptor headerInterceptor = chain -> addHeaders$lambda$0(appCache, chain);
    // BODY level logs the headers and bodies of every request and response.
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(null, 1, null);
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    HttpClient.Builder builder = new HttpClient.Builder();
    TimeUnit unit = TimeUnit.SECONDS;
    // Logging is added before the header interceptor, so it sees each request before these headers
    // are set.
    return builder.connectTimeout(60L, unit).readTimeout(60L, unit).addInterceptor(logging).addInterceptor(headerInterceptor).build();
  }

  /**
   * Same construction as provideBookingService; the base URL depends only on which ApiClient is
   * passed.
   */
  public final TaxiService provideUserService(ApiClient retrofit) {
    Checks.checkParam(retrofit, "retrofit");
    Object service = retrofit.create(TaxiService.class);
    Checks.checkValue(service, "create(...)");
    return (TaxiService) service;
  }

  public final ApiClient provideBackendRetrofit(HttpClient okHttpClient) {
    Checks.checkParam(okHttpClient, "okHttpClient");
    ApiClient retrofit = (new ApiClient.Builder())
            .baseUrl("https://backend.example/")
            .client(okHttpClient)
            .addConverterFactory(ConverterFactory.create())
            .build();
    Checks.checkValue(retrofit, "build(...)");
    return retrofit;
  }

  public final ApiClient provideMapsRetrofit(HttpClient okHttpClient) {
    Checks.checkParam(okHttpClient, "okHttpClient");
    ApiClient retrofit = (new ApiClient.Builder())
            .baseUrl("https://geo.example/")
            .client(okHttpClient)
            .addConverterFactory(ConverterFactory.create())
            .build();
    Checks.checkValue(retrofit, "build(...)");
    return retrofit;
  }

  public final ApiClient provideOmpayRetrofit(HttpClient okHttpClient) {
    Checks.checkParam(okHttpClient, "okHttpClient");
    ApiClient retrofit = (new ApiClient.Builder())
            .baseUrl("https://api.ompay.com/")
            .client(okHttpClient)
            .addConverterFactory(ConverterFactory.create())
            .build();
    Checks.checkValue(retrofit, "build(...)");
    return retrofit;
  }

  /**
   * Returns a new TaxiService from the given client, separate from the one provideUserService
   * returns.
   */
  public final TaxiService provideBookingService(ApiClient retrofit) {
    Checks.checkParam(retrofit, "retrofit");
    Object service = retrofit.create(TaxiService.class);
    Checks.checkValue(service, "create(...)");
    return (TaxiService) service;
  }

  private NetworkModule() {
  }
}
