package com.evdeno.tradecore.core.plugin

import android.content.Context
import com.evdeno.tradecore.core.internal.CustomParamsKeywords
import com.evdeno.tradecore.core.internal.config.PluginAdConfig
import com.evdeno.tradecore.core.internal.config.ZoneAdConfig

/**
 * A plugin loaded by class name: it initializes from the stack config and may add keywords to a zone's request.
 */
internal interface Plugin {
    enum class Type { GOOGLE_AD_MANAGER, PREBID, AMAZON }

    val type: Type

    var isInitialized: Boolean

    fun initialize(context: Context, initConfig: PluginAdConfig)

    suspend fun getKeywords(zoneConfig: ZoneAdConfig): CustomParamsKeywords
}
