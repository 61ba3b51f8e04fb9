/*
 * Exposes CoreRemoteModule's provideConfigRemoteDataSource binding to Dagger. Its single
 * dependency is an AuthorizationService. Each get() resolves it from the held provider and hands
 * it, with the module, to the static helper, which calls the module method and rejects a null
 * result.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.api.service.AuthorizationService;
import landaZo.core.data.remote.datasource.ConfigRemoteDataSource;

public final class CoreRemoteModule_ProvideConfigRemoteDataSourceFactory implements Factory<ConfigRemoteDataSource> {
  private final CoreRemoteModule module;

  /**
   * Read on every get() rather than once, so the factory never holds a service itself.
   */
  private final Provider<AuthorizationService> authorizationServiceProvider;

  public CoreRemoteModule_ProvideConfigRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.module = module;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public ConfigRemoteDataSource get() {
    return provideConfigRemoteDataSource(module, authorizationServiceProvider.get());
  }

  public static CoreRemoteModule_ProvideConfigRemoteDataSourceFactory create(CoreRemoteModule module,
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new CoreRemoteModule_ProvideConfigRemoteDataSourceFactory(module, authorizationServiceProvider);
  }

  /**
   * Lets callers that have a module and a service skip the provider; the same null check still
   * applies.
   */
  public static ConfigRemoteDataSource provideConfigRemoteDataSource(CoreRemoteModule instance,
      AuthorizationService authorizationService) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRemoteDataSource(authorizationService));
  }
}
