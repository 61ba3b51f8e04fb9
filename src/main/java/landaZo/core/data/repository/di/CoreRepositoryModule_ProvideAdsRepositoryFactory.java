/*
 * Supplies an AdsRepository by gathering an ads remote data source, an ads local data source and a
 * ConfigValidationTimeHandler from three providers. It then delegates construction to
 * CoreRepositoryModule.provideAdsRepository. The handler type is the same one the config
 * repository factory takes, so both repositories depend on whatever the validation-time provider
 * yields.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.AdsLocalDataSource;
import landaZo.core.data.remote.datasource.AdsRemoteDataSource;
import landaZo.core.data.repository.AdsRepository;
import landaZo.core.data.repository.ConfigValidationTimeHandler;

public final class CoreRepositoryModule_ProvideAdsRepositoryFactory implements Factory<AdsRepository> {
  private final CoreRepositoryModule module;

  private final Provider<AdsRemoteDataSource> adsRemoteDataSourceProvider;

  private final Provider<AdsLocalDataSource> adsLocalDataSourceProvider;

  /**
   * Supplies the ConfigValidationTimeHandler; it comes third because that is the argument position
   * the module method expects.
   */
  private final Provider<ConfigValidationTimeHandler> configValidationTimeHandlerProvider;

  public CoreRepositoryModule_ProvideAdsRepositoryFactory(CoreRepositoryModule module,
      Provider<AdsRemoteDataSource> adsRemoteDataSourceProvider,
      Provider<AdsLocalDataSource> adsLocalDataSourceProvider,
      Provider<ConfigValidationTimeHandler> configValidationTimeHandlerProvider) {
    this.module = module;
    this.adsRemoteDataSourceProvider = adsRemoteDataSourceProvider;
    this.adsLocalDataSourceProvider = adsLocalDataSourceProvider;
    this.configValidationTimeHandlerProvider = configValidationTimeHandlerProvider;
  }

  @Override
  public AdsRepository get() {
    // Pulls one value from each provider in argument order (remote, local, handler) on every call;
    // whether these are new objects or shared ones depends entirely on the providers passed to
    // create.
    return provideAdsRepository(module, adsRemoteDataSourceProvider.get(), adsLocalDataSourceProvider.get(), configValidationTimeHandlerProvider.get());
  }

  public static CoreRepositoryModule_ProvideAdsRepositoryFactory create(CoreRepositoryModule module,
      Provider<AdsRemoteDataSource> adsRemoteDataSourceProvider,
      Provider<AdsLocalDataSource> adsLocalDataSourceProvider,
      Provider<ConfigValidationTimeHandler> configValidationTimeHandlerProvider) {
    return new CoreRepositoryModule_ProvideAdsRepositoryFactory(module, adsRemoteDataSourceProvider, adsLocalDataSourceProvider, configValidationTimeHandlerProvider);
  }

  public static AdsRepository provideAdsRepository(CoreRepositoryModule instance,
      AdsRemoteDataSource adsRemoteDataSource, AdsLocalDataSource adsLocalDataSource,
      ConfigValidationTimeHandler configValidationTimeHandler) {
    // Rejects a null result from the module with a NullPointerException instead of handing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsRepository(adsRemoteDataSource, adsLocalDataSource, configValidationTimeHandler));
  }
}
