/*
 * Supplies AdsRemoteDataSource to Dagger by asking the held AdService provider for a service on
 * every get() and handing it to the constructor through newInstance, so no instance is cached
 * here.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.api.service.AdService;

public final class AdsRemoteDataSource_Factory implements Factory<AdsRemoteDataSource> {
  private final Provider<AdService> adServiceProvider;

  public AdsRemoteDataSource_Factory(Provider<AdService> adServiceProvider) {
    this.adServiceProvider = adServiceProvider;
  }

  @Override
  public AdsRemoteDataSource get() {
    return newInstance(adServiceProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() runs.
   */
  public static AdsRemoteDataSource_Factory create(Provider<AdService> adServiceProvider) {
    return new AdsRemoteDataSource_Factory(adServiceProvider);
  }

  public static AdsRemoteDataSource newInstance(AdService adService) {
    return new AdsRemoteDataSource(adService);
  }
}
