/*
 * Dagger factory that gets the SharedPreferencesProvider from an AndroidModule on each get. The
 * module obtains it through SharedPreferencesManager.getInstance with the host context.
 */
package landaZo.core.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class AndroidModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferencesProvider> {
  private final AndroidModule module;

  public AndroidModule_ProvideSharedPreferencesFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesProvider get() {
    return provideSharedPreferences(module);
  }

  public static AndroidModule_ProvideSharedPreferencesFactory create(AndroidModule module) {
    return new AndroidModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferencesProvider provideSharedPreferences(AndroidModule instance) {
    // A null result from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences());
  }
}
