/*
 * Builds AuthorizationRepository objects from a remote and a local authorization source. The two
 * providers are kept until get is called, which resolves the remote one and then the local one and
 * passes both to newInstance. newInstance calls the constructor in the same order, and create is
 * the static entry that builds the factory.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.AuthorizationLocalDataSource;
import landaZo.core.data.remote.datasource.AuthorizationRemoteDataSource;

public final class AuthorizationRepository_Factory implements Factory<AuthorizationRepository> {
  private final Provider<AuthorizationRemoteDataSource> authorizationRemoteDataSourceProvider;

  private final Provider<AuthorizationLocalDataSource> authorizationLocalDataSourceProvider;

  public AuthorizationRepository_Factory(
      Provider<AuthorizationRemoteDataSource> authorizationRemoteDataSourceProvider,
      Provider<AuthorizationLocalDataSource> authorizationLocalDataSourceProvider) {
    this.authorizationRemoteDataSourceProvider = authorizationRemoteDataSourceProvider;
    this.authorizationLocalDataSourceProvider = authorizationLocalDataSourceProvider;
  }

  @Override
  public AuthorizationRepository get() {
    // Each call yields a new repository; whether the two sources are shared across calls depends
    // only on the providers.
    return newInstance(authorizationRemoteDataSourceProvider.get(), authorizationLocalDataSourceProvider.get());
  }

  public static AuthorizationRepository_Factory create(
      Provider<AuthorizationRemoteDataSource> authorizationRemoteDataSourceProvider,
      Provider<AuthorizationLocalDataSource> authorizationLocalDataSourceProvider) {
    return new AuthorizationRepository_Factory(authorizationRemoteDataSourceProvider, authorizationLocalDataSourceProvider);
  }

  /**
   * The two parameters have distinct types, so a call with the arguments swapped fails to compile
   * rather than wiring the wrong source.
   */
  public static AuthorizationRepository newInstance(
      AuthorizationRemoteDataSource authorizationRemoteDataSource,
      AuthorizationLocalDataSource authorizationLocalDataSource) {
    return new AuthorizationRepository(authorizationRemoteDataSource, authorizationLocalDataSource);
  }
}
