/*
 * Dagger factory for AdvertisementManager. It holds the module and Providers for the ads manager
 * and the SDK manager. Each get resolves both providers and passes their instances to the module
 * method.
 */
package landaZo.core.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import landaZo.core.LandaZoSdkManager;
import landaZo.core.inerfaces.SpotAdsManager;
import landaZo.core.presentation.flow.ads.AdvertisementManager;

public final class AndroidModule_ProvideAdvertisementViewWrapperFactory implements Factory<AdvertisementManager> {
  private final AndroidModule module;

  /**
   * The dependencies are held as Providers, not instances, so they are resolved on each get and
   * not when the factory is built.
   */
  private final Provider<SpotAdsManager> adsManagerProvider;

  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  public AndroidModule_ProvideAdvertisementViewWrapperFactory(AndroidModule module, Provider<SpotAdsManager> adsManagerProvider, Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.module = module;
    this.adsManagerProvider = adsManagerProvider;
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public AdvertisementManager get() {
    // Each call resolves both providers and builds a new AdvertisementManager, since the binding
    // is unscoped.
    return provideAdvertisementViewWrapper(module, adsManagerProvider.get(), sdkManagerProvider.get());
  }

  public static AndroidModule_ProvideAdvertisementViewWrapperFactory create(AndroidModule module, Provider<SpotAdsManager> adsManagerProvider, Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new AndroidModule_ProvideAdvertisementViewWrapperFactory(module, adsManagerProvider, sdkManagerProvider);
  }

  /**
   * The static form lets callers that already hold both dependencies skip the providers. A null
   * result from the module throws.
   */
  public static AdvertisementManager provideAdvertisementViewWrapper(AndroidModule instance, SpotAdsManager adsManager, LandaZoSdkManager sdkManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertisementViewWrapper(adsManager, sdkManager));
  }
}
