/*
 * Produces UserLocalDataSource objects by passing a SharedPreferencesProvider, resolved from the
 * injected provider, to the constructor.
 */
package landaZo.core.data.cache.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class UserLocalDataSource_Factory implements Factory<UserLocalDataSource> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public UserLocalDataSource_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserLocalDataSource get() {
    // Resolving the provider inside get() rather than in the constructor defers the preferences
    // lookup until a data source is actually requested.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static UserLocalDataSource_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new UserLocalDataSource_Factory(sharedPreferencesProvider);
  }

  /**
   * Static entry point that skips the provider when the dependency is already at hand.
   */
  public static UserLocalDataSource newInstance(SharedPreferencesProvider sharedPreferencesProvider) {
    return new UserLocalDataSource(sharedPreferencesProvider);
  }
}
