/*
 * Supplies AbTestGroupLocalDataSource through LocalModule's provideAbTestGroupLocalDataSource
 * rather than a direct constructor call, so the module decides which object is built. get()
 * fetches a SharedPreferencesProvider and passes it, with the module, to the static method, which
 * rejects a null result.
 */
package landaZo.core.data.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.AbTestGroupLocalDataSource;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class LocalModule_ProvideAbTestGroupLocalDataSourceFactory implements Factory<AbTestGroupLocalDataSource> {
    /**
     * The module instance whose method builds the data source; it is held for the factory's
     * lifetime and used on every get().
     */
    private final LocalModule module;

    private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    public LocalModule_ProvideAbTestGroupLocalDataSourceFactory(LocalModule module,
                                                           Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public AbTestGroupLocalDataSource get() {
        return provideAbTestGroupLocalDataSource(module, sharedPreferencesProvider.get());
    }

    public static LocalModule_ProvideAbTestGroupLocalDataSourceFactory create(
            LocalModule module,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
        return new LocalModule_ProvideAbTestGroupLocalDataSourceFactory(module, sharedPreferencesProvider);
    }

    public static AbTestGroupLocalDataSource provideAbTestGroupLocalDataSource(
            LocalModule mInstance,
            SharedPreferencesProvider sharedPreferencesProvider) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // consumers never receive a null data source from this binding.
        return Preconditions.checkNotNullFromProvides(mInstance.provideAbTestGroupLocalDataSource(sharedPreferencesProvider));
    }
}
