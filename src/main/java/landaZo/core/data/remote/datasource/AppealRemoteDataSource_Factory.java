/*
 * Supplies AppealRemoteDataSource to Dagger: get() pulls an AppealService from the held provider
 * and passes it to the constructor through newInstance, returning a new object on every call.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.api.service.AppealService;

public final class AppealRemoteDataSource_Factory implements Factory<AppealRemoteDataSource> {
  private final Provider<AppealService> appealServiceProvider;

  public AppealRemoteDataSource_Factory(Provider<AppealService> appealServiceProvider) {
    this.appealServiceProvider = appealServiceProvider;
  }

  @Override
  public AppealRemoteDataSource get() {
    return newInstance(appealServiceProvider.get());
  }

  /**
   * Static creation path; the provider is stored as given and only read inside get().
   */
  public static AppealRemoteDataSource_Factory create(
      Provider<AppealService> appealServiceProvider) {
    return new AppealRemoteDataSource_Factory(appealServiceProvider);
  }

  public static AppealRemoteDataSource newInstance(AppealService appealService) {
    return new AppealRemoteDataSource(appealService);
  }
}
