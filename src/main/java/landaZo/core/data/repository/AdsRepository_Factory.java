/*
 * Builds AdsRepository objects from three providers: the remote ads source, the local ads source
 * and a ConfigValidationTimeHandler that the repository also receives. get resolves the three
 * providers in that order on every call and passes the results to newInstance. newInstance calls
 * the constructor with the same order. create is the static way to wrap the providers in a new
 * factory.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.AdsLocalDataSource;
import landaZo.core.data.remote.datasource.AdsRemoteDataSource;

public final class AdsRepository_Factory implements Factory<AdsRepository> {
  private final Provider<AdsRemoteDataSource> adsRemoteDataSourceImplProvider;

  private final Provider<AdsLocalDataSource> adsLocalDataSourceProvider;

  /**
   * This is the same handler type that ConfigRepository_Factory takes, so both repositories
   * receive one from whatever their providers supply.
   */
  private final Provider<ConfigValidationTimeHandler> configValidationTimeHandlerProvider;

  public AdsRepository_Factory(Provider<AdsRemoteDataSource> adsRemoteDataSourceImplProvider,
      Provider<AdsLocalDataSource> adsLocalDataSourceProvider,
      Provider<ConfigValidationTimeHandler> configValidationTimeHandlerProvider) {
    this.adsRemoteDataSourceImplProvider = adsRemoteDataSourceImplProvider;
    this.adsLocalDataSourceProvider = adsLocalDataSourceProvider;
    this.configValidationTimeHandlerProvider = configValidationTimeHandlerProvider;
  }

  @Override
  public AdsRepository get() {
    // Nothing is cached here: each get call asks every provider again and returns a new
    // AdsRepository.
    return newInstance(adsRemoteDataSourceImplProvider.get(), adsLocalDataSourceProvider.get(), configValidationTimeHandlerProvider.get());
  }

  public static AdsRepository_Factory create(
      Provider<AdsRemoteDataSource> adsRemoteDataSourceImplProvider,
      Provider<AdsLocalDataSource> adsLocalDataSourceProvider,
      Provider<ConfigValidationTimeHandler> configValidationTimeHandlerProvider) {
    return new AdsRepository_Factory(adsRemoteDataSourceImplProvider, adsLocalDataSourceProvider, configValidationTimeHandlerProvider);
  }

  public static AdsRepository newInstance(AdsRemoteDataSource adsRemoteDataSource,
      AdsLocalDataSource adsLocalDataSource,
      ConfigValidationTimeHandler configValidationTimeHandler) {
    return new AdsRepository(adsRemoteDataSource, adsLocalDataSource, configValidationTimeHandler);
  }
}
