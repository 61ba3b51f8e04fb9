/*
 * Creates a plugin by reflection from a class name through its no-argument constructor. Any
 * Throwable, such as a missing class, a missing constructor or a wrong type, is logged and gives
 * null.
 */
package com.evdeno.tradecore.core.events

import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.plugin.Plugin

internal object PluginLoader {
    fun loadPlugin(className: String): Plugin? {
        return try {
            val clazz = Class.forName(className)
            val plugin = clazz.getDeclaredConstructor().newInstance() as Plugin
            LogUtil.i("Plugin registered: $className")
            plugin
        } catch (e: Throwable) {
            LogUtil.i("Plugin not found: $className")
            null
        }
    }
}
