/*
 * Builds an AdResponseEventInfo each time Google Ad Manager reports a response for a zone. It
 * merges that response with whatever Prebid and Amazon info was last stored in the mutable fields,
 * then forwards the result to the view.
 */
package com.evdeno.tradecore.core.internal

import com.evdeno.tradecore.core.TradecoreAdView
import com.evdeno.tradecore.core.internal.config.ZoneAdConfig
import java.lang.ref.WeakReference

internal class AdResponseEventListener constructor(
    private val viewReference: WeakReference<TradecoreAdView>,
    private val zone: ZoneAdConfig
) {
    var prebidInfo: AdResponseEventInfo.PrebidInfo? = null
    var amazonInfo: AdResponseEventInfo.AmazonInfo? = null

    fun onAdResponse(
        loadedSuccessfully: Boolean,
        responseTime: Int,
        lineItemId: String?,
        creativeId: String?,
        adSize: String?,
        info: String
    ) {
        // The view is held weakly, so if it has been collected the event is still built but then
        // dropped.
        val view = viewReference.get()
        // A zone without Google Ad Manager config reports an empty ad unit id.
        val adUnitId = zone.googleAdManager?.adUnitId ?: ""
        val googleAdManager = AdResponseEventInfo.GoogleAdManagerInfo(
            adUnitId,
            loadedSuccessfully,
            responseTime,
            lineItemId,
            creativeId,
            adSize,
            info
        )

        val responseInfo = AdResponseEventInfo(googleAdManager, prebidInfo, amazonInfo)

        view?.sendAdResponseEvent(responseInfo)
    }
}
