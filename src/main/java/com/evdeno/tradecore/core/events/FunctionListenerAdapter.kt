package com.evdeno.tradecore.core.events

import com.evdeno.tradecore.core.GlobalEvent
import com.evdeno.tradecore.core.internal.GlobalEventListener

/**
 * Wraps a function as a global event listener. Two adapters of the same function are equal, so a listener added
 * through one can be removed through another.
 */
internal class FunctionListenerAdapter(private val function: (GlobalEvent) -> Unit) : GlobalEventListener {
    override fun onEvent(event: GlobalEvent) = function(event)

    override fun equals(other: Any?): Boolean = other is FunctionListenerAdapter && other.function == function

    override fun hashCode(): Int = function.hashCode()
}
