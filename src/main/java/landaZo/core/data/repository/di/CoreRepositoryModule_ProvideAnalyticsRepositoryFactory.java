/*
 * Produces an AnalyticsRepository from a single analytics remote data source. get pulls the data
 * source from its provider and hands it to CoreRepositoryModule.provideAnalyticsRepository. The
 * static method lets a caller that already holds the data source build the repository directly.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.AnalyticsRemoteDataSource;
import landaZo.core.data.repository.AnalyticsRepository;

public final class CoreRepositoryModule_ProvideAnalyticsRepositoryFactory implements Factory<AnalyticsRepository> {
  private final CoreRepositoryModule module;

  private final Provider<AnalyticsRemoteDataSource> analyticsRemoteDataSourceProvider;

  public CoreRepositoryModule_ProvideAnalyticsRepositoryFactory(CoreRepositoryModule module,
      Provider<AnalyticsRemoteDataSource> analyticsRemoteDataSourceProvider) {
    this.module = module;
    this.analyticsRemoteDataSourceProvider = analyticsRemoteDataSourceProvider;
  }

  @Override
  public AnalyticsRepository get() {
    // The provider is queried on each call and the result is not stored, so every call reaches the
    // module again.
    return provideAnalyticsRepository(module, analyticsRemoteDataSourceProvider.get());
  }

  public static CoreRepositoryModule_ProvideAnalyticsRepositoryFactory create(
      CoreRepositoryModule module,
      Provider<AnalyticsRemoteDataSource> analyticsRemoteDataSourceProvider) {
    return new CoreRepositoryModule_ProvideAnalyticsRepositoryFactory(module, analyticsRemoteDataSourceProvider);
  }

  public static AnalyticsRepository provideAnalyticsRepository(CoreRepositoryModule instance,
      AnalyticsRemoteDataSource analyticsRemoteDataSource) {
    // If the module method returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsRepository(analyticsRemoteDataSource));
  }
}
