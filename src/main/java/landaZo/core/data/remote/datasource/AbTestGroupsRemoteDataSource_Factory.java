/*
 * Supplies AbTestGroupsRemoteDataSource to Dagger. On every get(), the stored AdService provider
 * is asked for a service, and that service goes straight into the data source constructor through
 * newInstance, so each get() returns a fresh object.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.api.service.AdService;

public final class AbTestGroupsRemoteDataSource_Factory implements Factory<AbTestGroupsRemoteDataSource> {
  private final Provider<AdService> adServiceProvider;

  public AbTestGroupsRemoteDataSource_Factory(Provider<AdService> adServiceProvider) {
    this.adServiceProvider = adServiceProvider;
  }

  @Override
  public AbTestGroupsRemoteDataSource get() {
    return newInstance(adServiceProvider.get());
  }

  public static AbTestGroupsRemoteDataSource_Factory create(
      Provider<AdService> adServiceProvider) {
    return new AbTestGroupsRemoteDataSource_Factory(adServiceProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold an AdService.
   */
  public static AbTestGroupsRemoteDataSource newInstance(AdService adService) {
    return new AbTestGroupsRemoteDataSource(adService);
  }
}
