/*
 * Turns a given Retrofit into an AuthService through NetworkModule, and throws rather than return
 * null.
 */
package di.network;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.AuthService;

public abstract class AuthServiceProvider implements Factory<AuthService> {
  public static AuthService get(Retrofit retrofit) {
    return (AuthService)Preconditions.checkNotNull(NetworkModule.INSTANCE.provideAuthService(retrofit));
  }
}
