/*
 * Builds UserRepository objects from a remote and a local user source. get resolves the remote
 * provider and then the local one on every call and passes both to newInstance, which runs the
 * constructor in that order. create builds the factory from the two providers.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.UserLocalDataSource;
import landaZo.core.data.remote.datasource.UserRemoteDataSource;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  /**
   * Kept as a provider, so the local source is obtained only when get runs, after the remote one,
   * and not when the factory is built.
   */
  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public UserRepository_Factory(Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(userRemoteDataSourceProvider.get(), userLocalDataSourceProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new UserRepository_Factory(userRemoteDataSourceProvider, userLocalDataSourceProvider);
  }

  public static UserRepository newInstance(UserRemoteDataSource userRemoteDataSource,
      UserLocalDataSource userLocalDataSource) {
    // Each call creates a separate UserRepository, and nothing here stores it.
    return new UserRepository(userRemoteDataSource, userLocalDataSource);
  }
}
