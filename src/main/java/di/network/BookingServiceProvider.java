/*
 * Makes a TaxiService from whichever Retrofit is passed, so that Retrofit fixes its base URL; a
 * null result throws.
 */
package di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import api.TaxiService;

public abstract class BookingServiceProvider implements Factory<TaxiService> {
  public static TaxiService get(Retrofit retrofit) {
    return (TaxiService)Preconditions.checkNotNull(NetworkModule.INSTANCE.provideBookingService(retrofit));
  }
}
