package di.network;

import inject.Factory;
import inject.Preconditions;

import rest.ApiClient;

import api.TaxiService;

/**
 * Delegates to provideBookingService and fails fast on a null service.
 */
public abstract class BookingServiceProvider implements Factory<TaxiService> {
  public static TaxiService get(ApiClient retrofit) {
    return (TaxiService)Preconditions.checkNotNull(NetworkModule.INSTANCE.provideBookingService(retrofit));
  }
}
