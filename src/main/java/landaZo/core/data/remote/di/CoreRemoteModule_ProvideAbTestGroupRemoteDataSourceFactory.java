/*
 * Exposes CoreRemoteModule's provideAbTestGroupRemoteDataSource binding to Dagger. The factory
 * pairs a module instance with an AdService provider. Each get() resolves the service, calls the
 * module method through the static helper, and returns its result after a non-null check. What the
 * module method builds, and whether it reuses objects, is decided in the module rather than here.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.api.service.AdService;
import landaZo.core.data.remote.datasource.AbTestGroupsRemoteDataSource;

public final class CoreRemoteModule_ProvideAbTestGroupRemoteDataSourceFactory implements Factory<AbTestGroupsRemoteDataSource> {
  private final CoreRemoteModule module;

  private final Provider<AdService> adServiceProvider;

  public CoreRemoteModule_ProvideAbTestGroupRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<AdService> adServiceProvider) {
    this.module = module;
    this.adServiceProvider = adServiceProvider;
  }

  @Override
  public AbTestGroupsRemoteDataSource get() {
    return provideAbTestGroupRemoteDataSource(module, adServiceProvider.get());
  }

  public static CoreRemoteModule_ProvideAbTestGroupRemoteDataSourceFactory create(
      CoreRemoteModule module, Provider<AdService> adServiceProvider) {
    return new CoreRemoteModule_ProvideAbTestGroupRemoteDataSourceFactory(module, adServiceProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so a null binding surfaces
   * here instead of at the caller.
   */
  public static AbTestGroupsRemoteDataSource provideAbTestGroupRemoteDataSource(
      CoreRemoteModule instance, AdService adService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAbTestGroupRemoteDataSource(adService));
  }
}
