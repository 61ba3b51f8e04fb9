package landaZo.core.android.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import landaZo.core.LandaZoAdsScope
import landaZo.core.android.ads.AdProvider
import landaZo.core.inerfaces.SpotAdsManager

/**
 * The ad bindings of the build flavour. AndroidModule extends it, so the component reaches these
 * through the AndroidModule instance it is given.
 */
@Module
internal abstract class FlavorAndroidModule {

    abstract fun provideContext(): Context

    @Provides
    @Singleton
    fun provideAdProvider(): AdProvider = AdProvider(provideContext())

    @Provides
    @Singleton
    fun provideAdsManager(scope: LandaZoAdsScope): SpotAdsManager = scope
}
