/*
 * Keeps the Prebid app config as a raw JSON string and parses it into a map only when
 * parsedAppConfig is first read, then caches the result.
 */
package com.evdeno.tradecore.core.parameters

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evdeno.tradecore.core.internal.LogUtil

/**
 * Stack level parameters for Prebid
 * @property appConfig Prebid App config, sent as a JSON encoded string containing bidder specific parameters.
 */
public data class TradecorePrebidStackParameters(
    val appConfig: String? = null,
) : TradecoreStackParameters {

    private var _parsedAppConfig: Map<String, Any>? = null
    val parsedAppConfig: Map<String, Any>?
        get() {
            // A cached map is returned without parsing again, including the empty map stored after
            // a failure. A null or blank config is never cached and returns null on every read.
            if (_parsedAppConfig != null) {
                return _parsedAppConfig
            }
            val config = appConfig
            if (config.isNullOrBlank()) {
                return null
            }
            val moshi = Moshi.Builder().build()
            try {
                val parsedMap = moshi.adapter<Map<String, Any>>(
                    Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                ).fromJson(config)
                // A config of literal JSON null parses to null, so !! throws into the catch and
                // that case also becomes an empty map.
                _parsedAppConfig = parsedMap!!
            } catch (err: Throwable) {
                LogUtil.d(
                    "TradecorePrebidStackParameters",
                    "Failed to parse app config from TradecorePrebidStackParameters. ${err.message}",
                )
                _parsedAppConfig = emptyMap()
                return _parsedAppConfig
            }
            return _parsedAppConfig
        }

    public companion object
}
