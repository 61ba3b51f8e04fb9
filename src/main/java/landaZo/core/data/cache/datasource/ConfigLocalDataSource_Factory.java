/*
 * Supplies ConfigLocalDataSource instances by invoking its constructor with a
 * SharedPreferencesProvider obtained from the stored provider.
 */
package landaZo.core.data.cache.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class ConfigLocalDataSource_Factory implements Factory<ConfigLocalDataSource> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public ConfigLocalDataSource_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ConfigLocalDataSource get() {
    // The provider is queried on each get(), so each result is a separate data source wrapping
    // whatever SharedPreferencesProvider that provider returns at that moment.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ConfigLocalDataSource_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    // create() only stores the provider; nothing is resolved until get().
    return new ConfigLocalDataSource_Factory(sharedPreferencesProvider);
  }

  public static ConfigLocalDataSource newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new ConfigLocalDataSource(sharedPreferencesProvider);
  }
}
