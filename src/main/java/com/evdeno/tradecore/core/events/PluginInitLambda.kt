/*
 * Binds a plugin to its context and ad config so its initialize call can be run later as a plain
 * function.
 */
package com.evdeno.tradecore.core.events

import android.content.Context
import com.evdeno.tradecore.core.internal.config.PluginAdConfig
import com.evdeno.tradecore.core.plugin.Plugin

internal class PluginInitLambda(private val plugin: Plugin, private val context: Context, private val config: PluginAdConfig) {
    operator fun invoke() {
        plugin.initialize(context, config)
    }
}
