/*
 * Dagger factory that binds SpotAdsManager to the LandaZoAdsScope instance. The module returns
 * that scope unchanged, so both types share one object, and the ads manager's single instance
 * depends on how the scope provider is scoped.
 */
package landaZo.core.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import landaZo.core.LandaZoAdsScope;
import landaZo.core.inerfaces.SpotAdsManager;

public final class FlavorAndroidModule_ProvideAdsManagerFactory implements Factory<SpotAdsManager> {
  private final FlavorAndroidModule module;

  /**
   * The scope is resolved lazily, on each get, through this provider.
   */
  private final Provider<LandaZoAdsScope> scopeProvider;

  public FlavorAndroidModule_ProvideAdsManagerFactory(FlavorAndroidModule module, Provider<LandaZoAdsScope> scopeProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SpotAdsManager get() {
    return provideAdsManager(module, scopeProvider.get());
  }

  public static FlavorAndroidModule_ProvideAdsManagerFactory create(FlavorAndroidModule module, Provider<LandaZoAdsScope> scopeProvider) {
    return new FlavorAndroidModule_ProvideAdsManagerFactory(module, scopeProvider);
  }

  public static SpotAdsManager provideAdsManager(FlavorAndroidModule instance, LandaZoAdsScope scope) {
    // A null result from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsManager(scope));
  }
}
