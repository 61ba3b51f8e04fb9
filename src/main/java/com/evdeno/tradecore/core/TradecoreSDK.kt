/*
 * Serves as the SDK entry point: public settings plus initialize, which rejects repeat calls and
 * then runs setup in a coroutine on the main dispatcher. Setup records state and the listener in
 * SdkInitializer, prepares ManagersDI, obtains a config, then hands the plugin ad config to
 * PluginManager. Each failure path reports to the listener, clears initializing and the listener,
 * and detaches the event listener from GlobalEventManager.
 */
package com.evdeno.tradecore.core

import android.content.Context

import com.evdeno.tradecore.core.events.FunctionListenerAdapter
import com.evdeno.tradecore.core.events.SdkInitializer
import com.evdeno.tradecore.core.internal.GlobalEventManager
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.ManagersDI
import com.evdeno.tradecore.core.internal.PluginManager
import com.evdeno.tradecore.core.internal.utils.CustomSupervisorScope
import com.evdeno.tradecore.core.listeners.TradecoreInitializationListener
import com.evdeno.tradecore.core.parameters.TradecoreStackParameters
import com.evdeno.tradecore.core.utils.TradecoreLogLevel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Singleton object for SDK entry point
 */
object TradecoreSDK {

    @JvmStatic
    val version = "1.3.18"

    /**
     * Shared scope for the init coroutine; it is also passed to the async config refresh and to
     * plugin initialization, so their work runs in it.
     */
    private val scope = CustomSupervisorScope()

    @JvmStatic
    var logLevel = TradecoreLogLevel.INFO

    @JvmStatic
    val initialized get() = SdkInitializer.initialized

    @JvmStatic
    var requestParameters = emptyList<TradecoreStackParameters>()

    @JvmStatic
    var debugMode = false
    @JvmStatic
    fun initialize(stackId: String, context: Context) {
        initialize(stackId, context, null)
    }
    /**
     * Initialize SDK with needed parameters. Safe to call multiple times
     *
     * @param stackId Tradecore stack id
     * @param context Android context
     * @param initListener Initialization status listener for SDK to give you the initialization result
     */
    @JvmStatic
    @Synchronized
    fun initialize(stackId: String, context: Context, initListener: TradecoreInitializationListener?) {
        // Returns silently when already done or in progress; the listener from such a call is
        // never stored and never receives a result.
        if (initialized || SdkInitializer.initializing) return

        // initializing is set under the lock before launching, so a second call from any thread
        // returns early. Main.immediate runs this block at once when called on the main thread.
        SdkInitializer.initializing = true
        scope.launch(Dispatchers.Main.immediate) {
            try {
                LogUtil.i("Initializing SDK...")
                // The listener is stored only here, so it is the one every failure branch below
                // reads.
                SdkInitializer.apply {
                    initializing = true
                    started = true
                    this.initListener = initListener
                }
                if (stackId.isBlank()) {
                    LogUtil.e("Invalid stack id")
                    SdkInitializer.initListener?.onSdkFailedToInit(TradecoreError("Invalid stack id"))
                    SdkInitializer.initializing = false
                    SdkInitializer.initListener = null
                    SdkInitializer.eventListener?.let { GlobalEventManager.removeGlobalListener(FunctionListenerAdapter(it)) }
                    return@launch
                }

                // Only the application context is handed on to ManagersDI and PluginManager.
                val applicationContext = context.applicationContext
                val managersDI = ManagersDI
                managersDI.init(applicationContext)

                val configManager = managersDI.config

                // With a cached config, setup continues at once while the update downloads
                // asynchronously; otherwise it waits on downloadNewConfig and stops if that
                // returns false.
                if (configManager.hasCachedConfig(stackId)) {
                    configManager.downloadUpdatedConfigAsync(stackId, scope)
                } else {
                    val configDownloaded = configManager.downloadNewConfig(stackId)
                    if (!configDownloaded) {
                        LogUtil.e("Failed to download config")
                        SdkInitializer.initListener?.onSdkFailedToInit(TradecoreError("Failed to download config"))
                        SdkInitializer.initializing = false
                        SdkInitializer.initListener = null
                        SdkInitializer.eventListener?.let { GlobalEventManager.removeGlobalListener(FunctionListenerAdapter(it)) }
                        return@launch
                    }
                }

                // A null pluginAdConfig skips plugin setup without reporting failure, leaving
                // initializing unchanged here.
                ManagersDI.config.pluginAdConfig?.let { PluginManager.initializePlugins(applicationContext, it, scope) }
            } catch (e: Exception) {
                // Catches exceptions from any setup step, such as ManagersDI.init or the download,
                // and applies the same cleanup as the other failures.
                val message = "Unhandled exception: ${e.message}"
                LogUtil.e(message)
                SdkInitializer.initListener?.onSdkFailedToInit(TradecoreError(message))
                SdkInitializer.initializing = false
                SdkInitializer.initListener = null
                SdkInitializer.eventListener?.let { GlobalEventManager.removeGlobalListener(FunctionListenerAdapter(it)) }
            }
        }
    }
}
