/*
 * Exposes CoreRemoteModule's provideAnalyticsRemoteDataSource binding to Dagger. The factory
 * stores the module and an AnalyticsService provider. Each get() resolves the service and passes
 * both to the static helper, which returns the module's result only if it is non-null.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.api.service.AnalyticsService;
import landaZo.core.data.remote.datasource.AnalyticsRemoteDataSource;

public final class CoreRemoteModule_ProvideAnalyticsRemoteDataSourceFactory implements Factory<AnalyticsRemoteDataSource> {
  private final CoreRemoteModule module;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CoreRemoteModule_ProvideAnalyticsRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AnalyticsRemoteDataSource get() {
    // The service is resolved on every call, so this factory adds no caching of its own.
    return provideAnalyticsRemoteDataSource(module, analyticsServiceProvider.get());
  }

  public static CoreRemoteModule_ProvideAnalyticsRemoteDataSourceFactory create(
      CoreRemoteModule module, Provider<AnalyticsService> analyticsServiceProvider) {
    return new CoreRemoteModule_ProvideAnalyticsRemoteDataSourceFactory(module, analyticsServiceProvider);
  }

  /**
   * Callable without a factory when both the module and the service are already available.
   */
  public static AnalyticsRemoteDataSource provideAnalyticsRemoteDataSource(CoreRemoteModule instance,
      AnalyticsService analyticsService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsRemoteDataSource(analyticsService));
  }
}
