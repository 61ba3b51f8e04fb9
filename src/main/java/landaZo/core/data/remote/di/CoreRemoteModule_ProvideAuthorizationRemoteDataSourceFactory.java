/*
 * Exposes CoreRemoteModule's provideAuthorizationRemoteDataSource binding to Dagger. The factory
 * keeps the module and an AuthorizationService provider. On each get(), it resolves the service
 * and hands both to the static helper, which calls the module method and throws a
 * NullPointerException if the result is null.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.api.service.AuthorizationService;
import landaZo.core.data.remote.datasource.AuthorizationRemoteDataSource;

public final class CoreRemoteModule_ProvideAuthorizationRemoteDataSourceFactory implements Factory<AuthorizationRemoteDataSource> {
  /**
   * The module owns construction; this factory only forwards the dependency to it.
   */
  private final CoreRemoteModule module;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  public CoreRemoteModule_ProvideAuthorizationRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.module = module;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public AuthorizationRemoteDataSource get() {
    // No caching here: every call asks both the provider and the module again.
    return provideAuthorizationRemoteDataSource(module, authorizationServiceProvider.get());
  }

  public static CoreRemoteModule_ProvideAuthorizationRemoteDataSourceFactory create(
      CoreRemoteModule module, Provider<AuthorizationService> authorizationServiceProvider) {
    return new CoreRemoteModule_ProvideAuthorizationRemoteDataSourceFactory(module, authorizationServiceProvider);
  }

  public static AuthorizationRemoteDataSource provideAuthorizationRemoteDataSource(
      CoreRemoteModule instance, AuthorizationService authorizationService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationRemoteDataSource(authorizationService));
  }
}
