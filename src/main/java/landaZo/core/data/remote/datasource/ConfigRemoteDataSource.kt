/*
 * Fetches the remote configuration for a spot and post and returns it as a LandaZoResponse Success
 * or Error instead of throwing. getConfig decides how many attempts to make, and callGetConfig
 * makes one request, maps a successful body through RemoteMapper.ConfigMapper, and wraps an HTTP
 * failure in SPServerErrorException.
 */
package landaZo.core.data.remote.datasource

import android.os.Build

import javax.inject.Inject

import kotlinx.coroutines.delay

import landaZo.common.exceptions.SPServerErrorException
import landaZo.core.data.api.service.AuthorizationService
import landaZo.core.data.remote.RemoteMapper
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.LandaZoBaseDataSource
import landaZo.core.domain.model.config.Config

internal class ConfigRemoteDataSource @Inject constructor(
    private val authorizationService: AuthorizationService
) : LandaZoBaseDataSource {
    suspend fun getConfig(
        spotId: String,
        postId: String
    ): LandaZoResponse<Config> {
        // Devices below API 26 get a single attempt with no retry.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return callGetConfig(spotId, postId)
        }

        // Retry with exponential backoff before the final attempt
        val maxRetries = 2
        var currentDelay = 1000L
        val maxDelay = 2000L
        val factor = 2.0

        // Trace: attempt 1 fails, wait 1000 ms, and the delay becomes 2000; attempt 2 fails, wait
        // 2000 ms, and the cap keeps the delay at 2000. That allows at most three attempts. Any
        // result that is not an Error returns at once.
        repeat(maxRetries) {
            val response = callGetConfig(spotId, postId)
            if (response !is LandaZoResponse.Error) {
                return response
            }

            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong()
                .coerceAtMost(maxDelay)
        }

        // The third attempt's result is returned whether it is a Success or an Error.
        return callGetConfig(spotId, postId)
    }

    private suspend fun callGetConfig(
        spotId: String,
        postId: String
    ): LandaZoResponse<Config> =
        try {
            val response = authorizationService.getConfigAsync(spotId, postId)
            if (response.isSuccessful) {
                LandaZoResponse.Success(RemoteMapper.ConfigMapper.toDomain(response.body()!!))
            } else {
                LandaZoResponse.Error(
                    SPServerErrorException(
                        response.code(),
                        response.message(),
                        response.errorBody()
                    )
                )
            }
        } catch (exception: Exception) {
            // Any thrown exception, including one raised while mapping the body, goes to
            // debugHandlingException, and its result is returned.
            debugHandlingException(exception)
        }
}
