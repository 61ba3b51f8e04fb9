/*
 * Creates an AppealRepository by passing the appeal remote data source, taken from its provider,
 * to CoreRepositoryModule.provideAppealRepository. create wires the module and provider together,
 * and get performs the construction each time it is invoked.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.AppealRemoteDataSource;
import landaZo.core.data.repository.AppealRepository;

public final class CoreRepositoryModule_ProvideAppealRepositoryFactory implements Factory<AppealRepository> {
  private final CoreRepositoryModule module;

  private final Provider<AppealRemoteDataSource> appealRemoteDataSourceProvider;

  public CoreRepositoryModule_ProvideAppealRepositoryFactory(CoreRepositoryModule module,
      Provider<AppealRemoteDataSource> appealRemoteDataSourceProvider) {
    this.module = module;
    this.appealRemoteDataSourceProvider = appealRemoteDataSourceProvider;
  }

  @Override
  public AppealRepository get() {
    // No instance is cached, so two calls run the module method twice.
    return provideAppealRepository(module, appealRemoteDataSourceProvider.get());
  }

  public static CoreRepositoryModule_ProvideAppealRepositoryFactory create(
      CoreRepositoryModule module,
      Provider<AppealRemoteDataSource> appealRemoteDataSourceProvider) {
    return new CoreRepositoryModule_ProvideAppealRepositoryFactory(module, appealRemoteDataSourceProvider);
  }

  public static AppealRepository provideAppealRepository(CoreRepositoryModule instance,
      AppealRemoteDataSource appealRemoteDataSource) {
    // A null from the module is turned into a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAppealRepository(appealRemoteDataSource));
  }
}
