/*
 * Builds a ProfileRepository from a single profile remote data source, taken from remoteProvider
 * and passed to CoreRepositoryModule.provideProfileRepository.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.ProfileRemoteDataSource;
import landaZo.core.data.repository.ProfileRepository;

public final class CoreRepositoryModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final CoreRepositoryModule module;

  private final Provider<ProfileRemoteDataSource> remoteProvider;

  public CoreRepositoryModule_ProvideProfileRepositoryFactory(CoreRepositoryModule module,
      Provider<ProfileRemoteDataSource> remoteProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ProfileRepository get() {
    // The provider is resolved on every call and the repository is never stored.
    return provideProfileRepository(module, remoteProvider.get());
  }

  public static CoreRepositoryModule_ProvideProfileRepositoryFactory create(
      CoreRepositoryModule module, Provider<ProfileRemoteDataSource> remoteProvider) {
    return new CoreRepositoryModule_ProvideProfileRepositoryFactory(module, remoteProvider);
  }

  public static ProfileRepository provideProfileRepository(CoreRepositoryModule instance,
      ProfileRemoteDataSource remote) {
    // A null result from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(remote));
  }
}
