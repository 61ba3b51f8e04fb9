/*
 * Sends an SDK info event that carries warnings and errors for one transaction. The optional zone
 * config supplies the stack and zone ids. The data factory packs the transaction id with both
 * lists, and the body builder's JSON is passed to the manager for sending.
 */
package com.evdeno.tradecore.core.events

import com.evdeno.tradecore.core.TradecoreSDK
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.config.ZoneAdConfig
import com.evdeno.tradecore.core.internal.event.EventBody
import com.evdeno.tradecore.core.internal.event.EventDataFactory
import com.evdeno.tradecore.core.internal.event.EventManager
import com.evdeno.tradecore.core.internal.event.SdkInfoData

internal class SdkInfoEventSender(
    private val manager: EventManager,
    private val transactionId: String,
    private val zone: ZoneAdConfig?,
    private val warnings: List<SdkInfoData>,
    private val errors: List<SdkInfoData>
) {
    suspend operator fun invoke() {
        LogUtil.d("EventManager", "Sending sdk info event.")
        val eventJson = manager.bodyBuilder.buildEventJson(
            eventType = EventType.SDK_INFO,
            sdk = EventBody.Sdk(
                name = "Tradecore",
                ver = TradecoreSDK.version,
                plt = "Android",
                stack = zone?.stackId,
                zone = zone?.zoneId
            ),
            data = EventDataFactory.createEventData(
                transactionId = transactionId,
                warnings = warnings,
                errors = errors
            )
        )
        manager.sendEvent(eventJson)
    }
}
