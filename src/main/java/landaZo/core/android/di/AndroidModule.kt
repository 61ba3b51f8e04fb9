/*
 * Dagger module that gives the host context, and helpers built from it, to the object graph. It
 * inherits the ad bindings by implementing FlavorAndroidModule's provideContext. Only the
 * accessory manager and the configuration provider are scoped singletons here; the other methods
 * run on each injection.
 */
package landaZo.core.android.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import landaZo.core.LandaZoPermissionsManager
import landaZo.core.LandaZoSdkManager
import landaZo.core.OWPermissionsProvider
import landaZo.core.android.OWAccessoryViewManagerImpl
import landaZo.core.android.OWAccessoryViewManagerInternal
import landaZo.core.android.configuration.AdditionalConfigurationProvider
import landaZo.core.android.preferences.SharedPreferencesManager
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.inerfaces.SpotAdsManager
import landaZo.core.presentation.flow.ads.AdvertisementManager
import landaZo.core.utils.FormatHelper
import landaZo.core.utils.ResourceProvider

/**
 * Bindings that need the host's context. The context is the one LandaZoSdkManager.initDagger
 * passes in.
 */
@Module
internal class AndroidModule(private val context: Context) : FlavorAndroidModule() {

    /**
     * This implements FlavorAndroidModule's abstract hook, so the inherited AdProvider binding
     * uses this same context.
     */
    @Provides
    override fun provideContext(): Context = context

    @Provides
    @Singleton
    fun provideAccessoryManagerInternal(): OWAccessoryViewManagerInternal = OWAccessoryViewManagerImpl()

    @Provides
    fun provideFormatter(): FormatHelper = FormatHelper(context)

    @Provides
    fun provideSharedPreferences(): SharedPreferencesProvider = SharedPreferencesManager.getInstance(context)

    @Provides
    fun provideResourceProvider(): ResourceProvider = ResourceProvider(context)

    /**
     * It calls provideResourceProvider directly, so getInstance receives a newly built
     * ResourceProvider rather than one from the graph.
     */
    @Provides
    fun providePermissionsProvider(): OWPermissionsProvider =
        LandaZoPermissionsManager.getInstance(provideResourceProvider())

    @Provides
    @Singleton
    fun provideAdditionalConfigurationProvider(): AdditionalConfigurationProvider =
        AdditionalConfigurationProvider(context)

    /**
     * Unscoped, so each injection builds a new AdvertisementManager around the injected
     * SpotAdsManager, which is a singleton, and LandaZoSdkManager.
     */
    @Provides
    fun provideAdvertisementViewWrapper(
        adsManager: SpotAdsManager,
        sdkManager: LandaZoSdkManager
    ): AdvertisementManager = AdvertisementManager(adsManager, context, sdkManager)
}
