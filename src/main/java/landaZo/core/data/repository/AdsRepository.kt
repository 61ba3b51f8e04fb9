/*
 * Serves the ad configuration for a post, reading through a local cache in front of a remote
 * source. The two suspend loaders run under one shared Mutex, so their cache reads, remote calls
 * and cache writes never interleave with each other. getAdConfigData prefers a cached config that
 * ConfigValidationTimeHandler still accepts as fresh. fetchAdConfigData always goes to the remote
 * source and falls back to whatever is cached if that call fails. The save, clear and interstitial
 * methods skip the mutex and delegate straight to the local source.
 */
package landaZo.core.data.repository

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import landaZo.core.data.cache.datasource.AdsLocalDataSource
import landaZo.core.data.remote.datasource.AdsRemoteDataSource
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.AdConfig
import javax.inject.Inject

internal class AdsRepository @Inject constructor(
    private val adsRemoteDataSourceImpl: AdsRemoteDataSource,
    private val adsLocalDataSource: AdsLocalDataSource,
    private val configValidationTimeHandler: ConfigValidationTimeHandler
) {
    /**
     * Mutex is not reentrant, so code already holding it, such as loadAdConfigAndSaveLocally, must
     * never try to take it again.
     */
    private val mutex = Mutex()

    /**
     * Force refresh config data from server and update local cache.
     */
    suspend fun fetchAdConfigData(postId: String): LandaZoResponse<AdConfig> {
        mutex.withLock {
            return loadAdConfigAndSaveLocally(postId)
        }
    }

    suspend fun getAdConfigData(postId: String): LandaZoResponse<AdConfig> {
        mutex.withLock {
            val localData = adsLocalDataSource.getAdConfigLocal()
            // The cache is used only when an entry exists and its lastRefreshedTime still passes
            // isDataValid; a null entry or a stale one falls through to the network.
            if (localData != null && configValidationTimeHandler.isDataValid(localData.lastRefreshedTime)) {
                return LandaZoResponse.Success(localData)
            }

            val result = adsRemoteDataSourceImpl.getAdConfigData(postId)
            // A failed remote call here returns its error as-is, even when a stale cached config
            // exists; only the forced path falls back to the cache.
            if (result is LandaZoResponse.Success) {
                adsLocalDataSource.saveAdConfigLocal(result.data)
            }
            return result
        }
    }

    private suspend fun loadAdConfigAndSaveLocally(postId: String): LandaZoResponse<AdConfig> {
        val result = adsRemoteDataSourceImpl.getAdConfigData(postId)

        // On a remote error, fall back to the cached config if there is one
        return when (result) {
            is LandaZoResponse.Success -> {
                adsLocalDataSource.saveAdConfigLocal(result.data)
                result
            }
            is LandaZoResponse.Error -> {
                // The cached config comes back wrapped in Success, so callers cannot tell it from
                // fresh data; with nothing cached, the original error is returned.
                adsLocalDataSource.getAdConfigLocal()?.let { LandaZoResponse.Success(it) } ?: result
            }
        }
    }

    /**
     * Writes outside the mutex, so it can race with a loader that is saving at the same moment.
     */
    fun saveAdConfig(adsConfig: AdConfig) {
        adsLocalDataSource.saveAdConfigLocal(adsConfig)
    }

    fun saveConversationForShownInterstitial(postId: String) {
        adsLocalDataSource.saveConversationForShownInterstitial(postId)
    }

    fun wasInterstitialShowForConversation(postId: String): Boolean{
        return adsLocalDataSource.wasInterstitialShowForConversation(postId)
    }

    fun clearAdConfig() {
        adsLocalDataSource.clearAdConfig()
    }
}
