/*
 * Supplies ConfigLocalDataSource via LocalModule.provideConfigLocalDataSource, giving the module a
 * SharedPreferencesProvider pulled from the injected provider. get() forwards to the static
 * method, which also serves callers that hold the module and dependency directly, and which
 * enforces a non-null result.
 */
package landaZo.core.data.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.ConfigLocalDataSource;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class LocalModule_ProvideConfigLocalDataSourceFactory implements Factory<ConfigLocalDataSource> {
  private final LocalModule module;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public LocalModule_ProvideConfigLocalDataSourceFactory(LocalModule module,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ConfigLocalDataSource get() {
    // Resolution happens per call, so the factory is cheap to build and carries no state besides
    // its two references.
    return provideConfigLocalDataSource(module, sharedPreferencesProvider.get());
  }

  public static LocalModule_ProvideConfigLocalDataSourceFactory create(LocalModule module,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new LocalModule_ProvideConfigLocalDataSourceFactory(module, sharedPreferencesProvider);
  }

  public static ConfigLocalDataSource provideConfigLocalDataSource(LocalModule mInstance,
      SharedPreferencesProvider sharedPreferencesProvider) {
    // NullPointerException results if the module method returns null.
    return Preconditions.checkNotNullFromProvides(mInstance.provideConfigLocalDataSource(sharedPreferencesProvider));
  }
}
