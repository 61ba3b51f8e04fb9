package landaZo.core.data.api.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import landaZo.core.data.api.service.AdService
import retrofit2.Retrofit

/**
 * Services shared by every flavour of the SDK; the ad service goes through the limited client.
 */
@Module
internal open class ServiceModule {

    @Provides
    @Singleton
    fun provideAdService(@Named("RetrofitCheckSdkAvailable") retrofit: Retrofit): AdService =
        retrofit.create(AdService::class.java)
}
