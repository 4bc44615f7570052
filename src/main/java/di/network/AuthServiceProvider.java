package di.network;

import rest.ApiClient;

import inject.Factory;
import inject.Preconditions;

import api.AuthService;

/**
 * Delegates to NetworkModule and fails fast on a null AuthService.
 */
public abstract class AuthServiceProvider implements Factory<AuthService> {
  public static AuthService get(ApiClient retrofit) {
    return (AuthService)Preconditions.checkNotNull(NetworkModule.INSTANCE.provideAuthService(retrofit));
  }
}
