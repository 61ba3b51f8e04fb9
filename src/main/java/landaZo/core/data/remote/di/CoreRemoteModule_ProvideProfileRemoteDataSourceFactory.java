/*
 * Exposes CoreRemoteModule's provideProfileRemoteDataSource binding to Dagger. get() takes a
 * ProfileService from the stored provider and passes it, with the held module, to the static
 * helper, returning the module's object once it is known to be non-null.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.api.service.ProfileService;
import landaZo.core.data.remote.datasource.ProfileRemoteDataSource;

public final class CoreRemoteModule_ProvideProfileRemoteDataSourceFactory implements Factory<ProfileRemoteDataSource> {
  private final CoreRemoteModule module;

  private final Provider<ProfileService> profileServiceProvider;

  public CoreRemoteModule_ProvideProfileRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<ProfileService> profileServiceProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public ProfileRemoteDataSource get() {
    // The provider and the module are consulted on every call; nothing is cached here.
    return provideProfileRemoteDataSource(module, profileServiceProvider.get());
  }

  public static CoreRemoteModule_ProvideProfileRemoteDataSourceFactory create(
      CoreRemoteModule module, Provider<ProfileService> profileServiceProvider) {
    return new CoreRemoteModule_ProvideProfileRemoteDataSourceFactory(module, profileServiceProvider);
  }

  public static ProfileRemoteDataSource provideProfileRemoteDataSource(CoreRemoteModule instance,
      ProfileService profileService) {
    // A null from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRemoteDataSource(profileService));
  }
}
