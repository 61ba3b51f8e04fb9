/*
 * Builds an AbTestGroupRepository by taking a remote and a local A/B test group data source from
 * their providers and passing both to CoreRepositoryModule.provideAbTestGroupRepository. Callers
 * get an instance through create and call get once per repository they need. The static
 * provideAbTestGroupRepository serves code that already holds both data sources.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.AbTestGroupLocalDataSource;
import landaZo.core.data.remote.datasource.AbTestGroupsRemoteDataSource;
import landaZo.core.data.repository.AbTestGroupRepository;

public final class CoreRepositoryModule_ProvideAbTestGroupRepositoryFactory implements Factory<AbTestGroupRepository> {
  /**
   * The module that actually constructs the repository; every get call on this factory goes
   * through this same instance.
   */
  private final CoreRepositoryModule module;

  private final Provider<AbTestGroupsRemoteDataSource> abTestGroupRemoteDataSourceImplProvider;

  private final Provider<AbTestGroupLocalDataSource> abTestGroupLocalDataSourceProvider;

  public CoreRepositoryModule_ProvideAbTestGroupRepositoryFactory(CoreRepositoryModule module,
      Provider<AbTestGroupsRemoteDataSource> abTestGroupRemoteDataSourceImplProvider,
      Provider<AbTestGroupLocalDataSource> abTestGroupLocalDataSourceProvider) {
    this.module = module;
    this.abTestGroupRemoteDataSourceImplProvider = abTestGroupRemoteDataSourceImplProvider;
    this.abTestGroupLocalDataSourceProvider = abTestGroupLocalDataSourceProvider;
  }

  @Override
  public AbTestGroupRepository get() {
    // Both providers are queried on every call, remote first and then local, because Java
    // evaluates arguments left to right; nothing is cached here.
    return provideAbTestGroupRepository(module, abTestGroupRemoteDataSourceImplProvider.get(), abTestGroupLocalDataSourceProvider.get());
  }

  public static CoreRepositoryModule_ProvideAbTestGroupRepositoryFactory create(
      CoreRepositoryModule module,
      Provider<AbTestGroupsRemoteDataSource> abTestGroupRemoteDataSourceImplProvider,
      Provider<AbTestGroupLocalDataSource> abTestGroupLocalDataSourceProvider) {
    return new CoreRepositoryModule_ProvideAbTestGroupRepositoryFactory(module, abTestGroupRemoteDataSourceImplProvider, abTestGroupLocalDataSourceProvider);
  }

  public static AbTestGroupRepository provideAbTestGroupRepository(CoreRepositoryModule instance,
      AbTestGroupsRemoteDataSource abTestGroupRemoteDataSourceImpl,
      AbTestGroupLocalDataSource abTestGroupLocalDataSource) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideAbTestGroupRepository(abTestGroupRemoteDataSourceImpl, abTestGroupLocalDataSource));
  }
}
