/*
 * Supplies AnalyticsRemoteDataSource to Dagger. Each get() resolves an AnalyticsService from the
 * stored provider and builds a new data source around it through newInstance, and this class
 * caches nothing, so two get() calls give two distinct objects.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.api.service.AnalyticsService;

public final class AnalyticsRemoteDataSource_Factory implements Factory<AnalyticsRemoteDataSource> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AnalyticsRemoteDataSource_Factory(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AnalyticsRemoteDataSource get() {
    // The service is fetched on each call, not once at construction.
    return newInstance(analyticsServiceProvider.get());
  }

  public static AnalyticsRemoteDataSource_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AnalyticsRemoteDataSource_Factory(analyticsServiceProvider);
  }

  public static AnalyticsRemoteDataSource newInstance(AnalyticsService analyticsService) {
    return new AnalyticsRemoteDataSource(analyticsService);
  }
}
