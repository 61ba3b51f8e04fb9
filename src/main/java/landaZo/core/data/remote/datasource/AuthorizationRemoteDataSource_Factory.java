/*
 * Supplies AuthorizationRemoteDataSource to Dagger. On every get(), the stored
 * AuthorizationService provider is asked for a service, which is passed to the constructor through
 * newInstance, so each call returns a distinct data source and nothing is cached in this class.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.api.service.AuthorizationService;

public final class AuthorizationRemoteDataSource_Factory implements Factory<AuthorizationRemoteDataSource> {
  private final Provider<AuthorizationService> authorizationServiceProvider;

  public AuthorizationRemoteDataSource_Factory(
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public AuthorizationRemoteDataSource get() {
    return newInstance(authorizationServiceProvider.get());
  }

  public static AuthorizationRemoteDataSource_Factory create(
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new AuthorizationRemoteDataSource_Factory(authorizationServiceProvider);
  }

  /**
   * Usable directly when an AuthorizationService is already at hand, bypassing the provider
   * entirely.
   */
  public static AuthorizationRemoteDataSource newInstance(
      AuthorizationService authorizationService) {
    return new AuthorizationRemoteDataSource(authorizationService);
  }
}
