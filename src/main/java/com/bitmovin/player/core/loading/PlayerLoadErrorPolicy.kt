/*
 * Applies the player's network and tweaks config to media3's load error handling. Retry count and
 * delay follow the RetryHttpRequestConfig variant, and fallback eligibility follows
 * LoadErrorFallbackConfig. LinearIncreasingBackoffRetry and a null fallback config defer to
 * DefaultLoadErrorHandlingPolicy.
 */
package com.bitmovin.player.core.loading

import com.bitmovin.media3.common.C
import com.bitmovin.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.bitmovin.player.api.LoadErrorFallbackConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.network.RetryHttpRequestConfig
import com.bitmovin.player.core.time.secToMs
import java.io.IOException

internal class PlayerLoadErrorPolicy(playerConfig: PlayerConfig) : DefaultLoadErrorHandlingPolicy() {

    private val loadErrorFallbackConfig = playerConfig.tweaksConfig.loadErrorFallbackConfig
    private val retryHttpRequestConfig = playerConfig.networkConfig.retryHttpRequestConfig

    /**
     * Retry and Custom lift the minimum to Int.MAX_VALUE, so retries end only when
     * getRetryDelayMsFor returns C.TIME_UNSET.
     */
    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        return when (retryHttpRequestConfig) {
            is RetryHttpRequestConfig.Retry -> Int.MAX_VALUE
            RetryHttpRequestConfig.LinearIncreasingBackoffRetry -> super.getMinimumLoadableRetryCount(
                dataType,
            )
            is RetryHttpRequestConfig.Custom -> Int.MAX_VALUE
        }
    }

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        return when (val retryConfig = retryHttpRequestConfig) {
            is RetryHttpRequestConfig.Retry -> {
                // errorCount starts at 1, so timeouts [0.5, 2.0] give 500 ms after the first
                // error, 2000 ms after the second, and C.TIME_UNSET after the third, which means
                // no further retry. Negative entries are clamped to 0.
                retryConfig.retryTimeouts.getOrNull(loadErrorInfo.errorCount - 1)
                    ?.let { it.coerceAtLeast(0.0).secToMs() }
                    ?: C.TIME_UNSET
            }
            RetryHttpRequestConfig.LinearIncreasingBackoffRetry -> super.getRetryDelayMsFor(
                loadErrorInfo,
            )
            is RetryHttpRequestConfig.Custom -> {
                with(retryConfig) {
                    // A null timeout from the callback stops retrying, just as running out of
                    // configured timeouts does.
                    retryTimeoutCallback.getTimeout(
                        RetryHttpRequestConfig.Custom.RetryContext(
                            loadErrorInfo.errorCount,
                            loadErrorInfo.requestType,
                            loadErrorInfo.httpRequest,
                            loadErrorInfo.exception,
                        ),
                    )
                        ?.let { it.coerceAtLeast(0.0).secToMs() }
                        ?: C.TIME_UNSET
                }
            }
        }
    }

    /**
     * The Custom callback's boolean is used as is for every IOException, not only HTTP response
     * errors.
     */
    override fun isEligibleForFallback(exception: IOException): Boolean {
        return when (val fallbackConfig = loadErrorFallbackConfig) {
            is LoadErrorFallbackConfig.HttpStatusCode -> isFallbackEligible(
                exception,
                fallbackConfig.statusCodes,
            )
            is LoadErrorFallbackConfig.Custom -> fallbackConfig.callback.invoke(exception)
            null -> super.isEligibleForFallback(exception)
        }
    }
}
