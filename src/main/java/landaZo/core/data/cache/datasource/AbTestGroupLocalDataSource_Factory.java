/*
 * Constructs AbTestGroupLocalDataSource directly through its constructor, feeding it a
 * SharedPreferencesProvider resolved at call time. get() delegates to newInstance, which callers
 * may also use when they already hold the dependency.
 */
package landaZo.core.data.cache.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class AbTestGroupLocalDataSource_Factory implements Factory<AbTestGroupLocalDataSource> {
    private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    public AbTestGroupLocalDataSource_Factory(
            Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public AbTestGroupLocalDataSource get() {
        // A new data source is created on every call; nothing is stored in this factory.
        return newInstance(sharedPreferencesProvider.get());
    }

    public static AbTestGroupLocalDataSource_Factory create(
            Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
        return new AbTestGroupLocalDataSource_Factory(sharedPreferencesProvider);
    }

    public static AbTestGroupLocalDataSource newInstance(
            SharedPreferencesProvider sharedPreferencesProvider) {
        return new AbTestGroupLocalDataSource(sharedPreferencesProvider);
    }
}
