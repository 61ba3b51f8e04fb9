/*
 * Sends an app-open event on every foreground, but holds back the first one until
 * AdvertisingIdManager reports its fetch done. Foreground notifications come through a
 * BackgroundObserver that wraps this tracker and is added to the process lifecycle.
 */
package com.evdeno.tradecore.core.events

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.event.EventManager

internal class AppOpenTracker(
    context: Context,
    internal val eventManager: EventManager,
    private val advertisingIdManager: AdvertisingIdManager
) {
    var inBackground = false

    var isFirstForeground = true

    init {
        // lifecycle events must be called from UI thread.
        Handler(Looper.getMainLooper()).post { registerObserver(this) }
    }

    fun onAppForeground() {
        LogUtil.d(TAG, "App in foreground")
        inBackground = false

        // on first foreground, wait until the advertising id is fetched
        if (isFirstForeground) {
            isFirstForeground = false
            if (!advertisingIdManager.fetched) {
                LogUtil.d(TAG, "Advertising id not fetched yet, waiting for sending app open event...")
                // If the fetch finished in the meantime, the setter runs this callback immediately
                // instead of storing it.
                advertisingIdManager.onReady = { onAdvertisingIdFetched(this) }
                return
            }
        }
        eventManager.sendAppOpenEvent()
    }

    companion object {
        private const val TAG = "MoveToBackgroundListener"

        private fun registerObserver(tracker: AppOpenTracker) {
            val observer = BackgroundObserver(tracker)
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        }

        private fun onAdvertisingIdFetched(tracker: AppOpenTracker) {
            LogUtil.d(TAG, "Advertising id fetched, sending event")
            tracker.eventManager.sendAppOpenEvent()
        }
    }
}
