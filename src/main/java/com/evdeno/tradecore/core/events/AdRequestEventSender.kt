/*
 * Builds and sends the ad request event for one transaction. The transaction id and an SDK block
 * naming the zone go through the manager's body builder, and the manager sends the JSON.
 */
package com.evdeno.tradecore.core.events

import com.evdeno.tradecore.core.TradecoreSDK
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.event.EventBody
import com.evdeno.tradecore.core.internal.event.EventManager

internal class AdRequestEventSender(
    private val manager: EventManager,
    private val transactionId: String,
    private val zoneId: String?
) {
    suspend operator fun invoke() {
        LogUtil.d("EventManager", "Sending ad request event.")
        // Stack is left null; only the zone id passed in by the caller is reported.
        val sdk = EventBody.Sdk(
            name = "Tradecore",
            ver = TradecoreSDK.version,
            plt = "Android",
            stack = null,
            zone = zoneId
        )
        val eventJson = manager.bodyBuilder.buildEventJson(
            eventType = EventType.AD_REQUEST,
            sdk = sdk,
            data = EventBody.Data(transactionId)
        )
        manager.sendEvent(eventJson)
    }
}
