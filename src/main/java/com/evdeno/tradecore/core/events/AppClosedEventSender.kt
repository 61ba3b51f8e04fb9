/*
 * Sends an app closed event by passing only the event type to the body builder, so the sdk and
 * data arguments take the builder's defaults.
 */
package com.evdeno.tradecore.core.events

import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.event.EventManager

internal class AppClosedEventSender(
    private val manager: EventManager
) {
    suspend operator fun invoke() {
        LogUtil.d("EventManager", "Sending app closed event.")
        val eventJson = manager.bodyBuilder.buildEventJson(eventType = EventType.APP_CLOSED)
        manager.sendEvent(eventJson)
    }
}
