/*
 * Binds each API interface the SDK calls to a Retrofit proxy built from one of two named clients.
 * The client a service gets decides whether its calls pass the availability check. Dagger needs
 * both qualifiers bound elsewhere in the graph, and extending ServiceModule adds its ad-service
 * binding here.
 */
package landaZo.core.data.api.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import landaZo.core.data.api.service.AnalyticsService
import landaZo.core.data.api.service.AppealService
import landaZo.core.data.api.service.AuthorizationService
import landaZo.core.data.api.service.CommentService
import landaZo.core.data.api.service.ConversationService
import landaZo.core.data.api.service.ProfileService
import retrofit2.Retrofit

/**
 * The Retrofit services. Authorization and analytics use the plain client; the others use the
 * client that refuses calls while the SDK is disabled for the spot.
 */
@Module
internal class CoreServiceModule : ServiceModule() {

    /**
     * Moving authorization to the limited client would make sign-in and token requests fail with
     * LimitInterceptor's IOException whenever the SDK is disabled.
     */
    @Provides
    @Singleton
    fun provideAuthorizationService(@Named("Retrofit") retrofit: Retrofit): AuthorizationService =
        retrofit.create(AuthorizationService::class.java)

    @Provides
    @Singleton
    fun provideAnalyticsService(@Named("Retrofit") retrofit: Retrofit): AnalyticsService =
        retrofit.create(AnalyticsService::class.java)

    @Provides
    @Singleton
    fun provideCommentService(@Named("RetrofitCheckSdkAvailable") retrofit: Retrofit): CommentService =
        retrofit.create(CommentService::class.java)

    @Provides
    @Singleton
    fun provideConversationService(@Named("RetrofitCheckSdkAvailable") retrofit: Retrofit): ConversationService =
        retrofit.create(ConversationService::class.java)

    @Provides
    @Singleton
    fun provideProfileService(@Named("RetrofitCheckSdkAvailable") retrofit: Retrofit): ProfileService =
        retrofit.create(ProfileService::class.java)

    @Provides
    @Singleton
    fun provideAppealService(@Named("RetrofitCheckSdkAvailable") retrofit: Retrofit): AppealService =
        retrofit.create(AppealService::class.java)
}
