package com.evdeno.tradecore.core.internal

import android.content.Context
import com.evdeno.tradecore.core.GlobalEvent
import com.evdeno.tradecore.core.events.PluginLoader
import com.evdeno.tradecore.core.events.SdkInitializer
import com.evdeno.tradecore.core.internal.config.PluginAdConfig
import com.evdeno.tradecore.core.plugin.Plugin
import com.evdeno.tradecore.core.plugin.RenderingPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object PluginManager {
    internal val plugins: MutableList<Plugin> = mutableListOf()
    /**
     * Load order decides plugin order, so it decides which plugin getRenderingPlugin returns.
     */
    private val pluginClassNames = listOf(
        "com.evdeno.tradecore.google.GoogleAdManagerPlugin",
        "com.evdeno.tradecore.prebid.PrebidPlugin",
        "com.evdeno.tradecore.amazon.AmazonPlugin",
    )

    fun initializePlugins(context: Context, initConfig: PluginAdConfig, scope: CoroutineScope) {
        // Returns early only when some plugin loaded. If none loaded, every call repeats the whole
        // load.
        if (plugins.isNotEmpty()) return

        // Try to dynamically load plugins
        val dynamicPlugins = pluginClassNames.mapNotNull {
            val plugin = PluginLoader.loadPlugin(it)
            // Without the Prebid plugin or its config, forward before-load events as loaded events
            if ((plugin == null || initConfig.prebid == null) && it == "com.evdeno.tradecore.prebid.PrebidPlugin") {
                // The forwarded OnAdLoaded event is sent from inside a dispatch. The snapshot in
                // sendGlobalEvent allows this.
                GlobalEventManager.addGlobalEventListener(::forwardBeforeAdLoaded)
            }
            plugin
        }
        plugins.addAll(dynamicPlugins)
        
        // Pass the number of loaded plugins that will report: Prebid and Amazon skip their init
        // (and its event) when the config has no section for them
        SdkInitializer.registerInitListener(plugins.count {
            it.type == Plugin.Type.GOOGLE_AD_MANAGER ||
                (it.type == Plugin.Type.PREBID && initConfig.prebid != null) ||
                (it.type == Plugin.Type.AMAZON && initConfig.amazon != null)
        })
        
        // Initialize plugins
        plugins.forEach { plugin ->
            LogUtil.d("PluginManager", "Initializing plugin: ${plugin.type}")
            if(plugin.type == Plugin.Type.GOOGLE_AD_MANAGER) { // Special case for GAM
                // GAM init runs on the IO dispatcher and may finish after this method returns. The
                // other plugins are done before it returns.
                scope.launch(Dispatchers.IO) {
                    plugin.initialize(context, initConfig)
                }
            } else {
                // for other plugins, initialize them synchronously
                plugin.initialize(context, initConfig)
            }
        }
    }

    /**
     * True if any loaded plugin of this type reports itself initialized.
     */
    fun hasInitializedPlugin(type: Plugin.Type) =
        plugins.any { it.type == type && it.isInitialized }

    /**
     * Returns the first plugin of this type, or null if none was loaded.
     */
    fun getPlugin(type: Plugin.Type): Plugin? =
        plugins.find { it.type == type }

    // Get the first rendering plugin
    fun getRenderingPlugin(): RenderingPlugin? =
        plugins.filterIsInstance<RenderingPlugin>().firstOrNull()

    private fun forwardBeforeAdLoaded(event: GlobalEvent) {
        if (event is GlobalEvent.OnBeforeAdLoaded) {
            GlobalEventManager.sendGlobalEvent(GlobalEvent.OnAdLoaded(event.adView))
        }
    }
}
