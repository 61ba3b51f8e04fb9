package com.evdeno.tradecore.core.internal

import android.content.Context
import com.evdeno.tradecore.core.internal.config.ZoneAdConfig
import com.evdeno.tradecore.core.listeners.TradecoreAdViewListener
import com.evdeno.tradecore.core.parameters.TradecoreStackParameters
import com.evdeno.tradecore.core.parameters.TradecoreZoneParameters

/**
 * Core context for TradecoreAdView operations
 */
internal data class TradecoreAdViewContext(
    val context: Context,
    val keywords: List<CustomParamsKeywords>,
    val zoneConfig: ZoneAdConfig,
    val zoneParameters: List<TradecoreZoneParameters>,
    val stackParameters: List<TradecoreStackParameters>,
    val usersListener: TradecoreAdViewListener?,
    val adResponseEvent: AdResponseEventListener
)
