/*
 * Waits for plugin results on the global event bus and reports the overall SDK initialization
 * outcome to initListener. registerInitListener must run before plugins report, because it
 * installs the lambda that counts Initialized events. Reaching the expected count, or receiving
 * any InitializationFailed event, notifies the listener. It then clears initializing and
 * initListener and asks GlobalEventManager to remove the lambda through a newly built adapter.
 */
package com.evdeno.tradecore.core.events

import com.evdeno.tradecore.core.GlobalEvent
import com.evdeno.tradecore.core.TradecoreError
import com.evdeno.tradecore.core.internal.GlobalEventManager
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.listeners.TradecoreInitializationListener

/** A convenience class to provide a cleaner way to listen for completion of SDK initialization. */
internal object SdkInitializer {
    var started = false
    var initializing = false
    var initialized = false
        private set

    var initListener: TradecoreInitializationListener? = null
    private var initializedCount = 0
    var eventListener: ((GlobalEvent) -> Unit)? = null
        private set

    /** Waits until [count] plugins have reported a successful initialization. */
    fun registerInitListener(count: Int) {
        // The lambda is kept in eventListener so that the same function can be wrapped again for
        // removal once a result arrives.
        eventListener = { event: GlobalEvent -> onGlobalEvent(count, event) }.also {
            GlobalEventManager.addGlobalEventListener(FunctionListenerAdapter(it))
        }
    }

    private fun onGlobalEvent(count: Int, event: GlobalEvent) {
        when (event) {
            is GlobalEvent.Initialized -> {
                // The count is compared with ==, so with count 3 the third Initialized event
                // reports success, and a fourth only raises the counter to 4.
                initializedCount++
                if (initializedCount == count) {
                    initialized = true
                    LogUtil.i("SDK initialized successfully")
                    initListener?.onSdkInit()
                    initializing = false
                    initListener = null
                    eventListener?.let {
                        GlobalEventManager.removeGlobalListener(FunctionListenerAdapter(it))
                    }
                }
            }
            is GlobalEvent.InitializationFailed -> {
                val message = "Failed to init plugin: ${event.pluginType}"
                LogUtil.e(message)
                // One failed plugin ends the wait, however many plugins have already succeeded.
                initListener?.onSdkFailedToInit(TradecoreError(message))
                initializing = false
                initListener = null
                eventListener?.let {
                    GlobalEventManager.removeGlobalListener(FunctionListenerAdapter(it))
                }
            }
            else -> {}
        }
    }
}
