/*
 * Supplies a UserRemoteDataSource on demand by pulling an AuthorizationService from its provider
 * and handing it to the CoreRemoteModule's provideUserRemoteDataSource method. Nothing is cached
 * here, so every get() call resolves the service again and asks the module for a new result.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.api.service.AuthorizationService;
import landaZo.core.data.remote.datasource.UserRemoteDataSource;

public final class CoreRemoteModule_ProvideUserRemoteDataSourceFactory implements Factory<UserRemoteDataSource> {
  private final CoreRemoteModule module;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  public CoreRemoteModule_ProvideUserRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.module = module;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    // The service is fetched at call time rather than in the constructor, so the provider's own
    // lifetime rules decide whether the same instance comes back.
    return provideUserRemoteDataSource(module, authorizationServiceProvider.get());
  }

  public static CoreRemoteModule_ProvideUserRemoteDataSourceFactory create(CoreRemoteModule module,
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new CoreRemoteModule_ProvideUserRemoteDataSourceFactory(module, authorizationServiceProvider);
  }

  public static UserRemoteDataSource provideUserRemoteDataSource(CoreRemoteModule instance,
      AuthorizationService authorizationService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null data source.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRemoteDataSource(authorizationService));
  }
}
