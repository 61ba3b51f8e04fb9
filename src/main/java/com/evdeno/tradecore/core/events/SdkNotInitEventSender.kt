/*
 * Sends the not initialized report as an SDK info event, the same event type used for general SDK
 * info, but built from a bare zone id and a list of errors only.
 */
package com.evdeno.tradecore.core.events

import com.evdeno.tradecore.core.TradecoreSDK
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.event.EventBody
import com.evdeno.tradecore.core.internal.event.EventDataFactory
import com.evdeno.tradecore.core.internal.event.EventManager
import com.evdeno.tradecore.core.internal.event.SdkInfoData

internal class SdkNotInitEventSender(
    private val manager: EventManager,
    private val transactionId: String,
    private val zoneId: String?,
    private val errors: List<SdkInfoData>
) {
    suspend operator fun invoke() {
        LogUtil.d("EventManager", "Sending sdk is not initialized.")
        val eventJson = manager.bodyBuilder.buildEventJson(
            eventType = EventType.SDK_INFO,
            sdk = EventBody.Sdk(
                name = "Tradecore",
                ver = TradecoreSDK.version,
                plt = "Android",
                stack = null,
                zone = zoneId
            ),
            data = EventDataFactory.createEventData(
                transactionId = transactionId,
                warnings = emptyList(),
                errors = errors
            )
        )
        manager.sendEvent(eventJson)
    }
}
