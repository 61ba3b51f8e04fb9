/*
 * Dagger factory that gets the AdProvider from a FlavorAndroidModule, which is in practice the
 * AndroidModule subclass. It builds a new AdProvider on each get.
 */
package landaZo.core.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import landaZo.core.android.ads.AdProvider;

public final class FlavorAndroidModule_ProvideAdProviderFactory implements Factory<AdProvider> {
  private final FlavorAndroidModule module;

  public FlavorAndroidModule_ProvideAdProviderFactory(FlavorAndroidModule module) {
    this.module = module;
  }

  @Override
  public AdProvider get() {
    return provideAdProvider(module);
  }

  public static FlavorAndroidModule_ProvideAdProviderFactory create(FlavorAndroidModule module) {
    return new FlavorAndroidModule_ProvideAdProviderFactory(module);
  }

  public static AdProvider provideAdProvider(FlavorAndroidModule instance) {
    // A null result from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideAdProvider());
  }
}
