/*
 * Adapts the SDK's DTBAdCallback to a suspended coroutine. Both outcomes resume the same
 * continuation, but only while the given scope is active, so late callbacks after a timeout are
 * dropped. A failure becomes Empty carrying the error message; a success becomes Array holding the
 * response's display-ad custom params.
 */
package com.evdeno.tradecore.amazon.coroutines

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.evdeno.tradecore.core.internal.CustomParamsKeywords
import com.evdeno.tradecore.core.internal.LogUtil

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class AmazonAdCallback(val scope: CoroutineScope, val continuation: CancellableContinuation<CustomParamsKeywords>): DTBAdCallback {
    override fun onFailure(error: AdError) {
        // When the scope is inactive, the continuation has already been cancelled, so the failure
        // is ignored.
        if (!scope.isActive) {
            return
        }

        LogUtil.d("AmazonPlugin", "Amazon loading failed with error: ${error.message}")

        continuation.resume(CustomParamsKeywords.Empty("Amazon result: ${error.message}"), null)
    }

    override fun onSuccess(amazonResponse: DTBAdResponse) {
        if (!scope.isActive) {
            return
        }

        // Uses the response's default custom params for display-ad requests as the keyword set.
        val keywords = CustomParamsKeywords.Array(amazonResponse.defaultDisplayAdsRequestCustomParams)

        LogUtil.d("AmazonPlugin", "Amazon keywords loaded successfully")

        continuation.resume(keywords, null)
    }
}
