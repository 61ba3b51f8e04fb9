/*
 * Resets the Tradecore SDK's process-wide singletons between tests and turns its asynchronous
 * initialisation into a blocking call. resetSdk writes private fields by reflection and clears the
 * plugin and global listener lists. initialize passes an InitResult to TradecoreSDK.initialize and
 * then relies on waitFor. The result callbacks only arrive once the Robolectric main looper is
 * idled, so polling without idling would never finish.
 */
package com.evdeno.tradecore

import android.os.Looper
import com.evdeno.tradecore.core.TradecoreError
import com.evdeno.tradecore.core.TradecoreSDK
import com.evdeno.tradecore.core.events.SdkInitializer
import com.evdeno.tradecore.core.internal.GlobalEventManager
import com.evdeno.tradecore.core.internal.ManagersDI
import com.evdeno.tradecore.core.internal.PluginManager
import com.evdeno.tradecore.core.listeners.TradecoreInitializationListener
import org.robolectric.Shadows.shadowOf

/** The SDK's process-wide state, reset so each test starts as a fresh process (Robolectric keeps objects). */
object TradecoreTestSupport {
    fun resetSdk() {
        // getDeclaredField only sees fields declared on the object's own class. A renamed or
        // inherited field throws NoSuchFieldException here.
        fun set(target: Any, name: String, value: Any?) =
            target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
        listOf("initialized", "initializing", "started").forEach { set(SdkInitializer, it, false) }
        set(SdkInitializer, "initializedCount", 0)
        set(SdkInitializer, "eventListener", null)
        SdkInitializer.initListener = null
        set(ManagersDI, "initialized", false)
        PluginManager.plugins.clear()
        (GlobalEventManager.javaClass.getDeclaredField("listeners").apply { isAccessible = true }
            .get(GlobalEventManager) as MutableList<*>).clear()
        TradecoreSDK.debugMode = false
        TradecoreSDK.requestParameters = emptyList()
    }

    /** Runs the main looper (the SDK's Dispatchers.Main) until [done] holds. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        // With the default of 10_000 ms and at least 10 ms per round, there are at most about 1000
        // rounds.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            // The condition is checked before the deadline, so a condition already true returns at
            // once, even with a timeout of 0. Running out of time throws IllegalStateException
            // with [what] in the message.
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives background threads time to post their results before the next idle.
            Thread.sleep(10)
        }
    }

    /**
     * The fields are volatile so that a callback that ran on another thread is seen by the polling
     * test thread. The result is done after either callback has run.
     */
    class InitResult : TradecoreInitializationListener {
        @Volatile var succeeded = false
        @Volatile var error: TradecoreError? = null
        val done get() = succeeded || error != null
        override fun onSdkInit() { succeeded = true }
        override fun onSdkFailedToInit(error: TradecoreError) { this.error = error }
    }

    /** TradecoreSDK.initialize as the app's start listener calls it, run to its result. */
    fun initialize(stackId: String, context: android.content.Context): InitResult {
        val result = InitResult()
        TradecoreSDK.initialize(stackId, context, result)
        waitFor("SDK init of $stackId") { result.done }
        return result
    }
}
