/*
 * Builds ConfigRepository objects from a local config source, a remote config source and a
 * ConfigValidationTimeHandler. get resolves the three providers on each call and passes them to
 * newInstance, which calls the constructor. create wraps the providers in a new factory. Unlike
 * the other repository factories here, the local source comes before the remote one in every
 * parameter list.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.ConfigLocalDataSource;
import landaZo.core.data.remote.datasource.ConfigRemoteDataSource;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  /**
   * This provider is first in every parameter list here, matching the ConfigRepository
   * constructor, which takes the local source before the remote one.
   */
  private final Provider<ConfigLocalDataSource> localDataSourceProvider;

  private final Provider<ConfigRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ConfigValidationTimeHandler> configValidationTimeHandlerProvider;

  public ConfigRepository_Factory(
      Provider<ConfigLocalDataSource> localDataSourceProvider,
      Provider<ConfigRemoteDataSource> remoteDataSourceProvider,
      Provider<ConfigValidationTimeHandler> configValidationTimeHandlerProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.configValidationTimeHandlerProvider = configValidationTimeHandlerProvider;
  }

  @Override
  public ConfigRepository get() {
    // The argument order is local, remote, handler; the three types differ, so a mismatched order
    // would not compile.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), configValidationTimeHandlerProvider.get());
  }

  public static ConfigRepository_Factory create(
      Provider<ConfigLocalDataSource> localDataSourceProvider,
      Provider<ConfigRemoteDataSource> remoteDataSourceProvider,
      Provider<ConfigValidationTimeHandler> configValidationTimeHandlerProvider) {
    return new ConfigRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, configValidationTimeHandlerProvider);
  }

  public static ConfigRepository newInstance(ConfigLocalDataSource localDataSource,
      ConfigRemoteDataSource remoteDataSource,
      ConfigValidationTimeHandler configValidationTimeHandler) {
    return new ConfigRepository(localDataSource, remoteDataSource, configValidationTimeHandler);
  }
}
