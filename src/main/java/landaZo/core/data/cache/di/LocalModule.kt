/*
 * Dagger module that builds the local data sources of the cache layer, called by the graph
 * whenever one of these types is injected. Five of the six bindings are @Singleton, so each of
 * those is created once per component and shared. Four of those five are built on the
 * SharedPreferencesProvider the graph supplies.
 */
package landaZo.core.data.cache.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import landaZo.core.data.cache.datasource.AbTestGroupLocalDataSource
import landaZo.core.data.cache.datasource.AdsLocalDataSource
import landaZo.core.data.cache.datasource.AuthorizationLocalDataSource
import landaZo.core.data.cache.datasource.ConfigLocalDataSource
import landaZo.core.data.cache.datasource.UserLocalDataSource
import landaZo.core.data.cache.service.CommentLocalDataSource
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.usecase.GetUserIdUseCase

@Module
internal class LocalModule {

    /**
     * Unscoped, so each injection gets a new CommentLocalDataSource built around the
     * GetUserIdUseCase from the graph.
     */
    @Provides
    fun provideCommentLocalDataSource(getUserIdUseCase: GetUserIdUseCase): CommentLocalDataSource =
        CommentLocalDataSource(getUserIdUseCase)

    @Singleton
    @Provides
    fun provideUserLocalDataSource(sharedPreferencesProvider: SharedPreferencesProvider): UserLocalDataSource =
        UserLocalDataSource(sharedPreferencesProvider)

    @Singleton
    @Provides
    fun provideAuthLocalDataSource(): AuthorizationLocalDataSource =
        AuthorizationLocalDataSource()

    @Singleton
    @Provides
    fun provideConfigLocalDataSource(sharedPreferencesProvider: SharedPreferencesProvider): ConfigLocalDataSource =
        ConfigLocalDataSource(sharedPreferencesProvider)

    @Singleton
    @Provides
    fun provideAdsLocalDataSource(sharedPreferencesProvider: SharedPreferencesProvider) =
        AdsLocalDataSource(sharedPreferencesProvider)

    @Singleton
    @Provides
    fun provideAbTestGroupLocalDataSource(sharedPreferencesProvider: SharedPreferencesProvider) =
        AbTestGroupLocalDataSource(sharedPreferencesProvider)
}
