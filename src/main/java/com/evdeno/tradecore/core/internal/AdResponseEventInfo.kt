/*
 * Groups the Google Ad Manager outcome of one request with optional Prebid and Amazon bid details;
 * every part defaults to null, so callers fill only the sources they have.
 */
package com.evdeno.tradecore.core.internal

internal data class AdResponseEventInfo(
    val googleAdManager: GoogleAdManagerInfo? = null,
    val prebid: PrebidInfo? = null,
    val amazon: AmazonInfo? = null
) {
    data class GoogleAdManagerInfo(
        val adUnitId: String,
        val didLoad: Boolean,
        val responseTime: Int,
        val lineItemId: String?,
        val creativeId: String?,
        val adSize: String?,
        val info: String
    )

    data class PrebidInfo(
        val targeting: String?,
        val info: String,
        val bidReceived: Boolean
    )

    data class AmazonInfo(
        val targeting: String?,
        val info: String,
        val bidReceived: Boolean
    )
}
