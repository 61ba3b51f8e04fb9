/*
 * Supplies ConfigRemoteDataSource to Dagger. Its only dependency is an AuthorizationService, read
 * from the stored provider on each get() and passed to the constructor through newInstance, so
 * each call returns a new data source.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.api.service.AuthorizationService;

public final class ConfigRemoteDataSource_Factory implements Factory<ConfigRemoteDataSource> {
  private final Provider<AuthorizationService> authorizationServiceProvider;

  public ConfigRemoteDataSource_Factory(
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public ConfigRemoteDataSource get() {
    return newInstance(authorizationServiceProvider.get());
  }

  public static ConfigRemoteDataSource_Factory create(
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new ConfigRemoteDataSource_Factory(authorizationServiceProvider);
  }

  /**
   * Same construction without the provider: a caller holding an AuthorizationService gets a
   * ConfigRemoteDataSource directly.
   */
  public static ConfigRemoteDataSource newInstance(AuthorizationService authorizationService) {
    return new ConfigRemoteDataSource(authorizationService);
  }
}
