/*
 * Wraps NetworkModule.provideUserService for a given Retrofit, throwing if it yields null; it sits
 * beside BookingServiceProvider as a second TaxiService source.
 */
package di.network;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.TaxiService;

public abstract class UserServiceProvider implements Factory<TaxiService> {
  public static TaxiService get(Retrofit retrofit) {
    return (TaxiService)Preconditions.checkNotNull(NetworkModule.INSTANCE.provideUserService(retrofit));
  }
}
