package com.evdeno.tradecore.prebid

import com.evdeno.tradecore.core.internal.config.ZoneAdConfig
import com.evdeno.tradecore.core.parameters.TradecorePrebidStackParameters
import com.evdeno.tradecore.core.parameters.TradecoreStackParameters
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Builds Prebid's global ORTB config: {"app": {...}} from the zone's app config (server side) merged with the
 * host's TradecorePrebidStackParameters app config (the host's values win). Null when neither has anything to set.
 */
internal object StackParametersParser {
    private val adapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    fun ortbString(zoneConfig: ZoneAdConfig, requestParameters: List<TradecoreStackParameters>): String? {
        var app: Map<String, Any?> = zoneConfig.prebid?.configParams ?: emptyMap()
        requestParameters.filterIsInstance<TradecorePrebidStackParameters>().forEach { parameters ->
            parameters.parsedAppConfig?.let { app = merge(app, it) }
        }
        if (app.isEmpty()) return null
        return adapter.toJson(mapOf("app" to ortbValue(app)))
    }

    /** Objects present on both sides merge key by key; any other value of [over] replaces that of [base]. */
    @Suppress("UNCHECKED_CAST")
    private fun merge(base: Map<String, Any?>, over: Map<String, Any?>): Map<String, Any?> =
        LinkedHashMap(base).apply {
            over.forEach { (key, value) ->
                val old = this[key]
                this[key] = if (old is Map<*, *> && value is Map<*, *>) merge(old as Map<String, Any?>, value as Map<String, Any?>) else value
            }
        }

    /** JSON numbers parse as Double; whole ones go out as integers, as ORTB's integer fields need. */
    private fun ortbValue(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < Long.MAX_VALUE) value.toLong() else value
        is Map<*, *> -> value.mapValues { ortbValue(it.value) }
        is List<*> -> value.map { ortbValue(it) }
        else -> value
    }
}
