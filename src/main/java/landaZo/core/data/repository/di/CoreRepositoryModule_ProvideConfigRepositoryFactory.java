/*
 * Supplies a ConfigRepository built from a config local data source, a config remote data source
 * and a ConfigValidationTimeHandler. Every get call draws one value from each provider and passes
 * them to CoreRepositoryModule.provideConfigRepository. Unlike the other repository factories
 * here, this one takes the local source first and the remote source second.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.ConfigLocalDataSource;
import landaZo.core.data.remote.datasource.ConfigRemoteDataSource;
import landaZo.core.data.repository.ConfigRepository;
import landaZo.core.data.repository.ConfigValidationTimeHandler;

public final class CoreRepositoryModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final CoreRepositoryModule module;

  /**
   * Comes first in the argument list, ahead of remoteDataSourceProvider, to match the parameter
   * order of the module method.
   */
  private final Provider<ConfigLocalDataSource> localDataSourceProvider;

  private final Provider<ConfigRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ConfigValidationTimeHandler> configValidationTimeHandlerProvider;

  public CoreRepositoryModule_ProvideConfigRepositoryFactory(CoreRepositoryModule module,
      Provider<ConfigLocalDataSource> localDataSourceProvider,
      Provider<ConfigRemoteDataSource> remoteDataSourceProvider,
      Provider<ConfigValidationTimeHandler> configValidationTimeHandlerProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.configValidationTimeHandlerProvider = configValidationTimeHandlerProvider;
  }

  @Override
  public ConfigRepository get() {
    // Queries the local, remote and handler providers in that order on each call and keeps no copy
    // of the repository.
    return provideConfigRepository(module, localDataSourceProvider.get(), remoteDataSourceProvider.get(), configValidationTimeHandlerProvider.get());
  }

  public static CoreRepositoryModule_ProvideConfigRepositoryFactory create(
      CoreRepositoryModule module, Provider<ConfigLocalDataSource> localDataSourceProvider,
      Provider<ConfigRemoteDataSource> remoteDataSourceProvider,
      Provider<ConfigValidationTimeHandler> configValidationTimeHandlerProvider) {
    return new CoreRepositoryModule_ProvideConfigRepositoryFactory(module, localDataSourceProvider, remoteDataSourceProvider, configValidationTimeHandlerProvider);
  }

  public static ConfigRepository provideConfigRepository(CoreRepositoryModule instance,
      ConfigLocalDataSource localDataSource, ConfigRemoteDataSource remoteDataSource,
      ConfigValidationTimeHandler configValidationTimeHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(localDataSource, remoteDataSource, configValidationTimeHandler));
  }
}
