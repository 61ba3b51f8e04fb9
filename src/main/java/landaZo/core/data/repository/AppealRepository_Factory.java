/*
 * Builds AppealRepository objects from a single provider of the remote appeal source. create wraps
 * the provider, get resolves it on each call, and newInstance runs the constructor with the
 * resolved source.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.AppealRemoteDataSource;

public final class AppealRepository_Factory implements Factory<AppealRepository> {
  private final Provider<AppealRemoteDataSource> appealRemoteDataSourceProvider;

  public AppealRepository_Factory(
      Provider<AppealRemoteDataSource> appealRemoteDataSourceProvider) {
    this.appealRemoteDataSourceProvider = appealRemoteDataSourceProvider;
  }

  @Override
  public AppealRepository get() {
    return newInstance(appealRemoteDataSourceProvider.get());
  }

  public static AppealRepository_Factory create(
      Provider<AppealRemoteDataSource> appealRemoteDataSourceProvider) {
    return new AppealRepository_Factory(appealRemoteDataSourceProvider);
  }

  /**
   * It is static, so code that already holds an AppealRemoteDataSource can build the repository
   * without any provider.
   */
  public static AppealRepository newInstance(AppealRemoteDataSource appealRemoteDataSource) {
    return new AppealRepository(appealRemoteDataSource);
  }
}
