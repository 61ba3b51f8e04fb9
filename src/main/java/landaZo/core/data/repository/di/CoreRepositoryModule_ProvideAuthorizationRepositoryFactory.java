/*
 * Builds an AuthorizationRepository from a remote and a local authorization data source. get
 * obtains both from their providers and routes them through the static
 * provideAuthorizationRepository, which calls the module and null-checks its result. The remote
 * source must come first and the local second, because that is the parameter order the module
 * method declares.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.AuthorizationLocalDataSource;
import landaZo.core.data.remote.datasource.AuthorizationRemoteDataSource;
import landaZo.core.data.repository.AuthorizationRepository;

public final class CoreRepositoryModule_ProvideAuthorizationRepositoryFactory implements Factory<AuthorizationRepository> {
  private final CoreRepositoryModule module;

  private final Provider<AuthorizationRemoteDataSource> authorizationRemoteDataSourceProvider;

  private final Provider<AuthorizationLocalDataSource> authorizationLocalDataSourceProvider;

  public CoreRepositoryModule_ProvideAuthorizationRepositoryFactory(CoreRepositoryModule module,
      Provider<AuthorizationRemoteDataSource> authorizationRemoteDataSourceProvider,
      Provider<AuthorizationLocalDataSource> authorizationLocalDataSourceProvider) {
    this.module = module;
    this.authorizationRemoteDataSourceProvider = authorizationRemoteDataSourceProvider;
    this.authorizationLocalDataSourceProvider = authorizationLocalDataSourceProvider;
  }

  @Override
  public AuthorizationRepository get() {
    // Each call fetches fresh values from both providers, remote before local, and does not
    // remember the resulting repository.
    return provideAuthorizationRepository(module, authorizationRemoteDataSourceProvider.get(), authorizationLocalDataSourceProvider.get());
  }

  public static CoreRepositoryModule_ProvideAuthorizationRepositoryFactory create(
      CoreRepositoryModule module,
      Provider<AuthorizationRemoteDataSource> authorizationRemoteDataSourceProvider,
      Provider<AuthorizationLocalDataSource> authorizationLocalDataSourceProvider) {
    // Only stores the module and the providers; nothing is resolved until get is called.
    return new CoreRepositoryModule_ProvideAuthorizationRepositoryFactory(module, authorizationRemoteDataSourceProvider, authorizationLocalDataSourceProvider);
  }

  public static AuthorizationRepository provideAuthorizationRepository(CoreRepositoryModule instance,
      AuthorizationRemoteDataSource authorizationRemoteDataSource,
      AuthorizationLocalDataSource authorizationLocalDataSource) {
    // A NullPointerException is thrown here if the module produces null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationRepository(authorizationRemoteDataSource, authorizationLocalDataSource));
  }
}
