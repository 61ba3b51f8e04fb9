package com.evdeno.tradecore.core.events

/**
 * Advertising id and the user's limit-ad-tracking choice.
 */
data class AdvertisingIdInfo(val id: String?, val limitAdTracking: Boolean)
