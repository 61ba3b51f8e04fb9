/*
 * Sends the app open event, whose body comes from the builder's dedicated app open method rather
 * than the generic event JSON builder.
 */
package com.evdeno.tradecore.core.events

import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.event.EventManager

internal class AppOpenEventSender(
    private val manager: EventManager
) {
    suspend operator fun invoke() {
        LogUtil.d("EventManager", "Sending app open event.")
        val eventJson = manager.bodyBuilder.buildAppOpenEvent()
        manager.sendEvent(eventJson)
    }
}
