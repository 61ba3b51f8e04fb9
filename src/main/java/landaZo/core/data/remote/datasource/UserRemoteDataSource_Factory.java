/*
 * Supplies UserRemoteDataSource to Dagger. Like the config factory, it depends only on an
 * AuthorizationService, which get() reads from the stored provider on each call and passes to the
 * constructor through newInstance, yielding a new object every time.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.api.service.AuthorizationService;

public final class UserRemoteDataSource_Factory implements Factory<UserRemoteDataSource> {
  private final Provider<AuthorizationService> authorizationServiceProvider;

  public UserRemoteDataSource_Factory(
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    // The service is looked up on each call rather than once at construction.
    return newInstance(authorizationServiceProvider.get());
  }

  public static UserRemoteDataSource_Factory create(
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new UserRemoteDataSource_Factory(authorizationServiceProvider);
  }

  public static UserRemoteDataSource newInstance(AuthorizationService authorizationService) {
    return new UserRemoteDataSource(authorizationService);
  }
}
