/*
 * Binds AdsLocalDataSource to whatever LocalModule.provideAdsLocalDataSource returns for a
 * SharedPreferencesProvider taken from the injected provider. The static method performs both the
 * call and the null check, so get() and direct callers share one path.
 */
package landaZo.core.data.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.AdsLocalDataSource;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class LocalModule_ProvideAdsLocalDataSourceFactory implements Factory<AdsLocalDataSource> {
  private final LocalModule module;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public LocalModule_ProvideAdsLocalDataSourceFactory(LocalModule module,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AdsLocalDataSource get() {
    // The preferences provider is consulted on each call; whether the same data source comes back
    // depends on the module method and on how the provider is scoped.
    return provideAdsLocalDataSource(module, sharedPreferencesProvider.get());
  }

  /**
   * create() stores both arguments and resolves nothing yet.
   */
  public static LocalModule_ProvideAdsLocalDataSourceFactory create(LocalModule module,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new LocalModule_ProvideAdsLocalDataSourceFactory(module, sharedPreferencesProvider);
  }

  public static AdsLocalDataSource provideAdsLocalDataSource(LocalModule mInstance,
      SharedPreferencesProvider sharedPreferencesProvider) {
    return Preconditions.checkNotNullFromProvides(mInstance.provideAdsLocalDataSource(sharedPreferencesProvider));
  }
}
