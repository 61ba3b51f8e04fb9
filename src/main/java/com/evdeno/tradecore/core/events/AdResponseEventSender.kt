/*
 * Reports the outcome of one ad load as an ad response event. The zone config supplies the stack
 * and zone ids. The response info fills separate Google Ad Manager, Prebid and Amazon sections,
 * and the body builder turns them into JSON that the event manager sends.
 */
package com.evdeno.tradecore.core.events

import com.evdeno.tradecore.core.TradecoreSDK
import com.evdeno.tradecore.core.internal.AdResponseEventInfo
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.config.ZoneAdConfig
import com.evdeno.tradecore.core.internal.event.EventBody
import com.evdeno.tradecore.core.internal.event.EventManager

internal class AdResponseEventSender(
    private val manager: EventManager,
    private val transactionId: String,
    private val adUnitId: String?,
    private val adIndex: Int,
    private val zone: ZoneAdConfig,
    private val responseInfo: AdResponseEventInfo
) {
    suspend operator fun invoke() {
        LogUtil.d("EventManager", "Sending ad response event.")
        val sdk = EventBody.Sdk(
            name = "Tradecore",
            ver = TradecoreSDK.version,
            plt = "Android",
            stack = zone.stackId,
            zone = zone.zoneId
        )
        // All three network sections are always created; when a network's part of the response
        // info is null, each of its fields is null.
        val data = EventBody.Data(
            tid = transactionId,
            refreshCount = adIndex,
            gam = EventBody.Data.GamResponse(
                adunit = adUnitId ?: zone.googleAdManager?.adUnitId,
                didLoad = responseInfo.googleAdManager?.didLoad,
                responseTime = responseInfo.googleAdManager?.responseTime,
                adSize = responseInfo.googleAdManager?.adSize,
                lineItemId = responseInfo.googleAdManager?.lineItemId,
                info = responseInfo.googleAdManager?.info
            ),
            prebid = EventBody.Data.PrebidResponse(
                targeting = responseInfo.prebid?.targeting,
                info = responseInfo.prebid?.info,
                bidReceived = responseInfo.prebid?.bidReceived
            ),
            amazon = EventBody.Data.AmazonResponse(
                targeting = responseInfo.amazon?.targeting,
                info = responseInfo.amazon?.info,
                bidReceived = responseInfo.amazon?.bidReceived
            )
        )
        val eventJson = manager.bodyBuilder.buildEventJson(
            eventType = EventType.AD_RESPONSE,
            sdk = sdk,
            data = data
        )
        manager.sendEvent(eventJson)
    }
}
