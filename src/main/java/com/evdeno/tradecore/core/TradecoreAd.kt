/*
 * Holds an ad's zone, targeting map, optional response info and mutable size.
 */
package com.evdeno.tradecore.core

data class TradecoreAd(val zoneId: String, val targeting: Map<String, String>, val responseInfo: Any? = null, var adSize: TradecoreSize? = null)
