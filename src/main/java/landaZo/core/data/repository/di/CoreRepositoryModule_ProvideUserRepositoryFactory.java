/*
 * Creates a UserRepository by pulling a user remote data source and a user local data source from
 * their providers and passing them, remote first, to CoreRepositoryModule.provideUserRepository.
 * The static method does the module call and the null check, so get and any direct caller follow
 * the same path.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.UserLocalDataSource;
import landaZo.core.data.remote.datasource.UserRemoteDataSource;
import landaZo.core.data.repository.UserRepository;

public final class CoreRepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final CoreRepositoryModule module;

  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public CoreRepositoryModule_ProvideUserRepositoryFactory(CoreRepositoryModule module,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.module = module;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    // Both providers are queried on each call and the result is not cached, so scoping, if any,
    // must come from outside this class.
    return provideUserRepository(module, userRemoteDataSourceProvider.get(), userLocalDataSourceProvider.get());
  }

  public static CoreRepositoryModule_ProvideUserRepositoryFactory create(
      CoreRepositoryModule module,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new CoreRepositoryModule_ProvideUserRepositoryFactory(module, userRemoteDataSourceProvider, userLocalDataSourceProvider);
  }

  public static UserRepository provideUserRepository(CoreRepositoryModule instance,
      UserRemoteDataSource userRemoteDataSource, UserLocalDataSource userLocalDataSource) {
    // Throws a NullPointerException instead of returning null when the module yields nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(userRemoteDataSource, userLocalDataSource));
  }
}
