/*
 * Builds AbTestGroupRepository objects for a dependency injection graph from two providers, one
 * for the remote A/B test group source and one for the local one. create wraps the providers in a
 * new factory. get pulls one value from each provider on every call and hands them to newInstance.
 * newInstance calls the repository constructor directly, so callers that already hold both sources
 * can skip the providers.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.AbTestGroupLocalDataSource;
import landaZo.core.data.remote.datasource.AbTestGroupsRemoteDataSource;

public final class AbTestGroupRepository_Factory
    implements Factory<AbTestGroupRepository> {
  /**
   * The provider is held and not resolved here, so the remote source is obtained only when get
   * runs, not when the factory is built.
   */
  private final Provider<AbTestGroupsRemoteDataSource> abTestGroupRemoteDataSourceProvider;

  private final Provider<AbTestGroupLocalDataSource> abTestGroupLocalDataSourceProvider;

  public AbTestGroupRepository_Factory(
      Provider<AbTestGroupsRemoteDataSource> abTestGroupRemoteDataSourceProvider,
      Provider<AbTestGroupLocalDataSource> abTestGroupLocalDataSourceProvider) {
    this.abTestGroupRemoteDataSourceProvider = abTestGroupRemoteDataSourceProvider;
    this.abTestGroupLocalDataSourceProvider = abTestGroupLocalDataSourceProvider;
  }

  @Override
  public AbTestGroupRepository get() {
    // Remote comes first and local second, matching the constructor's parameter order, and each
    // call creates a new repository.
    return newInstance(abTestGroupRemoteDataSourceProvider.get(), abTestGroupLocalDataSourceProvider.get());
  }

  public static AbTestGroupRepository_Factory create(
      Provider<AbTestGroupsRemoteDataSource> abTestGroupRemoteDataSourceProvider,
      Provider<AbTestGroupLocalDataSource> abTestGroupLocalDataSourceProvider) {
    return new AbTestGroupRepository_Factory(abTestGroupRemoteDataSourceProvider, abTestGroupLocalDataSourceProvider);
  }

  public static AbTestGroupRepository newInstance(AbTestGroupsRemoteDataSource abTestGroupRemoteDataSource,
      AbTestGroupLocalDataSource abTestGroupLocalDataSource) {
    return new AbTestGroupRepository(abTestGroupRemoteDataSource, abTestGroupLocalDataSource);
  }
}
