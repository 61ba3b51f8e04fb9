/*
 * Supplies UserLocalDataSource via LocalModule.provideUserLocalDataSource, which receives a
 * SharedPreferencesProvider resolved from the stored provider at each get(). Construction goes
 * through the module here, whereas the UserLocalDataSource factory in the datasource package calls
 * the constructor directly.
 */
package landaZo.core.data.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.UserLocalDataSource;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class LocalModule_ProvideUserLocalDataSourceFactory implements Factory<UserLocalDataSource> {
  private final LocalModule module;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public LocalModule_ProvideUserLocalDataSourceFactory(LocalModule module,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserLocalDataSource get() {
    // No caching here: each call fetches the dependency and invokes the module again.
    return provideUserLocalDataSource(module, sharedPreferencesProvider.get());
  }

  public static LocalModule_ProvideUserLocalDataSourceFactory create(LocalModule module,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new LocalModule_ProvideUserLocalDataSourceFactory(module, sharedPreferencesProvider);
  }

  public static UserLocalDataSource provideUserLocalDataSource(LocalModule mInstance,
      SharedPreferencesProvider sharedPreferencesProvider) {
    // A null from the module surfaces as NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(mInstance.provideUserLocalDataSource(sharedPreferencesProvider));
  }
}
