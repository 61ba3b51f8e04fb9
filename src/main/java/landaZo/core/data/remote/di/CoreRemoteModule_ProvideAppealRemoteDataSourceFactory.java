/*
 * Exposes CoreRemoteModule's provideAppealRemoteDataSource binding to Dagger. get() reads an
 * AppealService from the held provider and calls the module method through the static helper,
 * returning the module's object after a null check.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.api.service.AppealService;
import landaZo.core.data.remote.datasource.AppealRemoteDataSource;

public final class CoreRemoteModule_ProvideAppealRemoteDataSourceFactory implements Factory<AppealRemoteDataSource> {
  private final CoreRemoteModule module;

  private final Provider<AppealService> appealServiceProvider;

  public CoreRemoteModule_ProvideAppealRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<AppealService> appealServiceProvider) {
    this.module = module;
    this.appealServiceProvider = appealServiceProvider;
  }

  @Override
  public AppealRemoteDataSource get() {
    return provideAppealRemoteDataSource(module, appealServiceProvider.get());
  }

  /**
   * Stores the module and provider unchanged; neither is used until get() runs.
   */
  public static CoreRemoteModule_ProvideAppealRemoteDataSourceFactory create(CoreRemoteModule module,
      Provider<AppealService> appealServiceProvider) {
    return new CoreRemoteModule_ProvideAppealRemoteDataSourceFactory(module, appealServiceProvider);
  }

  public static AppealRemoteDataSource provideAppealRemoteDataSource(CoreRemoteModule instance,
      AppealService appealService) {
    // A null from the module method ends in a NullPointerException here, so this binding never
    // hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppealRemoteDataSource(appealService));
  }
}
