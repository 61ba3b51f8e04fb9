/*
 * Builds AnalyticsRepository objects whose only dependency is the remote analytics source. get
 * takes one value from the stored provider each time it is called and passes it to newInstance,
 * which runs the constructor. create builds the factory from that provider.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.AnalyticsRemoteDataSource;

public final class AnalyticsRepository_Factory
    implements Factory<AnalyticsRepository> {
  private final Provider<AnalyticsRemoteDataSource> analyticsRemoteDataSourceProvider;

  public AnalyticsRepository_Factory(
      Provider<AnalyticsRemoteDataSource> analyticsRemoteDataSourceProvider) {
    this.analyticsRemoteDataSourceProvider = analyticsRemoteDataSourceProvider;
  }

  @Override
  public AnalyticsRepository get() {
    // A fresh repository is constructed on each call, and this factory keeps no instance.
    return newInstance(analyticsRemoteDataSourceProvider.get());
  }

  public static AnalyticsRepository_Factory create(
      Provider<AnalyticsRemoteDataSource> analyticsRemoteDataSourceProvider) {
    return new AnalyticsRepository_Factory(analyticsRemoteDataSourceProvider);
  }

  public static AnalyticsRepository newInstance(
      AnalyticsRemoteDataSource analyticsRemoteDataSource) {
    return new AnalyticsRepository(analyticsRemoteDataSource);
  }
}
