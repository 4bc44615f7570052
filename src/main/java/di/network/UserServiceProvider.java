package di.network;

import rest.ApiClient;

import inject.Factory;
import inject.Preconditions;

import api.TaxiService;

/**
 * Delegates to provideUserService and fails fast on a null service.
 */
public abstract class UserServiceProvider implements Factory<TaxiService> {
  public static TaxiService get(ApiClient retrofit) {
    return (TaxiService)Preconditions.checkNotNull(NetworkModule.INSTANCE.provideUserService(retrofit));
  }
}
