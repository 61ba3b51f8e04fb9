/*
 * Derives request details from a failed load's LoadErrorInfo. requestType reads the
 * HttpRequestMetadata stored as DataSpec custom data, and httpRequest rebuilds an HttpRequest from
 * the load event's URI, headers and method. isFallbackEligible matches an HTTP response code
 * against a list. Both properties are recomputed on every read.
 */
package com.bitmovin.player.core.loading

import com.bitmovin.media3.datasource.HttpDataSource
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.bitmovin.player.api.network.HttpRequest
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.network.HttpRequestMetadata
import java.io.IOException

internal fun isFallbackEligible(exception: IOException, statusCodes: List<Int>): Boolean {
    return exception.hasFallbackStatusCode(statusCodes)
}

internal val LoadErrorHandlingPolicy.LoadErrorInfo.requestType: HttpRequestType
    get() = resolveRequestType(this)

private fun createHttpRequest(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): HttpRequest {
    return HttpRequest(
        loadErrorInfo.loadEventInfo.uri.toString(),
        loadErrorInfo.loadEventInfo.responseHeaders.map {
            // Multi-valued headers are folded into one comma-joined value, so ["a", "b"] becomes
            // "a,b".
            it.key to it.value.joinToString(",")
        }.toMap(),
        null,
        getHttpMethodName(loadErrorInfo.loadEventInfo.dataSpec),
    )
}

private fun resolveRequestType(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): HttpRequestType {
    // The exception's own DataSpec is preferred when it has one; otherwise the load event's
    // DataSpec is used.
    val dataSpec = if (loadErrorInfo.exception is HttpDataSource.HttpDataSourceException) {
        (loadErrorInfo.exception as HttpDataSource.HttpDataSourceException)
            .dataSpec ?: loadErrorInfo.loadEventInfo.dataSpec
    } else {
        loadErrorInfo.loadEventInfo.dataSpec
    }

    return (dataSpec.customData as? HttpRequestMetadata)?.requestType ?: HttpRequestType.Unknown
}

internal val LoadErrorHandlingPolicy.LoadErrorInfo.httpRequest: HttpRequest
    get() = createHttpRequest(this)

private fun IOException.hasFallbackStatusCode(statusCodes: List<Int>): Boolean {
    // Only response-code exceptions qualify: with codes [404, 410], a 404 response gives true and
    // a connection failure gives false.
    return this is HttpDataSource.InvalidResponseCodeException && statusCodes.contains(responseCode)
}
