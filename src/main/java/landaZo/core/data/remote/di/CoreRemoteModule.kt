/*
 * Dagger module that builds each remote data source as a singleton from the API service it depends
 * on, so callers receive ready data sources without constructing them. Every provider only passes
 * its service into the data source constructor, and the services come from other bindings in the
 * graph. Several data sources share one service: the authorization service backs the
 * authorization, user and config sources, and the ad service backs the ads and A/B test group
 * sources.
 */
package landaZo.core.data.remote.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import landaZo.core.data.api.service.AdService
import landaZo.core.data.api.service.AnalyticsService
import landaZo.core.data.api.service.AppealService
import landaZo.core.data.api.service.AuthorizationService
import landaZo.core.data.api.service.CommentService
import landaZo.core.data.api.service.ConversationService
import landaZo.core.data.api.service.ProfileService
import landaZo.core.data.remote.datasource.AbTestGroupsRemoteDataSource
import landaZo.core.data.remote.datasource.AdsRemoteDataSource
import landaZo.core.data.remote.datasource.AnalyticsRemoteDataSource
import landaZo.core.data.remote.datasource.AppealRemoteDataSource
import landaZo.core.data.remote.datasource.AuthorizationRemoteDataSource
import landaZo.core.data.remote.datasource.CommentRemoteDataSource
import landaZo.core.data.remote.datasource.ConfigRemoteDataSource
import landaZo.core.data.remote.datasource.ConversationRemoteDataSource
import landaZo.core.data.remote.datasource.ProfileRemoteDataSource
import landaZo.core.data.remote.datasource.UserRemoteDataSource

/**
 * The module is internal, so only code in the same Kotlin module can list it in a component or
 * include it in another module; its bindings exist only once that is done.
 */
@Module
internal class CoreRemoteModule {

    @Provides
    @Singleton
    fun provideConversationRemoteDataSource(conversationService: ConversationService): ConversationRemoteDataSource {
        return ConversationRemoteDataSource(conversationService)
    }

    @Provides
    @Singleton
    fun provideAuthorizationRemoteDataSource(authorizationService: AuthorizationService): AuthorizationRemoteDataSource {
        return AuthorizationRemoteDataSource(authorizationService)
    }

    @Provides
    @Singleton
    fun provideCommentRemoteDataSource(commentService: CommentService): CommentRemoteDataSource {
        return CommentRemoteDataSource(commentService)
    }

    @Provides
    @Singleton
    fun provideAnalyticsRemoteDataSource(analyticsService: AnalyticsService): AnalyticsRemoteDataSource {
        return AnalyticsRemoteDataSource(analyticsService)
    }

    /**
     * The user source gets the authorization service rather than a service of its own, the same
     * dependency the authorization and config sources take.
     */
    @Provides
    @Singleton
    fun provideUserRemoteDataSource(authorizationService: AuthorizationService): UserRemoteDataSource {
        return UserRemoteDataSource(authorizationService)
    }

    @Provides
    @Singleton
    fun provideProfileRemoteDataSource(profileService: ProfileService): ProfileRemoteDataSource {
        return ProfileRemoteDataSource(profileService)
    }

    @Provides
    @Singleton
    fun provideConfigRemoteDataSource(authorizationService: AuthorizationService): ConfigRemoteDataSource {
        return ConfigRemoteDataSource(authorizationService)
    }

    @Provides
    @Singleton
    fun provideAdsRemoteDataSource(adService: AdService): AdsRemoteDataSource {
        return AdsRemoteDataSource(adService)
    }

    /**
     * The method says Group while the type says Groups; Dagger binds by return type, so the method
     * name has no effect on injection.
     */
    @Provides
    @Singleton
    fun provideAbTestGroupRemoteDataSource(adService: AdService): AbTestGroupsRemoteDataSource {
        return AbTestGroupsRemoteDataSource(adService)
    }

    @Provides
    @Singleton
    fun provideAppealRemoteDataSource(appealService: AppealService): AppealRemoteDataSource {
        return AppealRemoteDataSource(appealService)
    }
}
