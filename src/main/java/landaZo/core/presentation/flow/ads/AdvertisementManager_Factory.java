/*
 * Creates AdvertisementManager instances from three providers: a SpotAdsManager, an Android
 * Context and the LandaZoSdkManager. get() fetches one value from each and passes them through
 * newInstance to the constructor in that same order, giving a new manager on every call.
 */
package landaZo.core.presentation.flow.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.LandaZoSdkManager;
import landaZo.core.inerfaces.SpotAdsManager;

public final class AdvertisementManager_Factory implements Factory<AdvertisementManager> {
  private final Provider<SpotAdsManager> adsManagerProvider;

  /**
   * Supplies the Android Context; which Context is handed over is decided by the provider's
   * binding, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LandaZoSdkManager> landaZoSdkManagerProvider;

  public AdvertisementManager_Factory(Provider<SpotAdsManager> adsManagerProvider,
      Provider<Context> contextProvider, Provider<LandaZoSdkManager> landaZoSdkManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.contextProvider = contextProvider;
    this.landaZoSdkManagerProvider = landaZoSdkManagerProvider;
  }

  @Override
  public AdvertisementManager get() {
    return newInstance(adsManagerProvider.get(), contextProvider.get(), landaZoSdkManagerProvider.get());
  }

  public static AdvertisementManager_Factory create(Provider<SpotAdsManager> adsManagerProvider,
      Provider<Context> contextProvider, Provider<LandaZoSdkManager> landaZoSdkManagerProvider) {
    return new AdvertisementManager_Factory(adsManagerProvider, contextProvider, landaZoSdkManagerProvider);
  }

  /**
   * Parameter order must track the AdvertisementManager constructor, because get() and any direct
   * caller rely on it.
   */
  public static AdvertisementManager newInstance(SpotAdsManager adsManager, Context context,
      LandaZoSdkManager landaZoSdkManager) {
    return new AdvertisementManager(adsManager, context, landaZoSdkManager);
  }
}
