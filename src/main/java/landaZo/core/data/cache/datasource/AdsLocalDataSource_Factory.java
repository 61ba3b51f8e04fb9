/*
 * Creates AdsLocalDataSource objects by calling its constructor with a SharedPreferencesProvider
 * fetched from the injected provider each time get() runs.
 */
package landaZo.core.data.cache.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class AdsLocalDataSource_Factory implements Factory<AdsLocalDataSource> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public AdsLocalDataSource_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AdsLocalDataSource get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static AdsLocalDataSource_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new AdsLocalDataSource_Factory(sharedPreferencesProvider);
  }

  /**
   * Skips the provider, for code that already holds a SharedPreferencesProvider; no null check is
   * applied, since a constructor cannot return null.
   */
  public static AdsLocalDataSource newInstance(SharedPreferencesProvider sharedPreferencesProvider) {
    return new AdsLocalDataSource(sharedPreferencesProvider);
  }
}
