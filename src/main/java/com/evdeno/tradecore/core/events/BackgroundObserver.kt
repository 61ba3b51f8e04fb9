/*
 * Bridges lifecycle callbacks to an AppOpenTracker: a start reports the app as foregrounded, and a
 * stop sets the tracker's inBackground flag, then sends an app-closed event through the tracker's
 * event manager.
 */
package com.evdeno.tradecore.core.events

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evdeno.tradecore.core.internal.LogUtil

internal class BackgroundObserver constructor(
    private val backgroundListener: AppOpenTracker
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        backgroundListener.onAppForeground()

    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        LogUtil.d("MoveToBackgroundListener", "App in background")
        backgroundListener.inBackground = true
        backgroundListener.eventManager.sendAppClosedEvent()
    }
}
