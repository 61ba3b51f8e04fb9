/*
 * Callback for GlobalEvent delivery; as a fun interface, it can be implemented by a lambda.
 */
package com.evdeno.tradecore.core.internal

import com.evdeno.tradecore.core.GlobalEvent

internal fun interface GlobalEventListener {
    fun onEvent(event: GlobalEvent)
}
