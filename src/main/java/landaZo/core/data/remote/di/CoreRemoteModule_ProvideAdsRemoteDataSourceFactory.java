/*
 * Exposes CoreRemoteModule's provideAdsRemoteDataSource binding to Dagger. get() takes an
 * AdService from the stored provider and hands it, with the held module, to the static
 * provideAdsRemoteDataSource, which calls the module method and rejects a null result.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.api.service.AdService;
import landaZo.core.data.remote.datasource.AdsRemoteDataSource;

public final class CoreRemoteModule_ProvideAdsRemoteDataSourceFactory implements Factory<AdsRemoteDataSource> {
  /**
   * Module instance whose method does the actual construction; it is held for the factory's
   * lifetime.
   */
  private final CoreRemoteModule module;

  private final Provider<AdService> adServiceProvider;

  public CoreRemoteModule_ProvideAdsRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<AdService> adServiceProvider) {
    this.module = module;
    this.adServiceProvider = adServiceProvider;
  }

  @Override
  public AdsRemoteDataSource get() {
    return provideAdsRemoteDataSource(module, adServiceProvider.get());
  }

  public static CoreRemoteModule_ProvideAdsRemoteDataSourceFactory create(CoreRemoteModule module,
      Provider<AdService> adServiceProvider) {
    return new CoreRemoteModule_ProvideAdsRemoteDataSourceFactory(module, adServiceProvider);
  }

  public static AdsRemoteDataSource provideAdsRemoteDataSource(CoreRemoteModule instance,
      AdService adService) {
    // checkNotNullFromProvides throws a NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsRemoteDataSource(adService));
  }
}
