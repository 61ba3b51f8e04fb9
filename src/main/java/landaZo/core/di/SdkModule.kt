/*
 * Dagger module that supplies whatever LandaZoSdkManager.instance holds at request time.
 */
package landaZo.core.di

import dagger.Module
import dagger.Provides
import landaZo.core.LandaZoSdkManager

@Module
class SdkModule {

    @Provides
    fun provideSdkManager(): LandaZoSdkManager = LandaZoSdkManager.instance
}
