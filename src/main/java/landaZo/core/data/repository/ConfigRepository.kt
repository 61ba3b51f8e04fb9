/*
 * Supplies the SDK config, preferring the cached copy while it is inside the validation window and
 * otherwise loading it remotely and caching it. A mutex serializes fetchConfig and getConfig, so
 * concurrent callers queue and a later getConfig can reuse the copy an earlier one saved. Each
 * successful load also resets the window held by ConfigValidationTimeHandler, which getConfig
 * consults to judge freshness.
 */
package landaZo.core.data.repository

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import landaZo.core.Constants
import landaZo.core.data.cache.datasource.ConfigLocalDataSource
import landaZo.core.data.remote.datasource.ConfigRemoteDataSource
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.exceptions.SdkDisabledException
import landaZo.core.domain.model.config.Config
import landaZo.core.utils.logger.OWLogger

class ConfigRepository @Inject internal constructor(
    private val localDataSource: ConfigLocalDataSource,
    private val remoteDataSource: ConfigRemoteDataSource,
    private val configValidationTimeHandler: ConfigValidationTimeHandler
) {
    /**
     * Mutex is not reentrant, so loadConfigAndSaveLocally must not lock and is only called from
     * inside withLock.
     */
    private val mutex = Mutex()

    suspend fun fetchConfig(
        spotId: String,
        postId: String,
    ): LandaZoResponse<Config> {
        // Always goes to the remote source, whatever the cache holds.
        mutex.withLock {
            return loadConfigAndSaveLocally(spotId, postId)
        }
    }

    suspend fun getConfig(
        spotId: String,
        postId: String,
    ): LandaZoResponse<Config> {
        mutex.withLock {
            val localConfig = localDataSource.getLocalConfig()
            // A cached config is returned only when present and its lastRefreshedTime is still
            // inside the current window; otherwise the remote load runs.
            if (localConfig != null && configValidationTimeHandler.isDataValid(localConfig.lastRefreshedTime)) {
                return LandaZoResponse.Success(localConfig)
            }
            return loadConfigAndSaveLocally(spotId, postId)
        }
    }

    fun getExistConfig(): LandaZoResponse<Config> {
        // Reads the cache without the mutex and without a freshness check, so an expired config
        // still counts as Success; only an absent one becomes an SdkDisabledException error.
        val localConfig = localDataSource.getLocalConfig()
        return if (localConfig == null) { LandaZoResponse.Error(SdkDisabledException()) } else LandaZoResponse.Success(localConfig)
    }

    fun removeConfig() {
        localDataSource.removeConfig()
    }

    private suspend fun loadConfigAndSaveLocally(
        spotId: String,
        postId: String
    ): LandaZoResponse<Config> = when (val configResponse = remoteDataSource.getConfig(spotId, postId)) {
        is LandaZoResponse.Success -> {
            localDataSource.saveConfigLocally(configResponse.data)
            // Falls back to 30 minutes when the config does not specify a validation time
            configValidationTimeHandler.updateConfigValidationTimeSeconds(
                configResponse.data.mobileSdk?.configValidationTimeSeconds ?: Constants.DEFAULT_CONFIG_REFRESH_TIME_SECONDS
            )
            configResponse
        }
        is LandaZoResponse.Error -> {
            OWLogger.e("Error fetching remote config - ${configResponse.error.message}", configResponse.error)
            // On a remote failure a cached config is returned as Success even if it has expired;
            // the original Error reaches the caller only when nothing is cached.
            localDataSource.getLocalConfig()?.let { LandaZoResponse.Success(it) } ?: configResponse
        }
    }
}
