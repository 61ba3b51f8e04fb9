/*
 * Holds a shared listener list and delivers each sent event to every listener in registration
 * order; add, remove and the send-time snapshot all lock this object.
 */
package com.evdeno.tradecore.core.internal

import com.evdeno.tradecore.core.GlobalEvent

internal object GlobalEventManager {
    const val TAG = "GlobalEventManager"
    private val listeners: MutableList<GlobalEventListener> = mutableListOf()

    fun addGlobalEventListener(listener: GlobalEventListener) {
        synchronized(this) {
            listeners.add(listener)
        }
    }

    fun removeGlobalListener(listener: GlobalEventListener) {
        synchronized(this) {
            listeners.remove(listener)
        }
    }

    fun sendGlobalEvent(event: GlobalEvent) {
        LogUtil.d(TAG, "Sending global event: $event")
        
        // Create a copy of listeners to avoid ConcurrentModificationException
        val listenersCopy = synchronized(this) { listeners.toList() }
        // Listeners run outside the lock on the sender's thread, and changes to the list made
        // during dispatch apply from the next event.
        listenersCopy.forEach { it.onEvent(event) }
    }
}
