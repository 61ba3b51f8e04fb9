/*
 * Tells Dagger how to build the core repositories and a few utility services, each scoped
 * @Singleton so a component that carries that scope hands out one shared instance. Every provider
 * only passes its injected data sources to the matching constructor. The data sources are not
 * built in this module; listing CoreRemoteModule in includes brings its bindings into any
 * component that installs this one. ConfigValidationTimeHandler is provided once and injected into
 * both ConfigRepository and AdsRepository, so those two repositories share the same handler
 * instance.
 */
package landaZo.core.data.repository.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import landaZo.core.data.cache.datasource.AbTestGroupLocalDataSource
import landaZo.core.data.cache.datasource.AdsLocalDataSource
import landaZo.core.data.cache.datasource.AuthorizationLocalDataSource
import landaZo.core.data.cache.datasource.ConfigLocalDataSource
import landaZo.core.data.cache.datasource.UserLocalDataSource
import landaZo.core.data.cache.service.CommentLocalDataSource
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
import landaZo.core.data.remote.di.CoreRemoteModule
import landaZo.core.data.repository.AbTestGroupRepository
import landaZo.core.data.repository.AdsRepository
import landaZo.core.data.repository.AnalyticsRepository
import landaZo.core.data.repository.AppealRepository
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.repository.CommentRepository
import landaZo.core.data.repository.ConfigRepository
import landaZo.core.data.repository.ConfigValidationTimeHandler
import landaZo.core.data.repository.ConversationRepository
import landaZo.core.data.repository.ProfileRepository
import landaZo.core.data.repository.UserRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.utils.CommentLabelsService
import landaZo.core.utils.VotingService
import landaZo.core.utils.VotingServicing

/**
 * Internal, so the module is visible only inside its own Kotlin module; the includes list makes
 * Dagger process CoreRemoteModule wherever this module is installed.
 */
@Module(includes = [CoreRemoteModule::class])
internal class CoreRepositoryModule {
    @Singleton
    @Provides
    fun provideConversationRepository(conversationRemoteDataSource: ConversationRemoteDataSource): ConversationRepository =
        ConversationRepository(conversationRemoteDataSource)

    /**
     * Arguments are positional, remote source first and then local, so their order must follow the
     * AuthorizationRepository constructor.
     */
    @Singleton
    @Provides
    fun provideAuthorizationRepository(
        authorizationRemoteDataSource: AuthorizationRemoteDataSource,
        authorizationLocalDataSource: AuthorizationLocalDataSource,
    ): AuthorizationRepository =
        AuthorizationRepository(
            authorizationRemoteDataSource,
            authorizationLocalDataSource,
        )

    /**
     * Both local-source parameters have the type CommentLocalDataSource, so Dagger fills them from
     * the same binding; the positional order must match the CommentRepository constructor.
     */
    @Singleton
    @Provides
    fun provideCommentRepository(
        commentRemoteDataSource: CommentRemoteDataSource,
        commentLocalDataSource: CommentLocalDataSource,
        commentThreadLocalDataSource: CommentLocalDataSource,
        sharedPreferencesProvider: SharedPreferencesProvider,
    ): CommentRepository =
        CommentRepository(
            commentRemoteDataSource,
            commentLocalDataSource,
            commentThreadLocalDataSource,
            sharedPreferencesProvider,
        )

    @Singleton
    @Provides
    fun provideAnalyticsRepository(analyticsRemoteDataSource: AnalyticsRemoteDataSource): AnalyticsRepository =
        AnalyticsRepository(analyticsRemoteDataSource)

    @Singleton
    @Provides
    fun provideUserRepository(
        userRemoteDataSource: UserRemoteDataSource,
        userLocalDataSource: UserLocalDataSource,
    ): UserRepository =
        UserRepository(
            userRemoteDataSource,
            userLocalDataSource,
        )

    @Singleton
    @Provides
    fun provideValidationTimeHandler(): ConfigValidationTimeHandler = ConfigValidationTimeHandler()

    /**
     * Arguments are passed by name, so their order here does not have to follow the constructor's
     * parameter order.
     */
    @Singleton
    @Provides
    fun provideConfigRepository(
        localDataSource: ConfigLocalDataSource,
        remoteDataSource: ConfigRemoteDataSource,
        configValidationTimeHandler: ConfigValidationTimeHandler,
    ): ConfigRepository = ConfigRepository(
        localDataSource = localDataSource,
        remoteDataSource = remoteDataSource,
        configValidationTimeHandler = configValidationTimeHandler,
    )

    @Singleton
    @Provides
    fun provideProfileRepository(remote: ProfileRemoteDataSource): ProfileRepository = ProfileRepository(remote)

    /**
     * The constructor parameter is named adsRemoteDataSourceImpl but receives whatever
     * AdsRemoteDataSource binding Dagger resolves; the handler is the same singleton given to
     * ConfigRepository.
     */
    @Singleton
    @Provides
    fun provideAdsRepository(
        adsRemoteDataSource: AdsRemoteDataSource,
        adsLocalDataSource: AdsLocalDataSource,
        configValidationTimeHandler: ConfigValidationTimeHandler,
    ): AdsRepository =
        AdsRepository(
            adsRemoteDataSourceImpl = adsRemoteDataSource,
            adsLocalDataSource = adsLocalDataSource,
            configValidationTimeHandler = configValidationTimeHandler,
        )

    /**
     * Passed positionally, remote first and then local, matching the AbTestGroupRepository
     * constructor order.
     */
    @Singleton
    @Provides
    fun provideAbTestGroupRepository(
        abTestGroupRemoteDataSourceImpl: AbTestGroupsRemoteDataSource,
        abTestGroupLocalDataSource: AbTestGroupLocalDataSource,
    ): AbTestGroupRepository =
        AbTestGroupRepository(
            abTestGroupRemoteDataSourceImpl,
            abTestGroupLocalDataSource,
        )

    @Singleton
    @Provides
    fun provideAppealRepository(appealRemoteDataSource: AppealRemoteDataSource): AppealRepository =
        AppealRepository(appealRemoteDataSource)

    /**
     * Built with no dependencies; one instance is shared within the scoped component.
     */
    @Singleton
    @Provides
    fun provideCommentLabelsService(): CommentLabelsService = CommentLabelsService()

    /**
     * Binds the VotingServicing interface to a new VotingService, so consumers inject
     * VotingServicing rather than the concrete class.
     */
    @Singleton
    @Provides
    fun provideVotingService(): VotingServicing = VotingService()
}
