package com.evdeno.tradecore.core.events

/**
 * Telemetry event types; [eventName] is the "evt" value sent, named as the config's sdk_events flags.
 */
enum class EventType(val eventName: String) {
    APP_OPEN("app_open"),
    APP_CLOSED("app_closed"),
    AD_REQUEST("ad_request"),
    AD_RESPONSE("ad_response"),
    SDK_INFO("sdk_info")
}
